package com.tencent.tts.config;

import android.util.Log;

/** Stand-in for Tencent Cloud TTS's logger: android.util.Log with the tag given. */
public class TtsLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
