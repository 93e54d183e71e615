/*
 * Starts the SDK with the host app's context and credentials. The setup steps run in a fixed
 * order: session context, stored mode state, crash handler, then events for the login, in-call and
 * out-call activity names. Next the app key and app id are stored, and last the brand info is
 * synced and brand recording starts.
 */
package com.yx.core;

import android.content.Context;
import android.text.TextUtils;

import com.yx.activity.USDKInCallActivity;
import com.yx.activity.USDKLoginActivity;
import com.yx.activity.USDKOutCallActivity;
import com.yx.call.CallMode;
import com.yx.dispatch.CallEventDispatcher;
import com.yx.core2.ModeController;
import com.yx.core2.SdkConfig;
import com.yx.core.brand.BrandInfoManager;
import com.yx.core.brand.BrandRecordManager;
import com.yx.core3.CrashHandler;
import com.yx.core3.UserSession;

/**
 * 初始化
 */
public class CoreInit {

    private static final String logTag = SdkConfig.usdkTag;

    /**
     * Public, mutable codes, seeded from UserSession and CallMode constants when the class loads.
     */
    public static int loginSuccessCode = UserSession.MODE_DEFAULT;
    public static int loginFailCode = UserSession.MODE_CUSTOM;
    public static int networkErrorCode = CallMode.MODE_CHECK;
    public static int tokenErrorCode = CallMode.MODE_DIRECT;
    public static int timeoutCode = CallMode.MODE_THREAD;

    /**
     * 初始化
     *
     * @param context
     * @param appKey
     * @param appId
     */
    public static void init(Context context, String appKey, String appId) {
        // Only a null context is rejected. Null or empty appKey and appId values are passed on to
        // storage unchanged.
        if (context == null) {
            throw new IllegalArgumentException("context can't not null");
        }

        if (!TextUtils.isEmpty(appId)) {
            TextUtils.isEmpty(appKey);
        }

        // 初始化
        UserSession.getInstance().setContext(context);

        ModeController.applyStoredState();

        CrashHandler.getInstance().init(context);

        // Each dispatcher event is keyed by an activity's class name, and the in-call and out-call
        // events carry null data.
        CallEventDispatcher.getInstance().sendEvent(USDKLoginActivity.class.getName());
        CallEventDispatcher.getInstance().sendEventWithData(USDKInCallActivity.class.getName(), null);
        CallEventDispatcher.getInstance().postEvent(USDKOutCallActivity.class.getName(), null);

        // 存储appkey appid
        UserSession.getInstance().setAppKey(context, appKey);
        UserSession.getInstance().setAppId(context, appId);

        // 品牌
        BrandInfoManager.syncBrandInfo(context);
        BrandRecordManager.start(context);
    }
}
