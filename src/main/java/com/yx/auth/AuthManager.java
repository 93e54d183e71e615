/*
 * Gates authentication requests before handing them to RequestHelper. The single shared instance
 * comes from getInstance. The two async request methods check connectivity and required arguments,
 * and on any failed check they report "1" through the caller's callback without sending a request.
 * verifyAccount delegates straight away with no checks.
 */
package com.yx.auth;

import android.content.Context;
import android.text.TextUtils;

import com.yx.j.request.RequestHelper;
import com.yx.util.NetworkUtil;

public class AuthManager {
    // 单例
    private static class Holder {
        /**
         * The holder class is initialised only when getInstance first reads it, so the JVM's
         * class-initialisation lock creates the instance exactly once without explicit
         * synchronisation.
         */
        private static final AuthManager INSTANCE = new AuthManager();
    }

    public static AuthManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param ctx       上下文
     * @param serverUrl 验证地址
     * @param key       密钥
     * @param accountId 用户平台  ID
     * @param appId     应用平台  ID
     * @param callback  验证结果
     */
    public void requestAsync(Context ctx, final String serverUrl, String key, String accountId, String appId, final MessageCallback callback) {
        if (!NetworkUtil.isNetworkConnected(ctx)) {
            callback.onResult("1");
            return;
        }
        // accountId is not checked, so an empty account ID still reaches RequestHelper.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(appId)) {
            callback.onResult("1");
            return;
        }
        RequestHelper.requestAsync(ctx, serverUrl, key, accountId, appId, callback);
    }

    /**
     * Performs the same checks as requestAsync, but failures go to StringCallback.onError instead
     * of onResult, and extra is passed on unchecked.
     */
    public void requestAsyncWithExtra(Context ctx, String serverUrl, String key, String accountId, String appId, String extra, StringCallback callback) {
        if (!NetworkUtil.isNetworkConnected(ctx)) {
            callback.onError("1");
            return;
        }
        if (TextUtils.isEmpty(key)) {
            callback.onError("1");
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            callback.onError("1");
            return;
        }
        RequestHelper.requestAsyncWithExtra(ctx, serverUrl, key, accountId, appId, extra, callback);
    }

    /**
     * Runs synchronously on the caller's thread with no connectivity or empty-argument checks; the
     * boolean comes directly from RequestHelper.swapSsid.
     */
    public boolean verifyAccount(Context ctx, String serverUrl, String accountId, String appId, String ssid) {
        return RequestHelper.swapSsid(ctx, serverUrl, accountId, appId, ssid);
    }
}
