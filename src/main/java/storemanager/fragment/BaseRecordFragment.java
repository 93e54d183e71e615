/*
 * Shows a paged list of stock-in or stock-out records grouped by day, loaded from the server 30
 * records at a time. loadRecords posts the filter and page number. onResponse either clears the
 * held records or appends to them, then parseRecords files each record under its day.
 * Pull-to-refresh restarts at page 1. Load-more advances pageNo and rolls it back for a response
 * that is not parsed. applyFilter sets a new time range and reloads.
 */
package storemanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.IoRecordAdapter;

/**
 * 基类fragment
 * 
 */
public class BaseRecordFragment extends PackFragment
		implements XListView.XListViewListener {

	/**
	 * Page to request next, starting at 1. onLoadMore raises it before sending, and onResponse
	 * lowers it again if that load-more response is not parsed.
	 */
	protected int pageNo = 1;
	/**
	 * True only while a load-more request is pending. It decides whether a parsed page is appended
	 * or replaces the list.
	 */
	private boolean isLoading;
	protected IoRecordAdapter adapter;
	protected String ioType;// I入库 O出库
	protected String beginTime;
	protected String endTime;

	private XListView listView;
	private TextView emptyView;

	protected void loadRecords() {
		loader = new CourierRequest(this, this,
				R.string.check_record_wait, R.string.check_record_fail,
				dataType);
		requestParams = new RequestParams();

		requestParams.addBodyParameter("io", ioType);
		requestParams.addBodyParameter("beginTime", beginTime);
		requestParams.addBodyParameter("endTime", endTime);

		requestParams.addBodyParameter("pageNo", String.valueOf(pageNo));
		requestParams.addBodyParameter("pageSize", String.valueOf(30));
		loader.request(getResources().getString(R.string.sm_server_url)
				+ ApiUrls.managerCheckList, requestParams);

	}

	/**
	 * Records keyed by day (yyyy-MM-dd), with dates holding the same keys in first-seen order.
	 * Both are built in initViews and handed to the adapter; parseRecords fills them and calls
	 * notifyDataSetChanged.
	 */
	private Map<String, List<JSONObject>> recordsByDate;
	private List<String> dates;

	private CourierRequest loader;
	private RequestParams requestParams;
	/**
	 * Request code for the record list. It is a constant so it can label the switch in onResponse.
	 */
	private final int dataType = 0;

	@Override
	public void onResponse(int type, ResponseBean response, boolean isCache) {
		if (isCache) {
			switch (type) {
			case dataType:
				Logger.d("获取出入仓记录-->" + response.getData().toString());
				JSONObject object = response.getData();
				// A first load or a refresh replaces everything, while a load-more page is
				// appended to what is held.
				if (!isLoading) {
					dates.clear();
					recordsByDate.clear();
				}
				try {
					parseRecords(object.getJSONObject("orderList"));
					if (object.has("isLastPage")) {
						listView.setPullLoadEnable(!object
								.getBoolean("isLastPage"));
					}
					
					if(object.has("respTime")){
						listView.setRefreshTime(object.getString("respTime"));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ParseException e) {
					e.printStackTrace();
				}

				break;
			}
		} else if (type == dataType && isLoading) {
			pageNo--;
		}
		// Every response, parsed or not, ends the pending load and stops both list indicators.
		isLoading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	private SimpleDateFormat timeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	protected void parseRecords(JSONObject object) throws ParseException,
			JSONException {
		JSONArray array = object.getJSONArray("content");
		// An empty page shows the empty view only when no records are held.
		if (array != null && array.length() > 0) {
			emptyView.setVisibility(View.GONE);
			int size = array.length();
			for (int i = 0; i < size; i++) {
				JSONObject item = array.getJSONObject(i);
				// IOTime is parsed with the full timestamp pattern and reformatted to its day, so
				// records at different hours of one day share a key. A time that fails the pattern
				// throws ParseException, and the rest of the page is not read.
				Date time = timeFormat.parse(item.getString("IOTime"));
				String date = dateFormat.format(time);
				if (!dates.contains(date)) {
					dates.add(date);
				}
				if (recordsByDate.containsKey(date)) {
					recordsByDate.get(date).add(item);
				} else {
					List<JSONObject> list = new ArrayList<JSONObject>();
					list.add(item);
					recordsByDate.put(date, list);
				}
			}
			adapter.notifyDataSetChanged();
		} else if (dates.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	public void applyFilter(Intent options) {
		pageNo = 1;
		beginTime= options.getStringExtra("beginTime");
		endTime=options.getStringExtra("endTime");
		recordsByDate.clear();
		adapter.notifyDataSetChanged();
		loadRecords();
	}

	@Override
	public void onRefresh() {
		// 刷新
		isLoading = false;
		Logger.d("-----");
		pageNo = 1;
		loadRecords();

	}

	@Override
	public void onLoadMore() {
		// Ignored while a load-more is already pending, so repeated scrolls cannot skip pages.
		if (!isLoading) {
			Logger.d("===========");
			pageNo++;
			loadRecords();
			isLoading = true;
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (XListView) rootView.findViewById(R.id.m_record_listview);
		emptyView=(TextView)rootView.findViewById(R.id.m_record_nodata);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);

		recordsByDate = new HashMap<String, List<JSONObject>>();
		dates = new ArrayList<String>();

		int type = -1;
		if (ioType.equals("I")) {
			type = 0;
		} else if (ioType.equals("O")) {
			type = 1;
		}

		adapter = new IoRecordAdapter(getActivity(), dates, recordsByDate, type);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.m_record_fragment, null);
		// Views and collections are set up before the first request, because onResponse writes to
		// both.
		initViews();
		loadRecords();

		return rootView;
	}

}
