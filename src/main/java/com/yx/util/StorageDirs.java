/*
 * Picks a base directory for files. When external storage is mounted it uses the storage root;
 * otherwise it uses a dated folder under a /mnt entry whose path contains the external storage
 * path. The result ends with "/", or is "" when nothing was found.
 */
package com.yx.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StorageDirs {
    public static String getStoragePath() {
        String state = Environment.getExternalStorageState();
        File sdcardDir = null;
        try {
            sdcardDir = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
        }

        String foundPath = "";
        // When storage is mounted the root itself is used, e.g. "/mnt/sdcard" becomes
        // "/mnt/sdcard/".
        if (state.equals(Environment.MEDIA_MOUNTED) && sdcardDir != null) {
            File dir = new File(sdcardDir.getAbsolutePath());

            if (!dir.exists()) {
                dir.mkdirs();
            }

            foundPath = dir.getAbsolutePath();
        } else {
            File file = new File("/mnt");
            File[] subFiles = file.listFiles();
            if (subFiles != null) {
                // Each /mnt entry whose path contains the storage path, without being equal to it,
                // gets a yyyyMMdd subfolder; if several match, the last one listed wins.
                for (int i = 0; i < subFiles.length; i++) {
                    String temp_path = subFiles[i].getAbsolutePath();
                    String sd_path = sdcardDir.getAbsolutePath();
                    if (temp_path.equals(sd_path)) {
                        continue;
                    }
                    if (!temp_path.contains(sd_path)) {
                        continue;
                    }

                    SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd");
                    String date = simp.format(new Date());

                    file = new File(temp_path + "/" + date);
                    if (!file.exists())
                        file.mkdirs();

                    foundPath = file.getAbsolutePath();
                }
            }
        }

        // Callers get "" instead of null when no directory was found.
        if (foundPath == null || foundPath.length() == 0) {
            return "";
        }

        foundPath = foundPath + "/";
        if (foundPath == null || foundPath.length() == 0) {
            return "";
        }
        return foundPath;
    }

}
