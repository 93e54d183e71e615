/*
 * Persists bitmaps as files in the SDK image directory, each named by the MD5 hash of its tag, and
 * reads them back; failures in either direction are caught and never thrown to the caller.
 */
package com.yx.e.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;
import com.yx.util.HashUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DiskImageCache {

	private String getCacheDir() {

		return SdkConfig.getImageDir();
	}

	public Bitmap loadBitmap(String tag) {

		try {

			// A missing file, a failed decode or any exception all give null.
			File file = new File(getCacheDir(), HashUtil.md5(tag));
			
			if(file.exists()){
				
				AppLogger.logInfo(SdkConfig.usdkTag,"本地图片路径："+file.getAbsolutePath());
				
				FileInputStream in = new FileInputStream(file);
				Bitmap bitmap;
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				
				return bitmap;
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	public void saveBitmap(Bitmap bitmap, String tag) {

		try {

			File dir = new File(getCacheDir());
			
			// Creates the directory on demand; the result of mkdirs is not checked, so a failure
			// shows up when the file is opened.
			if(!dir.exists() || !dir.isDirectory()){
				
				dir.mkdirs();
			}
			
			
			File file = new File(getCacheDir(),
					HashUtil.md5(tag));
			
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Saved as JPEG at quality 100, which drops any alpha channel; an existing file
				// for the same tag is overwritten.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				out.close();
			}
			
		} catch (Exception e) {

			AppLogger.logInfo(SdkConfig.usdkTag,"保持本地图片失败 e="+e.getMessage());
		}

	}

}
