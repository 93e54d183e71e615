/*
 * Runs a feedback form: the user picks a feedback type from a popup at the bottom, types a
 * message, optionally adds a name and phone, and posts it to the server's "/feedback/add" path.
 * The popup returns the chosen type through onResult, which writes it into respTypeText.
 * validateForm then compares that text with the placeholder string to tell whether a type was
 * picked. A hint label over the message box is hidden while the box has focus or text, driven by
 * the focus and text-change callbacks. When onResponse reports a connected request, it shows a
 * success toast and closes the page.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.fragment.CompontUtilFragmentActivity;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.view.ResponseTypePopup;

public class ResponseFragmentActivity extends CompontUtilFragmentActivity implements TextWatcher, View.OnFocusChangeListener, StringCallback {

	private TextView respTypeText;
	private EditText userNameInput;
	private EditText phoneInput;
	private TextView tipText;
	private EditText responseInput;
	private Button commitButton;
	/**
	 * Created in initViews with this activity as both its context and its result callback. onClick
	 * recreates it only if it is null.
	 */
	ResponseTypePopup typePopup;

	private void initViews() {
		respTypeText = (TextView) findViewById(Id2.resp_respType);
		userNameInput = (EditText) findViewById(Id2.resp_input_userName);
		phoneInput = (EditText) findViewById(Id2.resp_input_phone);
		tipText = (TextView) findViewById(Id2.resp_inputResp);
		responseInput = (EditText) findViewById(Id2.resp_response);
		commitButton = (Button) findViewById(Id2.resp_commit);

		CustomTitleBar titleBar = (CustomTitleBar) findViewById(Id2.title);
		titleBar.setTitleClickListener(this);
		responseInput.setOnFocusChangeListener(this);

		// 为editText添加监听器
		responseInput.addTextChangedListener(this);

		// 添加点击事件的监听器
		commitButton.setOnClickListener(this);
		respTypeText.setOnClickListener(this);

		// Tapping the hint focuses the message box and selects its text, which also hides the hint
		// through onFocusChange.
		tipText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ViewUtils.focusAndSelectAll(responseInput);
			}
		});
		typePopup = new ResponseTypePopup(this, this);
		// This is the only request on this screen, so onResponse ignores the id.
		apiClient = new CourierRequest(this, this, StringIds.dialog_wait_commitResponse, StringIds.dialog_fail_commitResponse, 0);

	}

	private boolean validateForm() {
		String resType = respTypeText.getText().toString();
		// If the placeholder text is still showing, no type has been chosen yet, so the popup is
		// opened for the user before the toast. Name and phone are not validated.
		if (resType != null && resType.equals(getString(StringIds.resp_select_respType))) {
			onClick(respTypeText); // 弹出选择框
			showShortToastById(StringIds.dialog_toast_respTypeSelNotNull);
			return false;
		}
		if (StringUtils.isEmpty(responseInput)) {
			showShortToastById(StringIds.dialog_toast_respInfoInput);
			ViewUtils.focusAndShowKeyboard(responseInput);
			return false;
		}
		return true;
	}
	
	/**
	 * Shows the hint only while the message box is empty.
	 */
	private void updateTipVisibility() {
		if (responseInput.getEditableText().length() > 0) {
			tipText.setVisibility(View.GONE);
		} else {
			tipText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == Id2.resp_commit) {
			if (validateForm()) {
				RequestParams params = new RequestParams();
				// Sends the type as the text the popup displayed.
				params.addBodyParameter("type", respTypeText.getText().toString());
				params.addBodyParameter("info", responseInput.getText().toString());
				// Name and phone are optional and are left out of the body when empty.
				if (!StringUtils.isEmpty(userNameInput)) {
					params.addBodyParameter("name", userNameInput.getText().toString());
				}
				if (!StringUtils.isEmpty(phoneInput)) {
					params.addBodyParameter("phone", phoneInput.getText().toString());
				}
				apiClient.request(getString(StringIds.server_url) + "/feedback/add", params);
			}
		} else if (id == Id2.title_id_left) {
			exitPage();
		} else if (id == Id2.resp_respType) {
			if (typePopup == null) {
				typePopup = new ResponseTypePopup(ResponseFragmentActivity.this, this);
			}
			// Anchors the popup at the bottom of the window with no offset.
			typePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.response);
		initViews();

	}

	@Override
	public void onResponse(int id, ResponseBean responseBean, boolean isSuccessConnect) {
		// On a failed connection the page stays open with the form intact, so the user can submit
		// again.
		if (isSuccessConnect) {
			showShortToastById(StringIds.dialog_success_commitResponse);
			exitPage();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		updateTipVisibility();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus hides the hint even when the box is empty. Losing focus brings it back
		// only if the box is still empty.
		if (hasFocus) {
			tipText.setVisibility(View.GONE);
		} else {
			updateTipVisibility();
		}
	}

	@Override
	public void onResult(String string) {
		// ResponseTypePopup calls this with the chosen type's label.
		respTypeText.setText(string);
	}
}
