package com.yx.network.tcp;

import com.yx.core2.SdkConfig;
import com.yx.core3.ThreadPool;
import com.yx.core3.UserSession;
import com.yx.network.connect.CsConnector;
import com.yx.service.USDKCoreService;
import com.yx.util.AppLogger;

import org.json.JSONObject;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Binder stub holding the core service; release() drops the service reference kept here.
 */
public class CoreServiceStub extends USDKCommunication.Stub {

    private Queue<USDKYxMessage> messageQueue = new LinkedList<USDKYxMessage>();

    private USDKCoreService service;

    public CoreServiceStub(USDKCoreService service)
    {
        super();
        this.service = service;
    }


    public void release()
    {
        this.service = null;
    }

    /** Keeps a message for the app until it drains it (getYxMessage). */
    public void offer(USDKYxMessage message) {
        synchronized (messageQueue) {
            messageQueue.offer(message);
        }
    }

    /** Stores the login body for the TCP login and, unless a link is up by then, connects to the call server (get_addr, then TCP). */
    @Override
    public void setAc(String ssid, String uid) {
        try {
            JSONObject info = new JSONObject();
            info.put("ssid", ssid == null ? "" : ssid);
            info.put("uid", uid == null ? "" : uid);
            if (service != null) {
                info.put("appid", UserSession.getInstance().getAppId(service));
                info.put("phone", UserSession.getInstance().getCallerPhoneFromPrefs(service));
            }
            SdkConfig.instance().getDataHelper().loginInfo = info.toString();
        } catch (Exception e) {
            AppLogger.logError(SdkConfig.usdkTag, "setAc e=" + e.getMessage());
        }
        if (service != null) {
            // A connect the connection service already asked for (its screen-on check) waits on
            // the SDK's single thread; this check runs after it, so the link it brought up is
            // kept, not torn down by a second connect after its login.
            final USDKCoreService context = service;
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    if (!TcpManager.getInstance().isConnected()) {
                        CsConnector.connectCs(context, null);
                    }
                }
            });
        }
    }

    @Override
    public USDKYxMessage getYxMessage(boolean have) {
        synchronized (messageQueue) {
            return messageQueue.poll();
        }
    }

    @Override
    public void disTCPconnect() {
        if (service != null) {
            TcpManager.getInstance().closeConnection(service);
        }
    }

    @Override
    public boolean isTCPConnection() {
        return TcpManager.getInstance().isConnected();
    }
}
