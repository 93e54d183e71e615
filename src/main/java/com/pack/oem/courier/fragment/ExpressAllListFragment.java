/*
 * Shows the courier's current order list and lets the user narrow it by how long ago each order
 * was placed. Loaded pages are collected in orders, so refreshes replace the list and load-more
 * calls extend it. A "select.time" broadcast then filters that list in memory without contacting
 * the server. Other screens can set reloadPending so that the next return to this fragment fetches
 * page one again.
 */
package com.pack.oem.courier.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.util.ExpressParser2;
import com.lanmetor.courier.bean.Express;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAllListFragment extends BaseExpressListFragment {
	/**
	 * Every order loaded so far, across pages; it is created in onCreateView, so it is null before
	 * the view exists, and time filtering never changes it.
	 */
	private ArrayList<SpExpress> orders;
	/**
	 * 接收时间筛选广播，并刷新列表
	 */
	private SelectTimeReceiver selectTimeReceiver;
	/**
	 * Static, so any code can request a reload; it is consumed by the next onResume after the
	 * first one.
	 */
	public static boolean reloadPending = false;

	/**
	 * Skips the reload check on the first onResume, because the base class performs the initial
	 * load.
	 */
	private boolean isFirstShowing = true;

	/**
	 * 显示订单总数
	 */
	private void showTotal(List<SpExpress> orders) {
		if (totalView != null && orders != null) {
			totalView.setText(orders.size() + "");
		}
	}

	@Override
	protected void openWaybill(Express order, String source) {
		// A null order gets a toast asking the user to refresh instead of opening the waybill.
		if (order != null) {
			Intent intent = new Intent(getActivity(),
					WaybillFragmentActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("ORDER_INFO", order);
			b.putInt("velletec_express_type", order.status.ordinal());
			b.putString("source", source);
			intent.putExtras(b);
			intent.putExtra("index", 3);
			launch(intent);
		} else {
			showToast("订单状态有误,请刷新列表!");
		}
	}

	@Override
	protected void onDataLoaded(JSONObject resObj) throws JSONException {
		// A refresh replaces the list, while a load-more (loadingMore true) appends the new page
		// to it.
		if (!loadingMore) {
			orders.clear();
		}
		// 开始解析数据
		orders.addAll(ExpressParser2.parseSpExpresses(resObj.getJSONArray("orderList")));
		adapter.setData(orders);

		// Tells the hosting screen the order count for tab index 0 so it can update its title.
		Intent intent = new Intent("action.update.title");
		intent.putExtra("index", 0);
		intent.putExtra("data", orders.size());
		getActivity().sendBroadcast(intent);

		// 判断有没有订单
		if (orders.size() == 0) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		// 显示总数
		showTotal(orders);
		// Pulling to load more stays enabled until the server reports the last page.
		listView.setPullLoadEnable(!resObj.getBoolean("isLastPage"));

		if (resObj.has("respTime"))
			listView.setRefreshTime(resObj.getString("respTime"));
	}

	@Override
	public void onTimeSelected(String selectedTime) {
		// selectTimes[0] means no filter: the full list and its count are restored.
		if (selectedTime.equals(selectTimes[0])) {
			adapter.setData(orders);

			showTotal(orders);
		} else {
			ArrayList<SpExpress> list = orders;
			ArrayList<SpExpress> tempList = new ArrayList<SpExpress>();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SpExpress order = null;
			Date date = null;
			// All ages are measured against a single instant, so orders are bucketed consistently
			// within one pass.
			long millis = System.currentTimeMillis();
			try {
				for (int i = 0; i < list.size(); i++) {
					order = list.get(i);
					// 下单时间
					String orderTime = order.orderTime;
					// 下单时间不为空
					if (!orderTime.equals("")) {
						// A 45-minute-old order gives a time of 2,700,000 ms, which falls in
						// [1,800,000, 3,600,000) and so matches only selectTimes[2]. Orders with
						// an empty orderTime never match any bucket.
						date = df.parse(orderTime);
						long time = millis - date.getTime();
						if (selectedTime.equals(selectTimes[1])) {
							// 30分钟
							if (time < 30 * 60 * 1000) {
								tempList.add(order);
							}
						} else if (selectedTime.equals(selectTimes[2])) {
							// 30分钟-1小时
							if (time >= 30 * 60 * 1000
									&& time < 2 * 30 * 60 * 1000) {
								tempList.add(order);
							}
						} else if (selectedTime.equals(selectTimes[3])) {
							// 1-1.5小时
							if (time >= 2 * 30 * 60 * 1000
									&& time < 3 * 30 * 60 * 1000) {
								tempList.add(order);
							}
						} else if (selectedTime.equals(selectTimes[4])) {
							// 1.5小时以上
							if (time >= 3 * 30 * 60 * 1000) {
								tempList.add(order);
							}
						}
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			adapter.setData(tempList);

			showTotal(tempList);
		}
	}

	private final class SelectTimeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("select.time".equals(action)) {
				String selectTime = intent.getStringExtra("data");
				// Ignores broadcasts while the fragment is not active, because the adapter and
				// views may not be usable then.
				if (selectTime != null && isActive()) {
					onTimeSelected(selectTime);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.selectTimeReceiver = new SelectTimeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("select.time");
		// Registered against the activity here and unregistered in onDestroy; the two calls must
		// stay paired.
		getActivity().registerReceiver(selectTimeReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must be set before super.onCreateView, which presumably reads it to decide which orders
		// to request.
		super.orderType = "0";
		View view = super.onCreateView(inflater, container, savedInstanceState);
		orders = new ArrayList<SpExpress>();

		view.findViewById(ResourceIds.Id2.express_all_top).setVisibility(
				View.GONE);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(selectTimeReceiver);
	}

	@Override
	protected void reloadData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		if (reloadPending && !isFirstShowing) {
			reloadPending = false;
			// Resets paging so the reload replaces the list instead of appending to it.
			pageNo = 1;
			loadOrders(1, null, null);
		}
		if (isFirstShowing)
			isFirstShowing = false;
	}
}
