/*
 * Lets a user sign in with a phone number and a four-character code that is sent on request.
 * Asking for a code starts a one-second Timer. The Timer's ticks and both network replies are
 * posted to the handler as messages 48, 32 and 16, so the countdown and all reply handling run in
 * handleMessage. While secondsElapsed counts up to 60, the resend link shows the seconds remaining
 * and stays disabled; a failed login ends the countdown early. A login reply with result 0 stores
 * the number and ssid in UserSession, reconnects the service and finishes the activity.
 */
package com.yx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.yx.auth.AuthManager;
import com.yx.auth.MessageCallback;
import com.yx.auth.StringCallback;
import com.yx.core2.SdkConfig;
import com.yx.core3.ServiceStarter;
import com.yx.core3.UserSession;
import com.yx.event.EventReporter;
import com.yx.util.AppLogger;
import com.yx.widget.USDKLoginView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class USDKLoginActivity extends Activity {

	private USDKLoginView loginView;
	private View notReceivedView;
	/**
	 * Intent extras read in onCreate. thirdKey and thirdAppId go to both AuthManager requests, and
	 * thirdName prefills the phone field.
	 */
	private String thirdKey;
	private String thirdName;
	private String thirdAppId;
	private String calledPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        loginView=new USDKLoginView(this);
        this.setContentView(loginView.getContentView());
        
        // Counts a show event; the counts gathered here are passed to report in onDestroy.
        EventReporter.getInstance().increment(this, "sdk_login_show");
        thirdKey = getIntent().getStringExtra("USDK_ACT_LOGIN_THIRD_KEY_KEY");
    	thirdName = getIntent().getStringExtra("USDK_ACT_LOGIN_THIRD_NAME_KEY");
    	thirdAppId = getIntent().getStringExtra("USDK_ACT_LOGIN_THIRD_NAME_APPID");
        View loginBtn = loginView.getBtnLogin();
        notReceivedView = loginView.getNotReceivedText();
        // thirdName is null when the extra is absent.
        loginView.setLoginPhoneNo(thirdName);
    	calledPhone = getIntent().getStringExtra("USDK_ACT_LOGIN_CALLED_PHONE_KEY");
        loginView.getBackBtn().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        
        loginBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EventReporter.getInstance().increment(USDKLoginActivity.this, "sdk_login");
				String loginPhoneNo = loginView.getLoginPhoneNo();
	            String loginCheckPass = loginView.getLoginCheckPass();
	            // The phone field must be non-empty and the code exactly four characters, so "123"
	            // or "12345" only raises a toast and sends nothing.
	            if (TextUtils.isEmpty(loginPhoneNo) || 
	            		TextUtils.isEmpty(loginCheckPass) ||
	            					 loginCheckPass.length() != 4) {
	            	Toast.makeText(USDKLoginActivity.this, "信息填写有误", Toast.LENGTH_SHORT).show();
	            } else {
	            	// The typed number is passed as both the caller and the called phone.
	            	String calledPhone = loginView.getLoginPhoneNo();
	            	String code = loginView.getLoginCheckPass();
	            	String callerPhone = loginView.getLoginPhoneNo();
	            	AuthManager.getInstance().requestAsyncWithExtra(
							USDKLoginActivity.this,
							thirdKey,
							callerPhone,
							thirdAppId,
							calledPhone, 
							code,
							new StringCallback() {
								
								@Override
								public void onError(String msg) {
									// Whatever string reaches onError is queued as message 16 and
									// parsed in handleMessage as a JSON reply. A result of 0 in it
									// completes the login.
									Message msgMsg = Message.obtain(handler);
									msgMsg.what = 16;
									msgMsg.obj = msg;
									handler.sendMessage(msgMsg);
								}
							});
	            }
			}
		});
        notReceivedView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EventReporter.getInstance().increment(USDKLoginActivity.this, "sdk_get_auth_code");
				String callephoneNo = loginView.getLoginPhoneNo();
				// Only the length is checked: eleven characters of any kind pass.
				if (TextUtils.isEmpty(callephoneNo) || callephoneNo.length() != 11) {
					Toast.makeText(USDKLoginActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
				} else {
					// The Timer is created once and reused. Ticks start at once (delay 0) and
					// repeat every 1000 ms on the Timer's own thread, so they only post message 48
					// and never touch views.
					if (countTimer == null) {
						countTimer = new Timer();
					}
					countTimer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							Message msg = Message.obtain(handler);
							msg.what = 48;
							msg.obj = "count";
							handler.sendMessage(msg);
						}
					}, 0, 1000);
					
					String calledPhoneNo = loginView.getLoginPhoneNo();
					String phone = loginView.getLoginPhoneNo();
					// The code request's response is queued as message 32, where only a nonzero
					// result is shown to the user.
					AuthManager.getInstance().requestAsync(
							USDKLoginActivity.this,
							thirdKey,
							phone,
							thirdAppId,
							calledPhoneNo, 
							new MessageCallback() {
								
								@Override
								public void onResult(String response) {
									Message msg = Message.obtain(handler);
									msg.what = 32;
									msg.obj = response;
									handler.sendMessage(msg);
								}
							});
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cancelling and clearing the Timer stops further message-48 posts after the activity is
		// gone.
		EventReporter.getInstance().report(this);
		if (countTimer != null) {
			countTimer.cancel();
			countTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * Ticks counted since the countdown began. It returns to 0 when the countdown ends or a login
	 * fails.
	 */
	private int secondsElapsed;

	/**
	 * Created on the first code request. It is cancelled and nulled when the countdown ends, when
	 * a login fails, and in onDestroy.
	 */
	private Timer countTimer;
	
	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that creates
	 * the activity, which is the main thread. Toasts and view updates below therefore run there.
	 */
	private Handler handler = new Handler() {
		
		@SuppressLint("ShowToast")
		@SuppressWarnings("unused")
		public void handleMessage(android.os.Message msg) {
			int whatCode = msg.what;
			// Every message posted in this class carries a String, so this cast holds for all
			// three codes.
			String targetString = (String) msg.obj;
			AppLogger.logVerbose(SdkConfig.usdkTag, "whatCode=" + whatCode + "  targetString=" + targetString);
			// A payload of exactly "1" is reported as a network error whatever the code, before
			// the switch runs. The tick payload "count" never matches it.
			if (!TextUtils.isEmpty(targetString) && "1".equals(targetString)) {
				Toast.makeText(USDKLoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
			} else {
				switch(whatCode) {
					case 16:
						try {
							JSONObject object = new JSONObject(targetString);
							int tempResult = object.getInt("result");
							if (tempResult == 0) {
								String ssidString = object.getString("ssid");    
								//登陆成功就可以启动服务了
								String callNumber = loginView.getLoginPhoneNo();
								UserSession.getInstance().setCallerPhone(USDKLoginActivity.this, callNumber);
	
								UserSession.getInstance().setSsid(USDKLoginActivity.this, ssidString);
	
								Context context = USDKLoginActivity.this;
								// The app id and key are read from UserSession and written back
								// unchanged, together with the default mode, before the service
								// reconnects.
								String appId = UserSession.getInstance().getAppId(context);
								String appkey = UserSession.getInstance().getAppKey(USDKLoginActivity.this);
	
								UserSession.getInstance().setAppId(context, appId);
								UserSession.getInstance().setAppKey(context, appkey);
								UserSession.getInstance().setMode(UserSession.MODE_DEFAULT);
								ServiceStarter.reconnectService(context);
								
								finish();
							} else {
								// On a nonzero result the reply's msg is shown, the hint appears,
								// and the countdown is ended early so a new code can be requested.
								String error = object.getString("msg");
								Toast.makeText(USDKLoginActivity.this, error + "", Toast.LENGTH_SHORT).show();
								loginView.showNotReceivedHint();
								
				                
				                notReceivedView.setClickable(true);
				                secondsElapsed = 0;
				                if (countTimer != null) {
									countTimer.cancel();
								}
			                	countTimer = null;
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						break;
					case 32:
						try {
							JSONObject object = new JSONObject(targetString);
							int code = object.getInt("result");
							// A successful code request is silent, and the countdown keeps
							// running.
							if (code != 0) {
								String error = object.getString("msg");
								Toast.makeText(USDKLoginActivity.this, error + "", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case 48:
						// Worked through: tick 1 finds 0 and shows 60, and tick 60 shows 1. Tick
						// 61 finds 60, restores the link and stops the Timer.
						if (secondsElapsed == 60) {
							loginView.showNotReceivedHint();
							
			                
			                notReceivedView.setClickable(true);
							secondsElapsed = 0;
							if (countTimer != null) {
								countTimer.cancel();
							}
		                	countTimer = null;
		                } else {
		                	int countToBeReceived = 60 - secondsElapsed;
		                	// Multiplying and dividing by 1000 cancel out, so this equals
		                	// countToBeReceived.
		                	int showNumber = (countToBeReceived * 1000) / 1000;
		                	
		                	loginView.setCountTextShow(showNumber + "");
		                	// The link is disabled on every tick, so the user cannot start a
		                	// second request mid-countdown.
		                	notReceivedView.setClickable(false);
		                	secondsElapsed ++;
		                }
						break;
					
				}
				
			}
		};
	};
}
