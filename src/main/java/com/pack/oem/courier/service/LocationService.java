/*
 * A started service that keeps an AMap location client running and saves each good fix. onCreate
 * builds the client for continuous, high-accuracy updates every 60 seconds. onStartCommand resets
 * signHandled and starts locating, and onDestroy releases the client. Each fix with error code 0
 * writes longitude and latitude as strings to preferences. When the "sign" preference is true and
 * signHandled is false, the fix also calls onAppInit.
 */
package com.pack.oem.courier.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pack.oem.courier.app.CompontApplication;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.Logger;

/**
 * @description 更新经纬度
 * 
 */
public class LocationService extends Service {
	private BaseApplication app;// 程序入口
	private PrefsStore preferences;// 数据存储

	// 声明AMapLocationClient类对象
	public AMapLocationClient locationClient = null;
	// 声明AMapLocationClientOption对象
	public AMapLocationClientOption locationOption = null;

	// 声明定位回调监听器
	public AMapLocationListener locationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation loc) {
			// A fix with a non-zero error code is ignored, so the last saved coordinates stay in
			// place.
			if (loc != null && loc.getErrorCode() == 0) {
				double latitude = loc.getLatitude();
				double longitude = loc.getLongitude();

				Logger.d("定位精度：" + loc.getAccuracy());
				// Stored as text via String.valueOf; for example, 116.4 becomes "116.4".
				preferences.putString(LocationService.this, "longitude", String.valueOf(longitude));
				preferences.putString(LocationService.this, "latitude", String.valueOf(latitude));

				// The "sign" preference is read on every fix, so a change takes effect at the next
				// update.
				boolean needSign = preferences.getBoolean(LocationService.this, "sign", false);
				if (needSign && !signHandled) {
					CompontApplication.getInstance().onAppInit();
				}
			}
		}
	};

	/**
	 * 
	 * @description 初始化
	 */
	private void setupLocation() {
		try {
			locationClient = new AMapLocationClient(getApplicationContext());
		} catch (Exception e) {
			// the served client refuses to start before the privacy consent is recorded
			Logger.d("定位服务不可用：" + e);
			// locationClient stays null, and the null checks in onStartCommand and onDestroy then
			// skip it.
			return;
		}
		locationClient.setLocationListener(locationListener);

		locationOption = new AMapLocationClientOption();

		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);// 自动需要获取地址
		locationOption.setOnceLocation(false);// 设置为持续定位
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		// Together with setOnceLocation(false), this makes the client report about every 60 000 ms
		// until it is destroyed.
		locationOption.setInterval(60 * 1000);// 设置扫描间隔 ，单位毫秒
		locationClient.setLocationOption(locationOption);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can be started but not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (app == null) {
			app = BaseApplication.getInstance();
		}
		if (preferences == null) {
			preferences = app.getPreferences();
		}
		setupLocation();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.onDestroy();
			// Cleared so that a later onStartCommand on this instance does not use a destroyed
			// client.
			locationClient = null;
		}
	}

	/**
	 * Reset to false on every start command.
	 */
	private boolean signHandled = false;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		signHandled = false;
		if (locationClient != null) {
			locationClient.startLocation();
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
