/*
 * Downloads an image with an HTTP GET on its own thread and decodes it into slot 0 of a shared
 * one-element array. It then notifies every thread waiting on that array's monitor. Only a 200
 * response is decoded, so any other status or exception leaves the slot as it was.
 */
package com.syrovia.jsbridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class BitmapDownloader extends Thread {
	private final String url;
	/**
	 * This array is shared with the waiting caller and also serves as the notification lock.
	 */
	private final Bitmap[] result;

	BitmapDownloader(ImageLoader imageLoader, String url, Bitmap[] result) {
		this.url = url;
		this.result = result;
	}

	@Override
	public final void run() {
		InputStream inputStream = null;
		HttpURLConnection urlConnection = null;

		try {
			urlConnection = (HttpURLConnection) new URL(this.url).openConnection();
			urlConnection.setRequestMethod("GET");
			// The connect timeout is 30000 milliseconds, which is 30 seconds.
			urlConnection.setConnectTimeout(30000);
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = urlConnection.getInputStream();
				this.result[0] = BitmapFactory.decodeStream(inputStream);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		// Wake up the threads waiting for the download result
		synchronized (this.result) {
			this.result.notifyAll();
		}
	}
}
