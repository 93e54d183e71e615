/*
 * Holds one process-wide ImageLoader2 so every display call shares its memory and disk caches.
 */
package com.yx.e.image;

import android.widget.ImageView;

public class ImageManager {
	
	private ImageLoader2 imageLoader = new ImageLoader2();
	
	private ImageManager(){}
	
	private static class SingletonHolder {

		private static final ImageManager INSTANCE = new ImageManager();
	}

	public static ImageManager getInstance() {

		return SingletonHolder.INSTANCE;
	}
	
	/**
	 * Takes url before the view, the reverse of ImageLoader2.display, and forwards to the
	 * singleton's loader.
	 */
	public static void  display(String url ,ImageView imageView,int default_resId) {
		getInstance().getImageLoader().display(imageView, url, default_resId);
	}
	
	public ImageLoader2 getImageLoader(){
		return imageLoader;
	}
}
