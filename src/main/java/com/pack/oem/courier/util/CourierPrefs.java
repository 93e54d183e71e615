/*
 * Reads the courier and login records that the app keeps as JSON strings in its preferences, and
 * returns single fields from them. Each call re-reads and re-parses the stored string, so nothing
 * is cached between calls. getCourierInfo and getAliRecognize feed the field getters. A missing or
 * unparsable record makes the object getters return null, because the parse exception is only
 * printed.
 */
package com.pack.oem.courier.util;

import android.content.Context;

import com.ralsania.mode.module.BaseApplication;

import org.json.JSONObject;

public class CourierPrefs {
	
	public static JSONObject getCourierInfo(Context ctx) {
		String courData = BaseApplication.getInstance().getPreferences().getString(ctx, "courier", "");
		JSONObject o = null;
		try {
			// An empty stored string, which is the default, fails to parse as a JSONObject, so
			// this returns null until courier data has been saved.
			o = new JSONObject(courData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
	
	public static String getCourierNo(Context ctx) {
		return JsonUtils.getStringOrEmpty(getCourierInfo(ctx), "courierNo");
	}
	
	public static String getStationNo(Context ctx) {
		return JsonUtils.getStringOrEmpty(getCourierInfo(ctx), "stationNo");
	}
	
	public static JSONObject getAliRecognize(Context ctx) {
		String loginData = BaseApplication.getInstance().getPreferences().getString(ctx, "loginData", "");
		JSONObject o = null;
		try {
			// Lands in the catch when loginData is empty or is not a JSON object; the nested
			// aliRecognize lookup goes through JsonUtils.
			o = JsonUtils.getJsonObject(new JSONObject(loginData), "aliRecognize");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
	
	public static boolean isBatchTakePay(Context ctx) {
		String loginData = BaseApplication.getInstance().getPreferences().getString(ctx, "loginData", "");
		boolean flag = false;
		try {
			JSONObject o = new JSONObject(loginData);
			// flag stays false whenever the stored login data cannot be parsed.
			flag = JsonUtils.getBooleanOrFalse(o, "batchTakePay");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	public static JSONObject getLoginData(Context ctx) {
		String loginData = BaseApplication.getInstance().getPreferences().getString(ctx, "loginData", "");
		JSONObject o = null;
		try {
			o = new JSONObject(loginData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
	
	public static boolean isAliOpen(Context ctx) {
		return JsonUtils.getBooleanOrFalse(getAliRecognize(ctx), "open");
	}
	
	public static String getAppCode(Context ctx) {
		return JsonUtils.getStringOrEmpty(getAliRecognize(ctx), "APPCODE");
	}
}
