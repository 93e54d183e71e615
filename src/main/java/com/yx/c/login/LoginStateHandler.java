/*
 * Reacts to the login reply code read from a TcpResponse and keeps static state that lasts across
 * replies: a retry counter, plus a pending-dial flag with the call parameters to resume. Callers
 * store the call through setDialParams and setPendingDial(true). When a reply carries code 0,
 * handleLoginResult resets the counter, resets TcpManager's fail count, starts the heartbeat and
 * broadcasts the stored parameters so the dial can continue. Codes 5–7 drive a bounded reconnect
 * loop. Codes 11 and 12 handle an expired session token, and any other code fails the session.
 */
package com.yx.c.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yx.auth.AuthManager;
import com.yx.event.EventReporter;
import com.yx.network.connect.CsConnector;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.TcpResponse;
import com.yx.core2.SdkConfig;
import com.yx.e.callback.Initializer;
import com.yx.e.h.net.ResultCallback;
import com.yx.core3.UserSession;
import com.yx.util.AppLogger;

/**
 * 登录状态控制
 */
public class LoginStateHandler {

    /** 重登陆次数 */
    private static int loginAttempts = 0;

    /** tcp连接完成并尝试登陆后拨号 */
    private static boolean pendingDial = false;

    /** 拨号参数 */
    private static int dialType = -1;
    private static String callerNo = "";
    private static String callerUid = "";
    private static String calledNo = "";
    private static String calledUid = "";

    public static int getLoginAttempts() {
        return loginAttempts;
    }

    public static void setLoginAttempts(int count) {
        loginAttempts = count;
    }

    /**
     * Stores the call to resume after login. The values are not cleared after the broadcast, so
     * they stay until the next call here replaces them.
     */
    public static void setDialParams(int type, String callerUid, String callerNo, String calledUid, String calledNo) {
        dialType = type;
        LoginStateHandler.callerNo = callerNo;
        LoginStateHandler.callerUid = callerUid;
        LoginStateHandler.calledNo = calledNo;
        LoginStateHandler.calledUid = calledUid;
    }

    /**
     * ac登录反馈处理，根据不同状态进行响应
     * @param ctx
     * @param result
     */
    public static void handleLoginResult(Context ctx, TcpResponse result) {
        // 获取登陆状态响应码，根据不同响应码进行相应的处理
        int errCode = result.body.getCode();

        // The code comes from the reply body. Each branch ends in break, and the token branch can
        // break early from inside its custom-mode check.
        switch (errCode) {
        // 登陆成功
        case 0:
            // 登录成功上报
            EventReporter.getInstance().increment(ctx, "sdk_login_cs");
            EventReporter.getInstance().report(ctx);

            AppLogger.logInfo(SdkConfig.usdkTag, "Tcp 登陆成功");
            // The retry counter and TcpManager.failCount return to zero only on this path, so a
            // success ends any retry run started by codes 5–7.
            setLoginAttempts(0);
            TcpManager.getInstance().notifyConnected(ctx);
            TcpManager.failCount = 0;

            // 执行心跳操作
            TcpManager.getInstance().doHeartBeat(ctx);

            // 账户认证成功
            UserSession.getInstance().onLoginSuccess("ac code=" + errCode);

            // 拨打操作
            if (pendingDial) {
                // The flag is cleared before the broadcast, so one success resumes the stored dial
                // once. Later successes send nothing until setPendingDial(true) is called again.
                AppLogger.logInfo(SdkConfig.usdkTag, "拨号发送继续拨打广播");

                // 重置重新拨号标志
                pendingDial = false;

                // 广播通知重新拨号
                Intent intent = new Intent("com.yx.dial.tcp.connected.to.dial");
                // setPackage limits delivery to this app's package. The five values travel as one
                // nested Bundle under USDK_DIAL_RECEIVER_BUNDLE_KEY.
                intent.setPackage(ctx.getPackageName());
                Bundle params = new Bundle();
                params.putInt("USDK_DIAL_RECEIVER_BUNDLE_CALLTYPE_KEY", dialType);
                params.putString("USDK_DIAL_RECEIVER_BUNDLE_CALLERUID_KEY", callerUid);
                params.putString("USDK_DIAL_RECEIVER_BUNDLE_CALLERNO_KEY", callerNo);
                params.putString("USDK_DIAL_RECEIVER_BUNDLE_CALLEDUID_KEY", calledUid);
                params.putString("USDK_DIAL_RECEIVER_BUNDLE_CALLEDNO_KEY", calledNo);
                intent.putExtra("USDK_DIAL_RECEIVER_BUNDLE_KEY", params);
                ctx.sendBroadcast(intent);
            }

            break;

        // 尝试重新登陆
        case 5:
        case 6:
        case 7:
            // 重登陆次数达到5次则放弃
            int count = getLoginAttempts();
            // count is the number of retries already made in the current run, read before the
            // connection is closed.
            AppLogger.logInfo(TcpManager.TAG, "重登录tcp code = " + errCode + " count=" + count);

            // 断开tcp连接
            TcpManager.getInstance().closeConnection(ctx);
            // Worked example: replies of code 5 with count 0 through 4 each raise the counter and
            // reconnect. The sixth such reply in a row sees count 5, resets it to 0 and reports
            // failure, so a run makes at most five retries.
            if (count >= 5) {
                setLoginAttempts(0);
                // 账户认证失败
                UserSession.getInstance().onLoginFailure("重登陆超过次数 code=" + errCode);
            } else {
                setLoginAttempts(count + 1);
                // cs重登陆
                CsConnector.connectCs(ctx, new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        AppLogger.logInfo(SdkConfig.usdkTag, "overload onSuccess");
                    }

                    @Override
                    public void onFailure(Object data) {
                        AppLogger.logInfo(SdkConfig.usdkTag, "overload onFailed");
                    }
                });
            }
            break;

