/*
 * Runs the in-call screen for a voice-engine call: it reads the callee number from the launch
 * bundle, wires the InCallView buttons to VoiceEngineManager, and turns engine events into Handler
 * messages. sendMessage, the MessageSender callback this activity registers with
 * VoiceEngineManager, forwards each event code to MessageHandler. The handler starts or stops the
 * per-second Timer, marks the call connected, and ends the call through scheduleFinish, which
 * writes a call-log entry and posts 8194 to close the page. A self-reposting 8196 message checks
 * call state every delayMillis. onPause posts a call notification, and onResume and onDestroy
 * cancel it.
 */
package com.yx.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.yx.core2.SdkConfig;
import com.yx.core.brand.HeadImageLoader;
import com.yx.core3.UserSession;
import com.yx.storage.PrefsStore;
import com.yx.storage.StoragePaths;
import com.yx.crm.CrmManager;
import com.yx.crm.CrmMessage;
import com.yx.network.tcp.TcpManager;
import com.yx.notify.CallNotifier;
import com.yx.receiver.USDKInComingCallReceiver;
import com.yx.util.AppLogger;
import com.yx.util.CallLogInserter;
import com.yx.util.NetworkUtil;
import com.yx.util.UiUtil;
import com.yx.voice.VoiceEngineManager;
import com.yx.widget.InCallView;
import com.yx.widget.LoginViewCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.voiceengine.AudioDeviceManager;
import org.webrtc.voiceengine.ProximitySensorManager;

/**
 * 类描述：接通页面，等待页面，拨打页面 基本的UI公共
 */
public class USDKInCallActivity extends Activity implements MessageSender {
    private static final String TAG = SdkConfig.usdkTag;
    // 上下文
    private Context context = null;
    // 手机号
    private String phoneNo;
    // uid
    private String uid;
    // 是否通话中
    private boolean callConnected = false;

    private static int SPEAKER_OFF = 0;
    private static int SPEAKER_ON = 1;
    // 是否是主动挂断
    private boolean hangUpFlag = false;
    // 页面是否处于前台
    private boolean resumed = true;
    // 释放固定通知
    private boolean reportOnDestroy = true;
    // 显示固定通知
    private boolean reportPending = true;
    // 两个广播
    private BroadcastReceiver inComingCallReceiver = null;
    /**
     * Before the call connects, both a screen-off broadcast and a Home press while the page is in
     * front release and stop the UI audio; a connected call keeps its audio.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        final String REASON_KEY = "reason";
        final String HOME_KEY_VALUE = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                if (!isCallConnected()) {
                    // 退到后台，也要释放和停止声音
                    AudioDeviceManager.getInstance().releaseAndStop(true);
                }
            } else if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(REASON_KEY);
                // A close-system-dialogs broadcast with no reason extra is ignored.
                if (reason == null) {
                    return;
                }
                // resumed is cleared in onPause, so this branch only acts on a Home press while
                // the page is in the foreground.
                if (resumed == true && reason.equals(HOME_KEY_VALUE)) {
                    // 挂断和接听中的处理
                    if (!isCallConnected()) {
                        AudioDeviceManager.getInstance().releaseAndStop(true);
                    }
                }
            }
        }
    };
    /**
     * Interval, in milliseconds, between runs of the repeating 8196 state check.
     */
    private int delayMillis = 2000;
    // 通话开始时间
    private long startTime = 0L;
    private String timeText;// 正在通话中的时间
    private int seconds = 0, minutes = 0, hours = 0;// 时，分，秒
    // 计时器
    private Timer timer;
    private boolean timerStarted = false;

    private InCallView inCallView;
    /**
     * Runs on the main looper; engine events and timer ticks reach the UI only through this
     * handler.
     */
    private MessageHandler handler;
    public HeadImageLoader callController = new HeadImageLoader();

