/*
 * Shows a paged list of orders from the server and opens the waybill page for the order the user
 * taps. onCreate sets up the list and asks for page 1, and onLoadMore raises pageNo and asks
 * again. A reply with request code 0 parses "orderList" and posts it to handler, which builds the
 * adapter on the first non-empty page and afterwards appends to the shared orders list and
 * refreshes it. A tap sends request code 1 for the order detail, whose reply becomes an Express
 * passed to WaybillFragmentActivity with index 3.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.HistoryTwoTeamAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.HistoryTwoTeamEntity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待回单
 */
public class UserNotReturnActivity extends PackActivity implements AdapterView.OnItemClickListener,
																   XListView.XListViewListener {
	
	private XListView listView;
	private ArrayList<HistoryTwoTeamEntity> orders;
	/**
	 * Page number sent with each list request; it starts at 1, rises in onLoadMore and drops back
	 * when a load-more request fails.
	 */
	private int pageNo = 1;
	private boolean lastPage = false;
	/**
	 * True from onLoadMore until its list reply arrives, so only a failed load-more rolls pageNo
	 * back.
	 */
	private boolean loadingMore;
	/**
	 * Holds the order last tapped in onItemClick.
	 */
	private HistoryTwoTeamEntity selectedEntity;
	/**
	 * Stays null until the first non-empty page arrives; the handler checks it to choose between
	 * building the list and appending to it.
	 */
	private HistoryTwoTeamAdapter adapter;

	@Override
	public void onResponse(int requestCode, ResponseBean response, boolean isSuccess) {
		switch(requestCode){
		case 0:// 获得订单列表
			if (isSuccess) {
				Gson gson = new Gson();
				// Reads the orderList field of the reply data and parses it with Gson into
				// entities; a null result is counted as length 0 below.
				ArrayList<HistoryTwoTeamEntity> orderList = gson
						.fromJson(
								JsonHelper.getInstance().getString(
										response.getData().toString(), "orderList"),
										new TypeToken<List<HistoryTwoTeamEntity>>() {
										}.getType());
				int length = orderList == null ? 0 : orderList.size();
				// Empty pages post nothing, so the adapter stays null until rows arrive, and the
				// list is only changed in the handler.
				if (orderList != null && orderList.size() > 0) {
					if (adapter != null) {
						handler.sendMessage(handler.obtainMessage(0, orderList));
					} else {
						handler.sendMessage(handler.obtainMessage(1, orderList));
					}
				}

				 lastPage= JsonHelper.getInstance().getBoolean(response.getData().toString(), "isLastPage");
				
				if (lastPage) {
					// An empty last page only stops the loading footer; any other last page
					// shows the finished footer.
					if (length == 0) {
						listView.setPullLoadEnable(false);
						loadingMore = false;
						listView.stopLoadMore();
					} else {
						listView.setPullLoadEnable(false);
						loadingMore = false;
						listView.showLoadFinished();
					}
				} else {
					// lastPage is false here, so pull-to-load stays enabled.
					listView.setPullLoadEnable(!lastPage);
					loadingMore = false;
					listView.stopLoadMore();
				}

			} else if (loadingMore) {
				// Undoes the pageNo++ from onLoadMore, so the next scroll asks for the same page
				// again; e.g. a failed request for page 3 leaves pageNo at 2.
				pageNo--;
				loadingMore = false;
				listView.stopLoadMore();
			}
			break;
		case 1:
			if (isSuccess) {
				try {
					// Builds the Express from the detail reply, passing server_url to the parser.
					Express express = ExpressParser2.parseExpress(
							response.getData(), getString(ResourceIds.StringIds.server_url));
					Intent intent = new Intent(getActivity(),
							WaybillFragmentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("ORDER_INFO", express);
					bundle.putInt("velletec_express_type", express.status
							.ordinal());
					// A missing orderInfo or source throws JSONException, which is printed, and
					// the waybill page is not opened.
					JSONObject object = response.getData().getJSONObject(
							"orderInfo");
					bundle.putString("source", object.getString("source"));
					intent.putExtras(bundle);
					// Index 3 makes WaybillFragmentActivity show its read-only page.
					intent.putExtra("index", 3);
					launch(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	//加载订单列表
	public void addOrders(ArrayList<HistoryTwoTeamEntity> orderList) {
		// Appends each entity in order to the shared orders list; callers refresh the adapter
		// afterwards.
		for (int i = 0; i < orderList.size(); i++) {
			HistoryTwoTeamEntity entity = orderList.get(i);
			orders.add(entity);
		}
	}

	/**
	 * Pull-to-refresh is disabled in onCreate, so this is left empty.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Marks a load-more in flight before asking for the next page; e.g. after page 1 this
		// requests page 2.
		loadingMore = true;
		pageNo++;
		requestOrders();
	}

	/**
	 * 从网络获取订单列表
	 */
	public void requestOrders() {
		// Request code 0 sends the reply to the list branch of onResponse; the two string ids are
		// the wait and failure messages.
		apiClient = new CourierRequest(this, this, ResourceIds.StringIds.tool_paijian_wait,
				ResourceIds.StringIds.tool_paijian_fail, 0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNo", pageNo + "");
		// Number of rows requested per page.
		params.addBodyParameter("pageSize", "10");
		apiClient.request(
				getString(ResourceIds.StringIds.server_url) + ApiUrls.onOrder,
				params);

	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ResourceIds.Id2.title_id_left) {
			finish();
		}
	}

	/**
	 * Runs on the thread that created the activity. what 0 appends a page and refreshes the
	 * adapter; what 1 appends the first page and creates the adapter around orders.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 加载更多的订单
				ArrayList<HistoryTwoTeamEntity> lists1 = (ArrayList<HistoryTwoTeamEntity>) msg.obj;
				addOrders(lists1);
				adapter.notifyDataSetChanged();
				break;

			case 1:// 初始化订单列表

				ArrayList<HistoryTwoTeamEntity> lists2 = (ArrayList<HistoryTwoTeamEntity>) msg.obj;
				addOrders(lists2);
				adapter = new HistoryTwoTeamAdapter(UserNotReturnActivity.this,
						orders, 1);
				listView.setAdapter(adapter);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceIds.Layout2.user_center_not_up);

		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		listView = (XListView) findViewById(ResourceIds.Id2.not_up_xlistview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		// The list must exist before requestOrders, because every reply appends to it.
		orders = new ArrayList<HistoryTwoTeamEntity>();
		requestOrders();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list view's position is one ahead of the orders index, so the first data row is
		// position 1.
		HistoryTwoTeamEntity entity = orders.get(position - 1);
		requestParams = new RequestParams();
		selectedEntity = entity;
		requestParams.addBodyParameter("orderNo", entity.getOrderNo());

		requestParams.addBodyParameter("type", "1");
		// Request code 1 sends the reply to the branch that opens the waybill page.
		apiClient = new CourierRequest(this, this,
				ResourceIds.StringIds.dialog_wait_loadExpressDetail, ResourceIds.StringIds.dialog_fail_loadExpress, 1);
		apiClient.request(
				getString(ResourceIds.StringIds.server_url)
						+ "/order/info",
				requestParams);
	
	}

}
