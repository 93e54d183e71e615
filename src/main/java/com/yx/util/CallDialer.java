package com.yx.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Places a call through the system phone.
 */
public class CallDialer {
    public static void dial(Activity activity, String phone) {
        if (activity == null || phone == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
