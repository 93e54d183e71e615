/*
 * Loads the province/city/district region list and turns it into a tree held in the static
 * addressList. The raw server reply is cached in PrefsStore under KEY_ADDRESS. loadAddresses uses
 * that cache when it exists, and otherwise, or optionally in addition, calls requestAddresses.
 * requestAddresses posts to /city/getCityAll with the known cityVersion and stores non-empty
 * replies. Each successful parse rebuilds addressList through buildAddressTree. findIndexes maps
 * dash-separated address text to positions in that tree, so it depends on the tree having been
 * built first.
 */
package com.pack.oem.courier.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.AddressBean;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressData {

	/**
	 * Suffixes removed from each address part before matching, so "X" and "X" plus a suffix both
	 * find the same entry; the order matters because stripping continues down the array.
	 */
	private static String[] provinceSuffixes = { "省", "自治区", "市" };
	private static String[] citySuffixes = { "市辖区", "盟", "自治州", "地区", "县级行政区划", "市" };
	private static String[] districtSuffixes = { "自治县", "新区", "技术开发区", "区", "镇", "街道", "县", "市" };

	public static interface AddressCallback {

		void onAddressesLoaded(ArrayList<AddressBean> addressBeans);

	}

	/**
	 * Shared by every caller and cleared at the start of each build; the list returned by
	 * buildAddressTree is this same object.
	 */
	public static ArrayList<AddressBean> addressList = new ArrayList<AddressBean>();
	public static AddressData instance = new AddressData();

	/**
	 * Reads cityList with Gson and splits entries by level 1, 2 and 3; other levels are dropped.
	 * Each city is then attached to the province whose id equals its pid, and each district to its
	 * city the same way.
	 */
	public static ArrayList<AddressBean> buildAddressTree(JSONObject json) {

		addressList.clear();

		// 取二、三级地址
		ArrayList<AddressBean> items2 = new ArrayList<AddressBean>();
		ArrayList<AddressBean> items3 = new ArrayList<AddressBean>();

		String array = JsonUtils.getStringOrEmpty(json, "cityList");
		Gson gson = new Gson();
		ArrayList<AddressBean> items = gson.fromJson(array, new TypeToken<ArrayList<AddressBean>>() {}.getType());

		for (int i = 0; i < items.size(); i++) {
			AddressBean object = items.get(i);
			if (object.level == 1)
				addressList.add(object);
			else if (object.level == 2)
				items2.add(object);
			else if (object.level == 3)
				items3.add(object);
		}

		// 按顺序绑定二、三级地址
		for (int i = 0; i < addressList.size(); i++) {

			AddressBean province = addressList.get(i);
			for (int j = 0; j < items2.size(); j++) {
				AddressBean city = items2.get(j);
				// 找到下级
				if (province.id == city.pid) {
					province.childs.add(city);

					for (int k = 0; k < items3.size(); k++) {
						AddressBean district = items3.get(k);
						if (city.id == district.pid) {
							city.childs.add(district);
						}
					}
					// 已添加子项的移除，加快
					items3.removeAll(city.childs);
				}

			}
			items2.removeAll(province.childs);
		}
		return addressList;
	}

	public static void loadAddresses(Context context, final PrefsStore prefs, AddressCallback callback, boolean isAutoRequest) {

		// An empty cached string means nothing has been stored yet.
		String addrJson = prefs.getString(context, "KEY_ADDRESS", "");
		if (TextUtils.isEmpty(addrJson)) {// 离线中不存在
			// 去服务器请求
			requestAddresses("0", context, prefs, callback);
		}
		else {// 解析Json，自动获取最新的，
			try {
				JSONObject json = new JSONObject(addrJson);
				if (isAutoRequest)
					requestAddresses(JsonUtils.getStringOrEmpty(json, "cityVersion"), context, prefs, null);
				// The callback runs at once with the cached tree; if the cache fails to parse, it
				// is never called.
				if (callback != null)
					callback.onAddressesLoaded(buildAddressTree(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void requestAddresses(String cityVersion, final Context context, final PrefsStore prefs, final AddressCallback callback) {
		HttpUtils http = ImageUtils.createHttpUtils(10000, 30000);

		RequestParams params = new RequestParams();
		// Request metadata comes from prefs with fallbacks: reqNo defaults to 1 and appVersion to
		// the text "null".
		params.addBodyParameter("reqNo", "" + prefs.getInt(context, "respNo", 1));
		params.addBodyParameter("appVersion", prefs.getString(context, "app_version", "null"));
		String sendTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
		params.addBodyParameter("reqTime", sendTime);
		params.addBodyParameter("uid", CompontApplication.externalPath);
		params.addHeader("sessionNo", prefs.getString(context, "sessionNo", ""));
		params.addBodyParameter("cityVersion", cityVersion);

		Log.e("info", "appVersion:" + prefs.getString(context, "app_version", "null"));
		Log.e("info", "reqTime:" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		Log.e("info", "uid:" + CompontApplication.externalPath);
		Log.e("info", "cityVersion:" + cityVersion);

		http.send(HttpRequest.HttpMethod.POST, context.getString(ResourceIds.StringIds.server_url) + "/city/getCityAll", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String message) {
				Logger.d("onFailure /city/getCityAll:" + error);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				String data = response.result;
				Logger.d("/city/getCityAll:" + "\n" + data);
				if (data != null)
					try {
						JSONObject json = new JSONObject(data);

						String ls = JsonUtils.getStringOrEmpty(json, "cityList");
						JSONArray array = new JSONArray(ls);

						// Only a non-empty cityList overwrites the cache and rebuilds the tree; an
						// empty list, a parse error or a failed request leaves both as they were
						// and does not call the callback.
						if(array.length()>0){
							prefs.putString(context, "KEY_ADDRESS", data);
							ArrayList<AddressBean> addrs = buildAddressTree(json);
							if (callback != null)
								callback.onAddressesLoaded(addrs);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
			
				
			}
		});

	}

	/**
	 * Returns the province, city and district positions, each defaulting to 0. Text without a dash
	 * yields {0, 0, 0}, and a fourth part is ignored.
	 */
	public static int[] findIndexes(String addressText) {
		int[] indexes = new int[] { 0, 0, 0 };
		if (addressText != null)
			try {
				// 粤-广州-天河区-东圃
				if (addressText.contains("-")) {
					String[] items = addressText.split("-");
					if (items.length > 0) {
						String text = items[0];// 广东省的广东
						for (int i = 0; i < provinceSuffixes.length; i++)
							if (text.endsWith(provinceSuffixes[i]))
								text = text.replace(provinceSuffixes[i], "");
						for (int i = 0; i < addressList.size(); i++)
							if (addressList.get(i).name.contains(text)) {
								indexes[0] = i;
								break;
							}
					}
					// 匹配广州/广州市
					if (items.length > 1) {
						String text = items[1];
						for (int i = 0; i < citySuffixes.length; i++)
							if (text.endsWith(citySuffixes[i]))
								text = text.replace(citySuffixes[i], "");

						// Cities are searched under the province already chosen, so an unmatched
						// province makes this search run under province 0.
						for (int i = 0; i < addressList.get(indexes[0]).childs.size(); i++)
							if (addressList.get(indexes[0]).childs.get(i).name.contains(text)) {
								indexes[1] = i;
								break;
							}
					}
					// 匹配天河区/天河
					if (items.length > 2) {
						String text = items[2];
						for (int i = 0; i < districtSuffixes.length; i++)
							if (text.endsWith(districtSuffixes[i]))
								text = text.replace(districtSuffixes[i], "");

						for (int i = 0; i < addressList.get(indexes[0]).childs.get(indexes[1]).childs.size(); i++)
							if (addressList.get(indexes[0]).childs.get(indexes[1]).childs.get(i).name.contains(text)) {
								indexes[2] = i;
								break;
							}
					}

				}

			} catch (Exception e) {
				// Errors such as an empty addressList end the search, and the indexes found so far
				// are returned.
				e.printStackTrace();
			}

		return indexes;
	}
}
