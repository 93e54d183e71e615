package com.yx.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yx.activity.USDKCallbackActivity;
import com.yx.activity.USDKLoginActivity;
import com.yx.activity.USDKOutCallActivity;
import com.yx.call.CallManager;
import com.yx.call.CallMode;
import com.yx.core3.ServiceStarter;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;

/**
 * The host app's way into the calling SDK (the network phone screen): init with the app key and id,
 * the SMS-code login screen, a VoIP call and a callback call.
 */
public class NetPhone {
    private static final String DEFAULT_BASE = "http://sdk.service.example/";
    private static Context initializedFor;

    /**
     * CoreInit.init once per application with the app's settings (string resources yx_app_key,
     * yx_app_id); the SDK's HTTP base is yx_sdk_server_url unless a run has set one. Starts the
     * connection service (the call server link) whenever a login is stored.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (DEFAULT_BASE.equals(ApiClient.baseUrl)) {
            String url = string(app, "yx_sdk_server_url");
            if (!TextUtils.isEmpty(url)) {
                ApiClient.setBaseUrl(url);
            }
        }
        if (initializedFor != app) {
            initializedFor = app;
            CoreInit.init(app, string(app, "yx_app_key"), string(app, "yx_app_id"));
        }
        if (isLoggedIn(app)) {
            ServiceStarter.startConnectService(app);
        }
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(UserSession.getInstance().getSsidFromPrefs(context))
                && UserSession.getInstance().hasCallerPhone(context);
    }

    public static String callerPhone(Context context) {
        return UserSession.getInstance().getCallerPhoneFromPrefs(context);
    }

    /** The SMS-code login screen, the phone field filled with phone. */
    public static Intent loginIntent(Context context, String phone) {
        Intent intent = new Intent(context, USDKLoginActivity.class);
        intent.putExtra("USDK_ACT_LOGIN_THIRD_KEY_KEY", UserSession.getInstance().getAppKey(context));
        intent.putExtra("USDK_ACT_LOGIN_THIRD_NAME_KEY", phone);
        intent.putExtra("USDK_ACT_LOGIN_THIRD_NAME_APPID", UserSession.getInstance().getAppId(context));
        intent.putExtra("USDK_ACT_LOGIN_CALLED_PHONE_KEY", phone);
        return intent;
    }

    /** A VoIP call to phone: the call screen, and the dial (parked until the call server link is up). */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(context, USDKOutCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("USDK_OUT_CALL_PHONE_NO_KEY", phone);
        intent.putExtra("USDK_OUT_CALL_BUNDLE_KEY", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        String caller = callerPhone(context);
        CallManager.getInstance().dial(context, CallMode.MODE_DIRECT, caller, UserSession.getInstance().getUidFromPrefs(context), phone, phone);
    }

    /** A callback call: the platform rings this phone, then phone. */
    public static Intent callbackIntent(Context context, String phone) {
        Intent intent = new Intent(context, USDKCallbackActivity.class);
        intent.putExtra("called", phone);
        intent.putExtra("mt", 0L);
        intent.putExtra("tapeflag", false);
        return intent;
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
