package com.pack.oem.courier.util;

import android.content.Context;
import android.widget.ImageView;

import com.pack.oem.courier.ResourceIds;

import com.ralsania.mode.helper.PrefsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

	/** Every shortcut tool this build can open, by label (the order AddToolsActivity offers them in). */
	public static JSONArray toolNames = new JSONArray();
	/** Label of each shortcut tool → its drawable. */
	public static JSONObject toolImages = new JSONObject();
	/** The tools shown on the home grid before the courier has chosen any. */
	public static JSONArray defaultTools = new JSONArray();

	static {
		initToolImages();
		initDefaultTools();
	}

	/** Fills toolImages and toolNames with the labels the tool screens answer to. */
	public static void initToolImages() {
		Object[][] tools = {
				{"扫描收件", ResourceIds.Drawable2.tool_input},
				{"扫描派件", ResourceIds.Drawable2.tool_paijian},
				{"扫描签收", ResourceIds.Drawable2.tools_new_sign},
				{"新建收件", ResourceIds.Drawable2.tool_new_tas},
				{"快捷收件", ResourceIds.Drawable2.kuaijieshoujian},
				{"批量收件", ResourceIds.Drawable2.batch_get_order_icon},
				{"问题件扫描", ResourceIds.Drawable2.tool_zhiliu},
				{"新增会员", ResourceIds.Drawable2.tool_add_member},
				{"会员充值", ResourceIds.Drawable2.tool_recharge_member},
				{"收件面单上传", ResourceIds.Drawable2.tool_shoujian_upload},
				{"派件面单上传", ResourceIds.Drawable2.tool_paijian_upload},
				{"运单查询", ResourceIds.Drawable2.search_order_img},
				{"转件扫描", ResourceIds.Drawable2.tool_zhuanjian},
				{"赚点钱", ResourceIds.Drawable2.tool_money},
				{"智能客服", ResourceIds.Drawable2.ic_kefu},
				{"转单", ResourceIds.Drawable2.tool_zhuandan},
				{"消息通知", ResourceIds.Drawable2.ic_xiaoxi},
				{"配载扫描", ResourceIds.Drawable2.tool_paijian_more}};
		toolImages = new JSONObject();
		toolNames = new JSONArray();
		try {
			for (Object[] tool : tools) {
				toolImages.put((String) tool[0], tool[1]);
				toolNames.put(tool[0]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** The first six tools: scanning in, out and signing, a new pickup, batch pickup, look-up. */
	public static void initDefaultTools() {
		defaultTools = new JSONArray();
		String[] labels = {"扫描收件", "扫描派件", "扫描签收", "新建收件", "批量收件", "运单查询"};
		for (String label : labels) {
			defaultTools.put(label);
		}
	}

	/** Shows the icon of a pay-type code (CASH, MONTH, HUIYUAN, WEIXIN, PUSHPAY, ALIPAY, POS; others: a generic one). */
	public static void setPayTypeIcon(ImageView view, String payTypeCode) {
		int icon = ResourceIds.Drawable2.icon_pay_type_other;
		if ("CASH".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_cash;
		} else if ("MONTH".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_month;
		} else if ("HUIYUAN".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_vip;
		} else if ("WEIXIN".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_wechat;
		} else if ("PUSHPAY".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_push;
		} else if ("ALIPAY".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_alipay;
		} else if ("POS".equals(payTypeCode)) {
			icon = ResourceIds.Drawable2.icon_pay_type_pos;
		}
		view.setImageResource(icon);
		view.setVisibility(android.view.View.VISIBLE);
	}
}
