/*
 * Registers and unregisters a caller-supplied broadcast receiver for network changes, logging any
 * failure through AppLogger instead of throwing.
 */
package com.yx.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.yx.core2.SdkConfig;

public class ConnectivityReceiver {

    private static final String TAG = SdkConfig.usdkTag;

    public static void registerNetworkReceiver(BroadcastReceiver receiver, Context context) {
        try {
            IntentFilter fileter = new IntentFilter();
            // The filter carries both the general connectivity action and the Wi-Fi network-state
            // action, so the receiver's onReceive must handle either one.
            fileter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            fileter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(receiver, fileter);
        } catch (Exception e) {
            AppLogger.logError(TAG, "注册广播 网络状态失败 e=" + e.getMessage());
        }
    }

    public static void unregisterNetworkReceiver(BroadcastReceiver receiver, Context context) {
        try {
            // Unregistering a receiver that was never registered throws; the catch turns that into
            // an error log, which appears only while AppLogger debugging is on.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            AppLogger.logError(TAG, "注销广播 网络状态失败 e=" + e.getMessage());
        }
    }
}
