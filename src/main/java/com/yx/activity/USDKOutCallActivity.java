/*
 * Drives the screen for one outgoing voice call. onCreate resets speaker and mute, builds
 * OutCallView, reads the number from the intent bundle, and registers this activity as the
 * VoiceEngineManager listener. Codes passed to sendMessage are queued on a main-looper
 * CallHandler, whose switch shows status text, starts the call timer on answer, and ends most
 * failure or hang-up codes with finishDelayed. Once answered, a one-second Timer posts tick work
 * back to that handler to build the elapsed-time string. The static isAnswer and inCallTime flags
 * are shared across instances and reset in onCreate and onDestroy.
 */
package com.yx.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import com.yx.core2.SdkConfig;
import com.yx.core.brand.HeadImageLoader;
import com.yx.core3.UserSession;
import com.yx.crm.CrmManager;
import com.yx.crm.CrmMessage;
import com.yx.notify.CallNotifier;
import com.yx.receiver.USDKInComingCallReceiver;
import com.yx.util.AppLogger;
import com.yx.util.UiUtil;
import com.yx.voice.QosReporter;
import com.yx.voice.VoiceEngineManager;
import com.yx.widget.LoginViewCallback;
import com.yx.widget.OutCallView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.voiceengine.AudioDeviceManager;
import org.webrtc.voiceengine.ProximitySensorManager;

public class USDKOutCallActivity extends Activity implements MessageSender {

	private static final String TAG = VoiceEngineManager.TAG;

	/**
	 * Read and written through the synchronized isAnswered and setAnswered. It becomes true on
	 * code 8193 and false in onDestroy, and it decides whether the timer text is shown and which
	 * notification onPause posts.
	 */
	private static boolean isAnswer = false;
	/**
	 * The latest formatted elapsed time, passed to recordDuration on hang-up codes. onCreate
	 * empties it, so a call that never ticked records "".
	 */
	private static String inCallTime = "";
	/**
	 * Only read here, when a headset unplug restores the speaker icon.
	 */
	private static int speakerImageState = 1;
	private Context context = null;
	
	private OutCallView callView = null;
	private BroadcastReceiver phoneStateReceiver = null;

	public HeadImageLoader callEngine = new HeadImageLoader();
	private CallHandler handler;
	private Timer timer;

	/**
	 * Elapsed-time counters. They are changed only inside tick's runnable, which runs on the
	 * handler's main looper.
	 */
	private int seconds = 0;
	private int minutes = 0;

	private int hours = 0;

