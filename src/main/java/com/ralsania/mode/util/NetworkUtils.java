package com.ralsania.mode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralsania.mode.network.ConnectStatus;

public class NetworkUtils {

    /**
     * none without a connected network, wifi on Wi-Fi, wap on a mobile WAP access point, net for
     * any other connection.
     */
    @SuppressWarnings("deprecation")
    public static ConnectStatus getConnectStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectStatus.none;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectStatus.wifi;
        }
        String apn = info.getExtraInfo();
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && apn != null
                && apn.toLowerCase().contains("wap")) {
            return ConnectStatus.wap;
        }
        return ConnectStatus.net;
    }
}
