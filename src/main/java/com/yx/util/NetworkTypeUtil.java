/*
 * Classifies the current connection as 0 (none or unknown), 1 (Wi-Fi), or 2, 3 or 4 (2G, 3G, 4G).
 * For every nonzero result it records the matching label in QosReporter via setCallId. It prefers
 * the active network; above KitKat, when there is none, it falls back to the mobile network's
 * info.
 */
package com.yx.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yx.voice.QosReporter;

public class NetworkTypeUtil {

    private static WifiManager.WifiLock wifiLock = null;

    public static int getNetworkType(Context context) {

        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Above KitKat a null active network triggers a lookup of the mobile network; a type name
        // of "Cellular" returns 3 here even if that network is not connected.
        if ((networkInfo == null) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)) {
            networkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo == null) {
                return 0;
            }
            if ("Cellular".equalsIgnoreCase(networkInfo.getTypeName())) {
                QosReporter.getInstance().setCallId("3g");
                return 3;
            }
        }
        // -1 appears only when the info is null, and then the connected check below fails and the
        // method returns 0.
        int subType = networkInfo == null ? -1 : networkInfo.getSubtype();
        // Both isConnected and a CONNECTED state are required; anything else, including a network
        // still connecting, returns 0.
        if (networkInfo != null
                && networkInfo.isConnected()
                && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            String netType = networkInfo.getTypeName();
            if (TextUtils.isEmpty(netType)) {
                return 0;
            }
            // Type names are compared lower-cased, so "WIFI" and "wifi" both match.
            netType = netType.toLowerCase();

            if ("wifi".equals(netType)) {
                QosReporter.getInstance().setCallId("wifi");
                return 1;
            } else if (netType.contains("mobile")) {
                // The subtype picks the generation: GPRS and EDGE are 2G, the UMTS, HSPA, EVDO and
                // eHRPD family is 3G, and LTE is 4G. Any other subtype, including newer ones, is
                // reported as 2G.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        QosReporter.getInstance().setCallId("2g");
                        return 2;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        QosReporter.getInstance().setCallId("3g");
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        QosReporter.getInstance().setCallId("4g");
                        return 4;
                    default:
                        QosReporter.getInstance().setCallId("2g");
                        return 2;
                }
            } else if ("cellular".equals(netType)) {
                if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    QosReporter.getInstance().setCallId("4g");
                    return 4;
                } else {
                    QosReporter.getInstance().setCallId("3g");
                    return 3;
                }
            }
        }
        return 0;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
