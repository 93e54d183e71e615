package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the endpoints of one waybill. Delivering it
 * (dispatch check and dispatch, sign, refuse, second delivery, sign photos, failure reasons,
 * parcel locker codes), accepting and taking it (pickup, refused pickup, cancelled assignment,
 * next waybill number, goods types, freight, COD companies, station of the receiver) and creating
 * a new one. Orders live in the Store: a test puts in a customer's order (Store.addOrder, keyed
 * by the platform order number, with the waybill number under "lgcOrderNo"); what the app sends
 * is written back into the order's fields ("status", "signType", "payType"...), and every
 * request is kept as a Store record named by its path ("/order/sign"...).
 */
class WaybillApi {
    /** Order "status" values this stand-in writes: as the order lists name them. */
    static final String TAKEN = "took", SENDING = "send", SIGNED = "over", REFUSED = "refuseSign",
            SECOND = "second", REFUSED_PICKUP = "refuseRecv", ACCEPTED = "waitReceive";

    private final Store store;
    private int nextNo = 1;

    WaybillApi(CourierServer server, Store store) {
        this.store = store;
        server.guarded("/order/sendEx", this::dispatchCheck);
        server.guarded("/order/send", this::dispatch);
        server.guarded("/order/sign", this::sign);
        server.guarded("/order/orderUpload", this::signPhotos);
        server.guarded("/user/error", this::reasons);
        server.guarded("/platform/boxApplyBook", this::boxApply);
        server.guarded("/platform/getOpenCode", this::openCode);
        server.guarded("/platform/orderRefuse", this::lockerRefuse);
        server.guarded("/order/acpt", this::accept);
        server.guarded("/order/take", this::take);
        server.guarded("/order/changeOrder", this::take);
        server.guarded("/order/add", this::add);
        server.guarded("/order/cancel_asign", this::cancelAssign);
        server.guarded("/order/nextNo", this::nextNumber);
        server.guarded("/user/itemType", this::itemTypes);
        server.guarded("/other/codSea", this::codCompany);
        server.guarded("/muser/getbyno", this::memberByNo);
        server.guarded("/order/getStationInfo", this::stationInfo);
        server.guarded("/api2/order/take/freight_calculate", this::freight);
        server.guarded("/bank/search", this::banks);
        server.guarded("/other/pro", this::problem);
    }

    /** The order by its platform number, its waybill number (lgcOrderNo) or its locker order number (cmOrderNo), or null. */
    Store.Order find(String no) {
        if (no == null) return null;
        Store.Order o = store.order(no);
        if (o != null) return o;
        for (Store.Order x : store.orders())
            if (no.equals(String.valueOf(x.fields.get("lgcOrderNo"))) || no.equals(String.valueOf(x.fields.get("cmOrderNo")))) return x;
        return null;
    }

    private Store.Order need(Call c, String field) {
        Store.Order o = find(c.need(field));
        if (o == null) throw new Reply.Failure(Reply.fail("9013", "订单不存在"));
        return o;
    }

    private void record(Call c, Store.Order o, Object... kv) {
        Map<String, Object> f = Json.obj(kv);
        if (o != null) f.put("orderNo", o.orderNo);
        for (Map.Entry<String, List<String>> e : c.params.entrySet())
            if (!f.containsKey(e.getKey()) && !e.getValue().isEmpty()) f.put(e.getKey(), e.getValue().get(0));
        store.addRecord(c.path, c.user() == null ? null : c.user().phone, f);
    }

    private String phone(Call c) {
        return c.user() == null ? null : c.user().phone;
    }

    /**
     * Dispatch check (orderNo = waybill number): 9050 asks to confirm when the order is another
     * courier's, a signed order cannot be dispatched, else ok.
     */
    Reply dispatchCheck(Call c) {
        Store.Order o = need(c, "orderNo");
        if (SIGNED.equals(o.fields.get("status"))) return Reply.fail("该运单已签收");
        if (o.courierPhone != null && !o.courierPhone.equals(phone(c)))
            return Reply.fail("9050", "该运单不属于您，是否继续派件");
        return Reply.ok();
    }

