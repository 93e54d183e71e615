/*
 * Sets one wake-up alarm that broadcasts to USDKTestReceiver after TcpManager.heart_beat_time
 * milliseconds of wall-clock time have passed.
 */
package com.yx.test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.yx.network.tcp.TcpManager;

import java.util.Date;

public class AlarmScheduler {

    public static void scheduleReceiver(Context context){
        // Request code 51001 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
        // replaces the pending alarm rather than adding another.
        PendingIntent activitySender = PendingIntent.getBroadcast(context, 51001,
                new Intent(context, USDKTestReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

        long triggerAtTime = new Date().getTime() + TcpManager.heart_beat_time;
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, activitySender);
    }
}
