package com.ralsania.mode.activity;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.network.NetworkRequest;
import com.ralsania.mode.util.StringUtils;

/**
 * A screen that asks for an SMS code: it holds the phone, code and password inputs, checks them,
 * and counts down the send button until another code may be asked for.
 */
public abstract class SmsCodeActivity extends CompontUtilActivity {
    protected String phone, code, password;
    protected EditText phoneInput, codeInput, passwordInput, confirmPasswordInput;
    protected Button sendCodeButton;
    protected NetworkRequest courierRequest;
    private CharSequence sendCodeText;
    private CountDownTimer countdown;

    /** Shows the seconds left on the send button; called once a second while counting down. */
    public abstract void updateCountdown(long count);

    /** Disables the send button for the given seconds, showing them through updateCountdown. */
    protected void startCountdown(long seconds) {
        if (sendCodeButton != null) {
            sendCodeText = sendCodeButton.getText();
            sendCodeButton.setClickable(false);
        }
        countdown = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdown((millisUntilFinished + 999L) / 1000L);
            }

            @Override
            public void onFinish() {
                resetSendButton();
            }
        }.start();
    }

    /** Stops the countdown and gives the send button its text and clicks back. */
    public void resetSendButton() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        if (sendCodeButton != null) {
            if (sendCodeText != null) {
                sendCodeButton.setText(sendCodeText);
            }
            sendCodeButton.setClickable(true);
        }
    }

    /**
     * Reads the inputs into phone, code and password and checks them: a mobile number, the code
     * when needCode, a password of 6 to 16 characters typed twice alike. Shows what is wrong.
     */
    protected boolean validateInput(boolean needCode) {
        phone = phoneInput == null ? "" : phoneInput.getText().toString().trim();
        code = codeInput == null ? "" : codeInput.getText().toString().trim();
        password = passwordInput == null ? "" : passwordInput.getText().toString();
        if (!StringUtils.isMobileNumber(phone)) {
            showShortToast(getString(AppResourceIds.StringIds.reg_inputTureMobile));
            return false;
        }
        if (needCode && code.length() == 0) {
            showShortToast(getString(com.pack.oem.courier.ResourceIds.StringIds.app_input_smsCode));
            return false;
        }
        if (passwordInput != null) {
            if (password.length() < 6 || password.length() > 16) {
                showShortToast(getString(AppResourceIds.StringIds.reg_inputPwdLength));
                return false;
            }
            if (confirmPasswordInput != null && !password.equals(confirmPasswordInput.getText().toString())) {
                showShortToast(getString(AppResourceIds.StringIds.reg_inputPwdNotSame));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }
}
