/*
 * Handles the answer, hang-up and reject broadcasts sent from the call notification by clearing
 * the notification on any action and then passing a mode number to the voice engine.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yx.notify.CallNotifier;
import com.yx.voice.VoiceEngineManager;

/**
 * 默认通知栏广播接收器
 * 
 **/
public class USDKCommonNotificationReceiver extends BroadcastReceiver {
	/**
	 * These action strings are public and not final; senders must use the same values for the
	 * matches below to fire.
	 */
	public static String answerCallAction = "com.yx.common.callsdk.answer_call";
	public static String hangupCallAction = "com.yx.common.callsdk.hangup_call";
	public static String rejectCallAction = "com.yx.common.callsdk.reject_call";
	
	public USDKCommonNotificationReceiver(){
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action=intent.getAction();
		CallNotifier.getInstance().clearNotification();
		
		// equals is called on the action, so an intent with no action throws; answer maps to mode
		// 3, hang-up to 1, reject to 2, and any other action only clears the notification.
		if (action.equals(answerCallAction)) {
			
			VoiceEngineManager.getInstance().setMode(3);
			
		}else if(action.equals(hangupCallAction)){
			
			VoiceEngineManager.getInstance().setMode(1);
			
		}else if(action.equals(rejectCallAction)){
			
			VoiceEngineManager.getInstance().setMode(2);
			
		}
		
	}

}
