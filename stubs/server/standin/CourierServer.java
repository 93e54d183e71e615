package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the courier platform's HTTP API: the server. Listens on 127.0.0.1, reads the app's
 * POSTs (form or multipart fields, the sessionNo header), looks the path up in a map path →
 * endpoint, and answers in the app's JSON envelope from what the {@link Store} holds. GET serves
 * the files put in the store (logos, uploads).
 *
 * <p>The app's bases: {@code server_url = http://127.0.0.1:PORT} and
 * {@code sm_server_url = http://127.0.0.1:PORT/sm}. Both reach the same endpoints; a call records
 * which base it came through ({@link Call#sm}).
 *
 * <p>Endpoints are added one method each: {@code server.open(path, handler)} for those used before
 * login, {@code server.guarded(path, handler)} for those that need a live session (without one
 * they answer 9066). See {@link LoginApi}.
 */
public class CourierServer {

    /** Path prefix of sm_server_url on this server. */
    public static final String SM_PREFIX = "/sm";

    /** One endpoint: reads the call, answers a reply. */
    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final Endpoint endpoint;
        final boolean needsSession;

        Route(Endpoint endpoint, boolean needsSession) {
            this.endpoint = endpoint;
            this.needsSession = needsSession;
        }
    }

    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer http;
    /** Listeners on further ports of 127.0.0.1 (alsoListen). */
    private final List<HttpServer> more = new java.util.ArrayList<>();
    private ExecutorService executor;
    /** Print each call and answer to System.out. */
    public boolean verbose;

    public CourierServer() {
        this(new Store());
    }

    public CourierServer(Store store) {
        this.store = store;
        new LoginApi(this, store);
        new WaybillApi(this, store);
        new MsgApi(this, store);
        new MeApi(this, store);
        new StationApi(this, store);
        new PayApi(this, store);
        new HomeApi(this, store);
        new ScanApi(this, store);
        new MapApi(this, store);
    }

    public Store getStore() {
        return store;
    }

    /** Adds an endpoint that answers without a session (activation, login, SMS code...). */
    public synchronized void open(String path, Endpoint endpoint) {
        routes.put(path, new Route(endpoint, false));
    }

    /** Whether an endpoint is already in the map. */
    public synchronized boolean has(String path) {
        return routes.containsKey(path);
    }

    /** Adds an endpoint that answers 9066 unless the sessionNo header names a live session. */
    public synchronized void guarded(String path, Endpoint endpoint) {
        routes.put(path, new Route(endpoint, true));
    }

    /** Starts listening on 127.0.0.1; port 0 takes any free port (see {@link #getPort()}). */
    public synchronized CourierServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "courier-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    /**
     * Answers on this port of 127.0.0.1 too, as on the main one: for a service the app calls at a
     * fixed host of its own (FeedBackActivity's feedback host, port 80), which stubs/server/hosts
     * maps to this machine. Call after start(); stop() ends it.
     */
    public synchronized CourierServer alsoListen(int port) throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        h.setExecutor(executor);
        h.createContext("/", this::exchange);
        h.start();
        more.add(h);
        return this;
    }

    public synchronized int getPort() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    /** The value for the app's server_url. */
    public String serverUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The value for the app's sm_server_url. */
    public String smServerUrl() {
        return serverUrl() + SM_PREFIX;
    }

    public synchronized void stop() {
        for (HttpServer h : more) h.stop(0);
        more.clear();
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    // ---- one request ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
            Call call = new Call(ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath(),
                    headers, ex.getRequestURI().getRawQuery(), readAll(ex.getRequestBody()));
            Reply reply;
            // The call is recorded and answered under the store's lock, so whoever waits for the
            // call finds what it did, and whoever waits for what it did finds the call.
            synchronized (store) {
                reply = answer(call);
            }
            if (verbose) System.out.println("[courier-standin] " + call + "\n    -> " + reply.status + " " + reply);
            send(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, Reply.fail("服务器错误: " + e).status(500));
        } finally {
            ex.close();
        }
    }

    /** The answer to one call. */
    Reply answer(Call call) {
        if (call.method.equals("GET") || call.method.equals("HEAD")) {
            Store.Upload f = store.file(call.path);
            if (f == null) return Reply.fail("文件不存在: " + call.path).status(404);
            return Reply.file(f.contentType, f.bytes);
        }
        store.log(call);
        if (call.method.equals("PUT")) {
            // A file stored by PUT (the photo storage stand-in, see MsgApi), then served by GET.
            store.putFile(call.path, call.headers.getOrDefault("content-type", "application/octet-stream"), call.body);
            return Reply.ok().header("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(call.body)) + "\"");
        }
        Route route;
        synchronized (this) {
            route = routes.get(call.path);
        }
        if (route == null) return Reply.fail("接口不存在: " + call.path).status(404);
        if (!call.method.equals("POST")) return Reply.fail("请使用POST").status(405);
        String upgrade = store.upgradeFor(call.param("appVersion"));
        if (upgrade != null) return Reply.fail(Reply.FORCED_UPGRADE, upgrade);
        call.session = store.session(call.sessionNo);
        if (route.needsSession && call.session == null) {
            return Reply.fail(Reply.SESSION_EXPIRED, "登录已失效，请重新登录");
        }
        // The app sends the position its location service keeps with its lists: a "location" record
        // of the courier (ScanApi's /stowage/realTimeLocation answers them).
        String lat = call.param("latitude", ""), lng = call.param("longitude", "");
        if (call.session != null && !lat.isEmpty() && !lng.isEmpty()) {
            store.addRecord("location", call.user().phone, Json.obj("latitude", lat, "longitude", lng, "createTime",
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        }
        try {
            return route.endpoint.handle(call);
        } catch (Reply.Failure f) {
            return f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail("服务器错误: " + e).status(500);
        }
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] bytes = reply.bytes();
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", reply.contentType());
        for (Map.Entry<String, String> e : reply.headers.entrySet()) h.set(e.getKey(), e.getValue());
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(reply.status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- start from the command line ----

    /**
     * {@code java standin.CourierServer PORT [tenant=CODE:UID[:NAME[:PHONE]]] [courier=PHONE:PASSWORD:NAME]
     * [manager=PHONE:PASSWORD:NAME] [station=NUMBER:NAME] [carrier=ID:NAME] [goods=NAME]
     * [discount=MIN:MAX:PERCENT]...} — starts on 127.0.0.1:PORT (0 = any free port), puts in the
     * given data, prints each call, and runs until killed.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        CourierServer server = new CourierServer();
        Store store = server.getStore();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("expected kind=fields: " + args[i]);
            String kind = args[i].substring(0, eq);
            String[] f = args[i].substring(eq + 1).split(":", -1);
            switch (kind) {
                case "tenant":
                    Store.Tenant t = store.addTenant(f[0], f[1]);
                    if (f.length > 2) t.name = f[2];
                    if (f.length > 3) t.contact = f[3];
                    break;
                case "courier":
                    store.addCourier(f[0], f[1], f.length > 2 ? f[2] : f[0]);
                    break;
                case "manager":
                    store.addManager(f[0], f[1], f.length > 2 ? f[2] : f[0]);
                    break;
                case "station":
                    store.addStation(f[0], f.length > 1 ? f[1] : f[0]);
                    break;
                case "carrier":
                    store.carriers.add(Json.obj("id", f[0], "cpn_name", f[1]));
                    break;
                case "goods":
                    store.itemTypes.add(f[0]);
                    break;
                case "discount":
                    store.discounts.add(Json.obj("id", String.valueOf(store.discounts.size() + 1), "min_val", f[0],
                            "max_val", f[1], "discount", f[2]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown kind: " + kind);
            }
        }
        server.verbose = true;
        server.start(port);
        System.out.println("courier stand-in on " + server.serverUrl()
                + " (server_url), " + server.smServerUrl() + " (sm_server_url)");
        Thread.currentThread().join();
    }
}
