/*
 * Shows the courier's order history for a chosen date range and opens the detail of a tapped
 * order. setDateRange turns preset choices into beginTime/endTime strings (yyyy-MM-dd) and the
 * label in timeView. A "history_search" broadcast opens SearchIncomeActivity, and its result in
 * onActivityResult sets the range and filters before reloading page one. Loaded pages are kept in
 * the shared ExpressManager.getSpDelivered() list and shown through this fragment's own
 * historyAdapter. Tapping a row requests /order/info and remembers the row in selectedExpress,
 * which openWaybill later reads to choose the screen index.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SearchIncomeActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.adapter.SendExpressAdapter;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.receiver.ExpressManager;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.data.CalendarData;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressHistoryListFragment extends BaseExpressListFragment {
	private TextView timeView;
	private String beginTime, endTime;
	private SpExpress selectedExpress;
	private final int requestCode2 = 101, defaultIndex = 0;

	/**
	 * Index 0 only labels today and leaves the range as it is. Index 1 spans the 1st of this month
	 * to today, and index 2 runs from the same day last month. Index 3 runs from the same day
	 * three months back. Month and day are zero-padded by hand to two digits. A start day that
	 * doesn't exist in the earlier month is clamped to that month's last day.
	 */
	private void setDateRange(int index) {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to get 1–12.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);

		if (index == 0) {
			if (month < 10) {
				timeView.setText(year + "/0" + month + "/" + day);
			} else {
				timeView.setText(year + "/" + month + "/" + day);
			}
		} else if (index == 1) {
			if (month < 10) {
				beginTime = year + "-0" + month + "-01";
				if (day < 10) {
					endTime = year + "-0" + month + "-0" + day;
				} else {
					endTime = year + "-0" + month + "-" + day;
				}
			} else {
				beginTime = year + "-" + month + "-01";
				if (day < 10) {
					endTime = year + "-" + month + "-0" + day;
				} else {
					endTime = year + "-" + month + "-" + day;
				}
			}
			timeView.setText(year + "/" + month + "/1-" + year + "/" + month
					+ "/" + day + "(今天)");
		} else if (index == 2) {
			if (month < 11) {
				if (month == 1) {
					// 当前月份为1月
					if (day < 10) {
						// In January the previous month is December of the year before, and
						// December has 31 days, so no clamping is needed.
						beginTime = year - 1 + "-12-0" + day;
						endTime = year + "-0" + month + "-0" + day;
					} else {
						beginTime = year - 1 + "-12-" + day;
						endTime = year + "-0" + month + "-" + day;
					}
				} else {
					if (day < 10) {
						beginTime = year + "-0" + (month - 1) + "-0" + day;
						endTime = year + "-0" + month + "-0" + day;
						// October is the only month below 11 with two digits, so its end date is
						// rebuilt without the padding zero; the start month, 9, still takes the
						// pad.
						if (month == 10) {
							endTime = year + "-" + month + "-0" + day;
						}
					} else {
						switch (day) {
						case 29:
						case 30:
							// 上月为2月时根据闰年判断
							if (month == 3) {
								// For 31 March in a non-leap year, the range is year-02-28 to
								// year-03-31.
								if (CalendarData.isLeapYear(year)) {
									beginTime = year + "-0" + (month - 1)
											+ "-29";
								} else {
									beginTime = year + "-0" + (month - 1)
											+ "-28";
								}
							} else {
								beginTime = year + "-0" + (month - 1) + "-"
										+ day;
							}
							break;
						case 31:
							if (month == 3) {
								if (CalendarData.isLeapYear(year)) {
									beginTime = year + "-0" + (month - 1)
											+ "-29";
								} else {
									beginTime = year + "-0" + (month - 1)
											+ "-28";
								}
							} else {
								// 根据大月和小月
								if (CalendarData.isLongMonth(month - 1)) {
									beginTime = year + "-0" + (month - 1)
											+ "-31";
								} else {
									beginTime = year + "-0" + (month - 1)
											+ "-30";
								}
							}
							break;
						default:
							beginTime = year + "-0" + (month - 1) + "-" + day;
							break;
						}
						endTime = year + "-0" + month + "-" + day;
						if (month == 10) {
							endTime = year + "-" + month + "-" + day;
						}
					}
				}
			} else {
				// 当前月份为11月或12月
				if (day < 10) {
					beginTime = year + "-" + (month - 1) + "-0" + day;
					endTime = year + "-" + month + "-0" + day;
				} else {
					beginTime = year + "-" + (month - 1) + "-"
							+ (day == 31 && month == 12 ? 30 : day);
					endTime = year + "-" + month + "-" + day;
				}
			}

		} else if (index == 3) {
			// 近三个月的订单
			if (month > 3) {
				if (day < 10) {
					beginTime = year + "-0" + (month - 3) + "-0" + day;
					if (month < 10) {
						endTime = year + "-0" + month + "-0" + day;
					} else {
						endTime = year + "-" + month + "-0" + day;
					}
				} else {
					switch (day) {
					case 29:
					case 30:
						// 三个月前为2月时根据闰年判断
						if (month == 5) {
							if (CalendarData.isLeapYear(year)) {
								beginTime = year + "-0" + (month - 3) + "-29";
							} else {
								beginTime = year + "-0" + (month - 3) + "-28";
							}
						} else {
							beginTime = year + "-0" + (month - 3) + "-" + day;
						}
						break;
					case 31:
						if (month == 5) {
							if (CalendarData.isLeapYear(year)) {
								beginTime = year + "-0" + (month - 3) + "-29";
							} else {
								beginTime = year + "-0" + (month - 3) + "-28";
							}
						} else {
							// 根据大月和小月
							if (CalendarData.isLongMonth(month - 3)) {
								beginTime = year + "-0" + (month - 3) + "-31";
							} else {
								beginTime = year + "-0" + (month - 3) + "-30";
							}
						}
						break;
					default:
						beginTime = year + "-0" + (month - 3) + "-" + day;
						break;
					}
					if (month < 10) {
						endTime = year + "-0" + month + "-" + day;
					} else {
						endTime = year + "-" + month + "-" + day;
					}
				}
			} else {
				// January to March reach back into the previous year: January maps to October,
				// February to November and March to December. For 15 February this gives
				// (year-1)-11-15 to year-02-15.
				switch (month) {
				case 1:
					beginTime = year - 1 + "-10-";
					break;
				case 2:
					beginTime = year - 1 + "-11-";
					break;
				case 3:
					beginTime = year - 1 + "-12-";
					break;
				default:
					break;
				}
				if (day < 10) {
					beginTime = beginTime + "0" + day;
					endTime = year + "-0" + month + "-0" + day;
				} else {
					// Only February's start month, November, lacks a 31st, but since February has
					// no 31st this branch only ever appends the day.
					if (day == 31) {
						if (month == 2)
							beginTime = beginTime + "30";
						else
							beginTime = beginTime + day;
					} else {
						beginTime = beginTime + day;
					}
					endTime = year + "-0" + month + "-" + day;
				}
			}
		}
	}

	private void submitPrint() {
		// 开始请求服务器获取历史订单数据
		ExpressManager.getSpDelivered().clear();
		pageNo = 1;
		loadOrders(1, beginTime, endTime);
	}

	/**
	 * The flags mark the waybill as a history view. selectedExpress comes from the last
	 * onItemClick, and without it no index is added.
	 */
	@Override
	protected void openWaybill(Express order, String source) {
		Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
		Bundle b = new Bundle();
		b.putBoolean("history", true);
		b.putBoolean("velletec_status", true);
		b.putSerializable("ORDER_INFO", order);
		b.putInt("velletec_express_type", order.status.ordinal());
		b.putString("source", source);
		intent.putExtras(b);
		if (selectedExpress != null) {
			Logger.d("statusTv=" + selectedExpress.statusTv);
			// statusTv "2" opens index 3; any other history order (signed "3", refused…) opens
			// the read-only history view, index 4 (without an index the screen stays empty).
			if (selectedExpress.statusTv.equals("2")) {
				intent.putExtra("index", 3);
			} else {
				intent.putExtra("index", 4);
			}
		}
		launch(intent);
	}

	@Override
	protected void onDataLoaded(JSONObject resObj) throws JSONException {
		if (!loadingMore) {
			// The delivered list lives in ExpressManager and is shared outside this fragment; a
			// refresh empties it, while load-more appends.
			ExpressManager.getSpDelivered().clear();
		}
		// 开始解析数据
		ExpressManager.getSpDelivered().addAll(ExpressParser2.parseSpExpresses(resObj.getJSONArray("orderList")));
		historyAdapter.setData(ExpressManager.getSpDelivered());

		// 判断有没有订单
		if (ExpressManager.getSpDelivered().size() == 0) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		// 显示总数
		historyTotalView.setText(resObj.getString("totalCount"));
		listView.setPullLoadEnable(!resObj.getBoolean("isLastPage"));

		if (resObj.has("respTime"))
			listView.setRefreshTime(resObj.getString("respTime"));
	}

	SendExpressAdapter historyAdapter;

	@Override
	public boolean onPushMessage(Message msg) {

		// Push code 510 is routed to reloadData. Every message is then handed to the base class,
		// whose return value is passed on.
		switch (msg.code) {
		case 510:
			reloadData();
			break;
		default:
			break;
		}
		return super.onPushMessage(msg);
	}

	@Override
	public void onRefresh() {
		// With a time filter active, paging reuses the stored beginTime/endTime instead of the
		// base class's unfiltered load.
		if (filterByTime) {
			loadingMore = false;
			pageNo = 1;
			loadOrders(1, beginTime, endTime);
		} else {
			super.onRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (filterByTime) {
			// Setting loadingMore makes the coming onDataLoaded append the page, and it also
			// blocks a second load-more until it is cleared.
			if (!loadingMore) {
				pageNo += 1;
				loadOrders(pageNo, beginTime, endTime);
				loadingMore = true;
			}
		} else {
			super.onLoadMore();
		}
	}

	@Override
	protected void reloadData() {
	}

	public String keyword = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one used by HistorySearchReceiver when it opens
		// SearchIncomeActivity.
		if (resultCode == Activity.RESULT_OK && requestCode == 0) {
			String extra = data.getStringExtra("extra");
			if (extra == null) {
				// SearchIncomeActivity answers with the JSON "data" {beginTime, endTime, status,
				// payType, checkMessage}: a search between the two dates.
				extra = "search";
				try {
					// The parsed dates are copied back into the intent as extras so the "search"
					// branch below can read them. A parse failure returns without reloading.
					org.json.JSONObject query = new org.json.JSONObject(data.getStringExtra("data"));
					data.putExtra("beginTime", query.optString("beginTime"));
					data.putExtra("endTime", query.optString("endTime"));
					if (query.optString("checkMessage").length() > 0) {
						orderCheck = query.optString("checkMessage");
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			if (extra.equals("search")) {
				beginTime = data.getStringExtra("beginTime");
				endTime = data.getStringExtra("endTime");
			}
			if (extra.equals("ThisMonth")) {
				// "ThisMonth" clears the range, so the reload runs without dates while the label
				// shows today.
				beginTime = null;
				endTime = null;
				setDateRange(0);
			}
			if (extra.equals("RecntMonth")) {
				setDateRange(2);
			}
			if (extra.equals("ThreeMonth")) {
				setDateRange(3);
			}
			ArrayList<String> list = data.getStringArrayListExtra("list");
			if (list != null && list.size() > 0) {
				orderCheck = "";
				int size = list.size();
				for (int i = 0; i < size; i++) {
					// Selected filters are joined with commas, so ["1","3"] becomes "1,3" after
					// the trailing comma is cut off.
					orderCheck += list.get(i) + ",";
				}
				orderCheck = orderCheck.substring(0, orderCheck.length() - 1);
			}
			if (!extra.equals("ThisMonth")) {
				// Shows the range with slashes, so year-03-01 and year-03-15 become
				// year/03/01-year/03/15. Both dates must be non-null here.
				timeView.setText(beginTime.replace("-", "/") + "-"
						+ endTime.replace("-", "/"));
			}
			// 查询提交操作
			pageNo = 1;
			loadOrders(1, beginTime, endTime);
		}
	}

	private TextView historyTotalView;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == ResourceIds.Id2.history_express_search) {
			submitPrint();
		}
	}

	private final class HistorySearchReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("history_search".equals(action)) {
				Intent searchIntent = new Intent(getActivity(),
						SearchIncomeActivity.class);
				searchIntent.putExtra("index", 1);
				// Request code 0 routes the search result to onActivityResult.
				launchForResult(searchIntent, 0);
			}
		}
	}

	private HistorySearchReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiver = new HistorySearchReceiver();
		IntentFilter filter = new IntentFilter("history_search");
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must be set before super.onCreateView, which presumably reads it to choose the order
		// type.
		super.orderType = "3";
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		rootView.findViewById(ResourceIds.Id2.express_top)
				.setVisibility(View.GONE);
		listView = (XListView) rootView.findViewById(ResourceIds.Id2.xListView);
		timeView = (TextView) rootView.findViewById(ResourceIds.Id2.search_time);
		historyTotalView = (TextView) rootView
				.findViewById(ResourceIds.Id2.history_total);
		findView(ResourceIds.Id2.main_total_bottom_bg)
				.setVisibility(
						View.GONE);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		// The history list uses its own adapter in place of the base adapter; onDataLoaded and
		// onItemClick both work through historyAdapter.
		historyAdapter = new SendExpressAdapter(getActivity(),
				new ArrayList<SpExpress>(), 0);
		listView.setAdapter(historyAdapter);
		// Labels the view with today's date, while beginTime and endTime stay null until a range
		// is chosen.
		setDateRange(0);
		Logger.d("查看历史" + orderType);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RequestParams params = new RequestParams();
		// Position 0 is the list header, so adapter rows are offset by one; taps outside the item
		// range are ignored.
		if (position <= 0 || position > historyAdapter.getCount())
			return;
		// Stored so the later openWaybill call can pick the screen index from this order's
		// statusTv.
		selectedExpress = historyAdapter.getItem(position - 1);
		params.addBodyParameter("orderNo", selectedExpress.expressId);
		request = new CourierRequest(this, this,
				ResourceIds.StringIds.dialog_wait_loadExpressDetail,
				ResourceIds.StringIds.dialog_fail_loadExpress,
				2);
		request.request(
				getString(ResourceIds.StringIds.server_url) + "/order/info",
				params);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resyncs the empty-data view with the adapter each time the fragment is shown again.
		if (historyAdapter.getItems().size() == 0) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
	}
}
