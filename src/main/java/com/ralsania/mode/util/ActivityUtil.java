package com.ralsania.mode.util;

import android.app.Activity;
import android.os.Build;

public class ActivityUtil {

    public interface FlowCallback {
        void onFinish();
    }

    /**
     * Runs callback on the activity's UI thread, from any thread. Nothing runs when the activity is
     * null, finishing or destroyed, either now or by the time the UI thread gets to it.
     */
    public static void runOnActivity(final Activity activity, final FlowCallback callback) {
        if (callback == null || !isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAlive(activity)) {
                    callback.onFinish();
                }
            }
        });
    }

    private static boolean isAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
