/*
 * Runs a stowage scanning screen: each waybill number, from a camera decode or from manual entry,
 * is checked and posted with the chosen driver, and the next station if one is set, to the stowage
 * output endpoint. Driver and station choices come from a checkUser request. showDriverDialog and
 * showStationDialog either show the cached list or set a pending flag and fire that request, and
 * its reply reopens whichever dialog was pending. Output replies with id 0 put accepted numbers at
 * the top of the scanned list, which also serves the duplicate check. Input mode is stored in the
 * session under input_type and reapplied on every resume.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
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
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.OrderNumberAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.MessageDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.activity.OutUploadFailActivity;
import storemanager.smbean.Courier;
import storemanager.util.JsonUtil;
import storemanager.view.CourierSelectDialog;

/**
 * 配载扫描界面
 *
 */
public class PeiZaiActivity extends BaseScanCodeActivity{
	private   ImageView switchButton;
	private   ImageView backButton;
	private   LinearLayout  manualLayout;
	private   LinearLayout  scanLayout;
	private   EditText inputEdit;
	private   Button sendButton;
	private   TextView driverText;
	private   TextView stationText;
	private   ListView orderListView;
	/**
	 * Accepted orders, newest first, each holding orderNo and createTime. isDuplicate searches
	 * only this list, so a number counts as a duplicate only after the server has accepted it.
	 */
	private   ArrayList <JSONObject> scannedOrders;
	private   OrderNumberAdapter scanAdapter;
	/**
	 * When set, every input path validates numbers against it; when null, that check is skipped.
	 */
	private   JSONObject lgcOrderCache;
	/**
	 * While null, no input path submits; each one opens the driver dialog instead.
	 */
	private   Courier driver;
	private   Courier station;
	private   List<Courier> driverList;
	private	  List<Courier> stationList;
	private   CourierSelectDialog driverDialog;
	private   CourierSelectDialog  stationDialog;
	private   MessageDialog messageDialog;
	private   final int inputTypeScan = 1;
	/**
	 * Stored mode 1 means camera scanning and any other value means manual entry. switchInputMode
	 * reloads this from the session.
	 */
	private   int inputType = inputTypeScan;
	private   Handler handler =  new Handler();
	/**
	 * Each pending flag is set when its dialog was asked for before its list loaded, so the
	 * checkUser reply knows which dialog to open.
	 */
	private   boolean selectingStation;
	private   boolean selectingDriver;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If the stored value does not parse, the exception is printed and lgcOrderCache stays
			// null.
			lgcOrderCache = new JSONObject(getSession().getString(this, "lgcOrderNoList", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		((TextView) findViewById(R.id.title_center)).setText("\u914d\u8f7d\u626b\u63cf");
		initViews();
		bindListeners();
		// The driver must be picked first; this fetches the list when none is loaded yet.
		showDriverDialog();
	}	
	/*
	 * 绑定监听器
	 * 
	 */
	private void bindListeners() {
		switchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		findViewById(R.id.tv_batch_peizai).setOnClickListener(this);
		inputEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
				@Override
				public void afterTextChanged(Editable s) {
					String norreplace=s.toString();
				// A newline, carriage return or tab ends an entry, as a keyboard or scanner
				// appends one. Those characters are stripped and the rest is checked in order:
				// blank, invalid, duplicate, then whether a driver is chosen. For example,
				// "1234\n" is submitted as "1234".
				if (s.toString().contains("\n") || s.toString().contains("\r")||s.toString().contains("\t")){
					norreplace=norreplace.replace("\n","");
					norreplace=norreplace.replace("\r","");
					norreplace=norreplace.replace("\t","");
					// Clearing the field runs this watcher again with empty text, which holds no
					// separator and so does nothing.
					inputEdit.setText("");
					if(StringUtils.isBlank(norreplace)){
						showShortToast("\u8bf7\u8f93\u5165\u8fd0\u5355\u53f7");
					} else if (lgcOrderCache != null&&!ExpressParser2.validateWaybillNo(lgcOrderCache, norreplace, PeiZaiActivity.this)) {
						CompontApplication.playSound(5);
					} else if(isDuplicate(norreplace)){
						CompontApplication.playSound(5);
						showShortToast("\u91cd\u590d\u7684\u8fd0\u5355\u53f7");
					} else if(driver != null){
						submitOrders(norreplace);
					} else {
						showDriverDialog();
					}
				}
			}
		});
		sendButton.setOnClickListener(this);
		findViewById(R.id.llDriver).setOnClickListener(this);
		findViewById(R.id.llNextStation).setOnClickListener(this);
	}
	/*
	 * 初始化视图
	 * 
	 */
	private void initViews() {
		switchButton = (ImageView) findViewById(R.id.camera_right_qiehuan);
		backButton = (ImageView) findViewById(R.id.title_left);
		manualLayout = (LinearLayout) findViewById(R.id.handle_linear);
		scanLayout = (LinearLayout) findViewById(R.id.scan_linear);
		inputEdit = (EditText) findViewById(R.id.number_input_edit_handle);
		sendButton = (Button) findViewById(R.id.handle_send);
		orderListView = (ListView) findViewById(R.id.number_list);
		scannedOrders = new ArrayList<JSONObject>();
		scanAdapter = new OrderNumberAdapter(this, scannedOrders);
		orderListView.setAdapter(scanAdapter);
		driverText = (TextView) findViewById(R.id.tvDriver);
		stationText = (TextView) findViewById(R.id.tvNextStation);
	}
	/*
	 * 切换输入模式
	 * 
	 */
	private void switchInputMode() {
		inputType = getSession().getInt(this, "input_type", inputTypeScan);
		if (inputType == inputTypeScan) {
			resumeScanning();
			switchButton.setImageResource(R.drawable.camera_right_input_big);
			scanLayout.setVisibility(View.VISIBLE);
			manualLayout.setVisibility(View.GONE);
		} else {
			// Manual mode shows its layout at once but pauses the camera only 500 ms later, on the
			// handler.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					
					pauseScanning();
				}
			}, 500L);
			switchButton.setImageResource(R.drawable.goods_photo_new);
			manualLayout.setVisibility(View.VISIBLE);
			scanLayout.setVisibility(View.INVISIBLE);
			
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			
			// Focus goes to the edit field so typed input, including the separator that triggers
			// submission, lands there.
			inputEdit.requestFocus();
		}
	}
	/*
	 * 是否重复
	 * 
	 */
	private boolean isDuplicate(String orderNo){
		// Linear search over the in-memory list, comparing each record's orderNo.
		boolean dup=false;
		int len = scannedOrders.size();
		for(int i=0; i<len; i++){
			JSONObject record=scannedOrders.get(i);
			if(orderNo.equals(JsonUtils.getStringOrEmpty(record, "orderNo"))){
				dup = true;
				break;
			}
		}
		return dup;
	}
	/*
	 * 显示司机对话框
	 * 
	 */
	private void showDriverDialog(){
		if(driverList != null&&driverList.size() > 0){
			// One dialog instance is reused, and showing it clears the pending flag.
			if (driverDialog==null)
				driverDialog = new CourierSelectDialog(this, R.style.loadingDialog, PeiZaiActivity.this);
			driverDialog.showCouriers(driverList, null);
			selectingDriver = false;
		}else{
			selectingDriver = true;
			checkCourierUser();
		}
	}
	/*
	 * 监测角色用户
	 * 
	 */
	private void checkCourierUser(){
		// Id 1 sends the reply to the driver/station branch of onResponse; no parameters are
		// posted.
		apiClient = new CourierRequest(PeiZaiActivity.this, this, R.string.check_for_courier_wait, R.string.check_for_courier_fail, 1);
		apiClient.request(getResources().getString(R.string.server_url)+"/stowage/checkUser", null);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The stored mode is applied every time the screen returns, not only at creation.
		switchInputMode();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	@Override
	public void onResponse(int id, ResponseBean ibean, boolean success) {
		// Every output reply, success or failure, restarts the camera preview after 100 ms, since
		// an accepted camera scan does not restart it itself.
		if (id==0) restartPreviewAfter(100L);
		switch(id){
		case 0:
			if(success){
				// Each errorList entry with status 1 is added at index 0, stamped with the current
				// "MM-dd HH:mm" time; any other status shows the entry's error text as a toast.
				JSONArray errorList = JsonUtils.getJsonArray(ibean.getData(), "errorList");
				if(errorList != null&&errorList.length() > 0){
					int len = errorList.length();
					for(int i=0; i<len; i++){
						try {
							JSONObject record = errorList.getJSONObject(i);
							String orderNo = JsonUtils.getStringOrEmpty(record, "orderNo");
							int status = JsonUtils.getIntOrMinusOne(record, "status");
							if(status == 1){
								SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
								Date date = new Date(System.currentTimeMillis());
								String curDate = sdf.format(date);
								JSONObject recordObj = new JSONObject();
								recordObj.put("orderNo", orderNo);
								recordObj.put("createTime", curDate);
								scannedOrders.add(0, recordObj);
							}else{
								showShortToast(JsonUtils.getStringOrEmpty(record, "error"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					scanAdapter.notifyDataSetChanged();
				}
			}else{
				String msg = ibean.getMessage();
				String dialog_message_noNet = getStringOrEmpty(R.string.dialog_message_noNet);
				String net_connect_fail = getStringOrEmpty(R.string.net_connect_fail);
				String net_socket_timeout = getStringOrEmpty(R.string.net_socket_timeout);
				// The failure message is compared with three network-error strings, and on a match
				// the list view is refreshed.
				if(msg.equals(dialog_message_noNet)||msg.equals(net_connect_fail)||msg.equals(net_socket_timeout)){
					int len = scannedOrders.size();
					for(int i=0; i<len; i++){
					}
					scanAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 1:
			try {
				// Both lists come from the same reply. An empty driver list keeps the drivers
				// already loaded and shows a toast, while the station list is always replaced,
				// even by null.
				List<Courier> driverList = JsonUtil.getDriverList(ibean.getData());
				List<Courier> stationList =JsonUtil.getStationList(ibean.getData());
				
				if(driverList != null&&driverList.size() > 0){
					this.driverList = driverList;
				}else{
					showShortToast("\u672a\u627e\u5230\u5feb\u9012\u5458\u6216\u8005\u5206\u7ad9\u4fe1\u606f!");
				}
				this.stationList = stationList;
				// Only a dialog that was waiting opens; one reply can open both if both were
				// pending.
				if(selectingDriver&&this.driverList != null&&this.driverList.size() > 0){
					showDriverDialog();
				}
				if(selectingStation&&this.stationList != null&&this.stationList.size() > 0){
					showStationDialog();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.camera_right_qiehuan){
			// Toggles the stored mode between 1 and 2, then applies it at once.
			if (inputType == inputTypeScan) {
				getSession().putInt(this, "input_type", 2);
			} else {
				getSession().putInt(this, "input_type", 1);
			}
			switchInputMode();
		}else if(id==R.id.title_left){
			exitPage();
		}else if(id == R.id.llDriver){
			showDriverDialog();
		}else if(id == R.id.llNextStation){
			showStationDialog();
		}else if(id == R.id.upload_fail_tv_linear){
			if(driver!=null){
				Intent intent =new Intent(PeiZaiActivity.this,OutUploadFailActivity.class);
				intent.putExtra("index", 2);
				intent.putExtra("courier", driver);
				launch(intent);
			}else{
			messageDialog = new MessageDialog(PeiZaiActivity.this,R.style.loadingDialog,PeiZaiActivity.this);
			messageDialog.showMessage("\u8bf7\u9009\u62e9\u51fa\u4ed3\u5bf9\u8c61");
		}
		}else if(id==R.id.dialog_select_courier_sure){
			
			// Both dialogs share this confirm button, and the dialog that is showing decides
			// whether the tag becomes the driver or the station.
			if (driverDialog != null && driverDialog.isShowing()) {
				driverDialog.dismiss();
				driver = (Courier) v.getTag();
				driverText.setText("\u914d\u8f7d\u7ed9:"+driver.getName());
			}
			if (stationDialog != null && stationDialog.isShowing()) {
				stationDialog.dismiss();
				station = (Courier) v.getTag();
				stationText.setText("\u4e0b\u4e00\u7ad9:"+station.getName());
			}
		}else if(id==R.id.ok_button){
			messageDialog.dismiss();
		}else if(id==R.id.this_reset){
			showStationDialog();
		}else if(id==R.id.ok_button){
			messageDialog.dismiss();
		}else if(id==R.id.handle_send){
			// Manual send trims the text and checks blank, duplicate, invalid, then driver, a
			// different order from the text watcher. The field is cleared only when the number is
			// submitted.
			String orderNo = inputEdit.getText().toString().trim();
			if(StringUtils.isBlank(orderNo)){
				showShortToastById(R.string.dialog_input_waybillNo);
			}else if(isDuplicate(orderNo)){
				showShortToast("\u91cd\u590d\u7684\u8fd0\u5355\u53f7");
			}else if(lgcOrderCache != null&&!ExpressParser2.validateWaybillNo(lgcOrderCache, orderNo, this)){
				// invalid waybill number: nothing is sent
			}else if(driver != null){
				submitOrders(orderNo);
				inputEdit.setText("");
			}else{
				showDriverDialog();
			}
		}
		else if (id == R.id.tv_batch_peizai)
		{//批量配送
			// Driver and station go to the batch screen under data1 and data2, only when they have
			// been chosen.
			Intent intent = new Intent(getContext(), BatchPeiZaiActivity.class);
			if (driver!=null)
				intent.putExtra("data1", driver);
			if (station!=null)
				intent.putExtra("data2", station);
			launch(intent);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode!= RESULT_OK){
			return;
		}
		// A scan result arriving under velletec_data fills the driver dialog's search text; it is
		// ignored when no data came back or the dialog was never created.
		if(requestCode== 65670){
			if(data==null)
				return ;
			String scanResult=data.getStringExtra("velletec_data");
			if(scanResult!=null&&driverDialog!=null)
			{
				driverDialog.setSearchText(scanResult);
			}
		}
	}

	/*
	 * 显示分站对话框
	 * 
	 */
	public void showStationDialog(){
		if(stationList != null&&stationList.size() > 0){
			if (stationDialog==null)
				stationDialog = new CourierSelectDialog(this, R.style.loadingDialog, this);
			stationDialog.showCouriers(stationList, null);
			selectingStation = false;
		}else{
			selectingStation = true;
			checkCourierUser();
		}
	}
	@Override
	public void handleDecodeResult(Result rawResult, Bundle bundle) {
		super.handleDecodeResult(rawResult, bundle);
		String orderNo = rawResult.getText().toString().trim();
		// The camera path validates first, then needs a driver. Rejected, blank or duplicate
		// numbers restart the preview after 500 ms here, and accepted ones wait for the output
		// reply to restart it.
		if (lgcOrderCache != null&&!ExpressParser2.validateWaybillNo(lgcOrderCache, orderNo, this)) {
			CompontApplication.playSound(5);
			restartPreviewAfter(500L);
		}
		else if(driver != null){
			if(StringUtils.isBlank(orderNo)||isDuplicate(orderNo)){
			CompontApplication.playSound(5);
			showShortToast("\u8fd0\u5355\u53f7\u91cd\u590d");
			restartPreviewAfter(500L);
		}else{
			CompontApplication.playSound(4);
			submitOrders(orderNo);
		}
		}else{
			showDriverDialog();
			 restartPreviewAfter(500L);
		}
	}
	/*
	 * 提交订单
	 * 
	 */
	private void submitOrders(String orderNos) {
		// Id 0 routes the reply to the output branch, and each caller passes one number as
		// orderNos. driver must be non-null, which every caller checks first.
		apiClient = new CourierRequest(this, this, R.string.output_wait, R.string.dialog_message_noNet, 0,false);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("orderNos", orderNos);
		requestParams.addBodyParameter("driverNo", driver.getId());
		if(station!=null){
		requestParams.addBodyParameter("substationNo", station.getId());
		}
		// Posts to sm_server_url, while checkUser goes to server_url.
		apiClient.request(getString(R.string.sm_server_url) + "/stowage/output",requestParams);
	}
}
