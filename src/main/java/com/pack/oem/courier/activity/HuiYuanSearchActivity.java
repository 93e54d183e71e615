/*
 * Checks a member account's balance by member number (phone) and password, and returns the account
 * to the screen that opened this one. The button makes sure both fields are filled, then
 * loadVipBalance posts to /order/vipPay under request code 0. onResponse offers the account only
 * when its balance is at least 50. Confirming sends back the number, password and balance as JSON
 * in the "data" extra and closes the page.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;

import org.json.JSONObject;

public class HuiYuanSearchActivity extends PackActivity {
    private EditText etPhone, etPass;

    /**
     * Sends freight and vpay as "0" with the credentials, so this request only looks up the
     * account. The answer is handled as request code 0 in onResponse.
     */
    private void loadVipBalance(String phone, String pass) {
        apiClient = new CourierRequest(this, this,
                R.string.get_data_wait,
                R.string.get_data_fail, 0);

        requestParams = new RequestParams();
        requestParams.addBodyParameter("freight", "0");
        requestParams.addBodyParameter("vpay", "0");
        requestParams.addBodyParameter("vipNo", phone);
        requestParams.addBodyParameter("vipPwd", pass);
        apiClient.request(getString(R.string.server_url) + "/order/vipPay", requestParams);
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPass = (EditText) findViewById(R.id.etPass);
    }

    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean requestSuccess) {
        switch (requestCode) {
            case 0:
                if (requestSuccess) {
                    // The limit includes 50 itself: a balance of 50.0 gets the dialog and 49.99 is
                    // refused.
                    double maxVipPay = JsonUtils.getDoubleOrZero(response.getData(), "balance");
                    if (maxVipPay >= 50) { //余额不低于50时弹框确认
                        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确认使用以下账户？\n手机号：" + etPhone.getText().toString().trim() + "\n余　额："
                                        + String.format("%.0f" + getContext().getResources().getString(R.string.money_unit), maxVipPay)
                        ).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                JSONObject jo = new JSONObject();
                                try {
                                    jo.put("vipNo", etPhone.getText().toString().trim());
                                    jo.put("vipPwd", etPass.getText().toString().trim());
                                    // The balance sent back is the raw "balance" string from the
                                    // response, not the rounded text shown.
                                    jo.put("balance", JsonUtils.getStringOrEmpty(response.getData(), "balance"));
                                    Intent data = new Intent();
                                    data.putExtra("data", jo.toString());
                                    // The caller reads the result from the "data" extra as a JSON
                                    // object with vipNo, vipPwd and balance.
                                    setResult(RESULT_OK, data);
                                    exitPage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
                    } else {
                        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("余额低于50" + getContext().getResources().getString(R.string.money_unit) + "，无法使用该账号进行批量收件，请先充值后再试").setPositiveButton("确定", null).show();
                    }
                } else {
                    showShortToast(response.getMessage());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String phone = etPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    showShortToast("请输入会员号（手机号）");
                } else {
                    String pass = etPass.getText().toString().trim();
                    if (pass.length() == 0) {
                        showShortToast("请输入会员密码");
                    } else
                        loadVipBalance(phone, pass);
                }
            }
        });
    }

    /**
     * The views must be bound before the click listeners are set, because the button's listener
     * reads etPhone and etPass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huiyuan_search_layout);
        bindTitleViews();
        initData();
        bindClickListeners();
        setTitleText("查询会员账户");
    }
}
