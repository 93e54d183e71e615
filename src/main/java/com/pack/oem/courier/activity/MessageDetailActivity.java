/*
 * Shows one message with its reply comments, and marks it read on the server as soon as it opens.
 * onCreate first fills the text from a serialized Message extra if one is present, then calls
 * markAsRead to post the read request. onResponse appends the returned comment list to items and
 * keeps the returned msg object as messageJson, which refreshDetail renders and uses to show or
 * hide the reply button. Tapping the text loads the order named in msgData and opens the waybill
 * page. A successful reply from MessageReplyActivity calls markAsRead again, which reloads the
 * comments.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Color2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.adapter.JsonMessageAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情页
 */
public class MessageDetailActivity extends PackActivity {
	/**
	 * Renders items, the same list object, so changes to items appear only after
	 * notifyDataSetChanged.
	 */
	private JsonMessageAdapter adapter;
	private ArrayList<JSONObject> items = new ArrayList<JSONObject>();
	private XListView listView;
	/**
	 * Request code shared by markAsRead and the matching onResponse branch; the order lookup uses
	 * 257 instead.
	 */
	private final int listRequest = 2;
	private String msgId;
	TextView detailView;
	/**
	 * Null until the read request answers; both refreshDetail and the text click handler read it.
	 */
	JSONObject messageJson;

	private void loadExpress(String orderNo) {
		RequestParams params = new RequestParams();
		// Posts the order number to /order/info under request code 257, so the answer lands in the
		// 257 branch of onResponse, which parses it and opens the waybill.
		params.addBodyParameter("orderNo", orderNo);
		params.addBodyParameter("type", "0");
		new CourierRequest(this, this, StringIds.dialog_wait_loadExpressDetail, StringIds.dialog_fail_loadExpress, 257).request(getString(StringIds.server_url) + "/order/info", params);
	}

	private void refreshDetail() {
		adapter.notifyDataSetChanged();
		// The reply button stays hidden unless the server's msg object has comments set to true; a
		// missing key counts as false.
		findViewById(Id2.btn).setVisibility(JsonUtils.getBooleanOrFalse(messageJson, "comments") ? View.VISIBLE : View.GONE);
		TextView textView = (TextView) findViewById(Id2.text1);
		StringBuilder sb = new StringBuilder();
		// The text is the content, a newline, then the create time, each empty when absent; it
		// replaces the text set from the Intent extra, since text1 is the same view as detailView.
		sb.append(JsonUtils.getStringOrEmpty(messageJson, "msgContent"));
		sb.append("\n").append(JsonUtils.getStringOrEmpty(messageJson, "createTime"));
		textView.setText(sb.toString());
	}

	/***
	 * 标为已读
	 */
	private void markAsRead() {
		// Clearing first keeps the list from doubling, because the response branch appends every
		// returned comment to items rather than replacing them.
		items.clear();
		adapter.notifyDataSetChanged();
		RequestParams params = new RequestParams();
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("type", "ONLY");
		new CourierRequest(this, this, StringIds.process_wait, StringIds.process_fail, listRequest).request(getString(StringIds.server_url) + "/msg/read", params);
	}

	@Override
	public void onResponse(int what, ResponseBean responseBean, boolean responseOk) {
		if (responseOk) {
			switch (what) {
				case listRequest:
					// Expected shape is data.list for the comment objects and data.msg for the
					// message itself; an entry that fails to parse is skipped after its stack
					// trace is printed.
					JSONObject jsonObject = JsonUtils.getJsonObject(responseBean.getData(), "data");
					JSONArray jsonArray = JsonUtils.getJsonArray(jsonObject, "list");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							try {
								items.add(jsonArray.getJSONObject(i));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					// refreshDetail runs only when the msg object is present.
					messageJson = JsonUtils.getJsonObject(jsonObject, "msg");
					if (messageJson != null) {
						refreshDetail();
					}
					break;
				case 257:
					try {
						// A null Express is reported as a wrong order state in a toast; a missing
						// orderInfo.source or any other parse error is only printed.
						Express d = ExpressParser2.parseExpress(responseBean.getData(), getString(StringIds.server_url));
						if (d != null) {
							openWaybill(d, responseBean.getData().getJSONObject("orderInfo").getString("source"));
						} else
							showShortToast("订单状态有误!");
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		}
	}

	/**
	 * Passes the order, its status ordinal, its source and a fixed index of 2 to
	 * WaybillFragmentActivity; a null express opens nothing.
	 */
	protected void openWaybill(Express express, String source) {
		if (express != null) {
			Intent i = new Intent(getActivity(), WaybillFragmentActivity.class);
			Bundle b = new Bundle();
			b.putBoolean("app_task", true);
			b.putSerializable("ORDER_INFO", express);
			b.putInt("velletec_express_type", express.status.ordinal());
			b.putString("source", source);
			b.putInt("index", 2);
			i.putExtras(b);
			launch(i);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 256 is the code used to launch MessageReplyActivity, which returns RESULT_OK
				// after a posted reply; reloading through markAsRead brings in the new comment.
				case 256:
					markAsRead();
					break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.message_detail_layout);
		CustomTitleBar customTitleBar = (CustomTitleBar) findViewById(Id2.title);
		customTitleBar.setTitleBackgroundResource(Color2.new_title_background);
		customTitleBar.setTitleClickListener(this);
		listView = (XListView) findViewById(Id2.listView);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		adapter = new JsonMessageAdapter(items, getActivity());
		listView.setAdapter(adapter);
		detailView = (TextView) findViewById(Id2.text1);
		// The serialized Message gives the page something to show before the server answers;
		// without it the text stays empty until then.
		if (getIntent().getExtras().containsKey("velletec_data")) {
			Message m = (Message) getIntent().getSerializableExtra("velletec_data");
			detailView.setText(m.content + "\n" + m.createTime);
		}
		msgId = getIntent().getStringExtra("msgId");
		customTitleBar.setCenterText("消息详情");
		// Hidden until refreshDetail decides from the server response.
		findViewById(Id2.btn).setVisibility(View.GONE);
		adapter.sendMsgId = msgId;
		findViewById(Id2.btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent addIntent = new Intent(getContext(), MessageReplyActivity.class);
				addIntent.putExtra("id", msgId);
				launchForResult(addIntent, 256);
			}
		});
		detailView.setClickable(true);
		detailView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The order number comes from msgData.orderNo of the loaded message; an empty
				// value shows a toast instead of sending a request.
				String orderNo = JsonUtils.getStringOrEmpty(JsonUtils.getJsonObject(messageJson, "msgData"), "orderNo");
				if (orderNo.length() > 0) {
					loadExpress(orderNo);
				} else {
					showShortToast("无法获取详情");
				}
			}
		});
		// Runs on every open, so one request both marks the message read and fetches its comments.
		markAsRead();
	}
}
