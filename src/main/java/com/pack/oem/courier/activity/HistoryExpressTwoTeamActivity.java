/*
 * Shows the courier's past orders as a paged list filtered by a saved query, and lets the user
 * open an order's details, start a new pickup from an old order's addresses, or pay several unpaid
 * orders at once through WeChat. Every server call goes through CourierRequest, and every answer
 * comes back to onResponse, which routes it by request code: typeQuery, typeReceive and typeSend
 * for the list and the two detail uses, and 65670, 65671 and 345 for the batch-pay steps. The
 * adapter posts row actions to handler, which records the tapped entity before it fetches details.
 * queryParams is shared state: onCreate seeds it, the search screen replaces it, and loadOrderList
 * and showQueryCondition read it.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.HistoryOrderAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.HistoryTwoTeamEntity;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.util.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryExpressTwoTeamActivity extends PackActivity implements XListView.XListViewListener {
	private HistoryOrderAdapter adapter;
	private HistoryTwoTeamEntity selectedEntity; // 当前点击的条目，其状态决定详情页打开的标签
	/**
	 * The adapter is built on this same list in onCreate, so clearing or appending here changes
	 * what the list shows, and each change must be followed by notifyDataSetChanged.
	 */
	private ArrayList<HistoryTwoTeamEntity> dataList = new ArrayList<HistoryTwoTeamEntity>();
	private XListView listView;
	private TextView tvBatchPay, tvCondition;

	/**
	 * These values double as the request codes handled in onResponse.
	 */
	private final int typeQuery = 0, typeReceive = 1, typeSend = 3;
	/**
	 * Pages start at 1. onLoadMore raises the number before its request, a failed request lowers
	 * it again, and a new query or a finished payment resets it to 1, which also empties the list.
	 */
	public int pageNo = 1;
	/**
	 * loadingMore blocks a second onLoadMore while a page request is pending, and the typeQuery
	 * response clears it whether the request worked or not. lastPage comes from the response's
	 * isLastPage and turns pull-to-load off.
	 */
	private boolean loadingMore, lastPage = false;

	private AlertDialog payResultDialog;
	protected AlertDialog wechatQrDialog;

	/**
	 * Builds a WeChat PayReq from the fields the server returned for request 345 and hands it to
	 * the WeChat app. Without a registered wxApi it only shows a toast.
	 */
	private void startWeChatPay(JSONObject retObject) {
		IWXAPI wxApi = CompontApplication.wxApi;
		if (wxApi == null) {
			showShortToast("微信支付功能未开启");
			return;
		}

		// 什么都不判断，直接调起支付
		PayReq req = new PayReq();
		req.appId = JsonUtils.getStringOrEmpty(retObject, "appid");
		req.partnerId = JsonUtils.getStringOrEmpty(retObject, "partnerid");
		req.prepayId = JsonUtils.getStringOrEmpty(retObject, "prepayid");
		req.packageValue = JsonUtils.getStringOrEmpty(retObject, "package");
		req.nonceStr = JsonUtils.getStringOrEmpty(retObject, "noncestr");
		req.timeStamp = JsonUtils.getStringOrEmpty(retObject, "timestamp");
		req.sign = JsonUtils.getStringOrEmpty(retObject, "paySign");

		wxApi.sendReq(req);
		// Shows the result prompt one second after the request has been handed to WeChat, not when
		// WeChat reports back.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				payResultDialog = new AlertDialog.Builder(getContext()).setTitle("提示").
						setMessage("请查看微信支付结果").setNegativeButton("查看结果", null).setPositiveButton("关闭", null).
						setCancelable(false).create();
				payResultDialog.show();
				// The listener is set on the button itself after show(), so "查看结果" runs
				// finishBatchPay (request 65671) without the dialog's usual automatic dismiss. The
				// dialog stays open and the user can ask again.
				payResultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						finishBatchPay();
					}
				});
			}
		}, 1000);
	}

	/**
	 * Receives row actions from HistoryOrderAdapter, since onCreate sets this as its
	 * messageHandler. msg.arg1 is the row's index in dataList.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A direct jump asks /order/info for the order and sends the entry's status as "type".
			// The answer comes back as typeReceive and opens the detail screen.
			if (msg.what == HistoryOrderAdapter.ACTION_DIRECT_JUMP) {
				int position = msg.arg1;
				RequestParams params = new RequestParams();
				HistoryTwoTeamEntity entity = dataList.get(position);
				// Kept so that case typeReceive of onResponse can choose the detail tab from this
				// entry's status.
				selectedEntity = entity;
				params.addBodyParameter("orderNo", entity.getOrderNo());
				params.addBodyParameter("type", entity.getStatus());
				Logger.d("history--status=" + entity.getStatus());
				apiClient = new CourierRequest(HistoryExpressTwoTeamActivity.this, HistoryExpressTwoTeamActivity.this,
						R.string.dialog_wait_loadExpressDetail, R.string.dialog_fail_loadExpress, typeReceive);
				apiClient.request(getString(R.string.server_url) + "/order/info", params);
			} else if (msg.what == HistoryOrderAdapter.ACTION_MULTI_SELECT) {
				final int position = msg.arg1;
				new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定使用该条记录的信息去新建收件？")
						.setPositiveButton("去新建收件", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								RequestParams params = new RequestParams();
								HistoryTwoTeamEntity entity = dataList.get(position);
								selectedEntity = entity;
								params.addBodyParameter("orderNo", entity.getOrderNo());
								params.addBodyParameter("type", entity.getStatus());
								Logger.d("history--status=" + entity.getStatus());
								apiClient = new CourierRequest(HistoryExpressTwoTeamActivity.this, HistoryExpressTwoTeamActivity.this,
										R.string.dialog_wait_loadExpressDetail, R.string.dialog_fail_loadExpress, typeSend);
								apiClient.request(getString(R.string.server_url) + "/order/info", params);
							}
						}).setNegativeButton("取消", null).show();

			}
		}
	};
	private String freightType = ""; // 被选中的是收方运费还是寄方运费：send或take
	private int pageSize = 10;

	// 345：微信支付下单，65670：批量支付统一下单，65671：批量支付结果查询
	@Override
	public void onResponse(int requestCode, ResponseBean response, boolean requestSuccess) {
		if (requestCode == 345) {
			if (requestSuccess) {
				startWeChatPay(response.getData());
			} else {
				showShortToast(response.getMessage());
			}
		} else if (requestCode == 65670) {
			if (requestSuccess) {
				showWeChatQrDialog(response.getData());
			} else {
				showAlert(R.string.dialog_title, "请修改运单号后重新下单\n" + response.getMessage(), R.string.ok, null);
			}
		} else if (requestCode == 65671) {
			if (requestSuccess) {
				wechatQrDialog.dismiss();
				if (requestSuccess) {
					showShortToast("支付成功");
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							refreshAfterPay();
						}
					}, 1500);
				}
			} else {
				showAlert(R.string.dialog_title, "目前查询结果为尚未支付，请稍后再试", R.string.ok, null);
			}
		} else {
			switch (requestCode) {
			// Both the refresh and load-more indicators are stopped whatever the outcome. On
			// success the page is appended, not swapped in: with pageNo 2 and 10 rows returned,
			// dataList grows from 10 to 20. Page 1 was already cleared in loadOrderList.
			case typeQuery:
				loadingMore = false;
				listView.stopRefresh();
				listView.stopLoadMore();
				if (requestSuccess) {
					ArrayList<HistoryTwoTeamEntity> list = JSON.parseObject(
							JsonUtils.getStringOrEmpty(response.getData(), "orderList"),
							new TypeReference<ArrayList<HistoryTwoTeamEntity>>() {
							}.getType(), Feature.IgnoreNotMatch);
					// If no list comes back, dataList stays as it is, but isLastPage, the empty
					// hint and the condition label are still updated.
					if (list != null)
						dataList.addAll(list);
					adapter.notifyDataSetChanged();
					lastPage = JsonHelper.getInstance().getBoolean(
							response.getData().toString(), "isLastPage");
					listView.setPullLoadEnable(!lastPage);
					findViewById(R.id.tvHintNoData).setVisibility(dataList.size()==0?View.VISIBLE : View.GONE);
					// This also leaves batch-select mode and decides whether the batch-pay bar is
					// shown, so loading any page ends a selection in progress.
					showQueryCondition();
				} else if (pageNo > 1) {
					pageNo--;
				}
				break;
			// Parses the order and opens WaybillFragmentActivity with the order, its status
			// ordinal and orderInfo.source. A JSONException, such as a missing orderInfo, is only
			// printed, and nothing opens.
			case typeReceive:
				if (requestSuccess) {
					try {
						Express express = ExpressParser2.parseExpress(response.getData(), getString(R.string.server_url));
						Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("ORDER_INFO", express);
						bundle.putInt("velletec_express_type", express.status.ordinal());
						bundle.putString("source", response.getData().getJSONObject("orderInfo").getString("source"));
						intent.putExtras(bundle);
						Logger.d("--->" + selectedEntity.getStatus());
						// The tab to open depends on the tapped entry: status "1" opens index 3
						// and any other status opens index 4. With no recorded entry, no index is
						// passed.
						if (selectedEntity != null) {
							if (selectedEntity.getStatus().equals("1"))
								intent.putExtra("index", 3);
							else
								intent.putExtra("index", 4);
						}
						launch(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				break;

			// Only the sender and receiver addresses are copied into a fresh SubExpress marked
			// noSubmit, so the pickup opened in WaybillOnekeyFragmentActivity starts as a new,
			// unsubmitted order.
			case typeSend:
				if (requestSuccess) {
					try {
						Express express_tmp = ExpressParser2.parseExpress(response.getData(), getString(R.string.server_url));
						SubExpress express = new SubExpress();
						express.status = ExpressStatus.noSubmit;
						express.sendAddress = express_tmp.sendAddress;
						express.receiverAddress = express_tmp.receiverAddress;
						Intent intent = new Intent(getActivity(), WaybillOnekeyFragmentActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("ORDER_INFO", express);
						bundle.putInt("velletec_express_type", express.status.ordinal());
						bundle.putString("source", response.getData().getJSONObject("orderInfo").getString("source"));
						intent.putExtras(bundle);
						launch(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				break;
			}
		}
	}

	/**
	 * Draws the server's code_url as a square QR image half the screen wide: on a 1080 px wide
	 * screen it is 540 × 540. The dialog can't be cancelled, so it closes only through tvFinish or
	 * a successful 65671.
	 */
	protected void showWeChatQrDialog(JSONObject retObject) {
		String code_url = JsonUtils.getStringOrEmpty(retObject, "code_url");
		View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_pay, null);

		// tvResult asks the server for the payment result (65671), while tvFinish closes the
		// dialog and reloads page 1 without asking.
		layout.findViewById(R.id.tvResult).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finishBatchPay();
			}
		});
		layout.findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				wechatQrDialog.dismiss();
				refreshAfterPay();
			}
		});

		String money = JsonUtils.getStringOrEmpty(retObject, "money");
		// The amount is added to the title only when the server sent a non-empty money value.
		if (money.length() > 0) {
			((TextView) layout.findViewById(R.id.title)).setText("请使用微信扫码支付，应付金额：" + money);
		} else
			((TextView) layout.findViewById(R.id.title)).setText("请使用微信扫码支付");

		ImageView iv = (ImageView) layout.findViewById(R.id.iv);
		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
		lParams.width = getResources().getDisplayMetrics().widthPixels / 2;
		lParams.height = getResources().getDisplayMetrics().widthPixels / 2;
		iv.setLayoutParams(lParams);
		// If encoding fails, the dialog still opens, just without a QR image.
		try {
			iv.setImageBitmap(ExpressParser2.createQrCode(code_url));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// A long press on the QR code switches to in-app payment: request 345 for the same
		// selection, whose answer goes to startWeChatPay.
		iv.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				requestWxBatchPay();
				return true;
			}
		});

		wechatQrDialog = new AlertDialog.Builder(getContext()).setView(layout).setCancelable(false).show();
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * Ignored while a page is loading. Otherwise it moves to the next page and requests it.
	 */
	@Override
	public void onLoadMore() {
		if (!loadingMore) {
			loadingMore = true;
			pageNo++;
			loadOrderList();
		}
	}

	/**
	 * Asks whether the selected orders are paid. The answer is handled under 65671.
	 */
	protected void finishBatchPay() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNos", joinOrderNos());
		String url = getString(R.string.server_url) + "/weChatBatchPay/finish";
		new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 65671).request(url, params);
	}

	/**
	 * Sends freightType with the order numbers. showQueryCondition set that value from the status
	 * filter.
	 */
	protected void requestWxBatchPay() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNos", joinOrderNos());
		params.addBodyParameter("freightType", freightType);
		String url = getString(R.string.server_url) + "/weChatBatchPay/wxPayApp";
		new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 345).request(url, params);
	}

	/**
	 * For page 1 the list is cleared before the request, so the results replace old rows. Later
	 * pages append. The condition label stays blank until a successful response rebuilds it.
	 * orderType is always "3", and the remaining filters come from queryParams.
	 */
	public void loadOrderList() {
		if (pageNo == 1) {
			this.dataList.clear();
			adapter.notifyDataSetChanged();
		}
		tvCondition.setText("");

		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNo", "" + pageNo);
		params.addBodyParameter("pageSize", "" + pageSize);
		params.addBodyParameter("orderType", "3");

		params.addBodyParameter("status", JsonUtils.getStringOrEmpty(queryParams, "status"));
		params.addBodyParameter("beginTime", JsonUtils.getStringOrEmpty(queryParams, "beginTime"));
		params.addBodyParameter("endTime", JsonUtils.getStringOrEmpty(queryParams, "endTime"));
		params.addBodyParameter("checkMessage", JsonUtils.getStringOrEmpty(queryParams, "checkMessage"));

		apiClient = new CourierRequest(this, this, R.string.dialog_wait_loadExpress, R.string.dialog_fail_loadExpress, typeQuery);
		apiClient.request(getString(R.string.server_url) + "/order/list", params);

	}

	/**
	 * Only a RESULT_OK answer to request 0, the search screen opened from onClick, is handled. Its
	 * "data" JSON replaces the filters. If parsing fails, the old filters are kept, but page 1 is
	 * still reloaded.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);

		if (arg1 != RESULT_OK)
			return;
		switch (arg0) {
		case 0:
			String data = arg2.getStringExtra("data");
			try {
				queryParams = new JSONObject(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			pageNo = 1;
			loadOrderList();
			break;
		}

	}

	private JSONObject queryParams = new JSONObject(); // 本地保存的筛选条件

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		if (id == R.id.title_id_right) {
			Intent intent = new Intent(HistoryExpressTwoTeamActivity.this, SearchIncomeActivity.class);
			intent.putExtra("index", 1);
			intent.putExtra("data", queryParams.toString());
			this.launchForResult(intent, 0);

		} else if (id == R.id.title_id_left) {
			finish();
		} else if (id == R.id.tvSure) {
			// The button's own text serves as the mode. "批量支付" enters select mode with an empty
			// selection and shows tvAll. "确认支付" submits the selection only if at least one order
			// is selected.
			if ("批量支付".equals(tvBatchPay.getText().toString())) {
				adapter.selectMode = true;
				adapter.selectedOrderNos.clear();
				adapter.notifyDataSetChanged();
				tvBatchPay.setText("确认支付");
				findViewById(R.id.tvAll).setVisibility(View.VISIBLE);
			} else if ("确认支付".equals(tvBatchPay.getText().toString())) {
				if (adapter.selectedOrderNos.size() == 0) {
					showShortToast("请选择要支付的订单");
				} else {
					findViewById(R.id.tvAll).setVisibility(View.GONE);
					submitUnifiedOrder();
				}
			}
		} else if (id == R.id.tvCancel) {
			adapter.selectMode = false;
			adapter.notifyDataSetChanged();
			tvBatchPay.setText("批量支付");
			findViewById(R.id.tvAll).setVisibility(View.GONE);
		} else if (id == R.id.tvAll) {
			adapter.selectAll();
		}
	}

	/**
	 * Wires the adapter to handler and seeds the filter as one calendar month back to today before
	 * the first load. Calendar.add clamps the day, so the 31st going back into a 30-day month
	 * becomes the 30th.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_express_two_team);

		tvCondition = (TextView) findViewById(R.id.tv);
		listView = (XListView) findViewById(R.id.history_detail_xlistview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		adapter = new HistoryOrderAdapter(getContext(), dataList, 0);
		adapter.messageHandler = handler;
		listView.setAdapter(adapter);
		tvBatchPay = (TextView) findViewById(R.id.tvSure);

		findViewById(R.id.title_id_left).setOnClickListener(this);
		findViewById(R.id.title_id_right).setOnClickListener(this);
		findViewById(R.id.tvSure).setOnClickListener(this);
		findViewById(R.id.tvCancel).setOnClickListener(this);
		findViewById(R.id.tvAll).setOnClickListener(this);

		Calendar cal = Calendar.getInstance();
		Date today = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		cal.setTime(today);
		cal.add(Calendar.MONTH, -1);
		Date lastMonth = cal.getTime();
		try {
			queryParams.put("beginTime", df.format(lastMonth));
			queryParams.put("endTime", df.format(today));
		} catch (Exception e) {
			e.printStackTrace();
		}

		loadOrderList();
	}

	/**
	 * Creates the batch WeChat order for the selected orders. Its answer, 65670, shows the QR
	 * dialog.
	 */
	protected void submitUnifiedOrder() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNos", joinOrderNos());
		params.addBodyParameter("freightType", freightType);
		String url = getString(R.string.server_url) + "/weChatBatchPay/unifiedorder";
		new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 65670).request(url, params);
	}

	/**
	 * Joins the selected order numbers with commas and drops the trailing comma: ["A1","B2"]
	 * becomes "A1,B2", and an empty selection gives "".
	 */
	private String joinOrderNos() {
		StringBuffer sb = new StringBuffer();
		int size = adapter.selectedOrderNos.size();
		for (int i = 0; i < size; i++) {
			sb.append(adapter.selectedOrderNos.get(i)).append(",");
		}
		String str = sb.toString();
		if (str.endsWith(",")) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	/**
	 * Rebuilds the condition label from queryParams, showing a single date when begin and end are
	 * equal. It also resets batch selection and hides the batch-pay bar. The bar comes back only
	 * for status 3 or 4, which also choose freightType.
	 */
	private void showQueryCondition() {
		tvCondition.setText("查询条件：");

		String beginTime = JsonUtils.getStringOrEmpty(queryParams, "beginTime");
		String endTime = JsonUtils.getStringOrEmpty(queryParams, "endTime");
		if (beginTime.length() > 0 && endTime.length() > 0) {
			if (beginTime.equals(endTime)) {
				tvCondition.append(beginTime);
			} else
				tvCondition.append(beginTime + "到" + endTime);
			tvCondition.append("  ");
		}
		String checkMessage = JsonUtils.getStringOrEmpty(queryParams, "checkMessage");
		if (checkMessage.length() > 0) {
			tvCondition.append("关键字(" + checkMessage + ")");
			tvCondition.append("  ");
		}

		adapter.selectMode = false;
		adapter.selectedOrderNos.clear();
		tvBatchPay.setText("批量支付");
		findViewById(R.id.rlBatchPay).setVisibility(View.GONE);

		String status = JsonUtils.getStringOrEmpty(queryParams, "status");
		// 1 已收件 2 已派件 3 寄件方未付 4 收件方未付
		if (status.length() > 0) {
			if (status.equals("1")) {
				tvCondition.append("已收件");
			} else if (status.equals("2")) {
				tvCondition.append("已派件");
			} else if (status.equals("3")) {
				tvCondition.append("寄方未付");
				findViewById(R.id.rlBatchPay).setVisibility(View.VISIBLE);
				// Status "1" or "2" leaves freightType at whatever an earlier query set.
				freightType = "take";

			} else if (status.equals("4")) {
				tvCondition.append("收方未付");
				freightType = "send";
				findViewById(R.id.rlBatchPay).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Clears the selection and leaves selection mode before reloading from page 1.
	 */
	private void refreshAfterPay() {
		adapter.selectedOrderNos.clear();
		adapter.selectMode = false;
		adapter.notifyDataSetChanged();
		pageNo = 1;
		loadOrderList();
	}
}