    /** Dispatch: one orderNo, or many orderNo[] (answering errorOrderList with the unknown ones). */
    Reply dispatch(Call c) {
        List<String> many = c.params("orderNo[]");
        if (many.isEmpty()) {
            Store.Order o = need(c, "orderNo");
            if (SIGNED.equals(o.fields.get("status"))) return Reply.fail("该运单已签收");
            o.courierPhone = phone(c);
            o.fields.put("status", SENDING);
            record(c, o);
            return Reply.ok("派件成功");
        }
        List<Object> errors = new ArrayList<>();
        for (String no : many) {
            Store.Order o = find(no);
            if (o == null || SIGNED.equals(o.fields.get("status"))) {
                errors.add(Json.obj("orderNo", no, "reason", o == null ? "订单不存在" : "该运单已签收"));
                continue;
            }
            o.courierPhone = phone(c);
            o.fields.put("status", SENDING);
            record(c, o);
        }
        return Reply.ok("派件成功").put("errorOrderList", errors);
    }

    /**
     * Sign (multipart): signStatus 1 signed, 0 refused (reasonNo or reason), 2 second delivery.
     * A signed order with a "validateCode" asks for it as orderValidateCode; MONTH needs
     * monthSettleNo, HUIYUAN vipNo and vipPwd (a member of the Store's "members" record).
     */
    Reply sign(Call c) {
        Store.Order o = need(c, "orderNo");
        String status = c.param("signStatus", "1");
        if (SIGNED.equals(o.fields.get("status"))) return Reply.fail("该运单已签收");
        if ("1".equals(status)) {
            Object code = o.fields.get("validateCode");
            if (code != null && !String.valueOf(code).equals(c.param("orderValidateCode")))
                return Reply.fail("签收码错误");
            String pay = c.param("payType", "CASH");
            if ("MONTH".equals(pay) && blank(c.param("monthSettleNo"))) return Reply.fail("请输入月结账号");
            if ("HUIYUAN".equals(pay) && (blank(c.param("vipNo")) || blank(c.param("vipPwd"))))
                return Reply.fail("请输入会员卡号和密码");
            o.fields.put("status", SIGNED);
            o.fields.put("payType", pay);
            o.fields.put("signType", c.param("signType", ""));
            o.fields.put("npay", c.param("npay", "0"));
        } else if ("0".equals(status)) {
            if (blank(c.param("reasonNo")) && blank(c.param("reason"))) return Reply.fail("请选择原因");
            o.fields.put("status", REFUSED);
            o.fields.put("reason", c.param("reasonNo", c.param("reason")));
        } else {
            if (blank(c.param("reason")) && blank(c.param("reasonNo"))) return Reply.fail("请选择原因");
            o.fields.put("status", SECOND);
            o.fields.put("reason", c.param("reason", c.param("reasonNo")));
        }
        if (c.file("sign") != null) store.putFile("/sign/" + o.orderNo + ".png", c.file("sign").contentType, c.file("sign").bytes);
        record(c, o);
        return Reply.ok("1".equals(status) ? "签收成功" : "提交成功");
    }

    /** Sign photos: lgcNo and uploadImage0..n, kept as files /sign/<lgcNo>-<i>.jpg. */
    Reply signPhotos(Call c) {
        String no = c.need("lgcNo");
        int n = 0;
        for (Map.Entry<String, List<Store.Upload>> e : c.files.entrySet()) {
            if (!e.getKey().startsWith("uploadImage")) continue;
            for (Store.Upload u : e.getValue()) store.putFile("/sign/" + no + "-" + n++ + ".jpg", u.contentType, u.bytes);
        }
        if (n == 0) return Reply.fail("请选择照片");
        Store.Order o = find(no);
        if (o != null) o.fields.put("signPhotos", n);
        record(c, o, "photos", n);
        return Reply.ok("上传成功");
    }

    /** Failure reasons: list[reasonNo, context]. */
    Reply reasons(Call c) {
        return Reply.ok().put("list", Json.arr(
                Json.obj("reasonNo", "1", "context", "收件人不在"),
                Json.obj("reasonNo", "2", "context", "地址错误"),
                Json.obj("reasonNo", "3", "context", "收件人拒收")));
    }

