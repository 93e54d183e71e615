/*
 * Fragment version of the paged list. onCreateView inflates the XListView, then runs initListView
 * and loadData in that order, and refresh or load-more adjust page before calling loadData again.
 * onResponse handles data only from the requestCode reply: page 1 replaces items, and later pages
 * append through appendItems, which also turns load-more on or off from isLastPage.
 */
package com.pack.oem.courier.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.R;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseListFragment extends PackFragment implements XListView.XListViewListener {
	protected XListView listView;

	protected boolean loading;		//是否正在加载更多

	protected int requestCode = 1;

	protected ArrayList<JSONObject> items = new ArrayList<JSONObject>();

	protected int page = 1;

	protected int pageSize = 10;

	protected String listKey = "data";

	@Override
	public void onResponse(int action, ResponseBean response, boolean success) {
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
			// A failed load-more rolls page back, e.g. from 3 to 2, so the next onLoadMore asks
			// for page 3 again; page 1 is never lowered.
			if (action == requestCode && page > 1) {
				page--;
			}
			showShortToast(response.getMessage());
		}
	}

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
			// Load-more stays enabled only while the reply says more pages remain; a missing
			// isLastPage leaves it unchanged.
			listView.setPullLoadEnable(!_response.getBoolean("isLastPage"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void initListView() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_xlistview_new, null);
		listView = (XListView) rootView.findViewById(R.id.fragment_xlistView);
		listView.setXListViewListener(this);
		// Load-more stays disabled until the first reply says whether there are more pages.
		listView.setPullLoadEnable(false);
		initListView();
		loadData();
		return rootView;
	}

	@Override
	public void onRefresh() {
		page = 1;
		loading = false;
		loadData();
	}

	@Override
	public void onLoadMore() {
		if(!loading) {
			loading = true;
			page++;
			loadData();
		}
	}

	protected void loadData() {

	}

	/**
	 * Does nothing here; a subclass that owns an adapter overrides it to redraw after items
	 * change.
	 */
	protected void refreshAdapter() {
	}

	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

}
