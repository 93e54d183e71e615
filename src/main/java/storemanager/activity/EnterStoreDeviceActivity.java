/*
 * Runs the screen for checking parcels into the store. Numbers come from the camera decoder, from
 * a field that accepts input ending in a line break, or from a manual field, and the session
 * remembers which of these setInputMode last showed. Each new number goes to the top of the list
 * with status 0 and is sent on its own to the input endpoint. It waits in pendingNumbers until
 * onResponse sorts the reply, while a retry sends the whole failList as one batch recorded in
 * batchNumbers. onResponse only posts messages, and messageHandler applies them to the rows,
 * counters and retry button. Failures are kept both in failList and in the SmFailDao table, and a
 * second request fetches today's check-in count, the base of the daily total.
 */
package storemanager.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.ScanModePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import com.lanmetor.courier.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.NumberListAdapter;
import storemanager.smbean.NumberEntity;
import storemanager.smdb.SmFailDBEntity;
import storemanager.smdb.SmFailDao;
import storemanager.util.DBUtil;
import storemanager.util.JsonUtil;

/**
 * 入仓设备扫描
 */
public class EnterStoreDeviceActivity extends BaseScanCodeActivity {

	private SurfaceView previewView = null;
	private boolean handleEnabled = false;
	private Rect framingRect = null;

	private LinearLayout scanLinear;

	private LinearLayout deviceLinear;

	private LinearLayout handleLinear;

	private TextView bottomLineView;
	private TextView topLineView;
	private TextView thisNumView;
	private TextView dayAddUpView;
	private TextView uploadFailView;
	private TextView uploadFailShowView;
	private Button resetButton;

	private Button batchUploadButton;
	private LinearLayout uploadFailLinear;

	private ScanModePopup popupWindow;
	private ListView numberList;
	private EditText numberInput;
	private EditText handleInput;
	private Button handleSendButton;
	private int selectedPosition = -1;

	/**
	 * Rows shown by the adapter, newest first; status updates loop over the whole list because one
	 * number can match several rows.
	 */
	private ArrayList<NumberEntity> numberEntities;
	/**
	 * Numbers taken this session, used to reject duplicates and as the session count; clearNumbers
	 * empties it without touching the rows.
	 */
	private ArrayList<String> scannedNumbers;// 单号
	/**
	 * Numbers whose last upload failed, saved to the SmFailDao table by DBUtil.saveInputFail and
	 * removed again by markNumber on success.
	 */
	private ArrayList<String> failList;// 上传失败的
	/**
	 * Single uploads awaiting a reply; onResponse reads it only when batchNumbers is empty.
	 */
	private ArrayList<String> pendingNumbers;// 等待上传结果的单号

	private NumberListAdapter adapter;
	private SmFailDao failDao;
	/**
	 * Holds the server's count as a string; handler case 2 runs Integer.parseInt on it, so it must
	 * stay a plain integer.
	 */
	private String countText = "0";// 今日累计数量

	int totalCount;// 本次扫描的总数

	protected CameraManager cameraManager2;

	/**
	 * On this broadcast clearReceiver empties only the in-memory failList.
	 */
	public static String CLEAR_ACTION = "com.enter.clear.action";

	private ImageView photoView;

	/**
	 * Read from the session in onCreate with INTYPE_CUSTOM as default; the three constants below
	 * are both the cases of setInputMode and the session values onClick writes.
	 */
	private int inputType = -1;
	private static final int INTYPE_CUSTOM = 1;
	private static final int INTYPE_HANDLE = 2;
	private static final int INTYPE_DEVICE = 3;