    private static final List<String> BOXES = java.util.Arrays.asList("mini", "small", "medium", "big", "sbig", "fresh", "wash");

    /** Locker booking: orderNo, boxType (mini|small|medium|big|sbig|fresh|wash), isType → opencode. */
    Reply boxApply(Call c) {
        Store.Order o = need(c, "orderNo");
        if (!BOXES.contains(c.param("boxType", ""))) return Reply.fail("箱型错误");
        String code = openCodeOf(o);
        o.fields.put("boxType", c.param("boxType"));
        record(c, o);
        return Reply.ok().put("opencode", code);
    }

    /** The locker open code of an order (orderNo, isType). */
    Reply openCode(Call c) {
        Store.Order o = need(c, "orderNo");
        return Reply.ok().put("opencode", openCodeOf(o));
    }

    /** Refused pickup at a locker (shenke): the order is refused, the code opens the box again. */
    Reply lockerRefuse(Call c) {
        Store.Order o = need(c, "orderNo");
        o.fields.put("status", REFUSED_PICKUP);
        record(c, o);
        return Reply.ok().put("opencode", openCodeOf(o));
    }

    private String openCodeOf(Store.Order o) {
        Object code = o.fields.get("opencode");
        if (code == null) {
            code = String.format("%06d", Math.abs(o.orderNo.hashCode()) % 1000000);
            o.fields.put("opencode", code);
        }
        return String.valueOf(code);
    }

    /** Accept an order from the hall (orderNo, rev=0): it becomes this courier's. */
    Reply accept(Call c) {
        Store.Order o = need(c, "orderNo");
        if (o.courierPhone != null && !o.courierPhone.equals(phone(c))) return Reply.fail("该订单已被接单");
        o.courierPhone = phone(c);
        o.fields.put("status", ACCEPTED);
        record(c, o);
        return Reply.ok("接单成功");
    }

    /**
     * Take a parcel (multipart, also /order/changeOrder): with rev=0 a refused pickup (rmsg);
     * otherwise the waybill number lgcOrderNo is required and every text part is kept on the order
     * (a new order when orderNo names none). Photos photo0..2 are kept as files.
     */
    Reply take(Call c) {
        if ("0".equals(c.param("rev"))) {
            Store.Order o = need(c, "orderNo");
            if (blank(c.param("rmsg"))) return Reply.fail("请选择拒收原因");
            o.fields.put("status", REFUSED_PICKUP);
            o.fields.put("reason", c.param("rmsg"));
            record(c, o);
            return Reply.ok("拒收成功");
        }
        String lgc = c.need("lgcOrderNo");
        Store.Order other = find(lgc);
        Store.Order o = find(c.param("orderNo"));
        if (other != null && other != o && !c.path.endsWith("changeOrder"))
            return Reply.fail("运单号已被使用");
        if (o == null) o = other;
        if (o == null) o = store.addOrder(c.param("orderNo", lgc), phone(c), null);
        keepFields(c, o);
        o.courierPhone = phone(c);
        o.fields.put("status", TAKEN);
        record(c, o);
        return Reply.ok("收件成功").put("orderNo", o.orderNo).put("lgcOrderNo", lgc);
    }

    /** A new waybill (multipart /order/add): as take, with a new platform order number. */
    Reply add(Call c) {
        String lgc = c.need("lgcOrderNo");
        if (find(lgc) != null) return Reply.fail("运单号已被使用");
        Store.Order o = store.addOrder("N" + System.currentTimeMillis() % 100000000 + nextNo++, phone(c), null);
        keepFields(c, o);
        o.fields.put("status", TAKEN);
        record(c, o);
        return Reply.ok("下单成功").put("orderNo", o.orderNo).put("lgcOrderNo", lgc);
    }

    private void keepFields(Call c, Store.Order o) {
        for (Map.Entry<String, List<String>> e : c.params.entrySet())
            if (!e.getValue().isEmpty() && !e.getKey().equals("orderNo")) o.fields.put(e.getKey(), e.getValue().get(0));
        int i = 0;
        for (Map.Entry<String, List<Store.Upload>> e : c.files.entrySet())
            for (Store.Upload u : e.getValue()) store.putFile("/photo/" + o.orderNo + "-" + i++ + ".jpg", u.contentType, u.bytes);
    }

