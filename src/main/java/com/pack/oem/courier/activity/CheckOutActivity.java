/*
 * Shows a checkout screen for the amount and order number passed in the launching intent, with the
 * payment types stored in preferences listed as selectable rows. loadPayTypes builds the rows and
 * keeps each row's option image. Tapping a row sets selectedIndex, and refreshSelection marks the
 * image whose tag matches it. The next button passes the chosen type to submitPayment: MONTH opens
 * a number-entry dialog, and WEIXIN requests a payment order whose reply opens a QR code dialog.
 * From that dialog the user asks for the payment state; a successful reply closes the dialog and
 * returns the order number to the caller with RESULT_OK.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.MonthNoDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutActivity extends PackActivity implements MonthNoDialog.OnMonthNoListener {

	private LinearLayout payTypeLayout; // 收银台选项布局
	/**
	 * 支付方式
	 */
	private List<PayType> payTypes;

	private Button nextButton;
	String money;
	private TextView moneyView;
	/**
	 * Intent extra keys for the amount and the order number; returnResult also writes the order
	 * number back under keyOrderNo.
	 */
	public final String keyMoney = "KEY_MONEY";
	public final String keyOrderNo = "KEY_ORDER_NO";
	/**
	 * -1 means no row has been tapped yet, and the next button does nothing until a row's click
	 * listener sets this to that row's position.
	 */
	private int selectedIndex = -1;
	/**
	 * One option image per payment row, in row order, each tagged with its position so
	 * refreshSelection can compare the tag with selectedIndex.
	 */
	private ArrayList<ImageView> ivsOption = new ArrayList<ImageView>();
	String orderNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_out_layout);
		bindTitleViews();
		bindClickListeners();
		moneyView = (TextView) findViewById(R.id.tvMoney);
		payTypeLayout = (LinearLayout) findViewById(R.id.viewWrap);
		nextButton = (Button) findViewById(R.id.btnNext);
		money = getIntent().getStringExtra(keyMoney);
		orderNo = getIntent().getStringExtra(keyOrderNo);
		// The amount text is shown as received, after the currency sign; a missing extra shows as
		// the text "null" because of string concatenation.
		moneyView.setText(getResources().getString(R.string.money_unit_sign) + money);
		setTitleText("收银台");
		loadPayTypes();
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Nothing is submitted until payment types have loaded and a row has been picked.
				if (payTypes != null && selectedIndex >= 0 && selectedIndex <= payTypes.size()) {
					submitPayment();
				}
			}
		});
	}

	/**
	 * Called from onResponse once the status query succeeds: it hands the order number back to the
	 * caller with RESULT_OK and leaves the page.
	 */
	private void returnResult() {
		JSONObject result = new JSONObject();
		PayType type = payTypes.get(selectedIndex);
		Intent intent = new Intent();
		intent.putExtra(keyOrderNo, orderNo);
		setResult(RESULT_OK, intent);
		exitPage();

	}

	/**
	 * 提交支付
	 */
	private void submitPayment() {
		// The selected type's id chooses the flow; ids other than MONTH and WEIXIN do nothing
		// here.
		String typeId = payTypes.get(selectedIndex).typeId;
		if ("MONTH".equals(typeId)) {
			// 月结
			// 打开月结编号窗口
			MonthNoDialog monthNoDialog = new MonthNoDialog(getContext());
			// On the first back-key event this dismisses the month dialog; returning false still
			// lets the dialog process the key itself.
			monthNoDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
						Logger.d("月结窗口点击返回键");
						monthNoDialog.dismiss();
					}
					return false;
				}
			});
			// The entered number comes back through onConfirm, which only stores it in the session
			// under monthNo.
			monthNoDialog.showWithListener(this);
		} else if ("HUIYUAN".equals(typeId)) {
		}
		if ("WEIXIN".equals(typeId)) {
			// 微信支付
			requestWeChatPay();
		}
	}

	/**
	 * Fills payTypeLayout with one inflated row per stored payment type.
	 */
	private void loadPayTypes() {
		if (payTypes == null || payTypes.size() == 0) {
			PrefsStore prefsStore = new PrefsStore();
			try {
				// If the stored string does not parse as a JSON array, the exception is only
				// printed and payTypes keeps its previous value, so the loop below may build no
				// rows.
				payTypes = ExpressParser2.parsePayTypes(new JSONArray(prefsStore.getString(getContext(), "payTypes", "")), false);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Cleared so the list of option images matches only the rows built in this pass.
			ivsOption.clear();
			for (int i = 0; payTypes != null && i < payTypes.size(); i++) {
				View view = LayoutInflater.from(getContext()).inflate(R.layout.check_out_item, null);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				tv.setText(payTypes.get(i).typeName);
				ImageView ivLeft = (ImageView) view.findViewById(R.id.ivLeft);
				ivLeft.setImageResource(payTypes.get(i).typeIcon);
				LinearLayout llView = (LinearLayout) view.findViewById(R.id.view);
				// The row and its option image get the same position tag: the row's tag becomes
				// selectedIndex on a tap, and the image's tag is compared against it.
				llView.setTag(i);
				ImageView ivOption = (ImageView) view.findViewById(R.id.iv);
				ivOption.setTag(i);
				ivsOption.add(ivOption);
				payTypeLayout.addView(view);
				llView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						selectedIndex = (int) arg0.getTag();
						refreshSelection();
					}
				});
			}
		} else {
			showShortToast("尚未配置支付方式");
		}
	}

	private void refreshSelection() {
		// Tags and selectedIndex are compared as boxed Integers, so exactly the image built at the
		// selected position is set selected.
		for (ImageView iv : ivsOption) {
			iv.setSelected(iv.getTag().equals(selectedIndex));
		}
	}

	@Override
	public void onResponse(int reqType, ResponseBean response, boolean isSuccess) {
		// 0x10086 is the request type given in requestWeChatPay; on success its data object
		// carries the code_url that is turned into the QR image.
		if (reqType == 0x10086) {
			// 申请支付返回
			if (isSuccess) {
				showQrDialog(response.getData());
			} else {
				showAlert(R.string.dialog_title, "请修改运单号后重新下单\n" + response.getMessage(), R.string.ok, null);
			}
		} else if (reqType == 0x10087) {
			// 查询状态
			if (isSuccess) {
				// A successful status query closes the QR dialog before the result is returned.
				qrDialog.dismiss();
				returnResult();
			} else {
				showAlert(R.string.dialog_title, "目前查询结果为尚未支付，请稍后再试", R.string.ok, null);
			}
		}
	}

	@Override
	public void onConfirm(String monthNo) {
		getSession().putString(getContext(), "monthNo", monthNo);
	}

	protected AlertDialog qrDialog;

	/**
	 * Builds and shows the QR payment dialog; its tvResult button triggers queryPayStatus and its
	 * tvFinish button closes it.
	 */
	protected void showQrDialog(JSONObject qrUrl) {
		String url = JsonUtils.getStringOrEmpty(qrUrl, "code_url");
		View qrView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_pay, null);
		qrView.findViewById(R.id.tvResult).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				queryPayStatus();
			}
		});
		qrView.findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				qrDialog.dismiss();
			}
		});
		ImageView iv = (ImageView) qrView.findViewById(R.id.iv);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
		// The QR image is a square half the screen width on each side, e.g. 540 by 540 px on a
		// 1080 px wide screen.
		layoutParams.width = this.getResources().getDisplayMetrics().widthPixels / 2;
		layoutParams.height = this.getResources().getDisplayMetrics().widthPixels / 2;
		iv.setLayoutParams(layoutParams);
		try {
			// If encoding fails, the exception is printed and the dialog still opens without an
			// image.
			iv.setImageBitmap(ExpressParser2.createQrCode(url));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// Not cancelable, so the dialog closes only through tvFinish or a successful status query.
		qrDialog = new AlertDialog.Builder(getContext()).setView(qrView).setCancelable(false).show();
	}

	/**
	 * Posts only orderNo; the reply arrives in onResponse under request type 0x10087.
	 */
	protected void queryPayStatus() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", orderNo);
		String path = getString(R.string.server_url) + "/weChatAppPay/finish";
		CourierRequest request = new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 0x10087);
		request.request(path, params);
	}

	/**
	 * Posts only orderNo to the unified-order endpoint; the reply is matched in onResponse by
	 * request type 0x10086.
	 */
	protected void requestWeChatPay() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", orderNo);
		String path = getString(R.string.server_url) + "/weChatAppPay/unifiedorder";
		CourierRequest request = new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 0x10086);
		request.request(path, params);
	}

}
