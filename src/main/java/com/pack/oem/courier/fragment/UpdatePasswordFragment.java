/*
 * Lets the user change their password. The submit button checks the three fields, then posts the
 * new and old passwords to the password-change endpoint. On success it clears the stored password,
 * turns off auto-login, opens the login screen and leaves this page, so the user has to sign in
 * again. initViews builds the request task once and onClick reuses it for every submit, so views
 * must be bound through onCreateView before any click is handled.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

public class UpdatePasswordFragment extends PackFragment{
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button submitButton;
	private CourierRequest requestTask;
	private  RequestParams requestParams;
	/**
	 * There is a single request code, and onResponse does not check it because this fragment sends
	 * only one kind of request.
	 */
	private final int requestCode = 0;
	
	String oldPassword;
	String newPassword;
	
	@Override
	public void onResponse(int code, ResponseBean bean, boolean success) {
		// A failed response does nothing in this method.
		if (success) {
			showShortToastById(ResourceIds.StringIds.dialog_success_updatePass);
			// Clearing the saved password and the autoLogin flag leaves the login screen opened
			// next with no stored credentials to reuse.
			getSession().putString(getActivity(), "pwd", "");
			getSession().putBoolean(getContext(), "autoLogin", false);
			attachHost(this);
			openActivity(getActivity(), LoginActivity.class);
			exitPage();
		}
	}
	
	/**
	 * Checks the fields in order and stops at the first failure, showing a toast with duration
	 * 2000 and focusing the field at fault. It returns true only when every check passes. As a
	 * side effect it stores oldPassword and newPassword for onClick. Each password must be 6 to 16
	 * characters long, so "abc12" (5) fails and "abc123" (6) passes.
	 */
	protected boolean validateInput() {
		oldPassword = oldPasswordEdit.getText().toString();
		newPassword = newPasswordEdit.getText().toString();
		String confrim = confirmPasswordEdit.getText().toString();
		if (StringUtils.isEmpty(oldPasswordEdit)){
			showToastById(ResourceIds.StringIds.login_input_pwdnull, 2000);
			ViewUtils.focusAndShowKeyboard(oldPasswordEdit);
		}
		else if (oldPassword.length() < 6 || oldPassword.length() > 16){
			showToastById(ResourceIds.StringIds.reg_inputPwdLength, 2000);
			ViewUtils.focusAndShowKeyboard(oldPasswordEdit);
		}
		else if (StringUtils.isEmpty(newPasswordEdit)){
			showToastById(ResourceIds.StringIds.login_input_newpwdnull, 2000);
			ViewUtils.focusAndShowKeyboard(newPasswordEdit);
		}
		else if (newPassword.length() < 6 || newPassword.length() > 16){
			showToastById(ResourceIds.StringIds.reg_inputPwdLength, 2000);
			ViewUtils.focusAndShowKeyboard(newPasswordEdit);
		}
		else if (StringUtils.isBlank(confrim)){
			showToastById(ResourceIds.StringIds.login_input_pwdnull, 2000);
			ViewUtils.focusAndShowKeyboard(confirmPasswordEdit);
		}
		else if (confrim.length() < 6 || confrim.length() > 16){
			showToastById(ResourceIds.StringIds.reg_inputPwdLength, 2000);
			ViewUtils.focusAndShowKeyboard(confirmPasswordEdit);
		}
		else if (!confrim.equals(newPassword)){
			showToastById(ResourceIds.StringIds.reg_inputPwdNotSame, 2000);
			ViewUtils.focusAndShowKeyboard(confirmPasswordEdit);
		}
		else
			return true;
		return false;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		oldPasswordEdit = (EditText) rootView.findViewById(ResourceIds.Id2.updPass_passWord);
		newPasswordEdit = (EditText) rootView.findViewById(ResourceIds.Id2.updPass_newPassWord);
		confirmPasswordEdit = (EditText) rootView.findViewById(ResourceIds.Id2.updPass_rePassWord);
		submitButton = (Button) rootView.findViewById(ResourceIds.Id2.updPass_sure);
		submitButton.setOnClickListener(this);
		requestTask = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_updpass, ResourceIds.StringIds.dialog_fail_updpass, requestCode);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Id2.updPass_sure) {
			if (validateInput()){
				requestParams = new RequestParams();
				// These are the raw, untrimmed strings captured by validateInput just above.
				requestParams.addBodyParameter("nwPassWord", newPassword);
				requestParams.addBodyParameter("oldPassWord", oldPassword);
				requestTask.request(getString(ResourceIds.StringIds.server_url)+"/user/cpwd",requestParams);
			}
		} 
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the layout root's layout params are not applied.
		// initViews needs rootView assigned before it runs.
		rootView = inflater.inflate(ResourceIds.Layout2.update_password, null);
		initViews();
		return rootView;
	}
}
