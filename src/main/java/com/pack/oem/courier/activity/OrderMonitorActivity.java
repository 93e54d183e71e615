/*
 * Shows a paged list of orders from the server's order monitor endpoint and opens a waybill screen
 * when an order is tapped. XListView's pull-to-refresh and load-more callbacks drive loadPage,
 * which posts a page number. onResponse tells a list reply from a detail reply by request code.
 * The shared orders list backs the adapter: it is cleared on refresh or on a first-page reply, and
 * appended to for later pages. Tapping a row posts that order's number to the order info endpoint,
 * and the reply is parsed into an Express and handed to openWaybill.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.OrderMonitorAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderMonitorActivity extends PackActivity implements XListView.XListViewListener{
	private CustomTitleBar customTitleBar;
	private XListView listView;
	private TextView emptyHint;
	protected OrderMonitorAdapter orderAdapter;
	private boolean loading;
	/**
	 * Marks list-page replies in onResponse, while detailRequestCode marks order-detail replies.
	 */
	private final int listRequestCode=0x101;
	public final int detailRequestCode =2;
	/**
	 * Last page requested. onLoadMore increments it, and a failed list reply steps it back so the
	 * next load-more asks for the same page again.
	 */
	private int pageNo = 1;
	private ArrayList<JSONObject> orders = new ArrayList<JSONObject>();
	
	/**
	 * Takes the page as an argument rather than reading the field; the reply arrives in onResponse
	 * under listRequestCode.
	 */
	private void loadPage(int pageNo1){
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNo", ""+pageNo1);
		CourierRequest apiRequest = new CourierRequest(this, this, R.string.dialog_wait, R.string.dialog_fail, listRequestCode);
		apiRequest.request(getString(R.string.server_url)+"/order/monitor", params);
	}
	
	@Override
	public void onResponse(int requestCode, ResponseBean ibean, boolean success) {
		boolean hasNext = false;
		// Failure is handled before the success branch: it undoes onLoadMore's increment, never
		// going below page 1, and releases the load-more lock and both spinners.
		if(!success && requestCode==listRequestCode){
			if(pageNo>1){
				pageNo--;
			}
			loading = false;
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		if(success){
			JSONObject result = ibean.getData();
			if(requestCode==listRequestCode){
				try {
					Logger.d("\u8ba2\u5355\u5927\u5385\u8fd4\u56de-->"+result.toString());
					switch(requestCode){
					case listRequestCode:
						// Page 1 replaces the list instead of appending, so a fresh first page
						// after earlier pages starts from an empty list.
						if(pageNo==1){
							orders.clear();
						}
						int total = JsonUtils.getIntOrMinusOne(result, "totalCount");
						// The count shows the server's total, not orders.size(), so it can exceed
						// the rows loaded so far.
						customTitleBar.countText.setText("\u5171"+total+"\u4ef6");
						JSONArray expresses = result.getJSONArray("orderList");
						int len = expresses.length();
						for(int i=0; i<len; i++){
							JSONObject obj = expresses.getJSONObject(i);
							orders.add(obj);
						}
						orderAdapter.notifyDataSetChanged();
	
						if(orders.size()==0){
							emptyHint.setVisibility(View.VISIBLE);
						}else{
							emptyHint.setVisibility(View.GONE);
						}
						// isLastPage decides whether load-more stays enabled; a missing key throws
						// JSONException, leaving the rows and hint already updated above in place.
						hasNext = !result.getBoolean("isLastPage");
						listView.setPullLoadEnable(hasNext);
						if(result.has("respTime")){
							listView.setRefreshTime(result.getString("respTime"));
						}
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Runs even after a JSON error, so the list never stays stuck refreshing or
				// loading more.
				loading = false;
				listView.stopRefresh();
				listView.stopLoadMore();
			}else if(requestCode ==detailRequestCode){
				try {
					Express ex = ExpressParser2.parseExpress(result,getString(R.string.server_url));
					// source is read separately from orderInfo and passed to the waybill screen
					// beside the parsed Express.
					String source = result.getJSONObject("orderInfo").getString("source");
					openWaybill(ex,source);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
	}
	/**
	 * Packs the Express, its status ordinal and the source into extras for
	 * WaybillFragmentActivity; a null express opens nothing.
	 */
	protected void openWaybill(Express express,String source) 
	{
		if(express!= null)
		{
			Intent i = new Intent(getActivity(),WaybillFragmentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("app_task", true);
			bundle.putSerializable("ORDER_INFO", express);
			bundle.putInt("velletec_express_type", express.status.ordinal());
			bundle.putString("source", source);
			bundle.putInt("index", 3);
			bundle.putBoolean("hideRightButton", true);
			i.putExtras(bundle);
			launch(i);
					
		}
	}

	@Override
	public void onRefresh() {
		// Clears the rows at once, so old data vanishes before the reply, and resets loading so a
		// lost earlier reply cannot block load-more.
		loading = false;
		orders.clear();
		orderAdapter.notifyDataSetChanged();
		pageNo = 1;
		loadPage(pageNo);
	}

	@Override
	public void onLoadMore() {
		// Blocks a second page request until the first is answered. Any list reply
		// or onRefresh clears loading.
		if(!loading){
			pageNo++;
			loadPage(pageNo);
			loading = true;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_monitor_layout);
		
		customTitleBar = (CustomTitleBar) findViewById(R.id.title);
		customTitleBar.countText.setTextColor(this.getResources().getColor(R.color.red));
		emptyHint = (TextView) findViewById(R.id.tvEmptyHint);
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		
		orderAdapter = new OrderMonitorAdapter(getActivity(), orders);
		listView.setAdapter(orderAdapter);
		
		bindTitleViews();
		bindClickListeners();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Logger.d("onItemClick position:"+position);
				// list positions are shifted by one because of the list header
				JSONObject order = orders.get( position -1);
				RequestParams params=new RequestParams();
				// The reply to /order/info returns under detailRequestCode and ends in
				// openWaybill.
				params.addBodyParameter("orderNo", JsonUtils.getStringOrEmpty(order, "orderNo"));
				params.addBodyParameter("type", "0");
				new CourierRequest(OrderMonitorActivity.this, OrderMonitorActivity.this, R.string.dialog_wait_loadExpressDetail, R.string.dialog_fail_loadExpress, detailRequestCode).request(getString(R.string.server_url)+"/order/info", params);
			}
		});
		// The first page is requested directly; the pageNo field already starts at 1.
		loadPage(1);
	}
}
