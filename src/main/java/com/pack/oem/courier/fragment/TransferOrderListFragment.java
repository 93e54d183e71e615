/*
 * Shows a paged list of transfer orders filtered by the "type" fragment argument, and loads each
 * page from the transfer-list endpoint using the base list fragment's paging fields. The adapter
 * posts row actions to itemActionHandler with the row position in arg1. Two action codes send a
 * transfer state for that row's order, and a third fetches the order's details. onResponse tells
 * these calls apart by request code: requestCode+1 is a state update, and 0x101 is a detail load
 * that is parsed into an Express and opened in the waybill screen. orderType is set in onCreate
 * and read by initListView and loadData.
 */
package com.pack.oem.courier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.adapter.TransferOrderAdapter;
import com.pack.oem.courier.base.BaseListFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Express;

import org.json.JSONObject;

public class TransferOrderListFragment extends BaseListFragment{
	private String orderType;
	private TransferOrderAdapter adapter;
	
	@Override
	protected void initListView() {
		super.initListView();
		adapter = new TransferOrderAdapter(items, getActivity());
		adapter.handler = itemActionHandler;
		// orderType must be a decimal integer string here, because a null or non-numeric "type"
		// argument makes parseInt throw NumberFormatException.
		adapter.direction=Integer.parseInt(orderType);
		listView.setAdapter(adapter);
	}
	@Override
	protected void loadData() {
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("pageNo", page + "");
		rp.addBodyParameter("pageSize", pageSize + "");
		rp.addBodyParameter("type", orderType);
		// List pages are tagged with requestCode, and this fragment's onResponse leaves that code
		// to super.onResponse.
		new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, requestCode).request(getString(ResourceIds.StringIds.server_url)+
				ApiUrls.transferList, rp);
	}
	@Override
	protected void refreshAdapter() {
		super.refreshAdapter();
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderType = getArguments().getString("type");
		listKey = "orderList";
		Logger.d("oncreate:"+getArguments().getString("type") );
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		Logger.d("onCreateView:"+getArguments().getString("type") );
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	// Item actions posted by the adapter; arg1 carries the list position
	private Handler itemActionHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// Codes 65670 and 65671 differ only in the state they send (2 or 3), and a message
			// with any other what value is ignored.
			if (msg.what == 65670){
				int position = msg.arg1;
				sendTransferState(2, position);
			}
			else if (msg.what == 65671){
				int position = msg.arg1;
				sendTransferState(3, position);
			}
			else if (msg.what == 65672){
				int position = msg.arg1;
				loadExpressDetail(position);
			}
		};	
	};
	
	private void sendTransferState(int state, int index){
		// index comes straight from the adapter's message, so it must still be a valid position in
		// items when the message is handled.
		JSONObject order = items.get(index);
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("transferId", JsonUtils.getStringOrEmpty(order, "id"));
		rp.addBodyParameter("orderNo", JsonUtils.getStringOrEmpty(order, "orderNo"));
		rp.addBodyParameter("state", state+"");
		// requestCode+1 tags this call so that onResponse can stop the list's refresh indicator
		// once the server accepts the new state.
		new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, requestCode+1).request(getString(ResourceIds.StringIds.server_url)+
				ApiUrls.adoptTransfer, rp);
	}
	
	private void loadExpressDetail(int index) {
		JSONObject order = items.get(index);
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("orderNo", JsonUtils.getStringOrEmpty(order, "orderNo"));
		rp.addBodyParameter("type", "0");
		// 0x101 (257) is a code local to this fragment, and onResponse matches it to route the
		// reply to the waybill screen.
		new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_loadExpressDetail, ResourceIds.StringIds.dialog_fail_loadExpress, 0x101).request(getString(ResourceIds.StringIds.server_url) + "/order/info", rp);
	}

	@Override
	public void onResponse(int code, ResponseBean bean, boolean success) {
		// super.onResponse sees every response first, including the two codes handled below.
		super.onResponse(code, bean, success);
		if (success) {
			if (code == requestCode+1){
				listView.stopRefresh();
			}
			else if (code == 0x101) {
				try {
					// A null Express shows an error toast instead of opening the waybill. Any
					// parse error, including a missing orderInfo or source key, is only printed.
					Express express = ExpressParser2.parseExpress(bean.getData(), getString(ResourceIds.StringIds.server_url));
					if (express != null)
						openWaybill(express, bean.getData().getJSONObject("orderInfo").getString("source"));
					else
						showShortToast("订单状态有误!");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} 
		}
	}
	protected void openWaybill(Express express, String source) {
		if (express != null) {
			Intent intent = new Intent(getActivity(),
			WaybillFragmentActivity.class);
			Bundle args = new Bundle();
			args.putBoolean("app_task", true);
			args.putSerializable("ORDER_INFO", express);
			// The status is passed as its enum ordinal, so the receiving screen depends on the
			// order of the enum's constants.
			args.putInt("velletec_express_type", express.status.ordinal());
			args.putString("source", source);
			args.putInt("index", 2);
			intent.putExtras(args);
			launch(intent);
		}
	}
}
