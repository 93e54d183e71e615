package com.pack.oem.courier.push;

import android.content.Context;

import com.ralsania.mode.util.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * Keeps the outcome of the JPush tag, alias and mobile-number operations: the last result of each
 * kind, and whether the push connection is up.
 */
public class TagAliasOperatorHelper {
    private static TagAliasOperatorHelper instance;

    public JPushMessage lastAlias, lastTags, lastCheckTag, lastMobileNumber;
    public boolean connected;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        lastAlias = message;
        log("alias", message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        lastTags = message;
        log("tags", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        lastCheckTag = message;
        log("check tag", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        lastMobileNumber = message;
        log("mobile number", message);
    }

    /** The push connection came up again. */
    public void onConnected(Context context) {
        connected = true;
        Logger.d("[TagAliasOperatorHelper] connected");
    }

    private void log(String what, JPushMessage message) {
        Logger.d("[TagAliasOperatorHelper] " + what + (message.getErrorCode() == 0 ? " ok: " : " failed: ") + message);
    }
}
