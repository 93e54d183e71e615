/*
 * Password change screen. validateInput reads the three fields into oldPassword and newPassword,
 * and onClick posts them to one of two endpoints chosen by the boolean "index" extra. On success,
 * onResponse re-saves the stored login under the current name with the new password and opens the
 * login screen. The CourierRequest built in onCreate is reused for every submit.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

import java.util.Map;

public class UpdatePassActivity extends PackActivity {

	private String oldPassword;//旧密码
	private String newPassword;//新密码
	private EditText  passwordEditText, rePasswordEditText, newPasswordEditText;
	private Button  submitButton;
	
	@Override
	public void onResponse(int requestCode, ResponseBean response,boolean success) {
		if(success)
		{
			this.showShortToastById(StringIds.dialog_success_updatePass);
			Map courierData = getSession().getLoginInfo(getContext());
			// Keeps the saved name and replaces the saved password with the one just sent, so the
			// stored credentials match the server's.
			getSession().saveLogin(this, (String)courierData.get("name"), newPassword,true);
			launch(new Intent(this,LoginActivity.class));
			attachHost((ActivityHost) null);
		}
	}

	
	/**
	 * Checks the old password, then the new one, then the confirmation; each failure focuses the
	 * field, shows the keyboard and sets an error on it. Fields are read into oldPassword and
	 * newPassword before any check, so those hold the latest input even when validation fails. The
	 * confirmation is tested with isBlank on its text, so whitespace alone is rejected.
	 */
	protected boolean validateInput() {
		oldPassword = passwordEditText.getText().toString();
		newPassword = newPasswordEditText.getText().toString();
		String rePassword = rePasswordEditText.getText().toString();
		
		if(StringUtils.isEmpty(passwordEditText))
		{
			ViewUtils.focusAndShowKeyboard(passwordEditText);
			passwordEditText.setError(getResources().getString(StringIds.login_input_pwdnull));
			return false;
		}
		
		if(StringUtils.isEmpty(newPasswordEditText))
		{
			ViewUtils.focusAndShowKeyboard(newPasswordEditText);
			newPasswordEditText.setError(getResources().getString(StringIds.login_input_newpwdnull));
			return false;
		}
		
		if(StringUtils.isBlank(rePassword))
		{
			ViewUtils.focusAndShowKeyboard(rePasswordEditText);
			rePasswordEditText.setError(getResources().getString(StringIds.login_input_pwdnull));
			return false;
		}
		
		// The confirmation must match the new password exactly.
		if(!rePassword.equals(newPassword))
		{
			ViewUtils.focusAndShowKeyboard(rePasswordEditText);
			rePasswordEditText.setError(getResources().getString(StringIds.reg_inputPwdNotSame));
			return false;
		}
		
		return true;
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if(id == Id2.updPass_sure)
		{
			if(!validateInput()) return;
			requestParams = new RequestParams();
			requestParams.addBodyParameter("nwPassWord", newPassword);
			requestParams.addBodyParameter("oldPassWord", oldPassword);
			// useAdminApi true posts to "/user/mcpwd"; false or a missing extra posts to
			// "/user/cpwd".
			apiClient.request(getString(StringIds.server_url)+(useAdminApi?"/user/mcpwd":"/user/cpwd"), requestParams);
			
		}else if(id == Id2.title_id_left){
			exitPage();
		}
	}
	
	private boolean useAdminApi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.new_update_pass);
		
		// Read from the boolean "index" extra, defaulting to false.
		useAdminApi = getIntent().getBooleanExtra("index", false);

		passwordEditText = (EditText)findViewById(Id2.updPass_passWord);
		newPasswordEditText = (EditText)findViewById(Id2.updPass_newPassWord);
		rePasswordEditText = (EditText)findViewById(Id2.updPass_rePassWord);
		
		submitButton = (Button)findViewById(Id2.updPass_sure);
		submitButton.setOnClickListener(this);
		findViewById(Id2.title_id_left).setOnClickListener(this);
		apiClient = new CourierRequest(this,this, StringIds.dialog_wait_updpass,  StringIds.dialog_fail_updpass, 0);
	}
}
