/*
 * Adds one entry to the system call log through the content resolver, with extra vendor columns on
 * devices whose brand string contains "Meizu".
 */
package com.yx.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.provider.CallLog;

public class CallLogInserter {

    /**
     * 插入通话记录
     *
     * @param number 对方电话号码
     * @param date   通话时间
     * @param time   通话时长
     * @param type   通话类型
     */
    public static void insertCallLog(Context context, String number, long date,
                                     long time, int type) {
        // The row is marked NEW so it shows as unseen; date and duration pass through unchanged,
        // and the insert needs the platform's call-log write permission or the resolver throws.
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, time);
        values.put(CallLog.Calls.NEW, "1");
        // The brand test is a case-sensitive substring match; the subscriber ID written here is ""
        // when none is available.
        if (Build.BRAND.contains("Meizu")) {
            values.put("calltype", 100);
            values.put("imsi", DeviceUtil.getSubscriberId(context));
        }
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }
}
