package standin;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: one request as the app sent it. The form fields
 * (application/x-www-form-urlencoded or multipart/form-data, repeated keys kept in order), the
 * uploaded files with their bytes, the headers, and the session its sessionNo header names.
 */
public class Call {
    /** The endpoint path, without the "/sm" prefix of sm_server_url. */
    public final String path;
    /** True when the app sent it to sm_server_url (path began with "/sm"). */
    public final boolean sm;
    public final String method;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, List<Store.Upload>> files = new LinkedHashMap<>();
    public final String sessionNo;
    /** The live session named by sessionNo, or null. */
    public Store.Session session;
    /** The raw request body (an upload sent by PUT keeps its bytes here). */
    public final byte[] body;

    Call(String method, String fullPath, Map<String, String> headers, String query, byte[] body) {
        this.method = method;
        this.body = body;
        this.sm = fullPath.equals(CourierServer.SM_PREFIX) || fullPath.startsWith(CourierServer.SM_PREFIX + "/");
        this.path = sm ? fullPath.substring(CourierServer.SM_PREFIX.length()) : fullPath;
        this.headers = headers;
        String s = headers.get("sessionno");
        this.sessionNo = s == null || s.isEmpty() ? null : s;
        if (query != null) parseForm(query, StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "");
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            parseMultipart(body, attribute(type, "boundary"));
        } else if (body.length > 0 && !method.equals("PUT")) { // a PUT body is a file
            parseForm(new String(body, StandardCharsets.ISO_8859_1), charset(type));
        }
    }

    // ---- reading the fields ----

    /** The first value of a field, or null. */
    public String param(String name) {
        List<String> l = params.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    /** All values of a field (for repeated keys such as orderNo[]), maybe empty. */
    public List<String> params(String name) {
        List<String> l = params.get(name);
        return l == null ? Collections.<String>emptyList() : l;
    }

    /** The value of a field the endpoint cannot do without; missing or blank fails the request. */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new Reply.Failure(Reply.fail("缺少参数 " + name));
        return v.trim();
    }

    /** The first file sent under this part name, or null. */
    public Store.Upload file(String name) {
        List<Store.Upload> l = files.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public Store.User user() {
        return session == null ? null : session.user;
    }

    @Override
    public String toString() {
        return method + " " + (sm ? CourierServer.SM_PREFIX : "") + path + " " + params
                + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    // ---- parsing ----

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String text, Charset cs) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k, cs), decode(v, cs));
        }
    }

    private static String decode(String s, Charset cs) {
        // s holds raw bytes as ISO-8859-1 chars; percent-decoding then gives bytes in cs.
        String asBytes = URLDecoder.decode(s, StandardCharsets.ISO_8859_1);
        return new String(asBytes.getBytes(StandardCharsets.ISO_8859_1), cs);
    }

    private static Charset charset(String contentType) {
        String cs = attribute(contentType, "charset");
        try {
            return cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs);
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    /** The value of attribute name in a header such as {@code multipart/form-data; boundary=xyz}. */
    static String attribute(String header, String name) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int contentStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            contentStart = headerEnd + 2;
            if (headerEnd < 0 || headerEnd > end) return;
        }
        String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String disposition = null;
        String type = null;
        for (String line : head.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String k = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String v = line.substring(colon + 1).trim();
            if (k.equals("content-disposition")) disposition = v;
            if (k.equals("content-type")) type = v;
        }
        String name = attribute(disposition, "name");
        if (name == null) return;
        String fileName = attribute(disposition, "filename");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(body, contentStart, Math.max(0, end - contentStart));
        byte[] bytes = out.toByteArray();
        if (fileName != null) {
            files.computeIfAbsent(name, k -> new ArrayList<>())
                    .add(new Store.Upload(fileName, type == null ? "application/octet-stream" : type, bytes));
        } else {
            add(name, new String(bytes, charset(type)));
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
