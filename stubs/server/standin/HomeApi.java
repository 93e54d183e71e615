package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the endpoints of the courier's home screen. The
 * order hall (/order/taskConfig, /order/task, /order/getDistance, /order/acpt, /order/acptList/,
 * /order/monitor: every order with its monitor status and stowageState, /order/checkList), the courier's lists (/order/list), opening an order
 * (/order/info), the clock-in (/user/sign) and the avatar upload (/user/head_image).
 *
 * <p>Orders are the Store's: a customer's order comes in through {@link #placeOrder} (a test or the
 * start command calls it) with no courier and status {@value #HALL}, and lies in the hall until a
 * courier accepts it. The lists read the order's "status" as WaybillApi writes it: waitReceive (to
 * pick up), took (picked up), send (to deliver), over/refuseSign/refuseRecv (history); a row gives
 * it as the platform's code ({@link #statusCode}). The order hall answers 9034 until the courier
 * has clocked in, as the platform does.
 */
public class HomeApi {
    static final String STATE = "status";
    static final String HALL = "waitSend";
    static final String ACCEPTED = WaybillApi.ACCEPTED;
    static final String TAKEN = WaybillApi.TAKEN;
    static final String DELIVERING = WaybillApi.SENDING;
    /** Record type of a clock-in. */
    static final String SIGN = "sign";
    static final int PAGE_SIZE = 10;

    private final Store store;

    HomeApi(CourierServer server, Store store) {
        this.store = store;
        server.guarded("/order/taskConfig", this::taskConfig);
        server.guarded("/order/task", this::hall);
        server.guarded("/order/getDistance", this::distance);
        if (!server.has("/order/acpt")) server.guarded("/order/acpt", this::accept);
        server.guarded("/order/acptList/", this::acceptAll);
        server.guarded("/order/monitor", this::monitor);
        server.guarded("/order/checkList", this::search);
        server.guarded("/user/sign", this::sign);
        server.guarded("/user/head_image", this::headImage);
        if (!server.has("/order/list")) server.guarded("/order/list", this::list);
        if (!server.has("/order/info")) server.guarded("/order/info", this::info);
    }

    /** A customer's order, as the platform receives it: in the hall, with no courier yet; the customer is its sender. */
    public static Store.Order placeOrder(Store store, String orderNo, String name, String phone, String addr) {
        return store.addOrder(orderNo, null, Json.obj(
                "name", name, "phone", phone, "addr", addr, "addrExf", "",
                "sendName", name, "sendPhones", Json.arr(phone), "sendArea", "", "sendAddr", addr,
                "revName", "", "revPhone", "", "revAddr", "", "revAddrExf", "",
                "orderTime", now(), STATE, HALL));
    }

    /**
     * The waybill fields the platform always sends in an order's orderInfo, with their values when
     * the order has none.
     */
    private static final Map<String, Object> WAYBILL = Json.obj("sendArea", "", "sendAddr", "", "sendName", "",
            "sendPhones", Json.arr(), "sendLocation", "", "revArea", "", "revAddr", "", "revName", "",
            "revPhones", Json.arr(), "revLocation", "", "itemType", "1", "itemName", "", "itemWeight", "",
            "vweight", "", "freightType", "1", "monthSettleNo", "", "cod", "0", "goodPrice", "", "codName", "",
            "codSname", "", "codCardCnapsNo", "", "codBank", "", "payType", "");

    /** An order as /order/info and /order/info_batch give it: every waybill field, its source, and the status code. */
    static Map<String, Object> orderInfo(Store.Order o) {
        Map<String, Object> info = Json.obj("source", "APP");
        info.putAll(WAYBILL);
        info.putAll(o.fields);
        info.put(STATE, statusCode(o.fields.get(STATE)));
        return info;
    }

    /** Whether the courier is clocked in: a clock-in record that no clock-out (MeApi) has closed. */
    boolean signedIn(Store.User u) {
        for (Store.Record r : store.records(SIGN)) {
            if (r.phone.equals(u.phone) && !r.fields.containsKey("signOutTime")) return true;
        }
        return false;
    }

    /** The hall's refresh setting: monitorTime.MONITOR_ON_OFF (0: no timed refresh). */
    Reply taskConfig(Call c) {
        return Reply.ok().put("monitorTime", Json.obj("MONITOR_ON_OFF", "0"));
    }

