/*
 * Static helpers that send messages to the Android log under one fixed tag, each at its own level.
 * Every one of them drops its message when isTesting is false.
 */
package qpos;

import android.util.Log;

public class TRACE {
    private static String AppName = "POS_SDK";
    private static Boolean isTesting = true;//为false时屏蔽log信息

    public static void a(int i) {
        if(isTesting)
            Log.d(AppName , Integer.toString(i));
    }

    public static void d(String msg) {
        if(isTesting)
            Log.d(AppName , msg);
    }

    /**
     * Logs only the exception's toString, so no stack trace is written.
     */
    public static void e(Exception e) {
        if(isTesting)
            Log.e(AppName , e.toString());
    }

    public static void i(String msg) {
        if(isTesting)
            Log.i(AppName , msg);
    }

    public static void w(String msg) {
        if(isTesting)
            Log.w(AppName , msg);
    }
}
