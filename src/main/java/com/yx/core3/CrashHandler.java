/*
 * Records uncaught exceptions to a daily log file and then hands them on. init must run first: it
 * installs this singleton as the default uncaught-exception handler, keeps the previous handler
 * and stores the application context. On a crash, uncaughtException calls dumpCrash, which writes
 * a time stamp, app and device details and the stack trace. It then forwards the same exception to
 * the saved handler, so normal crash handling still takes place.
 */
package com.yx.core3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;
import com.yx.util.StorageDirs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 捕获应用程序崩溃
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;
    //SD卡路径
    private static String logDir = Environment.getExternalStorageDirectory().getPath() + "/CrashTest/log/";
    private static String logSubdir = "crash";
    private static String traceSuffix = ".trace";
    private static CrashHandler instance = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Uses appContext, so it throws if init was never called. The NameNotFoundException and any
     * such failure are absorbed by dumpCrash's catch, and the report stops after whatever was
     * already written.
     */
    private void writeDeviceInfo(PrintWriter outStream) throws PackageManager.NameNotFoundException {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        outStream.print("App Version: ");
        outStream.print(pi.versionName);
        outStream.print('_');
        outStream.println(pi.versionCode);
        outStream.print("OS Version: ");
        outStream.print(Build.VERSION.RELEASE);
        outStream.print("_");
        outStream.println(Build.VERSION.SDK_INT);
        outStream.print("Vendor: ");
        outStream.println(Build.MANUFACTURER);
        outStream.print("Model: ");
        outStream.println(Build.MODEL);
        outStream.print("CPU ABI: ");
        outStream.println(Build.CPU_ABI);
    }

    //记录文件崩屏堆栈信息
    private void dumpCrash(Throwable ex) {
        FileWriter fw = null;
        PrintWriter writer = null;
        try {
            String sdcardStat = Environment.getExternalStorageState();
            // Without mounted external storage no file is written, but uncaughtException still
            // forwards the exception.
            if (!sdcardStat.equals(Environment.MEDIA_MOUNTED)) {
                Log.w("TAG_CrashHandler", "sdcard unmounted,skip dump exception");
                return;
            }
            // Rebuilds the directory on every crash from StorageDirs and SdkConfig, overwriting
            // the static field.
            logDir = StorageDirs.getStoragePath() + "/" + SdkConfig.getCrashDir();
            File subdir = new File(logDir);
            if (!subdir.exists())
                subdir.mkdirs();

            long timestamp = System.currentTimeMillis();
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = dataFormat.format(new Date(timestamp));
            // The file is named only by the date, such as 2024-01-31, so every crash on the same
            // day is appended to one file.
            File file = new File(logDir + "/" + today);
            if (file.exists()) {
                // A file over 204800 bytes is deleted and recreated empty, so one day's log is
                // capped at roughly that size plus the current entry.
                if (file.length() > 1024 * 200) { //文件超过200KB删除
                    file.delete();
                    if (!file.createNewFile())
                        return;
                }
            } else {
                if (!file.createNewFile()) {
                    return;
                }
            }
            fw = new FileWriter(file, true);/*第二个参数为true，表示内容将被追加到文件末尾而不是文件起始处*/
            writer = new PrintWriter(new BufferedWriter(fw));
            SimpleDateFormat sfmt = new SimpleDateFormat("HH:mm:ss");
            String ntime = sfmt.format(new Date(timestamp));
            writer.println();
            writer.print(ntime);
            writer.println();
            writeDeviceInfo(writer);
            ex.printStackTrace(writer);
            writer.println();
            // The flush pushes the buffered text out before close runs in finally.
            writer.flush();
        } catch (Exception e) {
            try {
                Log.e("TAG_CrashHandler", "dump crash info failed");
            } finally {
                if (null != writer) {
                    try {
                        writer.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } finally {
            if (null != writer) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //注册为默认的未捕获异常处理器，并保留原有的处理器
    public void init(Context appCtx) {
        try {
            // Saving the current handler only when it is not this object keeps a second init call
            // from storing this handler as its own delegate. That would make uncaughtException
            // call itself without end.
            if (Thread.getDefaultUncaughtExceptionHandler() != this) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
            // Keeps the application context rather than the given one, so an Activity passed in is
            // not held for the life of the process.
            this.appContext = appCtx.getApplicationContext();
        } catch (Exception e) {
            AppLogger.logError("TAG_CrashHandler", "初始化线程异常 e=" + e.getLocalizedMessage());
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // dumpCrash runs first and its failures are caught, so the saved handler is always
            // reached. When no handler was saved, the exception is only logged here.
            dumpCrash(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
