/*
 * Hosts a CoreServiceStub binder in a foreground service: onCreate creates the stub and starts
 * foreground with a notification the user cannot clear, onBind hands the stub to clients, and
 * onDestroy releases it.
 */
package com.yx.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.yx.network.tcp.CoreServiceStub;
import com.yx.util.ResourceHelper;

public class USDKCoreService extends Service {

	/**
	 * Static, so each onCreate replaces it, and onBind returns whichever stub was made last.
	 */
	public static CoreServiceStub coreBinder;
	public static String coreServiceAction = "action.com.yx.callsdk.coreservice";
	private Context context;

	public USDKCoreService() {
	}
	
	private void startForegroundNotification() {
		// The icon is looked up by resource name at runtime, and the ticker text is null.
		Notification notification = new Notification(ResourceHelper.getInstance().getDrawableId(this, "uxin_call_sdk_in_call_iv_head_default"), null,
				System.currentTimeMillis());
		notification.flags |= Notification.FLAG_NO_CLEAR;
		// Uses notification id 1; FLAG_NO_CLEAR set above keeps the user from clearing it.
		startForeground(1, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return coreBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		coreBinder = new CoreServiceStub(this);
		startForegroundNotification();
	}

	@Override
	public void onDestroy() {
		coreBinder.release();
		super.onDestroy();
	}
	
}
