package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the courier's own pages. My page's figures
 * (/user/info, from the courier's orders in the period) and driver route (/user/cinfo), income
 * (/order/detail), clock-in state and history
 * (the clock-in itself is HomeApi's /user/sign; a clock-out closes the open record), password and
 * phone changes, the evaluation summary, and order transfers between couriers. Transfers are
 * records of type "transfer" {id, orderNo, toPhone, state, outRealName, inRealName, sender and
 * receiver}, made by ScanApi's transfer_order to a colleague. Complaints and feedback are kept as
 * records; feedback goes to the maker's own host, which stubs/server/hosts maps to this machine
 * (see CourierServer#alsoListen).
 */
class MeApi {
    static final String SIGN = HomeApi.SIGN;
    static final String TRANSFER = "transfer";
    static final String JUDGE = "judge";

    private final Store store;

    MeApi(CourierServer server, Store store) {
        this.store = store;
        server.guarded("/user/signStatus", this::signStatus);
        server.guarded("/user/signOut", this::signOut);
        server.guarded("/user/signCheck", this::signCheck);
        server.guarded("/user/cpwd", this::changePassword);
        server.guarded("/user/mcpwd", this::changePassword);
        server.guarded("/user/changePhone", this::changePhone);
        server.guarded("/judge/queryLabelCount", this::evaluation);
        server.guarded("/order/transferList", this::transfers);
        server.guarded("/order/adoptTransfer", this::adoptTransfer);
        server.guarded("/feedback/add", this::complaint);
        server.guarded("/substationLnglat/searchLnglat", this::stationFor);
        server.guarded("/user/queryC", this::couriers);
        server.guarded("/other/scopeArea", this::scopeAreas);
        server.guarded("/other/scope", this::scope);
        server.guarded("/other/onOrder", this::unreturned);
        server.guarded("/lgc/punish", this::penalties);
        server.guarded("/order/orderUploadOne", this::quickPickup);
        server.guarded("/user/info", this::info);
        server.guarded("/user/cinfo", this::route);
        server.guarded("/order/detail", this::income);
        // The feedback service of the app's maker: its fixed host is mapped to 127.0.0.1 by
        // stubs/server/hosts, its port 80 served by CourierServer#alsoListen.
        server.open("/feedback/saveFeedback", this::feedback);
    }

    /** The courier's orders between beginTime and endTime (yyyy-MM-dd, by orderTime). */
    private List<Store.Order> ordersIn(Call c) {
        return ordersIn(store, c.user().phone, c.param("beginTime", ""), c.param("endTime", ""));
    }

    static List<Store.Order> ordersIn(Store store, String phone, String begin, String end) {
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            String day = String.valueOf(o.fields.getOrDefault("orderTime", ""));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!phone.equals(o.courierPhone)) continue;
            if ((begin.length() > 0 && day.compareTo(begin) < 0) || (end.length() > 0 && day.compareTo(end) > 0)) continue;
            l.add(o);
        }
        return l;
    }

    /** 1 picked up (not yet signed), 2 delivered (signed), "" still to pick up. */
    private static String incomeStatus(Store.Order o) {
        Object st = o.fields.get(HomeApi.STATE);
        if (WaybillApi.SIGNED.equals(st)) return "2";
        if (HomeApi.HALL.equals(st) || WaybillApi.ACCEPTED.equals(st)) return "";
        return "1";
    }

    private static double money(Store.Order o) {
        try {
            return Double.parseDouble(String.valueOf(o.fields.getOrDefault("freight", "0")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * My page: userInfo {takeCount, sendCount, sumMoney} of the courier's orders in the range,
     * phone, joinCurBalance (the user's extra plus the station top-ups that arrived), and
     * sourceType/routeId from the user's extra; carTypeList (routes) too.
     */
    Reply info(Call c) {
        Store.User u = c.user();
        String[] figures = figures(ordersIn(c));
        double balance = Double.parseDouble(String.valueOf(u.extra.getOrDefault("joinCurBalance", "0")));
        synchronized (store) {
            for (Map<String, Object> t : store.trades.values()) {
                if ("join".equals(t.get("kind")) && "1".equals(t.get("done")) && u.phone.equals(t.get("phone"))) {
                    balance += Double.parseDouble(String.valueOf(t.get("money"))) / 100; // top-ups are in fen
                }
            }
        }
        Map<String, Object> ui = Json.obj("takeCount", figures[0], "sendCount", figures[1],
                "sumMoney", figures[2], "phone", u.phone, "joinCurBalance", String.valueOf(balance),
                "sourceType", u.extra.getOrDefault("sourceType", ""), "routeId", u.extra.getOrDefault("routeId", ""));
        return Reply.ok().put("userInfo", ui).put("carTypeList", u.extra.getOrDefault("carTypeList", new ArrayList<>()));
    }

    /** Of these orders: how many were picked up, how many delivered, and the sum of their freight. */
    static String[] figures(List<Store.Order> orders) {
        int take = 0, send = 0;
        double sum = 0;
        for (Store.Order o : orders) {
            String s = incomeStatus(o);
            if (s.isEmpty()) continue;
            take++;
            if ("2".equals(s)) send++;
            sum += money(o);
        }
        return new String[] {String.valueOf(take), String.valueOf(send), String.valueOf(sum)};
    }

    /** The driver's route: routeId is kept on the user. */
    Reply route(Call c) {
        c.user().extra.put("routeId", c.need("routeId"));
        return Reply.ok();
    }

    /**
     * Income: the courier's picked-up and delivered orders in the range, narrowed by status (1/2) and
     * payType ('CASH','WEIXIN'…); rows {orderNo, lgcOrderNo, orderTime, orderMoney, payType, status…}.
     */
    Reply income(Call c) {
        String status = c.param("status", "");
        String payTypes = c.param("payType", "").replace("'", "");
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : ordersIn(c)) {
            String s = incomeStatus(o);
            String pay = String.valueOf(o.fields.getOrDefault("payType", "CASH"));
            if (s.isEmpty() || (status.length() > 0 && !status.equals(s))) continue;
            if (payTypes.length() > 0 && !java.util.Arrays.asList(payTypes.split(",")).contains(pay)) continue;
            Map<String, Object> row = Json.obj();
            row.putAll(o.fields);
            row.put("status", s);
            row.put("payType", pay);
            row.put("orderMoney", String.valueOf(money(o)));
            rows.add(row);
        }
        int page = Math.max(1, Integer.parseInt(c.param("pageNo", "1")));
        int size = Integer.parseInt(c.param("pageSize", "10"));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        return Reply.ok().put("orderList", rows.subList(from, to)).put("isLastPage", to >= rows.size());
    }

    /** A complaint (type, info, name, phone), kept as a record of type "complaint". */
    Reply complaint(Call c) {
        String info = c.param("info", "");
        if (info.trim().isEmpty()) return Reply.fail("请输入投诉内容");
        store.addRecord("complaint", c.user().phone, Json.obj("type", c.param("type", ""), "info", info,
                "name", c.param("name", ""), "phone", c.param("phone", "")));
        return Reply.ok("提交成功");
    }

    /** Feedback (problems, mailBox, picture URL, version, uid), kept as a record of type "feedback". */
    Reply feedback(Call c) {
        String problems = c.param("problems", "");
        if (problems.trim().isEmpty()) return Reply.fail("请输入反馈内容");
        store.addRecord("feedback", c.user() == null ? "" : c.user().phone, Json.obj("problems", problems,
                "mailBox", c.param("mailBox", ""), "picture", c.param("picture", ""),
                "version", c.param("version", ""), "uid", c.param("uid", "")));
        return Reply.ok("感谢您的反馈");
    }

    static final String STATION = "station";
    static final String SCOPE = "scope";
    static final String PUNISH = "punish";

    /**
     * The station serving an address (addr): the first record of type "station" whose sarea (the
     * region without dashes) begins addr; subAddress {substation_name, phone, sarea, substation_addr}.
     */
    Reply stationFor(Call c) {
        String addr = c.need("addr");
        for (Store.Record r : store.records(STATION)) {
            if (addr.startsWith(String.valueOf(r.fields.get("sarea")))) return Reply.ok().put("subAddress", r.fields);
        }
        return Reply.ok();
    }

    /** Couriers whose name, phone or job number holds message: list [{realName, innerPhone, userName}]. */
    Reply couriers(Call c) {
        String q = c.need("message").trim();
        List<Object> l = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (!u.is(Store.COURIER)) continue;
            if (u.name.contains(q) || u.phone.contains(q) || (u.number != null && u.number.contains(q))) {
                l.add(Json.obj("realName", u.name, "innerPhone", u.phone, "userName", u.number == null ? "" : u.number));
            }
        }
        return Reply.ok().put("list", l);
    }

    /** The districts with service areas: listMap [{addrArea}] of the records of type "scope". */
    Reply scopeAreas(Call c) {
        List<Object> l = new ArrayList<>();
        for (Store.Record r : store.records(SCOPE)) l.add(Json.obj("addrArea", r.fields.get("addrArea")));
        return Reply.ok().put("listMap", l);
    }

    /** What a district (addr, as addrArea) serves: baddr the areas served, naddr those not. */
    Reply scope(Call c) {
        String addr = c.need("addr");
        for (Store.Record r : store.records(SCOPE)) {
            if (addr.equals(r.fields.get("addrArea"))) {
                return Reply.ok().put("baddr", r.fields.getOrDefault("baddr", Json.arr()))
                        .put("naddr", r.fields.getOrDefault("naddr", Json.arr()));
            }
        }
        return Reply.ok().put("baddr", Json.arr()).put("naddr", Json.arr());
    }

    /**
     * The courier's orders with a receipt not yet returned (field receiptBack "0"), a page of
     * orderList (pageNo, pageSize) with isLastPage.
     */
    Reply unreturned(Call c) {
        List<Object> l = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            if (c.user().phone.equals(o.courierPhone) && "0".equals(String.valueOf(o.fields.get("receiptBack")))) l.add(o.fields);
        }
        int page = Math.max(1, Integer.parseInt(c.param("pageNo", "1")));
        int size = Integer.parseInt(c.param("pageSize", "10"));
        int from = Math.min(l.size(), (page - 1) * size), to = Math.min(l.size(), from + size);
        return Reply.ok().put("orderList", l.subList(from, to)).put("isLastPage", to >= l.size());
    }

    /** The penalty rules: list [{punishText, ruleText}] of the records of type "punish". */
    Reply penalties(Call c) {
        List<Object> l = new ArrayList<>();
        for (Store.Record r : store.records(PUNISH)) l.add(r.fields);
        return Reply.ok().put("list", l);
    }

    /**
     * Quick pickup: the waybill number lgcNo and its photo uploadImage become an order of this
     * courier (fields lgcOrderNo, lgcType, waybillPhoto); the photo is kept at /waybill/NO.jpg.
     */
    Reply quickPickup(Call c) {
        String no = c.need("lgcNo");
        Store.Upload photo = c.file("uploadImage");
        if (photo == null) return Reply.fail("请选择面单图片");
        store.putFile("/waybill/" + no + ".jpg", photo.contentType, photo.bytes);
        store.addOrder(no, c.user().phone, Json.obj("lgcOrderNo", no, "lgcType", c.param("lgcType", ""),
                "waybillPhoto", "/waybill/" + no + ".jpg"));
        return Reply.ok("快捷收件成功");
    }

    /** The courier's clock-in records, oldest first. */
    static List<Store.Record> signs(Store store, Store.User u) {
        List<Store.Record> l = new ArrayList<>();
        for (Store.Record r : store.records(SIGN)) {
            if (r.phone.equals(u.phone)) l.add(r);
        }
        return l;
    }

    /** The courier's clock-in that no clock-out has closed, or null. */
    static Store.Record openSign(Store store, Store.User u) {
        for (Store.Record r : signs(store, u)) {
            if (!r.fields.containsKey("signOutTime")) return r;
        }
        return null;
    }

    /** signStatus Y while clocked in; signList the day's events {signStatus, signTime}. */
    Reply signStatus(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.Record r : signs(store, c.user())) {
            list.add(Json.obj("signStatus", "已签到", "signTime", time(r.fields.get("signTime"))));
            if (r.fields.containsKey("signOutTime")) {
                list.add(Json.obj("signStatus", "已签退", "signTime", time(r.fields.get("signOutTime"))));
            }
        }
        return Reply.ok().put("signStatus", openSign(store, c.user()) != null ? "Y" : "N").put("signList", list);
    }

    Reply signOut(Call c) {
        Store.Record r = openSign(store, c.user());
        if (r == null) return Reply.fail("您还未签到");
        r.fields.put("signOutTime", now());
        return Reply.ok("签退成功");
    }

    /**
     * Clock-in history between beginTime and endTime (yyyy-MM-dd): totalCount (clock-ins in the
     * range, also as signTimes), signTime (hours worked as h.mm), and signList {workDate,
     * signStatus, signTime, signOutTime, signWorkTime, createTime}, one row per clock-in.
     */
    Reply signCheck(Call c) {
        String begin = c.param("beginTime", "0000-00-00");
        String end = c.param("endTime", "9999-99-99");
        List<Object> list = new ArrayList<>();
        long minutes = 0;
        for (Store.Record r : signs(store, c.user())) {
            String in = String.valueOf(r.fields.get("signTime"));
            String day = in.length() >= 10 ? in.substring(0, 10) : in;
            if (day.compareTo(begin.length() >= 10 ? begin.substring(0, 10) : begin) < 0
                    || day.compareTo(end.length() >= 10 ? end.substring(0, 10) : end) > 0) continue;
            Object out = r.fields.get("signOutTime");
            list.add(Json.obj("workDate", day, "signStatus", "1", "signTime", in, "signOutTime", out == null ? "" : out,
                    "signWorkTime", "签到", "createTime", in));
            if (out != null) minutes += minutesBetween(in, String.valueOf(out));
        }
        return Reply.ok().put("totalCount", String.valueOf(list.size())).put("signTimes", String.valueOf(list.size()))
                .put("signTime", String.format("%d.%02d", minutes / 60, minutes % 60))
                .put("signList", list);
    }

    /** oldPassWord must be the current one; nwPassWord becomes it. */
    Reply changePassword(Call c) {
        Store.User u = c.user();
        if (!c.need("oldPassWord").equals(u.password)) return Reply.fail("原密码错误");
        String nw = c.need("nwPassWord");
        if (nw.length() < 6) return Reply.fail("新密码长度不能少于6位");
        u.password = nw;
        return Reply.ok("密码修改成功");
    }

    /** New phone with the SMS code sent to it (businessType 13) and the account password. */
    Reply changePhone(Call c) {
        Store.User u = c.user();
        String phone = c.need("phone");
        if (!c.param("passWord", "").equals(u.password)) return Reply.fail("密码错误");
        if (!store.useCode(phone, LoginApi.SMS_NEW_PHONE, c.param("validateCode"))) return Reply.fail("验证码错误");
        u.extra.put("newPhone", phone);
        return Reply.ok("手机号修改成功").put("phone", phone);
    }

    /** avgStar and labelCount [{label_name, timesa (times given)}] from the records of type "judge" of this courier. */
    Reply evaluation(Call c) {
        int stars = 0, n = 0;
        Map<String, Object> counts = Json.obj();
        for (Store.Record r : store.records(JUDGE)) {
            if (!r.phone.equals(c.user().phone)) continue;
            n++;
            stars += Integer.parseInt(String.valueOf(r.fields.getOrDefault("star", "5")));
            Object label = r.fields.get("label_name");
            if (label != null) {
                counts.put(String.valueOf(label), ((Integer) counts.getOrDefault(String.valueOf(label), 0)) + 1);
            }
        }
        List<Object> labels = new ArrayList<>();
        for (Map.Entry<String, Object> e : counts.entrySet()) {
            labels.add(Json.obj("label_name", e.getKey(), "timesa", e.getValue()));
        }
        return Reply.ok().put("avgStar", String.valueOf(n == 0 ? 0 : Math.round(stars / (float) n))).put("labelCount", labels);
    }

    /** Transfers: type 1 those this courier made, type 2 those made to him; a page of orderList. */
    Reply transfers(Call c) {
        String type = c.param("type", "1");
        List<Object> l = new ArrayList<>();
        for (Store.Record r : store.records(TRANSFER)) {
            boolean toMe = c.user().phone.equals(r.fields.get("toPhone"));
            boolean fromMe = c.user().phone.equals(r.phone);
            if (("1".equals(type) && fromMe) || ("2".equals(type) && toMe)) {
                Map<String, Object> row = Json.obj("type", type);
                row.putAll(r.fields);
                l.add(row);
            }
        }
        int page = Math.max(1, Integer.parseInt(c.param("pageNo", "1")));
        int size = Integer.parseInt(c.param("pageSize", "10"));
        int from = Math.min(l.size(), (page - 1) * size), to = Math.min(l.size(), from + size);
        return Reply.ok().put("orderList", l.subList(from, to)).put("isLastPage", to >= l.size()).put("respTime", now());
    }

    /** state 2 accepts (the order moves to this courier), 3 refuses. */
    Reply adoptTransfer(Call c) {
        String id = c.need("transferId");
        for (Store.Record r : store.records(TRANSFER)) {
            if (!id.equals(String.valueOf(r.fields.get("id")))) continue;
            if (!c.user().phone.equals(r.fields.get("toPhone"))) return Reply.fail("不能处理他人的转单");
            if (!"1".equals(String.valueOf(r.fields.getOrDefault("state", "1")))) return Reply.fail("该转单已处理");
            String state = c.need("state");
            r.fields.put("state", state);
            if ("2".equals(state)) {
                Store.Order o = store.order(String.valueOf(r.fields.get("orderNo")));
                if (o != null) o.courierPhone = c.user().phone;
            }
            return Reply.ok("2".equals(state) ? "已接受转单" : "已拒绝转单");
        }
        return Reply.fail("转单不存在");
    }

    private static long minutesBetween(String a, String b) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return Math.max(0, (f.parse(b).getTime() - f.parse(a).getTime()) / 60000);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String time(Object stamp) {
        String s = String.valueOf(stamp);
        return s.length() >= 16 ? s.substring(11, 16) : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
