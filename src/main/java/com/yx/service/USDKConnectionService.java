/*
 * Background service that keeps the TCP connection alive. onCreate sets the SDK context,
 * initializes the voice engine and registers three listeners: a receiver for TCP message and login
 * broadcasts, a network change receiver, and a screen monitor whose screen-on callback asks
 * TcpManager to check the link. A timer repeats the screen registration once after two minutes.
 * Each onStartCommand rebinds or re-authenticates the core service client when TCP is down and
 * starts the heartbeat alarm, and onDestroy cancels the timer and undoes the registrations before
 * releasing the voice engine.
 */
package com.yx.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.TcpServiceClient;
import com.yx.receiver.ScreenStateMonitor;
import com.yx.receiver.USDKConnectionServiceReceiver;
import com.yx.receiver.USDKNetworkChangeReceiver;
import com.yx.util.AppLogger;
import com.yx.util.ConnectivityReceiver;
import com.yx.voice.VoiceEngineManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 连接服务
 * 
 */

public class USDKConnectionService extends Service {

	public static final String tag = SdkConfig.usdkTag;
	/**
	 * Created in onCreate and used again by the timer task and onDestroy.
	 */
	private ScreenStateMonitor screenStateMonitor;
	private USDKNetworkChangeReceiver networkChangeReceiver;
	private USDKConnectionServiceReceiver connectionServiceReceiver = null;
	/**
	 * One-shot timer; cancelling it in onDestroy drops the delayed task if it has not yet run.
	 */
	private Timer screenRegisterTimer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * 重新绑定coreService
	 */
	private void rebindCoreService() {
		try {
			TcpServiceClient tcpClient = TcpServiceClient.getInstance();
			boolean isConnected = tcpClient.isTcpConnected();
			boolean hasBind = tcpClient.isBound();
			AppLogger.logDebug(SdkConfig.usdkTag, "will rebind isConnected=" + isConnected + "  hasBind=" + hasBind);
			// With TCP down, a bound client gets the ssid and uid saved in preferences as its auth
			// code, and an unbound client is bound; when TCP is connected nothing happens.
			if (!isConnected) {
				if (hasBind) {
					String ssid = UserSession.getInstance().getSsidFromPrefs(this);
					String uid = UserSession.getInstance().getUidFromPrefs(this);
					tcpClient.setAuthCode(ssid, uid);
				} else {
					tcpClient.bindService(USDKConnectionService.this);
				}
			}
		} catch (Exception e) {
			AppLogger.logInfo(tag, "\u91cd\u65b0\u7ed1\u5b9acoreService\u5f02\u5e38 e=" + e.getLocalizedMessage());
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.logInfo(SdkConfig.usdkTag, "USDKConnection onCreate");
		// 设置app的上下文
		SdkConfig.instance().setContext(this);
		VoiceEngineManager.getInstance().init();
		// # 注册TCP广播接受器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.com.yx.callsdk.tcp.new.message");
		intentFilter.addAction("action.com.yx.callsdk.tcp.login.success");
		connectionServiceReceiver = new USDKConnectionServiceReceiver();
		registerReceiver(connectionServiceReceiver, intentFilter);
		// # 监听网路变化广播
		networkChangeReceiver = new USDKNetworkChangeReceiver();
		// Registered through ConnectivityReceiver, so onDestroy must undo it with the matching
		// unregister call.
		ConnectivityReceiver.registerNetworkReceiver(networkChangeReceiver, USDKConnectionService.this);
		// # 注册屏幕开关回调
		if (screenStateMonitor == null) {
			screenStateMonitor = new ScreenStateMonitor(this);
		}
		screenStateMonitor.startListening(new ScreenStateHandler());
		// # 2分钟后再次注册屏幕开关回调
		screenRegisterTimer = new Timer();
		// The delay is 2 * 60 * 1000 = 120000 ms, so the task runs once, two minutes after
		// onCreate, on the Timer thread.
		screenRegisterTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				AppLogger.logError(tag, "\u6ce8\u518c\u5f00\u5c4f ");
				// Calls startListening on the same monitor a second time, registering its receiver
				// again with a new handler and reporting the current screen state again.
				screenStateMonitor.startListening(new ScreenStateHandler());
			}
		}, 2 * 60 * 1000L);
		
	}
	
	class ScreenStateHandler implements ScreenStateMonitor.ScreenListener {

		@Override
		public void onScreenOff() {
			AppLogger.logInfo(tag, "\u5173\u5c4f");
		}

		@Override
		public void onScreenOn(Context context) {
			AppLogger.logInfo(tag, "\u5f00\u5c4f");
			try {
				// Each screen-on, including the first report from startListening, asks TcpManager
				// to check the link; failures are only logged.
				TcpManager.getInstance().checkReconnect(context);
			} catch (Exception e) {
				AppLogger.logInfo(tag, "\u5f00\u5c4f\u5f02\u5e38 e=" + e.getLocalizedMessage());
			}
		}

		@Override
		public void onUserPresent() {
			AppLogger.logInfo(tag, "\u89e3\u9501");
		}
	}

	@Override
	public void onDestroy() {
		if (screenRegisterTimer != null) {
			screenRegisterTimer.cancel();
		}
		try{
			AppLogger.logError(SdkConfig.usdkTag, "\u670d\u52a1\u5c06\u6b7b\u4ea1 ");
			// These steps share one try, so if one throws, the later ones are skipped; receivers
			// are unregistered before the voice engine is released.
			unregisterReceiver(connectionServiceReceiver);
			ConnectivityReceiver.unregisterNetworkReceiver(networkChangeReceiver, USDKConnectionService.this);
			screenStateMonitor.stopListening();
			VoiceEngineManager.getInstance().release();
		}catch(Exception e){
			AppLogger.logError(SdkConfig.usdkTag, "\u670d\u52a1\u5c06\u6b7b\u4ea1 \u51fa\u73b0\u5f02\u5e38e="+e.getMessage());
		}
		
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppLogger.logInfo(SdkConfig.usdkTag, "USDKConnection -- onStartCommand -- ");
		rebindCoreService();
		TcpManager.getInstance().startHeartBeatAlarm(USDKConnectionService.this);
		// START_STICKY_COMPATIBILITY asks the system to restart the service after it is killed,
		// without a promise that onStartCommand runs again.
		return START_STICKY_COMPATIBILITY;
	}

}
