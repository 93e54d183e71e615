/*
 * Opens the login screen whenever a broadcast arrives, but only when the app's package id equals
 * one fixed value; under any other id it does nothing.
 */
package com.pack.oem.courier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pack.oem.courier.activity.LoginActivity;

public class BootBroadcastReceiver extends BroadcastReceiver {
    private String packageName = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        packageName = context.getPackageName();
        if (packageName.equals("com.pack.kuaike.courier")) {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            // Required when starting an activity from a receiver's context, which is not an
            // activity.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);

        }

    }
}
