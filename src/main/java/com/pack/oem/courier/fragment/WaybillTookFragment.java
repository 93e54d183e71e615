/*
 * Shows a waybill for pickup and lets the courier either accept the order or take an app task,
 * chosen by the app_task argument. onCreateView reads the history and app_task flags before
 * calling bindViews. bindViews uses them, together with the order status, to set the payment
 * button's label, enabled state and background. The button posts to /order/acpt with request code
 * 1 or to /order/send with code 2. onResponse handles successful replies on a worker thread,
 * builds a toast message, then shows it and exits the page through the activity.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.BaseWaybillLogicFragment;
import com.pack.oem.courier.bean.ErrorOrder;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.OnBackListener;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已取件运单fragment
 */
public class WaybillTookFragment extends BaseWaybillLogicFragment {

	boolean isHistory; // 是否是查看历史状态
	boolean isAppTask; // 是否是APP 领取任务

	/**
	 * 提交接单请求
	 */
	private void printWaybill() {

		// Acceptance sends expressId as orderNo with rev fixed at "0".
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", expressInfo.expressId);
		params.addBodyParameter("rev", "0");

		// Request code 1 selects the acceptance branch in onResponse.
		CourierRequest request = new CourierRequest(this, this,
				R.string.dialog_wait_taskExpress,
				R.string.dialog_fail_taskExpress, 1);
		request.request(getString(R.string.server_url) + "/order/acpt", params);
	}
	
	/**
	 * 取件
	 */
	protected void takeOrder(){
		RequestParams params = new RequestParams();
		// The array-style parameter name carries a single wayBillId.
		params.addBodyParameter("orderNo[]", expressInfo.wayBillId);
		// Request code 2 selects the pickup branch in onResponse, which parses errorOrderList.
		CourierRequest request = new CourierRequest(this, this,
				R.string.dialog_wait_tookExpress,
				R.string.dialog_fail_tookExpress, 2);
		request.request(getString(R.string.server_url) + "/order/send", params);
	}

