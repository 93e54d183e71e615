/*
 * Handles the push SDK's broadcasts. onReceive picks a payload, either the EXTRA JSON or, when
 * that is missing, unparsable or has no keys, the MESSAGE text. It then branches on the intent
 * action. Incoming messages and notifications are rebroadcast through forwardMessage, and a tapped
 * notification opens a screen chosen by its msgCode. Code 513 goes through fetchOrderInfo, which
 * posts the order number to the server and opens the waybill screen only for an order still
 * waiting to be sent. Connection changes notify TagAliasOperatorHelper; other actions are only
 * logged.
 */
package com.pack.oem.courier.push;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MessageDetailActivity;
import com.pack.oem.courier.activity.TransferOrderListActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Set on each forwardMessage call to the broadcast action read from resources.
	 */
	private String action;

	/**
	 * Builds a log string with one line per extra. The notification id is read as an int and the
	 * connection flag as a boolean, because getString returns null for those types. EXTRA is
	 * expanded into one line per JSON key; for example, {"a":1} gives "key:cn.jpush.android.EXTRA,
	 * value: [a - 1]".
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// A missing or empty EXTRA adds no line.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					PushLogger.info("JIGUANG-Example", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A malformed EXTRA only logs an error; lines already appended for earlier
					// keys are kept.
					PushLogger.error("JIGUANG-Example", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * 打开平台方传过来的运单信息
	 */
	private void fetchOrderInfo(final Context context, String orderNo) {
		// Built with the receiver's context, which is why show() in onStart is guarded.
		final ProgressDialog pRequestingDialog = new ProgressDialog(context);
		pRequestingDialog.setMessage("正在获取订单详情");
		final PrefsStore pPreferences = BaseApplication.getInstance().getPreferences();
		//uid为初始化的ID
		if (CompontApplication.uid == null || CompontApplication.uid.length() == 0) {
			CompontApplication.getInstance().initUid();
			Logger.d("执行了initUID：" + CompontApplication.uid);
		}
		RequestParams pParams = new RequestParams();
		pParams.addBodyParameter("orderNo", orderNo);
		pParams.addBodyParameter("type", "0");
		// reqNo comes from the stored respNo value, default 1, and is sent as a string like every
		// other parameter.
		pParams.addBodyParameter("reqNo", pPreferences.getInt(context, "respNo", 1) + "");
		pParams.addBodyParameter("appVersion", pPreferences.getString(context, "app_version", "null"));
		pParams.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		if (CompontApplication.uid == null || CompontApplication.uid.length() == 0) {
			CompontApplication.getInstance().initUid();
			Logger.d("执行了initUID：" + CompontApplication.uid);
		}
		pParams.addBodyParameter("uid", CompontApplication.uid);
		pParams.addHeader("sessionNo", pPreferences.getString(context, "sessionNo", ""));
		// Passes 30 * 1000 = 30000 for both arguments.
		HttpUtils pHttpUtils = ImageUtils.createHttpUtils(30 * 1000, 30 * 1000);
		// The order endpoint is the configured server URL plus /order/info.
		String url = context.getString(ResourceIds.StringIds.server_url) + "/order/info";
		pHttpUtils.send(HttpRequest.HttpMethod.POST, url, pParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				try {
					pRequestingDialog.show();
				} catch (WindowManager.BadTokenException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> pResponseInfo) {
				pRequestingDialog.dismiss();
				try {
					JSONObject pInfo = new JSONObject(pResponseInfo.result);
					Express pResults = ExpressParser2.parseExpress(pInfo, context.getString(ResourceIds.StringIds.server_url));
					// Only an order whose parsed status is waitSend opens the waybill; a null
					// parse result or any other status shows an error toast.
					if (pResults != null && pResults.status == ExpressStatus.waitSend) {
						// getJSONObject and getString throw JSONException when orderInfo or source
						// is missing; that is caught below, so nothing opens and no toast shows.
						openWaybill(context, pResults, pInfo.getJSONObject("orderInfo").getString("source"));
					} else {
						Toast.makeText(context, "订单状态有误!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException pE, String pS) {
				// A network or server failure shows a toast and closes the dialog.
				Toast.makeText(context, "获取该订单失败！", Toast.LENGTH_SHORT).show();
				pRequestingDialog.dismiss();
			}
		});

	}

	/**
	 * 通过广播转发推送消息
	 */
	private void forwardMessage(Context context, String message) {
		if (!StringUtils.isBlank(message)) {
			// The uid is appended only while this shared prefix is shorter than 10 characters, so
			// once it reaches that length every later call reuses the same key.
			if (ApiUrls.msgKeyPrefix.length() < 10) {
				ApiUrls.msgKeyPrefix = ApiUrls.msgKeyPrefix + CompontApplication.uid;
			}
			action = context.getResources().getString(ResourceIds.StringIds.action_pushmsg_notify);
			Logger.d("收到通知发送广播的key=" + ApiUrls.msgKeyPrefix);
			Logger.d("收到通知发送广播的value=" + message);
			Intent msgIntent = new Intent(action);
			msgIntent.putExtra(ApiUrls.msgKeyPrefix, message);
			// The payload goes out as an ordinary broadcast on the action from resources, stored
			// under the prefixed key.
			context.sendBroadcast(msgIntent);
		}
	}

	protected void openWaybill(Context context, Express pExpress, String mSource) {
		// A null order does nothing; fetchOrderInfo reaches this only with a non-null one.
		if (pExpress == null) {
			return;
		}
		Intent pIntent = new Intent(context, WaybillFragmentActivity.class);
		Bundle pExtras = new Bundle();
		pExtras.putBoolean("app_task", true);
		pExtras.putSerializable("ORDER_INFO", pExpress);
		// The status is passed as its ordinal, so reordering ExpressStatus changes what the
		// receiving screen reads.
		pExtras.putInt("velletec_express_type", pExpress.status.ordinal());
		pExtras.putString("source", mSource);
		pExtras.putInt("index", 5);
		pIntent.putExtras(pExtras);
		// NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP closes
		// anything above an existing instance of the screen.
		pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(pIntent);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			// A null extras bundle throws here and is caught by the outer catch, so such an intent
			// is only printed.
			Logger.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
			String extra = "";
			if (bundle.containsKey("cn.jpush.android.EXTRA")) {
				extra = bundle.getString("cn.jpush.android.EXTRA");
			}
			// Starts empty so that a missing or malformed EXTRA leaves json with no keys, since
			// new JSONObject("") throws.
			JSONObject json = new JSONObject();
			try {
				json = new JSONObject(extra);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// EXTRA 为空时改用消息内容
			if (!json.keys().hasNext()) {
				// For example, an EXTRA of {} also has no keys and switches the payload to the
				// MESSAGE text, which is null when the intent has none.
				extra = bundle.getString("cn.jpush.android.MESSAGE");
			}
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.d("[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				// Custom messages and notifications are forwarded the same way, with the payload
				// chosen above.
				forwardMessage(context, extra);
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.d("[MyReceiver] 接收到推送下来的通知");
				forwardMessage(context, extra);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Logger.d("[MyReceiver] 用户点击打开了通知");
				JSONObject extraJson;
				try {
					// Re-parses the chosen payload; when the MESSAGE text was chosen and is not
					// JSON, this throws and is caught below, so nothing opens.
					extraJson = new JSONObject(extra);
					int pushType = JsonUtils.getIntOrMinusOne(extraJson, "msgCode");
					Intent pIntent;
					// Codes not listed here, and a msgCode that is absent, do nothing.
					switch (pushType) {
					case 513:
						String orderNo = JsonUtils.getStringOrEmpty(extraJson, "orderNo");
						// A blank order number skips the request entirely.
						if (orderNo.trim().length() > 0) {
							fetchOrderInfo(context, orderNo);
						}
						break;
					case 519:
					case 520:
					case 521:
						pIntent = new Intent(context, TransferOrderListActivity.class);
						pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(pIntent);
						break;
					case 517:
					case 518:
						pIntent = new Intent(context, MessageDetailActivity.class);
						pIntent.putExtra("msgId", JsonUtils.getStringOrEmpty(extraJson, "msgId"));
						pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(pIntent);
						break;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Logger.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Logger.d("[MyReceiver]" + intent.getAction()
						+ " connected state change to " + connected);
				// Only a change to connected notifies the helper; a disconnect is just logged.
				if (connected) {
					TagAliasOperatorHelper.getInstance().onConnected(context);
				}
			} else {
				Logger.d("[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			// Any other failure is printed and the broadcast is dropped without further handling.
			e.printStackTrace();
		}

	}

}
