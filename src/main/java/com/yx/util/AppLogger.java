/*
 * Writes tagged debug messages to logcat and can also append them to per-tag daily text files.
 * Each logging method drops empty input first. Under the class lock it then captures its caller's
 * file, method and line into shared static fields and turns them into a "[file:method:line]"
 * prefix. Outside the lock the message goes to the matching android.util.Log level and then to
 * writeToFile. setDebugEnabled turns logcat and file output on or off together, and both start
 * off.
 */
package com.yx.util;

import android.text.TextUtils;
import android.util.Log;

import com.yx.core2.SdkConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLogger {
    /**
     * Gates every log call; while false the logging methods return without touching the stack or
     * the file system.
     */
    private static boolean debugEnabled = false;
    /**
     * Set only together with debugEnabled, so file output is never on while logcat output is off.
     */
    private static boolean fileLogEnabled = false;

    /**
     * Shared formatter for the per-line timestamp; it is used only inside the synchronized
     * writeToFile, so two threads never use its unsynchronized state at the same time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss SSS");

    private static StringBuilder logBuffer = new StringBuilder();

    /**
     * Caller location shared between recordCallerInfo and buildPrefix; the logging methods hold
     * the class lock across both calls so another thread cannot overwrite these between the write
     * and the read.
     */
    static int lastLineNumber;
    static String lastFileName;
    static String lastMethodName;

    /**
     * Index 1 is the frame that called the logging method: the Throwable is created inside
     * logDebug, logVerbose, logInfo or logError, so index 0 is that method itself. Calling this
     * from a deeper helper would record the wrong frame.
     */
    private static void recordCallerInfo(StackTraceElement[] stackTraceElements) {
        AppLogger.lastFileName = stackTraceElements[1].getFileName();
        AppLogger.lastMethodName = stackTraceElements[1].getMethodName();
        AppLogger.lastLineNumber = stackTraceElements[1].getLineNumber();
    }

    private static String buildPrefix(String msg) {
        StringBuffer sb = new StringBuffer().append("[");
        sb.append(AppLogger.lastFileName).append(":");
        sb.append(AppLogger.lastMethodName).append(":");
        sb.append(AppLogger.lastLineNumber).append("]");
        sb.append(msg);
        return sb.toString();
    }

    private static String buildMessage(String msg, int paramInt) {
        return buildPrefix(msg);
    }

    /**
     * 打印日志
     */
    public static void logDebug(String tag, String msg) {
        // A null or empty tag or message is dropped silently, even when logging is on.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (debugEnabled) {
            String message;
            synchronized (AppLogger.class) {
                // The stack capture and the prefix build share one lock because both touch the
                // static caller fields.
                recordCallerInfo(new Throwable().getStackTrace());
                message = buildMessage(msg, 4);
            }
            Log.d(tag, message);
            if (isFileLogEnabled()) {
                // The tag doubles as the log subfolder name, so each tag gets its own folder of
                // daily files.
                writeToFile(tag, message);
            }
        }

    }

    /**
     * One flag drives both outputs; nothing here enables logcat output alone.
     */
    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
        fileLogEnabled = enable;
    }

    /**
     * 是否开启文件日志
     */
    private static boolean isFileLogEnabled() {
        return fileLogEnabled;
    }

    public static void logVerbose(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (debugEnabled) {
            String message;
            synchronized (AppLogger.class) {
                recordCallerInfo(new Throwable().getStackTrace());
                message = buildMessage(msg, 4);
            }
            // Same flow as logDebug, sent at verbose level.
            Log.v(tag, message);
            if (isFileLogEnabled()) {
                writeToFile(tag, message);
            }
        }
    }

    public static void logInfo(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        if (debugEnabled) {
            String message;
            synchronized (AppLogger.class) {
                recordCallerInfo(new Throwable().getStackTrace());
                message = buildMessage(msg, 4);
            }
            Log.i(tag, message);
            if (isFileLogEnabled()) {
                writeToFile(tag, message);
            }
        }
    }

    public static void logError(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        if (debugEnabled) {
            String message;
            synchronized (AppLogger.class) {
                recordCallerInfo(new Throwable().getStackTrace());
                message = buildMessage(msg, 4);
            }
            Log.e(tag, message);
            if (isFileLogEnabled()) {
                writeToFile(tag, message);
            }
        }
    }

    /**
     * 将日志信息写入文件
     *
     * @param filename 日志文件名称：用来区分不同的模块日志
     * @param msg      写入的信息
     */
    public synchronized static void writeToFile(final String filename,
                                                final String msg) {
        if (TextUtils.isEmpty(filename)) {
            return;
        }
        // The log root is the storage path plus SdkConfig's log directory, and files land under it
        // as <root>/<logDir>/<tag>/<yyyyMMdd>.txt.
        String path = StorageDirs.getStoragePath() + "/" + SdkConfig.getLogDir();
        try {
            File file = new File(path);
            if (!file.exists()) {
                if (!file.mkdirs())
                    return;
            }

            // Created as a directory, not a file, because the day's file is placed inside it; any
            // failed mkdirs ends the call silently.
            file = new File(path + "/" + filename);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return;
                }
            }

            SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd");
            String date = simp.format(new Date());
            String realFixed = path + "/" + filename + "/" + date + ".txt";

            file = new File(realFixed);
            if (file.exists()) {
                long length = file.length();
                // Once the day's file passes 204800 bytes (200 KiB) it is deleted and recreated
                // empty, so that day's earlier lines are lost rather than rotated.
                if (length > 200 * 1024) {
                    file.delete();
                    if (!file.createNewFile()) {
                        return;
                    }
                }
            } else {
                if (!file.createNewFile()) {
                    return;
                }
            }

            StringBuilder builder = new StringBuilder();
            // Each entry is the "yyyy-MM-dd HH:mm:ss SSS" timestamp, three spaces and the message,
            // ended by CRLF and encoded with the platform default charset.
            builder.append(dateFormat.format(new Date(System.currentTimeMillis())));
            builder.append("   ");
            builder.append(msg);
            builder.append("\r\n");
            RandomAccessFile rw = new RandomAccessFile(file, "rw");
            try {
                // Seeking to the current length appends instead of overwriting; the finally block
                // closes the handle even if the write fails.
                rw.seek(file.length());
                rw.write(builder.toString().getBytes());
            } finally {
                rw.close();
            }

        } catch (IOException e) {
            // I/O failures are printed and swallowed, so logging never throws into the caller.
            e.printStackTrace();
        }
    }
}
