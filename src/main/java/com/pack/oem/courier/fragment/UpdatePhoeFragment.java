/*
 * Lets the user change their bound phone number using their password and a 4-digit SMS code.
 * Tapping the code label posts the phone number to the verification-code endpoint through a
 * separate HTTP client. On success, a 60-second countdown runs on a zero-sized Chronometer
 * attached to the window's decor view, and the label stays unclickable until the countdown ends or
 * the fragment pauses. An SMS watcher registered in onResume and unregistered in onPause fills the
 * code field from incoming texts. Confirm validates the form and posts phone, password and code,
 * and on success the cached courier gets the new phone number before the page closes.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.helper.SmsReceiver;
import com.ralsania.mode.callback.SmsCodeListener;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhoeFragment extends PackFragment implements SmsCodeListener{
	private EditText passwordEdit;
	private EditText phoneEdit;
	private EditText codeEdit;
	private TextView codeText;
	private Button confirmButton;
	private CourierRequest requestTask;
	private  RequestParams requestParams;
	private String phone;
	private String password;
	private String validateCode;
	protected SmsReceiver lifecycleHelper;
	protected Chronometer countdownTimer;
	String originalCodeText;

	/**
	 * Seconds left in the resend countdown, decremented once per chronometer tick.
	 */
	private long countdownSeconds = 0;

	@Override
	public void onResponse(int code, ResponseBean bean, boolean success) {
		// Only a successful response is acted on in this method.
		if (success) {
			showShortToast(getActivity().getResources().getString(ResourceIds.StringIds.updPass_phone_phone_success));
			// If the in-memory courier is null, it is rebuilt from the "courier" JSON saved in the
			// session. An empty or invalid saved string throws JSONException, which is printed and
			// leaves courier null, so the phone update below is skipped.
			if (CompontApplication.courier == null) {
				try {
					CompontApplication.courier = ExpressParser2.parseCourier(new JSONObject(getSession().getString(getActivity(),
					"courier", "")), getString(ResourceIds.StringIds.server_url));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (CompontApplication.courier != null) {
				CompontApplication.courier.phone = phone;
			}
			exitPage();
		}
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.d("点击了确认");
				if (validateForm()) {
					requestParams = new RequestParams();
					requestParams.addBodyParameter("phone", phone);
					requestParams.addBodyParameter("passWord", password);
					requestParams.addBodyParameter("validateCode", validateCode);
					requestTask.request(getActivity().getResources().getString(ResourceIds.StringIds.server_url) + "/user/changePhone", requestParams);
				}
			}
		});

		codeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.d("点击了验证码");
				sendValidateCode();
			}
		});
	}

	/**
	 * Trims all three fields and stores them for the confirm request. Checks stop at the first
	 * failure with a toast and the field focused and selected. The code must be exactly 4
	 * characters after trimming, so " 1234 " passes and "123" fails.
	 */
	private boolean validateForm() {
		password = passwordEdit.getText().toString().trim();
		phone = phoneEdit.getText().toString().trim();
		validateCode = codeEdit.getText().toString().trim();

		if (StringUtils.isBlank(password)) {
			showShortToastById(ResourceIds.StringIds.login_input_pwdnull);
			ViewUtils.focusAndSelectAll(passwordEdit);
		} else if (StringUtils.isBlank(phone)) {
			showShortToastById(ResourceIds.StringIds.reg_inputPhonenull);
			ViewUtils.focusAndSelectAll(phoneEdit);
		} else if (!StringUtils.isNotEmpty(phone)) {
			showShortToastById(ResourceIds.StringIds.reg_inputTureMobile);
			ViewUtils.focusAndSelectAll(phoneEdit);
		} else if (StringUtils.isBlank(validateCode) || validateCode.length() != 4) {
			showShortToastById(ResourceIds.StringIds.reg_inputCheckingError);
			ViewUtils.focusAndSelectAll(codeEdit);
		}else {
			return true;
		}
		return false;
	}
	@Override
	protected void initViews() {
		super.initViews();
		passwordEdit = (EditText) rootView.findViewById(ResourceIds.Id2.updPass_passWord);
		phoneEdit = (EditText) rootView.findViewById(ResourceIds.Id2.update_phone_phone);
		codeEdit = (EditText) rootView.findViewById(ResourceIds.Id2.update_phone_code_et);
		codeText = (TextView) rootView.findViewById(ResourceIds.Id2.update_phone_code);
		confirmButton = (Button) rootView.findViewById(ResourceIds.Id2.updPass_sure_phone_number);
		requestTask = new CourierRequest(this, this, ResourceIds.StringIds.updPass_phone_phone_wait, ResourceIds.StringIds.updPass_phone_phone_fail, 0);

		// This fragment is passed in as the SMS listener, and the watcher is registered only
		// between onResume and onPause.
		lifecycleHelper= SmsReceiver.SmsWatcherFactory.getInstance(this);

		// Zero-sized chronometer that drives the resend countdown; it stays visible so it ticks
		countdownTimer = new Chronometer(getActivity());
		countdownTimer.setVisibility(View.VISIBLE);
		ViewGroup container = (ViewGroup) getActivity().getWindow().getDecorView();
		// The chronometer is attached to the activity's window rather than rootView, so
		// onDestroyView must detach it or it stays in the activity after this fragment's view is
		// gone.
		container.addView(countdownTimer, 0, 0);
	}

	@Override
	public void onDestroyView() {
		if (countdownTimer != null) {
			countdownTimer.stop();
			// getParent returns null if the chronometer is no longer attached, and removal is
			// skipped in that case.
			ViewGroup parent = (ViewGroup) countdownTimer.getParent();
			if (parent != null)
				parent.removeView(countdownTimer);
		}
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.update_phone, null);
		initViews();
		// bindListeners must run after initViews because it sets listeners on the views that
		// initViews finds.
		bindListeners();
		return rootView;
	}
	/**
	 * Stops the ticker and makes the code label clickable again. It is called when the countdown
	 * ends and when the fragment pauses.
	 */
	protected void stopCountdown() {
		if (countdownTimer != null)
			countdownTimer.stop();
		if(codeText != null){
			codeText.setClickable(true);
		}
	}

	public void showCountdown(long seconds) {
		// Seconds are converted to milliseconds before formatting, so 59 is passed as 59000.
		codeText.setText(DateUtils.formatTime(1000 * seconds, "mm:ss"));
	}

	@Override
	public void onSmsReceived(String from, String text) {
		// Strips every non-digit and keeps the first four digits. For example, "code 1234, valid 5
		// min" becomes "12345", which gives the key "1234". Texts with fewer than four digits are
		// ignored.
		if (text != null) {
			String pattern = "\\D";
			String str = text.replaceAll(pattern, "");
			if(str.length()>=4){
				String key = str.substring(0, 4);
				if (key != null) {
					showShortToastById(ResourceIds.StringIds.sms_getPhoneKeySuccess);
					codeEdit.setText(key);
				}
			}
		}
	}
	protected void sendValidateCode() {
		// Unlike validateForm, this does not trim the phone number.
		phone = phoneEdit.getText().toString();
		if (phone != null && StringUtils.isNotEmpty(phone)) {
			if(codeText != null){
				// The label is disabled while the request runs and is re-enabled only on failure
				// or when the countdown stops, which blocks repeat sends.
				codeText.setClickable(false);
			}
			showCancelableLoadingById(ResourceIds.StringIds.reg_waitNetSendKey, false, null);
			RequestParams params = new RequestParams();
			params.addBodyParameter("businessType","13");
			params.addBodyParameter("phone", phone);
			// reqNo is read from the session key "respNo" and defaults to 1 when that key is
			// unset.
			params.addBodyParameter("reqNo", getSession().getInt(getContext(), "respNo", 1) + "");
			params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
			params.addBodyParameter("appVersion", getSession().getString(getContext(), "app_version", "null"));
			params.addBodyParameter("channel", "N");

			Logger.d("开始请求验证码"+phoneEdit);

			// The timeouts are set to 3000 and 50000 ms. This request bypasses CourierRequest, so
			// both callbacks must hide the loading dialog shown above themselves.
			HttpUtils httpUtils = new HttpUtils(3000);
			httpUtils.configSoTimeout(50000);
			httpUtils.send(HttpRequest.HttpMethod.POST, getString(ResourceIds.StringIds.server_url) + "/vcode/send", params, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					// A transport failure shows the error message, if any, and re-enables the label.
					hideDialogs();
					if (msg != null) {
						showShortToast(msg);
					}
					if(codeText != null){
						codeText.setClickable(true);
					}
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {

					hideDialogs();
					Logger.d("responseInfo-->result==" + responseInfo.result);
					// A body that cannot be parsed leaves responseBean null. That falls into the
					// failure branch, which shows no toast but still re-enables the label.
					ResponseBean responseBean = null;
					try {
						responseBean = ExpressParser2.parseResponse(new JSONObject(responseInfo.result));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (responseBean != null && responseBean.isSuccess()) {
						showShortToastById(ResourceIds.StringIds.reg_getPhoneKeyToast);
						startCountdown(60);
					} else {
						if (responseBean != null) {
							showShortToast(responseBean.getMessage());
						}
						if(codeText != null){
							codeText.setClickable(true);
						}
					}

				}
			});
		} else {
			showToastById(ResourceIds.StringIds.reg_inputTureMobile, 2000);
			ViewUtils.focusAndShowKeyboard(phoneEdit);
		}
	}
	protected void startCountdown(long seconds) {
		// One extra second is added because each tick decrements before it displays.
		// startCountdown(60) sets 61, so the first tick shows 01:00. After 00:00, the next tick
		// sees 0, restores the label text and stops.
		countdownSeconds = 1 + seconds;
		if (countdownTimer != null) {

			// The label text is saved before any tick overwrites it, so it can be put back when
			// the countdown ends.
			originalCodeText = codeText.getText().toString();
			// Each call replaces the tick listener and resets countdownSeconds, so a second call
			// restarts the countdown instead of running two at once.
			countdownTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
				@Override
				public void onChronometerTick(Chronometer chronometer) {

					if (countdownSeconds <= 0) {
						codeText.setText(originalCodeText);
						stopCountdown();
					} else
						showCountdown(--countdownSeconds);
				}
			});
			countdownTimer.start();
		}
	}
	@Override
	public void onPause() {
		// SMS listening stays on only while the fragment is resumed. Pausing also stops the
		// countdown and makes the label clickable again.
		if (lifecycleHelper != null)
			lifecycleHelper.unregister(getActivity());
		stopCountdown();
		super.onPause();
	}
	@Override
	public void onResume() {
		if (lifecycleHelper != null)
			lifecycleHelper.register(getActivity());
		super.onResume();
	}
}
