package com.yx.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Query strings of the SDK's HTTP calls and image downloads (avatars, head images).
 */
public class BitmapDownloader {

    /** k1=v1&k2=v2 with the values URL-encoded (UTF-8); null values are left out. */
    public static String buildQuery(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue().toString(), "UTF-8"));
            } catch (Exception ex) {
                sb.append(e.getKey()).append('=');
            }
        }
        return sb.toString();
    }

    /** GETs the image at url and decodes it; null when it can't be had. */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            AppLogger.logError("USDK", "download image failed url=" + url + " e=" + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static Bitmap download(String url) {
        return downloadBitmap(url);
    }
}