    /**
     * Static, and holds the activity through a WeakReference, so queued or delayed messages do not
     * keep a destroyed activity alive; a message that arrives after the activity is collected is
     * dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<USDKInCallActivity> activityRef;

        public MessageHandler(Looper looper, USDKInCallActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<USDKInCallActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            USDKInCallActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // 4116 and 4114 both stop the timer and clear callConnected; 4116 does this only
                // while the activity is not finishing.
                case 4116:
                    if (!activity.isFinishing()) {
                        activity.stopTimer();
                        activity.setCallConnected(false);
                    }
                    break;
                case 4114:
                    activity.stopTimer();
                    activity.setCallConnected(false);
                    break;
                case 4104:// 通话接通
                    if (!activity.isFinishing()) {
                        // onCallHungUp sets callConnected and shows the in-call controls before
                        // startTimer, so the first tick already passes the isCallConnected check
                        // in updateTimer.
                        activity.onCallHungUp();
                        activity.startTimer();
                    }
                    break;
                case 4112: {// 耳机拔出
                    AppLogger.logDebug(TAG, "耳机拔出");
                    if (!activity.isFinishing()) {
                        // setSpeakerOn updates the speaker image and turns speakerphone off on the
                        // engine.
                        activity.setSpeakerOn();
                    }
                }
                break;
                case 4105: {// 耳机插入
                    AppLogger.logDebug(TAG, "耳机插入");
                }
                break;
                case 4098:
                case 4099: {
                    if (!activity.hangUpFlag) {
                        // Finish is scheduled only if the user has not already hung up, but the
                        // engine mode is set to 4098 in both cases.
                        activity.scheduleFinish(1000, msg.what);
                    }
                    VoiceEngineManager.getInstance().setMode(4098);
                }
                break;
                case 4101:
                case 4102:
                case 4103: {
                    // Ignored after a user hang-up or once the activity is finishing; otherwise
                    // the timer stops before the page is scheduled to close.
                    if (!activity.hangUpFlag && !activity.isFinishing()) {
                        activity.stopTimer();
                        activity.scheduleFinish(1000, msg.what);
                    }
                }
                break;
                case 4100:// 更新通话时间
                    if (msg.obj != null) {
                        activity.updateCallTime((String) msg.obj);
                    }
                    break;
                case 8194: {// 挂断后关闭页面
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                break;
                case 8197: {
                    if (!activity.isFinishing()) {
                        activity.showNotWifiTips();
                    }
                }
                break;
                case 8196: {// 定时检查通话状态
                    if (!activity.isFinishing()) {
                        activity.checkCallState();
                    }
                }
                break;
                case 16384: {// 隐藏网络错误
                    // Exceptions from the view are caught and printed so they do not escape
                    // handleMessage.
                    try {
                        activity.inCallView.setNetErrorLayout(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 16385: {// 显示网络错误
                    try {
                        activity.inCallView.setNetErrorLayout(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the call screen
        // stays alive.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logInfo(TAG, "生命周期 onCreate");
        // Every call starts with speakerphone off and the microphone unmuted, whatever state the
        // engine was left in.
        VoiceEngineManager.getInstance().setSpeakerphone(false);
        VoiceEngineManager.getInstance().setMute(false);
        keepScreenOn();
        // Used as the start time in the call log.
        startTime = new Date().getTime();
        context = this;
        //注册两个广播
        registerReceivers();
        inCallView = new InCallView(context);
        setContentView(inCallView.getContentView());
        // The in-call buttons arrive through these callbacks: setLoginEnabled toggles
        // speakerphone, setCodeEnabled toggles mute, onLoginClick switches the engine to mode 3,
        // and onGetCodeClick hangs up.
        inCallView.setCallBack(new LoginViewCallback() {

            @Override
            public void setLoginEnabled(boolean enabled) {
                VoiceEngineManager.getInstance().setSpeakerphone(enabled);
            }

            @Override
            public void setCodeEnabled(boolean enabled) {
                VoiceEngineManager.getInstance().setMute(enabled);
            }

            @Override
            public void onLoginClick() {
                handler.sendEmptyMessage(8197);
                VoiceEngineManager.getInstance().setMode(3);
            }

            @Override
            public void onGetCodeClick() {
                // 主动挂断
                hangUp();
            }
        });
        Intent callIntent = getIntent();
        Bundle extras = callIntent.getBundleExtra("USDK_IN_CALL_BUNDLE_KEY");
        // Without the bundle, phoneNo and uid stay null, and the head image lookup and later
        // call-log entries get a null number.
        if (extras != null) {
            phoneNo = extras.getString("USDK_IN_CALL_PHONE_NO_KEY");
            uid = extras.getString("USDK_IN_CALL_UID_ID_KEY");
        }
        inCallView.setControlTags(SPEAKER_ON, SPEAKER_ON);
        showNotWifiTips();//不是wifi弹窗提示
        inCallView.setNetErrorLayout(View.GONE);
        callController.loadHeadImage(this, 1, "", phoneNo, inCallView.getHeadView(), inCallView.getNameView());
        // 注册引擎事件监听
        VoiceEngineManager.getInstance().setListener(this);
        // 注册当前页面对应的Handler
        handler = new MessageHandler(context.getMainLooper(), this);
        // 启动定时器 监听通话质量
        handler.sendEmptyMessageDelayed(8196, delayMillis);

        // 判断是否从Notification进来，如果是直接接听
        handleNotificationIntent(getIntent());
        ProximitySensorManager.getInstance().registerActivity(this);
        //初始化CRM监听事件
        checkCrmPermission(this);
    }

    @Override
    protected void onDestroy() {
        AppLogger.logInfo(TAG, "生命周期 onDestroy");
        ProximitySensorManager.getInstance().unregisterActivity(this);
        // Removing 8196 breaks the self-reposting check loop, and stopTimer ends the per-second
        // ticks.
        handler.removeMessages(8196);
        stopTimer();

        // reportOnDestroy starts true and nothing in this class sets it to false, so the call
        // notifications are cancelled on every destroy.
        if (reportOnDestroy) {
            CallNotifier.getInstance().cancelCallNotification();
            CallNotifier.getInstance().clearNotification();
        }
        ProximitySensorManager.getInstance().unregisterActivity(this);
        // 取消注册广播
        unregisterReceiver(inComingCallReceiver);
        unregisterReceiver(homeKeyReceiver);
        setCallConnected(false);
        context = null;
        // 释放UI占用的声音
        try {
            // Wrapped so that a failure to release audio cannot keep super.onDestroy from running.
            AudioDeviceManager.getInstance().releaseAndStop(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    // 监听音量+,-
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                bRet = true;
                // Once connected, the volume keys change the call volume; before that they release
                // and stop the UI audio.
                if (isCallConnected()) {
                    AudioDeviceManager.getInstance().increaseVolume();
                } else {
                    AudioDeviceManager.getInstance().releaseAndStop(true);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                handler.sendEmptyMessage(8197);
                bRet = true;
                if (isCallConnected()) {
                    AudioDeviceManager.getInstance().decreaseVolume();
                } else {
                    AudioDeviceManager.getInstance().releaseAndStop(true);
                }
                break;

            // Back, headset hook and menu are consumed, so they do nothing on this screen.
            case KeyEvent.KEYCODE_BACK:
                bRet = true;
                break;

            case KeyEvent.KEYCODE_HEADSETHOOK:
                bRet = true;
                break;

            case KeyEvent.KEYCODE_MENU:
                bRet = true;
                break;
            default:
                bRet = super.onKeyDown(keyCode, event);
                break;
        }
        return bRet;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        // 判断是否从Notification进来，如果是直接接听
        handleNotificationIntent(intent);
        AppLogger.logInfo(TAG, "生命周期 onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.logInfo(TAG, "生命周期 onPause");
        handler.sendEmptyMessage(8197);
        resumed = false;
        // reportPending turns false once scheduleFinish starts closing the page, so leaving during
        // the end delay posts no notification. Before the call connects, the notification uses the
        // tips variant; once connected, it carries the current call time.
        if (reportPending == true) {
            if (!isCallConnected()) {
                CallNotifier.getInstance().showInCallNotificationWithTips(context, null, inCallView.getUserName(),
                        getPhotoBitmap(), this.getClass().getName());
            } else {
                CallNotifier.getInstance().showInCallNotification(context, inCallView.getUserName(), getPhotoBitmap(),
                        inCallView.getInCallTime(), this.getClass().getName());
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.logInfo(TAG, "生命周期 onResume");
        new Date().getTime();
        resumed = true;
        CallNotifier.getInstance().cancelCallNotification();
        CallNotifier.getInstance().clearNotification();
        if (isCallConnected()) {
            // 置为活跃状态
            inCallView.setInCallTimeState(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLogger.logInfo(TAG, "生命周期 onStart");
        UiUtil.setFullscreen(this, false);
    }

    @Override
    protected void onStop() {
        AppLogger.logInfo(TAG, "生命周期 onStop");
        super.onStop();
    }

    private void registerReceivers() {
        IntentFilter phoneStateFilter = new IntentFilter();
        phoneStateFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The phone-state receiver and homeKeyReceiver registered here are both unregistered in
        // onDestroy.
        inComingCallReceiver = new USDKInComingCallReceiver();
        registerReceiver(inComingCallReceiver, phoneStateFilter);
        // 注册灭屏和Home键广播监听器
        IntentFilter screenOffFilter = new IntentFilter();
        screenOffFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(homeKeyReceiver, screenOffFilter);
    }

    /**
     * Empty CrmMessage implementation that is handed to CrmManager when the CRM permission is
     * granted.
     */
    class CrmCallback implements CrmMessage {
    }

