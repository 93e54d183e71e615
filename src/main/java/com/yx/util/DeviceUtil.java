/*
 * Reads telephony, activity and build information and produces two kinds of random-looking
 * strings. Device and subscriber IDs come from TelephonyManager, and the subscriber ID serves as
 * the fallback device ID, so neither getter returns null.
 */
package com.yx.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 设备信息的帮助类
 */
public class DeviceUtil {

    /**
     * 计算随机串：当前时间毫秒数加上1到6的随机数
     *
     * @return 随机串
     */
    public static String generateNonce() {
        // Adds 1 to 6 to the current millisecond time, e.g. 1000 plus 3 gives "1003"; two calls a
        // few milliseconds apart can return the same value.
        long timestamp = System.currentTimeMillis();
        long random = (int) (Math.random() * 6) + 1;
        return String.valueOf(timestamp + random);
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        String deviceSN = telephonyManager.getDeviceId();

        // A null or empty device ID falls back to the subscriber ID, which is itself "" when
        // unavailable, so the result is never null.
        if ((deviceSN == null || deviceSN.length() == 0)) {
            deviceSN = getSubscriberId(context);
        }
        return deviceSN;
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String ServiceFullClassName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services reported are scanned, each compared by exact fully
        // qualified class name.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(100);
        if (serviceList != null) {
            for (int i = 0; i < serviceList.size(); i++) {
                String name = serviceList.get(i).service.getClassName().toString();
                if (name.equals(ServiceFullClassName)) {
                    isRunning = true;
                    break;
                }
            }
        }

        return isRunning;
    }

    /**
     * get device model info, URL encoded
     */
    public static String getEncodedModel() {
        String encodedModel = null;
        try {
            // Returns null only if UTF-8 is unsupported; spaces in the model become "+".
            encodedModel = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedModel;
    }

    public static String getSubscriberId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * 手机的当前通话状态
     *
     * @param context
     * @return state 1-响铃 2-摘机 0-idle
     */
    public static int getCallState(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        return telephonyManager.getCallState();

    }

    public static String generateRandomCode() {
        char[] letters = {'d', 'e', 'y', 'b', 'i', 'p', 'v', 'k', 'z', 'o'};
        String code = "";
        int randomPart = 0;
        int number = 0;
        String digits = "";
        // number starts in 100..199 and randomPart in 1..9999, so the total spans 356 to 2559943
        // (3 to 7 digits). Each decimal digit then indexes the ten-letter table, e.g. 150 + 2*256
        // = 662 gives letters[6], letters[6], letters[2].
        number = (int) (100 + Math.random() * 100);
        randomPart = (int) (1 + Math.random() * 9999);
        number = number + randomPart * 256;
        digits = number + "";
        for (int i = 0; i < digits.length(); i++) {
            int digit = Integer.parseInt(digits.charAt(i) + "");
            code = code + letters[digit];
        }
        return code;
    }

}
