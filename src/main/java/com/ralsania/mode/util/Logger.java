package com.ralsania.mode.util;

import android.util.Log;

import com.ralsania.mode.module.BaseApplication;

/** Debug log of the app, written only while BaseApplication.debugMode is on. */
public class Logger {
    private static final String TAG = "courier";

    public static void d(String message) {
        if (BaseApplication.debugMode) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
