/*
 * Lets the user enter a monthly settlement account number, looks it up on the server and hands the
 * confirmed number to an OnMonthNoListener. The confirm button's label acts as the mode. While it
 * reads 搜索, a click posts the number to /muser/getByMouthNo, and a successful lookup fills the
 * name and phone through fillMonthInfo, sets found and relabels the button 确认. After that, a click
 * passes the number to the listener and cancels the dialog. Several matching accounts go to
 * MonthListDialog, which calls back onMonthSelected. Any edit after a match clears it and returns
 * the button to search mode.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.views.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 月结账号
 */
public class MonthNoDialog extends Dialog implements MonthListDialog.OnMonthSelectedListener {

	private OnMonthNoListener listener;
	private EditText monthNoEdit;
	private Button sureButton;
	private TextView monthNameText;

	private RelativeLayout infoLayout;
	private LinearLayout moreLayout;
	private TextView titleText;

	private TextView tipText;
	private TextView phoneText;

	/**
	 * found is true while the shown name and phone belong to the number in the edit field.
	 */
	private boolean editable = true;
	private boolean found = false;

	private Context context;
	private LoadingDialog loadingDialog;
	private PrefsStore settings;

	private HttpHandler searchHandler;

	private MonthListDialog monthPicker;

	/**
	 * Uses the loadingDialog style for both this dialog and the spinner shown during the lookup;
	 * the preferences store supplies the request number, app version and session values.
	 */
	public MonthNoDialog(Context context) {
		super(context, R.style.loadingDialog);
		this.context = context;
		loadingDialog = new LoadingDialog(context, R.style.loadingDialog);
		settings = BaseApplication.getInstance().getPreferences();
	}

