/*
 * Makes sure the SDK's connection service is up and its TCP link is alive. Both methods send the
 * same implicit Intent action, limited to this app's package. startConnectService starts the
 * service only when it is not running, or resends the start with a reconnect extra when it runs
 * without a TCP connection. reconnectService drops any live TCP connection and then always sends
 * the start Intent.
 */
package com.yx.core3;

import android.content.Context;
import android.content.Intent;

import com.yx.core2.SdkConfig;
import com.yx.network.tcp.TcpServiceClient;
import com.yx.service.USDKConnectionService;
import com.yx.util.AppLogger;
import com.yx.util.DeviceUtil;

public class ServiceStarter {
    public static void startConnectService(Context context){
        try {
            boolean isServeRunning = DeviceUtil.isServiceRunning(context, USDKConnectionService.class.getName());
            AppLogger.logInfo(SdkConfig.usdkTag,"启动服务 isServeRunning="+isServeRunning);
            // There are three outcomes. A stopped service is started plainly; a running but
            // disconnected one gets a start Intent with the reconnect extra; a running and
            // connected one gets nothing.
            if (!isServeRunning) {
                Intent it = new Intent();
                it.setAction("action.com.yx.callsdk.connectservice");
                // setPackage keeps the Intent inside this app; Android also rejects implicit
                // service Intents without a package from API 21 onward.
                it.setPackage(context.getPackageName());
                context.startService(it);
            } else {
                boolean isTcpConnection = TcpServiceClient.getInstance().isTcpConnected();
                AppLogger.logInfo(SdkConfig.usdkTag,"isTcpConnection="+isTcpConnection);
                if (!isTcpConnection) {
                    Intent reconnectIntent = new Intent();
                    reconnectIntent.setAction("action.com.yx.callsdk.connectservice");
                    // A running service receives this as a new onStartCommand call. The extra
                    // tells it to request the connection again instead of doing a first start.
                    reconnectIntent.putExtra("RECONNECT_ACTION_KEY", "action.com.yx.connection.rerequest");
                    reconnectIntent.setPackage(context.getPackageName());
                    context.startService(reconnectIntent);
                }
            }
        } catch (Exception e) {
            AppLogger.logInfo(SdkConfig.usdkTag,"启动服务异常 e="+e.getMessage());
        }
    }

    public static void reconnectService(Context context){
        try {
            boolean isTcpConnection = TcpServiceClient.getInstance().isTcpConnected();
            AppLogger.logInfo(SdkConfig.usdkTag,"re启动服务 isTcpConnection="+isTcpConnection);
            if (isTcpConnection){
                TcpServiceClient.getInstance().disconnectTcp();
            }
        } catch (Exception e) {
            AppLogger.logInfo(SdkConfig.usdkTag,"e="+e.getMessage());
        }
        // This is a separate try block, so the service is still started when checking or closing
        // the TCP link throws.
        try {
            Intent it = new Intent();
            it.setAction("action.com.yx.callsdk.connectservice");
            it.setPackage(context.getPackageName());
            context.startService(it);
        } catch (Exception e) {
            AppLogger.logInfo(SdkConfig.usdkTag,"re启动服务异常 e="+e.getMessage());
        }
    }
}
