package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the station manager's tools (mostly under
 * sm_server_url). Parcels in (/manager/input, /manager/inputs) and out (/manager/output), the
 * previous stations and couriers (/manager/checkUser), today's counts (/manager/checkCount), the
 * in/out history (/manager/checkList), problem parcels (/manager/batchPro, /manager/proCount and,
 * unless another class serves it, the reasons /manager/error), the sorting look-up
 * (/order/info_cgy) and the manager's name (/user/managerInfo). The messages are MsgApi's.
 * Scans are kept as Store records of type {@link #IN}, {@link #OUT} and {@link #PROBLEM}; a number
 * already taken in (or out) is refused as a duplicate.
 *
 * <p>errorList lists every number sent: {orderNo, status, error}, status 1 accepted, 2 refused.
 */
class StationApi {
    static final String IN = "sm_in";
    static final String OUT = "sm_out";
    static final String PROBLEM = "sm_problem";

    private final Store store;

    StationApi(CourierServer server, Store store) {
        this.store = store;
        server.guarded("/user/managerInfo", this::managerInfo);
        server.guarded("/manager/checkUser", this::checkUser);
        server.guarded("/manager/inputs", this::inputs);
        server.guarded("/manager/input", this::input);
        server.guarded("/manager/output", this::output);
        server.guarded("/manager/checkCount", this::checkCount);
        server.guarded("/manager/checkList", this::checkList);
        server.guarded("/manager/batchPro", this::batchPro);
        server.guarded("/manager/proCount", this::proCount);
        server.guarded("/order/info_cgy", this::sortInfo);
        if (!server.has("/manager/error")) server.guarded("/manager/error", this::problemReasons);
    }

    /** userInfo: a JSON text with realName (SmPersonFragment parses it a second time). */
    Reply managerInfo(Call c) {
        Store.User u = c.user();
        return Reply.ok().put("userInfo", Json.write(Json.obj("realName", u.name, "number", u.number,
                "phone", u.phone, "stationNo", u.stationNo)));
    }

    /** type=S: the stations (previous station of an inbound scan); else the couriers. infoList[{number,name,signal,userName}]. */
    Reply checkUser(Call c) {
        List<Object> list = new ArrayList<>();
        if ("S".equals(c.param("type"))) {
            for (Store.Station s : store.stations()) list.add(Json.obj("number", s.number, "name", s.name, "signal", "S", "userName", ""));
        } else {
            for (Store.User u : store.users()) {
                if (u.is(Store.COURIER)) list.add(Json.obj("number", u.number, "name", u.name, "signal", "C", "userName", u.phone));
            }
        }
        return Reply.ok().put("infoList", list);
    }

    /** Inbound with details: orderInfo=[{orderNo,numberNo,signal,itemWeight}]. */
    Reply inputs(Call c) {
        Object parsed = Json.parse(c.need("orderInfo"));
        List<Object> errors = new ArrayList<>();
        if (parsed instanceof List) {
            for (Object o : (List<?>) parsed) {
                Map<?, ?> m = (Map<?, ?>) o;
                errors.add(scan(c, IN, String.valueOf(m.get("orderNo")), Json.obj(
                        "numberNo", m.get("numberNo"), "signal", m.get("signal"), "itemWeight", m.get("itemWeight"))));
            }
        }
        return Reply.ok().put("errorList", errors);
    }

    /** Inbound: orderNo[]. */
    Reply input(Call c) {
        List<Object> errors = new ArrayList<>();
        for (String no : c.params("orderNo[]")) errors.add(scan(c, IN, no, Json.obj()));
        return Reply.ok().put("errorList", errors);
    }

    /** Outbound to a courier: orderNo[], numberNo (the courier's number), signal. */
    Reply output(Call c) {
        String courier = c.need("numberNo");
        List<Object> errors = new ArrayList<>();
        for (String no : c.params("orderNo[]")) {
            errors.add(scan(c, OUT, no, Json.obj("numberNo", courier, "signal", c.param("signal", ""))));
        }
        return Reply.ok().put("errorList", errors);
    }

    private Map<String, Object> scan(Call c, String type, String orderNo, Map<String, Object> fields) {
        if (orderNo == null || orderNo.trim().isEmpty() || "null".equals(orderNo)) {
            return Json.obj("orderNo", orderNo, "status", 2, "error", "运单号为空");
        }
        for (Store.Record r : store.records(type)) {
            if (orderNo.equals(r.fields.get("orderNo"))) {
                return Json.obj("orderNo", orderNo, "status", 2, "error", IN.equals(type) ? "重复入仓" : "重复出仓");
            }
        }
        fields.put("orderNo", orderNo);
        fields.put("IOTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        fields.put("realName", c.user().name);
        store.addRecord(type, c.user().phone, fields);
        return Json.obj("orderNo", orderNo, "status", 1, "error", "");
    }

    /** Today's count of this manager's scans: IOSignal I or O. */
    Reply checkCount(Call c) {
        String type = "O".equals(c.param("IOSignal")) ? OUT : IN;
        return Reply.ok().put("count", String.valueOf(today(type, c.user().phone)));
    }

    private int today(String type, String phone) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int n = 0;
        for (Store.Record r : store.records(type)) {
            if (r.phone.equals(phone) && String.valueOf(r.fields.get("IOTime")).startsWith(day)) n++;
        }
        return n;
    }

    /**
     * History: io I|O, beginTime, endTime (yyyy-MM-dd, both days included), pageNo, pageSize →
     * orderList{content[{orderNo,IOTime,realName}]}, isLastPage, respTime. Newest first.
     */
    Reply checkList(Call c) {
        String type = "O".equals(c.param("io")) ? OUT : IN;
        String begin = c.param("beginTime", "");
        String end = c.param("endTime", "");
        int pageNo = Integer.parseInt(c.param("pageNo", "1"));
        int pageSize = Integer.parseInt(c.param("pageSize", "30"));
        List<Store.Record> all = store.records(type);
        List<Object> hits = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Record r = all.get(i);
            String day = String.valueOf(r.fields.get("IOTime")).substring(0, 10);
            if (!r.phone.equals(c.user().phone)) continue;
            if (!begin.isEmpty() && day.compareTo(begin.substring(0, Math.min(10, begin.length()))) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            hits.add(Json.obj("orderNo", r.fields.get("orderNo"), "IOTime", r.fields.get("IOTime"),
                    "realName", r.fields.get("realName")));
        }
        int from = Math.min(hits.size(), (pageNo - 1) * pageSize);
        int to = Math.min(hits.size(), from + pageSize);
        return Reply.ok().put("orderList", Json.obj("content", new ArrayList<>(hits.subList(from, to))))
                .put("isLastPage", to >= hits.size())
                .put("respTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** The reasons of a problem parcel: list[{reasonNo, context}] as the store holds them. */
    Reply problemReasons(Call c) {
        return Reply.ok().put("list", new ArrayList<Object>(store.problemReasons));
    }

    /** A problem parcel: lgcOrderNo, reasonNo, reasonContext. */
    Reply batchPro(Call c) {
        String no = c.need("lgcOrderNo");
        for (Store.Record r : store.records(PROBLEM)) {
            if (no.equals(r.fields.get("orderNo"))) return Reply.fail("该运单已登记为问题件");
        }
        store.addRecord(PROBLEM, c.user().phone, Json.obj("orderNo", no, "reasonNo", c.param("reasonNo", ""),
                "reasonContext", c.param("reasonContext", ""),
                "IOTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return Reply.ok("登记成功");
    }

    Reply proCount(Call c) {
        return Reply.ok().put("count", String.valueOf(today(PROBLEM, c.user().phone)));
    }

    /**
     * Sorting look-up of a waybill (lgcOrder, orderNo, type): orderInfo with the taking and sending
     * couriers as the order in the store has them (put in by a test or the start command).
     */
    Reply sortInfo(Call c) {
        String no = c.param("orderNo", c.param("lgcOrder"));
        Store.Order o = store.order(no);
        if (o == null) return Reply.fail("9013", "运单不存在");
        Map<String, Object> info = Json.obj("lgcOrderNo", o.orderNo,
                "takeCourierName", o.fields.getOrDefault("takeCourierName", ""),
                "takeCourierInnerNo", o.fields.getOrDefault("takeCourierInnerNo", ""),
                "sendCourierName", o.fields.getOrDefault("sendCourierName", ""),
                "sendCourierInnerNo", o.fields.getOrDefault("sendCourierInnerNo", ""));
        // The app reads the couriers from the top level of the answer and lgcOrderNo from orderInfo.
        Reply r = Reply.ok().put("orderInfo", info);
        for (String k : new String[]{"takeCourierName", "takeCourierInnerNo", "sendCourierName", "sendCourierInnerNo"}) {
            r.put(k, info.get(k));
        }
        return r;
    }
}
