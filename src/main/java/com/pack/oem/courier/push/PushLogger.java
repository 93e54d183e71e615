/*
 * Thin wrappers that send push logs to Android's Log at info and error level.
 */
package com.pack.oem.courier.push;

import android.util.Log;

public class PushLogger {

    public static void info(String tag, String info) {
        Log.i(tag, info);
    }

    public static void error(String tag, String error) {
        Log.e(tag, error);

    }
}
