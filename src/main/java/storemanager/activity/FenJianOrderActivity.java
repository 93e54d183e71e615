/*
 * Runs a sorting screen where waybill numbers arrive from the camera decoder or from a text field.
 * Each number is checked against the format rules stored in the session, prepended to a history
 * list and sent to the order info endpoint under request id 257. onResponse stores each reply in a
 * map that the list adapter reads. It raises the daily and per-session counters and announces the
 * previous-station courier by speech or a sound. onCreate must build the views before
 * updateInputMode and setListeners touch them.
 */
package storemanager.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.views.ConfirmDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.TakeCourierAdapter;
import storemanager.smbean.Courier;
import storemanager.view.CourierSelectDialog;

/**
 * Relies on the base scanner activity for resumeScanning, pauseScanning, restartPreviewAfter,
 * session storage and the request callback onResponse, and routes all button clicks through its
 * own onClick.
 */
public class FenJianOrderActivity extends BaseScanCodeActivity {
	protected final int mode = 1;

	private int inputType = 1; // 1 - 扫描模式 2-键盘录入模式
	private ImageView inputSwitchIcon; // 输入模式切换按钮
	private ImageView backButton; // 返回按钮

	private LinearLayout handleLinear; // 非扫描模式控件组
	private LinearLayout scanLinear; // 扫描模式控件组
	private EditText numberInputEdit; // 录入快递单号输入框
	private Button sendButton; // 单号输入完成

	private ListView numberListView; // 历史单号列表
	private ArrayList<String> orderNumbers; // 历史单号列表
	private TakeCourierAdapter adapter; // 历史单号适配器

	/**
	 * Keyed by the lgcOrderNo from the server reply and shared with the adapter as responseMap, so
	 * every put must be followed by notifyDataSetChanged for the rows to refresh.
	 */
	private HashMap<String, JSONObject> orderInfoMap;

	/**
	 * Set from the tag of the courier dialog's confirm view and cleared by the reset button; only
	 * the label and courierSelected are updated from it here.
	 */
	private Courier selectedCourier;
	private CourierSelectDialog courierDialog;
	private ConfirmDialog confirmDialog;

	private TextView courierNameText;
	private TextView dayAddUpText; // 日累计
	private TextView thisNumText; // 本次
	private EditText weightEdit;
	private TextView clearWeightText;
	private View weightLayout;
	private Button resetButton; // 重置

	private Button batchUploadAgainButton; // 批量继续上传
	private TextView uploadFailTextView;
	private LinearLayout uploadFailLinear;

	/**
	 * Stays null when the session has no stored rules, and in that case every non-blank number
	 * passes validation in all three input paths.
	 */
	private JSONObject lgcOrderNoJson;

	private Handler handler = new Handler();

	@Override
	protected void onResume() {
		super.onResume();
	}

	private boolean courierSelected = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With the default empty string, org.json throws JSONException, which is only logged,
		// leaving lgcOrderNoJson null.
		try {
			lgcOrderNoJson = new JSONObject(getSession().getString(this, "lgcOrderNoList", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Views must exist before updateInputMode and setListeners dereference them.
		initViews();
		updateInputMode();
		setListeners();
		checkVolume();
	}

	/**
	 * Integer division halves the maximum, so with a maximum of 15 the threshold is 7: volume 6
	 * shows the alert, volume 7 does not.
	 */
	private void checkVolume() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2) {
			showAlert(ResourceIds.StringIds.dialog_title, "当前音量较低，可能会影响分拣播报效果，请增大媒体音量并调成响铃模式！",
					ResourceIds.StringIds.dialog_sure, null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The reply comes back through onResponse with reqId 257; the same number is sent as both
	 * lgcOrder and orderNo.
	 */
	private void queryOrder(String orderNo) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("lgcOrder", orderNo);
		params.addBodyParameter("orderNo", orderNo);
		params.addBodyParameter("type", "0");
		String url = getString(ResourceIds.StringIds.server_url) + "/order/info_cgy";
		new CourierRequest(FenJianOrderActivity.this, this,
				ResourceIds.StringIds.process_wait,
				ResourceIds.StringIds.process_fail, 257).request(url, params);
	}

	/**
	 * Reads the persisted mode, with 1 as the default, toggles the two control groups, and
	 * refreshes the daily count shown from the session.
	 */
	private void updateInputMode() {
		inputType = getSession().getInt(this, "input_type", 1);
		if (inputType == 1) { // 扫描模式
			inputSwitchIcon
					.setImageResource(ResourceIds.Drawable2.camera_right_input_big);
			scanLinear.setVisibility(View.VISIBLE);
			handleLinear.setVisibility(View.GONE);
			resumeScanning();
		} else {
			inputSwitchIcon
					.setImageResource(ResourceIds.Drawable2.goods_photo_new);
			handleLinear.setVisibility(View.VISIBLE);
			scanLinear.setVisibility(View.INVISIBLE);
			numberInputEdit.setFocusable(true);
			numberInputEdit.setFocusableInTouchMode(true);
			numberInputEdit.requestFocus();
			// Scanning is paused 200 ms later rather than immediately, after focus has been
			// requested on the text field.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					pauseScanning();
				}
			}, 200);
		}

