/*
 * Shows a paged, pull-to-refresh list of courier orders from the server, opens a waybill screen
 * with an order's detail on tap, and handles the courier sign-in. Every server call goes through
 * CourierRequest and comes back to onResponse, which branches on the request id (list, detail or
 * sign). Subclasses fill the list through onDataLoaded and reloadData, and react through
 * onBeforeDetail and onSelectionChanged. A selection mode, entered for printing or for route
 * planning, collects order numbers in selectedIds, a list the adapter shares. For route planning,
 * the chosen addresses are geocoded through AMap or Google into the shared addressArray, and
 * addressResolver checks it again until every entry has coordinates, then starts the route
 * activity.
 */
package com.pack.oem.courier.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.SendExpressAdapter;
import com.pack.oem.courier.activity.DriveRoutePlanPassByActivity;
import com.pack.oem.courier.activity.DriveRoutePlanPassByGoogleActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.receiver.ExpressManager;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.PaymentType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * base 快递信息列表
 */
public abstract class BaseExpressListFragment extends PackFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener {
	/** 加载页面 */
	protected boolean loaded;
	/** 加载标记 */
	protected boolean loadingMore;
	/** 快递列表 */
	protected XListView listView;
	/** 适配器 */
	protected SendExpressAdapter adapter;
	/** 网络请求 */
	protected CourierRequest request;
	/** 请求类型 */
	protected String orderType;
	/**
	 * Sent with the list request only when it is not null.
	 */
	protected String orderCheck;
	/** 订单类型 */
	public TextView orderTypeView;
	/** 截止时间 */
	public TextView orderTimeView;
	/** 任务总数 */
	public TextView totalView;
	/** 暂无数据 */
	protected TextView noDataView;
	/** 详情请求类型 */
	protected String detailType;
	/** 用于承接数据 */
	protected ArrayList<SpExpress> expresses;
	/** 签收按钮 */
	private TextView signButton;
	/** 地址模式 0为寄件地址，1为收件地址 */
	protected int addressMode;

	/** 列表请求 */
	private final int TYPE_LIST = 1;
	/** 单个详情请求 */
	public final int TYPE_DETAIL = 2;
	/** 签收请求 */
	private final int TYPE_SIGN = 3;
	
	/** 页码 */
	public int pageNo = 1;
	/** 判断是否加入了时间 */
	public boolean filterByTime = false;
	/** 地址 */
	private JSONArray addressArray;
	/** 保存被选中的单号 */
	protected ArrayList<String> selectedIds = new ArrayList<String>();
	/** 提交打印请求 */
	protected final int requestCode = 257;

