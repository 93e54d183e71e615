/*
 * Answers connectivity questions from ConnectivityManager and TelephonyManager: whether any
 * network or Wi-Fi is up, whether the radio reports LTE, and a numeric network type.
 * getNetworkType reads the active network's transport. For mobile it asks the telephony radio's
 * data type twice, first to split 2G from 3G-or-better and then to pick out LTE. These codes use
 * -1 for no active network, where NetworkTypeUtil uses 0.
 */
package com.yx.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    private static WifiManager.WifiLock wifiLock = null;

    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            // Any exception, including a failing system service lookup, yields false rather than
            // propagating.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                // Both isConnected and a CONNECTED state are required; a network that is only
                // connecting counts as not connected.
                if (networkInfo != null
                        && networkInfo.isConnected()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return connected;
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            // The type name is matched exactly and case-sensitively against "WIFI", and the
            // connection state is not checked, so an active Wi-Fi network that is not yet
            // connected still returns true.
            if ("WIFI".equals(info.getTypeName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测当前网时是否是LTE网络
     */
    public static boolean isLteNetwork(Context context) {
        boolean lteNetwork = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the radio's data network type, not the active NetworkInfo, so it can report LTE
            // while Wi-Fi is the active network; any exception gives false.
            if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                lteNetwork = true;
            }
        } catch (Exception e) {
        }
        return lteNetwork;
    }

    /**
     * 获得当前手机的网络类型
     */
    public static final int getNetworkType(Context context) {
        return getNetworkTypeCode(context);
    }

    /**
     * 简化网络类型，4G按3G处理
     */
    public static final int getSimplifiedNetworkType(Context context) {
        int nt = getNetworkType(context);
        // 4G is folded into 3G, e.g. an LTE connection gives 3 here while getNetworkType gives 4.
        if (nt == 4) {
            nt = 3;
        }
        return nt;
    }


    /**
     * 获得当前手机的网络类型代码
     *
     * @param context
     * @return -1-无网络; 0-其他; 1-WIFI; 2-2G; 3-3G; 4-4G
     */
    private static int getNetworkTypeCode(Context context) {
        ConnectivityManager connectManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectManager.getActiveNetworkInfo();
        // Stays -1 when there is no active network at all.
        int code = -1;
        if (info != null) {
            switch (info.getType()) {
                // Example: on an active mobile network, a radio on HSPA gives 3, on LTE 4 and on
                // EDGE 2; an exception inside either telephony helper counts as false and so
                // lowers the code.
                case ConnectivityManager.TYPE_MOBILE:
                    if (isCellularNetwork(context)) {
                        if (isLteNetwork(context)) {
                            code = 4;
                        } else {
                            code = 3;
                        }
                    } else {
                        code = 2;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    code = 1;
                    break;
                // Ethernet and every other transport type share code 0.
                case ConnectivityManager.TYPE_ETHERNET:
                    code = 0;
                    break;
                default:
                    code = 0;
                    break;
            }
        }
        return code;
    }

    /**
     * 判断当前移动网络是否按3G及以上处理
     */
    private static boolean isCellularNetwork(Context context) {
        // True for the 3G-and-later families (UMTS, EVDO 0/A/B, HSDPA, HSUPA, HSPA, HSPA+, eHRPD,
        // LTE). False for 1xRTT, CDMA, GPRS, EDGE, iDEN, UNKNOWN and any type not listed.
        boolean networkFlag = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkFlag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkFlag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkFlag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkFlag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkFlag = true;
                    break;

                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkFlag = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    networkFlag = false;
                    break;

                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkFlag = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkFlag = true;
                    break;

                default:
                    networkFlag = false;
                    break;
            }
        } catch (Exception e) {
            // A failure is logged and leaves the flag false, so getNetworkTypeCode reports 2 for
            // that mobile network.
            AppLogger.logError("NetUtil", "e=" + e.getLocalizedMessage());
        }
        return networkFlag;
    }
}
