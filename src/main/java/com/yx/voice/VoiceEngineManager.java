/*
 * Ties the UGoManager voice engine to the rest of the SDK as one shared instance. Its constructor
 * creates a Handler and registers a receiver for connection-state broadcasts, which
 * ConnectStateHandler passes on to the engine, holding back the zero state in some engine states.
 * As the engine callback, it forwards events to the MessageSender, sends frames through TcpManager
 * and opens USDKInCallActivity for incoming calls. setMode, setSpeakerphone and setMute do their
 * work on short-lived threads. The hangupSent and stopped flags make hang-up and stop act once
 * until the next incoming call.
 */
package com.yx.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.gl.softphone.CallTypes;
import com.gl.softphone.UGoManager;
import com.yx.activity.MessageSender;
import com.yx.activity.USDKInCallActivity;
import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.storage.StoragePaths;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.USDKYxMessage;
import com.yx.util.AppLogger;
import com.yx.util.NotificationHelper;

import java.io.File;

import org.webrtc.voiceengine.AudioDeviceManager;

public class VoiceEngineManager implements UGoManager.a {
    public static final String TAG = SdkConfig.usdkTag;

    private static int initCount = 0;

    /**
     * This stays null until setListener is called, and while it is null notifyListener drops every
     * event.
     */
    private MessageSender listener = null;
    private Handler mainHandler;
    private ConnectStateHandler connectHandler;

    private boolean pendingRelease = false;
    private boolean stopped = false;
    private boolean speakerEnabled = false;
    /**
     * hangupSent and stopped guard setMode 2 and 3 so that each acts only once, and onIncomingCall
     * clears both.
     */
    private boolean hangupSent = false;
    private int mode = 0;
    private boolean muted = false;
    private boolean speakerphone = false;

    private QosReporter qosReporter = null;
    private long startTime, lastTime, totalTime, sampleTime;

    /**
     * This is static and volatile, and init sets it to true as its last step.
     */
    private static volatile Boolean initialized = false;

    private VoiceEngineManager() {
        // The no-argument Handler binds to the Looper of the thread running this constructor,
        // which is the thread of the first getInstance call. If that thread has no Looper, the
        // call throws RuntimeException.
        mainHandler = new Handler() {
            public void handleMessage(Message msg) {
                // 0x4010 turns routing on through enableAudio. 0x4011 removes the floating view
                // through NotificationHelper.
                if (msg.what == 0x4010) {
                    enableAudio();

                } else if (msg.what == 0x4011) {
                    NotificationHelper.getInstance().removeFloatingView();
                }

            }
        };

        qosReporter = QosReporter.getInstance();
        resetStats();
        // Registration happens only once, here. If SdkConfig has no context yet, no receiver is
        // registered and nothing tries again later, so the context must be set before the first
        // getInstance.
        registerReceiver();

    }

