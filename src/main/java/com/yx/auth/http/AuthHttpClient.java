/*
 * Builds signed GET URLs for the verification-code and SSID-refresh endpoints and fetches each
 * JSON reply synchronously on the calling thread. Every request method follows the same order:
 * append its own parameters, then call appendCommonParams, then sign the whole URL string with
 * RequestHelper.signParams and append the result as sign. Each method then opens an
 * HttpURLConnection with 10-second timeouts and parses the body returned by readStream into a
 * JSONObject. Each returns null on a non-200 status or on any exception. Only fetchVerifyCode
 * routes through the system proxy.
 */
package com.yx.auth.http;

import android.content.Context;
import android.net.Proxy;

import com.yx.j.request.RequestHelper;
import com.yx.core2.SdkConfig;
import com.yx.e.h.api.ApiClient;
import com.yx.util.AppLogger;
import com.yx.util.DeviceUtil;
import com.yx.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 平台ac请求过程
 */
public class AuthHttpClient {

    /**
     * 读取stream到string
     */
    public static synchronized String readStream(InputStream inputStream) {
        // Reads in 1024-byte chunks until read returns -1, then decodes the bytes with the
        // platform default charset. The input stream is closed here only on success, and null is
        // returned on any exception; because the method is synchronized, concurrent calls are
        // serialised on the class lock.
        byte[] bytes = new byte[1024];
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                arrayOutputStream.write(bytes, 0, len);
            }
            arrayOutputStream.flush();
            arrayOutputStream.close();
            inputStream.close();
            return arrayOutputStream.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 每次请求都应该携带的几个参数
     */
    public static StringBuilder appendCommonParams(StringBuilder urlBuilder) {
        // If encoding fails, osVersion stays empty and osv is still appended, just with no value.
        String osVersion = "";
        try {
            osVersion = URLEncoder.encode(android.os.Build.VERSION.RELEASE, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String sn = DeviceUtil.generateNonce();
        // Each parameter starts with "&", so the builder must already hold "?" and at least one
        // parameter, e.g. "...?accountid=7&appid=9" becomes
        // "...&appid=9&sn=<nonce>&pv=1&osv=<release>&appv=0&apiv=1".
        urlBuilder.append("&sn=").append(sn);
        urlBuilder.append("&pv=").append("1");
        urlBuilder.append("&osv=").append(osVersion);
        urlBuilder.append("&appv=").append("0");
        urlBuilder.append("&apiv=").append("1");
        return urlBuilder;
    }

    /**
     * http获取验证码请求
     */
    public static JSONObject fetchVerifyCode(Context ctx, String serverUrl, String appKey, String accountId, String appId, String phone) {

        // serverUrl is the base address; the code-request path and "?" are appended to it here.
        serverUrl += ApiClient.authCodePath + "?";
        final StringBuilder sbURL = new StringBuilder();
        sbURL.append(serverUrl);
        // accountId and appId go in without URL encoding, while phone uses the single-argument
        // URLEncoder.encode (platform default charset); a null phone throws here, outside the try
        // block.
        sbURL.append("accountid=").append(accountId);
        sbURL.append("&appid=").append(appId);
        sbURL.append("&phone=").append(URLEncoder.encode(phone));
        appendCommonParams(sbURL);
        // The signature covers the entire URL string built so far, including the base address and
        // common parameters, so any parameter appended after this line is unsigned.
        String signParam = RequestHelper.signParams(sbURL.toString(), appKey);
        sbURL.append("&sign=").append(signParam);
        serverUrl = sbURL.toString();

        InputStream is = null;
        JSONObject result = null;
        AppLogger.logVerbose(SdkConfig.usdkTag, "请求获取验证码:" + serverUrl);
        try {
            // Spaces are removed only at this point, after the signature was computed over the
            // unstripped string.
            URL url = new URL(serverUrl.replaceAll(" ", ""));
            HttpURLConnection conn;
            // The device-wide proxy host from android.net.Proxy is checked here; the
            // java.net.Proxy built from it is what actually gets passed to openConnection.
            String proxyHost = Proxy.getDefaultHost();
            // 连接Wi-Fi且设置了系统代理时经代理打开连接，下面的配置作用于实际发出的请求
            if (NetworkUtil.isWifiConnected(ctx) && proxyHost != null) {
                java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Proxy.getDefaultPort()));
                conn = (HttpURLConnection) url.openConnection(proxy);
            } else
                conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoInput(true);
            // Both connecting and reading time out after 10000 ms (10 s); a timeout throws, is
            // caught below and leaves result null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("Connection", "close");
            // The SecurityFlag header value is fetched from DeviceUtil.generateRandomCode for each
            // request.
            conn.setRequestProperty("SecurityFlag",
                    DeviceUtil.generateRandomCode());// 添加一组请求参数，请求属性
            conn.connect();

            int code = conn.getResponseCode();
            AppLogger.logVerbose(SdkConfig.usdkTag, "请求获取验证码返回结果码:" + code);
            // Any status other than 200, including other 2xx codes, returns null without reading
            // the body.
            if (code != 200)
                return result;

            is = conn.getInputStream();
            String text = readStream(is);
            // If readStream returned null or the body is not a JSON object, this throws, the
            // exception is caught, and result stays null.
            result = new JSONObject(text);
            AppLogger.logVerbose(SdkConfig.usdkTag, "请求获取验证码返回结果:" + result.toString());
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing again covers the paths where readStream failed before closing the stream
            // itself.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null covers network errors, non-200 statuses and unparsable bodies alike; callers cannot
        // distinguish them.
        return result;
    }

    /**
     * http提交验证码请求
     */
    public static JSONObject submitVerifyCode(Context ctx, String serverUrl, String appKey, String accountId, String appId, String phone, String verifyCode) {

        // Follows the same flow as fetchVerifyCode against authCodeLoginPath, with phone and
        // authcode URL-encoded; this method always connects directly and ignores any system proxy.
        serverUrl += ApiClient.authCodeLoginPath + "?";
        final StringBuilder sbURL = new StringBuilder();
        sbURL.append(serverUrl);
        sbURL.append("accountid=").append(accountId);
        sbURL.append("&phone=").append(URLEncoder.encode(phone));
        sbURL.append("&authcode=").append(URLEncoder.encode(verifyCode));
        sbURL.append("&appid=").append(appId);
        appendCommonParams(sbURL);
        String signParam = RequestHelper.signParams(sbURL.toString(), appKey);
        sbURL.append("&sign=").append(signParam);
        serverUrl = sbURL.toString();

        InputStream is = null;
        JSONObject result = null;
        try {

            URL url = new URL(serverUrl.replaceAll(" ", ""));
            AppLogger.logVerbose(SdkConfig.usdkTag, "请求验证验证码:" + serverUrl);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("SecurityFlag",
                    DeviceUtil.generateRandomCode());// 添加一组请求参数，请求属性
            // 建立连接，在这之前，上面的方法就是在配置HTTP请求信息(打开HTTP请求)
            conn.connect();

            int code = conn.getResponseCode();
            AppLogger.logVerbose(SdkConfig.usdkTag, "请求验证验证码请求http结果码:" + code);
            // Returns null for any non-200 status.
            if (code != 200)
                return result;

            is = conn.getInputStream();
            String text = readStream(is);
            result = new JSONObject(text);

            AppLogger.logVerbose(SdkConfig.usdkTag, "请求验证验证码请求结果:" + result.toString());
        } catch (final Exception ex) {
            ex.printStackTrace();

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Unlike the two methods above, serverUrl is used as the full endpoint with no path appended;
     * ssid is URL-encoded, and the connection is always direct.
     */
    public static JSONObject refreshSsid(Context ctx, String serverUrl, String accountId, String appId, String ssid, String appKey) {
        StringBuilder sbURL = new StringBuilder();
        sbURL.append(serverUrl).append("?");
        sbURL.append("accountid=").append(accountId);
        sbURL.append("&appid=").append(appId);
        sbURL.append("&ssid=").append(URLEncoder.encode(ssid));
        appendCommonParams(sbURL);
        AppLogger.logError(SdkConfig.usdkTag, "不签名url" + sbURL.toString());
        String signParam = RequestHelper.signParams(sbURL.toString(), appKey);
        sbURL.append("&sign=").append(signParam);
        serverUrl = sbURL.toString();
        AppLogger.logError(SdkConfig.usdkTag, "请求换取新的SSID" + serverUrl);
        InputStream is = null;
        JSONObject result = null;
        try {
            URL url = new URL(serverUrl.replaceAll(" ", ""));
            AppLogger.logVerbose(SdkConfig.usdkTag, "ac 过期，请求换取新ssid:" + serverUrl);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("SecurityFlag",
                    DeviceUtil.generateRandomCode());// 添加一组请求参数，请求属性
            // 建立连接，在这之前，上面的方法就是在配置HTTP请求信息(打开HTTP请求)
            conn.connect();
            int code = conn.getResponseCode();
            AppLogger.logVerbose(SdkConfig.usdkTag, "ac 过期，请求换取新ssid:http结果码:" + code);
            // Returns null for any non-200 status, as the other request methods do.
            if (code != 200)
                return result;
            is = conn.getInputStream();
            String text = readStream(is);
            result = new JSONObject(text);
            AppLogger.logVerbose(SdkConfig.usdkTag, "ac 过期，请求换取新ssid:请求结果:" + result.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
