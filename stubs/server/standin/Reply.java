package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: one answer in the app's envelope,
 * {@code {"isSuccess":true|false, "respCode":"...", "respMsg":"...", ...data fields}}, with the data
 * fields at the top level (the app reads them with getData().optString/optJSONObject) and any
 * response headers (the login answers carry sessionNo, which the app reads as head.sessionNo).
 */
public class Reply {
    public static final String OK = "0000";
    public static final String FAILED = "9999";
    /** Session missing or expired: the app goes back to LoginActivity. */
    public static final String SESSION_EXPIRED = "9066";
    /** App too old: respMsg is {version,address,msg} as JSON text, the app offers the download. */
    public static final String FORCED_UPGRADE = "9029";
    /** Not clocked in today: the app opens SignUpActivity (the attendance screen). */
    public static final String NOT_SIGNED_IN = "9034";

    final Map<String, Object> body = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    int status = 200;
    /** Set for a file answer instead of JSON. */
    byte[] raw;
    String rawType;

    private Reply(boolean success, String code, String message) {
        body.put("isSuccess", success);
        body.put("respCode", code);
        body.put("respMsg", message);
    }

    public static Reply ok() {
        return new Reply(true, OK, "成功");
    }

    public static Reply ok(String message) {
        return new Reply(true, OK, message);
    }

    public static Reply fail(String message) {
        return new Reply(false, FAILED, message);
    }

    public static Reply fail(String code, String message) {
        return new Reply(false, code, message);
    }

    /** A plain HTTP answer carrying bytes (a served file) rather than the JSON envelope. */
    public static Reply file(String contentType, byte[] bytes) {
        Reply r = new Reply(true, OK, "");
        r.raw = bytes;
        r.rawType = contentType;
        return r;
    }

    /** A data field next to the envelope: a String, Number, Boolean, Map, List or null. */
    public Reply put(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public Reply putAll(Map<String, ?> fields) {
        body.putAll(fields);
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Reply status(int code) {
        status = code;
        return this;
    }

    public boolean isSuccess() {
        return Boolean.TRUE.equals(body.get("isSuccess"));
    }

    public Object get(String key) {
        return body.get(key);
    }

    byte[] bytes() {
        return raw != null ? raw : Json.write(body).getBytes(StandardCharsets.UTF_8);
    }

    String contentType() {
        return raw != null ? rawType : "application/json;charset=UTF-8";
    }

    @Override
    public String toString() {
        return raw != null ? rawType + " (" + raw.length + " bytes)" : Json.write(body);
    }

    /** Thrown by a handler to answer at once with this reply (e.g. a missing field). */
    public static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        public Failure(Reply reply) {
            super(String.valueOf(reply.body.get("respMsg")));
            this.reply = reply;
        }
    }
}
