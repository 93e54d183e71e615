package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the courier platform's HTTP API: its data, kept in memory. Tenants (activation code →
 * uid, logos, settings), users (couriers and managers), stations, sessions, SMS codes, orders,
 * messages, records, files, and every call that reached the server. What comes from elsewhere in
 * real life (a tenant, an account, a customer's order) is put in by tests or the start command
 * through the add... methods; the endpoints answer only from what is in here.
 */
public class Store {

    public static final String COURIER = "COURIER";
    public static final String MANAGER = "MANAGER";

    /** A company using the platform: the activation code the courier types, and what it unlocks. */
    public static class Tenant {
        public final String code;
        public final String uid;
        public String name = "";
        /** Paths under server_url (e.g. "/files/logo_login.png"); null = not sent. */
        public String loginLogo;
        public String indexPage;
        public String qrCode;
        /** The company's phone: the login answer's "contact", printed on the waybill labels. */
        public String contact = "";
        /** Company configuration the login answer carries when the app asks allRequire=1. */
        public final Map<String, Object> settings = new LinkedHashMap<>();

        Tenant(String code, String uid) {
            this.code = code;
            this.uid = uid;
            settings.put("payTypes", Json.arr(Json.obj("payCode", "CASH", "payName", "现金")));
            settings.put("timeList", Json.arr(Json.obj("itemText", "普通件")));
            settings.put("goodsType", Json.arr(Json.obj("itemText", "文件"), Json.obj("itemText", "物品")));
            settings.put("defaultType", "物品");
            settings.put("calcruleV", Json.obj("rateType", "LR", "rate", 5, "latter", "0", "top", "0",
                    "maxv", "0", "minv", "0"));
            settings.put("calcruleC", Json.obj("rateType", "LR", "rate", 10, "latter", "0", "top", "0",
                    "maxv", "0", "minv", "0"));
            settings.put("require", Json.obj());
            settings.put("isMessage", false);
            settings.put("lgcOrderNoList", Json.obj("MIN_LENGTH", 8, "MAX_LENGTH", 20, "CONSTATUTE", "NO_OR_EN"));
            settings.put("lgcZidanNumList", Json.obj("MIN_LENGTH", 8, "MAX_LENGTH", 20, "CONSTATUTE", "NO_OR_EN"));
            settings.put("validateSignCode", 0);
            settings.put("batchTakePay", false);
        }

        public Tenant set(String key, Object value) {
            settings.put(key, value);
            return this;
        }
    }

    /** A courier or a station manager (or both: loginBegin then answers SYNTHESIZE). */
    public static class User {
        public final String phone;
        public String password;
        public String name;
        public final Set<String> roles = new LinkedHashSet<>();
        /** Tenant uid the account belongs to; null = any. */
        public String uid;
        public String number;
        public String stationNo = "";
        public String idCard = "";
        public String headImage = "";
        public String lastAndroidId;
        /** More fields of the courier object of the login answer (sumMoney, signStatus, sarea...). */
        public final Map<String, Object> extra = new LinkedHashMap<>();

        User(String phone, String password, String name) {
            this.phone = phone;
            this.password = password;
            this.name = name;
        }

        public boolean is(String role) {
            return roles.contains(role);
        }
    }

    public static class Station {
        public final String number;
        public final String name;

        Station(String number, String name) {
            this.number = number;
            this.name = name;
        }
    }

    public static class Session {
        public final String sessionNo;
        public final User user;
        /** COURIER or MANAGER: the login that opened it. */
        public final String role;
        public final String uid;

        Session(String sessionNo, User user, String role, String uid) {
            this.sessionNo = sessionNo;
            this.user = user;
            this.role = role;
            this.uid = uid;
        }
    }

    /** An order: its JSON fields as the app reads them, and the courier it is with. */
    public static class Order {
        public final String orderNo;
        public String courierPhone;
        public final Map<String, Object> fields = new LinkedHashMap<>();

        Order(String orderNo) {
            this.orderNo = orderNo;
            fields.put("orderNo", orderNo);
        }
    }

    /** A message to a user, in the fields of /msg/list. */
    public static class Message {
        public final String id;
        public final String phone;
        public final Map<String, Object> fields = new LinkedHashMap<>();

        Message(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** Something the app did that the platform keeps (a scan in or out, a sign, a clock-in...). */
    public static class Record {
        public final String type;
        public final String phone;
        public final long time = System.currentTimeMillis();
        public final Map<String, Object> fields = new LinkedHashMap<>();

        Record(String type, String phone) {
            this.type = type;
            this.phone = phone;
        }
    }

    /** A file: uploaded by the app (multipart) or put in to be served by GET. */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, Tenant> tenants = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Station> stations = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    private final List<Call> calls = new ArrayList<>();
    /** Reasons a station manager can give for a problem parcel (/manager/error): {reasonNo, context}. */
    public final List<Map<String, Object>> problemReasons = new ArrayList<>();
    /** Payment trades opened by PayApi (WeChat, member cards, top-ups), by trade number, oldest first. */
    public final Map<String, Map<String, Object>> trades = new LinkedHashMap<>();
    /**
     * Billing stand-in: trade numbers or order numbers that count as paid. Nothing adds to it in the
     * stand-in itself, so every payment answers unpaid unless a test puts a number here.
     */
    public final java.util.Set<String> paidTrades = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<String>());
    /** Member cards (customer prepaid cards) by phone: vipNo, vipName, balance, privilegeType, passWord... */
    public final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    /** Discount rules of member top-ups: {id, min_val, max_val, discount}. */
    public final List<Map<String, Object>> discounts = new ArrayList<>();
    /** Other carriers a waybill can be handed over to (/api2/order/transfer/get_cpn "value"): {id, cpn_name}. */
    public final List<Map<String, Object>> carriers = java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** The company's goods types (/user/itemType), as the pickers show them. */
    public final List<String> itemTypes = java.util.Collections.synchronizedList(new ArrayList<String>());
    /** Each courier's "earn money" figures (/makemoney/makeMoneyInfo), by phone: {money, count, url}. */
    public final Map<String, Map<String, Object>> rewards = new java.util.concurrent.ConcurrentHashMap<>();
    /** Places the map service knows (MapApi): {name, address, province, city, district, lat, lng}. */
    public final List<Map<String, Object>> places = java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** The area tree of /city/getCityAll: {id, pid, level 1|2|3, name, zipCode}. */
    public final List<Map<String, Object>> cities = java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** How many waybill photos each courier may still have read (/aliRecognize/totalAliRecognize), by phone. */
    public final Map<String, Integer> recognizeQuota = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextNumber = 10001;
    private int nextMessageId = 1;
    private String requiredVersion;
    private String upgradeAddress;
    private String upgradeMessage;

    // ---- tenants ----

    public synchronized Tenant addTenant(String code, String uid) {
        Tenant t = new Tenant(code, uid);
        tenants.put(code, t);
        return t;
    }

    public synchronized Tenant tenantByCode(String code) {
        return code == null ? null : tenants.get(code);
    }

    public synchronized Tenant tenantByUid(String uid) {
        for (Tenant t : tenants.values()) {
            if (t.uid.equals(uid)) return t;
        }
        return null;
    }

    // ---- users ----

    /** A courier account; if the phone already has an account, it gets the courier role too. */
    public synchronized User addCourier(String phone, String password, String name) {
        return addUser(phone, password, name, COURIER);
    }

    /** A station manager account; if the phone already has an account, it gets the manager role too. */
    public synchronized User addManager(String phone, String password, String name) {
        return addUser(phone, password, name, MANAGER);
    }

    private User addUser(String phone, String password, String name, String role) {
        User u = users.get(phone);
        if (u == null) {
            u = new User(phone, password, name);
            u.number = String.valueOf(nextNumber++);
            users.put(phone, u);
        }
        u.roles.add(role);
        return u;
    }

    public synchronized User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    // ---- stations ----

    public synchronized Station addStation(String number, String name) {
        Station s = new Station(number, name);
        stations.put(number, s);
        return s;
    }

    public synchronized Station station(String number) {
        return number == null ? null : stations.get(number);
    }

    public synchronized List<Station> stations() {
        return new ArrayList<>(stations.values());
    }

    // ---- sessions ----

    public synchronized Session openSession(User user, String role, String uid) {
        String no = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(no, user, role, uid);
        sessions.put(no, s);
        return s;
    }

    /** The live session of this number, or null. */
    public synchronized Session session(String sessionNo) {
        return sessionNo == null ? null : sessions.get(sessionNo);
    }

    public synchronized void closeSession(String sessionNo) {
        if (sessionNo != null) sessions.remove(sessionNo);
    }

    /** Ends every session of this phone (as an expiry on the platform would). */
    public synchronized void expireSessions(String phone) {
        sessions.values().removeIf(s -> s.user.phone.equals(phone));
    }

    public synchronized List<Session> sessionsOf(String phone) {
        List<Session> l = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.user.phone.equals(phone)) l.add(s);
        }
        return l;
    }

    // ---- SMS codes ----

    /** Makes a new 4-digit code for this phone and business type, as the SMS would bring it. */
    public synchronized String newCode(String phone, String businessType) {
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        codes.put(phone + "|" + businessType, code);
        codes.put(phone, code);
        return code;
    }

    /** The last code sent to this phone (what the phone's SMS shows), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True if this is the code sent for this phone and business type; a right code is used up. */
    public synchronized boolean useCode(String phone, String businessType, String code) {
        String key = phone + "|" + businessType;
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    // ---- orders, messages, records ----

    public synchronized Order addOrder(String orderNo, String courierPhone, Map<String, Object> fields) {
        Order o = new Order(orderNo);
        o.courierPhone = courierPhone;
        if (fields != null) o.fields.putAll(fields);
        orders.put(orderNo, o);
        return o;
    }

    public synchronized Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized Message addMessage(String phone, int msgCode, String content) {
        Message m = new Message(String.valueOf(nextMessageId++), phone);
        m.fields.put("id", m.id);
        m.fields.put("msgCode", msgCode);
        m.fields.put("jumpType", "");
        m.fields.put("msgContent", content);
        m.fields.put("msgData", "");
        m.fields.put("readed", false);
        m.fields.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        m.fields.put("comments", false);
        messages.add(m);
        return m;
    }

    public synchronized List<Message> messages(String phone) {
        List<Message> l = new ArrayList<>();
        for (Message m : messages) {
            if (m.phone.equals(phone)) l.add(m);
        }
        return l;
    }

    public synchronized void removeMessage(Message m) {
        messages.remove(m);
    }

    public synchronized Message message(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) return m;
        }
        return null;
    }

    public synchronized Record addRecord(String type, String phone, Map<String, Object> fields) {
        Record r = new Record(type, phone);
        if (fields != null) r.fields.putAll(fields);
        records.add(r);
        return r;
    }

    public synchronized List<Record> records(String type) {
        List<Record> l = new ArrayList<>();
        for (Record r : records) {
            if (type == null || r.type.equals(type)) l.add(r);
        }
        return l;
    }

    // ---- files ----

    /** Serves these bytes at GET path (e.g. a tenant logo), or keeps an upload under it. */
    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new Upload(path.substring(path.lastIndexOf('/') + 1), contentType, bytes));
    }

    public synchronized Upload file(String path) {
        return files.get(path);
    }

    // ---- forced upgrade (answer 9029) ----

    /** From now on, requests of an app older than version answer 9029 with this address and text. */
    public synchronized void requireVersion(String version, String address, String message) {
        requiredVersion = version;
        upgradeAddress = address;
        upgradeMessage = message;
    }

    /** The 9029 message ({version,address,msg} as JSON text) if appVersion is too old, else null. */
    synchronized String upgradeFor(String appVersion) {
        if (requiredVersion == null || compareVersions(appVersion, requiredVersion) >= 0) return null;
        return Json.write(Json.obj("version", requiredVersion, "address", upgradeAddress, "msg", upgradeMessage));
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int n = 0;
        for (char c : s.toCharArray()) {
            if (c < '0' || c > '9') break;
            n = n * 10 + (c - '0');
        }
        return n;
    }

    // ---- what reached the server ----

    synchronized void log(Call c) {
        calls.add(c);
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The calls to this path (without the sm prefix), oldest first. */
    public synchronized List<Call> calls(String path) {
        List<Call> l = new ArrayList<>();
        for (Call c : calls) {
            if (c.path.equals(path)) l.add(c);
        }
        return l;
    }

    /** The last call to this path, or null. */
    public synchronized Call lastCall(String path) {
        List<Call> l = calls(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }
}