    /**
     * 挂断电话的操作
     */
    public void hangUp() {
        // 主动挂断
        handler.sendEmptyMessage(8197);
        // Setting hangUpFlag makes the later engine end events 4098, 4099 and 4101 to 4103 skip
        // their own scheduleFinish, so a user hang-up produces only one call-log entry and one
        // close message.
        hangUpFlag = true;
        // A connected call ends with code 4102, which logs its duration; an unconnected one ends
        // with 4103, which logs a zero-length entry.
        if (isCallConnected()) {
            VoiceEngineManager.getInstance().setMode(1);
            scheduleFinish(1000, 4102);
        } else {
            VoiceEngineManager.getInstance().setMode(2);
            scheduleFinish(1000, 4103);
        }
        // callConnected is cleared only after scheduleFinish, because that method still reads it
        // when choosing the log entry and the hang-up tip.
        setCallConnected(false);
    }

    @Override
    public void sendMessage(int message, Object obj) {
        // obtainMessage takes a pooled Message bound to this handler, so the event is handled on
        // the main looper whichever thread calls sendMessage.
        Message msg = handler.obtainMessage();
        msg.what = message;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Does nothing once onDestroy has set context to null. The delayMillis parameter hides the
     * field of the same name, and callers pass 1000. Example: a hang-up at 01:05 while connected
     * gives code 4102, reason 3 and a call-log entry of 65 seconds with type 1; before connection
     * it gives code 4103, reason 2 and a 0-second entry with type 3.
     */
    private void scheduleFinish(long delayMillis, int call_state_hangup) {
        int status = 2;
        if (context != null) {
            Date cur = new Date();
            long currentTime = cur.getTime();
            String toastText = inCallView.getHangupReason(-1);
            // 4099 writes no call log; 4098 logs the duration when connected and a zero-length
            // type 3 entry otherwise.
            if (call_state_hangup == 4099) {
                toastText = inCallView.getHangupReason(0);
                status = 0;
            } else if (call_state_hangup == 4098) {
                if (isCallConnected()) {
                    toastText = inCallView.getHangupReason(1);
                    uploadCallLog(getCallDurationSeconds(), 1);
                } else {
                    toastText = inCallView.getHangupReason(0);
                    uploadCallLog(0L, 3);
                    status = 0;
                }
            } else if (call_state_hangup == 4103) {// 接通前主动挂断
                toastText = inCallView.getHangupReason(2);
                uploadCallLog(0L, 3);
                status = 1;
            } else if (call_state_hangup == 4102) {// 通话中主动挂断
                toastText = inCallView.getHangupReason(3);
                uploadCallLog(getCallDurationSeconds(), 1);
            } else {
                // Every other code, including 4101, sets status 0; only 4101 also writes a
                // call-log entry.
                if (call_state_hangup == 4101) {
                    toastText = inCallView.getHangupReason(-1);
                    uploadCallLog(getCallDurationSeconds(), 1);
                }
                status = 0;
            }
            // 结束文字提示
            inCallView.setHangUpTip(toastText, isCallConnected());
            // 隐藏听筒 通道
            inCallView.dimAnswerAndHangup();
            // Clearing reportPending keeps onPause from posting a call notification while the page
            // waits to close.
            reportPending = false;
            Message msg = Message.obtain(handler);
            msg.what = 8194;
            msg.obj = status;
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    private Bitmap getPhotoBitmap() {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // the notification may receive no photo.
        return BitmapFactory.decodeFile(StoragePaths.getHeadImagePath(context, ""));
    }

    public void uploadCallLog(long duration, int callType) {
        // The insert runs on a new thread so the caller does not block; duration is in seconds and
        // startTime is the value taken in onCreate.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    CallLogInserter.insertCallLog(context, phoneNo, startTime, duration, callType);
                } catch (Exception e) {
                    Log.i("USDKInCallMZActivity", e.toString());
                }
            }
        }).start();
    }

    /**
     * Converts timeText, the last timer text shown, into seconds: "05:07" gives 5*60+7 = 307,
     * "01:02:03" gives 3723, and an empty or unset text gives 0.
     */
    private long getCallDurationSeconds() {
        long timeBySeconds = 0;
        if (!TextUtils.isEmpty(timeText)) {
            String[] ts = timeText.split(":");
            if (ts.length == 2) {
                // 分秒
                timeBySeconds = Long.parseLong(ts[1]) + Long.parseLong(ts[0]) * 60;
            } else if (ts.length == 3) {
                // 时分秒转成秒
                timeBySeconds = Long.parseLong(ts[2]) + Long.parseLong(ts[1]) * 60 + Long.parseLong(ts[0]) * 60 * 60;
            }
        }

        return timeBySeconds;
    }

    public void checkCrmPermission(Context ctx) {
        boolean isPermission = UserSession.isCrmPermitted(ctx);
        AppLogger.logInfo(TAG, "CRM CRM 权限=" + isPermission);
        if (isPermission) {
            //注册CRM全局回调
            CrmManager.getInstance().notifyCallee(new CrmCallback());
        }
    }

    /**
     * 确认在通话中
     *
     * @return 是否在通话
     */
    public boolean isCallConnected() {
        return callConnected;
    }

    /**
     * 设置状态：在通话中或未在通话。
     *
     * @param connected 状态
     */
    public void setCallConnected(boolean connected) {
        this.callConnected = connected;
    }

    /**
     * 开始每秒计时
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // Ticks start at once and repeat every 1000 ms on the Timer thread; each tick calls
        // updateTimer, which moves the work onto the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {// 需要做的事:发送消息
                updateTimer();
            }
        }, 0, 1000);
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        if (timer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, so the field is set to null
            // and startTimer creates a new one.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 更新通话中的时间
     *
     * @param time 时间
     */
    private void updateCallTime(String time) {
        // timeText is saved even when the call is not connected, so getCallDurationSeconds still
        // reads the last value after the call ends.
        timeText = time;

        if (isCallConnected()) {
            inCallView.setInCallTime(time);
        }
    }

    /**
     * 更新时间
     */
    public void updateTimer() {
        // The counters change only inside the posted Runnable, so only the main thread touches
        // them. Example: at 59:59 the next tick makes seconds 60, which rolls into minutes 60 and
        // then hours 1, giving "01:00:00"; under one hour the text is "mm:ss".
        handler.post(new Runnable() {

            @Override
            public void run() {
                StringBuffer inCallTimeBuffer = new StringBuffer();
                seconds++;

                if (seconds >= 60) {
                    minutes++;
                    seconds = 0;
                }
                if (minutes >= 60) {
                    hours++;
                    minutes = 0;
                }
                // 有关时间显示的格式：
                if (hours != 0) {
                    if (hours < 10) {
                        inCallTimeBuffer.append(0);
                    }
                    inCallTimeBuffer.append(hours);
                    inCallTimeBuffer.append(":");
                }

                if (minutes < 10) {
                    inCallTimeBuffer.append(0);
                }
                inCallTimeBuffer.append(minutes);
                inCallTimeBuffer.append(":");
                if (seconds < 10) {
                    inCallTimeBuffer.append(0);
                }
                inCallTimeBuffer.append(seconds);

                if (isCallConnected()) {
                    updateCallTime(inCallTimeBuffer.toString());
                }
            }
        });
    }

    /**
     * 是否从Notification进来，如果是直接接听
     *
     * @param intent 传进来的intent
     */
    private void handleNotificationIntent(Intent intent) {

        // Opening from the notification answers directly: the view switches to its answered state
        // and the engine to mode 3, the same mode that onLoginClick sets.
        if (intent.hasExtra("FROM_NOTIFICATION") && intent.getBooleanExtra("FROM_NOTIFICATION", false)) {
            handler.sendEmptyMessage(8197);
            inCallView.setAnswerState();
            VoiceEngineManager.getInstance().setMode(3);
        }
    }

    private void onCallHungUp() {
        setCallConnected(true);
        inCallView.showInCallControls();
        inCallView.setHangupTextViewInfo();
    }

    private void setSpeakerOn() {
        inCallView.setSpeakerImagePlugIn(SPEAKER_ON);
        VoiceEngineManager.getInstance().setSpeakerphone(false);
    }

    /**
     * 设置屏幕常亮的Flag
     */
    private void keepScreenOn() {
        // These window flags turn the screen on, show the page over the lock screen and dismiss a
        // non-secure keyguard, and keep the screen on during the call.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    /**
     * 提示是否wifi连接
     */
    private void showNotWifiTips() {
        SimpleDateFormat tips = new SimpleDateFormat("yy:MM:dd");
        String showDate = tips.format(new Date(System.currentTimeMillis()));
        String oldDate = (String) PrefsStore.getPref(context, "not_wifi_tips_show_date", "");
        // Off Wi-Fi, today's date is stored as yy:MM:dd when it differs from the stored value, so
        // the preference holds the last day this check ran without Wi-Fi.
        if (!NetworkUtil.isWifiConnected(context)) {
            if (!showDate.equals(oldDate)) {
                PrefsStore.putPref(context, "not_wifi_tips_show_date", showDate);
            }
        }
    }

    /**
     * 获取网络信号强度
     */
    private int getSignalLevel() {
        TcpManager manager = TcpManager.getInstance();
        long restCount = manager.getConnectDuration();
        int level = -1;
        // Maps the TCP connect duration to a level: 1 to 100 gives 5, 101 to 200 gives 4, 201 to
        // 300 gives 3, 301 to 400 gives 2, above 400 gives 1, and 0 or less gives -1. Example: 250
        // gives 3.
        if (restCount > 0 && restCount <= 100) {
            level = 5;
        } else if (restCount > 100 && restCount <= 200) {
            level = 4;
        } else if (restCount > 200 && restCount <= 300) {
            level = 3;
        } else if (restCount > 300 && restCount <= 400) {
            level = 2;
        } else if (restCount > 400) {
            level = 1;
        }
        return level;
    }

    /**
     * 监听当前通话的状态
     */
    private void checkCallState() {
        // Reposting at the start keeps the 8196 loop running every delayMillis until onDestroy
        // removes it.
        handler.sendEmptyMessageDelayed(8196, delayMillis);
        // A connected call polls the engine state; before connection a TCP heartbeat is sent and
        // the signal level is read.
        if (isCallConnected()) {
            VoiceEngineManager.getInstance().getEngineState();
        } else { // 不通话 -- 监测心跳
            TcpManager.getInstance().sendHeartBeat();
            getSignalLevel();
        }
        if (!timerStarted) {
            timerStarted = true;
        }
    }
}
