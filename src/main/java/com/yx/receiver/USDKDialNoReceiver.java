/*
 * Starts an outgoing call when a broadcast carries a bundle of dial parameters, reading the call
 * type and the caller and called numbers and uids and passing them to CallManager.dial with the
 * receiving context.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yx.call.CallManager;
import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

/**
 * 广播启动呼叫接收器
 * 
 * 
 */
public class USDKDialNoReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// Without this bundle extra nothing is dialed and the receiver only logs.
		Bundle bundle = intent.getBundleExtra("USDK_DIAL_RECEIVER_BUNDLE_KEY");

		AppLogger.logError(SdkConfig.usdkTag, "\u63a5\u53d7\u5230\u5e7f\u64ad\u542f\u52a8\u62e8\u53f7---bundle");
		
		if(null != bundle){
			
			// getInt returns 0 when the key is absent and each getString returns null, so a
			// partial bundle still reaches dial with those defaults.
			int callType = bundle.getInt("USDK_DIAL_RECEIVER_BUNDLE_CALLTYPE_KEY");
			String callerNo = bundle.getString("USDK_DIAL_RECEIVER_BUNDLE_CALLERNO_KEY");
			String callerUid = bundle.getString("USDK_DIAL_RECEIVER_BUNDLE_CALLERUID_KEY");
			String calledNo = bundle.getString("USDK_DIAL_RECEIVER_BUNDLE_CALLEDNO_KEY");
			String calledUid = bundle.getString("USDK_DIAL_RECEIVER_BUNDLE_CALLEDUID_KEY");
			
			AppLogger.logError(SdkConfig.usdkTag, "\u63a5\u53d7\u5230\u5e7f\u64ad\u542f\u52a8\u62e8\u53f7");
			
			AppLogger.logError(SdkConfig.usdkTag, "caller:"+callerNo+"---calledNo:"+calledNo+"callType:"+callType);
			
			CallManager.getInstance().dial(context,callType, callerNo, callerUid, calledNo, calledUid);
		}
		
	}
}
