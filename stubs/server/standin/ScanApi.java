package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the endpoints of the scan jobs, batch pickup,
 * stowage and the map screens. Scan to receive (/other/quick), problem pieces (/other/prepro),
 * batch dispatch (/order/sendBatch), batch pickup (/other/batchTake, /other/takeCount, the
 * offline queue's /other/offBatchTake), stowage (/stowage/checkUser, /stowage/output), a
 * courier's position (/stowage/realTimeLocation), month-account customers
 * (/muser/getByMouthNo), tracking, hand-over to another carrier and the address book sync.
 * Orders answer from the Store; what a test puts there is what the app finds.
 */
class ScanApi {
    private final Store store;

    ScanApi(CourierServer server, Store store) {
        this.store = store;
        guard(server, "/other/quick", this::quick);
        guard(server, "/other/prepro", this::preProblem);
        guard(server, "/order/sendBatch", this::sendBatch);
        guard(server, "/other/batchTake", this::batchTake);
        guard(server, "/other/takeCount", this::takeCount);
        guard(server, "/other/offBatchTake", this::offBatchTake);
        guard(server, "/stowage/checkUser", this::stowageUsers);
        guard(server, "/stowage/output", this::stowageOutput);
        guard(server, "/stowage/realTimeLocation", this::realTimeLocation);
        guard(server, "/muser/getByMouthNo", this::monthCustomer);
        guard(server, "/other/trackInfo", this::trackInfo);
        guard(server, "/api2/order/transfer/get_cpn", this::carriers);
        guard(server, "/api2/order/transfer/transfer_order", this::transfer);
        guard(server, "/user/addrSyn", this::addressSync);
        guard(server, "/order/info_batch", this::infoBatch);
    }

    private static void guard(CourierServer server, String path, CourierServer.Endpoint e) {
        if (!server.has(path)) server.guarded(path, e);
    }

    private String phone(Call c) {
        return c.user() == null ? null : c.user().phone;
    }

    private Store.Order byWaybill(String lgcOrderNo) {
        for (Store.Order o : store.orders()) {
            if (lgcOrderNo.equals(String.valueOf(o.fields.get("lgcOrderNo"))) || lgcOrderNo.equals(o.orderNo)) return o;
        }
        return null;
    }

    /** Scan to receive (type lgc|order, no): the order of a number; 9013 when there is none (the app offers a new one). */
    Reply quick(Call c) {
        Store.Order o = byWaybill(c.need("no"));
        if (o == null) return Reply.fail("9013", "该运单号不存在");
        return Reply.ok().put("orderNo", o.orderNo).put("type", String.valueOf(o.fields.getOrDefault("type", "1")));
    }

    /** Before a problem piece is reported: the waybill must be known. */
    Reply preProblem(Call c) {
        Store.Order o = byWaybill(c.need("lgcOrderNo"));
        if (o == null) return Reply.fail("该运单号不存在");
        return Reply.ok().put("orderNo", o.orderNo);
    }

    /**
     * Batch dispatch: each order goes out for delivery with this courier; numbers it doesn't know
     * are answered 9013 (as the platform answers an unknown order), listed in lgcOrderNoList. The
     * answer echoes orderNos, by which the app finds its row.
     */
    Reply sendBatch(Call c) {
        List<Object> unknown = new ArrayList<>();
        for (String no : c.need("orderNos").split(",")) {
            Store.Order o = byWaybill(no.trim());
            if (o == null) {
                unknown.add(no.trim());
            } else {
                o.courierPhone = phone(c);
                o.fields.put("status", WaybillApi.SENDING);
                store.addRecord("send", phone(c), Json.obj("orderNo", o.orderNo));
            }
        }
        Reply r = unknown.isEmpty() ? Reply.ok() : Reply.fail("9013", "订单不存在").put("lgcOrderNoList", unknown);
        return r.put("orderNos", c.need("orderNos"));
    }

    /** Batch pickup of one waybill with the terms set once; a waybill taken before is refused. */
    Reply batchTake(Call c) {
        String no = c.need("lgcOrderNo");
        Store.Order o = byWaybill(no);
        if (o != null && "take".equals(o.fields.get("batch"))) return Reply.fail("该运单已收件").put("lgcOrderNo", no).put("status", "0");
        Map<String, Object> f = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : c.params.entrySet()) f.put(e.getKey(), e.getValue().get(0));
        f.put("batch", "take");
        f.put("lgcOrderNo", no);
        f.put("status", "2");
        if (o == null) o = store.addOrder("B" + no, phone(c), f);
        else o.fields.putAll(f);
        store.addRecord("batchTake", phone(c), f);
        return Reply.ok().put("lgcOrderNo", no).put("orderNo", o.orderNo).put("status", "1");
    }

    /** How many waybills this courier took in batch so far. */
    Reply takeCount(Call c) {
        int n = 0;
        for (Store.Record r : store.records("batchTake")) if (r.phone != null && r.phone.equals(phone(c))) n++;
        return Reply.ok().put("count", n);
    }

    /** The offline queue: orderMap={"orderInfo":[{lgcOrderNo,...}]}; numbers taken before come back in errList as {lgcOrderNo}. */
    @SuppressWarnings("unchecked")
    Reply offBatchTake(Call c) {
        Object map = Json.parse(c.need("orderMap"));
        List<Object> errs = new ArrayList<>();
        Object list = map instanceof Map ? ((Map<String, Object>) map).get("orderInfo") : null;
        if (list instanceof List) {
            for (Object item : (List<Object>) list) {
                Map<String, Object> f = (Map<String, Object>) item;
                String no = String.valueOf(f.get("lgcOrderNo"));
                Store.Order o = byWaybill(no);
                if (o != null && "take".equals(o.fields.get("batch"))) { errs.add(Json.obj("lgcOrderNo", no)); continue; }
                Map<String, Object> g = new LinkedHashMap<>(f);
                g.put("batch", "take");
                g.put("status", "2");
                if (o == null) store.addOrder("B" + no, phone(c), g); else o.fields.putAll(g);
                store.addRecord("batchTake", phone(c), g);
            }
        }
        return Reply.ok().put("errList", errs);
    }

    /** Orders to print together: jsonStr=[{orderNo,type}] → data, each {orderInfo} with the order's fields. */
    @SuppressWarnings("unchecked")
    Reply infoBatch(Call c) {
        List<Object> data = new ArrayList<>();
        for (Object item : (List<Object>) Json.parse(c.need("jsonStr"))) {
            Store.Order o = store.order(String.valueOf(((Map<String, Object>) item).get("orderNo")));
            if (o == null) return Reply.fail("订单不存在");
            data.add(Json.obj("orderInfo", HomeApi.orderInfo(o), "stationNo", o.fields.getOrDefault("stationNo", ""),
                    "stationName", o.fields.getOrDefault("stationName", "")));
        }
        return Reply.ok().put("data", data);
    }

    /** Drivers and stations a load can go to, as [number, name, signal, userName]. */
    Reply stowageUsers(Call c) {
        List<Object> drivers = new ArrayList<>();
        List<Object> stations = new ArrayList<>();
        for (Store.Record r : store.records("stowageUser")) {
            Map<String, Object> u = Json.obj("number", r.fields.get("number"), "name", r.fields.get("name"),
                    "signal", r.fields.get("signal"), "userName", r.fields.get("userName"));
            if ("station".equals(r.fields.get("kind"))) stations.add(u); else drivers.add(u);
        }
        return Reply.ok().put("driverList", drivers).put("substationList", stations);
    }

    /** Load orders onto a driver and a station; errorList reports each order: status 1 loaded, 0 with the error. */
    Reply stowageOutput(Call c) {
        String driver = c.need("driverNo");
        String station = c.param("substationNo", "");
        List<Object> errors = new ArrayList<>();
        for (String no : c.need("orderNos").split(",")) {
            Store.Order o = byWaybill(no.trim());
            if (o == null) {
                errors.add(Json.obj("orderNo", no.trim(), "status", "0", "error", "运单不存在"));
            } else {
                store.addRecord("stowage", phone(c), Json.obj("orderNo", o.orderNo, "driverNo", driver, "substationNo", station));
                errors.add(Json.obj("orderNo", no.trim(), "status", "1"));
            }
        }
        return Reply.ok().put("errorList", errors);
    }

    /** The positions of the courier who has an order: the Store's records of type "location". */
    Reply realTimeLocation(Call c) {
        Store.Order o = store.order(c.need("orderNo"));
        if (o == null) return Reply.fail("订单不存在");
        List<Object> points = new ArrayList<>();
        String when = "";
        for (Store.Record r : store.records("location")) {
            if (o.courierPhone != null && o.courierPhone.equals(r.phone)) {
                points.add(Json.obj("lat", r.fields.get("latitude"), "lng", r.fields.get("longitude")));
                when = String.valueOf(r.fields.getOrDefault("createTime", ""));
            }
        }
        return Reply.ok().put("courierLocation", points).put("createTime", when);
    }

    /** Month-account customers whose number starts with what was typed. */
    Reply monthCustomer(Call c) {
        String no = c.need("muserNo");
        List<Object> list = new ArrayList<>();
        for (Store.Record r : store.records("monthCustomer")) {
            if (String.valueOf(r.fields.get("monthSettleNo")).startsWith(no)) list.add(r.fields);
        }
        return Reply.ok().put("mouthList", list);
    }

    /** Tracking of a waybill: the order's addresses and its records. */
    Reply trackInfo(Call c) {
        Store.Order o = byWaybill(c.need("lgcOrderNo"));
        if (o == null) return Reply.fail("没有该运单的信息");
        List<Object> steps = new ArrayList<>();
        for (Store.Record r : store.records(null)) {
            if (o.orderNo.equals(r.fields.get("orderNo"))) steps.add(Json.obj("type", r.type, "time", r.time));
        }
        return Reply.ok().put("orderInfo", o.fields).put("list", steps);
    }

    /**
     * Whom an order can go to: value, the other carriers of Store.carriers {id, cpn_name} (转件);
     * list, the courier's colleagues, the other couriers of his company {courierNo, userName,
     * realName, phone} (the transfer button of the task lists).
     */
    Reply carriers(Call c) {
        List<Object> carriers;
        synchronized (store.carriers) {
            carriers = new ArrayList<>(store.carriers);
        }
        List<Object> colleagues = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (u == c.user() || !u.is(Store.COURIER) || (u.uid != null && !u.uid.equals(c.session.uid))) continue;
            colleagues.add(Json.obj("courierNo", u.number, "userName", u.number, "realName", u.name, "phone", u.phone));
        }
        return Reply.ok().put("value", carriers).put("list", colleagues);
    }

    /**
     * A transfer: to another carrier (c_order_no, cpn_id, cpn_order_no: kept on the order), or to
     * a colleague (orderNo, courierNo): a transfer record (MeApi.TRANSFER) waiting for him to
     * accept, which both couriers' transfer lists show.
     */
    Reply transfer(Call c) {
        if (c.param("courierNo") != null) return transferToColleague(c);
        Store.Order o = byWaybill(c.need("c_order_no"));
        if (o == null) return Reply.fail("运单不存在");
        o.fields.put("transferCpn", c.need("cpn_id"));
        o.fields.put("transferNo", c.need("cpn_order_no"));
        return Reply.ok();
    }

    private Reply transferToColleague(Call c) {
        Store.Order o = store.order(c.need("orderNo"));
        if (o == null || !phone(c).equals(o.courierPhone)) return Reply.fail("9013", "订单不存在");
        Store.User to = null;
        for (Store.User u : store.users()) if (u.is(Store.COURIER) && c.need("courierNo").equals(u.number)) to = u;
        if (to == null || to == c.user()) return Reply.fail("快递员不存在");
        for (Store.Record r : store.records(MeApi.TRANSFER)) {
            if (o.orderNo.equals(r.fields.get("orderNo")) && "1".equals(String.valueOf(r.fields.get("state")))) return Reply.fail("该订单已在转单中");
        }
        Map<String, Object> f = o.fields;
        store.addRecord(MeApi.TRANSFER, phone(c), Json.obj("id", "TR" + System.nanoTime(), "orderNo", o.orderNo,
                "lgcOrderNo", f.getOrDefault("lgcOrderNo", ""), "toPhone", to.phone, "state", "1",
                "outRealName", c.user().name, "inRealName", to.name,
                "sendName", f.getOrDefault("sendName", f.getOrDefault("name", "")),
                "sendPhone", first(f.get("sendPhones"), f.getOrDefault("phone", "")),
                "sendAddr", f.getOrDefault("sendAddr", f.getOrDefault("addr", "")), "revName", f.getOrDefault("revName", ""),
                "revPhone", first(f.get("revPhones"), ""), "revAddr", f.getOrDefault("revAddr", ""), "note", c.param("note", "")));
        return Reply.ok("提交成功");
    }

    /** The first of a list of phones, or the fallback. */
    private static Object first(Object phones, Object fallback) {
        return phones instanceof List && !((List<?>) phones).isEmpty() ? ((List<?>) phones).get(0) : fallback;
    }

    /**
     * The address book sync: the courier's saved addresses (Store records "address": name,
     * areaAddr, phone, addr, createTime) newer than the createTime the app sent, as addrList.
     */
    Reply addressSync(Call c) {
        String since = c.param("createTime", "");
        List<Object> list = new ArrayList<>();
        for (Store.Record r : store.records("address")) {
            String t = String.valueOf(r.fields.getOrDefault("createTime", ""));
            if ((r.phone == null || r.phone.equals(phone(c))) && t.compareTo(since) > 0) list.add(r.fields);
        }
        return Reply.ok().put("addrList", list);
    }
}
