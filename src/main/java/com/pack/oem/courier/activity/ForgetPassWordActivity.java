/*
 * Two-step password reset. Step one takes an employee number, a phone and a 4-character SMS code;
 * step two takes a new password entered twice. The single nextButton drives both steps, and its
 * label ("下一步" or "完成") acts as the current state. The two LinearLayouts swap visibility once step
 * one passes. The SMS code is requested directly over HTTP with an inline callback. The final
 * reset goes through the inherited courierRequest and returns in onResponse. The validators write
 * the inherited phone, code and password fields, and the final request reads them.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.activity.SmsCodeActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassWordActivity extends SmsCodeActivity {

    /**
     * Checked only for being non-empty in step one; its value is never added to either request.
     */
    private EditText employeeIdEdit;
    private Button nextButton;

    private LinearLayout stepOneLayout, stepTwoLayout;

    /**
     * Must run after initViews, because it dereferences the buttons found there. The back arrow is
     * bound by id and is routed into onClick.
     */
    private void bindClickListeners() {

        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.title_id_left).setOnClickListener(this);
    }

    private void initViews() {
        employeeIdEdit = (EditText) findViewById(R.id.forget_id);
        phoneInput = (EditText) findViewById(R.id.forget_phone);
        codeInput = (EditText) findViewById(R.id.forget_code);
        passwordInput = (EditText) findViewById(R.id.forget_pwd);
        confirmPasswordInput = (EditText) findViewById(R.id.forget_new_pwd);
        sendCodeButton = (Button) findViewById(R.id.forget_for_code);
        nextButton = (Button) findViewById(R.id.forget_sure);

        stepOneLayout = (LinearLayout) findViewById(R.id.forget_one);
        stepTwoLayout = (LinearLayout) findViewById(R.id.forget_next);

        // The reset call uses request id 0; onResponse does not look at the id.
        courierRequest = new CourierRequest(
                this, this,
                R.string.dialog_wait_foundPass,
                R.string.dialog_fail_foundPass,
                0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout, then the view lookups, then the listeners, each needing
        // the result of the one before.
        setContentView(R.layout.forget_password);
        initViews();
        bindClickListeners();
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and refocuses that
     * field: employee number non-empty, phone non-blank, phone a mobile number, then code
     * non-blank and exactly 4 characters. So "123" and "12345" both fail. Phone and code are
     * stored in the fields even when validation fails.
     */
    private boolean validateStepOne() {
        code = codeInput.getText().toString();
        phone = phoneInput.getText().toString();
        if (StringUtils.isEmpty(employeeIdEdit)) {
            showShortToast("请输入员工号");
            ViewUtils.focusAndShowKeyboard(employeeIdEdit);
        } else if (StringUtils.isBlank(phone)) {
            showShortToastById(R.string.reg_inputPhonenull);
            ViewUtils.focusAndShowKeyboard(phoneInput);
        } else if (!StringUtils.isMobileNumber(phone)) {
            showShortToastById(R.string.reg_inputTureMobile);
            ViewUtils.focusAndShowKeyboard(phoneInput);
        } else if (StringUtils.isBlank(code) || code.length() != 4) {
            showShortToastById(R.string.reg_inputCheckingError);
            ViewUtils.focusAndShowKeyboard(codeInput);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Both entries are trimmed before comparing, so trailing spaces don't cause a mismatch. The
     * order is empty password, then confirm mismatch, then a length of 6 to 16 inclusive, so a
     * mismatch is reported before a bad length. For example "12345" fails on length and "123456"
     * passes.
     */
    private boolean validatePassword() {
        password = passwordInput.getText().toString().trim();
        String pwd = confirmPasswordInput.getText().toString().trim();
        if (StringUtils.isEmpty(passwordInput)) {
            showShortToastById(R.string.login_input_pwdnull);
            ViewUtils.focusAndShowKeyboard(passwordInput);
        } else if (!pwd.equals(password)) {
            showShortToastById(R.string.reg_inputPwdNotSame);
            ViewUtils.focusAndShowKeyboard(confirmPasswordInput);
        } else if (password.length() < 6 || password.length() > 16) {
            showShortToastById(R.string.reg_inputPwdLength);
            ViewUtils.focusAndShowKeyboard(passwordInput);
        } else {
            return true;
        }
        return false;
    }



    /**
     * Checks only the phone, so the employee number isn't needed to request a code. The body also
     * carries the application-wide uid.
     */
    private void requestSmsCode() {

        phone = phoneInput.getText().toString();
        if(phone ==null|| !StringUtils.isMobileNumber(phone)){
            showToastById(R.string.reg_inputTureMobile,2000);
            ViewUtils.focusAndShowKeyboard(phoneInput);
        }else{
            if(sendCodeButton!=null)sendCodeButton.setClickable(false);
            showCancelableLoadingById(R.string.reg_waitNetSendKey,false,null);
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("businessType", "12");
            requestParams.addBodyParameter("phone", phone);
            requestParams.addBodyParameter("reqNo", ""+ getSession().nextSerialNo(getContext(), "respNo",1));
            requestParams.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
            requestParams.addBodyParameter("appVersion", getSession().getString(getContext(), "app_version", "null"));
            requestParams.addBodyParameter("uid", CompontApplication.uid);
            Logger.d("开始请求验证码" + phone);

            // Connect timeout is 3000 ms and socket timeout is 50000 ms, posted to server_url plus
            // "/vcode/send".
            new HttpUtils(3000).configSoTimeout(50000).send(HttpRequest.HttpMethod.POST,
                    getString(R.string.server_url)+"/vcode/send", requestParams,
                    new RequestCallBack<String>(){

                        @Override
                        public void onFailure(HttpException error, String message) {
                            // A transport failure shows the error message, if any, and re-enables
                            // the send button.
                            hideDialogs();
                            if (message != null) showShortToast(message);
                            if (sendCodeButton != null) sendCodeButton.setClickable(true);

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            hideDialogs();
                            Logger.d("responseInfo-->result=="+responseInfo.result);
                            ResponseBean responseBean=null;
                            // A JSON parse failure leaves responseBean null. The else branch then
                            // re-enables the send button without showing a message.
                            try {
                                responseBean=ExpressParser2.parseResponse(new JSONObject(responseInfo.result));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(responseBean!=null&&responseBean.isSuccess()){
                                showShortToastById(R.string.reg_getPhoneKeyToast);
                                // The send button stays disabled on this path while the countdown
                                // runs.
                                startCountdown(60L);
                            }else{
                                if(responseBean!=null)showShortToast(responseBean.getMessage());
                                if(sendCodeButton!=null)sendCodeButton.setClickable(true);
                            }

                        }
                    });

        }

    }

    /**
     * Re-enables nextButton, which was disabled after submitting, and restores the send button. On
     * failure the screen stays on step two with the "完成" label, so the user can submit again.
     */
    @Override
    public void onResponse(int id, ResponseBean bean, boolean success) {
        nextButton.setClickable(true);
        resetSendButton();
        if(success){
            showShortToastById(R.string.dialog_success_foundPass);
            getSession().saveLogin(this, phone, password, true);
            exitPage();
        }
    }

    /**
     * count is multiplied by 1000 before formatting as mm:ss, so 60 is passed as 60000.
     */
    @Override
    public void updateCountdown(long count) {
        sendCodeButton.setText(DateUtils.formatTime(1000L * count, "mm:ss"));
    }

    /**
     * super.onClick runs first for every click; the back arrow has no branch of its own here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.forget_for_code) {

            requestSmsCode();

        }  else if (viewId == R.id.forget_sure) {

            // The trimmed label decides the step. Any label other than the two compared strings
            // makes a tap do nothing.
            String text = nextButton.getText().toString().trim();
            if (text.equals("下一步")) {
                if (validateStepOne()) {
                    stepOneLayout.setVisibility(View.GONE);
                    stepTwoLayout.setVisibility(View.VISIBLE);
                    nextButton.setText("完成");
                }
            } else if (text.equals("完成")) {
                if(validatePassword()) {
                    // Phone and code were set by validateStepOne and password by validatePassword
                    // just before this.
                    requestParams = new RequestParams();
                    requestParams.addBodyParameter("phone", phone);
                    requestParams.addBodyParameter("nwPassWord", password);
                    requestParams.addBodyParameter("validateCode", code);
                    courierRequest.request(getString(R.string.server_url) + "/user/fpwd", requestParams);

                    // Disabled after sending so repeated taps can't resubmit until onResponse
                    // re-enables it.
                    nextButton.setClickable(false);
                }
            }

        }

    }

}
