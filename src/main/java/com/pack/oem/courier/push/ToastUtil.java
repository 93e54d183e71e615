package com.pack.oem.courier.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * Each call starts a thread that hands the Toast to the main Looper so it can be shown from any
	 * thread. A null or blank message shows nothing, yet the thread still starts.
	 */
	public static void showToast(final String message, final Context context) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				if (message != null && message.trim().length() > 0) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						}
					});
				}
				// The thread ends after handing off the toast.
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
