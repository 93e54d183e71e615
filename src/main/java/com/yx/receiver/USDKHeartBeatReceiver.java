/*
 * On each broadcast it starts BrandRecordManager and then runs a TCP heartbeat through TcpManager,
 * both with the receiving context.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yx.core.brand.BrandRecordManager;
import com.yx.core2.SdkConfig;
import com.yx.network.tcp.TcpManager;

/**
 * 心跳包接收器
 * 

 * 
 */
public class USDKHeartBeatReceiver extends BroadcastReceiver {
	
	public static String tag = SdkConfig.usdkTag;

	public USDKHeartBeatReceiver(){
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		BrandRecordManager.start(context);
		TcpManager.getInstance().doHeartBeat(context);
	}
	
}
