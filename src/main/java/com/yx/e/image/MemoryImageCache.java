/*
 * Keeps recently used bitmaps in memory keyed by URL, evicting the least recently used once their
 * total byte size passes 4 MiB.
 */
package com.yx.e.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class MemoryImageCache {

	
	// 4MB 内存缓存，按位图占用的字节数计算大小
	private LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(1024*1024*4){

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return bitmapSize(key, value);
		}

		// A 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40000 bytes and about 104
		// fit in 4194304.
		protected int bitmapSize(String key, Bitmap value) {
			
			// 每行字节数 * 行数
			return value.getRowBytes() * value.getHeight();
		}
	};
	
	

	
	public Bitmap getBitmap(String url){
		
		return lruCache.get(url);
	}

	
	public void putBitmap(String url,Bitmap bitmap){
		
		lruCache.put(url,bitmap);
	}
	
}
