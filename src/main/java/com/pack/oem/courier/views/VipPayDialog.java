/*
 * Collects a member number and password, and queries /order/vipPay with them and the freight and
 * vpay amounts given at construction. The confirm button works in two steps keyed on moreLayout.
 * While moreLayout is hidden, a valid click sends the request; a successful reply fills the
 * receivable, paid and balance amounts, then swaps infoLayout for moreLayout. Once moreLayout is
 * visible, the next click passes the trimmed number and password to the OnConfirmListener and
 * cancels the dialog. A failed request, or a reply with isSuccess false, swaps the layouts back so
 * the next click queries again.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.views.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPayDialog extends Dialog {
	private Context context;
	private TextView titleText;
	private EditText memberNoEdit;
	private EditText passwordEdit;
	private LinearLayout moreLayout;
	private LinearLayout infoLayout;
	private TextView receivableText;
	private TextView paidText;
	private TextView balanceText;
	private LoadingDialog loadingDialog;
	private OnConfirmListener listener;
	private PrefsStore settings;
	private HttpHandler httpHandler;
	private String vpay, freight;

	/**
	 * freight and vpay are sent as given with every request; the loading dialog and preferences
	 * are set up once here.
	 */
	public VipPayDialog(Context context, String freight, String vpay) {
		super(context, R.style.loadingDialog);
		this.freight = freight;
		this.vpay = vpay;
		this.context = context;
		loadingDialog = new LoadingDialog(context, R.style.loadingDialog);
		settings = BaseApplication.getInstance().getPreferences();
	}
	/*这里是向服务器发送vip支付的请求*/
	private void requestVipPay(String vipNo,String vipPwd){
		HttpUtils httpUtils=ImageUtils.createHttpUtils(10000, 30000);
		RequestParams parms=new RequestParams();
		// reqNo comes from the respNo preference with a default of 1; sessionNo is sent as a
		// header, everything else as body parameters.
		parms.addBodyParameter("reqNo", ""+settings.getInt(context, "respNo", 1));
		parms.addBodyParameter("appVersion", settings.getString(context, "app_version", "null"));
		parms.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		parms.addBodyParameter("uid", CompontApplication.uid);
		parms.addHeader("sessionNo", settings.getString(context, "sessionNo", ""));
		parms.addBodyParameter("vipNo", vipNo);
		parms.addBodyParameter("vipPwd", vipPwd);
		parms.addBodyParameter("freight", freight);
		parms.addBodyParameter("vpay", vpay);
		httpHandler = httpUtils
				.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + 
						"/order/vipPay"
						, parms, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A transport failure hides the spinner, shows a toast, resets the title
						// and returns to the input layout, so a later confirm click sends a new
						// request.
						if(loadingDialog!=null&&loadingDialog.isShowing()){
							loadingDialog.dismiss();
						}
						Toast.makeText(context, "查询会员信息失败!", Toast.LENGTH_SHORT).show();
						titleText.setText("请输入月结账号信息");
						moreLayout.setVisibility(View.GONE);
						infoLayout.setVisibility(View.VISIBLE);
						httpHandler.cancel();
					}
					@Override
					public void onStart() {
						super.onStart();
						loadingDialog.showWithKeyListener("正在查询会员信息,请稍等...", true, new DialogInterface.OnKeyListener() {
							
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								// Returning false leaves key handling to the loading dialog.
								return false;
							}
						});
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if(loadingDialog!=null&&loadingDialog.isShowing()){
							loadingDialog.dismiss();
						}
						final String toJson=arg0.result;
						// An empty reply changes nothing; the spinner is already hidden.
						if(toJson==null||toJson.equals("")){
							return;
						}
						try {
							JSONObject head=new JSONObject(toJson);
							
						    boolean isSuccess= head.getBoolean("isSuccess");
							if(isSuccess){
								
								//支付
								titleText.setText("支付会员账号信息");
								// Each amount is shown with the money_unit string appended. If
								// omoney, rmoney or balance is missing, getString throws and the
								// catch below only prints it, so the layout swap never happens.
								Logger.d("查询会员信息返回-->"+head.toString());
								//应收:
								receivableText.setText(head.getString("omoney")+" "+getContext().getResources().getString(R.string.money_unit));
								//实付:
								paidText.setText(head.getString("rmoney")+" "+getContext().getResources().getString(R.string.money_unit));
								//余额
								balanceText.setText(head.getString("balance")+" "+getContext().getResources().getString(R.string.money_unit));
								//更新UI
								infoLayout.setVisibility(View.GONE);
								moreLayout.setVisibility(View.VISIBLE);
								
								
							}else{
								// When isSuccess is false, the server's respMsg is toasted and the
								// input layout is shown again.
								String errorMsg=head.getString("respMsg");
								Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
								titleText.setText("请输入客户会员卡信息");
								moreLayout.setVisibility(View.GONE);
								infoLayout.setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
		});
	}
	
	private void bindViews() {

		memberNoEdit = (EditText) findViewById(R.id.input_member_info_order);
		passwordEdit = (EditText) findViewById(R.id.input_month_info_pwd);
		receivableText = (TextView) findViewById(R.id.input_month_info_receviable);
		paidText = (TextView) findViewById(R.id.input_month_info_shifu);
		balanceText = (TextView) findViewById(R.id.input_month_info_yue);
		moreLayout = (LinearLayout) findViewById(R.id.input_member_more);
		infoLayout = (LinearLayout) findViewById(R.id.input_member_info);
		titleText = (TextView) findViewById(R.id.title);

		// 确定
		findViewById(R.id.input_month_info_sure).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Checks run in order, and the first one that fails shows its toast:
						// number field empty, trimmed number empty, then password field empty.
						if (StringUtils.isEmpty(memberNoEdit)) {
							Toast.makeText(getContext(), "请输入会员号",
									Toast.LENGTH_SHORT).show();
						}
						else if(!StringUtils.isNotEmpty(memberNoEdit
								.getText().toString().trim())){
							Toast.makeText(getContext(), "请输入正确的会员号",
									Toast.LENGTH_SHORT).show();
							
						}else if(StringUtils.isEmpty(passwordEdit)){
							Toast.makeText(getContext(), "请输入会员密码",
									Toast.LENGTH_SHORT).show();
						}else {
							// 判断更多页面是否显示，如果显示，则直接copy请求获取到的账号信息
							Logger.d("-->会员--"+(moreLayout.getVisibility()==View.VISIBLE));
							// Second step: the amounts are already on screen, so the entered
							// values are confirmed without another request; with no listener the
							// dialog simply stays open.
							if (moreLayout.getVisibility() == View.VISIBLE) {
								if (listener != null) {
									listener.onConfirm(memberNoEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
									cancel();
								}
								return;
							}
							// 判断输入的会员号和密码是否查到此用户
							requestVipPay(memberNoEdit
									.getText().toString().trim(), passwordEdit.getText().toString().trim());
						}
					}
				});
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

	public void showWithListener(OnConfirmListener listener2) {
		// Must be called instead of show(): it sets the layout and binds the views that the
		// request callbacks write to.
		setContentView(R.layout.input_member_info_dialog);
		centerWindow();
		setCanceledOnTouchOutside(false); // 点空白处不消失
		this.listener = listener2;
		bindViews();
		show();
	}

	public interface OnConfirmListener {
		void onConfirm(String memberNo, String memberPwd);
	}

}
