/*
 * Shows a page of two tiles that open external web pages, together with a RewardDialog that
 * appears on open and that the title icons switch to mode 0 or mode 1. When the dialog's
 * weixin_cancel button is clicked the first time, the dialog closes and one request is sent to
 * makeMoneyInfo. ViewUtils.enabled is set true when that request is sent and false when the
 * response with id 0 arrives.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.RewardDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ViewUtils;

public class CarryMoneyActivity extends PackActivity {
	private TextView titleView;
	private ImageView backButton;
	private ImageView infoButton;
	private ImageView moreButton;
	private RewardDialog qrDialog;
	/**
	 * Lets requestUpdate run only once per activity instance, however many times the dialog is
	 * cancelled.
	 */
	private boolean updatePending = true;

	/**
	 * Opens the URL with an implicit ACTION_VIEW intent, which Android throws
	 * ActivityNotFoundException for if no app can handle it.
	 */
	private void openUrl(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		startActivity(intent);
	}

	private void showQrDialog() {
		// Builds a fresh dialog on each call, replacing any earlier instance in qrDialog.
		qrDialog = new RewardDialog(this, this).buildDialog();
		qrDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// bindTitleViews must run before bindListeners, which attaches listeners to the title
		// icons it finds.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carry_money);
		bindTitleViews();
		bindListeners();
		showQrDialog();
	}

	private void bindListeners() {
		findViewById(R.id.card).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openUrl("https://creditcard.cmbc.com.cn/wsonline/index/index.jhtml?"
						+ "tradeFrom=YOUR_TRADE_FROM&EnStr=YOUR_EN_STR&jg=YOUR_JG_ID&jgEnStr=YOUR_JG_EN_STR");
			}
		});
		findViewById(R.id.car).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openUrl("https://product.haibaobaoxian.com/index?pcode=YOUR_PRODUCT_CODE");
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exitPage();
			}
		});
		infoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// qrDialog is nulled in onDestroy, so a click arriving afterwards does nothing.
				if (qrDialog != null) {
					qrDialog.showMode(0);
				}
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (qrDialog != null) {
					qrDialog.showMode(1);
				}
			}
		});
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("赚点钱");

		backButton = (ImageView) findViewById(R.id.title_slide);
		backButton.setImageResource(R.drawable.app_back);
		backButton.setVisibility(View.VISIBLE);

		infoButton = (ImageView) findViewById(R.id.title_search);
		infoButton.setImageResource(R.drawable.carry_money_info);
		moreButton = (ImageView) findViewById(R.id.title_more);
		moreButton.setImageResource(R.drawable.carry_money_code);
		moreButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResponse(int requestId, ResponseBean rd, boolean success) {
		// Any response with id 0, successful or not, turns ViewUtils.enabled back off.
		if(requestId == 0) {
			ViewUtils.enabled = false;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		//二维码中已关闭二维码按钮
		int id = v.getId();
		if(id == R.id.weixin_cancel) {
			if(qrDialog != null && qrDialog.isShowing()) {
				qrDialog.dismiss();
			}
			// The update request is sent only on the first cancel of the dialog.
			if(updatePending) {
				updatePending = false;
				requestUpdate();
			}
		}
	}

	private void requestUpdate() {
		apiClient = new CourierRequest(this, this,
				R.string.update_data_wait, R.string.update_data_fail, 0, false);
		apiClient.request(getStringOrEmpty(R.string.server_url) + ApiUrls.makeMoneyInfo, null);
		// Turned on right after the request is sent, and turned off again in onResponse.
		ViewUtils.enabled = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog's window from outliving the destroyed activity.
		if (qrDialog != null && qrDialog.isShowing()) {
			qrDialog.dismiss();
		}
		qrDialog = null;
	}
}
