package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map service the AMap search stand-in asks (string resource amap_api_url =
 * server_url + "/amap"): geocode, reverse geocode, place search and driving routes over the
 * places a test puts in {@link Store#places}, distances as the crow flies. And the platform's
 * address endpoints: the area tree (/city/getCityAll) and the waybill-photo reading quota
 * (/aliRecognize/totalAliRecognize).
 */
class MapApi {
    private final Store store;

    MapApi(CourierServer server, Store store) {
        this.store = store;
        server.open("/amap/v3/geocode/geo", this::geocode);
        server.open("/amap/v3/geocode/regeo", this::regeocode);
        server.open("/amap/v3/place/text", this::placeSearch);
        server.open("/amap/v3/direction/driving", this::driving);
        server.guarded("/city/getCityAll", this::cities);
        server.guarded("/aliRecognize/totalAliRecognize", this::recognizeQuota);
    }

    private static String s(Map<String, Object> p, String k) {
        Object v = p.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    private static Map<String, Object> address(Map<String, Object> p) {
        return Json.obj("formatted_address", s(p, "province") + s(p, "city") + s(p, "district") + s(p, "address"),
                "province", s(p, "province"), "city", s(p, "city"), "district", s(p, "district"), "township", "",
                "location", s(p, "lng") + "," + s(p, "lat"));
    }

    private List<Map<String, Object>> places() {
        synchronized (store.places) {
            return new ArrayList<>(store.places);
        }
    }

    /** Address → the places whose full address is in it (or it in theirs). */
    Reply geocode(Call c) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> p : matching(store, c.param("address", ""))) found.add(address(p));
        return Reply.ok().put("status", "1").put("geocodes", found);
    }

    /** The places an address names, as geocode finds them. */
    static List<Map<String, Object>> matching(Store store, String q) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> places;
        synchronized (store.places) {
            places = new ArrayList<>(store.places);
        }
        for (Map<String, Object> p : places) {
            String full = s(p, "province") + s(p, "city") + s(p, "district") + s(p, "address");
            if (!q.isEmpty() && (q.contains(s(p, "address")) || full.contains(q) || q.contains(s(p, "name")))) found.add(p);
        }
        return found;
    }

    /** Metres as the crow flies from the point "lng,lat" to the first place the address names; -1 if either is unknown. */
    static double metresTo(Store store, String lngLat, String addr) {
        List<Map<String, Object>> at = matching(store, addr);
        if (at.isEmpty() || !lngLat.matches("\\s*-?[0-9.]+\\s*,\\s*-?[0-9.]+\\s*")) return -1;
        return metres(point(lngLat), new double[]{num(at.get(0), "lng"), num(at.get(0), "lat")});
    }

    /** Point → the address of the nearest place. */
    Reply regeocode(Call c) {
        double[] at = point(c.need("location"));
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> p : places()) {
            double d = metres(at, new double[]{num(p, "lng"), num(p, "lat")});
            if (d < bestD) { bestD = d; best = p; }
        }
        return Reply.ok().put("status", "1").put("regeocode", best == null ? null : address(best));
    }

    /** Keyword (in name or address, or holding the address), within a city when one is given; a page (offset, page from 1). */
    Reply placeSearch(Call c) {
        String k = c.param("keywords", "");
        String city = c.param("city", "");
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> p : places()) {
            boolean hit = !k.isEmpty() && (s(p, "name").contains(k) || s(p, "address").contains(k) || k.contains(s(p, "address")));
            if (!hit) continue;
            if (!city.isEmpty() && !s(p, "city").contains(city) && !city.contains(s(p, "city"))) continue;
            all.add(Json.obj("id", s(p, "name"), "name", s(p, "name"), "address", s(p, "address"),
                    "pname", s(p, "province"), "cityname", s(p, "city"), "adname", s(p, "district"),
                    "location", s(p, "lng") + "," + s(p, "lat")));
        }
        int size = Integer.parseInt(c.param("offset", "20"));
        int page = Integer.parseInt(c.param("page", "1"));
        List<Object> out = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return Reply.ok().put("status", "1").put("count", all.size()).put("pois", new ArrayList<>(out));
    }

    /** Origin → waypoints → destination: one step per leg, straight, 30 km/h. */
    Reply driving(Call c) {
        List<double[]> stops = new ArrayList<>();
        stops.add(point(c.need("origin")));
        if (c.param("waypoints") != null) for (String w : c.param("waypoints").split(";")) stops.add(point(w));
        stops.add(point(c.need("destination")));
        List<Object> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < stops.size(); i++) {
            double d = Math.round(metres(stops.get(i - 1), stops.get(i)));
            total += d;
            steps.add(Json.obj("instruction", "行驶" + (long) d + "米", "road", "", "distance", d,
                    "polyline", stops.get(i - 1)[0] + "," + stops.get(i - 1)[1] + ";" + stops.get(i)[0] + "," + stops.get(i)[1]));
        }
        return Reply.ok().put("status", "1").put("route", Json.obj("paths",
                Json.arr(Json.obj("distance", total, "duration", Math.round(total / 30000 * 3600), "steps", steps))));
    }

    /** The area tree, flat: cityVersion and cityList [{id, pid, level, name, zipCode}]. */
    Reply cities(Call c) {
        synchronized (store.cities) {
            return Reply.ok().put("cityVersion", "1").put("cityList", Json.write(new ArrayList<>(store.cities)));
        }
    }

    /**
     * The waybill-photo reading quota: getNum=1 asks how many readings are left (num; respMsg when
     * none, which the app shows); without getNum a reading done is counted off.
     */
    Reply recognizeQuota(Call c) {
        String phone = c.user().phone;
        int left = store.recognizeQuota.getOrDefault(phone, 0);
        if (!"1".equals(c.param("getNum"))) {
            store.recognizeQuota.put(phone, Math.max(0, left - 1));
            return Reply.ok();
        }
        Reply r = Reply.ok().put("num", left);
        return left > 0 ? r : r.put("respMsg", "识别次数已用完，请联系管理员充值");
    }

    private static double num(Map<String, Object> p, String k) {
        return Double.parseDouble(s(p, k));
    }

    /** "lng,lat" → {lng, lat}. */
    private static double[] point(String s) {
        String[] p = s.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static double metres(double[] a, double[] b) {
        double r = 6371000, la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double dla = la2 - la1, dlo = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