	/**
	 * Stays null when the start intent has no bundle.
	 */
	private String phoneNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inCallTime = "";
		this.context = this;
		// Every call starts with speakerphone off and the microphone unmuted.
		VoiceEngineManager.getInstance().setSpeakerphone(false);
		VoiceEngineManager.getInstance().setMute(false);
		callView = new OutCallView(context);
		this.setContentView(callView.getContentView());
		// The view's callbacks are reused for call controls: the first switch toggles
		// speakerphone, the second toggles mute, and the get-code click hangs up with mode 1.
		callView.setCallBack(new LoginViewCallback() {
			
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
			}
			
			@Override
			public void onGetCodeClick() {
				endCall(1);
			}
		});
		callView.setRingMode();
		Intent startIntent = getIntent();
		Bundle bundle = startIntent.getBundleExtra("USDK_OUT_CALL_BUNDLE_KEY");
		if (bundle != null) {
			phoneNo = bundle.getString("USDK_OUT_CALL_PHONE_NO_KEY");
		}
		
		// The listener is set before handler exists. sendMessage checks for null, so codes
		// arriving in that gap are dropped.
		VoiceEngineManager.getInstance().setListener(this);
		handler = new CallHandler(context.getMainLooper(), this);
		callView.setNetErrorLayout(View.GONE);
		showMessage("正在接通...");
		callEngine.loadHeadImage(this, 0, "", phoneNo, callView.getHeadView(), callView.getNameView());

		IntentFilter filter = new IntentFilter();
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		phoneStateReceiver = new USDKInComingCallReceiver();
		registerReceiver(phoneStateReceiver, filter);
		ProximitySensorManager.getInstance().registerActivity(this);
	}

	/**
	 * Static and holding only a weak reference, so queued messages do not keep a destroyed
	 * activity alive. Messages arriving after it is collected are ignored.
	 */
	private static class CallHandler extends Handler {
		private final WeakReference<USDKOutCallActivity> activityRef;

		public CallHandler(Looper looper, USDKOutCallActivity activity) {
			super(looper);
			this.activityRef = new WeakReference<USDKOutCallActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			USDKOutCallActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			// Ending codes record the duration, show text, and close after one second. Codes such
			// as 4103, 8199 and 8209 skip recordDuration.
			case 4098:
				QosReporter.getInstance().identity.recordDuration(inCallTime);
				activity.showMessage("正常挂断");
				activity.finishDelayed(1 * 1000);
				break;
			case 4101:
				QosReporter.getInstance().identity.recordDuration(inCallTime);
				activity.showMessage("未知挂断");
				activity.finishDelayed(1 * 1000);
				break;
			case 4102:
				QosReporter.getInstance().identity.recordDuration(inCallTime);
				activity.showMessage("自己挂断");
				activity.finishDelayed(1 * 1000);
				break;
			case 4103:
				activity.showMessage("拒绝接听");
				activity.finishDelayed(1 * 1000);
				break;
			case 4105:
				AppLogger.logDebug(TAG, "耳机插入");
				break;
			case 4112:
				AppLogger.logDebug(TAG, "耳机拔出");
				if (!activity.isFinishing()) {
					activity.resetSpeakerState();
				}
				break;
			// Stops the elapsed-time count without ending the call.
			case 4114:
				activity.stopTimer();
				break;
			case 4115:
				activity.stopTimer();
				QosReporter.getInstance().identity.recordDuration(inCallTime);
				activity.showMessage("此次通话已达时长上限");
				activity.finishDelayed(1 * 1000);
				break;
			// Answer: the timer starts and isAnswer turns true, so ticks now update the view.
			case 8193:
				activity.startTimer();
				USDKOutCallActivity.setAnswered(true);
				break;
			case 8194:
			case 8195:
			case 8196:
			case 8197:
			case 8198:
			case 8208:
			case 8211:
			case 8212:
			case 8215:
			case 8217:
			case 8225:
			case 8230:
			case 8232:
			case 8233:
			case 8240:
				QosReporter.getInstance().identity.recordDuration(inCallTime);
				activity.showMessage("电话挂断");
				activity.finishDelayed(1 * 1000);
				break;
			case 8199:
				activity.showMessage("对方正忙");
				activity.finishDelayed(1 * 1000);
				break;
			case 8200:
			case 8201:
				activity.showMessage("对方拒绝");
				activity.finishDelayed(1 * 1000);
				break;
			case 8209:
				activity.showMessage("被叫号码错误");
				activity.finishDelayed(1 * 1000);
				break;
			case 8210:
				activity.showMessage("被叫号码冻结");
				activity.finishDelayed(1 * 1000);
				break;
			case 8213:
				activity.showMessage("主叫取消");
				activity.finishDelayed(1 * 1000);
				break;
			case 8214:
				activity.showMessage("不能拨打自己绑定的号码");
				activity.finishDelayed(1 * 1000);
				break;
			// Shows text but leaves the screen open, unlike most failure codes.
			case 8216:
				activity.showMessage("网络类型不支持");
				break;
			case 8224:
				activity.showMessage("对方无人接听");
				activity.finishDelayed(1 * 1000);
				break;
			// These three codes are ignored.
			case 8226:
			case 8227:
			case 8228:
				break;
			case 8229:
				activity.showMessage("对方正在响铃");
				break;
			case 8231:
				try {
					if (!USDKOutCallActivity.isAnswered()) {
						activity.showMessage("正在接通...");
					}
					// Any exception from the status update or the CRM check is printed, so the
					// handler keeps running.
					activity.checkPermission(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 16384:
				try {
					activity.callView.setNetErrorLayout(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// 16384 hides the network-error layout and 16385 shows it.
			case 16385:
				try {
					activity.callView.setNetErrorLayout(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Any code not listed counts as a hang-up.
			default:
				activity.stopTimer();
				activity.showMessage("电话挂断");
				activity.finishDelayed(1 * 1000);
				break;
			}
		}
	}

	/**
	 * Passes the end mode to the voice engine, then closes after one second; the call view calls
	 * this with 1.
	 */
	private void endCall(int endMode) {
		VoiceEngineManager.getInstance().setMode(endMode);
		finishDelayed(1 * 1000);
	}

	static private synchronized void setAnswered(boolean tar) {
		USDKOutCallActivity.isAnswer = tar;
	}

	private void updateInCallTime(String time) {

		if (isAnswered()) {
			callView.setInCallTime(time);
		}
	}

	/**
	 * Skipped while finishing. Otherwise it turns speakerphone off after a headset is unplugged.
	 */
	private void resetSpeakerState() {
		callView.setSpeakerImagePlugIn(speakerImageState);
		VoiceEngineManager.getInstance().setSpeakerphone(false);
	}

	static private synchronized boolean isAnswered() {
		return isAnswer;
	}

	/**
	 * Ticks start immediately and repeat every 1000 ms on the Timer thread, and tick posts its
	 * work to the handler.
	 */
	public void startTimer() {
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				tick();
			}
		}, 0, 1000);

	}

	/**
	 * Stopping the timer first keeps ticks from changing the view during the delay. finish then
	 * runs on the handler's looper after millis.
	 */
	public void finishDelayed(int millis) {
		stopTimer();
		handler.postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, millis);
	}

	@Override
	public void sendMessage(int what, Object data) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.obj = data;
			handler.sendMessage(msg);
		}
	}

	public void checkPermission(Context context) {

		// Only when UserSession reports CRM permission is a CrmPermissionTask handed to
		// CrmManager.notifyCaller.
		boolean crm = UserSession.isCrmPermitted(context);
		AppLogger.logInfo(TAG, "CRM CRM 权限=" + crm);

		if (crm) {
			CrmManager.getInstance().notifyCaller(new CrmPermissionTask());
		}
	}

	class CrmPermissionTask implements CrmMessage {
	};

	public void showMessage(String string) {

		callView.setCallMessage(string);
	}

	public void stopTimer() {
		AppLogger.logDebug(TAG, "关闭通话时间计数");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Example: at 00:59 the next tick makes seconds 60, which rolls over to minutes 1, seconds 0,
	 * giving "01:00". After 59:59 both roll over, giving "01:00:00". Hours are omitted until the
	 * first full hour.
	 */
	public void tick() {
		// 显示通话总时间
		handler.post(new Runnable() {
			public void run() {
				StringBuffer buffer = new StringBuffer();
				seconds++;
				if (seconds >= 60) {
					minutes++;
					seconds = 0;
				}
				if (minutes >= 60) {
					hours++;
					minutes = 0;
				}
				if (hours != 0) {
					if (hours < 10) {
						buffer.append(0);
					}
					buffer.append(hours);
					buffer.append(":");
				}

				if (minutes < 10) {
					buffer.append(0);
				}
				buffer.append(minutes);
				buffer.append(":");
				if (seconds < 10) {
					buffer.append(0);
				}
				buffer.append(seconds);
				// inCallTime updates on every tick, but the view changes only once the call is
				// answered.
				inCallTime = buffer.toString();
				if (isAnswered()) {
					updateInCallTime(buffer.toString());
				}

			}
		});
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later sendMessage and tick posts use this new handler on the same main looper.
		handler = new CallHandler(context.getMainLooper(), this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The app leaves a calling notification before answer, or an in-call notification with the
		// shown time; onResume removes it.
		if (!isAnswered()) {
			CallNotifier.getInstance().showCallingNotification(context,
					callView.getUserName(), null, getClass().getName());
		} else {
			CallNotifier.getInstance().showInCallNotification(
					context,
					callView.getUserName(),
					null,
					callView.getInCallTime(),
					getClass().getName()
					);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		CallNotifier.getInstance().cancelCallNotification();
		CallNotifier.getInstance().clearNotification();
	}

	@Override
	protected void onDestroy() {
		stopTimer();
		ProximitySensorManager.getInstance().unregisterActivity(this);
	
		// Clearing the shared static flag means the next instance starts unanswered.
		setAnswered(false);
		SdkConfig.sdkHome = null;
		CallNotifier.getInstance().cancelCallNotification();
		CallNotifier.getInstance().clearNotification();
		// The receiver registered in onCreate is removed so it does not outlive the activity.
		if (phoneStateReceiver != null) {
			unregisterReceiver(phoneStateReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		UiUtil.setFullscreen(this, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		// Back, headset hook and menu are consumed with no action, so the back key cannot close
		// the call screen.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HEADSETHOOK:
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		// The volume keys adjust call volume through AudioDeviceManager rather than the default
		// handling.
		case KeyEvent.KEYCODE_VOLUME_UP:
			AppLogger.logDebug(TAG, "KEYCODE_VOLUME_UP isAnswer=" + isAnswer);
			AudioDeviceManager.getInstance().increaseVolume();
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			AppLogger.logDebug(TAG, "KEYCODE_VOLUME_DOWN isAnswer=" + isAnswer);
			AudioDeviceManager.getInstance().decreaseVolume();
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning false for every key leaves all key-up events to default dispatch.
		return false;
	}
}