	/** 更新界面的Handler */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The adapter is given this handler in onCreateView, so it can post this message to
			// start the list's refresh. The same handler also runs the unpaid-dialog and
			// address-resolver runnables.
			switch (msg.what) {
			case 65670:
				listView.startRefresh();
				break;
			}
		}
	};

	/** 处理请求结果 */
	@Override
	public void onResponse(int id, ResponseBean response, boolean isSuccess) {
		// A JSONException in any branch is only printed. The stop calls at the end run for every
		// response, successful or not.
		if (isSuccess) {
			try {
				JSONObject data = response.getData();
				Express express;
				switch (id) {
				case TYPE_LIST:
					onDataLoaded(data);
					break;
				case TYPE_DETAIL:
					// The detail JSON is parsed with the server URL as a base. A null result opens
					// nothing.
					express = ExpressParser2.parseExpress(data, getString(R.string.server_url));
					if (express != null) {
						onBeforeDetail();
						// 传快递信息
						JSONObject order = data.getJSONObject("orderInfo");
						// getString throws when orderInfo or source is missing; the catch below
						// then swallows it, and no waybill is opened.
						String source = order.getString("source");
						openWaybill(express, source);
					}
					break;
				case TYPE_SIGN:
					showShortToast(getString(R.string.home_sigin_in_seccess));
					// A successful sign-in sets the global flag and stores "sign" in the session,
					// so onResume shows the list from then on.
					CompontApplication.signedIn = true;
					getSession().putBoolean(getActivity(), "sign", true);
					signButton.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);

					// Restarts at page 1 with no time range.
					pageNo = 1;
					loadOrders(1, null, null);
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (id == TYPE_LIST && loadingMore) {
			// Undoes the increment that onLoadMore made before its request, so the next load-more
			// asks for the same page again. For example, pageNo 3 becomes 4 in onLoadMore, and a
			// failure sets it back to 3.
			pageNo--;
		}
		// This is cleared after every response, including detail and sign responses.
		loadingMore = false;
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	/**
	 * 加载列表信息
	 */
	public void loadOrders(int pageIndex, String beginTime, String endTime) {
		// 参数
		RequestParams params = new RequestParams();
		// The page size is fixed at 20 items.
		params.addBodyParameter("pageNo", pageIndex + "");
		// 每页显示的条目数
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("orderType", orderType);
		if (orderCheck != null)
			params.addBodyParameter("orderCheck", orderCheck);
		// 经纬度
		params.addBodyParameter("longitude", getSession().getString(getActivity(), "longitude", ""));
		// Coordinates come from the session and default to empty strings.
		params.addBodyParameter("latitude", getSession().getString(getActivity(), "latitude", ""));

		// 如果传入了参数 表示开始过滤时间
		if (beginTime != null) {
			// Nothing in this class resets this flag, so once a begin time has been sent, every
			// later list request passes true to CourierRequest.
			filterByTime = true;
			params.addBodyParameter("beginTime", beginTime);
		}
		if (endTime != null)
			params.addBodyParameter("endTime", endTime);
		// 提交数据
		request = new CourierRequest(this, this, R.string.dialog_wait_loadExpress, R.string.dialog_fail_loadExpress, TYPE_LIST, filterByTime);
		// The reply reaches onResponse with id TYPE_LIST.
		request.request(getString(R.string.server_url) + "/order/list", params);
	}

	/** 打开运单 */
	protected void openWaybill(Express express, String source) {
		Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
		Bundle bundle = new Bundle();

		bundle.putSerializable("ORDER_INFO", express);
		// The status is passed as its enum ordinal, so the receiving screen relies on the order of
		// the enum constants.
		bundle.putInt("velletec_express_type", express.status.ordinal());
		bundle.putString("source", source);
		intent.putExtras(bundle);
		intent.putExtra("index", 3);
		launch(intent);
	}

	/** 解析列表信息 */
	protected void onDataLoaded(JSONObject data) throws JSONException {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 实例化存放数据的容器
		expresses = new ArrayList<SpExpress>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 实例化View控件
		rootView = inflater.inflate(R.layout.express_task_all_new, null);
		// rootView is inflated with no parent, so the layout params of its root are not applied
		// from the container.
		listView = (XListView) rootView.findViewById(R.id.xListView);
		orderTypeView = (TextView) rootView.findViewById(R.id.main_order_type);
		orderTimeView = (TextView) rootView.findViewById(R.id.main_order_time);
		totalView = (TextView) rootView.findViewById(R.id.main_task_toatl);
		findView(R.id.express_top).setVisibility(View.GONE);
		rootView.findViewById(R.id.express_all).setOnClickListener(this);

		noDataView = (TextView) rootView.findViewById(R.id.express_all_nodata_my);
		// 签收按钮
		signButton = (TextView) rootView.findViewById(R.id.express_all_sign);
		signButton.setOnClickListener(this);
		// 请求设置
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setSelector(R.drawable.device_item_select);
		// 适配器的设置
		adapter = new SendExpressAdapter(getActivity(), new ArrayList<SpExpress>(), Integer.parseInt(orderType));
		// The adapter, created just above with an empty list and orderType parsed with
		// Integer.parseInt, needs orderType to hold a numeric string before onCreateView runs. It
		// shares this fragment's handler.
		adapter.handler = handler;
		listView.setAdapter(adapter);

		return rootView;
	}

	/**
	 * 选择模式下切换条目的选中状态，否则加载详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击跳转 表头和表尾为第一条和最后一条
		if (position > 0 && (position <= adapter.getCount())) {
			// 获得当前点击的item条目
			SpExpress item = adapter.getItem(position - 1);
			// 模式
			if (adapter.selectMode) {
				// Position 0 is the header, so position n maps to adapter item n - 1. Positions
				// past getCount, such as the footer, are ignored by the check above.
				Logger.d("点击的条目：" + com.alibaba.fastjson.JSON.toJSONString(item));
				// 微信，微信支付未完成
				if (item.paymentType == PaymentType.sender) {
					// A sender-paid order whose payType is WEIXIN or PUSHPAY and whose payStatus
					// is not SUCCESS cannot be selected. Any pending dialog post is removed before
					// a new one is posted 50 ms later, so a select-all pass over several such rows
					// shows a single dialog.
					if ((item.payType.equals("WEIXIN") || item.payType.equals("PUSHPAY")) && !item.payStatus.equals("SUCCESS")) {
						handler.removeCallbacks(unpaidDialogTask);
						handler.postDelayed(unpaidDialogTask, 50);
						return;
					}
				}
				// Tapping a selected id removes it; tapping an unselected one adds it.
				String id1 = item.expressId;
				if (selectedIds.contains(id1)) {
					selectedIds.remove(id1);
				} else {
					// orderType 2 has no limit. Every other type caps the selection at four, so
					// with four ids already chosen, a fifth tap only shows the toast.
					if (Integer.parseInt(orderType) == 2) {
						selectedIds.add(id1);
					} else {
						if (selectedIds.size() >= 4) {
							Toast.makeText(getContext(), "最多选择四个", Toast.LENGTH_SHORT).show();
						} else {
							selectedIds.add(id1);
						}
					}
				}
				// The adapter holds the same selectedIds list, so redrawing is enough to show the
				// new state.
				adapter.notifyDataSetChanged();
				onSelectionChanged();
			} else {
				// 搭建请求id的body
				// 成功之后解析
				RequestParams params = new RequestParams();
				// The reply arrives in onResponse as TYPE_DETAIL, which opens the waybill.
				params.addBodyParameter("orderNo", item.expressId);
				params.addBodyParameter("type", detailType);
				request = new CourierRequest(this, this, R.string.dialog_wait_loadExpressDetail, R.string.dialog_fail_loadExpress, TYPE_DETAIL);
				request.request(getString(R.string.server_url) + "/order/info", params);
			}
		}
	}

	private Runnable unpaidDialogTask = new Runnable() {
		@Override
		public void run() {
			new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title).setMessage("该运单为寄方付，当前为未支付状态所以不能打印").setPositiveButton(R.string.ok, null).show();
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// reloadData runs first, so the subclass re-parses its data before the visibility choices
		// below.
		super.onResume();
		reloadData();

		// If signedIn is false, only the sign button is shown. Otherwise the first resume starts
		// one refresh, guarded by loaded, and later resumes only choose between the list and the
		// no-data view based on the adapter's item count.
		if (!CompontApplication.signedIn) {
			signButton.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);

		} else {
			if (!loaded) {
				CompontApplication.signedIn = true;
				getSession().putBoolean(getActivity(), "sign", true);
				signButton.setVisibility(View.GONE);
				noDataView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				loaded = true;
				listView.startRefresh();
			} else {
				CompontApplication.signedIn = true;
				getSession().putBoolean(getActivity(), "sign", true);
				signButton.setVisibility(View.GONE);
				if (adapter.getItems().size() == 0) {
					noDataView.setVisibility(View.VISIBLE);
				} else {
					noDataView.setVisibility(View.GONE);
				}
				listView.setVisibility(View.VISIBLE);
			}
		}

	}

	/** 选择变更之后 */
	protected void onSelectionChanged() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Sends /user/sign with no parameters; success is handled by the TYPE_SIGN branch of
		// onResponse.
		if (v.getId() == R.id.express_all_sign) {
			// 生成签收请求，如果签收，刷新数据并显示全部界面
			new CourierRequest(this, this, R.string.home_sigin_in_wait, R.string.home_sigin_in_fail, TYPE_SIGN).request(getString(R.string.server_url) + "/user/sign", null);
		}
	}

	/** 检查所有地址是否已解析出经纬度，未解析的发起解析，全部完成后打开路线规划 */
	private Runnable addressResolver = new Runnable() {

		@Override
		public void run() {
			// Index 0 is the courier's own position, added first in enterRouteSelectMode, so the
			// loop starts at 1. The complete field has three states: absent means the entry has
			// not been seen yet, 0 means a lookup is pending or has failed, and 1 means it has
			// coordinates.
			boolean complete = true;
			for (int i = 1; i < addressArray.length(); i++) {
				JSONObject jo;
				try {
					jo = addressArray.getJSONObject(i);
					if (JsonUtils.getIntOrDefault(jo, "complete", -1) >= 0) {
						if (JsonUtils.getIntOrDefault(jo, "complete", -1) == 0)
							complete = false;
					} else {
						jo.put("complete", 0);
						// An entry with an empty lat or lng starts a geocode request. Each geocode
						// reply with coordinates calls scheduleAddressResolve, so this check runs
						// again until all entries have coordinates; a failed one ends the wait.
						if (JsonUtils.getStringOrEmpty(jo, "lat").length() <= 0 || JsonUtils.getStringOrEmpty(jo, "lng").length() <= 0) {
							complete = false;
							if (getResources().getBoolean(R.bool.use_google_locate)) {
								geocodeWithGoogle(jo);
							} else {
								geocodeAddress(jo);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// geocodeDone makes sure the route screen opens once, even though each successful
			// reply schedules its own pass. For example, with two addresses whose replies both
			// arrive, the first pass that sees both at 1 launches the screen, and the later pass
			// does nothing.
			if (complete && !geocodeDone) {
				geocodeDone = true;
				// Drops any pass that is still queued, closes the loading dialog, and leaves
				// selection mode.
				handler.removeCallbacks(this);
				dismissLoading();
				adapter.selectMode = false;
				adapter.notifyDataSetChanged();
				findView(R.id.viewBottom).setVisibility(View.GONE);

				// The use_google_locate resource picks both the geocoder and the route screen. The
				// whole address array, including the own-position entry, is passed as a JSON
				// string.
				Intent intent = new Intent(getActivity(), getResources().getBoolean(R.bool.use_google_locate) ? DriveRoutePlanPassByGoogleActivity.class : DriveRoutePlanPassByActivity.class);
				intent.putExtra("addr", BaseExpressListFragment.this.addressArray.toString());
				startActivity(intent);
			}
		}
	};
	/**
	 * Set to false before each new resolution in the route-planning confirm handler.
	 */
	private boolean geocodeDone;

	private void scheduleAddressResolve() {
		// Runs the check through the handler instead of calling it directly from the geocode
		// callback.
		handler.postDelayed(addressResolver, 1);
	}

	/** 提交打印 */
	private void submitPrint() {
		// Builds one {orderNo, type "1"} object for each selected id that matches an entry in
		// expresses. Ids with no match are left out.
		JSONArray array = new JSONArray();
		for (String orderNo : selectedIds) {
			for (SpExpress temp : expresses) {
				if (orderNo.equals(temp.expressId)) {
					JSONObject obj = new JSONObject();
					try {
						obj.put("orderNo", orderNo);
						obj.put("type", "1");
						array.put(obj);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// 提交数据
		RequestParams params = new RequestParams();
		params.addBodyParameter("jsonStr", array.toString());

		// The reply comes back to onResponse with id requestCode.
		request = new CourierRequest(this, this, R.string.dialog_wait, R.string.dialog_fail, requestCode);
		request.request(getString(R.string.server_url) + "/order/info_batch", params);
	}

	/** 进入路线规划的选择模式 */
	protected void enterRouteSelectMode() {
		// Listeners and state are set only on entry into selection mode, so calling this again
		// while it is active changes nothing.
		if (!adapter.selectMode) {
			findView(R.id.viewBottom).setVisibility(View.VISIBLE);
			findView(R.id.tvComfirm).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Accepts between one and four selections.
					if (selectedIds.size() < 1) {
						showShortToast("请最少选择一个");
						return;
					} else if (selectedIds.size() > 4) {
						showShortToast("最多选择四个");
						return;
					} else {
						addressArray = new JSONArray();
						try {
							// The courier's own position from the session is always entry 0. The
							// resolver skips it.
							JSONObject me = new JSONObject();
							me.put("orderNo", "asdf");
							me.put("lat", getSession().getString(getActivity(), "latitude", ""));
							me.put("lng", getSession().getString(getActivity(), "longitude", ""));
							me.put("addrDesc", "我的位置");
							addressArray.put(me);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						for (String orderNo : selectedIds) {
							for (SpExpress temp : adapter.getItems()) {
								if (orderNo.equals(temp.expressId)) {
									JSONObject obj = new JSONObject();
									try {
										obj.put("orderNo", orderNo);
										String addr = "";

										// The Google form is the detail address, a comma, the area
										// with dashes turned into commas, then the postcode
										// appended directly. For example, "12 Main St", "A-B-C"
										// and "100000" give "12 Main St,A,B,C100000".
										if (getResources().getBoolean(R.bool.use_google_locate)) {
											StringBuilder builder = new StringBuilder();
											if (addressMode == 0) {
												builder.append(temp.addrExf).append(",").append(temp.addr.replace("-", ","));
												if (!TextUtils.isEmpty(temp.sendPostCode)) {
													builder.append(temp.sendPostCode);
												}
												addr = builder.toString();
											} else if (addressMode == 1) {
												builder.append(temp.revAddr).append(",").append(temp.revArea.replace("-", ","));
												if (!TextUtils.isEmpty(temp.revPostCode)) {
													builder.append(temp.revPostCode);
												}
												addr = builder.toString();
											}
										} else {
											// For AMap, the area and the detail address are joined
											// with no separator. addressMode 0 uses the sender
											// fields and 1 uses the receiver fields.
											if (addressMode == 0) {
												addr = temp.addr + temp.addrExf;
											} else if (addressMode == 1) {
												addr = temp.revArea + temp.revAddr;
											}
										}

										// A blank address, which includes any addressMode other
										// than 0 or 1, shows an alert and returns before
										// resolution starts.
										if (addr.trim().length() > 0) {
											obj.put("addr", addr);
											addressArray.put(obj);
										} else {
											showAlert(R.string.dialog_title, "请选择正确的地址", R.string.dialog_sure, null);
											return;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}
						showLoading("正在解析地址", false, null);
						// Reset so that this round can launch the route screen once more.
						geocodeDone = false;
						handler.postDelayed(addressResolver, 1);
					}
				}
			});
			findView(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Leaves selection mode and clears the ids. This cancel listener is shared in
					// form with the one in enterSelectMode.
					adapter.selectMode = false;
					selectedIds.clear();
					((TextView) findView(R.id.tvSelectAll)).setText("全选");
					adapter.notifyDataSetChanged();
					findView(R.id.viewBottom).setVisibility(View.GONE);
				}
			});
			// The adapter gets the same list object, so changes made in onItemClick show up on its
			// next redraw.
			adapter.selectMode = true;
			selectedIds.clear();
			((TextView) findView(R.id.tvSelectAll)).setText("全选");
			adapter.selectedIds = selectedIds;

			adapter.notifyDataSetChanged();

		}
	}

	/** 进入选择模式 */
	protected void enterSelectMode() {
		if (!adapter.selectMode) {
			findView(R.id.viewBottom).setVisibility(View.VISIBLE);
			findView(R.id.tvComfirm).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Printing needs at least one selected order.
					if (selectedIds.size() == 0) {
						showShortToast("请先选择要打印的快递单");
						return;
					}

					submitPrint();
				}
			});
			findView(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					adapter.selectMode = false;
					selectedIds.clear();
					((TextView) findView(R.id.tvSelectAll)).setText("全选");
					adapter.notifyDataSetChanged();
					findView(R.id.viewBottom).setVisibility(View.GONE);
				}
			});
			findView(R.id.tvSelectAll).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TextView tvSelectAll = (TextView) v;
					// The label text itself records whether the next tap selects all or clears
					// all.
					if ("全选".equals(tvSelectAll.getText().toString())) {
						tvSelectAll.setText("全部不选");
						// Simulates a click on positions 1 to expresses.size(), using the header
						// offset, so the unpaid check and the four-item cap for types other than 2
						// apply to each row.
						for (int i = 1; i < expresses.size() + 1; i++) {
							listView.getOnItemClickListener().onItemClick(null, null, i, 0L);
						}
					} else {
						// Clearing empties the shared list and redraws.
						tvSelectAll.setText("全选");
						selectedIds.clear();
						adapter.notifyDataSetChanged();
					}
				}
			});
			adapter.selectMode = true;
			selectedIds.clear();
			((TextView) findView(R.id.tvSelectAll)).setText("全选");
			adapter.selectedIds = selectedIds;

			adapter.notifyDataSetChanged();

		}
	}

	/** 获取详情之后打开运单 */
	protected void onBeforeDetail() {
	}

	@Override
	public void onRefresh() {
		// Goes back to page 1 and drops any load-more that is in flight, then clears
		// ExpressManager.jsonCache after the request has been sent.
		loadingMore = false;
		// 初始页
		pageNo = 1;

		loadOrders(pageNo, null, null);

		// 更新json缓存
		ExpressManager.jsonCache.clear();

	}

	@Override
	public void onLoadMore() {
		// 防止重复加载更多数据
		if (!loadingMore) {
			// The page is advanced before the request. onResponse moves it back if this load
			// fails.
			pageNo++;
			loadOrders(pageNo, null, null);
			loadingMore = true;
		}
	}

	/** 由子类实现 重新加载（解析）数据 */
	protected abstract void reloadData();

	private void geocodeAddress(final JSONObject jo) {
		String addr = JsonUtils.getStringOrEmpty(jo, "addr");
		// The query has an empty city, so the lookup relies on the address text alone; the result
		// arrives through the listener below.
		GeocodeQuery query = new GeocodeQuery(addr, "");
		GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
			}

			@Override
			public void onGeocodeSearched(GeocodeResult result, int rCode) {
				try {
					// complete is set to 0 as soon as any reply arrives, before the result is
					// read, so a failed address is not geocoded again.
					jo.put("complete", 0);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				if (rCode == 1000) {
					if (result != null && result.getGeocodeAddressList() != null) {
						List<GeocodeAddress> addrs = result.getGeocodeAddressList();
						if (addrs.size() > 0) {
							try {
								GeocodeAddress geocodeAddress = addrs.get(0);
								// Coordinates from the first match are stored as strings, and its
								// building name becomes addrDesc.
								jo.put("lat", geocodeAddress.getLatLonPoint().getLatitude() + "");
								jo.put("lng", geocodeAddress.getLatLonPoint().getLongitude() + "");
								jo.put("addrDesc", geocodeAddress.getBuilding());
								jo.put("complete", 1);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
				// rCode 1000 with a result is the only case that writes coordinates and sets
				// complete to 1. Any other reply closes the loading dialog like a failed Google
				// request; a reply with coordinates schedules another check.
				if (JsonUtils.getIntOrDefault(jo, "complete", -1) != 1) {
					dismissLoading();
					showAlert(R.string.dialog_title, "地址转经纬度失败", R.string.dialog_sure, null);
					return;
				}
				scheduleAddressResolve();
			}
		});
		geocodeSearch.getFromLocationNameAsyn(query);
	}

	private void geocodeWithGoogle(final JSONObject jsonObject) throws UnsupportedEncodingException {
		// Calls the Google Geocoding API by GET with the key from resources and the address
		// URL-encoded in UTF-8. An encoding exception propagates to the resolver's catch.
		String url = "https://maps.googleapis.com/maps/api/geocode/json?sensor=false&key=";
		url += getResources().getString(R.string.google_maps_key);
		url += "&address=" + URLEncoder.encode(JsonUtils.getStringOrEmpty(jsonObject, "addr"), "utf-8");
		new com.lidroid.xutils.HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// complete stays 0, as the resolver left it, so this address is not requested
				// again; the loading dialog is closed.
				Logger.d("onFailure:" + arg0.getMessage() + arg1);
				dismissLoading();
				showAlert(R.string.dialog_title, "地址转经纬度失败", R.string.dialog_sure, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Logger.d("onSuccess:" + arg0.result);
				try {
					// Marked 0 first, so any early exit below still reads as not complete.
					jsonObject.put("complete", 0);
					JSONObject json = new JSONObject(arg0.result);
					if (json != null && "OK".equals(JsonUtils.getStringOrEmpty(json, "status"))) {
						JSONArray results = json.getJSONArray("results");

						if (results != null && results.length() > 0) {
							// Only the first result is used. Its formatted address replaces both
							// addr and addrDesc, and its location lat and lng are stored as
							// strings.
							JSONObject jo = results.getJSONObject(0);
							String formatted_address = JsonUtils.getStringOrEmpty(jo, "formatted_address");
							JSONObject loc = JsonUtils.getJsonObject(JsonUtils.getJsonObject(jo, "geometry"), "location");
							jsonObject.put("lat", JsonUtils.getStringOrEmpty(loc, "lat"));
							jsonObject.put("lng", JsonUtils.getStringOrEmpty(loc, "lng"));
							jsonObject.put("addr", formatted_address);
							jsonObject.put("addrDesc", formatted_address);
							jsonObject.put("complete", 1);
							Logger.d("地址解析成功：" + jsonObject.toString());
						}
					}
				} catch (Exception e) {
					Logger.d("Exception:" + e.getMessage());
					e.printStackTrace();
				}
				// A status other than OK or no result is shown like a failed request.
				if (JsonUtils.getIntOrDefault(jsonObject, "complete", -1) != 1) {
					dismissLoading();
					showAlert(R.string.dialog_title, "地址转经纬度失败", R.string.dialog_sure, null);
					return;
				}
				scheduleAddressResolve();
			}
		});
	}
}
