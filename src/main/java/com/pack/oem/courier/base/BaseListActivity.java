/*
 * Drives a paged list screen backed by XListView. onCreate wires the view, pull-to-refresh resets
 * page to 1 and load-more advances it, and each of them calls loadData, which subclasses fill in
 * to send a request tagged with requestCode. Replies arrive in onResponse, which clears items for
 * page 1, appends the listKey array through appendItems and redraws through the adapter. page,
 * loading and items are state shared by all of these calls.
 */
package com.pack.oem.courier.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pack.oem.courier.R;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseListActivity extends PackActivity implements XListView.XListViewListener {
	protected XListView listView;

	protected BaseListAdapter adapter;

	protected boolean loading;		//是否正在加载更多

	protected int requestCode = 1;

	protected ArrayList<JSONObject> items = new ArrayList<JSONObject>();

	protected int page = 1;

	protected int pageSize = 10;

	protected String listKey = "data";

	@Override
	public void onResponse(int action, ResponseBean response, boolean success) {
		// Only replies tagged with requestCode end the spinners and free loading; replies for
		// other actions still reach the failure toast below.
		if (action == requestCode) {
			listView.stopRefresh();
			listView.stopLoadMore();
			loading = false;
		}
		if (success) {
			if (action == requestCode) {
				if (page == 1) {
					items.clear();
				}
				appendItems(response.getData());
				refreshAdapter();
			}
		} else {
			// A failed later page is requested again on the next load-more.
			if (action == requestCode && page > 1) {
				page--;
			}
			showShortToast(response.getMessage());
		}
	}

	/**
	 * Elements that are not JSON objects are skipped. If isLastPage is missing, the caught
	 * exception leaves load-more as it was.
	 */
	protected void appendItems(JSONObject _response) {
		JSONArray array = JsonUtils.getJsonArray(_response, listKey);
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				try {
					items.add(array.getJSONObject(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		try {
			listView.setPullLoadEnable(!_response.getBoolean("isLastPage"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void initViews() {

	}

	@Override
	public void onRefresh() {
		page = 1;
		loading = false;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// loading blocks a second load-more until onResponse clears it, so page rises only once
		// for each outstanding request.
		if(!loading) {
			loading = true;
			page++;
			loadData();
		}
	}

	protected void loadData() {

	}

	protected void refreshAdapter() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.listview_layout);
		listView = (XListView)findViewById(R.id.listView);
		listView.setXListViewListener(this);
		// Load-more stays off until a reply reports isLastPage false. initViews runs before
		// loadData so a subclass can set the adapter and requestCode first.
		listView.setPullLoadEnable(false);
		initViews();
		loadData();
	}

	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

}
