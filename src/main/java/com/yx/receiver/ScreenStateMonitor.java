/*
 * Reports screen-on, screen-off and user-present broadcasts to one ScreenListener through a
 * private receiver made once in the constructor. startListening stores the listener, registers the
 * receiver for all three actions and then reports the current screen state read from PowerManager,
 * so the caller learns the state without waiting for a change. stopListening only unregisters and
 * leaves the listener field set. Errors in callbacks, registration and unregistration are caught
 * and logged.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

/**
 * 锁屏监听
 * 
 * 
 */

public class ScreenStateMonitor {
	public static final String tag = SdkConfig.usdkTag;
	private ScreenListener listener;
	private Context context;
	private ScreenReceiver screenReceiver;
	
	public ScreenStateMonitor(Context context) {
		this.context = context;
		screenReceiver = new ScreenReceiver();
	}

	private class ScreenReceiver extends BroadcastReceiver {
		/**
		 * Overwritten with the action of each broadcast before it is matched.
		 */
		private String lastAction = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			try{
				lastAction = intent.getAction();
				// The listener is called without a null check; any exception, including one thrown
				// by the listener itself, is caught and logged below.
				if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
					listener.onScreenOn(context);
				} else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
					listener.onScreenOff();
				} else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
					listener.onUserPresent();
				}
			}catch(Exception e){
				AppLogger.logError(tag, "\u9501\u5c4f\u72b6\u6001\u56de\u8c03\u9519\u8bef e="+e.getMessage());
			}
		}
	}
	
	/**
	 * 获取屏幕是否亮着，并按当前状态回调
	 */
	private void dispatchScreenState(){
		try{
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// isScreenOn gives only on or off, so user-present is never reported from here, and
			// with a null listener nothing is called.
			if(pm.isScreenOn()){
				if (listener != null){
					listener.onScreenOn(context);
				}				
			}
			else{
				if (listener != null){
					listener.onScreenOff();
				}
			}			
		}catch(Exception e){
			AppLogger.logError(tag, "\u83b7\u53d6\u9501\u5c4f\u72b6\u6001\u56de\u8c03\u9519\u8bef e="+e.getMessage());
		}
	}

	private void registerScreenReceiver() {
		try {
			IntentFilter screenStatusIF = new IntentFilter();
			screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
			screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
			screenStatusIF.addAction(Intent.ACTION_USER_PRESENT);
			context.registerReceiver(screenReceiver, screenStatusIF);
		} catch (Exception e) {
			AppLogger.logInfo(tag, "\u6ce8\u518c\u9501\u5c4f\u9519\u8bef e="+e.getMessage());
		}
	}

	/**
	 * 注销锁屏监听
	 * 
	 */
	public void stopListening() {
		try{
			context.unregisterReceiver(screenReceiver);
		}catch(Exception e){
			AppLogger.logInfo(tag, "\u6ce8\u9500\u9501\u5c4f\u9519\u8bef e="+e.getMessage());
		}
	}

	/**
	 * 注册锁屏监听
	 * 
	 */
	public void startListening(ScreenListener listener) {
		this.listener = listener;
		registerScreenReceiver();
		// Dispatching right after registering gives the listener a starting state; if the screen
		// is already on, onScreenOn is called once at once.
		dispatchScreenState();
	}

	public interface ScreenListener {
		public void onScreenOff();

		public void onScreenOn(Context context);

		public void onUserPresent();
	}
}
