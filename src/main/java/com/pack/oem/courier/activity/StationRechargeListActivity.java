/*
 * Shows the paged recharge and spending history. BaseListActivity supplies the list view, items,
 * page, pageSize and requestCode. This class adds an adapter over those items, and its loadData
 * posts the current page to the bill-list endpoint. The reply is handled by the base class through
 * the same requestCode.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.RechargeAdapter;
import com.pack.oem.courier.base.BaseListActivity;
import com.pack.oem.courier.util.CourierRequest;

public class StationRechargeListActivity extends BaseListActivity {

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The adapter wraps the base class's items list, so rows added by the base class appear
		// once the adapter is notified.
		adapter = new RechargeAdapter(getContext(), items);
		listView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		super.loadData();
		RequestParams params = new RequestParams();
		// page and pageSize are sent as decimal strings.
		params.addBodyParameter("pageNo", page + "");
		params.addBodyParameter("pageSize", pageSize + "");
		CourierRequest request = new CourierRequest(this, this,
				R.string.process_wait, R.string.process_fail, requestCode);
		request.request(getString(R.string.server_url)
				+ "/weChatJoinPay/findJoinAcountBillList", params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.bindTitleViews();
		this.initData();
		this.bindClickListeners();
		setTitleText("充值消费明细");
	}

}
