package com.ralsania.mode.util;

import android.os.Build;
import android.os.StatFs;

import java.io.File;

public class FileUtils {

    /**
     * The extension with its dot, for example ".jpg" for "/sdcard/a.jpg"; "" when the name has
     * none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot);
    }

    /**
     * Free bytes on the file system holding path. A path that does not exist yet is measured at
     * its nearest existing parent; 0 when none can be read.
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        if (file == null) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(file.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return stat.getAvailableBytes();
            }
            return (long) stat.getAvailableBlocks() * stat.getBlockSize();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
