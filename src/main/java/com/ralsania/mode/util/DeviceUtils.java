/*
 * Reads device and app facts, launches the installer for an APK file, and compares dotted version
 * strings. isOlderVersion relies on parseVersion to turn each string into three integers before
 * comparing them part by part. Every method is static and keeps no state between calls.
 */
package com.ralsania.mode.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备及应用信息工具。
 */
public class DeviceUtils {


    public static String getModel() {
        Build build = new Build();
        String model = build.MODEL;
        return build.MODEL;
    }

    /**
     * 获取 Android ID
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Does nothing for a null or missing file. FLAG_ACTIVITY_NEW_TASK lets the activity start from
     * a non-activity context, and the APK MIME type routes the file Uri to the system installer.
     */
    public static void installApk(Context context, File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * 版本比较 老版本   oldVersion  
     */
    public static boolean isOlderVersion(String ov, String cv) {
        // At most three parts are compared. "1.2.3" against "1.10" becomes [1,2,3] against
        // [1,10,0]; the second parts differ, and 2 < 10 gives true. Equal versions return false.
        int ol[] = parseVersion(ov);
        int cu[] = parseVersion(cv);
        for (int i = 0; i < 3; i++) {
            if (ol[i] == cu[i]) {
                continue;
            } else {
                return ol[i] < cu[i];
            }
        }
        return false;
    }

    /**
     * 按照"."解析版本号.
     */
    private static int[] parseVersion(String version0) {
        int ol[] = new int[3];
        String version = version0;
        int index = 0;
        for (int i = 0; i < 3; i++) {
            if ((index = version.indexOf(".")) == -1) {
                ol[i] = Integer.parseInt(version.substring(0, version.length()));
                break;
            }
            ol[i] = Integer.parseInt(version.substring(0, index));
            version = version.substring(index + 1);
        }
        return ol;
    }

    /**
     * 市场版本.
     */
    public static String getVersionName(Context context) {
        // Stays null when the package manager cannot find this package.
        String versionName = null;
        try {
            versionName = context
                    .getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取系统可用内存.
     */
    @SuppressWarnings("unused")
    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is a byte count, and Formatter turns it into a readable size string for
        // display.
        return Formatter.formatFileSize(context, mi.availMem);
    }

    /**
     * 获取系统总内存.
     */
    @SuppressWarnings("unused")
    public static long getTotalMemory(Context context) {
        long total = 0;
        try {
            String path = "/proc/meminfo";
            String content = null;
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 8192);
            content = br.readLine();
            // Only the first line of /proc/meminfo is read. It is split on runs of whitespace, and
            // the second field is taken as kilobytes.
            String[] array = content.split("\\s+");
            for (String field : array) {
                Log.i(content, field + "\t");
            }
            // For example, "MemTotal: 3869044 kB" gives 3869044 × 1024 bytes. The 1024L makes the
            // product a long, so it cannot overflow an int. Any IOException leaves total at 0.
            total = Integer.parseInt(array[1]) * 1024L;
            br.close();
        } catch (IOException e) {
        }
        return total;
    }

    /**
     * 获取当前应用的包名
     */
    public static String getPackageName(Context context) {
        // A null context yields an empty string rather than an exception.
        if (context != null) {
            return context.getPackageName();
        } else {
            return "";
        }
    }
}
