/*
 * Resolves the SDK's working directory and builds the avatar cache folder inside it. It prefers an
 * ExampleSDK folder on external storage, then one under a /mnt entry, then the app's private data
 * dir. Directories are created as the paths are resolved.
 */
package com.yx.storage;

import android.content.Context;
import android.os.Environment;

import com.yx.codec.CodecHelper;

import java.io.File;

public class StoragePaths {

	public static String getSdkRootDir() {
		String basePath = "";
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) { // 有SD卡
			File rootFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "ExampleSDK");
			if (!rootFile.exists()) {
				rootFile.mkdirs();
			}
			basePath = rootFile.getAbsolutePath();
		} else {
			// Without mounted storage, it scans /mnt for entries whose path contains, but differs
			// from, the external storage path; the last match wins, and basePath stays empty if
			// none matches.
			File sdFile = new File("/mnt");
			File[] sdFiles = sdFile.listFiles();

			if (sdFiles != null) {
				basePath = "";
				for (int i = 0, count = sdFiles.length; i < count; i++) {
					String path = sdFiles[i].getAbsolutePath();
					String exPath = Environment.getExternalStorageDirectory()
							.getAbsolutePath();
					if (!path.equals(exPath) && path.contains(exPath)) {

						File rootFile = new File(path + File.separator
								+ "ExampleSDK");
						if (!rootFile.exists()) {
							rootFile.mkdirs();
						}
						basePath = rootFile.getAbsolutePath();

					}
				}
			}
		}
		if (basePath == null || basePath.length() == 0) {
			return "";
		}
		return basePath;
	}

	public static String getSdkDirOrDefault(Context context) {
		String sdkDir = getSdkRootDir();
		if (sdkDir.length() == 0) {
			return ("/data/data/" + context.getPackageName() + File.separator);
		}else{
			return sdkDir;
		}
	}

  public static String getHeadImagePath(Context context, String imageUrl){
    return getHeadCacheDir(context) + CodecHelper.encodeOrNull(imageUrl);
  }

  public static String getHeadCacheDir(Context context) {
    // The private fallback already ends in a separator, which gives a doubled one; File treats it
    // as the same folder. Example with external storage:
    // /storage/emulated/0/ExampleSDK/HeadCache/.
    String headImageDir = getSdkDirOrDefault(context) + File.separator + "HeadCache" + File.separator;
    File file = new File(headImageDir);
    if (!file.exists()){
      file.mkdirs();
    }
    return headImageDir;
  }

}
