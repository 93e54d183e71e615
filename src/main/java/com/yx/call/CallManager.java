/*
 * Places outgoing softphone calls through the UGoManager singleton, choosing a route by a numeric
 * mode whose values match CallMode. Modes 1 and 3 first ask TcpServiceClient whether the TCP link
 * is up. If it is down, they record the dial as pending in LoginStateHandler and start the connect
 * service instead of dialing; if it is up, they dial at once. Both dialing paths run
 * SoftphoneConfig.configureSoftphone with the caller's uid and phone before building a
 * CallDialPara for the callee, so configuration always comes before the dial call.
 */
package com.yx.call;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gl.softphone.CallTypes.CallDialPara;
import com.gl.softphone.UGoManager;
import com.yx.c.login.LoginStateHandler;
import com.yx.core2.SdkConfig;
import com.yx.core3.ServiceStarter;
import com.yx.network.tcp.TcpServiceClient;
import com.yx.util.AppLogger;
import com.yx.util.NetworkUtil;

import org.webrtc.voiceengine.AudioDeviceManager;

/**
 *
 * 拨打电话
 */
public class CallManager {

    /**
     * Lazy-holder singleton: the JVM creates INSTANCE the first time getInstance touches Holder,
     * and class initialization ensures only one instance exists across threads.
     */
    private static class Holder {
        private static final CallManager INSTANCE = new CallManager();
    }
    public static CallManager getInstance() {
        return CallManager.Holder.INSTANCE;
    }

    private void noop(Context context, String callerPhone, String calledPhone, String callerUid) {

    }

    @Deprecated
    public void dial(final Context context, int mode, final String callerPhone, final String callerUid,
                            final String calledPhone, final String calledUid) {
        // Any mode other than 1, 2 or 3 matches no branch, so nothing happens.
        if (mode == 1) {

            boolean tcpConnected = TcpServiceClient.getInstance().isTcpConnected();

            if (!tcpConnected) {
                // The pending flag and the parameters are recorded with mode 1 before the connect
                // service starts, and no call is placed on this path.
                LoginStateHandler.setPendingDial(true);
                LoginStateHandler.setDialParams(1, callerUid, callerPhone, calledUid, calledPhone);
                ServiceStarter.startConnectService(context);
            } else {
                // When connected, this dials immediately with dial mode 4 via placeCall.
                placeCall(context, callerPhone, callerUid, calledPhone, calledUid);
            }

        } else if (mode == 2) {

            // Mode 2 does no connection check and goes straight to startCallThread.
            startCallThread(context, callerPhone, callerUid, calledPhone, calledUid);

        } else if (mode == 3) {

            boolean tcpConnected = TcpServiceClient.getInstance().isTcpConnected();

            AppLogger.logError(SdkConfig.usdkTag, "拨打电话检查连接状态:" + tcpConnected);

            if (!tcpConnected) {

                LoginStateHandler.setPendingDial(true);
                // This is the same deferral as mode 1, but it is recorded with mode 3, so the
                // stored parameters keep which path was requested.
                LoginStateHandler.setDialParams(3, callerUid, callerPhone, calledUid, calledPhone);
                ServiceStarter.startConnectService(context);

            } else {
                // When connected, this dials immediately with dial mode 5 via startSoftCall.
                startSoftCall(context, callerPhone, callerUid, calledPhone, calledUid);
            }

        }
    }

    @Deprecated
    public void startSoftCall(Context context, String callerPhone, String callerUid,
                                         String calledPhone, String calledUid) {
        // configure parameters
        SoftphoneConfig.configureSoftphone(callerUid, callerPhone);

        // check network
        int simplifiedNetworkType = NetworkUtil.getSimplifiedNetworkType(context);
        // Network type 1 from NetworkUtil selects c(true); every other value selects c(false).
        if (1 == simplifiedNetworkType) {
            UGoManager.getInstance().c(true);
        } else {
            UGoManager.getInstance().c(false);
        }

        CallDialPara dialPara = new CallDialPara();
        String oline = "";
        if (TextUtils.isEmpty(oline)) {
            dialPara.biz = "";
        } else {
            dialPara.biz = oline;
        }
        // Dial mode 5 distinguishes this path from placeCall, which sends mode 4.
        dialPara.mode = 5;
        dialPara.phone = calledPhone;
        dialPara.uid = calledUid;
        dialPara.videoEnable = 0;
        dialPara.ucallType = 0;

        dialPara.videoEnable = 0;

        // Audio focus is requested just before dialing; placeCall makes no such request.
        AudioDeviceManager.getInstance().requestFocus(0);

        // 直接使用UGoManager直接拨号
        UGoManager.getInstance().a(dialPara, 0);

    }


    /**
     * 拨打电话
     */
    public void placeCall(Context context, String callerPhone, String callerUid, String calledPhone, String calledUid) {
        // Appending an empty string turns a null argument into the text null rather than passing
        // null to Log.e.
        Log.e("sam__caller__phone___", callerPhone + "");
        Log.e("sam__caller__uid__", callerUid + "");
        Log.e("sam__called__phone___", calledPhone + "");
        Log.e("sam__called__uid__", calledUid + "");

        // The caller uid and phone go only to configureSoftphone; the CallDialPara below carries
        // just the callee.
        SoftphoneConfig.configureSoftphone(callerUid, callerPhone);

        CallDialPara para = new CallDialPara();
        para.mode = 4;
        para.phone = calledPhone;
        para.uid = calledUid;
        para.videoEnable = 0;
        para.ucallType = 0;

        // check network
        int simplifiedNetworkType = NetworkUtil.getSimplifiedNetworkType(context);
        // This uses the same network rule as startSoftCall: type 1 gives c(true) and anything else
        // gives c(false), and it is applied before the dial.
        if (1 == simplifiedNetworkType) {
            UGoManager.getInstance().c(true);
        } else {
            UGoManager.getInstance().c(false);
        }

        UGoManager.getInstance().a(para, 0);
    }

    /**
     * 起线程拨打电话
     */
    public void startCallThread(final Context context, final String callerPhone, final String callerUid,
                                         final String calledPhone, final String calledUid) {
        // The work runs on a new unnamed thread, so this method returns immediately and reports no
        // result or error back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                noop(context, callerPhone, calledPhone, callerUid);
            }
        }).start();
    }

}
