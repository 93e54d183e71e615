/*
 * Paged, searchable list of orders of one kind, selected by the "orderType" intent extra, which
 * also picks the title. requestList posts the page number, page size, type and search text.
 * Replies with code 0 are appended to expressList, which backs the adapter, and decide whether
 * more pages can be loaded. Tapping a row requests that order's details with code 1 and opens a
 * detail screen carrying the parsed order and its source. onLoadMore and onResponse share loading
 * and pageNo, which keep a single load-more in flight and roll back a page that failed.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.adapter.SendExpressAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;

import java.util.ArrayList;

import org.json.JSONException;

public class UnreceiveExpressActivity extends PackActivity implements AdapterView.OnItemClickListener, XListView.XListViewListener
{

	private EditText searchEdit;
	private TextView  searchView;
	private XListView listView;
	
	private SendExpressAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so changes appear after
	 * notifyDataSetChanged. Page 1 clears it and each later page appends.
	 */
	private ArrayList<SpExpress> expressList = new ArrayList<SpExpress>();
	
	@Override
	public void onResponse(int requestCode, ResponseBean response,
			boolean success) {
		switch(requestCode)
		{
			// Parses the reply into an order, blanks its waybill, express and payment fields, and
			// marks it not submitted. It then opens the one-key waybill screen with the order, its
			// status ordinal and the "source" from orderInfo.
			case STATUS_ALL:
				if(success)
				{
					Express express;
					try {
						express = ExpressParser2.parseExpress(response.getData(),getString(StringIds.server_url));
						express.wayBillId = "";
						express.expressId="";
						express.fpayStatus = "";
						express.status = ExpressStatus.noSubmit;
						final Intent intent = new Intent(getActivity(),  WaybillOnekeyFragmentActivity.class);
 						Bundle bdl = new Bundle();				
						bdl.putSerializable("ORDER_INFO", express);
						bdl.putInt("velletec_express_type", express.status.ordinal());
						bdl.putString("source", response.getData().getJSONObject("orderInfo").getString("source"));
						intent.putExtras(bdl);
 						launch(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					} 
				}
				break;

			// List reply. The indicators stop and loading is cleared before the success check, so
			// a failed page does not block later loads. On failure pageNo steps back, for example
			// from 3 to 2, so the next onLoadMore asks for page 3 again; page 1 is never
			// decremented.
			case 0:
				loading = false;
				listView.stopRefresh();
				listView.stopLoadMore();
				if(success)
				{
					try {
						ArrayList<SpExpress> curList = ExpressParser2.parseSpExpresses(response.getData().getJSONArray("orderList"));
						if(curList!=null)expressList.addAll(curList);
						adapter.notifyDataSetChanged();
						// Once the server reports isLastPage, pull-to-load is disabled so no
						// further pages are requested.
						lastPage = JsonHelper.getInstance().getBoolean(response.getData().toString(), "isLastPage");
						listView.setPullLoadEnable(!lastPage);
						// The no-data hint depends on the whole accumulated list, not only on the
						// page just received.
						int nodata = expressList.size()==0?View.VISIBLE:View.GONE;
						findViewById(Id2.tvHintNoData).setVisibility(nodata);		
						
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(pageNo>1)
				{
					--pageNo;
				}
				break;
			// Detail reply for a tapped row; nothing opens if parsing returns null.
			case 1:
				if(success)
				{
					Express express;
					try {
						express = ExpressParser2.parseExpress(response.getData(),getString(StringIds.server_url));
						if(express!=null)
						{
							openExpressDetail(express,response.getData().getJSONObject("orderInfo").getString("source"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
	}

	/**
	 * Picks the detail screen's starting index from orderType: "0" gives 1, "2" gives 3, and
	 * anything else, including null, gives 0. The status ordinal and source travel in the same
	 * bundle as the order.
	 */
	protected void openExpressDetail(Express express,String source) {
		Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
		Bundle bdl = new Bundle();				
		bdl.putSerializable("ORDER_INFO", express);
		bdl.putInt("velletec_express_type", express.status.ordinal());
		bdl.putString("source", source);
		if("0".equals(orderType))
		{
			intent.putExtra("index", 1);
		}
		else if("2".equals(orderType))
		{
			intent.putExtra("index", 3);
		}
		else
		{
			intent.putExtra("index", 0);
		}
		intent.putExtras(bdl);
		launch(intent);
	}
	
	
	
	/**
	 * True from onLoadMore until the list reply arrives, so repeated scroll triggers cannot skip
	 * pages.
	 */
	private boolean loading;
	
	private final int STATUS_UNRECEIVED = 0;
	private final int STATUS_DISPATCHED = 1;
	private final int STATUS_ALL = 3;
	
	@Override
	public void onRefresh() {
		
	}

	/**
	 * Page index starting at 1; a search resets it to 1, which clears and reloads the list.
	 */
	public int pageNo = 1;
	private boolean lastPage = false;
	private int pageSize = 10;
	
	private String orderType;
	
	@Override
	public void onLoadMore() {
		if(!loading)
		{
			loading  = true;
			++pageNo;
			requestList();	
		}
	}
	
	/**
	 * Page 1 clears the list before sending, so a new search never mixes with old rows. The search
	 * text is trimmed before it is sent.
	 */
	public void requestList() {
		if(pageNo==1){expressList.clear();adapter.notifyDataSetChanged();;}
		
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("pageNo", pageNo+"");
		requestParams.addBodyParameter("pageSize", pageSize+"");
		requestParams.addBodyParameter("orderType", orderType);
		requestParams.addBodyParameter("checkMessage", searchEdit.getText().toString().trim());
		
		apiClient = new CourierRequest(this,this, StringIds.dialog_wait_loadExpress,  StringIds.dialog_fail_loadExpress, 0);
		apiClient.request(getString(StringIds.server_url)+"/order/list", requestParams);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == Id2.title_id_left){
			finish();
		}else if(id == Id2.tvSearch){
			// Search button: restart from page 1 with the current text.
			pageNo=1;
			requestList();	
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.activity_unreceive_express_layout);
		orderType = getIntent().getStringExtra("orderType");
		CustomTitleBar titleBar = ((CustomTitleBar)findViewById(Id2.title));
		titleBar.setCenterText("待取件列表");
		if("2".equals(orderType))
		{
			titleBar.setCenterText("已取件列表");
		}
		else if("1".equals(orderType))
		{
			titleBar.setCenterText("待派件列表");
		}
		searchEdit = ((EditText)findViewById(Id2.et));
		searchView = ((TextView)findViewById(Id2.tvSearch));		
		searchView.setOnClickListener(this);
		
		listView = (XListView)findViewById(Id2.history_detail_xlistview);
		listView.setPullLoadEnable(true);
		// Pull-to-refresh is off, so new results come only from a search or from loading more.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		adapter = new SendExpressAdapter(getContext(), expressList, 0);
		listView.setAdapter(adapter);
		
		findViewById(Id2.title_id_left).setOnClickListener(this);
		findViewById(Id2.title_id_right).setOnClickListener(this);
 		// The first page is requested only after the adapter and searchEdit exist, because
 		// requestList uses both.
 		requestList();	
		
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
  			  
            @Override  
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
                // The keyboard's search action behaves like the search button; other actions are
                // passed on by returning false.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {  
                    pageNo=1;
        			requestList();	
                    return true;  
                }  
                return false;  
            }  
        });   
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		RequestParams requestParams = new RequestParams();		
		// the list has a header row, so item positions start at 1
		if(position>0&&position<=adapter.getCount())
		{
			// Sends the row's expressId as orderNo with request code 1, so the reply reaches the
			// detail branch of onResponse.
			requestParams.addBodyParameter("orderNo", adapter.getItem(position-1).expressId);
			requestParams.addBodyParameter("type", "0");
			apiClient = new CourierRequest(this,this, StringIds.dialog_wait_loadExpressDetail,  StringIds.dialog_fail_loadExpress, 1);
			apiClient.request(getString(StringIds.server_url)+"/order/info", requestParams);
		}
	}
}