	private void bindViews() {

		monthNoEdit = (EditText) findViewById(R.id.input_month_info_edit);

		// 确定
		sureButton = (Button) findViewById(R.id.input_month_info_sure);
		sureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty input only shows a toast; nothing is sent.
				if (StringUtils.isEmpty(monthNoEdit)) {
					Toast.makeText(getContext(), "请输入月结账号", Toast.LENGTH_SHORT)
							.show();
				} else {
					final String content = sureButton.getText().toString()
							.trim();
					final String monthNo = monthNoEdit.getText().toString()
							.trim();
					// The button label decides the action: 搜索 starts a lookup, and any other label
					// confirms the typed number.
					if ("搜索".equals(content)) {
						// 获取到输入的月结账号，并向服务器申请月结信息，如果返回正确，则显示月结信息
						HttpUtils httppUtils = ImageUtils.createHttpUtils(
								10000, 30000);
						RequestParams params = new RequestParams();
						// reqNo is read from the respNo preference, defaulting to 1; sessionNo
						// goes in a header while every other value is a body parameter.
						params.addBodyParameter("reqNo",
								"" + settings.getInt(context, "respNo", 1));
						params.addBodyParameter("appVersion", settings
								.getString(context, "app_version",
										"null"));
						params.addBodyParameter("reqTime", DateUtils
								.formatNow("yyyy-MM-dd HH:mm:ss"));
						params.addBodyParameter("uid", CompontApplication.uid);
						params.addHeader("sessionNo", settings.getString(
								context, "sessionNo", ""));
						params.addBodyParameter("muserNo", monthNo);
						Logger.d("输入的月结账号=" + monthNo);
						searchHandler = httppUtils.send(
								HttpRequest.HttpMethod.POST,
								context.getString(R.string.server_url)
										+ "/muser/getByMouthNo", params,
								new RequestCallBack<String>() {
									@Override
									public void onFailure(HttpException arg0,
											String arg1) {
										if (loadingDialog != null
												&& loadingDialog.isShowing()) {
											loadingDialog.dismiss();
										}
										// A failed request clears any previous match along with
										// its shown name and phone.
										found = false;
										Toast.makeText(context, "月结账号匹配失败!",
												Toast.LENGTH_SHORT).show();
										monthNameText.setText("");
										phoneText.setText("");
										searchHandler.cancel();
									}

									@Override
									public void onStart() {
										super.onStart();
										loadingDialog
												.showWithKeyListener(
														context.getString(R.string.cost_for_account_wait),
														true,
														new DialogInterface.OnKeyListener() {

															@Override
															public boolean onKey(
																	DialogInterface dialog,
																	int keyCode,
																	KeyEvent event) {
																// Returning false leaves every key to the loading
																// dialog's default handling.
																return false;
															}
														});
									}

									@Override
									public void onSuccess(
											ResponseInfo<String> arg0) {
										if (loadingDialog != null
												&& loadingDialog.isShowing()) {
											loadingDialog.dismiss();
										}
										final String toJson = arg0.result;
										Logger.d("---onSuccess=" + toJson);
										// An empty body is ignored; the spinner is already gone
										// and the fields keep their old values.
										if (toJson == null || toJson.equals(""))
											return;
										try {
											JSONObject head = new JSONObject(
													toJson);

											boolean isSuccess = head
													.getBoolean("isSuccess");
											if (isSuccess) {
												JSONArray monthArray = JsonUtils
														.getJsonArray(head,
																"mouthList");
												if (monthArray != null) {
													// A single account is filled in directly; any other
													// length goes to MonthListDialog, and the choice
													// comes back through onMonthSelected, which also
													// calls fillMonthInfo.
													if (monthArray.length() == 1) {
														JSONObject json = monthArray
																.getJSONObject(0);
														fillMonthInfo(json);
													} else {
														monthPicker = new MonthListDialog(
																context,
																monthArray);
														monthPicker
																.showWithListener(MonthNoDialog.this);
													}
												}
											} else {
												// When isSuccess is false, the server's respMsg is
												// shown and the previous match is cleared.
												found = false;
												String errorMsg = head
														.getString("respMsg");
												Toast.makeText(context,
														errorMsg,
														Toast.LENGTH_SHORT)
														.show();
												monthNameText.setText("");
												phoneText.setText("");
											}
										} catch (JSONException e) {
											// A missing isSuccess or respMsg key, or a body that
											// is not JSON, ends here with only a stack trace.
											e.printStackTrace();
										}
									}
								});
					} else {
						// Confirm mode: with no listener the click does nothing and the dialog
						// stays open.
						if (listener != null) {
							listener.onConfirm(monthNo);
							cancel();
						}
					}
				}
			}
		});

		monthNameText = (TextView) findViewById(R.id.show_month_info);
		infoLayout = (RelativeLayout) findViewById(R.id.show_month_info_rl);
		phoneText = (TextView) findViewById(R.id.show_month_phone);
		moreLayout = (LinearLayout) findViewById(R.id.show_month_more);
		tipText = (TextView) findViewById(R.id.tv0);
		titleText = (TextView) findViewById(R.id.show_month_title);
		monthNoEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs for every change, including changes made by code; once a match is shown,
				// any change drops it and puts the button back into search mode.
				if (found) {
					found = false;
					monthNameText.setText("");
					phoneText.setText("");
					sureButton.setText("搜索");
				}
			}
		});

		// 如果有上次保存下来的月结账号，则取出该账号默认显示
		final String monthNo = CompontApplication.getInstance()
				.getPreferences().getString(context, "monthNo", "");
		// The last saved number is prefilled; found is still false here, so the watcher leaves
		// everything as it is.
		if (!monthNo.equals("")) {
			monthNoEdit.setText(monthNo);
		}

	}

	/**
	 * Switches to confirm mode with the account's name, number and contact phone; missing keys
	 * give empty text. The cursor is placed at the end of the new number. found is set last, so
	 * the watcher triggered by replacing the edit text runs before found becomes true.
	 */
	private void fillMonthInfo(JSONObject json) {
		sureButton.setText("确认");
		monthNameText.setText(JsonUtils.getStringOrEmpty(json, "monthSname"));
		editable = false;
		monthNoEdit
				.setText(JsonUtils.getStringOrEmpty(json, "monthSettleNo"));
		monthNoEdit.setSelection(JsonUtils.getStringOrEmpty(json,
				"monthSettleNo").length());
		phoneText.setText(JsonUtils.getStringOrEmpty(json, "contactPhone"));
		found = true;
	}

	/**
	 * 居中
	 */
	public void centerWindow() {
		Window window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
	}

	/**
	 * Must be used instead of show(): it sets the layout and binds the views that the click and
	 * text handlers rely on. Each call inflates the layout again and rebinds.
	 */
	public void showWithListener(OnMonthNoListener listener2) {
		setContentView(R.layout.input_month_info_dialog);
		centerWindow();
		setCanceledOnTouchOutside(false); // 点空白处不消失
		this.listener = listener2;
		bindViews();
		show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public interface OnMonthNoListener {
		void onConfirm(String monthNo);
	}

	@Override
	public void onMonthSelected(JSONObject json) {
		fillMonthInfo(json);
	}
}
