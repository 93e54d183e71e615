/*
 * Builds signatures for query strings and runs the account requests that go through
 * AuthHttpClient. signParams reduces a query string to its sorted, URL-decoded values plus a
 * secret and returns their SHA-1 digest. The two async methods each start a thread that calls
 * AuthHttpClient against ApiClient.baseUrl, then pass the reply's JSON text, or "1" when there is
 * none, to the callback on that thread. swapSsid runs synchronously and, when it succeeds, stores
 * the new ssid in the UserSession singleton.
 */
package com.yx.j.request;

import android.content.Context;
import android.text.TextUtils;

import com.yx.auth.MessageCallback;
import com.yx.auth.StringCallback;
import com.yx.auth.http.AuthHttpClient;
import com.yx.core2.SdkConfig;
import com.yx.e.h.api.ApiClient;
import com.yx.core3.UserSession;
import com.yx.util.AppLogger;
import com.yx.util.HashUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    /**
     * Only parameter values take part, because keys are dropped, so "a=2&b=1" and "x=2&y=1" sign
     * alike. Example with secret "k": values ["2","1"] sort to ["1","2"], giving the SHA-1 of
     * "12k". A null paramStr throws NullPointerException at the first line.
     */
    public static String signParams(String paramStr, String secret) {
        // Everything up to and including the first "?" is removed, so a full URL and its bare
        // query string give the same signature.
        if (paramStr.contains("?")) {
            paramStr = paramStr.substring(paramStr.indexOf("?") + 1);
        }

        String[] paramArray = paramStr.split("&");
        if (paramArray != null) {
            List<String> sortedParams = new ArrayList<>();

            //获取参数值的集合
            for (String param : paramArray) {
                String value = "";
                // A pair with no "=" contributes an empty value. Only the first "=" splits, so
                // "a=b=c" yields "b=c".
                int index = param.indexOf("=");
                if (index >= 0) {
                    value = param.substring(index + 1);
                }

                sortedParams.add(value);
            }

            //排序参数值
            Collections.sort(sortedParams, new Comparator<Object>() {
                public int compare(Object first, Object second) {
                    String value1 = (String) first;
                    String value2 = (String) second;
                    return value1.compareTo(value2);
                }
            });

            //参数值和密钥组合字符串
            StringBuffer dataBuf = new StringBuffer();
            for (int i = 0; i < sortedParams.size(); i++) {
                // The one-argument URLDecoder.decode uses the platform default charset and turns
                // "+" into a space. It throws IllegalArgumentException on a malformed "%" escape.
                dataBuf.append(URLDecoder.decode(sortedParams.get(i)));
            }
            dataBuf.append(secret);

            return HashUtil.sha1(dataBuf.toString());
        }
        return "";
    }

    /**
     * The callback runs on the new worker thread, not the caller's, so any UI work inside it must
     * be posted back to the main thread.
     */
    public static void requestAsync(final Context context, final String appId, final String userId, final String imei, final String phoneNum, final MessageCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = ApiClient.baseUrl;
                JSONObject tempObj = AuthHttpClient.fetchVerifyCode(context, url, appId, userId, imei, phoneNum);
                if (tempObj == null) {
                    callback.onResult("1");
                } else {
                    callback.onResult(tempObj.toString());
                }
            }
        }).start();

    }

    /**
     * Both outcomes reach onError: "1" when submitVerifyCode returns null, otherwise the reply's
     * JSON text. Callers tell the two apart by the string, and the callback runs on the worker
     * thread.
     */
    public static void requestAsyncWithExtra(final Context context, final String appId, final String userId, final String imei, final String phoneNum, final String verifyCode, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = ApiClient.baseUrl;
                JSONObject tempObj = AuthHttpClient.submitVerifyCode(context, url, appId, userId, imei, phoneNum, verifyCode);
                if (tempObj == null) {
                    callback.onError("1");
                } else {
                    callback.onError(tempObj.toString());
                }
            }
        }).start();

    }

    /**
     * Runs the refresh request on the caller's thread. Returns true only when the reply's "result"
     * is 0 and its "ssid" is non-empty, and the ssid is saved to UserSession before that. A
     * missing key throws JSONException, which is caught and leaves the result false.
     */
    public static boolean swapSsid(Context mContext, String oldSsid, String username, String appid, String imei) {
        boolean result = false;
        String url = ApiClient.baseUrl + ApiClient.refreshSsidPath;
        JSONObject rstObj = AuthHttpClient.refreshSsid(mContext, url, username, appid, imei, oldSsid);
        if (rstObj == null) {
            AppLogger.logError(SdkConfig.usdkTag, "换取新ssid 返回结果为空");
            return false;
        } else {
            try {
                int reason = rstObj.getInt("result");

                if (reason == 0) {

                    String new_ssid = rstObj.getString("ssid");
                    AppLogger.logError("换取新ssid成功", "ssid received");

                    if (!TextUtils.isEmpty(new_ssid)) {
                        UserSession.getInstance().setSsid(mContext, new_ssid);
                        result = true;
                    } else {
                        result = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
