/*
 * Drives a courier sign-up screen where the user requests an SMS verification code, picks a
 * station from a list fetched from the server, fills five text fields and submits the
 * registration. Each network call goes through a CourierRequest built with a request id (0
 * register, 1 send code, 2 station list), and onResponse switches on that id to route the result.
 * After a code is sent, lastSendTime drives a 60-second countdown Runnable on a shared Handler,
 * which keeps the code button disabled. onPause stops that loop, and onResume restarts or clears
 * it from the same timestamp. A successful registration saves the phone and password as login data
 * one second later and then leaves the page.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisteActivity extends PackActivity {

	private EditText phoneInput;
	private EditText codeInput;
	private EditText passInput;
	private EditText realNameInput;
	private EditText idCardInput;
	private Button nextButton;
	private Button codeButton;
	private TextView stationText;

	/**
	 * Stays null until the user taps an entry in the station dialog, and registration is refused
	 * while it is null.
	 */
	private JSONObject selectedStation;
	/**
	 * Holds the station objects from the last non-empty station response. The dialog's item
	 * position indexes this list directly.
	 */
	private ArrayList<JSONObject> stations = new ArrayList<>();

	private void bindClicks() {
		nextButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		findViewById(ResourceIds.Id2.viewStation).setOnClickListener(this);
	}

	/**
	 * Checks the fields in on-screen order and stops at the first empty one, toasting its hint and
	 * focusing it. Returns true only when all five fields are non-empty.
	 */
	private boolean validateInputs() {
		EditText[] editTexts = { phoneInput, codeInput, passInput, realNameInput, idCardInput };
		for (int i = 0; i < editTexts.length; i++) {
			EditText editText = editTexts[i];
			if (StringUtils.isEmpty(editText)) {
				showShortToast(editText.getHint().toString());
				ViewUtils.focusAndShowKeyboard(editText);
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds a name array parallel to stations, using an empty string where a station has no
	 * "name", so the tapped position `which` maps straight back to the matching station.
	 */
	private void showStationDialog() {
		String[] names = new String[stations.size()];
		for (int i = 0; i < stations.size(); i++) {
			JSONObject station = stations.get(i);
			names[i] = JsonUtils.getStringOrEmpty(station, "name");
		}
		new AlertDialog.Builder(this).setTitle("请选择网点").setItems(names, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectedStation = stations.get(which);
				stationText.setText("已选择网点：" + JsonUtils.getStringOrEmpty(selectedStation, "name"));
			}
		}).show();
	}

	/**
	 * Uses request id 2 with an empty body, so the reply lands in onResponse case 2, which fills
	 * stations and opens the dialog.
	 */
	private void requestStations() {
		requestParams = new RequestParams();
		apiClient = new CourierRequest(this, this, StringIds.dialog_wait, StringIds.dialog_fail, 2);
		apiClient.request(getString(StringIds.server_url) + ApiUrls.searchAllSub, requestParams);
	}

	/**
	 * Only checks that the phone text is non-empty. The button is disabled before sending so
	 * repeated taps can't send twice, and onResponse either re-enables it or starts the countdown.
	 */
	private void requestCode() {
		String mobileStr = phoneInput.getText().toString();
		if (mobileStr == null || !StringUtils.isNotEmpty(mobileStr)) {
			showToastById(StringIds.reg_inputTureMobile, 2000);
			ViewUtils.focusAndShowKeyboard(phoneInput);
			return;
		}
		codeButton.setEnabled(false);
		showCancelableLoadingById(StringIds.reg_waitNetSendKey, false, null);
		RequestParams params = new RequestParams();
		params.addBodyParameter("businessType", "11");
		params.addBodyParameter("phone", mobileStr);
		apiClient = new CourierRequest(this, this, StringIds.dialog_wait, StringIds.dialog_fail, 1);
		apiClient.request(getString(StringIds.server_url) + ApiUrls.sendVcode, params);
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		phoneInput = (EditText) findViewById(Id2.etPhone);
		codeInput = (EditText) findViewById(Id2.etCode);
		passInput = (EditText) findViewById(Id2.etPass);
		realNameInput = (EditText) findViewById(Id2.etRealName);
		idCardInput = (EditText) findViewById(Id2.etIDCard);
		codeButton = (Button) findViewById(Id2.btnCode);
		nextButton = (Button) findViewById(Id2.btnNext);
		stationText = (TextView) findViewById(Id2.tvStation);

		// Uses request id 0 with the find-password dialog strings. Each request path below builds
		// its own client before sending.
		apiClient = new CourierRequest(this, this, StringIds.dialog_wait_foundPass, StringIds.dialog_fail_foundPass, 0);
	}

	@Override
	public void onResponse(int id, ResponseBean b, boolean state) {

		// On a failed connection only the code request needs cleanup, so the button is re-enabled
		// for a retry.
		if (state) {
			switch (id) {
			case 0:
				showShortToastById(StringIds.dialog_success);
				// The one-second delay lets the success toast show before the page closes. The
				// saved credentials are read and trimmed from the fields, the same way the
				// registration request built them.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						getSession().saveLogin(RegisteActivity.this, phoneInput.getText().toString().trim(), passInput.getText().toString().trim(), true);
						exitPage();
					}
				}, 1000);
				break;
			case 1:
				if (b != null && b.isSuccess()) {
					showShortToastById(StringIds.reg_getPhoneKeyToast);
					// The send time must be recorded before the countdown starts, because
					// countdownRunnable computes the remaining seconds from it. The 10 ms delay
					// makes the first tick run almost at once.
					lastSendTime = System.currentTimeMillis();
					handler.postDelayed(countdownRunnable, 10);

				} else {
					showShortToast(b.getMessage());
					codeButton.setEnabled(true);
				}

				break;
			case 2:
				try {
					// Only a non-empty "subList" replaces the cached stations. An empty list keeps
					// the old cache and shows a toast instead, and a parse error is only logged.
					JSONArray array = b.getData().getJSONArray("subList");
					if (array != null && array.length() > 0) {
						stations.clear();
						for (int i = 0; i < array.length(); i++) {
							stations.add(array.getJSONObject(i));
						}
						showStationDialog();
					} else {
						showShortToast("请先在管理后台创建网点");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}

		} else if (id == 1) {
			codeButton.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == Id2.btnCode) {
			requestCode();

		} else if (id == Id2.btnNext) {
			if (validateInputs()) {

				// The station is checked after field validation, so missing fields are reported
				// first.
				if (selectedStation == null) {
					showShortToast("请先选择网点");
				} else {
					requestParams = new RequestParams();
					requestParams.addBodyParameter("userName", phoneInput.getText().toString().trim());
					requestParams.addBodyParameter("passWord", passInput.getText().toString().trim());
					requestParams.addBodyParameter("realName", realNameInput.getText().toString().trim());
					requestParams.addBodyParameter("validateCode", codeInput.getText().toString().trim());
					requestParams.addBodyParameter("idCard", idCardInput.getText().toString().trim());
					// Sends the station's "number" value, not its name, as stationId, or an empty
					// string if the key is missing.
					requestParams.addBodyParameter("stationId", JsonUtils.getStringOrEmpty(selectedStation, "number"));
					apiClient = new CourierRequest(this, this, StringIds.dialog_wait, StringIds.dialog_fail, 0);
					apiClient.request(getString(StringIds.server_url) + ApiUrls.regist, requestParams);
				}

			}
		} else if (id == Id2.viewStation) {
			requestStations();
		}
	}

	/**
	 * Created on the activity's thread, so the runnables it posts run there and can update views.
	 */
	private Handler handler = new Handler();
	/**
	 * The value 0 means no code has been sent yet: 60 minus (now − 0)/1000 is far below zero, so
	 * onResume treats the button as ready.
	 */
	private long lastSendTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindTitleViews looks up views, and bindClicks needs the
		// buttons that bindTitleViews assigns.
		setContentView(Layout2.registe);
		bindTitleViews();
		bindClicks();
	}

	// 60-second countdown before another verification code may be requested
	private Runnable countdownRunnable = new Runnable() {

		@Override
		public void run() {
			// For example, 15 500 ms after sending, integer division gives 15, so "45S" is shown.
			// At 60 000–60 999 ms the result is 0 and "0S" still shows; the button re-enables from
			// 61 000 ms, when the result is −1.
			long seconds = 60 - (System.currentTimeMillis() - lastSendTime) / 1000;
			if (seconds < 0) {
				codeButton.setEnabled(true);
				codeButton.setText("获取验证码");
			} else {
				codeButton.setEnabled(false);
				codeButton.setText(seconds + "S");
				handler.postDelayed(countdownRunnable, 1000);
			}

		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the self-reposting tick loop while paused. onResume picks up again from
		// lastSendTime, so the countdown still tracks real time.
		handler.removeCallbacks(countdownRunnable);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applies the same formula as the runnable. On first start lastSendTime is 0, so the
		// button ends up enabled.
		long seconds = 60 - (System.currentTimeMillis() - lastSendTime) / 1000;
		if (seconds < 0) {
			codeButton.setEnabled(true);
			codeButton.setText("获取验证码");
		} else {
			codeButton.setEnabled(false);
			// The button text stays unchanged until the first tick runs 10 ms later.
			handler.postDelayed(countdownRunnable, 10);
		}

	}

}
