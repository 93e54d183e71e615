package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: payments. WeChat pay of an order (QR code and app
 * pay) and of a batch, the older KFT WeChat QR, customer member cards (open, top up, history, pay
 * with the card), the station's account top-up and its bill, the POS card sale and its slip, and
 * the "earn money" page, the reminder to pay an order. The billing side is a stand-in: every
 * trade answers unpaid unless its trade number or order number is in Store.paidTrades, which only
 * a test fills. Each request is kept as a Store record named by its path.
 */
class PayApi {
    private final Store store;
    private int nextTrade = 1;

    PayApi(CourierServer server, Store store) {
        this.store = store;
        server.guarded("/weChatAppPay/unifiedorder", this::orderQr);
        server.guarded("/weChatAppPay/wxPayApp", this::orderAppPay);
        server.guarded("/weChatAppPay/finish", this::orderFinish);
        server.guarded("/weChatBatchPay/unifiedorder", this::batchQr);
        server.guarded("/weChatBatchPay/wxPayApp", this::batchAppPay);
        server.guarded("/weChatBatchPay/finish", this::batchFinish);
        server.guarded("/pay/changePayType", this::changePayType);
        server.guarded("/pay/kftWxPay", this::kftQr);
        server.guarded("/pay/kftWxQuery", this::kftQuery);
        server.guarded("/pay/checkWeixinPay", this::kftQuery);
        server.guarded("/pay/pufaCheckPay", this::memberPayCheck);
        server.guarded("/config/listDiscount", this::discounts);
        server.guarded("/user/vipCheck", this::memberCheck);
        server.guarded("/user/addVip", this::memberOpen);
        server.guarded("/user/vipRec", this::memberTopUp);
        server.guarded("/user/checkVipHistory", this::memberHistory);
        server.guarded("/order/vipPay", this::memberPay);
        server.guarded("/weChatJoinPay/wxJoinPayApp", this::stationTopUp);
        server.guarded("/weChatJoinPay/finish", this::stationTopUpFinish);
        server.guarded("/weChatJoinPay/findJoinAcountBillList", this::stationBill);
        server.guarded("/pos/sale", this::posSale);
        server.guarded("/pos/sendSalesSlip", this::posSlip);
        server.guarded("/makemoney/makeMoneyInfo", this::makeMoney);
        server.guarded("/order/reminderPay", this::reminderPay);
    }

    // ---- trades ----

    private Map<String, Object> openTrade(Call c, String kind, String money, Object... kv) {
        synchronized (store) {
            String tradeNo = "T" + System.currentTimeMillis() % 100000000L + String.format("%04d", nextTrade++);
            Map<String, Object> t = Json.obj(kv);
            t.put("tradeNo", tradeNo);
            t.put("kind", kind);
            t.put("money", money == null ? "" : money);
            t.put("phone", c.user() == null ? "" : c.user().phone);
            store.trades.put(tradeNo, t);
            return t;
        }
    }

    /** The newest trade of this kind whose field key equals value (any when key is null). */
    private Map<String, Object> lastTrade(String kind, String key, String value) {
        synchronized (store) {
            Map<String, Object> found = null;
            for (Map<String, Object> t : store.trades.values()) {
                if (kind.equals(t.get("kind")) && (key == null || String.valueOf(value).equals(t.get(key)))) {
                    found = t;
                }
            }
            return found;
        }
    }

    /** Paid only when a test has put the trade number, or one of the given order numbers, in paidTrades. */
    private boolean paid(Map<String, Object> trade, String... orderNos) {
        if (trade != null && store.paidTrades.contains(String.valueOf(trade.get("tradeNo")))) return true;
        for (String no : orderNos) {
            if (no != null && no.length() > 0 && store.paidTrades.contains(no)) return true;
        }
        return false;
    }