    /** The order hall: orders no courier has accepted, a page at a time. */
    Reply hall(Call c) {
        if (!signedIn(c.user())) return Reply.fail(Reply.NOT_SIGNED_IN, "请先签到");
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            if (HALL.equals(o.fields.get(STATE))) l.add(o);
        }
        return page(l, c);
    }

    /**
     * Distance in metres from the courier (gaugeInfo.latlng "lng,lat") to each order of
     * gaugeInfo.gauge (a JSON text of [{orderId, addr}]), over the map service's places as MapApi
     * finds them; 0 (which the app shows as none) where the place or the courier's position is
     * unknown.
     */
    @SuppressWarnings("unchecked")
    Reply distance(Call c) {
        Object info = Json.parse(c.need("gaugeInfo"));
        List<Object> gauge = new ArrayList<>();
        if (info instanceof Map) {
            Object g = ((Map<String, Object>) info).get("gauge");
            if (g instanceof String) g = Json.parse((String) g);
            String at = String.valueOf(((Map<String, Object>) info).get("latlng"));
            if (g instanceof List) {
                for (Object o : (List<Object>) g) {
                    if (o instanceof Map) {
                        Map<String, Object> order = (Map<String, Object>) o;
                        double m = MapApi.metresTo(store, at, String.valueOf(order.get("addr")));
                        gauge.add(Json.obj("orderId", order.get("orderId"), "distance", String.valueOf(Math.max(0, Math.round(m)))));
                    }
                }
            }
        }
        return Reply.ok().put("returnInfo", Json.obj("gauge", gauge));
    }

    /** Accept one order of the hall: it becomes this courier's, to pick up. */
    Reply accept(Call c) {
        Store.Order o = store.order(c.need("orderNo"));
        if (o == null) return Reply.fail("订单不存在");
        if (!HALL.equals(o.fields.get(STATE))) return Reply.fail("该订单已被抢");
        take(o, c.user());
        return Reply.ok("抢单成功");
    }

    /** Accept every order named by orderNo (one field each). */
    Reply acceptAll(Call c) {
        int n = 0;
        List<String> nos = new ArrayList<>(c.params("orderNo"));
        nos.addAll(c.params("orderNo[]")); // the hall sends one orderNo[] field per order
        for (String no : nos) {
            for (String one : no.split(",")) {
                Store.Order o = store.order(one.trim());
                if (o != null && HALL.equals(o.fields.get(STATE))) {
                    take(o, c.user());
                    n++;
                }
            }
        }
        if (n == 0) return Reply.fail("没有可抢的订单");
        return Reply.ok("抢单成功").put("count", n);
    }

    private void take(Store.Order o, Store.User u) {
        o.courierPhone = u.phone;
        o.fields.put(STATE, ACCEPTED);
        o.fields.put("acptTime", now());
    }

    /**
     * The monitor hall: every order, whatever its state, paged, with their number (totalCount). A row's
     * status is the monitor's code ({@link #monitorCode}); stowageState is Y once a stowage record
     * (ScanApi's /stowage/output) names the order.
     */
    @SuppressWarnings("unchecked")
    Reply monitor(Call c) {
        List<Store.Order> l = store.orders();
        Reply r = page(l, c).put("totalCount", l.size());
        for (Object row : (List<Object>) r.get("orderList")) {
            Map<String, Object> m = (Map<String, Object>) row;
            Store.Order o = store.order(String.valueOf(m.get("orderNo")));
            m.put(STATE, String.valueOf(monitorCode(o.fields.get(STATE))));
            boolean stowed = false;
            for (Store.Record s : store.records("stowage")) stowed |= o.orderNo.equals(s.fields.get("orderNo"));
            m.put("stowageState", stowed ? "Y" : "N");
        }
        return r;
    }

    /**
     * The order's status as the monitor shows it: 1 not picked up (in the hall or accepted), 2 picked
     * up, 3 signed, 5 refused pickup, 6 refused delivery, 7 waiting for a second delivery, 8 out for
     * delivery.
     */
    static int monitorCode(Object status) {
        if (TAKEN.equals(status)) return 2;
        if (DELIVERING.equals(status)) return 8;
        if (WaybillApi.SECOND.equals(status)) return 7;
        int code = statusCode(status);
        return code == 2 ? 1 : code;
    }

    /** Search the hall and the courier's orders by order number, name, phone or address. */
    Reply search(Call c) {
        String q = c.param("checkMessage", "");
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            boolean mine = c.user().phone.equals(o.courierPhone) || HALL.equals(o.fields.get(STATE));
            if (mine && matches(o, q)) l.add(o);
        }
        int size = intParam(c, "pageSize", PAGE_SIZE);
        Reply r = Reply.ok().put("orderList", rows(l.subList(0, Math.min(size, l.size())), 0));
        return r.put("isLastPage", l.size() <= size).put("respTime", now());
    }

    /**
     * The courier's lists: orderType 0 to pick up, 2 picked up, 1 to deliver, 3 history;
     * checkMessage narrows them, and so do beginTime and endTime (yyyy-MM-dd, by orderTime) and
     * the history filter's status (1 picked up, 2 delivered, 3 sender unpaid, 4 receiver unpaid).
     */
    Reply list(Call c) {
        String type = c.param("orderType", "0");
        String q = c.param("checkMessage", "");
        String begin = c.param("beginTime", ""), end = c.param("endTime", ""), status = c.param("status", "");
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            Object st = o.fields.get(STATE);
            boolean inList = "1".equals(type) ? DELIVERING.equals(st) : "2".equals(type) ? TAKEN.equals(st)
                    : "3".equals(type) ? !(HALL.equals(st) || ACCEPTED.equals(st) || TAKEN.equals(st) || DELIVERING.equals(st))
                    : ACCEPTED.equals(st);
            String day = String.valueOf(o.fields.getOrDefault("orderTime", ""));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((!begin.isEmpty() && day.compareTo(begin) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) continue;
            if (!hasStatus(o, status)) continue;
            if (c.user().phone.equals(o.courierPhone) && inList && matches(o, q)) l.add(o);
        }
        return page(l, c, Integer.parseInt(type.matches("[0-3]") ? type : "0")).put("totalCount", l.size());
    }

    /**
     * Whether the order is what the history filter's status asks: 1 picked up and not yet signed,
     * 2 delivered (signed), 3 the sender's freight unpaid (freightType 1), 4 the receiver's
     * (freightType 2); any other status asks nothing.
     */
    private boolean hasStatus(Store.Order o, String status) {
        boolean signed = WaybillApi.SIGNED.equals(o.fields.get(STATE));
        boolean paid = "SUCCESS".equals(o.fields.get("payStatus")) || "SUCCESS".equals(o.fields.get("fpayStatus"))
                || store.paidTrades.contains(o.orderNo);
        String freightType = String.valueOf(o.fields.getOrDefault("freightType", "1"));
        switch (status) {
            case "1": return !signed;
            case "2": return signed;
            case "3": return !paid && "1".equals(freightType);
            case "4": return !paid && "2".equals(freightType);
            default: return true;
        }
    }

    /** One order: orderInfo with its fields and source. */
    Reply info(Call c) {
        Store.Order o = store.order(c.need("orderNo"));
        // lgcOrder=1: the scanners send the waybill number as orderNo
        for (Store.Order x : store.orders()) if (o == null && c.need("orderNo").equals(String.valueOf(x.fields.get("lgcOrderNo")))) o = x;
        if (o == null) return Reply.fail("订单不存在");
        Map<String, Object> info = orderInfo(o);
        Object images = o.fields.get("imagesList"); // photos of the order: [{id, filePath}]
        return Reply.ok().put("orderInfo", info).put("imagesList", images != null ? images : new ArrayList<>());
    }

    /** A new avatar: the uploaded headImage file becomes the courier's; answers its path. */
    Reply headImage(Call c) {
        if (c.file("headImage") == null) return Reply.fail("缺少头像");
        c.user().headImage = "/upload/head/" + c.user().phone + ".jpg";
        return Reply.ok("上传成功").put("headImage", c.user().headImage);
    }

    /** Clock-in: a record with signTime, unless one is open already; the hall opens after it. */
    Reply sign(Call c) {
        if (!signedIn(c.user())) store.addRecord(SIGN, c.user().phone, Json.obj("signTime", now()));
        return Reply.ok("签到成功");
    }

    /**
     * The order's status as /order/info gives it: 1 waiting in the hall, 2 accepted (to pick up),
     * 3 signed, 5 refused pickup, 6 refused delivery, 0 otherwise (picked up, out for delivery).
     */
    static int statusCode(Object status) {
        if (HALL.equals(status)) return 1;
        if (ACCEPTED.equals(status)) return 2;
        if (WaybillApi.SIGNED.equals(status)) return 3;
        if (WaybillApi.REFUSED_PICKUP.equals(status)) return 5;
        if (WaybillApi.REFUSED.equals(status)) return 6;
        return 0;
    }

    private Reply page(List<Store.Order> l, Call c) {
        return page(l, c, 0);
    }

    /** A page of rows, each with the list's orderType (0 hall / to pick up, 1 to deliver, 2 picked up, 3 history). */
    private Reply page(List<Store.Order> l, Call c, int orderType) {
        int pageNo = Math.max(1, intParam(c, "pageNo", 1));
        int size = intParam(c, "pageSize", PAGE_SIZE);
        int from = Math.min((pageNo - 1) * size, l.size());
        int to = Math.min(from + size, l.size());
        return Reply.ok().put("orderList", rows(l.subList(from, to), orderType))
                .put("isLastPage", to >= l.size()).put("respTime", now());
    }

    private static List<Object> rows(List<Store.Order> l, int orderType) {
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : l) {
            Map<String, Object> row = Json.obj("orderType", orderType, "readed", "0");
            row.putAll(o.fields);
            row.put(STATE, String.valueOf(statusCode(o.fields.get(STATE)))); // rows give the code, as /order/info
            rows.add(row);
        }
        return rows;
    }

    private static boolean matches(Store.Order o, String q) {
        if (q == null || q.isEmpty()) return true;
        for (Object v : o.fields.values()) {
            if (v != null && String.valueOf(v).contains(q)) return true;
        }
        return false;
    }

    private static int intParam(Call c, String name, int fallback) {
        try {
            return Integer.parseInt(c.param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