    public static VoiceEngineManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        /**
         * This object is created when getInstance first touches Holder. init passes this same
         * object to the engine.
         */
        private static VoiceEngineManager INSTANCE = new VoiceEngineManager();
    }

    /**
     * releaseAndStop runs before the mode value reaches the engine. Both run on a worker thread,
     * so the caller does not wait for them.
     */
    private void startWithMode(final int mode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AudioDeviceManager.getInstance().releaseAndStop(true);
                UGoManager.getInstance().d(mode);
            }
        }).start();
    }

    private BroadcastReceiver connectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.logInfo(TAG, "broadcastReceiver 收到消息广播 action = " + action);
            // Only the "updataUgoConnectState" action is handled. The handler is created on first
            // use and then reused, so its handling flag is shared across all broadcasts.
            if (action != null && "updataUgoConnectState".equals(action)) {
                if (connectHandler == null) {
                    connectHandler = new ConnectStateHandler();
                }

                connectHandler.handleIntent(intent);
            }
        }
    };

    private void registerReceiver() {

        Context mContext = SdkConfig.instance().getContext();
        AppLogger.logInfo(TAG, "reigisterBrocast context =" + mContext);
        if (mContext != null) {
            try {
                IntentFilter connectfilter = new IntentFilter();
                connectfilter.addAction("updataUgoConnectState");
                mContext.registerReceiver(connectReceiver, connectfilter);
            } catch (Exception e) {
                // A failed registration is only logged, and construction goes on without the
                // receiver.
                AppLogger.logInfo(TAG, "reigisterBrocast e =" + e.getMessage());
            }
        }
    }

    private void resetStats() {
        startTime = 0;
        lastTime = 0;
        totalTime = 0;
        sampleTime = 0;
    }

    /**
     * Only init calls this, after the engine has been given the context and this callback.
     */
    private void configureEngine() {
        CallTypes.EnabledFlag enabledFlag = new CallTypes.EnabledFlag();
        enabledFlag.enabled = false;

        UGoManager.getInstance().a(1, enabledFlag, 0);
        CallTypes.CallOptions callOptions = new CallTypes.CallOptions();
        callOptions.videoEnabled = false;
        callOptions.muted = false;

        callOptions.audioEnabled = true;
        callOptions.priority = 4;
        callOptions.brand = "samplevoice";
        callOptions.userPhone = "";
        callOptions.userId = "";
        UGoManager.getInstance().a(0, callOptions, 0);

        CallTypes.ResultCode resultCode = new CallTypes.ResultCode();
        UGoManager.getInstance().b(100, resultCode, 0);
        resultCode.code = 1;
        UGoManager.getInstance().a(100, resultCode, 0);
    }

    private void stopEngine() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AudioDeviceManager.getInstance().releaseAndStop(true);
                // releaseAndStop, this engine call and the focus request run in this order on a
                // single worker thread.
                UGoManager.getInstance().f();
                AudioDeviceManager.getInstance().requestFocus(0);
            }
        }).start();

    }

    private void enterCallMode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AudioDeviceManager.getInstance().releaseAndStop(true);
                // Works like startWithMode, but always passes the fixed value 6.
                UGoManager.getInstance().d(6);
            }
        }).start();
    }

    private void enableAudio() {
        AudioDeviceManager.getInstance().updateRouting(true);
    }

    public void setMode(int mode) {
        // Values other than 1, 2 and 3 are ignored. Mode 1 has no once-only guard, so every call
        // starts a new thread. Modes 2 and 3 run at most once between incoming calls. Example:
        // calling setMode(2) twice during one call runs enterCallMode only once.
        switch (mode) {
            case 1:
                speakerEnabled = true;
                this.startWithMode(30);
                break;
            case 2:
                if (!hangupSent) {
                    hangupSent = true;
                    enterCallMode();
                }
                break;
            case 3:
                if (!stopped) {
                    stopped = true;
                    stopEngine();
                }
                break;
        }
    }

    public void notifyListener(int type, Object obj) {
        if (listener != null) {
            listener.sendMessage(type, obj);
        }
    }

    public void setListener(MessageSender messageSender) {
        this.listener = messageSender;
    }

    // ---- engine callbacks (UGoManager.a) ----

    /** An engine event goes to the call screen that listens. */
    @Override
    public void onEngineEvent(int what, Object data) {
        notifyListener(what, data);
    }

    /** Call signalling from the engine goes to the call server (TCP, type 10). */
    @Override
    public void onSendFrame(byte[] head, byte[] body) {
        // A null body becomes an empty array, so its length is 0. head must not be null, because
        // its length is read.
        byte[] payload = body == null ? new byte[0] : body;
        TcpManager.getInstance().sendPacket(new USDKYxMessage(head, payload, head.length, payload.length));
    }

    /** A call came in: the in-call screen opens for it, and starts ringing. */
    @Override
    public void onIncomingCall(String uid, String phone) {
        Context context = SdkConfig.instance().getContext();
        // Without a context the call is ignored, and the once-only flags keep their old values.
        if (context == null) {
            return;
        }
        // A new call: answer and reject act once per call.
        hangupSent = false;
        stopped = false;
        Intent intent = new Intent(context, USDKInCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("USDK_IN_CALL_PHONE_NO_KEY", phone);
        bundle.putString("USDK_IN_CALL_UID_ID_KEY", uid);
        intent.putExtra("USDK_IN_CALL_BUNDLE_KEY", bundle);
        // The SDK context need not be an Activity, and starting an Activity from a context that is
        // not an Activity requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void setSpeakerphone(boolean enabled) {
        // The field changes only inside the worker, after updateRouting returns. A repeat call
        // made before then still sees the old value and starts another thread.
        if (speakerphone != enabled) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AudioDeviceManager.getInstance().updateRouting(Boolean.valueOf(enabled));
                    speakerphone = enabled;
                }
            }).start();
        }
    }

    public void setMute(boolean mute) {
        // This follows the same pattern as setSpeakerphone: muted is updated on the worker thread,
        // after the engine call.
        if (muted != mute) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UGoManager.getInstance().a(mute);
                    muted = mute;

                }
            }).start();
        }
    }

    public boolean isInitialized() {
        // release does not change this flag.
        return initialized;
    }


    class ConnectStateHandler {
        /**
         * This is true while a thread started by a zero state is running. It is read and written
         * through the synchronized accessors below.
         */
        public boolean handling = false;


        public void handleIntent(Intent intent) {

            // A missing extra is read as 1, so it takes the path that forwards the state at once.
            final int connect_state = intent.getIntExtra("updataUgoConnectStateKey", 1);//默认断连
            AppLogger.logInfo(TAG, "connect_state=" + connect_state);

            if (connect_state != 0) {
                // 断连立即送给UGO
                UGoManager.getInstance().e(connect_state);
            } else {

                // While a thread started by an earlier zero state is still running, a new zero
                // state is dropped, not queued. Non-zero states still pass straight through.
                boolean ishanding = isHandding();
                AppLogger.logInfo(TAG, "isHandding=" + ishanding);
                if (!ishanding) {
                    setHandling(true);

                    // 连接成功同时，检查当前状态.需要是通话或者响铃才能发送.
                    // 起一个线程等待15秒之后在通知，如果期间断连了，就以最后的状态为准
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            final int ugo_state = UGoManager.getInstance().b();
                            // connect_state is always 0 in this branch, so only the engine state
                            // picks the path. Example: with engine state 2, the thread sleeps 15
                            // seconds, then forwards 0 only if TcpManager reports no connection.
                            // With engine state 1, it forwards 0 at once.
                            if (connect_state == 0 && (ugo_state == 3 || ugo_state == 2)) {
                                try {
                                    AppLogger.logInfo(VoiceEngineManager.TAG, "通话或响铃中TCP断连，Start 延迟通知UGo，当前ugo_state " + String.valueOf(ugo_state));
                                    Thread.currentThread();
                                    Thread.sleep(15 * 1000);
                                } catch (InterruptedException e) {
                                    AppLogger.logInfo(VoiceEngineManager.TAG, "延迟异常，通知组件，TCP连接状态connect_state= " + String.valueOf(connect_state));
                                    UGoManager.getInstance().e(connect_state);
                                }

                                // 延迟完成，再次检查tcp 当前状态，如果仍未连上，直接发送
                                boolean isConnected = TcpManager.getInstance().isConnected();
                                if (!isConnected) {
                                    AppLogger.logInfo(VoiceEngineManager.TAG, "延迟完成，TCP还未连上，通知组件TCP连接状态connect_state=" + String.valueOf(connect_state));
                                    UGoManager.getInstance().e(connect_state);
                                }

                            } else {
                                AppLogger.logInfo(VoiceEngineManager.TAG, "pub_UGoTcpUpdateState | 不在通话或响铃中，直接通知组件，TCP连接状态connect_state=" + connect_state + " ugo_state =" + ugo_state);
                                UGoManager.getInstance().e(connect_state);
                            }
                            // The flag is cleared when this thread finishes, so the next zero
                            // state can start a new thread.
                            setHandling(false);
                        }
                    }).start();
                }
            }
        }


        public synchronized void setHandling(boolean ishanding) {
            this.handling = ishanding;
        }

        public synchronized boolean isHandding() {
            return handling;
        }

    }

    // 引擎初始化
    public void init() {
        // The steps run in a fixed order. The engine gets the context and this callback first,
        // then configureEngine and the log settings are applied, and only then is initialized set.
        UGoManager.getInstance().c(0);
        UGoManager.getInstance().a(SdkConfig.instance().getContext());
        // Holder.INSTANCE is the same object as this.
        UGoManager.getInstance().a(Holder.INSTANCE);
        SdkConfig.instance().getContext();
        UGoManager.getInstance().d();
        this.configureEngine();

        boolean mkOk = false;
        CallTypes.CodeMessage logSettings = new CallTypes.CodeMessage();
        logSettings.code = 4;
        try {

            //引擎日志目录
            String files_path_file = StoragePaths.getSdkRootDir() + File.separator + UserSession.getInstance().getDefaultAppId() + File.separator + "lingphone_log" + File.separator;
            // The path is the SDK root, then the default app id, then "lingphone_log", ending in a
            // separator.
            File logdir = new File(files_path_file);
            if (!logdir.exists()) {
                // mkOk is true only when this call creates the directory, so the log line shows
                // false whenever the directory already existed.
                mkOk = logdir.mkdirs();
            }
            // Any exception while building the path is swallowed, leaving logSettings.message unset, and
            // init continues.
            logSettings.message = logdir.getAbsolutePath() + File.separator;
        } catch (Exception ex) {
        }
        AppLogger.logInfo(SdkConfig.usdkTag, "创建引擎日志 mkDirsOK=" + mkOk);
        UGoManager.getInstance().a(logSettings, 0);


        UGoManager.getInstance().a(40960);

        // This is set even when the log directory could not be made.
        initialized = true;
    }

    public void release() {
        UGoManager.getInstance().e();
    }

    public int getEngineState() {
        return UGoManager.getInstance().c();
    }

}