        // token过期
        case 11:
        case 12:
            AppLogger.logInfo(SdkConfig.usdkTag, "ac验证过期，需要重新获取ssid");

            // 断开tcp连接
            TcpManager.getInstance().closeConnection(ctx);
            // The session is marked failed before either recovery path below runs.
            UserSession.getInstance().onLoginFailure("ac code=" + errCode);

            // In custom mode, recovery is handed to the caller's Initializer through tokenOverdue
            // and the branch ends here. With a null gateway nothing more is done, and an exception
            // thrown by the callback is logged instead of passed on.
            if (UserSession.getInstance().getMode() == UserSession.MODE_CUSTOM) {
                try {
                    // 回调接口，由调用方重新更新ssid
                    Initializer gateway = UserSession.getInstance().getGateway();
                    if ( gateway != null) {
                        AppLogger.logInfo(SdkConfig.usdkTag, "回调tokenOverdue， 重新更新ssid");
                        gateway.tokenOverdue(ctx);
                    }
                } catch (Exception e) {
                    AppLogger.logInfo(SdkConfig.usdkTag, "回调tokenOverdue， e=" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            }

            // 获取存储的ssid callerNo 进行验证
            String token = UserSession.getInstance().getSsidFromPrefs(ctx);
            String caller = UserSession.getInstance().getCallerPhoneFromPrefs(ctx);
            String key = UserSession.getInstance().getAppKey(ctx);
            String id = UserSession.getInstance().getAppId(ctx);
            boolean ret = AuthManager.getInstance().verifyAccount(ctx, key, caller, id, token);

            // token有效则重新连接
            if (ret) {
                // 重新连接tcp cs
                TcpManager.getInstance().closeConnection(ctx);
                // When the stored credentials pass, the connection service is started with the
                // rerequest value under RECONNECT_ACTION_KEY.
                Intent confIntent = new Intent();
                confIntent.setAction("action.com.yx.callsdk.connectservice");
                confIntent.putExtra("RECONNECT_ACTION_KEY", "action.com.yx.connection.rerequest");
                confIntent.setPackage(ctx.getPackageName());
                ctx.startService(confIntent);
            }

            break;

        default:
            // 未知错误
            AppLogger.logError(TcpManager.TAG, "AC登录未知错误 code = " + errCode);
            // 账户认证失败
            UserSession.getInstance().onLoginFailure("ac code=" + errCode);
            break;
        }

    }

    public static void setPendingDial(boolean dialing) {
        pendingDial = dialing;
    }
}
