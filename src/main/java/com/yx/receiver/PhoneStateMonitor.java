/*
 * Wraps a private broadcast receiver that listens for phone-state changes and forwards only the
 * ringing state to one PhoneCallListener. startListening stores the listener and registers the
 * receiver on the constructor's context, and stopListening clears the listener and unregisters it.
 * The receiver is created once in the constructor and reused, so the two calls are meant to
 * alternate. Failures to register or unregister are caught and only logged.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

/**
 * 来电状态监听
 * 
 * 
 */

public class PhoneStateMonitor {

	public static final String tag = SdkConfig.usdkTag;
	/**
	 * Set by startListening and cleared by stopListening; the receiver reads it on each broadcast
	 * and skips the callback when it is null.
	 */
	private PhoneCallListener listener;
	private PhoneStateReceiver phoneStateReceiver = null;
	private Context context;

	public PhoneStateMonitor(Context context) {
		this.context = context;
		phoneStateReceiver = new PhoneStateReceiver();
	}
	
	private class PhoneStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String phone_state = null;
			try {
				// Wrapped so a bad intent leaves phone_state null instead of throwing out of
				// onReceive.
				phone_state = intent.getStringExtra("state");
			} catch (Exception e) {
			}
			AppLogger.logInfo(SdkConfig.usdkTag, "\u7535\u8bdd\u72b6\u6001\u53d1\u751f\u53d8\u5316 state=" + phone_state);
			// A null or empty state and the idle and offhook values are ignored; only the ringing
			// value reaches the listener.
			if (!TextUtils.isEmpty(phone_state) && phone_state.equals(TelephonyManager.EXTRA_STATE_RINGING)){
				AppLogger.logInfo(SdkConfig.usdkTag,"\u6765\u7535\u4e86");
				if (listener != null){
					listener.onCallRinging();
				}
			}
		}

	}

	private void registerPhoneStateReceiver() {
		try {
			AppLogger.logInfo(tag, "\u6ce8\u518c\u76d1\u542c\u7535\u8bdd\u72b6\u6001");
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			context.registerReceiver(phoneStateReceiver, intentFilter);
		} catch (Exception e) {
			AppLogger.logInfo(tag, "\u6ce8\u518c\u76d1\u542c\u7535\u8bdd\u72b6\u6001\u9519\u8bef e=" + e.getMessage());
		}
	}

	private void unregisterPhoneStateReceiver() {
		try{
			context.unregisterReceiver(phoneStateReceiver);
		}catch(Exception e){
			AppLogger.logInfo(tag, "\u6ce8\u9500\u76d1\u542c\u7535\u8bdd\u72b6\u6001\u9519\u8bef e="+e.getMessage());
		}
	}

	/**
	 * 注销电话监听
	 * 
	 */
	public void stopListening() {
		// Cleared first, so even if unregistering fails and the receiver stays registered, later
		// broadcasts make no callback.
		listener = null;
		unregisterPhoneStateReceiver();
	}

	/**
	 * 开启电话监听
	 * 
	 */
	public void startListening(PhoneCallListener listener) {
		this.listener = listener;
		registerPhoneStateReceiver();
	}

	public interface PhoneCallListener {
		public void onCallRinging();
	}

}
