/*
 * Lets a courier who forgot the password request an SMS code and set a new password from one form.
 * The input fields, countdown and the phone, password and code fields come from SmsCodeActivity.
 * The send button posts straight to /vcode/send; its inline callback either starts a countdown at
 * 60 or re-enables the button. The submit button sends phone, new password and code to /user/fpwd,
 * and the result comes back in onResponse. On success the new credentials are stored in the
 * session and the page closes.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.R;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.activity.SmsCodeActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-screen password reset: phone, SMS code and new password are entered together. The reset
 * request goes through resetRequest, and its result arrives in onResponse.
 */
public class ForgetPassActivity extends SmsCodeActivity {
	/**
	 * Re-enabled in onResponse after every reset result.
	 */
	private Button submitButton;
	CourierRequest resetRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below, or they return null and
		// the listener calls fail.
		setContentView(R.layout.forget_pass);
		phoneInput = (EditText) findViewById(R.id.reg_userName);
		passwordInput = (EditText) findViewById(R.id.reg_passWord);
		confirmPasswordInput = (EditText) findViewById(R.id.reg_rePassWord);
		codeInput = (EditText) findViewById(R.id.reg_smsCode);
		sendCodeButton = (Button) findViewById(R.id.reg_getPhoneKey);
		submitButton = (Button) findViewById(R.id.reg_reg);
		submitButton.setBackgroundResource(R.drawable.btn_update);
		CustomTitleBar title = (CustomTitleBar) findViewById(R.id.title);
		title.setTitleClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Request id 0 is used for the reset call. onResponse does not check the id, because this
		// is the only request sent through resetRequest.
		resetRequest = new CourierRequest(this, this, R.string.dialog_wait_foundPass,
				R.string.dialog_fail_foundPass,0);
	}
	/**
	 * Runs for every reset result, success or not, and restores both buttons first so the user can
	 * try again. Only on success are the phone and new password saved as the login and the page
	 * closed; on failure the form stays as it was.
	 */
	@Override
	public void onResponse(int id, ResponseBean bean, boolean success) {
		submitButton.setClickable(true);
		resetSendButton();
		if(success){
			showShortToastById(R.string.dialog_success_foundPass);
			getSession().saveLogin(this, phone, password, true);
			exitPage();
		}
	}
	/**
	 * Writes the phone text into the shared phone field, which onResponse later saves. An invalid
	 * number shows a toast and refocuses the input, with no network call. Otherwise the send
	 * button stays disabled from here until the transport fails or the server rejects the request.
	 * On success it is left disabled here and the countdown is started.
	 */
	protected void requestSmsCode(){
		phone = phoneInput.getText().toString();
		if (phone == null || !StringUtils.isMobileNumber(phone)) {
			showToastById(R.string.reg_inputTureMobile,2000);
			ViewUtils.focusAndShowKeyboard(phoneInput);
		} else {
			if (sendCodeButton != null)
				sendCodeButton.setClickable(false);
			showCancelableLoadingById(R.string.reg_waitNetSendKey, false, null);
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("businessType", "12");
			requestParams.addBodyParameter("phone", phone);
			// reqNo is a serial number taken from the session, and reqTime is the current time as
			// yyyy-MM-dd HH:mm:ss. If no version is stored, appVersion falls back to the literal
			// text "null".
			requestParams.addBodyParameter("reqNo", ""+ getSession().nextSerialNo(getContext(), "respNo",1));
			requestParams.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
			requestParams.addBodyParameter("appVersion", getSession().getString(getContext(), "app_version", "null"));
			Logger.d("开始请求验证码" + phone);

			// Connect timeout is 3000 ms and socket timeout is 50000 ms, posted to server_url plus
			// "/vcode/send".
			new HttpUtils(3000).configSoTimeout(50000).send(
					HttpRequest.HttpMethod.POST,
					getString(R.string.server_url) + "/vcode/send",
					requestParams, new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String message) {
							// A transport failure shows the error message, if any, and re-enables
							// the send button.
							hideDialogs();
							if (message != null)
								showShortToast(message);
							if (sendCodeButton != null)
								sendCodeButton.setClickable(true);

						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							hideDialogs();
							Logger.d("responseInfo-->result=="
									+ responseInfo.result);
							ResponseBean responseBean = null;
							// A body that is not valid JSON is caught and logged, which leaves
							// responseBean null. That lands in the else branch: no server message
							// is shown, but the send button is re-enabled.
							try {
								responseBean = ExpressParser2.parseResponse(new JSONObject(
										responseInfo.result));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (responseBean != null && responseBean.isSuccess()) {
								showShortToastById(R.string.reg_getPhoneKeyToast);
								// The send button is not re-enabled on this path, so it stays
								// locked while the countdown runs.
								startCountdown(60L);	
							}else{
								if (responseBean != null)
									showShortToast(responseBean.getMessage());
								if (sendCodeButton != null)
									sendCodeButton.setClickable(true);
							}

						}
					});

		}
	}
	/**
	 * Title-bar clicks arrive here because of setTitleClickListener(this); super.onClick is not
	 * called. The reset body sends the inherited phone, password and code fields, so they must
	 * hold the entered values once validateInput(true) passes.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.reg_getPhoneKey) {
			requestSmsCode();
		}else if(id==R.id.reg_reg){
			if(validateInput(true)){
				requestParams = new RequestParams();
				requestParams.addBodyParameter("phone", phone);				 
				requestParams.addBodyParameter("nwPassWord", password); 				
				requestParams.addBodyParameter("validateCode", code); 						
				resetRequest.request(getString(R.string.server_url)+"/user/fpwd",requestParams);
			}
		}else if (id == R.id.title_id_left) {
			// 返回
			exitPage();
		}
	}
	/**
	 * count is multiplied by 1000 before it is formatted with the mm:ss pattern, so a count of 60
	 * is passed as 60000.
	 */
	@Override
	public void updateCountdown(long count) {
		sendCodeButton.setText(DateUtils.formatTime(
				1000L * count, "mm:ss"));
	}

}
