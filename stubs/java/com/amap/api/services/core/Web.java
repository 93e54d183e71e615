package com.amap.api.services.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the AMap search SDK (com.amap.api:search, which asks AMap's web service, not
 * reachable here): the transport of the geocode, POI and route searches. A search is a form POST
 * to the map service named by the app's string resource {@code amap_api_url} (a setting of the
 * run; the platform stand-in serves it, see standin.MapApi); the answer comes back on the main
 * looper with AMap's codes: 1000 found, 1804 no service reachable.
 */
public final class Web {
    public static final int OK = 1000;
    public static final int NO_SERVICE = 1804;

    public interface Answer {
        void done(JSONObject json, int code);
    }

    private Web() {
    }

    public static void post(Context context, final String path, final Answer answer, final Object... form) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                JSONObject json = null;
                int code = NO_SERVICE;
                try {
                    int id = app.getResources().getIdentifier("amap_api_url", "string", app.getPackageName());
                    if (id != 0) {
                        json = call(app.getString(id) + path, form);
                        code = OK;
                    }
                } catch (Exception e) {
                    json = null;
                }
                final JSONObject j = json;
                final int c = code;
                main.post(new Runnable() {
                    public void run() {
                        answer.done(j, c);
                    }
                });
            }
        }, "amap-search").start();
    }

    private static JSONObject call(String url, Object[] form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            if (form[i + 1] == null) continue;
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(String.valueOf(form[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        in.close();
        if (c.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + c.getResponseCode());
        return new JSONObject(buf.toString("UTF-8"));
    }

    /** "lng,lat" → point. */
    public static LatLonPoint point(String location) {
        if (location == null || location.indexOf(',') < 0) return null;
        String[] p = location.split(",");
        return new LatLonPoint(Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim()));
    }

    public static String location(LatLonPoint p) {
        return p == null ? null : p.getLongitude() + "," + p.getLatitude();
    }

    public static JSONArray array(JSONObject json, String key) {
        JSONArray a = json == null ? null : json.optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }
}
