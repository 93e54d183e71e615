package com.pack.oem.courier.util;

import android.content.Context;

import com.ralsania.mode.helper.PrefsStore;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Pay-type names and time-type rules shared by lists, waybill screens and printed labels.
 */
public class PayTypeHelper {

	/** Display name of a pay-type code (CASH, MONTH, HUIYUAN, WEIXIN/PUSHPAY, ALIPAY); blank or unknown is 现金. */
	public static String getPayTypeName(String payTypeCode) {
		if ("MONTH".equals(payTypeCode)) {
			return "月结";
		} else if ("HUIYUAN".equals(payTypeCode)) {
			return "会员";
		} else if ("WEIXIN".equals(payTypeCode) || "PUSHPAY".equals(payTypeCode)) {
			return "微信";
		} else if ("ALIPAY".equals(payTypeCode)) {
			return "支付宝";
		}
		return "现金";
	}

	/**
	 * Whether timeType is a priority (faster than ordinary) service: any time type of the session's
	 * "timeList" other than its first entry, which is the ordinary service. Blank is not priority.
	 */
	public static boolean isPriority(PrefsStore prefs, Context context, String timeType) {
		if (timeType == null || timeType.trim().length() == 0) {
			return false;
		}
		String stored = prefs.getString(context, "timeList", "");
		try {
			JSONArray list = new JSONArray(stored.length() == 0 ? "[]" : stored);
			if (list.length() == 0) {
				return false;
			}
			String ordinary = list.getJSONObject(0).optString("itemText", "");
			for (int i = 1; i < list.length(); i++) {
				if (timeType.equals(list.getJSONObject(i).optString("itemText", ""))) {
					return !timeType.equals(ordinary);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
}
