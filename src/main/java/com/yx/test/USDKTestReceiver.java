/*
 * Counts and logs each alarm broadcast, then schedules the next one, which turns a one-shot alarm
 * into a repeating loop; the static count restarts at 0 in a new process.
 */
package com.yx.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yx.util.AppLogger;

public class USDKTestReceiver extends BroadcastReceiver {

    public static long receiveCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        receiveCount++;
        AppLogger.logInfo("TAG_TEST", "USDKTestReceiver COUNT=" + receiveCount);
        AlarmScheduler.scheduleReceiver(context);
    }
}