    /** The pay parameters the WeChat SDK takes (PayReq), as the platform answers them. */
    private static Map<String, Object> appPayParams(Map<String, Object> trade) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        return Json.obj(
                "appid", "wx0000000000standin",
                "partnerid", "1900000109",
                "prepayid", "wx" + trade.get("tradeNo"),
                "package", "Sign=WXPay",
                "noncestr", "n" + trade.get("tradeNo"),
                "timestamp", now,
                "paySign", "STANDIN" + trade.get("tradeNo"));
    }

    private String orderMoney(String orderNo) {
        Store.Order o = store.order(orderNo);
        if (o == null) return "0";
        Object m = o.fields.get("freight");
        if (m == null) m = o.fields.get("postage");
        return m == null ? "0" : String.valueOf(m);
    }

    private void record(Call c, Object... kv) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : c.params.entrySet()) {
            if (!e.getValue().isEmpty()) f.put(e.getKey(), e.getValue().get(0));
        }
        f.putAll(Json.obj(kv));
        store.addRecord(c.path, c.user() == null ? null : c.user().phone, f);
    }

    // ---- WeChat pay of one order ----

    /** QR code pay of an order: code_url (shown as a QR code) and money. */
    Reply orderQr(Call c) {
        String orderNo = c.need("orderNo");
        Map<String, Object> t = openTrade(c, "order", orderMoney(orderNo), "orderNo", orderNo);
        record(c, "tradeNo", t.get("tradeNo"));
        return Reply.ok().put("code_url", "weixin://wxpay/bizpayurl?pr=" + t.get("tradeNo"))
                .put("money", t.get("money")).put("tradeNo", t.get("tradeNo"));
    }

    /** App pay of an order: the PayReq fields for the WeChat SDK. */
    Reply orderAppPay(Call c) {
        String orderNo = c.need("orderNo");
        Map<String, Object> t = openTrade(c, "order", orderMoney(orderNo), "orderNo", orderNo);
        record(c, "tradeNo", t.get("tradeNo"));
        return Reply.ok().putAll(appPayParams(t));
    }

    /** Whether the order's WeChat payment arrived; marks the order paid (fpayStatus SUCCESS) if so. */
    Reply orderFinish(Call c) {
        String orderNo = c.param("orderNo", "");
        Map<String, Object> t = lastTrade("order", "orderNo", orderNo);
        record(c);
        if (!paid(t, orderNo)) return Reply.fail("订单未支付");
        Store.Order o = store.order(orderNo);
        if (o != null) {
            o.fields.put("fpayStatus", "SUCCESS");
            o.fields.put("payType", "WEIXIN");
        }
        return Reply.ok("支付成功");
    }

    // ---- WeChat pay of a batch ----

    private static String[] orderNos(Call c) {
        String s = c.param("orderNos", "");
        return s.length() == 0 ? new String[0] : s.split("[,;]");
    }

    private String batchMoney(String[] nos) {
        double sum = 0;
        for (String no : nos) {
            try {
                sum += Double.parseDouble(orderMoney(no));
            } catch (NumberFormatException e) {
                // not a number: counts as 0
            }
        }
        return String.valueOf(sum);
    }

    Reply batchQr(Call c) {
        String[] nos = orderNos(c);
        Map<String, Object> t = openTrade(c, "batch", batchMoney(nos), "orderNos", c.param("orderNos", ""));
        record(c, "tradeNo", t.get("tradeNo"));
        return Reply.ok().put("code_url", "weixin://wxpay/bizpayurl?pr=" + t.get("tradeNo"))
                .put("money", t.get("money")).put("tradeNo", t.get("tradeNo"));
    }

    Reply batchAppPay(Call c) {
        String[] nos = orderNos(c);
        Map<String, Object> t = openTrade(c, "batch", batchMoney(nos), "orderNos", c.param("orderNos", ""));
        record(c, "tradeNo", t.get("tradeNo"));
        return Reply.ok().putAll(appPayParams(t));
    }

    Reply batchFinish(Call c) {
        String nos = c.param("orderNos", "");
        Map<String, Object> t = nos.length() > 0 ? lastTrade("batch", "orderNos", nos) : lastTrade("batch", "phone", c.user().phone);
        record(c);
        if (!paid(t, nos.length() > 0 ? nos.split("[,;]") : new String[0])) return Reply.fail("订单未支付");
        return Reply.ok("支付成功");
    }

    /** The batch's pay type changes (e.g. to CASH when WeChat is given up). */
    Reply changePayType(Call c) {
        String payType = c.need("payType");
        for (String no : orderNos(c)) {
            Store.Order o = store.order(no);
            if (o != null) o.fields.put("payType", payType);
        }
        record(c);
        return Reply.ok();
    }

    // ---- the older KFT WeChat QR (member cards, pickups paid by the sender) ----

    Reply kftQr(Call c) {
        Map<String, Object> t = openTrade(c, "kft", c.param("money", "0"), "payStatus", c.param("payStatus", ""),
                "orderNo", c.param("orderNo", ""));
        record(c, "tradeNo", t.get("tradeNo"));
        return Reply.ok().put("address", "weixin://wxpay/bizpayurl?pr=" + t.get("tradeNo")).put("tradeNo", t.get("tradeNo"));
    }

    Reply kftQuery(Call c) {
        String tradeNo = c.param("tradeNo", "");
        String orderNo = c.param("orderNo", "");
        Map<String, Object> t = tradeNo.length() > 0 ? store.trades.get(tradeNo)
                : orderNo.length() > 0 ? lastTrade("kft", "orderNo", orderNo) : null;
        record(c);
        if (!paid(t, orderNo)) return Reply.fail("订单未支付");
        return Reply.ok("支付成功");
    }

    // ---- customer member cards ----

    Reply discounts(Call c) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            list.addAll(store.discounts);
        }
        return Reply.ok().put("data", list);
    }

    private Map<String, Object> member(String phone) {
        synchronized (store) {
            return phone == null ? null : store.members.get(phone);
        }
    }

    private static Map<String, Object> vipInfo(Map<String, Object> m) {
        return Json.obj("disUserName", m.get("vipName"), "contactName", m.get("contactName"),
                "note", m.get("note"), "contactPhone", m.get("contactPhone"),
                "vipNo", m.get("vipNo"), "balance", m.get("balance"));
    }

    /** Success means the phone already has a card: vipMap {vipNo, vipName, disType, balance}. */
    Reply memberCheck(Call c) {
        Map<String, Object> m = member(c.need("vipPhone"));
        if (m == null) return Reply.fail("会员不存在");
        return Reply.ok().put("vipMap", Json.write(Json.obj("vipNo", m.get("vipNo"), "vipName", m.get("vipName"),
                "disType", m.get("privilegeType"), "balance", m.get("balance"))));
    }

    private Map<String, Object> createMember(Call c, String phone, String money) {
        Map<String, Object> m = Json.obj("vipNo", phone, "vipName", c.param("vipName", ""),
                "passWord", c.param("passWord", ""), "privilegeType", c.param("privilegeType", ""),
                "contactName", c.param("contactName", ""), "contactPhone", c.param("contactPhone", ""),
                "note", c.param("note", ""), "balance", "0");
        synchronized (store) {
            store.members.put(phone, m);
        }
        credit(m, money, c.param("payType", "CASH"));
        return m;
    }

    private void credit(Map<String, Object> m, String money, String payType) {
        double add;
        try {
            add = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            add = 0;
        }
        synchronized (store) {
            double balance = Double.parseDouble(String.valueOf(m.get("balance")));
            m.put("balance", String.valueOf(balance + add));
            @SuppressWarnings("unchecked")
            List<Object> history = (List<Object>) m.get("history");
            if (history == null) {
                history = new ArrayList<>();
                m.put("history", history);
            }
            history.add(Json.obj("disUserNo", m.get("vipNo"), "rmoney", money, "payType", payType,
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                    "yearMonth", new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date())));
        }
    }

    /** Open a card: paid in cash it is created at once; WEIXIN only passes the check (the QR pay follows). */
    Reply memberOpen(Call c) {
        String phone = c.need("vipPhone");
        if (member(phone) != null) return Reply.fail("该会员已存在");
        record(c);
        if (!"CASH".equals(c.param("payType", "CASH"))) return Reply.ok();
        Map<String, Object> m = createMember(c, phone, c.param("money", "0"));
        return Reply.ok().put("vipInfo", Json.write(vipInfo(m)));
    }

    /** Top a card up: cash is credited at once; WEIXIN opens a QR trade that stays unpaid. */
    Reply memberTopUp(Call c) {
        Map<String, Object> m = member(c.need("vipPhone"));
        if (m == null) return Reply.fail("会员不存在");
        record(c);
        if (!"CASH".equals(c.param("payType", "CASH"))) {
            Map<String, Object> t = openTrade(c, "kft", c.param("money", "0"), "payStatus", "HUIYUAN", "vipNo", m.get("vipNo"));
            return Reply.ok().put("address", "weixin://wxpay/bizpayurl?pr=" + t.get("tradeNo"))
                    .put("tradeNo", t.get("tradeNo")).put("vipInfo", Json.write(vipInfo(m)));
        }
        credit(m, c.param("money", "0"), "CASH");
        return Reply.ok().put("vipInfo", Json.write(vipInfo(m)));
    }

    /** After a member card's WeChat QR pay: signal ADD opens the card, REC credits it, once paid. */
    Reply memberPayCheck(Call c) {
        Map<String, Object> t = store.trades.get(c.param("tradeNo", ""));
        record(c);
        if (!paid(t)) return Reply.fail("订单未支付");
        String phone = c.param("vipNo", "");
        Map<String, Object> m = member(phone);
        if ("ADD".equals(c.param("signal", ""))) {
            if (m == null) m = createMember(c, phone, c.param("money", "0"));
        } else if (m == null) {
            return Reply.fail("会员不存在");
        } else {
            credit(m, c.param("money", "0"), "WEIXIN");
        }
        return Reply.ok().put("vipInfo", Json.write(vipInfo(m)));
    }

    /** Top-up history of the cards this courier sold: vipHisList, isLastPage. */
    Reply memberHistory(Call c) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> m : store.members.values()) {
                Object h = m.get("history");
                if (h instanceof List) list.addAll((List<?>) h);
            }
        }
        return page(c, list, "vipHisList");
    }

    /** Pay a freight with a member card: vipNo + vipPwd; answers the balance after paying. */
    Reply memberPay(Call c) {
        Map<String, Object> m = member(c.need("vipNo"));
        if (m == null) return Reply.fail("会员不存在");
        if (!String.valueOf(m.get("passWord")).equals(c.param("vipPwd", ""))) return Reply.fail("会员密码错误");
        double need;
        try {
            need = Double.parseDouble(c.param("freight", "0")) + Double.parseDouble(c.param("vpay", "0"));
        } catch (NumberFormatException e) {
            need = 0;
        }
        synchronized (store) {
            double balance = Double.parseDouble(String.valueOf(m.get("balance")));
            if (balance < need) return Reply.fail("会员余额不足");
            m.put("balance", String.valueOf(balance - need));
        }
        record(c);
        // What the member card dialog shows: receivable (omoney), paid (rmoney), balance.
        return Reply.ok().put("balance", m.get("balance")).put("omoney", String.valueOf(need)).put("rmoney", String.valueOf(need));
    }

    // ---- the station's account ----

    /** Top up the station's account (money in fen): PayReq fields for the WeChat SDK. */
    Reply stationTopUp(Call c) {
        String money = c.need("money");
        Map<String, Object> t = openTrade(c, "join", money);
        record(c, "tradeNo", t.get("tradeNo"));
        return Reply.ok().putAll(appPayParams(t));
    }

    /** Whether the courier's last top-up arrived; credits the bill if so. */
    Reply stationTopUpFinish(Call c) {
        Map<String, Object> t = lastTrade("join", "phone", c.user().phone);
        record(c);
        if (t == null || !paid(t)) return Reply.fail("充值未完成");
        t.put("done", "1");
        t.put("doneTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return Reply.ok("充值成功");
    }

    /**
     * The station account's bill (data): paid top-ups, newest first, as {useBalance (yuan), type,
     * operater, createTime, tradeNo}.
     */
    Reply stationBill(Call c) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> t : store.trades.values()) {
                if ("join".equals(t.get("kind")) && "1".equals(t.get("done"))) {
                    String yuan = new java.math.BigDecimal(String.valueOf(t.get("money"))).movePointLeft(2).stripTrailingZeros().toPlainString();
                    list.add(0, Json.obj("tradeNo", t.get("tradeNo"), "useBalance", yuan, "type", "充值",
                            "operater", t.get("phone"), "createTime", t.getOrDefault("doneTime", ""), "payType", "WEIXIN"));
                }
            }
        }
        return page(c, list, "data");
    }

    private static Reply page(Call c, List<Object> all, String key) {
        int pageNo = parse(c.param("pageNo", "1"), 1);
        int size = parse(c.param("pageSize", "10"), 10);
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Reply.ok().put(key, new ArrayList<>(all.subList(from, to))).put("isLastPage", to >= all.size());
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- POS card sale ----

    /**
     * A card sale from the POS reader with the cardholder's signature: the acquirer is a stand-in, so
     * it answers the sale as not approved (isSuccess false inside the slip data) unless a test put the
     * reader's ksn in paidTrades.
     */
    Reply posSale(Call c) {
        String ksn = c.param("ksn", "");
        boolean approved = store.paidTrades.contains(ksn);
        if (c.file("signature") != null) {
            store.putFile("/pos/" + ksn + "-" + System.currentTimeMillis() + ".png", c.file("signature").contentType,
                    c.file("signature").bytes);
        }
        record(c, "approved", approved);
        String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
        Reply r = approved ? Reply.ok("交易成功") : Reply.fail("交易未获批准");
        return r.put("terminalNo", "T0000001").put("merchantNo", "M000000000001").put("merchantName", "快递网点")
                .put("transTime", now).put("cardNo", "6222********0000").put("batchNo", "000001")
                .put("voucherNo", "000001").put("refNo", approved ? now.substring(2) : "").put("amount", c.param("amount", ""));
    }

    /** The sales slip sent to the cardholder by SMS or mail. */
    Reply posSlip(Call c) {
        if (c.file("salesSlip") != null) {
            store.putFile("/pos/slip-" + System.currentTimeMillis() + ".jpg", c.file("salesSlip").contentType,
                    c.file("salesSlip").bytes);
        }
        record(c);
        return Reply.ok("发送成功");
    }

    /** "Earn money" page: the courier's recommendation reward figures (Store.rewards; none when not put in). */
    Reply makeMoney(Call c) {
        record(c);
        Map<String, Object> reward = store.rewards.get(c.user().phone);
        return Reply.ok().putAll(reward == null ? Json.obj() : reward);
    }

    /**
     * The urge button of an unpaid order (orderNo): the payer is reminded (a Store record of this
     * path) and the order can't be urged again (isUrge false); a paid or unknown order is refused.
     */
    Reply reminderPay(Call c) {
        Store.Order o = store.order(c.need("orderNo"));
        if (o == null) return Reply.fail("9013", "订单不存在");
        if ("SUCCESS".equals(o.fields.get("payStatus")) || "SUCCESS".equals(o.fields.get("fpayStatus")) || paid(null, o.orderNo))
            return Reply.fail("订单已支付");
        o.fields.put("isUrge", false);
        record(c);
        return Reply.ok("催款成功");
    }
}
