/*
 * Runs a camera scan screen that reports problem waybills one at a time. Each accepted code,
 * whether decoded from the camera or typed into a dialog, is checked against an optional format
 * list, deduplicated and posted with the reason fields taken from the launching intent. Replies
 * come back through onResponse, which pairs each upload reply with the oldest waybill still
 * waiting, adds a success or failure row to the newest-first result list and refreshes the session
 * and daily counters. A separate request made on creation loads the day's running total, which
 * later upload successes add to.
 */
package storemanager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import storemanager.view.OrderInputDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SmtoolsQuestionScanActivity extends BaseScanCodeActivity {

	private TextView titleView;

	private ListView resultListView;
	private TextView dayAddUpView;
	private TextView thisNumView;

	// 保存的订单号
	private ArrayList<String> scannedOrderNos;
	/**
	 * Result rows, newest first because each is inserted at index 0; the adapter reads this list
	 * directly rather than keeping its own copy.
	 */
	private ArrayList<ScanResult> resultItems;
	private ResultAdapter resultAdapter;
	private int resultCount;
	/**
	 * Daily total as text from the count reply; it stays "0" until that reply arrives and is
	 * parsed back to an int whenever an upload succeeds.
	 */
	private String dayAddUpCount = "0";
	private OrderInputDialog manualInputDialog;

	/**
	 * Reason fields from the launching intent: reasonNo and reasonContext go out with every
	 * upload, while batchTitle only fills the hint text.
	 */
	private String reasonNo;
	private String batchTitle;
	private String reasonContext;
	/**
	 * Format rules read from the session in onCreate; it stays null when they fail to parse, and
	 * both entry paths then skip the format check.
	 */
	private JSONObject orderListJson;
	/**
	 * Most recent waybill sent; onResponse credits a reply to it only when the pending queue is
	 * already empty.
	 */
	private String lastOrderNo;
	// Waybills whose upload reply has not arrived yet, oldest first.
	private ArrayList<String> pendingOrderNos = new ArrayList<String>();
	/**
	 * Request codes: each CourierRequest is built with one of these, and onResponse switches on it
	 * to tell upload replies from the count reply.
	 */
	private final int uploadType = 0, countType = 1;

	@Override
	public void onResponse(int requestCode, ResponseBean responseBean,
			boolean isSuccess) {
		switch (requestCode) {
		case uploadType:
			// Taking the head keeps the queue in step with replies; if the queue is already empty,
			// the last sent waybill is used instead.
			String orderNo = pendingOrderNos.isEmpty() ? lastOrderNo : pendingOrderNos.remove(0);
			if (isSuccess) {
				if (resultAdapter != null) {
					// The reply is credited to the oldest waybill still waiting for a reply.
					addResultItem(orderNo, "收件成功", true);
					resultAdapter.notifyDataSetChanged();
				} else {
					addResultItem(orderNo, "收件成功", true);
					// On the first result the adapter is created only after the row is added, so
					// the list starts out showing that row.
					resultAdapter = new ResultAdapter();
					resultAdapter.setEmptyState(false, "");
					resultListView.setAdapter(resultAdapter);
				}
				// Shown total is the server count plus every row in resultItems; for example, a
				// count of "12" with 3 rows shows 15.
				dayAddUpView.setText(""
						+ (Integer.parseInt(dayAddUpCount) + resultItems.size()));
			} else {
				// On failure, the respMsg field of the reply data is stored as the row's message.
				String json = responseBean.getData().toString();
				String errorMessage = JsonHelper.getInstance().getString(json,
						"respMsg");
				if (resultAdapter != null) {
					addResultItem(orderNo, errorMessage, false);
					resultAdapter.notifyDataSetChanged();
				} else {
					resultAdapter = new ResultAdapter();
					addResultItem(orderNo, errorMessage, false);
					resultListView.setAdapter(resultAdapter);
				}
			}
			// Runs for both outcomes, so the session counter includes failed uploads as well.
			updateResultCount();
			break;
		case countType:
			String json = responseBean.getData().toString();
			// Kept as a string so it can be shown directly; each upload success parses it again to
			// add to it.
			dayAddUpCount = JsonHelper.getInstance().getString(json,
					"count");
			dayAddUpView.setText(dayAddUpCount);
			break;
		default:
			break;
		}
	}

	/**
	 * Binds the views, including the hint fields inherited from the base class, hides the bottom
	 * bar and creates both lists; batchTitle must already be read from the intent because it
	 * becomes the hint text.
	 */
	public void initViews() {
		bottomLayout = (LinearLayout) findViewById(ResourceIds.Id2.courier_batch_top_linear);
		hintText = (TextView) findViewById(ResourceIds.Id2.sm_batch_top);
		scanHintImage = (ImageView) findViewById(ResourceIds.Id2.camera_right_qiehuan);
		titleView = (TextView) findViewById(ResourceIds.Id2.title_center);
		titleView.setText("问题件扫描");
		findViewById(ResourceIds.Id2.title_left).setOnClickListener(this);
		// The right title icon becomes the manual-entry button, which onClick routes to
		// showManualInputDialog.
		scanHintImage.setBackgroundResource(ResourceIds.Drawable2.camera_right_input);
		scanHintImage.setOnClickListener(this);

		resultListView = (ListView) findViewById(ResourceIds.Id2.batch_capture_listview);
		dayAddUpView = (TextView) findViewById(ResourceIds.Id2.day_add_up);
		thisNumView = (TextView) findViewById(ResourceIds.Id2.this_num);
		bottomLayout.setVisibility(View.GONE);
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(batchTitle);
		// Both lists stay null until this runs, and handleDecodeResult and onResponse use them, so
		// initViews must run before any scan or reply.
		scannedOrderNos = new ArrayList<String>();
		resultItems = new ArrayList<SmtoolsQuestionScanActivity.ScanResult>();
		findViewById(ResourceIds.Id2.batch_sure_complete).setOnClickListener(this);
	}

	/**
	 * Restarts the preview after 2000 ms whatever the outcome. A code that fails the format check,
	 * is empty or was already scanned is rejected with one sound code. An accepted code plays
	 * another sound, is remembered and is uploaded.
	 */
	@Override
	public void handleDecodeResult(Result rawResult, Bundle bundle) {
		super.handleDecodeResult(rawResult, bundle);
		restartPreviewAfter(2000L);
		if (orderListJson != null) {
			if (!ExpressParser2.validateWaybillNo(orderListJson,
					rawResult.getText(), this)) {
				CompontApplication.playSound(5);
				return;
			}
		}
		if (rawResult.getText().equals("")
				|| scannedOrderNos.contains(rawResult.getText())) {
			CompontApplication.playSound(5);
			return;
		}
		CompontApplication.playSound(4);
		// Recorded before the upload, so a second decode of the same code while its reply is
		// pending is caught as a duplicate.
		scannedOrderNos.add(0, rawResult.getText());
		uploadOrder(rawResult.getText());
		lastOrderNo = rawResult.getText();
	}

	/**
	 * Each upload builds a new CourierRequest tagged uploadType. The waybill joins the pending
	 * queue before the request is sent, so the queue order matches the send order.
	 */
	public void uploadOrder(String orderNo) {
		apiClient = new CourierRequest(SmtoolsQuestionScanActivity.this,
				SmtoolsQuestionScanActivity.this, ResourceIds.StringIds.add_member_wait,
				ResourceIds.StringIds.add_member_fail, uploadType, false);
		pendingOrderNos.add(orderNo);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("lgcOrderNo", orderNo);
		requestParams.addBodyParameter("reasonNo", reasonNo);
		requestParams.addBodyParameter("reasonContext", reasonContext);
		apiClient.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.managerBatchPro,
				requestParams);
	}

	/**
	 * Prepends, so the list view shows the newest result at position 0.
	 */
	public void addResultItem(String orderNo, String message, boolean isSuccess) {

		ScanResult result = new ScanResult();
		result.setOrderNo(orderNo);
		result.setMessage(message);
		result.setSuccess(isSuccess);
		resultItems.add(0, result);
	}

	/**
	 * The session counter equals the number of result rows, and only onResponse adds rows.
	 */
	public void updateResultCount() {
		resultCount = resultItems.size();
		thisNumView.setText("" + resultCount);
	}

	/**
	 * Posts to the count endpoint with no body; the reply reaches the countType case and replaces
	 * dayAddUpCount.
	 */
	public void loadDayCount() {
		apiClient = new CourierRequest(SmtoolsQuestionScanActivity.this,
				SmtoolsQuestionScanActivity.this, ResourceIds.StringIds.add_member_wait,
				ResourceIds.StringIds.add_member_fail, countType, false);
		apiClient.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.proCount, null);
	}

	/**
	 * Plain holder for one result row; the fields are public, but the adapter reads them through
	 * the getters.
	 */
	class ScanResult {
		public String orderNo;
		public String message;
		public boolean success;

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}

		public boolean isSuccess() {
			return success;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public void setMessage(String message) {
			this.message = message;
		}

	}

	/**
	 * Adapts resultItems to scan_code_item rows, reusing inflated rows through a ViewHolder kept
	 * in each row's tag.
	 */
	private class ResultAdapter extends BaseAdapter {

		private boolean showEmptyState;
		private String emptyMessage;

		public ResultAdapter() {
			showEmptyState = false;
		}

		public void setEmptyState(boolean enable, String message) {
			showEmptyState = enable;
			emptyMessage = message;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return resultItems == null ? 0 : resultItems.size();
		}

		@Override
		public Object getItem(int position) {
			return resultItems == null ? null : resultItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			ScanResult scanResult = resultItems.get(position);

			// A fresh row is inflated only when there is none to recycle. Recycled rows bring back
			// their holder and old content, so both branches below must set every colour and text.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(ResourceIds.Layout2.scan_code_item, null);
				viewHolder.orderView = (TextView) convertView
						.findViewById(ResourceIds.Id2.scan_code_item_order);
				viewHolder.deleteView = (TextView) convertView
						.findViewById(ResourceIds.Id2.scan_code_item_del);
				convertView.setTag(viewHolder);
			} else {

				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Failed uploads are drawn in red with a fixed failure label, and successes in white
			// with a success label.
			if (!scanResult.isSuccess()) {
				viewHolder.orderView.setTextColor(android.graphics.Color.RED);
				viewHolder.deleteView.setTextColor(android.graphics.Color.RED);
				viewHolder.orderView.setText(scanResult.getOrderNo());
				viewHolder.deleteView.setText("上传失败");
			} else {
				viewHolder.deleteView.setTextColor(android.graphics.Color.WHITE);
				viewHolder.orderView.setTextColor(android.graphics.Color.WHITE);
				viewHolder.orderView.setText(scanResult.getOrderNo());
				viewHolder.deleteView.setText("上传成功");
			}
			return convertView;
		}

		class ViewHolder {

			TextView orderView;
			TextView deleteView;
		}

	}

	/**
	 * The dialog is built once and reused, and it is reopened with an empty string each time.
	 */
	protected void showManualInputDialog() {

		if (manualInputDialog == null) {
			manualInputDialog = new OrderInputDialog(getContext(),
					ResourceIds.StyleResources.loadingDialog, this);
		}
		manualInputDialog.showWithText("");
	}

	/**
	 * The back arrow and the complete button both leave through exitPage. The manual icon opens
	 * the dialog, and the dialog's confirm view is handled here as well.
	 */
	@Override
	public void onClick(View view) {

		int vId = view.getId();

		if (vId == ResourceIds.Id2.title_left) {
			exitPage();
			return;
		}
		if (vId == ResourceIds.Id2.camera_right_qiehuan) {
			showManualInputDialog();
			return;
		}
		if (view.getId() == ResourceIds.Id2.dialog_sure) {

			// The confirm view's tag holds the typed waybill, which is trimmed before any check.
			String order = view.getTag().toString().trim();
			if (StringUtils.isBlank(order)) {
				showShortToast("无效的运单号!");
				return;
			}
			if (orderListJson != null) {
				// A waybill that fails the format check returns before the dismiss below, leaving
				// the dialog open.
				if (!ExpressParser2.validateWaybillNo(orderListJson, order,
						SmtoolsQuestionScanActivity.this)) {
					return;
				}
			}
			// A new waybill follows the same path as a camera scan, while a duplicate only raises
			// a toast; in both cases the dialog then closes.
			if (!scannedOrderNos.contains(order)) {
				scannedOrderNos.add(order);
				uploadOrder(order);
				lastOrderNo = order;
			} else {
				showShortToast(getString(ResourceIds.StringIds.order_rep));
			}
			if (manualInputDialog != null && manualInputDialog.isShowing()) {
				manualInputDialog.dismiss();
			}
			return;
		}

		if (view.getId() == ResourceIds.Id2.batch_sure_complete) {

			exitPage();
			return;
		}

	}

	/**
	 * Reads the three reason extras and the format list before initViews, so the hint can show the
	 * title; loadDayCount comes last so its reply finds the views ready.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reasonNo = getIntent().getStringExtra("id");
		batchTitle = getIntent().getStringExtra("content");
		reasonContext = getIntent().getStringExtra("detail");
		try {
			// A parse failure is only logged, leaving orderListJson null so that both entry paths
			// skip the format check.
			orderListJson = new JSONObject(getSession().getString(
					SmtoolsQuestionScanActivity.this, "lgcOrderNoList", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		initViews();
		loadDayCount();
	}
}
