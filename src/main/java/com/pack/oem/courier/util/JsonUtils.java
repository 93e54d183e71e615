/*
 * Static readers that return a fallback instead of throwing when a JSONObject value is absent or
 * malformed. Numeric readers go through getStringOrEmpty and then parse. An absent key or a "null"
 * or "undefined" value therefore fails to parse and gives the fallback.
 */
package com.pack.oem.courier.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 对json类的封装保护. 值为null/不存在/数据类型非法时返回默认值.
 * 支持 jsonArray/jsonObject/String/boolean/double/int
 *
 */
public class JsonUtils {
	/**
	 * json输入为空值返回 "";
	 */
	public static String getStringOrEmpty(JSONObject json, String key) {

		String data = "";

		if (json == null) {
			return data;
		}

		if (!json.has(key)) {
			return data;
		}

		try {

			data = json.getString(key);

			// The texts "null", "undefined" and "undefined undefined" all count as empty.
			if ("null".equals(data)) {
				data = "";
			}
			
			if("undefined undefined".equals(data)){
				data = "";
			}

			if ("undefined".equals(data)) {
				data = "";
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}
		return data;
	}

	/**
	 * json输入为空值返回0.0
	 */
	public static double getDoubleOrZero(JSONObject json, String key) {
		double temp = 0.0;
		String data = getStringOrEmpty(json, key);
		try {
			temp = Double.parseDouble(data);
		}

		catch (Exception e) {
			e.printStackTrace();

		}

		return temp;
	}

	/**
	 * 获取某个字段为int 如果字段没有或者不属于有效int 范围 返回-1;
	 */

	public static int getIntOrMinusOne(JSONObject json, String key) {
		int temp = -1;
		String data = getStringOrEmpty(json, key);

		try {
			// For example "12" gives 12, but "1.5" and "" give -1, so a stored -1 cannot be told
			// apart from a failure.
			temp = Integer.parseInt(data);
		} catch (Exception e) {
			e.printStackTrace();

		}

		return temp;

	}

	/**
	 * 获取json中设置的int 值，读取失败返回默认值
	 */
	public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {

		int temp = defaultValue;
		String data = getStringOrEmpty(json, key);

		try {
			temp = Integer.parseInt(data);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return temp;
	}
	/**
	 * 获取JsonObject 获取失败返回为null
	 */
	public static JSONObject getJsonObject(JSONObject json, String key) {

		JSONObject jsonObject = null;
		if (json != null && json.has(key)) {

			try {
				Object temp = json.get(key);

				// A string value is parsed as JSON text; any other type, or unparsable text,
				// yields null.
				if (temp instanceof JSONObject) {
					jsonObject = (JSONObject) temp;
				} else if (temp instanceof String) {

					jsonObject = new JSONObject((String) temp);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return jsonObject;

	}

	/**
	 * 获取JsonArray 获取失败返回为null
	 */
	public static JSONArray getJsonArray(JSONObject json, String key) {

		JSONArray jsonArray = null;
		if (json != null && json.has(key)) {

			try {
				Object temp = json.get(key);
				if (temp instanceof JSONArray) {
					jsonArray = (JSONArray) temp;
				} else if (temp instanceof String) {
					jsonArray = new JSONArray((String) temp);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return jsonArray;

	}

	/**
	 * Unlike the other readers there is no has() or null check; any exception, including one from
	 * a null json, is caught and gives false.
	 */
	public static boolean getBooleanOrFalse(JSONObject json, String key) {

		boolean temp = false;

		try {
			temp = json.getBoolean(key);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp;

	}
}
