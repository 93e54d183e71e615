/*
 * Lets the user pick waybills from a paged order list, choose a courier to load them onto and,
 * optionally, a next station, then submit them all in one stowage request. onCreate loads page 1
 * of orders and requests the courier and station lists. Every request goes through apiClient and
 * comes back to onResponse, which routes it by request id. selectedWayBillIds is the same list
 * object the adapter reads, so changing it and calling notifyDataSetChanged updates the row
 * checkmarks. The pending flags record a dialog the user asked for before its list had arrived, so
 * onResponse can open it once the data lands.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.adapter.SendExpressAdapter;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.smbean.Courier;
import storemanager.util.JsonUtil;
import storemanager.view.CourierSelectDialog;

public class BatchPeiZaiActivity extends PackActivity implements AdapterView.OnItemClickListener,
		XListView.XListViewListener {

	/**
	 * Submit button; if no courier has been chosen yet, pressing it opens the courier dialog
	 * instead of submitting.
	 */
	private Button submitButton;

	/**
	 * 配载的快递员
	 */
	private Courier driver;
	/**
	 * 下一站
	 */
	private Courier station;
	
	private TextView driverText;
	private TextView stationText;
	private CourierSelectDialog driverDialog;
	private CourierSelectDialog stationDialog;

	private SendExpressAdapter adapter;
	private List<Courier> driverList;
	private List<Courier> stationList;
	
	/**
	 * Backing list handed to the adapter; it is cleared on refresh and on a page-1 response, and
	 * later pages are appended to it.
	 */
	private ArrayList<SpExpress> expressList = new ArrayList<SpExpress>();
	/**
	 * Holds wayBillId strings, not positions; initData assigns this same object to
	 * adapter.selectedIds.
	 */
	public ArrayList<String> selectedWayBillIds = new ArrayList<String>();

	/**
	 * Page most recently requested; onLoadMore increments it before sending, and onResponse
	 * decrements it again when a later page fails.
	 */
	public int pageNo = 1;
	private XListView listView;
	/**
	 * True while a load-more request is outstanding, so repeated scroll events cannot skip pages;
	 * onResponse and onRefresh reset it.
	 */
	private boolean loading;

	/**
	 * Set when a dialog was requested while its list was still empty; the check-user response
	 * opens the dialog if the list is now non-empty and then clears the flag.
	 */
	private boolean pendingStationLoad = false;
	private boolean pendingDriverLoad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.batch_pei_zai_layout);
		bindTitleViews();
		initData();
		bindClickListeners();
		listView.startRefresh();
		pageNo = 1;
		loadExpress(pageNo, null, null);
		setTitleText("批量配载");
		// Fetches the courier and station lists up front, so the selection dialogs can usually
		// open without waiting.
		checkCourierUser();
		setRightText("全选");
		// The label text itself is the toggle state: "全选" selects every loaded order and "取消全选"
		// clears the selection.
		rightText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if ("全选".equals(rightText.getText().toString())) {
					rightText.setText("取消全选");
					// Clearing first keeps ids from being added twice; only orders already loaded
					// into expressList get selected.
					selectedWayBillIds.clear();
					for (SpExpress spExpress : expressList) {
						selectedWayBillIds.add(spExpress.wayBillId);
					}
					adapter.notifyDataSetChanged();
				} else {
					rightText.setText("全选");
					selectedWayBillIds.clear();
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		
		driverText = (TextView) findViewById(R.id.tvDriver);
		stationText = (TextView) findViewById(R.id.tvNextStation);
		listView = (XListView) findViewById(R.id.xListView);
		// 设置XListView特性
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);

		submitButton = (Button) findViewById(R.id.btn);
	}

	@Override
	protected void initData() {
		super.initData();
		adapter = new SendExpressAdapter(this, expressList, 2);
		adapter.selectMode = true;
		adapter.selectedIds = selectedWayBillIds;
		adapter.useWayBillId = true;
		listView.setAdapter(adapter);
		// A courier and a station can be preset by the caller as Serializable Courier extras
		// "data1" and "data2".
		if (getIntent().getSerializableExtra("data1") != null) {
			driver = (Courier) getIntent().getSerializableExtra("data1");
			driverText.setText("配载给:" + driver.getName());
		}
		if (getIntent().getSerializableExtra("data2") != null) {
			station = (Courier) getIntent().getSerializableExtra("data2");
			stationText.setText("下一站:" + station.getName());
		}
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();

		// 按钮添加监听器
		findViewById(R.id.llDriver).setOnClickListener(this);
		findViewById(R.id.llNextStation).setOnClickListener(this);

		submitButton.setOnClickListener(this);
	}

	@Override
	public void onRefresh() {
		loading = false;
		pageNo = 1;
		expressList.clear();
		adapter.notifyDataSetChanged();
		pageNo = 1;
		loadExpress(pageNo, null, null);
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			loadExpress(++pageNo, null, null);
			loading = true;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.title_left) {
			exitPage();
		} else if (id == R.id.llDriver) {
			showDriverDialog();
		} else if (id == R.id.llNextStation) {
			pendingStationLoad = true;
			showStationDialog();
		} else if (id == R.id.dialog_select_courier_sure) {
			if (driverDialog != null && driverDialog.isShowing()) {
				driverDialog.dismiss();
				driver = (Courier) v.getTag();
				driverText.setText("配载给:" + driver.getName());
			}
			if (stationDialog != null && stationDialog.isShowing()) {
				stationDialog.dismiss();
				station = (Courier) v.getTag();
				stationText.setText("下一站:" + station.getName());
			}
		} else if (id == R.id.this_reset) {
			pendingStationLoad = true;
			showStationDialog();
		} else if (id == R.id.btn) {
			if (driver == null) {
				pendingDriverLoad = true;
				showDriverDialog();
			} else if (selectedWayBillIds.size() == 0) {
				showShortToast("请先选择要配载的订单");
			} else {
				submitStowage();
			}
		}
	}
	
	/**
	 * Reuses one dialog instance; with no courier list yet, it asks the server again instead of
	 * showing an empty dialog.
	 */
	private void showDriverDialog() {
		if (driverList != null && driverList.size() > 0) {
			if (driverDialog == null) {
				// 创建Dialog并设置样式主题
				driverDialog = new CourierSelectDialog(this, R.style.loadingDialog, this);
			}
			driverDialog.showCouriers(driverList, null);
			pendingDriverLoad = false;
		} else {
			checkCourierUser();
		}
	}
	
	private void checkCourierUser() {
		// Replaces apiClient; the reply is recognized in onResponse by REQUEST_CHECK_FOR_COURIER.
		apiClient = new CourierRequest(this, this, R.string.check_for_courier_wait, R.string.check_for_courier_fail, REQUEST_CHECK_FOR_COURIER);
		apiClient.request(getResources().getString(R.string.server_url) + "/stowage/checkUser", null);
	}
	
	private void submitStowage() {
		// Joins ids with commas and drops the trailing one, e.g. ["A1","B2"] becomes "A1,B2";
		// onClick only gets here with at least one id selected.
		StringBuilder orderNos = new StringBuilder();
		for (String orderNo : selectedWayBillIds) {
			orderNos.append(orderNo).append(",");
		}
		if (orderNos.toString().length() > 0) {
			orderNos.deleteCharAt(orderNos.toString().length() - 1);
		}
		apiClient = new CourierRequest(this, this, R.string.output_wait, R.string.dialog_message_noNet, REQUEST_OUTPUT_STOWAGE);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("orderNos", orderNos.toString());
		// substationNo is sent only when a station is chosen; this request goes to sm_server_url,
		// not the server_url used elsewhere.
		requestParams.addBodyParameter("driverNo", driver.getId());
		if (station != null) {
			requestParams.addBodyParameter("substationNo", station.getId());
		}
		apiClient.request(getString(R.string.sm_server_url) + "/stowage/output", requestParams);
	}
	
	public void showStationDialog() {
		if (stationList != null && stationList.size() > 0) {
			if (stationDialog == null) {
				// 创建Dialog并设置样式主题
				stationDialog = new CourierSelectDialog(this, R.style.loadingDialog, this);
			}
			stationDialog.showCouriers(stationList, null);
			pendingStationLoad = false;
		} else {
			checkCourierUser();
		}
	}

	/**
	 * 加载最新快递列表
	 */
	public void loadExpress(int page, String lng, String lat) {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("pageNo", "" + page);
		requestParams.addBodyParameter("pageSize", "20");
		requestParams.addBodyParameter("orderType", "2");
		requestParams.addBodyParameter("longitude", getSession().getString(getActivity(), "longitude", ""));
		requestParams.addBodyParameter("latitude", getSession().getString(getActivity(), "latitude", ""));
		apiClient = new CourierRequest(this, this, R.string.dialog_wait_loadExpress, R.string.dialog_fail_loadExpress, REQUEST_EXPRESS_LIST);
		apiClient.request(getString(R.string.server_url) + "/order/list", requestParams);
	}

	@Override
	public void onResponse(int requestId, ResponseBean js, boolean success) {
		dismissDialogs();
		if (success) {
			try {
				JSONObject response = js.getData();
				switch (requestId) {
				case REQUEST_CHECK_FOR_COURIER:// 获取我的快递员和站点信息
					try {
						List<Courier> driver = JsonUtil
								.getDriverList(js.getData());
						List<Courier> substation = JsonUtil
								.getStationList(js.getData());
						// 快递员信息
						if (driver != null && driver.size() > 0) {
							driverList = driver;
						} else {
							showShortToast("未找到快递员或者分站信息!");
						}
						// 分站信息
						stationList = substation;
						if (pendingDriverLoad && driverList != null && driverList.size() > 0) {
							showDriverDialog();
						}
						pendingDriverLoad = false;
						if (pendingStationLoad && stationList != null && stationList.size() > 0) {
							showStationDialog();
						}
						pendingStationLoad = false;
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case REQUEST_EXPRESS_LIST:// 获取订单列表
					// Clearing again on page 1 drops any rows added while a refresh was still in
					// flight.
					if (pageNo == 1) {
						expressList.clear();
					}
					JSONArray orderList = response.getJSONArray("orderList");
					expressList.addAll(ExpressParser2.parseSpExpresses(orderList));
					adapter.notifyDataSetChanged();
					break;
				// The selection and the select-all label are reset before the results are read;
				// for each errorList entry, status 1 prints success and any other status prints
				// its error text.
				case REQUEST_OUTPUT_STOWAGE:// 批量配载
					selectedWayBillIds.clear();
					adapter.notifyDataSetChanged();
					rightText.setText("全选");
					JSONArray errorList = JsonUtils.getJsonArray(response, "errorList");
					if (errorList != null && errorList.length() > 0) {
						StringBuilder sb = new StringBuilder("");
						for (int i = 0; i < errorList.length(); i++) {
							try {
								JSONObject item = errorList.getJSONObject(i);
								sb.append(JsonUtils.getStringOrEmpty(item, "orderNo")).append(" ");
								if(JsonUtils.getIntOrMinusOne(item, "status") == 1) {
									sb.append("配载成功").append("\n");
								}else {
									sb.append(JsonUtils.getStringOrEmpty(item, "error")).append("\n");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						new AlertDialog.Builder(getContext())
						.setTitle("提示").setMessage(sb.toString())
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The order list is refreshed only after the result dialog is
								// confirmed; with no errorList it is refreshed at once.
								listView.startRefresh();
							}
						}).show();
					} else {
						listView.startRefresh();
					}
					break;
				default:
					break;
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestId == REQUEST_EXPRESS_LIST && pageNo > 1) {
			pageNo--;
		}
		loading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is skipped and positions are shifted down by one into the adapter, e.g.
		// position 1 maps to item 0; positions past the last item are ignored.
		if(position <= 0 || position > adapter.getCount()) return;
		String wayBillId = adapter.getItem(position-1).wayBillId;
		if(selectedWayBillIds.contains(wayBillId)) {
			selectedWayBillIds.remove(wayBillId);
		}else {
			selectedWayBillIds.add(wayBillId);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Request ids passed to each CourierRequest and used in onResponse to tell the replies apart.
	 */
	private static final int REQUEST_EXPRESS_LIST = 0;
	private static final int REQUEST_CHECK_FOR_COURIER = 1;
	private static final int REQUEST_OUTPUT_STOWAGE = 2;

}
