/*
 * Binds the app process to USDKCoreService and forwards calls to it over the USDKCommunication
 * binder interface. Once bound, it pushes the session id and user id with setAc; on the service
 * side, setAc stores the login body and starts a connect when no link is up. drainMessages pulls
 * back the messages the service queued and handles them here as TcpResponse objects. The remaining
 * methods report on or close the service's TCP link, and each forwarding method does nothing, or
 * returns false, while communication is null.
 */
package com.yx.network.tcp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.yx.core2.SdkConfig;
import com.yx.core3.ServiceStarter;
import com.yx.core3.UserSession;
import com.yx.service.USDKCoreService;
import com.yx.util.AppLogger;

public class TcpServiceClient {

    private Context context;

    private static final String TAG = SdkConfig.usdkTag;

    /**
     * The holder class creates the single instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final TcpServiceClient instance = new TcpServiceClient();
    }

    private TcpServiceClient() {
    }

    public static TcpServiceClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; null means not bound.
     */
    public USDKCommunication communication;

    public void bindService(Context context) {
        try {
            AppLogger.logInfo(SdkConfig.usdkTag, "开始绑定服务");
            this.context = context;
            Intent intent = new Intent();
            // The action plus this app's own package makes the intent explicit, and
            // BIND_AUTO_CREATE starts the service if it is not running.
            intent.setAction(USDKCoreService.coreServiceAction);
            intent.setPackage(context.getPackageName());
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            AppLogger.logError(SdkConfig.usdkTag, "开始绑定服务异常 e=" + e.getMessage());
        }
    }

    /**
     * Ignored while not bound; onServiceConnected sends the values held in UserSession once
     * binding completes.
     */
    public void setAuthCode(String serverSession, String userId) {
        if (communication != null) {
            try {
                communication.setAc(serverSession, userId);
            } catch (Exception e) {
                AppLogger.logInfo(SdkConfig.usdkTag, "远程服务设置AC异常 e=" + e.getMessage());
            }
        }
    }


    private ServiceConnection connection = new ServiceConnection() {

        public void onServiceDisconnected(ComponentName name) {
            try {
                AppLogger.logInfo(SdkConfig.usdkTag, "服务绑定连接断开");
                communication = null;
                // The stored context is replaced by the UserSession one and passed to
                // ServiceStarter.startConnectService, so the service is started again after it
                // goes away.
                context = UserSession.getInstance().getContext();
                ServiceStarter.startConnectService(context);
            } catch (Exception e) {
                AppLogger.logInfo(SdkConfig.usdkTag, "服务绑定连接断开异常 e=" + e.getMessage());
            }

        }

        public void onServiceConnected(ComponentName name, IBinder service) {

            AppLogger.logInfo(SdkConfig.usdkTag, "服务绑定连接");
            communication = USDKCommunication.Stub.asInterface(service);
            try {
                String serverSession = UserSession.getInstance().getSsid();
                String userId = UserSession.getInstance().getUid();
                // Sending ssid and uid right after binding is what makes the service connect,
                // because setAc schedules connectCs when no TCP link is up.
                communication.setAc(serverSession, userId);

            } catch (RemoteException e) {
                AppLogger.logInfo(SdkConfig.usdkTag, "服务绑定连接异常 e=" + e.getMessage());
            }

        }
    };

    public void drainMessages(boolean have) {
        // Locking on this keeps two drains from interleaving. Each polled message is parsed and
        // handled in order until the service returns null, the binding is lost or a
        // RemoteException occurs.
        synchronized (this) {
            boolean haveMessage = true;
            while (haveMessage) {
                try {
                    if (communication != null) {
                        USDKYxMessage message = communication.getYxMessage(have);
                        if (message != null) {
                            TcpResponse tcpResponse = new TcpResponse();
                            tcpResponse.parseHead(message.getHeaderBytes());
                            tcpResponse.setRawBytes(message.getBodyBytes());
                            // Uses the context saved in bindService or onServiceDisconnected,
                            // which is null before either has run.
                            tcpResponse.handle(context);
                        } else {
                            haveMessage = false;
                        }
                    } else {
                        haveMessage = false;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    haveMessage = false;
                }
            }
        }
    }

    public boolean isBound() {
        return communication == null ? false : true;
    }

    public void disconnectTcp() {
        if (communication != null) {
            try {
                communication.disTCPconnect();
            } catch (Exception e) {
                AppLogger.logInfo(SdkConfig.usdkTag, "远程服务设置断开TCP异常 e=" + e.getMessage());
            }
        }
    }

    public boolean isTcpConnected() {
        if (communication != null) {
            try {
                return communication.isTCPConnection();
            } catch (Exception e) {
                AppLogger.logError(TAG, "e=" + e.getMessage());
            }
        }
        return false;
    }
}