		// 显示日累计
		String key = "fenjian_" + dateFormat.format(new Date());
		// A missing key yields "0"; an unparsable stored value is logged and shown as 0.
		int num = 0;
		try {
			num = Integer.parseInt(getSession().getString(getContext(), key, "0"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		dayAddUpText.setText(num + "");
	}

	/**
	 * A linear search of the history list, so lookups cost O(n) in the number of scans this
	 * session.
	 */
	private boolean isScanned(String number) {
		return orderNumbers.contains(number);
	}

	/**
	 * Clicks from all registered views land in onClick, which dispatches on the view id.
	 */
	private void setListeners() {
		backButton.setOnClickListener(this);
		inputSwitchIcon.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		batchUploadAgainButton.setOnClickListener(this);
		numberInputEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence sequence, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				final String text = editable.toString();
				// Only a line break or tab ends an entry, which lets a keyboard-wedge scanner that
				// appends Enter submit a number without the send button.
				if (editable.toString().contains("\n")
						|| editable.toString().contains("\r")
						|| editable.toString().contains("\t")) {
					String order = text.replace("\n", "").replace("\r", "")
							.replace("\t", "");
					// Clearing the field re-enters afterTextChanged with empty text, which holds
					// no terminator and so does nothing.
					numberInputEdit.setText("");
					if (StringUtils.isBlank(order)) {
						FenJianOrderActivity.this.showShortToast("请输入运单号");
					} else {
						// An invalid number only plays sound 5 and is not added to the history; a
						// duplicate also shows a toast and is not queried again.
						if (lgcOrderNoJson != null
								&& !ExpressParser2.validateWaybillNo(lgcOrderNoJson, order, getContext())) {// 不合法
							CompontApplication.playSound(5);
						} else {
							if (isScanned(order)) { // 重复
								CompontApplication.playSound(5);
								FenJianOrderActivity.this.showShortToast("重复的运单号");
							} else {
								orderNumbers.add(0, order);
								queryOrder(order);
							}
						}
					}
				}
			}
		});
		uploadFailLinear.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	/**
	 * Dispatches by view id; the courier confirm and ok_button ids come from dialog views that
	 * share this listener.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		if (viewId == ResourceIds.Id2.title_left) {
			exitPage();
		} else if (viewId == ResourceIds.Id2.camera_right_qiehuan) {
			// Flips the stored mode between 1 and 2, and updateInputMode then applies it.
			if (inputType == 1) { // 设置为键盘录入模式
				getSession().putInt(this, "input_type", 2);
			} else { // 设置为扫描模式
				getSession().putInt(this, "input_type", 1);
			}
			updateInputMode();
		} else if (viewId == ResourceIds.Id2.dialog_select_courier_sure) { // 选择快递员
			if (courierDialog != null && courierDialog.isShowing()) {
				courierDialog.dismiss();
			}
			// The courier dialog must tag its confirm view with a Courier, or this cast fails.
			selectedCourier = (Courier) v.getTag();
			courierNameText.setText("上一站:" + selectedCourier.getName());
			courierNameText.setVisibility(View.VISIBLE);
			courierSelected = true;
		} else if (viewId == ResourceIds.Id2.ok_button) { // 关闭提示框
			confirmDialog.dismiss();
		} else if (viewId == ResourceIds.Id2.this_reset) { // 重置上一站
			courierNameText.setText("");
			selectedCourier = null;
			courierSelected = false;
		} else if (viewId == ResourceIds.Id2.batch_upload_again) { // 批量继续上传

		} else if (viewId == ResourceIds.Id2.upload_fail_tv_linear) { // 上传失败
			openActivity(this, SmUploadFailRecordActivity.class);
		} else if (viewId == ResourceIds.Id2.handle_send) {
			// Unlike the text watcher, this path does not clear the field, and a rejected number
			// gets no sound or toast.
			String order = numberInputEdit.getText().toString().trim();
			if (StringUtils.isBlank(order)) {
				FenJianOrderActivity.this.showShortToast("请输入运单号");
			} else {
				if (lgcOrderNoJson != null
						&& !ExpressParser2.validateWaybillNo(lgcOrderNoJson, order, getContext())) {// 不合法
				} else {
					// A duplicate is still queried, so its entry is refreshed and announced again
					// without being counted, but it is not added to the list a second time.
					queryOrder(order);
					if (!isScanned(order)) {
						orderNumbers.add(0, order);
					}
				}
			}
		}
	}

	/**
	 * The history list and the reply map are created here and handed to the adapter, so the
	 * activity and the adapter mutate and read the same objects.
	 */
	private void initViews() {
		inputSwitchIcon = (ImageView) findViewById(ResourceIds.Id2.camera_right_qiehuan);
		backButton = (ImageView) findViewById(ResourceIds.Id2.title_left);

		handleLinear = (LinearLayout) findViewById(ResourceIds.Id2.handle_linear);
		scanLinear = (LinearLayout) findViewById(ResourceIds.Id2.scan_linear);
		numberInputEdit = (EditText) findViewById(ResourceIds.Id2.number_input_edit_handle);

		dayAddUpText = (TextView) findViewById(ResourceIds.Id2.day_add_up);
		thisNumText = (TextView) findViewById(ResourceIds.Id2.this_num);
		resetButton = (Button) findViewById(ResourceIds.Id2.this_reset);
		batchUploadAgainButton = (Button) findViewById(ResourceIds.Id2.batch_upload_again);
		uploadFailTextView = (TextView) findViewById(ResourceIds.Id2.upload_fail_tv);
		uploadFailLinear = (LinearLayout) findViewById(ResourceIds.Id2.upload_fail_tv_linear);
		sendButton = (Button) findViewById(ResourceIds.Id2.handle_send);
		courierNameText = (TextView) findViewById(ResourceIds.Id2.courier_name);
		courierNameText.setText("");

		numberListView = (ListView) findViewById(ResourceIds.Id2.number_list);
		orderNumbers = new ArrayList<String>();
		adapter = new TakeCourierAdapter(this, orderNumbers);

		orderInfoMap = new HashMap<String, JSONObject>();
		adapter.responseMap = orderInfoMap;
		numberListView.setAdapter(adapter);

		this.weightEdit = (EditText)findViewById(ResourceIds.Id2.etWeight);
		this.clearWeightText = (TextView)findViewById(ResourceIds.Id2.tvClearWeight);
		this.weightLayout = findViewById(ResourceIds.Id2.llWeight);
		this.weightLayout.setVisibility(View.VISIBLE);
        ((TextView)findViewById(ResourceIds.Id2.title_center)).setText("分拣");
        findViewById(ResourceIds.Id2.out_name).setVisibility(View.GONE);
        findViewById(ResourceIds.Id2.bottom_ll).setVisibility(View.GONE);
	}

