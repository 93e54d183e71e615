/*
 * Shows a waybill for delivery sign-off and sends the courier to one of three follow-ups: refusal,
 * second delivery, or payment followed by a handwritten signature. The payment button does one of
 * two things. When jifuSelected is set, it asks the server for the payment status. Otherwise it
 * adds postage and poundtage and either shows the pay-type dialog or goes straight to the
 * signature screen as CASH. printWaybill packs the receivable amount, payType, pay state and
 * express id into a Bundle, launches HandleWriteActivity and exits this page.
 */
package com.pack.oem.courier.fragment;

import android.content.Intent;
import com.ralsania.mode.activity.CompontUtilActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.HandleWriteActivity;
import com.pack.oem.courier.base.BaseWaybillLogicFragment;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.NumberParser;
import com.lanmetor.courier.bean.PaymentType;

/**
 * 运单签收页面
 */
public class WaybillSignFragment extends BaseWaybillLogicFragment {

	boolean autoSubmit = false;

	/**
	 * 跳转到手写签名页面
	 */
	private void printWaybill() {
		// payType is read here as it stands, so callers that need CASH assign it before calling,
		// as both direct-sign branches in onClick do.
		Bundle bundle = new Bundle();
		bundle.putString("recevable", getTrimmedText(costTextView));
		bundle.putString("payType", payType);
		savePayState(bundle);
		bundle.putString("lgcNo", expressInfo.expressId);
		Intent intent = new Intent(getActivity(), HandleWriteActivity.class);
		intent.putExtras(bundle);
		launch(intent);
		exitPage();
	}

	@Override
	protected void submitOrder() {
		// The base class's submit path leads to the same signature screen as the payment button.
		printWaybill();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id==R.id.waybill_signRefuseBtn){ // 拒绝签收
			Bundle bundle = new Bundle();
			bundle.putString("lgcNo", expressInfo.expressId);
			((CompontUtilActivity) getActivity()).showFragment(R.id.waybill_center, RefuseSignFragment.class, bundle);
		}else if(id==R.id.waybill_signAcceptBtn){ // 二次配送
			Bundle bundle = new Bundle();
			bundle.putString("lgcNo", expressInfo.expressId);
			((CompontUtilActivity) getActivity()).showFragment(R.id.waybill_center, SecondDeliveryCauseFragment.class, bundle);
		}else if (id == R.id.waybill_payment) { // 确认支付
			if (jifuSelected) { // 查询微信支付状态
				// The final argument is a request code; WaybillTookFragment shows the same code
				// coming back as the type in onResponse.
				CourierRequest courierRequest = new CourierRequest(this,
						this, R.string.weixin_status_info_wait,
						R.string.weixin_status_info_fail, 1);
				RequestParams params = new RequestParams();
				// The payment check is keyed by wayBillId, while the refusal and second-delivery
				// screens get expressId.
				params.addBodyParameter("lgcOrderNo",
						expressInfo.wayBillId);
				courierRequest.request(
						getString(R.string.server_url) + "/pay/checkWeixinPay",
						params);
			} else {
				String ber=expressInfo.postage;
				String ser=expressInfo.poundtage;
				float fber=0,fser=0 ;
				// Null or empty amounts stay at 0 without being parsed.
				if(ber!=null&&!"".equals(ber)){
					fber=NumberParser.parseFloatOrZero(ber);
				}
				if(ser!=null&&!"".equals(ser)){
					fser=NumberParser.parseFloatOrZero(ser);
				}
				float total=fber+fser;

				// Truncating to whole cents treats totals under 0.01 as zero. For example, postage
				// "0.004" with empty poundtage gives 0.4 cents, cast to 0, so the order signs as
				// CASH. Postage "12.5" with poundtage "2" gives 1450 and goes on to the
				// payment-type check.
				if((int)(total * 100)!=0){ // 运费金额不等于零
					// If the amount is non-zero but the sender pays, the waybill is signed directly.
					if (expressInfo.paymentType == PaymentType.receiver) { // 收方支付 提示支付对话框
						// The float is turned into text directly, so 12.5 + 2 is passed as "14.5".
						showPayTypeDialog(total+"");
					} else {
						// Any payment type other than receiver skips the dialog even when money is
						// due.
						payType="CASH";
						printWaybill();
					}
				}else { //运费为0 直接签收
					payType="CASH";
					printWaybill();
				}

			}
		}else if(id==R.id.title_id_right){ // 订单详情
			showOrderDetailPopup(v);
		}else if (id == R.id.order_detail_pop_refuse_pai) { // 拒绝签收
			dismissPopup();
			Bundle bundle = new Bundle();
			bundle.putString("lgcNo", expressInfo.expressId);
			((CompontUtilActivity) getActivity()).showFragment(R.id.waybill_center, RefuseSignFragment.class, bundle);
		}else if (id == R.id.order_detail_pop_second) { // 二次配送
			dismissPopup();
			Bundle bundle = new Bundle();
			bundle.putString("lgcNo", expressInfo.expressId);
			((CompontUtilActivity) getActivity()).showFragment(R.id.waybill_center, SecondDeliveryCauseFragment.class, bundle);
		}else {
			super.onClick(v);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		lastOrderNo = "2";
		rootView = inflater.inflate(
				R.layout.waybill_build_page_new, null);
		bindViews();
		rootView.findViewById(R.id.waybill_signRefuseBtn).setOnClickListener(
				this);
		rootView.findViewById(R.id.waybill_signAcceptBtn).setOnClickListener(
				this);
		findView(R.id.title_id_left).setOnClickListener(this);
		findView(R.id.title_id_right).setOnClickListener(this);
		payLayout.setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.waybill_pay_type_rl).setVisibility(View.VISIBLE);

		// On recreation the saved state holds the order as edited; otherwise the arguments hold it.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
		// If neither saved state nor arguments exist, the fields keep their defaults and refresh()
		// later supplies an empty SubExpress.
		if (bundle != null) {
			restoreState(bundle);
			// Without a stored index, the photo position starts at 0.
			photoIndex = bundle.getInt("currentIndex", 0);
		}
		layoutMode = 1;
		return rootView;
	}

	@Override
	public void refresh() {
		// When no order has been restored, an empty SubExpress is created instead of calling
		// super, so later reads such as expressInfo.expressId do not hit null.
		if (expressInfo == null) {
			expressInfo = new SubExpress();
		} else {
			super.refresh();
		}
	}
}
