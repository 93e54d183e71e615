/*
 * Shows an image in an ImageView by trying the memory cache, then the disk cache, then a network
 * download, each slower level feeding the faster one.
 */
package com.yx.e.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

public class ImageLoader2 {

	private MemoryImageCache memoryCache = new MemoryImageCache();
	private DiskImageCache diskCache = new DiskImageCache();

	/**
	 * The downloader gets these same two cache instances, so downloaded images land where display
	 * looks first.
	 */
	private ImageDownloader2 downloader = new ImageDownloader2(diskCache,
			memoryCache);

	public void display(ImageView iv, String url, int defaultResId) {

		try {

			Bitmap bitmap = memoryCache.getBitmap(url);

			if (bitmap != null) {
				iv.setImageBitmap(bitmap);
				
				AppLogger.logInfo(SdkConfig.usdkTag,"从内存读取图片啦...");

			} else {

				bitmap = diskCache.loadBitmap(url);

				if (bitmap != null) {
					
					iv.setImageBitmap(bitmap);
					AppLogger.logInfo(SdkConfig.usdkTag,"从本地读取图片啦...");
					memoryCache.putBitmap(url, bitmap);

				} else {
					
					// The default image shows until the download finishes and replaces it.
					iv.setImageResource(defaultResId);
					downloader.download(iv, url);
					
				}
			}
		} catch (Exception e) {

			AppLogger.logInfo(SdkConfig.usdkTag,"e="+e.getMessage());
		}

	}

}
