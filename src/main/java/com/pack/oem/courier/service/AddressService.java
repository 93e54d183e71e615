/*
 * An IntentService that fetches the courier's address list from the server and stores it locally.
 * onCreate reads the newest stored address once. Each intent then posts a request with session,
 * user id and, if an address is stored, that address's createTime. The "addrList" array in the
 * reply is turned into AddressManagerEntity objects and saved in one saveAll call. Since
 * latestAddress is read only in onCreate, every intent handled in one service lifetime sends the
 * same createTime.
 */
package com.pack.oem.courier.service;

import android.app.IntentService;
import android.content.Intent;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.AddressManagerEntity;
import com.pack.oem.courier.db.AddressManagerDao;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 从服务器同步地址列表
 * 
 */
public class AddressService extends IntentService {
	private BaseApplication app;// 程序入口
	private PrefsStore preferences;// 数据存储
	private AddressManagerDao addressStore;

	/**
	 * Null when the store is empty; the createTime parameter is then left out of the request.
	 */
	private AddressManagerEntity latestAddress;
	/**
	 * Handle of the latest request; the failure callback cancels it.
	 */
	HttpHandler httpHandler;

	public AddressService() {
		super("AddressService");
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
		addressStore = new AddressManagerDao(this);
		latestAddress = addressStore.getLatest();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger.d("address--->onHandleIntent");
		// 同步地址列表
		HttpUtils utils = ImageUtils.createHttpUtils(10 * 1000, 30 * 1000);
		RequestParams params = new RequestParams();

		// reqNo comes from the "respNo" preference and defaults to 1; appVersion defaults to the
		// literal text "null" when unset.
		params.addBodyParameter("reqNo", "" + preferences.getInt(this, "respNo", 1));
		params.addBodyParameter("appVersion", preferences.getString(this, "app_version", "null"));
		params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		params.addBodyParameter("uid", CompontApplication.uid);
		if (latestAddress != null) {
			Logger.d("最近插入数据的时间-->" + latestAddress.getCreateTime());
			params.addBodyParameter("createTime", latestAddress.getCreateTime());
		}
		params.addHeader("sessionNo", preferences.getString(this, "sessionNo", ""));
		// send returns a handler for the request, and the result arrives later through the
		// callback below.
		httpHandler = utils.send(HttpRequest.HttpMethod.POST, getString(ResourceIds.StringIds.server_url) + "/user/addrSyn", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				httpHandler.cancel();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Logger.d("=====" + arg0.result);
				String result = arg0.result;
				// A null, empty or "[]" body leaves the store untouched.
				if (result == null || "".equals(result) || "[]".equals(result)) {
					return;
				}
				try {
					JSONObject object = new JSONObject(result);
					// A missing or non-array "addrList", or a missing field in any element, throws
					// JSONException; saveAll is never reached and the whole batch is dropped.
					JSONArray array = object.getJSONArray("addrList");
					if (array != null && array.length() > 0) {
						AddressManagerEntity addressEntity = null;
						List<AddressManagerEntity> entitys = new ArrayList<AddressManagerEntity>();
						for (int a = 0, length = array.length(); a < length; a++) {
							JSONObject subObject = array.getJSONObject(a);
							addressEntity = new AddressManagerEntity();
							addressEntity.setName(subObject.getString("name"));
							addressEntity.setAreaName(subObject.getString("areaAddr"));
							addressEntity.setPhone(subObject.getString("phone"));
							// areaAddr and addr are joined with no separator, e.g. "A" and "B" give
							// "AB".
							addressEntity.setAllAddress(subObject.getString("areaAddr") + subObject.getString("addr"));// 全称地址
							addressEntity.setDetailed(subObject.getString("addr"));
							entitys.add(addressEntity);
						}
						// Runs only after every element has parsed, so rows are saved together or
						// not at all.
						addressStore.saveAll(entitys);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
