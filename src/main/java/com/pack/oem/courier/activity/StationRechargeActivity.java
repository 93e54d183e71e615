/*
 * Lets the user type or pick a recharge amount, confirms it, and asks the server to create a
 * WeChat payment order. The order fields that come back are passed to WeChat, and a dialog then
 * waits for the user to check the result. Pressing that dialog's result button reports the payment
 * as finished, and on success the page closes with RESULT_OK. Both server calls go through
 * CourierRequest and return to onResponse, where request code 0 means order creation and 1 means
 * completion. The preset buttons in the two button rows reuse the same path by filling the amount
 * field and clicking the main button.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ralsania.mode.bean.ResponseBean;

import org.json.JSONObject;

public class StationRechargeActivity extends PackActivity {

	private Button btn;
	private EditText et;
	// 微信支付回调结果的AlertDialog
	private AlertDialog payResultDialog;
	// 是否开始微信支付
	private boolean flag = false;

	/**
	 * Every child of these two rows is cast to Button in bindClickListeners, so the layout must
	 * hold only Buttons here.
	 */
	private LinearLayout ll_1, ll_2;

	// 启动微信支付
	private void startPay(JSONObject data) {
		// Without a configured WeChat API, only a toast is shown and no payment request is sent.
		IWXAPI api = CompontApplication.wxApi;
		if (api == null) {
			showShortToast("微信支付功能未开启");
			return;
		}
		flag = true;
		PayReq request = new PayReq();
		// These values come from the data object of the request-code-0 response, under the key
		// names the server returns.
		request.appId = JsonUtils.getStringOrEmpty(data, "appid");
		request.partnerId = JsonUtils.getStringOrEmpty(data, "partnerid");
		request.prepayId = JsonUtils.getStringOrEmpty(data, "prepayid");
		request.packageValue = JsonUtils.getStringOrEmpty(data, "package");
		request.nonceStr = JsonUtils.getStringOrEmpty(data, "noncestr");
		request.timeStamp = JsonUtils.getStringOrEmpty(data, "timestamp");
		request.sign = JsonUtils.getStringOrEmpty(data, "paySign");
		api.sendReq(request);
		// One second after handing off to WeChat, a non-cancelable dialog appears. Its listener is
		// set after show() because getButton returns null before then. Setting the listener
		// directly on the button also stops the dialog from dismissing itself, so it stays open
		// until the finish call succeeds.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				payResultDialog = new AlertDialog.Builder(getContext())
						.setTitle("提示").setMessage("请查看微信支付结果")
						.setNegativeButton("查看结果", null)
						.setPositiveButton("关闭", null).setCancelable(false)
						.create();
				payResultDialog.show();
				payResultDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								finishPayment();
							}
						});
			}
		}, 1000);
	}

	/**
	 * Returns a whole amount of at least 100, or -1 after a toast. For example, "150" returns 150,
	 * while "99" and "" return -1. "12.5" or a number too large for an int makes parseInt throw,
	 * which also returns -1.
	 */
	private int checkMoney() {
		String money = et.getText().toString().trim();
		if (money.length() == 0) {
			showShortToast("请输入充值金额");
		} else {
			try {
				int mon = Integer.parseInt(money);
				if (mon < 100) {
					showShortToast("充值金额最低100");
				} else {
					return mon;
				}
			} catch (Exception e) {
				showShortToast("金额输入有误，请检查");
				e.printStackTrace();
			}
		}
		return -1;
	}

	private void confirm() {
		// The amount is scaled by 100, so 150 becomes 15000 and -1 becomes -100. The negative
		// check therefore catches every rejection. The dialog divides by 100.0 to show 150.0, and
		// the scaled value is the one posted.
		final long money = checkMoney() * 100L;
		if (money < 0) {
			return;
		}
		new AlertDialog.Builder(getContext())
				.setTitle("提示")
				.setMessage(
						"确认充值"
								+ (money / 100.0)
								+ ""
								+ getContext().getResources().getString(
										R.string.money_unit) + "？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						RequestParams params = new RequestParams();
						params.addBodyParameter("money", money + "");
						CourierRequest request = new CourierRequest(
								StationRechargeActivity.this,
								StationRechargeActivity.this,
								R.string.process_wait,
								R.string.process_fail, 0);
						// The reply comes back through onResponse with request code 0, which
						// starts the WeChat payment.
						request.request(
								getString(R.string.server_url)
										+ "/weChatJoinPay/wxJoinPayApp", params);
					}
				}).setNegativeButton("取消", null).show();
	}

	// 支付完成回调
	private void finishPayment() {
		// No body parameters are sent. Request code 1 routes the reply to the success branch of
		// onResponse.
		RequestParams params = new RequestParams();
		CourierRequest request = new CourierRequest(this, this, R.string.process_wait,
				R.string.process_fail, 1);
		request.request(getString(R.string.server_url) + "/weChatJoinPay/finish", params);
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		ll_1 = (LinearLayout) findViewById(R.id.ll_1);
		ll_2 = (LinearLayout) findViewById(R.id.ll_2);
		btn = (Button) findViewById(R.id.btn);
		et = (EditText) findViewById(R.id.et);
		setRightText("充值消费明细");
	}

	@Override
	public void onResponse(int requestCode, ResponseBean bean, boolean success) {
		// A failure from either request shows the server's message and stops; no retry is made.
		if (!success) {
			showAlert(R.string.dialog_title, bean.getMessage(), R.string.dialog_sure,
					null);
			return;
		}
		if (requestCode == 0) {
			startPay(bean.getData());
			return;
		}
		if (requestCode == 1) {
			showShortToast("充值成功");
			// The pending result dialog is dismissed here because its own button does not close
			// it. The page then sets RESULT_OK and exits one second later.
			if (payResultDialog != null && payResultDialog.isShowing()) {
				payResultDialog.dismiss();
			}
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					setResult(RESULT_OK);
					exitPage();
				}
			}, 1000);
			return;
		}
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		// A preset button copies its label into the amount field and clicks the main button. That
		// way a preset goes through the same checkMoney validation and confirmation dialog as a
		// typed amount.
		for (int i = 0; i < ll_1.getChildCount(); i++) {
			final Button btn = (Button) ll_1.getChildAt(i);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Button btn = (Button) v;
					String money = btn.getText().toString();
					et.setText(money);
					// The qualified name is needed because the local btn shadows the field.
					StationRechargeActivity.this.btn.performClick();
				}
			});
		}
		for (int i = 0; i < ll_2.getChildCount(); i++) {
			Button btn = (Button) ll_2.getChildAt(i);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Button btn = (Button) v;
					String money = btn.getText().toString();
					et.setText(money);
					StationRechargeActivity.this.btn.performClick();
				}
			});
		}
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		rightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getContext(),
						StationRechargeListActivity.class));
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.station_recharge_layout);
		// bindTitleViews must run before bindClickListeners, because the listeners are attached to
		// the views it looks up.
		this.bindTitleViews();
		this.initData();
		this.bindClickListeners();
		setTitleText("网点充值");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