	/**
	 * Field initializers run before onCreate, so the formatter is ready when updateInputMode first
	 * builds the daily key.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	/**
	 * reqId 257 matches queryOrder; reqId 2 carries a server-side count.
	 */
	@Override
	public void onResponse(int reqId, ResponseBean json, boolean success) {
		switch (reqId) {
		// Replaces the displayed daily count with the server's "count" only when it is all digits;
		// otherwise it shows 0.
		case 2:
			if (success) {
				String thisNumText = JsonUtils.getStringOrEmpty(json.getData(),
						"count");
				if (StringUtils.isDigits(thisNumText)) {
					dayAddUpText.setText(thisNumText);
				} else {
					dayAddUpText.setText("0");
				}
			}
			break;
		// Copies the four courier fields from the top-level data into orderInfo so the adapter
		// finds them in one object per order; any exception is logged and the reply is dropped.
		case 257:
			if (success) { // 状态查询应答
				try {
					JSONObject info = JsonUtils.getJsonObject(json.getData(),
							"orderInfo");
					// 将获得的上一站快递员信息置入orderInfo
					info.put("takeCourierName", JsonUtils.getStringOrEmpty(
							json.getData(), "takeCourierName"));
					info.put("sendCourierName", JsonUtils.getStringOrEmpty(
							json.getData(), "sendCourierName"));
					info.put("takeCourierInnerNo", JsonUtils.getStringOrEmpty(
							json.getData(), "takeCourierInnerNo"));
					info.put("sendCourierInnerNo", JsonUtils.getStringOrEmpty(
							json.getData(), "sendCourierInnerNo"));

					// A reply without lgcOrderNo is stored under the empty string.
					String lgcOrderNo = JsonUtils.getStringOrEmpty(info,
							"lgcOrderNo");
					// Only the first response for an order number raises the counts. A repeated
					// query refreshes the entry and replays the announcement without counting
					// again. A number first stored by a failed query is counted when it later
					// succeeds.
					if (!orderInfoMap.containsKey(lgcOrderNo)
							|| !orderInfoMap.get(lgcOrderNo).has("takeCourierName")) {
						// 新单号，累计加1
						incrementCount();
					}
					orderInfoMap.put(lgcOrderNo, info);

					// 根据获得的信息播放
					String takeCourierInnerNo = JsonUtils.getStringOrEmpty(
							info, "takeCourierInnerNo");
					String takeCourierName = JsonUtils.getStringOrEmpty(info,
							"takeCourierName");
					// With inner number "12" and a non-empty name, the spoken text is "12号"
					// followed by the name; if both fields are empty, sound 10 plays instead.
					if (takeCourierInnerNo.length() == 0
							&& takeCourierName.length() == 0) {
						CompontApplication.playSound(10);
					} else {
						CompontApplication.speak(takeCourierInnerNo + "号"
								+ takeCourierName, getContext());
					}

					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A failed reply stores only the server message, so the adapter can show it and a
				// later success for the same number is still counted.
				JSONObject info = new JSONObject();
				try {
					info.put("respMsg", json.getMessage());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				String lgcOrderNo = JsonUtils.getStringOrEmpty(json.getData(),
						"lgcOrderNo");
				// Without an order number in the reply, nothing is stored or announced, but the
				// toast still shows.
				if (lgcOrderNo.length() > 0) {
					orderInfoMap.put(lgcOrderNo, info);
					adapter.notifyDataSetChanged();

					// Code 9013 plays sound 11; any other failure speaks the order number followed
					// by the server message.
					if ("9013".equals(json.getCode())) {
						CompontApplication.playSound(11);
					} else {
						CompontApplication.speak(JsonUtils.getStringOrEmpty(json.getData(),
								"lgcOrderNo") + json.getMessage(), getContext());
					}
				}
				showShortToast(json.getMessage());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adds one to the session count kept under a per-day key such as "fenjian_" plus today's
	 * yyyyMMdd, so the count starts again from 0 each new day. It then adds one to the on-screen
	 * per-session count, which must hold an integer or parseInt throws after the daily count has
	 * already been saved.
	 */
	private void incrementCount() {
		String key = "fenjian_" + dateFormat.format(new Date());
		int num = 0;
		try {
			num = Integer.parseInt(getSession().getString(getContext(), key, "0"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		num += 1;
		dayAddUpText.setText(num + "");
		getSession().putString(getContext(), key, num + "");

		// 本次加1
		int num2 = Integer.parseInt(thisNumText.getText().toString().trim()) + 1;
		thisNumText.setText(num2 + "");
	}

	/**
	 * Called for each camera decode; the preview restarts after 2000 ms so the same code is not
	 * decoded again at once.
	 */
	@Override
	public void handleDecodeResult(Result rawResult, Bundle bundle) {
		super.handleDecodeResult(rawResult, bundle);
		restartPreviewAfter(2000L);

		String orderNo = rawResult.getText().toString().trim();

		if (lgcOrderNoJson != null
				&& !ExpressParser2.validateWaybillNo(lgcOrderNoJson, orderNo, getContext())) {// 不合法
			CompontApplication.playSound(5);
		} else {
			// Blank or repeated numbers play sound 5 and are still queried, refreshing an existing
			// entry without counting it again; new numbers play sound 4 and are added to the list
			// first.
			if (StringUtils.isBlank(orderNo) || isScanned(orderNo)) { // 重复或者还没扫到运单号
				CompontApplication.playSound(5);
				queryOrder(orderNo);
			} else {
				CompontApplication.playSound(4);

				orderNumbers.add(0, orderNo);
				queryOrder(orderNo);
			}
		}

	}
}
