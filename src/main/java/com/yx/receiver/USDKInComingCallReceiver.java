/*
 * Watches phone-state broadcasts and, when the state is ringing, ends the incoming call through
 * TelecomManager. All other states are ignored. Exceptions from ending the call, such as a missing
 * permission, are caught and printed.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import java.lang.reflect.Method;

/**
 * 非本呼叫的来电广播
 *
 */
public class USDKInComingCallReceiver extends BroadcastReceiver {

	private static final String tag = USDKInComingCallReceiver.class.getSimpleName();
	private TelephonyManager telephonyManager = null;

	public USDKInComingCallReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String phone_state = null;
		try {
			// Wrapped so a bad intent leaves phone_state null, which the check below treats as not
			// ringing.
			phone_state = intent.getStringExtra("state");
		} catch (Exception e) {
		}
		if (!TextUtils.isEmpty(phone_state) && phone_state.equals(TelephonyManager.EXTRA_STATE_RINGING)){
			AppLogger.logInfo(SdkConfig.usdkTag,"\u6765\u7535\u4e86");

			// The boolean result of endCall is ignored; any Exception is printed and the broadcast
			// finishes normally.
			try {
				if(telephonyManager == null){
					telephonyManager = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
				}

				// 挂断来电 (ITelephony.endCall is gone; TelecomManager.endCall since API 28)
				((android.telecom.TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
			} catch (Exception err) {
				err.printStackTrace();
			}
		}

	}

	private PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				Log.i(tag, "\u7a7a\u95f2");
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				Log.i(tag, "\u6765\u7535");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Log.i(tag, "\u63a5\u901a");
				break;
			}
		}
	};

}
