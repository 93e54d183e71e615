/*
 * Reacts to Wi-Fi network-state and connectivity broadcasts by reconnecting the TCP link when a
 * network is present, the link is down and TcpManager reports it is initialized for the context. A
 * network type of -1 is treated as no network and only logged. Any exception during the check is
 * caught and logged.
 */
package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.yx.core2.SdkConfig;
import com.yx.network.tcp.TcpManager;
import com.yx.util.AppLogger;
import com.yx.util.NetworkUtil;

/**
 * 网络变化广播接受器
 * 
 * 
 */
public class USDKNetworkChangeReceiver extends BroadcastReceiver {

	private static final String tag = SdkConfig.usdkTag;

	public USDKNetworkChangeReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		TcpManager tcpManager = TcpManager.getInstance();
		// Other actions are ignored; an intent with no action throws here, before the try.
		if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION) || action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			try {
				int networkType = NetworkUtil.getNetworkType(context);
				Log.i(TcpManager.TAG, "\u7f51\u7edc\u53d8\u5316");
				if (networkType == -1) {
					AppLogger.logInfo(tag, "\u7f51\u7edc\u65ad\u5f00");
				} else {
					// 网络可用时，若未连接则尝试重连
					boolean isConnection = tcpManager.isConnected();
					AppLogger.logInfo(TcpManager.TAG, "\u7f51\u7edc\u7c7b\u578b=" + networkType + " isConnection=" + isConnection);
					// Reconnect needs both conditions: any type other than -1 with isConnected
					// false and isInitialized true calls reconnect, while isInitialized false only
					// logs canReconnect=false.
					if (!isConnection) {
						boolean canReconnect = TcpManager.getInstance().isInitialized(context);
						AppLogger.logInfo(TcpManager.TAG, "canReconnect=" + canReconnect);
						if(canReconnect){
							TcpManager.getInstance().reconnect(context);
						}
					}
				}
			} catch (Exception e) {
				AppLogger.logError(tag, "\u7f51\u7edc\u53d8\u5316\u5f02\u5e38 e=" + e.getMessage());
			}
		}
	}

}
