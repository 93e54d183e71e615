/*
 * Runs the store inbound screen: waybill numbers come from the camera scanner or from manual text
 * entry. Each number is validated with ExpressParser2 against a session-stored JSON list and
 * checked for duplicates in the in-memory list, then added to the top of the list and uploaded
 * with the chosen previous station and any weight. Server replies arrive in onResponse keyed by
 * operation id (0 upload, 1 station list, 2 today's count), which update entry status, the
 * on-screen counters and a local table of failed uploads. Failed numbers can be resent as one
 * batch, and a broadcast clears them. Weight comes from Bluetooth scale text or is typed by hand.
 */
package storemanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.print.sdk.PrinterInstance;
import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.views.MessageDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.NumberListAdapter;
import storemanager.smbean.Courier;
import storemanager.smbean.NumberEntity;
import storemanager.smdb.SmFailDBEntity;
import storemanager.smdb.SmFailDao;
import storemanager.util.DBUtil;
import storemanager.util.JsonUtil;
import storemanager.view.CourierSelectDialog;

public class InputOrderActivity extends BaseScanCodeActivity {

	/**
	 * Action string that clearReceiver listens for; sending it empties the failed-upload table and
	 * drops offline (status 2) entries from the list.
	 */
	public static String CLEAR_ACTION = "com.enter.clear.action";

	private Button handleSendButton;
	private TextView courierNameView;
	private EditText numberInputEdit, weightEdit;
	// 置零
	private TextView clearWeightView;
	// 称重布局
	private View weightLayout;

	private TextView dayAddUpView, thisNumView;
	private Button thisResetButton, batchUploadButton;
	private LinearLayout scanLinear, handleLinear;
	private ListView numberListView;
	private ImageView cameraSwitchView, titleLeftView;
	private NumberListAdapter numberAdapter;
	private TextView uploadFailView;
	private SmFailDao failDao;

	/**
	 * Validation data loaded from the session in onCreate; it stays null when the stored text does
	 * not parse, and every check against it is then skipped.
	 */
	private JSONObject lgcOrderNoJson;
	// 蓝牙
	private PrinterInstance printer;
	// 重量
	private double itemWeight;

	private List<Courier> courierList;
	private CourierSelectDialog courierSelectDialog;
	private MessageDialog okDialog;
	private Courier selectedCourier;
	// 扫描
	private final int INPUT_TYPE_SCAN = 1;
	/**
	 * Persisted in the session under "input_type"; 1 means camera scanning and any other value
	 * means manual entry, and onClick toggles it between 1 and 2.
	 */
	private int inputType = INPUT_TYPE_SCAN;
	private LinearLayout uploadFailLinear;
	private Handler mainHandler = new Handler();
	/**
	 * Backing list for numberAdapter, newest first; an entry's status is 0 while pending, 2 after
	 * a network failure, or whatever status the server returned for it (1 on success).
	 */
	private ArrayList<NumberEntity> numberEntities;
	private boolean courierChosen = false;
	// 使用蓝牙
	protected Handler bluetoothHandler = new Handler() {
		// Only messages with what 2 carrying a byte array are handled; the bytes are decoded with
		// the platform default charset and handed to parseWeight, which fills weightEdit. The
		// no-argument Handler constructor binds it to the looper of the thread that creates the
		// activity.
		public void handleMessage(Message msg) {
			Logger.d("handleMessage msg.what=" + msg.what);
			byte[] buffer;
			switch (msg.what) {
			case 2:
				if (msg.obj == null) {
					return;
				}
				if (msg.obj.getClass().isArray()) {
					buffer = (byte[]) msg.obj;
					String string = new String(buffer);
					Logger.d("从蓝牙收到的数据：" + string);
					Logger.d("从蓝牙收到的数据：" + Arrays.toString(buffer));
					parseWeight(string);
				}
				break;
			}
		};
	};

