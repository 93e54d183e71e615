/*
 * On the unlock broadcast, starts the location service if the app's own package is running but
 * that service is not; other actions are only logged.
 */
package com.pack.oem.courier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pack.oem.courier.service.LocationService;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.util.Logger;

/**
 * @说明: 监听手机是否解锁
 */
public class ScreenReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String  action = intent.getAction();
		Logger.d("收到广播="+action);
		// The check asks whether the user-present action string ends with the received action, so
		// an exact match passes.
		if("android.intent.action.USER_PRESENT".endsWith(action)){
			boolean isServiceRunning = ExpressParser2.isServiceRunning(context, "com.pack.oem.courier.service.LocationService");//服务是否在运行

			Logger.d("包名="+context.getPackageName());
			boolean isPkgRunning = ExpressParser2.isPackageRunning(context, context.getPackageName());// 程序是否在运行
			
			Logger.d("定位service是否在运行："+isServiceRunning);
			Logger.d("程序是否在运行："+isPkgRunning);
			
			if(isPkgRunning&&!isServiceRunning){
				Intent i = new Intent(context, LocationService.class);
				context.startService(i);
			}
		}
	}
	
}