	/**
	 * 查询今日入仓数量
	 */
	public void loadInputCount() {
		// The 1 passed here is the reqCode that onResponse treats as the count reply, whose data
		// holds a count field.
		apiClient = new CourierRequest(this, this, R.string.check_record_wait,
				R.string.dialog_message_noNet, 1, false);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("IOSignal" + "", "I");// 入仓为I
		apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerCheckCount,
				requestParams);
	}

	/**
	 * 切换输入模式
	 * 
	 * @param type
	 */
	public void setInputMode(int type) {
		// A type outside the three cases changes nothing. Only camera mode resumes scanning; the
		// other two pause the camera and give focus to their own input field.
		switch (type) {
		case INTYPE_CUSTOM:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			resumeScanning();
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.goods_photo_new));
			deviceLinear.setVisibility(View.GONE);
			handleLinear.setVisibility(View.GONE);
			scanLinear.setVisibility(View.VISIBLE);
			break;
		case INTYPE_HANDLE:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			pauseScanning();
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.camera_right_input_big));
			deviceLinear.setVisibility(View.GONE);
			scanLinear.setVisibility(View.GONE);
			handleLinear.setVisibility(View.VISIBLE);
			handleInput.setFocusable(true);
			handleInput.setFocusableInTouchMode(true);
			handleInput.requestFocus();
			break;
		case INTYPE_DEVICE:
			pauseScanning();
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			photoView.setImageDrawable(getResources().getDrawable(R.drawable.camera_right_tool_big));
			handleLinear.setVisibility(View.GONE);
			scanLinear.setVisibility(View.GONE);
			deviceLinear.setVisibility(View.VISIBLE);
			numberInput.setFocusable(true);
			numberInput.setFocusableInTouchMode(true);
			numberInput.requestFocus();
			break;
		}
	}

	@Override
	public void onResponse(int reqCode, ResponseBean response, boolean success) {
		// Code 0 answers uploadNumber or uploadNumbers, code 1 answers loadInputCount; results are
		// posted to messageHandler rather than applied here.
		switch (reqCode) {
		case 0:
			if (success) {
				Logger.d("入仓-->" + response.getData().toString());
				try {
					// 直接删除从服务器返回的失败list并显示
					JSONArray failedArray = JsonUtil.rejectedOnly(response.getData().getJSONArray("errorList"));
					if (failedArray.length() == 0) {// 都成功
						// A non-empty batchNumbers sends the success handling to the batch list.
						// It is cleared at the start of uploadNumbers and of uploadNumber.
						if (batchNumbers.size() > 0) {// 批量
							// Each message with what 2 marks one number a success when
							// messageHandler runs it.
							for (int i = 0; i < batchNumbers.size(); i++) {
								Logger.d("批量成功的失败的单号是---=====" + batchNumbers.get(i));

								String number = batchNumbers.get(i);
								Message hm = new Message();
								hm.obj = number;
								hm.what = 2;
								messageHandler.sendMessage(hm);
							}
						} else {// 单个
							if (pendingNumbers.size() > 0) {
								for (int i = 0; i < pendingNumbers.size(); i++) {
									String number = pendingNumbers.get(i);
									Message hm = new Message();
									hm.obj = number;
									hm.what = 2;
									messageHandler.sendMessage(hm);
								}
							}
						}
					} else {// 有失败
						if (failedArray != null && failedArray.length() > 0) {
							// One rejected number is either a fresh failure or a number from
							// failList that failed again.
							if (failedArray.length() == 1) {
								JSONObject number = failedArray.getJSONObject(0);
								String fn = number.getString("orderNo");// 返回的失败的那一个
								if (pendingNumbers.contains(fn)) {
									pendingNumbers.remove(fn);// 去除失败的
								}
								Logger.d("失败的单号是---=====" + fn);
								// A fresh failure is added to failList, saved and reported once.
								if (!failList.contains(fn)) {// 失败列表增加
									failList.add(fn);
									DBUtil.saveInputFail(failDao, failList);
									Message hm = new Message();
									hm.obj = fn;
									hm.what = 0;
									messageHandler.sendMessage(hm);
								} else {// 失败的里面有原始的一个
									// Walks backward because markNumber(temp, 1) removes temp from
									// failList, and a forward walk would skip the entry after each
									// removal. The number that failed again is marked failed; any
									// other failList entry that was in the batch is marked a
									// success.
									for (int j = failList.size() - 1; j >= 0; j--) {
										Logger.d("failList---=====" + failList.get(j));
										String temp = failList.get(j);
										if (temp.equals(fn)) {
											if (adapter != null) {
												markNumber(temp, 2);// 修改原始的状态
												adapter.notifyDataSetChanged();
											}
										} else if (batchNumbers.contains(temp)) {
											markNumber(temp, 1);// 成功
											adapter.notifyDataSetChanged();
										}
									}
								}
							} else {// 失败的为一组
								// Several rejected numbers: tempList starts as a copy of failList
								// and loses each number the server rejected, and what is left is
								// marked a success. For failList A, B, C with A and C rejected, A
								// and C are marked failed, B succeeds, and markNumber drops B from
								// failList and the table.
								ArrayList<String> tempList = new ArrayList<String>();
								if (pendingNumbers.size() > 0 && failList.size() > 0) {// 要先相减
									// Numbers already in failList stop counting as pending single
									// uploads.
									pendingNumbers.removeAll(failList);
								}
								tempList.clear();
								for (int a = 0; a < failList.size(); a++) {
									tempList.add(failList.get(a));
								}
								for (int i = 0; i < failedArray.length(); i++) {
									JSONObject number = failedArray.getJSONObject(i);
									String fn = number.getString("orderNo");// 返回的失败的那一个
									markNumber(fn, 2);
									adapter.notifyDataSetChanged();
									if (tempList.contains(fn)) {
										tempList.remove(fn);// 删除原来失败的单号
									}
								}
								if (tempList != null && tempList.size() > 0) {
									for (int j = 0; j < tempList.size(); j++) {
										String temp = tempList.get(j);
										markNumber(temp, 1);// 成功
										adapter.notifyDataSetChanged();
									}
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// A request that failed as a whole (no connection, a server error) fails the
				// numbers it carried the same way: on the failure list, in the database and shown
				// as failed, so the batch retry can send them again.
				ArrayList<String> sentNumbers = new ArrayList<String>(batchNumbers.size() > 0 ? batchNumbers : pendingNumbers);
				pendingNumbers.removeAll(sentNumbers);
				for (int i = 0; i < sentNumbers.size(); i++) {
					String fn = sentNumbers.get(i);
					if (!failList.contains(fn)) {
						failList.add(fn);
					}
					Message hm = new Message();
					hm.obj = fn;
					hm.what = 0;
					messageHandler.sendMessage(hm);
				}
				// The table is written once after the loop rather than once per number.
				DBUtil.saveInputFail(failDao, failList);
			}
			break;

		case 1:
			if (success) {
				try {
					// The count is passed on as the string it arrives as.
					String count = response.getData().getString("count");
					Message message = new Message();
					message.obj = count;
					message.what = 1;
					messageHandler.sendMessage(message);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * Numbers of the last batch upload, copied one by one from the caller's list, so markNumber
	 * shrinking failList during a reply leaves this list intact.
	 */
	private ArrayList<String> batchNumbers = new ArrayList<String>();

	/**
	 * 扫描结果,成功失败.重复
	 */
	@Override
	public void handleDecodeResult(Result result, Bundle arg1) {
		super.handleDecodeResult(result, arg1);
		restartPreviewAfter(2000L);
		// Duplicates are judged against scannedNumbers, which keeps every number of the session
		// until clearNumbers.
		if (!scannedNumbers.contains(result.getText().toString())) {
			CompontApplication.playSound(4);
			addNumber(result.getText().toString());
			// uploadNumber clears batchNumbers, so the reply takes the single branch; the number
			// joins pendingNumbers only after its request has been started.
			uploadNumber(result.getText().toString());
			pendingNumbers.add(result.getText().toString());
		} else {
			CompontApplication.playSound(5);
			showShortToast("重复的运单号!");
		}
	}

	/**
	 * 添加号码
	 * 
	 * @param number
	 */
	public void addNumber(String number) {
		NumberEntity numberEntity = new NumberEntity();
		// The new number is inserted at index 0, keeping the newest on top.
		scannedNumbers.add(0, number);
		numberEntity.setStatus(0);
		numberEntity.setTime(DateUtils.formatNowShort());
		numberEntity.setNumber(number);
		numberEntities.add(0, numberEntity);
		// The adapter is created with the first number; the size checks are always true right
		// after the add.
		if (adapter != null) {
			if (scannedNumbers.size() > 0) {
				adapter.notifyDataSetChanged();
			}
		} else {
			adapter = new NumberListAdapter(this, numberEntities);
			numberList.setAdapter(adapter);
			if (scannedNumbers.size() > 0) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 批量上传
	 * 
	 * @param longPostArray
	 */
	public void uploadNumbers(ArrayList<String> longPostArray) {
		// Cleared before the null check, so a null or empty list leaves batchNumbers empty and
		// sends no request.
		batchNumbers.clear();
		apiClient = new CourierRequest(this, this, R.string.input_wait,
				R.string.dialog_message_noNet, 0, false);
		requestParams = new RequestParams();
		if (longPostArray != null && longPostArray.size() > 0) {
			for (int i = 0; i < longPostArray.size(); i++) {
				String s = longPostArray.get(i);
				batchNumbers.add(s);
				// Each number is a repeated orderNo[] field, so one request carries the whole
				// list.
				requestParams.addBodyParameter("orderNo" + "[]", s);
			}
			apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerInput, requestParams);
		}
	}

	/**
	 * 注册清空失败列表的广播
	 */
	public void registerClearReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(CLEAR_ACTION);
		// Matched by unregisterReceiver in onDestroy.
		registerReceiver(clearReceiver, filter);
	}

	/**
	 * Puts later times first by getTimeS. It never returns 0, so two equal times give 1 in either
	 * order.
	 */
	Comparator timeComparator = new Comparator() {
		@Override
		public int compare(Object o1, Object o2) {
			NumberEntity s1 = (NumberEntity) o1;
			NumberEntity s2 = (NumberEntity) o2;
			if (DateUtils.isAfter(s1.getTimeS(), s2.getTimeS())) {
				return -1;
			} else {
				return 1;
			}
		}
	};

	/**
	 * 删除单号
	 * 
	 * @param orderNo
	 */
	public void deleteFailRecord(String orderNo) {
		// Reads the whole table and deletes every row with this number, so duplicate rows go too.
		if (failDao != null && failDao.queryAll() != null && failDao.queryAll().size() > 0) {
			ArrayList<SmFailDBEntity> failEntities = (ArrayList<SmFailDBEntity>) (failDao
					.queryAll());
			for (int i = 0; i < failEntities.size(); i++) {
				SmFailDBEntity entity = failEntities.get(i);
				if (entity.getNumber().equals(orderNo)) {
					failDao.deleteSingle(entity);
				}
			}
		}

	}

	/**
	 * 设置单个的状态
	 * 
	 * @param number
	 * @param status
	 */
	public void markNumber(String number, int status) {
		// Status 1 also drops the number from failList and the table; status 2 only changes the
		// rows. Other values do nothing, and the adapter is not notified here, so callers do that.
		switch (status) {
		case 1:// 成功
			for (int i = 0; i < numberEntities.size(); i++) {
				NumberEntity numberEntity = numberEntities.get(i);
				if (numberEntity.getNumber().equals(number)) {
					numberEntity.setStatus(1);
					if (failList.contains(number)) {
						failList.remove(number);
						deleteFailRecord(number);
					}
				}
			}
			break;
		case 2:// 失败
			for (int i = numberEntities.size() - 1; i >= 0; i--) {
				NumberEntity numberEntity = numberEntities.get(i);
				if (numberEntity.getNumber().equals(number)) {
					numberEntity.setStatus(2);
				}
			}
			break;
		}

	}

	/**
	 * 单个上传号码
	 */
	public void uploadNumber(String number) {
		// Replaces the apiClient and requestParams shared with the other requests.
		apiClient = new CourierRequest(this, this, R.string.input_wait,
				R.string.dialog_message_noNet, 0, false);
		requestParams = new RequestParams();
		batchNumbers.clear();
		// The request carries this number alone. Callers add it to pendingNumbers after this call.
		requestParams.addBodyParameter("orderNo" + "[]", number);
		apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerInput, requestParams);
	}

	/**
	 * 更改号码状态
	 * 
	 * @param number
	 * @param i
	 *            0:未上传,1:上传成功,2上传失败
	 */
	public void updateNumberStatus(String number, int i) {
		// Sets every row with this number to i and refreshes the list, which needs the adapter
		// that addNumber creates; a value other than 0, 1 or 2 does nothing.
		switch (i) {
		case 0:
			for (int j = 0; j < numberEntities.size(); j++) {
				NumberEntity number1 = numberEntities.get(j);
				if (number1.getNumber().equals(number)) {
					number1.setStatus(0);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case 1:
			for (int j = 0; j < numberEntities.size(); j++) {
				NumberEntity number1 = numberEntities.get(j);
				if (number1.getNumber().equals(number)) {
					number1.setStatus(1);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case 2:
			for (int j = 0; j < numberEntities.size(); j++) {
				NumberEntity number1 = numberEntities.get(j);
				if (number1.getNumber().equals(number)) {
					number1.setStatus(2);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}

	/** 初始化单号列表 **/
	public void initNumberLists() {
		// Must run before initViews and before any reply, since the text watcher and onResponse
		// use these lists.
		numberEntities = new ArrayList<NumberEntity>();
		scannedNumbers = new ArrayList<String>();
		failList = new ArrayList<String>();
		pendingNumbers = new ArrayList<String>();
	}

	/**** 初始化控件 ***/
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void initViews() {
		scanLinear = (LinearLayout) findViewById(R.id.scan_linear);
		deviceLinear = (LinearLayout) findViewById(R.id.device_linear);
		handleLinear = (LinearLayout) findViewById(R.id.handle_linear);
		handleInput = (EditText) findViewById(R.id.number_input_edit_handle);
		handleSendButton = (Button) findViewById(R.id.handle_send);
		((TextView) findViewById(R.id.capture_toast)).setText("将条码横向放入框内, 即可自动扫描");
		bottomLineView = (TextView) findViewById(R.id.bottom_line);
		resetButton = (Button) findViewById(R.id.this_reset);
		batchUploadButton = (Button) findViewById(R.id.batch_upload_again);
		numberList = (ListView) findViewById(R.id.number_list);
		numberInput = (EditText) findViewById(R.id.number_input_edit);
		topLineView = (TextView) findViewById(R.id.top_line);
		uploadFailView = (TextView) findViewById(R.id.upload_fail_tv);
		uploadFailShowView = (TextView) findViewById(R.id.upload_fail_show_tv);
		thisNumView = (TextView) findViewById(R.id.this_num);
		dayAddUpView = (TextView) findViewById(R.id.day_add_up);
		uploadFailLinear = (LinearLayout) findViewById(R.id.upload_fail_tv_linear);
		// Both counters start from totalCount, still 0 here; the daily figure is replaced when the
		// count reply arrives.
		dayAddUpView.setText("" + totalCount);
		thisNumView.setText("" + totalCount);
		// The retry button starts disabled; updateUploadButton enables it once the table holds
		// failures.
		batchUploadButton.setBackgroundResource(R.drawable.new_bg_unenable);
		batchUploadButton.setClickable(false);
		uploadFailShowView.setOnClickListener(this);
		batchUploadButton.setOnClickListener(this);

		handleSendButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		findViewById(R.id.title_left).setOnClickListener(this);
		findViewById(R.id.camera_right_qiehuan).setOnClickListener(this);

		numberInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A typed number is taken when its line break arrives. The setText("") below fires
				// this method again with empty text, which holds no line break, so it does not
				// loop.
				if (s.toString().contains("\n") || s.toString().contains("\r")) {
					String number = s.toString().replace("\r", "").replace("\n", "");// 去回车
					numberInput.setText("");
					// Duplicates and empty input are dropped without a message.
					if (!scannedNumbers.contains(number) && number != null && !number.equals("")) {
						addNumber(number);
						uploadNumber(number);
						pendingNumbers.add(number);
					}
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		Log.e("onBackPressed", "onBackPressed is running！！！");
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the last mode saved by onClick, or camera mode if none was saved.
		inputType = getSession().getInt(this, "input_type", INTYPE_CUSTOM);
		photoView = (ImageView) findViewById(R.id.camera_right_qiehuan);
		findViewById(R.id.out_name).setVisibility(View.INVISIBLE);
		failDao = new SmFailDao(this);
		loadInputCount();
		// Lists come before views, and setInputMode runs last because it needs photoView and the
		// layouts found in initViews.
		initNumberLists();
		initViews();
		registerClearReceiver();
		setInputMode(inputType);
		Logger.d("出仓扫描");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getSession().putInt(this, "toolInput", 1);
		// Undoes registerClearReceiver from onCreate.
		unregisterReceiver(clearReceiver);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.batch_upload_again) { // 整体重传
			// The retry is gated on the table's row count, not on failList; retryFailed sets the
			// failed rows back to status 0 before failList is sent as one batch.
			int failedOfBatch = getFailCount();
			if (failedOfBatch > 0) {
				retryFailed();
				uploadNumbers(failList);
			}

		} else if (id == R.id.this_reset) {
			// Only scannedNumbers is cleared: rows, failList and pending numbers stay, and cleared
			// numbers can be taken again.
			clearNumbers();

		} else if (id == R.id.upload_fail_show_tv) {// 跳转到上传失败数据
			openActivity(EnterStoreDeviceActivity.this, SmUploadFailRecordActivity.class);

		} else if (id == R.id.title_left) {
			// Leaving through the title button empties the failure table first.
			failDao.clearTable();
			exitPage();
		} else if (id == R.id.camera_right_qiehuan) {
			popupWindow = new ScanModePopup(this, this);
			int[] location = new int[2];
			findViewById(R.id.camera_right_qiehuan).getLocationInWindow(location);
			// The x offset is the button's left edge minus the popup's width, so for a button at
			// 600 and a width of 200 it is 400; y is the button's top plus the title's height.
			popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(),
					location[1] + findViewById(R.id.title).getHeight());

		} else if (id == R.id.right_camera) {
			// Each mode choice is saved to the session, so the next onCreate opens in it.
			getSession().putInt(this, "input_type", INTYPE_CUSTOM);
			setInputMode(INTYPE_CUSTOM);
		} else if (id == R.id.right_device) {
			getSession().putInt(this, "input_type", INTYPE_DEVICE);
			setInputMode(INTYPE_DEVICE);
		} else if (id == R.id.right_handle) {
			getSession().putInt(this, "input_type", INTYPE_HANDLE);
			setInputMode(INTYPE_HANDLE);
		} else if (id == R.id.handle_send) {
			if (handleInput.getText().toString().equals("")) {// 输入为空
				showShortToastById(R.string.dialog_input_waybillNo);
			} else {
				// A repeated manual number is ignored silently; the field is cleared by
				// messageHandler when the reply is handled.
				if (!scannedNumbers.contains(handleInput.getText().toString())) {
					addNumber(handleInput.getText().toString());
					uploadNumber(handleInput.getText().toString());
					pendingNumbers.add(handleInput.getText().toString());
				}
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new CameraManager is created on every resume.
		cameraManager2 = new CameraManager(getApplication());// 相机资源管理类
		resumeScanning();

		// The counter and retry button follow the table, so failures saved earlier still show on
		// return.
		uploadFailView.setText("(" + getFailCount() + ")");
		if (batchUploadButton != null) {
			updateUploadButton();
		}

	}

	/**
	 * 触控则隐藏popupWindow
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch the activity itself receives closes the mode popup.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		return super.onTouchEvent(event);
	}

	private BroadcastReceiver clearReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent intent) {
			if (intent.getAction().equals(CLEAR_ACTION)) {
				// Only the in-memory list is cleared; the table and the row statuses stay.
				failList.clear();
			}
		}
	};

	/**
	 * 本地数据库中保存的失败记录数
	 */
	public int getFailCount() {
		// Creates failDao if it is missing, then counts the table's rows; a null or empty result
		// gives 0.
		if (failDao != null) {
			if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
				return failDao.queryAll().size();
			}
		} else {
			failDao = new SmFailDao(this);
			if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
				return failDao.queryAll().size();
			}
		}
		return 0;
	}

	/**
	 * 更新总数
	 */
	public void refreshTotalCount() {
		// The session count is the size of scannedNumbers, not the number of successes.
		totalCount = scannedNumbers.size();
		thisNumView.setText("" + totalCount);
	}

	/**
	 * 清空本次数据
	 */
	public void clearNumbers() {
		scannedNumbers.clear();
		totalCount = scannedNumbers.size();
		thisNumView.setText("" + totalCount);
	}

	/**
	 * 重置失败运单
	 */
	public void retryFailed() {
		// Rows go back to status 0 before the batch is sent, so they show as not uploaded while it
		// runs.
		if (failList != null && failList.size() > 0) {
			for (int i = 0; i < failList.size(); i++) {
				updateNumberStatus(failList.get(i), 0);
			}
		}
	}

	/**
	 * 检查错误按钮是否生效
	 */
	public void updateUploadButton() {
		int failedOfBatch = getFailCount();
		if (failedOfBatch > 0) {
			batchUploadButton.setBackgroundResource(R.drawable.new_btn_selector);
			batchUploadButton.setClickable(true);
		} else {
			batchUploadButton.setBackgroundResource(R.drawable.new_bg_unenable);
			batchUploadButton.setClickable(false);
		}
	}

	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// what 0 is a failure, 1 the daily count, 2 a success; obj carries the number or the
			// count string.
			switch (message.what) {
			case 0:// 更新失败单号
				String fn = (String) message.obj;
				updateNumberStatus(fn, 2);
				uploadFailLinear.setVisibility(View.VISIBLE);
				uploadFailShowView.setVisibility(View.VISIBLE);
				uploadFailView.setVisibility(View.VISIBLE);
				uploadFailView.setText("(" + getFailCount() + ")");
				if (handleInput != null && !handleInput.getText().toString().equals("")) {
					handleInput.setText("");
				}
				updateUploadButton();
				refreshTotalCount();
				break;
			case 1:// 刷新今日已扫
				countText = (String) message.obj;
				dayAddUpView.setText(countText);
				break;
			case 2:// 更新成功单号
				String f = (String) message.obj;
				// markNumber drops the number from failList and the table, and updateNumberStatus
				// refreshes the list.
				markNumber(f, 1);
				updateNumberStatus(f, 1);
				if (pendingNumbers.size() > 0)
					pendingNumbers.remove(f);
				refreshTotalCount();
				// The daily total is the server's count plus this session's numbers, recomputed
				// from the same base each time: a count of 5 with 3 scanned shows 8, and with a
				// fourth number scanned the next success shows 9.
				int addUpedUpTemp = Integer.parseInt(countText);
				int addedUpTemp = addUpedUpTemp + scannedNumbers.size();
				dayAddUpView.setText("" + addedUpTemp);
				if (handleInput != null && !handleInput.getText().toString().equals("")) {
					handleInput.setText("");
				}
				uploadFailView.setText("(" + getFailCount() + ")");
				updateUploadButton();
				break;

			default:
				break;
			}
		}

	};

}