	// 获取重量
	private Runnable printerPollTask = new Runnable() {
		// Reschedules itself on bluetoothHandler every 1000 ms whatever happens in the body, so
		// once posted it repeats until removed; a null printer only skips that tick's work, and
		// decoded text goes through parseWeight as in bluetoothHandler.
		@Override
		public void run() {
			if (printer != null) {
				if (printer.a()) {
					Logger.d("蓝牙设备已连接上");
					byte[] message = printer.d();
					if (message != null) {
						String string = new String(message);
						Logger.d("从蓝牙收到的数据：" + string);
						Logger.d("从蓝牙收到的数据：" + Arrays.toString(message));
						parseWeight(string);
					} else {
						Logger.d("从蓝牙接收到的数据为空");
					}
				} else {
					Logger.d("蓝牙设备未连接上");
				}

			}
			bluetoothHandler.postDelayed(printerPollTask, 1000);
		}
	};

	// 接收清空扫描数据发来的Action
	private BroadcastReceiver clearReceiver = new BroadcastReceiver() {
		// The failed table is cleared first, so refreshFailBadge then counts zero and hides the
		// badge; list entries are walked from the end because removing index j leaves the lower
		// indices unchanged.
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(InputOrderActivity.CLEAR_ACTION)) {
				// 清空二次入库数据
				if (failDao != null) {
					failDao.clearTable();
				}
				// 更新失败记录徽标
				refreshFailBadge();

				// 清空当前list中的数据，倒序遍历以便安全删除
				for (int j = numberEntities.size() - 1; j >= 0; j--) {
					NumberEntity numberEntity = numberEntities.get(j);
					if (numberEntity.getStatus() == 2) {
						numberEntities.remove(numberEntity);
					}
				}
				numberAdapter.notifyDataSetChanged();
			}
		}

	};
	/**
	 * Set when the station dialog is requested before any station list has loaded; the operation 1
	 * response then opens the dialog and clears the flag.
	 */
	private boolean pendingCourierSelect = false;

	/**
	 * Views are found before initInputMode and bindListeners use them, and the receiver registered
	 * here is unregistered in onDestroy. loadInputCount and requestCourierList each replace the
	 * shared apiClient and requestParams fields before sending their own request.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		failDao = new SmFailDao(InputOrderActivity.this);
		// 验证运单号
		try {
			lgcOrderNoJson = new JSONObject(getSession().getString(this, "lgcOrderNoList", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		initViews();
		initInputMode();
		bindListeners();
		registerClearReceiver();
		loadInputCount();

		requestCourierList();
	}

	// 初始化view
	private void initViews() {
		cameraSwitchView = (ImageView) findViewById(ResourceIds.Id2.camera_right_qiehuan);
		titleLeftView = (ImageView) findViewById(ResourceIds.Id2.title_left);
		handleLinear = (LinearLayout) findViewById(ResourceIds.Id2.handle_linear);
		scanLinear = (LinearLayout) findViewById(ResourceIds.Id2.scan_linear);
		numberInputEdit = (EditText) findViewById(ResourceIds.Id2.number_input_edit_handle);
		dayAddUpView = (TextView) findViewById(ResourceIds.Id2.day_add_up);
		thisNumView = (TextView) findViewById(ResourceIds.Id2.this_num);
		thisResetButton = (Button) findViewById(ResourceIds.Id2.this_reset);
		batchUploadButton = (Button) findViewById(ResourceIds.Id2.batch_upload_again);
		uploadFailView = (TextView) findViewById(ResourceIds.Id2.upload_fail_tv);
		uploadFailLinear = (LinearLayout) findViewById(ResourceIds.Id2.upload_fail_tv_linear);
		handleSendButton = (Button) findViewById(ResourceIds.Id2.handle_send);
		courierNameView = (TextView) findViewById(ResourceIds.Id2.courier_name);
		courierNameView.setText("");
		numberListView = (ListView) findViewById(ResourceIds.Id2.number_list);
		numberEntities = new ArrayList<NumberEntity>();
		numberAdapter = new NumberListAdapter(InputOrderActivity.this, numberEntities);
		numberListView.setAdapter(numberAdapter);

		// 称重
		weightEdit = (EditText) findViewById(ResourceIds.Id2.etWeight);
		clearWeightView = (TextView) findViewById(ResourceIds.Id2.tvClearWeight);
		weightLayout = findViewById(ResourceIds.Id2.llWeight);
		weightLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs at startup and again on every mode toggle, so it sets both layouts each time; in manual
	 * mode the edit box takes focus and pauseScanning runs 200 ms later on mainHandler.
	 */
	private void initInputMode() {
		inputType = getSession().getInt(this, "input_type", INPUT_TYPE_SCAN);
		if (inputType == INPUT_TYPE_SCAN) {
			cameraSwitchView.setImageResource(ResourceIds.Drawable2.camera_right_input_big);
			scanLinear.setVisibility(View.VISIBLE);
			handleLinear.setVisibility(View.GONE);
			resumeScanning();
		} else {
			cameraSwitchView.setImageResource(ResourceIds.Drawable2.goods_photo_new);
			handleLinear.setVisibility(View.VISIBLE);
			scanLinear.setVisibility(View.INVISIBLE);

			numberInputEdit.setFocusable(true);
			numberInputEdit.setFocusableInTouchMode(true);
			numberInputEdit.requestFocus();
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					pauseScanning();
				}
			}, 200);
		}
	}

	private void bindListeners() {
		titleLeftView.setOnClickListener(this);
		cameraSwitchView.setOnClickListener(this);
		thisResetButton.setOnClickListener(this);
		batchUploadButton.setOnClickListener(this);

		// 手机输入
		numberInputEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Text is only submitted once it contains a newline, carriage return or tab; plain
				// typing falls through untouched.
				String string = s.toString();
				// 清除字符串中的换行和制表符
				if (s.toString().contains("\n") || s.toString().contains("\r")
						|| s.toString().contains("\t")) {
					string = string.replace("\n", "");
					string = string.replace("\r", "");
					string = string.replace("\t", "");
					// Clearing the box fires this watcher again with empty text, which holds none
					// of those characters and so is ignored.
					numberInputEdit.setText("");
					// Checks run in order: blank, validation, then duplicate. For example,
					// "AB12\n" becomes "AB12" and is added only if it passes validation and is not
					// already listed.
					if (StringUtils.isBlank(string)) {
						showShortToast("请输入运单号");
					} else if (lgcOrderNoJson != null
							&& !ExpressParser2.validateWaybillNo(lgcOrderNoJson, string,
									InputOrderActivity.this)) {
						// 验证运单号
						CompontApplication.playSound(5);
					} else if (containsNumber(string)) {
						CompontApplication.playSound(5);
						showShortToast("重复的运单号");
					} else {
						/*
						 * 添加运单到列表 提交运单号到服务器
						 * 更新运单上传状态
						 */
						NumberEntity numberEntity = addNumber(string);
						uploadNumber(numberEntity);
					}
				}

			}
		});
		// 查看二次入库
		uploadFailLinear.setOnClickListener(this);
		handleSendButton.setOnClickListener(this);

		// 选择分站
		findViewById(ResourceIds.Id2.courier_name)
				.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showCourierDialog();
					}
				});

		// 置零
		clearWeightView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				weightEdit.setText("");
			}
		});
	}

	/**
	 * With a loaded list, the dialog is built once and reused, and passing this as its listener
	 * routes the confirm button to onClick. Without a list, it records the request and fetches the
	 * list, and the operation 1 response calls this method again.
	 */
	private void showCourierDialog() {
		if (courierList != null && courierList.size() > 0) {
			if (courierSelectDialog == null) {
				courierSelectDialog = new CourierSelectDialog(this,
						ResourceIds.StyleResources.loadingDialog, this);
			}
			courierSelectDialog.showCouriers(courierList, "请选择上一站");
		} else {
			pendingCourierSelect = true;
			requestCourierList();
		}

	}

	// 检索快递公司
	private void requestCourierList() {
		// Posts type "S" to the managerCheckUser endpoint with operation id 1, so the reply lands
		// in onResponse's station-list branch.
		requestParams = new RequestParams();
		requestParams.addBodyParameter("type", "S");
		apiClient = new CourierRequest(InputOrderActivity.this, this,
				ResourceIds.StringIds.check_for_courier_wait,
				ResourceIds.StringIds.check_for_courier_fail, 1);
		apiClient.request(getResources().getString(ResourceIds.StringIds.sm_server_url)
				+ ApiUrls.managerCheckUser, requestParams);
	}

	// 增加数量
	private void increaseCounts() {
		// Both counters are parsed back from their TextViews, so each must already show integer
		// text; for example, "41" and "3" become "42" and "4".
		int todayCounts = Integer.parseInt(dayAddUpView.getText().toString().trim());
		int thisCounts = Integer.parseInt(thisNumView.getText().toString().trim());
		++todayCounts;
		++thisCounts;
		dayAddUpView.setText("" + todayCounts);
		thisNumView.setText("" + thisCounts);
	}

	// 刷新二次入库运单列表的状态
	private void refreshFailBadge() {
		// Shows the count in parentheses, so 3 stored failures gives "(3)", and hides the whole
		// row at zero.
		int failCount = countFailRecords();
		if (failCount > 0) {
			uploadFailView.setText("(" + failCount + ")");
			uploadFailLinear.setVisibility(View.VISIBLE);
		} else {
			uploadFailLinear.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 解析称重
	private void parseWeight(String weightValue) {
		float weight = 0;
		try {
			// 电子秤
			if (weightValue.contains("wn") && weightValue.contains("kg")) {
				weightValue = weightValue.substring(weightValue.indexOf("wn") + 2);
				weightValue = weightValue.substring(0, weightValue.indexOf("kg")).trim();
				weight = NumberParser.parseFloatOrZero(weightValue);
			} else if (weightValue.contains("+")) {
				// Takes the text between the first two "+" signs, cuts it to 7 characters and
				// reads it as thousandths: "+0012500+" gives "0012500", and 12500 / 1000 = 12.5.
				// Fewer than 7 characters or no second "+" throws, and the catch leaves weight at
				// 0.
				weightValue = weightValue.substring(weightValue.indexOf("+") + 1);
				weightValue = weightValue.substring(0, weightValue.indexOf("+")).trim();
				weightValue = weightValue.substring(0, 7);
				weight = Integer.parseInt(weightValue) / (float) 1000;
			} else if (weightValue.contains("=")) {
				// Text between the first two "=" signs is parsed as a float, or 0 if unparsable.
				weightValue = weightValue.substring(weightValue.indexOf("=") + 1);
				weightValue = weightValue.substring(0, weightValue.indexOf("=")).trim();
				weight = NumberParser.parseFloatOrZero(weightValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.d("重量：" + String.format("%.2f", weight));
		// Every call overwrites weightEdit, including "0.0" when nothing parsed; addNumber treats
		// 0 as no weight.
		weightEdit.setText(String.valueOf(weight));
	}

	@Override
	public void handleDecodeResult(Result rawResult, Bundle bundle) {
		super.handleDecodeResult(rawResult, bundle);
		restartPreviewAfter(2000);
		String orderNo = rawResult.getText().toString();
		// 验证运单号
		if (lgcOrderNoJson != null && !ExpressParser2.validateWaybillNo(lgcOrderNoJson, orderNo, this)) {
			CompontApplication.playSound(5);
		} else if (!StringUtils.isBlank(orderNo) && !containsNumber(orderNo)) {
			CompontApplication.playSound(4);
			/*
			 * 添加运单到列表 提交运单号到服务器 更新运单上传状态
			 */
			NumberEntity numberEntity = addNumber(rawResult.getText().toString());
			uploadNumber(numberEntity);
		} else {
			CompontApplication.playSound(5);
			showShortToast("重复的运单号!");
		}
	}

	// 移除二次入库记录
	public void removeFailRecord(String orderNo) {
		// Deletes every stored record with a matching number, not just the first; it runs when the
		// server reports status 1, so an accepted resend leaves the table.
		if (failDao != null && failDao.queryAll() != null && failDao.queryAll().size() > 0) {
			ArrayList<SmFailDBEntity> failDBEntities = (ArrayList<SmFailDBEntity>) failDao
					.queryAll();
			for (int i = 0; i < failDBEntities.size(); i++) {
				SmFailDBEntity smFailDBEntity = failDBEntities.get(i);
				if (smFailDBEntity.getNumber().equals(orderNo)) {
					failDao.deleteSingle(smFailDBEntity);
				}
			}
		}
	}

	// 添加运单
	private NumberEntity addNumber(String number) {
		// The weight box is read at add time; blank or non-numeric text throws and is caught,
		// leaving 0, and only a positive weight is stored on the entry.
		itemWeight = 0;
		// 称重
		try {
			itemWeight = Double.parseDouble(weightEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		NumberEntity numberEntity = new NumberEntity();
		numberEntity.setStatus(0);
		numberEntity.setTime(DateUtils.formatNowShort());
		numberEntity.setNumber(number);
		// Courier id and signal are copied now, so choosing another station later does not change
		// entries already added.
		if (selectedCourier != null) {
			numberEntity.setNumberNo(selectedCourier.getId());
			numberEntity.setSignal(selectedCourier.getSignal());
		}

		// 称重
		if (itemWeight > 0) {
			numberEntity.setItemWeight(itemWeight);
		}
		// Inserted at index 0 so the newest number shows first.
		numberEntities.add(0, numberEntity);
		numberAdapter.notifyDataSetChanged();
		return numberEntity;
	}

	// 上传运单
	private void uploadNumber(NumberEntity numberEntity) {
		// Operation id 0 routes the reply to onResponse's upload branch. The body is a one-element
		// JSON array under "orderInfo", such as [{"orderNo":"X","itemWeight":1.25}]; it carries
		// courier fields only when the entry has a station, and weight only when positive.
		apiClient = new CourierRequest(InputOrderActivity.this, this, ResourceIds.StringIds.input_wait,
				ResourceIds.StringIds.dialog_message_noNet, 0, false);
		requestParams = new RequestParams();
		JSONObject jsonObject;
		JSONArray array = new JSONArray();
		jsonObject = new JSONObject();
		array.put(jsonObject);
		try {
			jsonObject.put("orderNo", numberEntity.getNumber());
			if (numberEntity.getNumberNo() != null) {
				jsonObject.put("numberNo", numberEntity.getNumberNo());
				jsonObject.put("signal", numberEntity.getSignal());
			}
			if (numberEntity.getItemWeight() > 0) {
				jsonObject.put("itemWeight", numberEntity.getItemWeight());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestParams.addBodyParameter("orderInfo", array.toString());
		apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerInputs,
				requestParams);
	}

	// 查询入库记录数量
	private void loadInputCount() {
		// Requests today's inbound total with IOSignal "I"; the operation 2 reply writes the count
		// into dayAddUpView.
		apiClient = new CourierRequest(
				InputOrderActivity.this,
				this,
				ResourceIds.StringIds.check_record_wait,
				ResourceIds.StringIds.dialog_message_noNet, 2, false);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("IOSignal", "I");
		apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerCheckCount,
				requestParams);
	}

	/**
	 * Sets the status on every entry with this number; resendFailRecords uses it to mark resent
	 * entries pending again.
	 */
	private void updateStatus(String orderNo, int status) {
		int count = numberEntities.size();
		for (int j = 0; j < count; j++) {
			NumberEntity numberEntity = numberEntities.get(j);
			if (orderNo.equals(numberEntity.getNumber())) {
				numberEntity.setStatus(status);
			}
		}
	}

	// 判断是否已经存在该单号
	private boolean containsNumber(String orderNo) {
		// The duplicate check covers only the in-memory list, so after resetList clears it, a
		// number can be entered again.
		int count = numberEntities.size();
		for (int j = 0; j < count; j++) {
			NumberEntity numberEntity = numberEntities.get(j);
			if (numberEntity.getNumber().equals(orderNo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches on the operation id given to each CourierRequest: 0 for uploads and resends, 1
	 * for the station list, 2 for today's count.
	 */
	@Override
	public void onResponse(int operationId, ResponseBean responseBean, boolean success) {
		JSONArray jsonArray;
		int count;
		int j;
		JSONObject jsonObject;
		List<Courier> courierList;
		String orderNo;
		switch (operationId) {
		case 0:
			if (success) {
				JSONObject object = responseBean.getData();
				// Each "errorList" item carries an orderNo and a status; a missing status reads as
				// -1 and so is treated as a failure.
				jsonArray = JsonUtils.getJsonArray(object, "errorList");
				if (jsonArray != null && jsonArray.length() > 0) {
					count = jsonArray.length();
					for (j = 0; j < count; j++) {
						try {
							jsonObject = jsonArray.getJSONObject(j);
							orderNo = JsonUtils.getStringOrEmpty(jsonObject, "orderNo");
							int status = JsonUtils.getIntOrMinusOne(jsonObject, "status");
							// status = 1 成功, 否则写入二次入库
							if (status == 1) {
								// Accepted numbers bump both counters and leave the failed table,
								// which also covers numbers that were resent.
								increaseCounts();
								removeFailRecord(orderNo);
							} else {
								saveFailNumber(orderNo);
							}
							// Matching list entries take the server's status value as is.
							int numberCount = numberEntities.size();
							for (int k = 0; k < numberCount; k++) {
								NumberEntity numberEntity3 = numberEntities.get(k);
								if (orderNo.equals(numberEntity3.getNumber())) {
									numberEntity3.setStatus(status);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					numberAdapter.notifyDataSetChanged();
				}
			} else {
				String errorMessage = responseBean.getMessage();
				// Only the no-network, connect-failure and socket-timeout messages count here;
				// every still-pending entry (status 0) then becomes 2 and is saved for resending.
				// Any other failure message leaves entries at 0.
				if (errorMessage
						.equals(getStringOrEmpty(ResourceIds.StringIds.dialog_message_noNet))
						|| errorMessage.equals(getStringOrEmpty(ResourceIds.StringIds.net_connect_fail))
						|| errorMessage.equals(getStringOrEmpty(ResourceIds.StringIds.net_socket_timeout))) {
					int total = numberEntities.size();
					for (j = 0; j < total; j++) {
						NumberEntity numberEntity2 = numberEntities.get(j);
						if (numberEntity2.getStatus() == 0) {
							numberEntity2.setStatus(2);
							saveFailNumber(numberEntity2.getNumber());
						}
					}
					numberAdapter.notifyDataSetChanged();
				}
			}
			break;
		// 检索快递公司
		case 1:
			try {
				// The list is parsed without checking success; a non-empty list is stored
				// application-wide and in this.courierList, since the local variable shadows the
				// field.
				courierList = JsonUtil.getCourierList(responseBean.getData());
				if (courierList != null && courierList.size() > 0) {
					CompontApplication.couriers = courierList;
					this.courierList = courierList;
					if (pendingCourierSelect) {
						showCourierDialog();
						pendingCourierSelect = false;
					}
				} else {
					showShortToast("未找到快递员或者分站信息!");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			if (success) {
				JSONObject jsonObject2 = responseBean.getData();
				// A missing or non-digit count shows "0", which keeps the view parseable for
				// increaseCounts.
				String count1 = JsonUtils.getStringOrEmpty(jsonObject2, "count");
				if (StringUtils.isDigits(count1)) {
					dayAddUpView.setText(count1);
				} else {

					dayAddUpView.setText("0");
				}
			}
			break;
		}
	}

	private void saveFailNumber(String orderNo) {
		// Saving goes through DBUtil, and the badge is refreshed right after so its count matches
		// the table.
		DBUtil.saveInputFail(failDao, orderNo);
		refreshFailBadge();
	}

	// 重新发送二次入库的记录
	private void resendFailRecords() {
		// All stored failures go in one batch under operation id 0, so results return through the
		// same upload branch as single uploads. Courier fields come from the current
		// selectedCourier, not the station chosen when the number was added, and no weight is
		// sent.
		if (failDao != null) {
			int count;
			List<SmFailDBEntity> failDBEntities = failDao.queryAll();
			apiClient = new CourierRequest(InputOrderActivity.this, this,
					ResourceIds.StringIds.input_wait, ResourceIds.StringIds.dialog_message_noNet, 0,
					false);
			requestParams = new RequestParams();
			JSONArray array = new JSONArray();
			for (count = 0; count < failDBEntities.size(); count++) {
				SmFailDBEntity failDBEntity = failDBEntities.get(count);
				JSONObject jsonObject;
				try {
					// Matching list entries return to status 0, so a further network failure flags
					// and saves them again.
					updateStatus(failDBEntity.getNumber(), 0);
					jsonObject = new JSONObject();
					array.put(jsonObject);
					jsonObject.put("orderNo", failDBEntity.getNumber());
					if (selectedCourier != null) {
						jsonObject.put("numberNo", selectedCourier.getId());
						jsonObject.put("signal", selectedCourier.getSignal());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			requestParams.addBodyParameter("orderInfo", array.toString());
			// 上传服务器
			apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerInputs,
					requestParams);
			numberAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		// Clearing the table here means failed numbers do not outlast this activity.
		super.onDestroy();
		unregisterReceiver(clearReceiver);
		if (failDao != null) {
			failDao.clearTable();
		}
	}

	// 重置
	public void resetList() {
		// Clears only the session list and count; dayAddUpView and the failed table stay as they
		// are.
		numberEntities.clear();
		thisNumView.setText("" + 0);
		numberAdapter.notifyDataSetChanged();
	}

	// 查询失败的二次入库
	public int countFailRecords() {
		// Creates failDao if it is null; returns 0 when the query gives null or no rows.
		if (failDao != null) {
			if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
				return failDao.queryAll().size();
			} else {
				return 0;
			}
		} else {
			failDao = new SmFailDao(InputOrderActivity.this);
			if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
				return failDao.queryAll().size();
			} else {
				return 0;
			}
		}
	}

	// 查询失败的二次入库
	private boolean hasFailRecords() {
		// Same lazy creation of failDao as countFailRecords, answering only whether any record
		// exists.
		if (failDao != null) {
			if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			failDao = new SmFailDao(InputOrderActivity.this);
			if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	// 注册清空数据的广播
	private void registerClearReceiver() {
		// Filters on CLEAR_ACTION alone, matching the check inside clearReceiver.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(CLEAR_ACTION);
		registerReceiver(clearReceiver, intentFilter);
	}

	@Override
	public void onClick(View v) {
		// Handles clicks for the views bound in bindListeners and for the station dialog's confirm
		// button, which receives this activity as its listener.
		if (v.getId() == ResourceIds.Id2.title_left) {
			exitPage();
		} else if (v.getId() == ResourceIds.Id2.camera_right_qiehuan) {
			// The new mode is saved before initInputMode reads it back, so the choice persists
			// across launches.
			if (inputType == INPUT_TYPE_SCAN) {
				getSession().putInt(this, "input_type", INPUT_TYPE_SCAN + 1);
			} else {
				getSession().putInt(this, "input_type", INPUT_TYPE_SCAN);
			}
			initInputMode();
		} else if (v.getId() == ResourceIds.Id2.dialog_select_courier_sure) {
			if (courierSelectDialog != null && courierSelectDialog.isShowing()) {
				courierSelectDialog.dismiss();
			}
			// The chosen Courier is read from the confirm button's tag and applies to numbers
			// added or resent from now on.
			selectedCourier = (Courier) v.getTag();
			courierNameView.setText("上一站:" + selectedCourier.getName());
			courierNameView.setVisibility(View.VISIBLE);
			courierChosen = true;
		} else if (v.getId() == ResourceIds.Id2.ok_button) {
			okDialog.dismiss();
		} else if (v.getId() == ResourceIds.Id2.this_reset) {
			// Reset also forgets the chosen station.
			resetList();
			courierNameView.setText("");
			selectedCourier = null;
			courierChosen = false;

		} else if (v.getId() == ResourceIds.Id2.batch_upload_again) {
			// 判断是否有二次录入没发完的
			if (hasFailRecords()) {
				resendFailRecords();
			}
		} else if (v.getId() == ResourceIds.Id2.upload_fail_tv_linear) {
			openActivity(InputOrderActivity.this,
					SmUploadFailRecordActivity.class);
		} else if (v.getId() == ResourceIds.Id2.handle_send) {
			// Mirrors the text-watcher path with blank, validation and duplicate checks; this
			// method itself gives no feedback when validation fails.
			String orderNo = numberInputEdit.getText().toString().trim();
			if (StringUtils.isBlank(orderNo)) {
				showShortToast("请输入运单号");
			} else {
				// 验证运单号
				if (lgcOrderNoJson == null || ExpressParser2.validateWaybillNo(lgcOrderNoJson, orderNo,
						InputOrderActivity.this)) {
					if (containsNumber(orderNo)) {
						showShortToast("重复的运单号");
					} else {
						/*
						 * 添加运单到列表 提交运单号到服务器 更新运单上传状态
						 */
						NumberEntity numberEntity = addNumber(orderNo);
						uploadNumber(numberEntity);
					}
				}
			}
		}
	}

}