	@Override
	public void onResponse(final int type, final ResponseBean bean,
			final boolean sucess) {
		// Failed responses produce no toast and do not leave the page here.
		if (sucess) {
			// The reply is handled off the calling thread, and the toast and exit are handed back
			// through ActivityUtil.runOnActivity.
			new Thread() {
				@Override
				public void run() {
					// Used as the message for any unknown type, and when the pickup reply cannot
					// be parsed.
					String toast = getString(R.string.dialog_toast_null);
					switch (type) {
					case 1:
						toast = getString(R.string.dialog_success_taskExpress);
						MsgReceiver.sendText(getContext(), expressInfo.expressId);
						break;
					case 2: // 取件返回结果
						// 解析 errorOrderList
						try {
							final JSONObject jsonObject = bean.getData();
							// getString throws JSONException if the key is absent; the default
							// toast then stays, and the page still exits.
							final String errorOrderList = jsonObject
									.getString("errorOrderList");
							// No error orders means the pickup succeeded, so both list fragments
							// are flagged to reload.
							if (errorOrderList == null
									|| errorOrderList.equals("")
									|| errorOrderList.equals("[]")) {
								toast = getString(R.string.dialog_success_tookExpress);
								ExpressRecvListFragment.needRefresh = true;
								ExpressAllListFragment.reloadPending = true;
							} else {
								// Only the first error order's reason is shown, even when several
								// orders failed.
								toast = ExpressParser2.parseErrorOrders(new JSONArray(errorOrderList)).get(0).because;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						break;
					default:
						break;
					}
					// A final copy is needed because the anonymous callback captures it.
					final String message = toast;
					ActivityUtil.runOnActivity(getActivity(),
							new ActivityUtil.FlowCallback() {
								@Override
								public void onFinish() {
									showShortToast(message);
									// Every successful response closes the page once the toast is
									// shown.
									exitPage();
								}
							});
				}
			}.start();
		}
	}

	/**
	 * Nothing is submitted from the base class's path; both requests start from the payment
	 * button.
	 */
	@Override
	protected void submitOrder() {
	}
	

	@Override
	protected void bindViews() {
		super.bindViews();
		// The button starts disabled and is enabled only in the pickable cases below.
		paymentButton.setEnabled(false);
		// 从APP上领取任务时按钮状态以服务器返回的揽件状态为准
		if (isAppTask) {
			String status = expressInfo.takeStatus;
			Logger.d("---"+status);
			// Only the exact value "Y" enables taking the task; null or any other value shows the
			// already-taken label in the refuse style.
			if (status!=null&&status.equals("Y")) {
				paymentButton.setText(getString(R.string.waybill_took));
				paymentButton.setEnabled(true);
				paymentButton
						.setBackgroundResource(R.drawable.new_btn_selector);
			}else {
				paymentButton.setText("已被揽件");
				paymentButton.setEnabled(false);
				paymentButton
						.setBackgroundResource(R.drawable.new_refuse_btn_selector);
			}
		} else {
			// Outside app tasks, the order status decides the label, and only waitReceive outside
			// history mode enables the button.
			switch (expressInfo.status) {
			case waitReceive:
				if (!isHistory) {
					paymentButton.setText(getString(R.string.waybill_took));
					paymentButton.setEnabled(true);
					paymentButton
							.setBackgroundResource(R.drawable.new_btn_selector);
				} else {
					// In history mode a waiting order shows the sent label and stays disabled.
					paymentButton.setText(getString(R.string.waybill_status_sended));
				}
				break;
			case over:
				paymentButton.setText(getString(R.string.waybill_status_over));
				break;
			case cancel:
				// Cancelled and refuseSend orders hide the signature area and show the requirement
				// area instead.
				signLayout.setVisibility(View.GONE);
				findChildView(R.id.waybill_requireLayout).setVisibility(
						View.VISIBLE);
				paymentButton.setText(getString(R.string.waybill_status_cancel));
				break;
			case refuseReceive:
				paymentButton.setText(getString(R.string.waybill_status_refuseSign));
				break;
			case refuseSend:
				paymentButton.setText(getString(R.string.waybill_status_refuseRecv));			
				signLayout.setVisibility(View.GONE);
				findChildView(R.id.waybill_requireLayout).setVisibility(
						View.VISIBLE);
				break;
			default:
				// Unknown statuses hide the signature area and show the status-error label.
				signLayout.setVisibility(View.GONE);
				paymentButton.setText(getString(R.string.waybill_status_statuError));
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The base handling runs before the back and payment branches.
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.title_id_left) {
			// Back is forwarded only when the hosting activity implements OnBackListener;
			// otherwise the click does nothing extra here.
			if(getActivity() instanceof OnBackListener){
				((OnBackListener) getActivity()).onBack();
			}
		} else if (id == R.id.waybill_payment) {
			if(isAppTask){ // 领取快件
				takeOrder();
			}else { // 接单
				printWaybill();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.waybill_took_page_new, null);

		// Arguments must be read before bindViews, because bindViews reads isAppTask, isHistory
		// and the restored order.
		Bundle bundle = getArguments();
		if (bundle != null) {
			restoreState(bundle);
			photoIndex = bundle.getInt("currentIndex", 0);
			isHistory = bundle.getBoolean("history", false);
			isAppTask = bundle.getBoolean("app_task", false);
		}

		bindViews();
		// editDisabled is set after bindViews, so it is still false while the views are bound.
		editDisabled = true;
		signLayout.setVisibility(View.GONE);
		payLayout.setVisibility(View.VISIBLE);
		findView(R.id.title_id_left).setOnClickListener(this);
		// Because this runs after bindViews, the requirement area ends up hidden even for cancel
		// and refuseSend orders.
		findChildView(R.id.waybill_requireLayout).setVisibility(View.GONE);
		signLayout.setVisibility(View.GONE);

		return rootView;
	}

	@Override
	public boolean onBackPressed() {
		// Back is always consumed: the page exits and true stops further handling.
		exitPage();
		return true;

	}
}
