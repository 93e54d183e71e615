package com.pack.oem.courier.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * Each call starts a thread that prepares its own Looper so a Toast can be made off the main
	 * thread. A null or blank message shows nothing, yet the thread still starts.
	 */
	public static void showToast(final String message, final Context context) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				if (message != null && message.trim().length() > 0) {
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}
				// The thread stays in loop() after the toast.
				Looper.loop();
			}
		});
		t.start();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Returns false when there is no active network.
		return info != null && info.isConnected();
	}
}
