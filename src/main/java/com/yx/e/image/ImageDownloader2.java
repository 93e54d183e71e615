/*
 * Downloads an image for an ImageView on an AsyncTask and, once back on the UI thread, shows it
 * and stores it in the disk and memory caches shared with its loader.
 */
package com.yx.e.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;
import com.yx.util.BitmapDownloader;

public class ImageDownloader2 {
	
	private DiskImageCache diskCache ;
	private MemoryImageCache memoryCache;

	
	public ImageDownloader2(DiskImageCache diskCache, MemoryImageCache memoryCache) {

		this.diskCache = diskCache;
		this.memoryCache = memoryCache;
		
	}


	public void download(ImageView iv,String url){
		
		// params[0] must be the ImageView and params[1] the URL string, since loadBitmap casts
		// them in that order.
		new DownloadTask().execute(iv,url);
	}
	
	
	/**
	 * Raw AsyncTask, so parameters and result are Object; the fields are filled in the background
	 * step and read in onPostExecute.
	 */
	class DownloadTask extends AsyncTask {
		
		private ImageView imageView;
		private String url;

		@Override
		protected Object doInBackground(Object... params) {

			return loadBitmap(params);
		}

		@Override
		protected void onPostExecute(Object result) {

			showBitmap((Bitmap) result);
		}
		
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}
		
		
		/*根据图片url 下载图片*/
		protected Bitmap loadBitmap(Object... params){
			
			Bitmap bitmap = null;
			
			try {
				
				imageView = (ImageView) params[0];
				url = (String) params[1];
				
				// Tags the view with this URL so showBitmap can drop a result for a view that has
				// since been tagged with another URL.
				imageView.setTag(url);

				// Any exception, including a bad cast of params, leaves the result null.
				bitmap = BitmapDownloader.downloadBitmap(url);

			} catch (Exception e) {
				e.printStackTrace();
			} 
			
			return bitmap;
		}
		
		/* 显示下载的bitmap并写入缓存 */
		protected void showBitmap(Bitmap bitmap){
			
			try {
				
				// A null bitmap or a changed tag skips both display and caching.
				if (bitmap != null && ((String) imageView.getTag()).equals(url)) {
					imageView.setImageBitmap(bitmap);
					
					AppLogger.logInfo(SdkConfig.usdkTag,"网络下载图片成功!");
					
					diskCache.saveBitmap(bitmap, url);
					memoryCache.putBitmap(url,bitmap);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
