package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the calling SDK's two servers (com.yx: ApiClient / AuthHttpClient HTTP API and the TCP
 * call server), on 127.0.0.1. The app reaches it through {@code ApiClient.setBaseUrl(server.baseUrl())};
 * get_addr names this server's TCP port as the call server.
 *
 * <p>HTTP (answers in the SDK's JSON, {"result":0,...}): get_addr, ams/getauthcode (the code sent is
 * kept in {@link #authCodes}; {@link #fixedAuthCode} if set), ams/authcodelogin (a new ssid for the
 * phone), ams/refreshssid, ams/getAppBaseInfo ({@link #brandInfo}), ams/getVbContacts
 * ({@link #vbContacts}), ams/queryUserProperty ({@link #userProperties} by phone), rms/sdkycb (the
 * RC4-hex "called" number decoded and kept in {@link #callbacks}), action_report ({@link #actionReports}),
 * and GET /img/NAME for the images in {@link #images}. Signed calls are checked when the app id's key
 * is in {@link #appKeys} (SHA-1 of the sorted URL-decoded values + key; a wrong sign answers result 2).
 *
 * <p>TCP, one connection per client: 4 bytes {@code 00 00 00 23} start the version packet (uint32 length,
 * payload); {@code 00 00 00 00} is a heartbeat, answered at once; anything else is a frame
 * {@code uint16 hl | uint16 bl | header | body}. A header is JSON text (UTF-8, the engine stand-in's
 * encoding). After the version packet the server asks for the login (type 0 op 5); the login (type 0
 * op 1, body JSON with uid/ssid) is answered with type 0 op 1 and body {"code": {@link #loginCode}}.
 * Type-10 frames are call signalling: relayed to the connection of "tuid" with "fuid" set to the
 * sender, and kept in {@link #signals}. {@link #push} sends any frame to a logged-in user (kick op 6,
 * stop op 7, enc/cpstp bodies).
 */
public class CallSdkServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** The key of rms/sdkycb's "called" parameter (ApiClient.dialBack). */
    public static final String CALLED_KEY = "CALLED_CIPHER_KEY";
    /** The key of encrypted TCP bodies (com.gl.softphone.SoftphoneCrypto). */
    public static String bodyKey = "USDK_SOFTPHONE_KEY";

    /** One HTTP request as received. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> params, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    // ---- the store ----
    public final Map<String, String> appKeys = new ConcurrentHashMap<>();
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    public volatile String fixedAuthCode;
    /** ssid → phone */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> userProperties = new ConcurrentHashMap<>();
    public volatile JSONObject brandInfo;
    public volatile JSONObject vbContacts;
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    public final List<Map<String, String>> callbacks = new CopyOnWriteArrayList<>();
    public volatile int callbackResult = 0;
    public final List<String> actionReports = new CopyOnWriteArrayList<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** The code of the TCP login answer: 0 ok, 5/6/7 retry, 11/12 ssid expired, other failure. */
    public volatile int loginCode = 0;
    public final List<JSONObject> logins = new CopyOnWriteArrayList<>();
    public final List<JSONObject> signals = new CopyOnWriteArrayList<>();
    public volatile int heartbeats;
    public volatile int versionPackets;

    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ServerSocket tcp;
    private ExecutorService pool;
    private int counter;
    public boolean verbose;

    public CallSdkServer() {
        JSONObject info = new JSONObject();
        put(info, "result", 0);
        put(info, "msg", "");
        JSONObject data = new JSONObject();
        put(data, "appname", "CallSdk");
        put(data, "vbcontacts", 0);
        put(data, "crm", 0);
        put(info, "data", data);
        brandInfo = info;
        JSONObject none = new JSONObject();
        put(none, "result", 1);
        vbContacts = none;
    }

    /** Starts both servers on free ports (0) or the given ones. */
    public void start(int httpPort, int tcpPort) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "callsdk-standin");
            t.setDaemon(true);
            return t;
        });
        tcp = new ServerSocket(tcpPort, 50, lo);
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        http.createContext("/", this::handleHttp);
        http.setExecutor(pool);
        http.start();
        pool.execute(this::acceptLoop);
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        try {
            if (tcp != null) {
                tcp.close();
            }
        } catch (IOException e) {
            // closed
        }
        for (Conn c : conns) {
            c.close();
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    public boolean isOnline(String uid) {
        return online.containsKey(uid);
    }

    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    // ---- HTTP ----

    private void handleHttp(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            String rawBody = "POST".equals(ex.getRequestMethod()) ? new String(readAll(ex.getRequestBody()), UTF8) : "";
            String raw = "POST".equals(ex.getRequestMethod()) ? rawBody : (rawQuery == null ? "" : rawQuery);
            Map<String, String> params = parse(raw);
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h : ex.getRequestHeaders().keySet()) {
                headers.put(h.toLowerCase(), ex.getRequestHeaders().getFirst(h));
            }
            Request req = new Request(ex.getRequestMethod(), path, params, headers);
            requests.add(req);
            if (path.startsWith("img/")) {
                byte[] img = images.get(path.substring(4));
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
                return;
            }
            JSONObject reply = answer(req, raw);
            if (verbose) {
                System.out.println("callsdk " + req + " -> " + reply);
            }
            if (reply == null) {
                send(ex, 404, new byte[0], "text/plain");
            } else {
                send(ex, 200, reply.toString().getBytes(UTF8), "application/json;charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        }
    }

    private JSONObject answer(Request req, String raw) throws Exception {
        Map<String, String> p = req.params;
        switch (req.path) {
            case "get_addr": {
                if (!signOk(raw, p.get("appid"))) {
                    return result(2, "sign error");
                }
                JSONObject o = result(0, "");
                o.put("cs_result", new JSONObject().put("result", 0)
                        .put("data", new JSONObject().put("csaddr", new JSONArray().put("127.0.0.1:" + tcpPort()))));
                o.put("rtpp_result", new JSONObject().put("result", 0)
                        .put("data", new JSONObject().put("addrs", new JSONArray().put("127.0.0.1:" + tcpPort()))));
                o.put("stun_result", new JSONObject().put("result", 0)
                        .put("data", new JSONObject().put("addrs", new JSONArray().put("127.0.0.1"))));
                return o;
            }
            case "ams/getauthcode": {
                if (!signOk(raw, p.get("appid"))) {
                    return result(2, "签名错误");
                }
                String phone = p.get("phone");
                if (phone == null || phone.length() != 11) {
                    return result(1, "手机号码错误");
                }
                String code = fixedAuthCode != null ? fixedAuthCode : String.format("%04d", (int) (Math.random() * 10000));
                authCodes.put(phone, code);
                return result(0, "");
            }
            case "ams/authcodelogin": {
                if (!signOk(raw, p.get("appid"))) {
                    return result(2, "签名错误");
                }
                String phone = p.get("phone");
                String code = phone == null ? null : authCodes.get(phone);
                if (code == null || !code.equals(p.get("authcode"))) {
                    return result(1, "验证码错误");
                }
                authCodes.remove(phone);
                String ssid = newSsid(phone);
                return result(0, "").put("ssid", ssid);
            }
            case "ams/refreshssid": {
                String phone = sessions.remove(p.get("ssid") == null ? "" : p.get("ssid"));
                if (phone == null) {
                    return result(1, "ssid无效");
                }
                return result(0, "").put("ssid", newSsid(phone));
            }
            case "ams/getAppBaseInfo":
                return signOk(raw, p.get("appid")) ? brandInfo : result(2, "sign error");
            case "ams/getVbContacts":
                return vbContacts;
            case "ams/queryUserProperty": {
                JSONObject prop = userProperties.get(p.get("phone") == null ? "" : p.get("phone"));
                if (prop == null) {
                    return result(1, "no user");
                }
                return result(0, "").put("data", prop);
            }
            case "rms/sdkycb": {
                Map<String, String> cb = new LinkedHashMap<>(p);
                cb.put("calledPhone", new String(rc4(hexToBytes(p.get("called")), CALLED_KEY), UTF8));
                callbacks.add(cb);
                return result(callbackResult, callbackResult == 0 ? "" : "回拨失败");
            }
            case "action_report":
                actionReports.add(p.get("action"));
                return result(0, "");
            default:
                return null;
        }
    }

    private synchronized String newSsid(String phone) {
        String ssid = "S" + (++counter) + "-" + phone;
        sessions.put(ssid, phone);
        return ssid;
    }

    /** The SDK's sign rule; true when no key is known for the app id. */
    private boolean signOk(String raw, String appId) {
        String key = appId == null ? null : appKeys.get(appId);
        if (key == null) {
            return true;
        }
        List<String> values = new ArrayList<>();
        String sign = null;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            if (k.equals("sign")) {
                sign = v;
            } else {
                values.add(v);
            }
        }
        if (raw.contains("sign=") && sign != null) {
            // Values as the client signed them: ApiClient signs the unencoded values, the auth
            // calls the URL text; one URL-decoding of what was sent gives both forms back.
            List<String> decoded = new ArrayList<>();
            for (String v : values) {
                decoded.add(decode(v));
            }
            return sign.equals(signOf(decoded, key)) || sign.equals(signOf(values, key));
        }
        return false;
    }

    /** SHA-1 of the sorted values, each URL-decoded, then the key. */
    public static String signOf(List<String> values, String key) {
        List<String> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (String v : sorted) {
            sb.append(decode(v));
        }
        sb.append(key);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] d = md.digest(sb.toString().getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static JSONObject result(int code, String msg) throws Exception {
        return new JSONObject().put("result", code).put("msg", msg);
    }

    // ---- TCP ----

    private void acceptLoop() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                Conn c = new Conn(s);
                conns.add(c);
                pool.execute(c::run);
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Sends a frame to a logged-in user: header JSON, body text (encrypted if enc=1, gzipped if cpstp=1). */
    public boolean push(String uid, JSONObject head, String body) {
        Conn c = online.get(uid);
        if (c == null) {
            return false;
        }
        byte[] b = body == null ? new byte[0] : body.getBytes(UTF8);
        if (head.optInt("enc") == 1) {
            b = rc4(b, bodyKey);
        }
        if (head.optInt("cpstp") == 1) {
            b = gzip(b);
        }
        return c.send(head, b);
    }

    /** Closes a user's connection from the server side. */
    public void drop(String uid) {
        Conn c = online.remove(uid);
        if (c != null) {
            c.close();
        }
    }

    private class Conn {
        final Socket socket;
        OutputStream out;
        String uid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                while (true) {
                    byte[] four = new byte[4];
                    in.readFully(four);
                    if (four[0] == 0 && four[1] == 0 && four[2] == 0 && four[3] == 0x23) {
                        int len = in.readInt();
                        byte[] payload = new byte[len];
                        in.readFully(payload);
                        versionPackets++;
                        send(new JSONObject().put("sn", 0).put("type", 0).put("op", 5),
                                new JSONObject().put("code", 0).put("data",
                                        new JSONObject().put("sn", 0).put("type", 0).put("op", 1)).toString().getBytes(UTF8));
                    } else if (four[0] == 0 && four[1] == 0 && four[2] == 0 && four[3] == 0) {
                        heartbeats++;
                        write(new byte[4]);
                    } else {
                        int hl = ((four[0] & 0xff) << 8) | (four[1] & 0xff);
                        int bl = ((four[2] & 0xff) << 8) | (four[3] & 0xff);
                        byte[] h = new byte[hl];
                        byte[] b = new byte[bl];
                        in.readFully(h);
                        in.readFully(b);
                        frame(new JSONObject(new String(h, UTF8)), b);
                    }
                }
            } catch (Exception e) {
                // connection ended
            } finally {
                close();
            }
        }

        void frame(JSONObject head, byte[] body) throws Exception {
            if (head.optInt("enc") == 1) {
                body = rc4(body, bodyKey);
            }
            int type = head.optInt("type", -1);
            int op = head.optInt("op", -1);
            if (verbose) {
                System.out.println("callsdk tcp " + head + " " + new String(body, UTF8));
            }
            if (type == 0 && op == 1) {
                JSONObject info;
                try {
                    info = new JSONObject(new String(body, UTF8));
                } catch (Exception e) {
                    info = new JSONObject();
                }
                logins.add(info);
                if (loginCode == 0) {
                    uid = info.optString("uid", "");
                    online.put(uid, this);
                }
                send(new JSONObject().put("sn", head.optInt("sn")).put("type", 0).put("op", 1),
                        new JSONObject().put("code", loginCode).toString().getBytes(UTF8));
            } else if (type == 10) {
                head.put("fuid", uid == null ? "" : uid);
                signals.add(head);
                Conn to = online.get(head.optString("tuid"));
                if (to != null) {
                    to.send(head, body);
                }
            }
        }

        synchronized boolean send(JSONObject head, byte[] body) {
            byte[] h = head.toString().getBytes(UTF8);
            byte[] frame = new byte[4 + h.length + body.length];
            frame[0] = (byte) (h.length >> 8);
            frame[1] = (byte) h.length;
            frame[2] = (byte) (body.length >> 8);
            frame[3] = (byte) body.length;
            System.arraycopy(h, 0, frame, 4, h.length);
            System.arraycopy(body, 0, frame, 4 + h.length, body.length);
            return write(frame);
        }

        synchronized boolean write(byte[] data) {
            try {
                out.write(data);
                out.flush();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        void close() {
            if (uid != null) {
                online.remove(uid, this);
            }
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // closed
            }
        }
    }

    // ---- helpers ----

    public static byte[] rc4(byte[] data, String key) {
        byte[] k = key.getBytes();
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + box[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
        }
        byte[] out = new byte[data.length];
        int i = 0;
        j = 0;
        for (int n = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + box[i]) & 0xff;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
            out[n] = (byte) (data[n] ^ box[(box[i] + box[j]) & 0xff]);
        }
        return out;
    }

    static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(bo);
            gz.write(data);
            gz.close();
            return bo.toByteArray();
        } catch (IOException e) {
            return data;
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                m.put(decode(pair), "");
            } else {
                m.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        return m;
    }

    @SuppressWarnings("deprecation")
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        } else {
            ex.close();
        }
    }

    private static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (Exception e) {
            // never for plain values
        }
    }

    public static void main(String[] args) throws Exception {
        CallSdkServer s = new CallSdkServer();
        s.verbose = true;
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 18090, args.length > 1 ? Integer.parseInt(args[1]) : 18091);
        System.out.println("callsdk stand-in: " + s.baseUrl() + " tcp " + s.tcpPort());
        Thread.currentThread().join();
    }
}