    /** Give an assigned order back (orderNo). */
    Reply cancelAssign(Call c) {
        Store.Order o = need(c, "orderNo");
        o.courierPhone = null;
        o.fields.put("status", "cancel");
        record(c, o);
        return Reply.ok("已取消");
    }

    /** The next free waybill number of this courier. */
    Reply nextNumber(Call c) {
        String no;
        do {
            no = String.format("88%08d", nextNo++);
        } while (find(no) != null);
        return Reply.ok().put("nextNo", no);
    }

    /** Goods types: list[itemText], the company's types in Store.itemTypes. */
    Reply itemTypes(Call c) {
        List<Object> list = new ArrayList<>();
        synchronized (store.itemTypes) {
            for (String t : store.itemTypes) list.add(Json.obj("itemText", t));
        }
        return Reply.ok().put("list", list);
    }

    /** COD company by name: codMap (a JSON string), codSname, calcruleV, calcruleC. */
    Reply codCompany(Call c) {
        String name = c.need("codName");
        return Reply.ok().put("codSname", name).put("codMap", Json.write(Json.obj("codName", name, "codNo", "C001")))
                .put("calcruleV", Json.obj("rateType", "PERCENT", "rate", "0.005", "latter", 0, "top", 0, "minv", 0, "maxv", 100000))
                .put("calcruleC", Json.obj("rateType", "PERCENT", "rate", "0.01", "latter", 0, "top", 0, "minv", 0, "maxv", 100000));
    }

    /** A member's name by number (muserNo) → contactName; fails for an unknown number. */
    Reply memberByNo(Call c) {
        String no = c.need("muserNo");
        Store.User u = store.user(no);
        if (u == null) return Reply.fail("会员不存在");
        return Reply.ok().put("contactName", u.name);
    }

    /** The station serving the receiver (revArea, revAddr). */
    Reply stationInfo(Call c) {
        List<Store.Station> all = store.stations();
        if (all.isEmpty()) return Reply.ok().put("stationName", "").put("stationNo", "");
        return Reply.ok().put("stationName", all.get(0).name).put("stationNo", all.get(0).number);
    }

    /**
     * Freight (time_type, item_type, item_weight in kg, distance in km): 10 for the first kg, 2
     * for each further kg, 1 for each 10 km; answered as value.freight.
     */
    Reply freight(Call c) {
        double kg = number(c.param("item_weight"));
        double km = number(c.param("distance"));
        double f = 10 + 2 * Math.max(0, Math.ceil(kg) - 1) + Math.floor(km / 10);
        return Reply.ok().put("value", Json.obj("freight", f));
    }

    /** Bank branches by keyWord, ten a page (pageNo from 1): totalCount, cp, isLastPage, cnapsNoList[bankName, cnapsNo]. */
    Reply banks(Call c) {
        String key = c.param("keyWord", "");
        List<Object> all = new ArrayList<>();
        String[][] known = {{"中国工商银行杭州分行", "102331000015"}, {"中国建设银行杭州分行", "105331000016"},
                {"中国农业银行杭州分行", "103331000017"}, {"招商银行杭州分行", "308331012018"}};
        for (String[] b : known)
            if (b[0].contains(key)) all.add(Json.obj("bankName", b[0], "cnapsNo", b[1]));
        int page = (int) Math.max(1, number(c.param("pageNo", "1")));
        int from = Math.min(all.size(), (page - 1) * 10), to = Math.min(all.size(), page * 10);
        return Reply.ok().put("totalCount", all.size()).put("cp", page).put("isLastPage", to >= all.size())
                .put("cnapsNoList", new ArrayList<>(all.subList(from, to)));
    }

    /** A problem parcel (lgcOrderNo, reasonNo) reported from the stranded-parcel screens. */
    Reply problem(Call c) {
        Store.Order o = need(c, "lgcOrderNo");
        if (blank(c.param("reasonNo"))) return Reply.fail("请选择原因");
        o.fields.put("problem", c.param("reasonNo"));
        record(c, o);
        return Reply.ok("提交成功");
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
