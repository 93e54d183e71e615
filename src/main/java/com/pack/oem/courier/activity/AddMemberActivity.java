/*
 * Opens a membership card from a form with member number, top-up amount, a four-character password
 * and optional details. onCreate binds views, loads discount tiers and parses pay types. Each
 * server reply comes back through onResponse, which branches on the request code given to each
 * CourierRequest. Typing an amount picks the matching tier, which sets the discounted figure and
 * the tier id sent with the order. Cash orders finish once /user/addVip succeeds; WeChat orders
 * then fetch a payment link, show it as a QR code and confirm by a query call, keeping trade
 * number and link in the session.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.MessageDialog;
import com.pack.oem.courier.views.WeixinQrDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.view.OptionPickerPopup;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开卡界面
 */
public class AddMemberActivity extends PackActivity {

    private CustomTitleBar customTitleBar;

    private EditText memberNoEdit;

    private EditText memberNameEdit;

    private EditText moneyEdit;

    private EditText contactEdit;

    private EditText phoneEdit;

    private EditText noteEdit;

    private TextView discountedText;

    private TextView typeText;

    private Button sureButton;

    /**
     * Member number passed in by the launching screen under the extra "rechardPhone"; when
     * non-empty it pre-fills the member number field.
     */
    private String rechargePhone;

    private CheckBox cashCheck;

    private CheckBox wechatCheck;

    private OptionPickerPopup typePopup;

    private MessageDialog messageDialog;

    // 新开卡密码填写
    private EditText pwdEdit;

    private LinearLayout addMemberLayout;

    private LinearLayout successLayout;

    private TextView successOrderText;

    private TextView successMoneyText;

    private TextView successNameText;

    private TextView successContactText;

    private TextView successPhoneText;

    private TextView successNoteText;

    private TextView continueAddText;

    /**
     * Discount tier whose [min_val, max_val) range holds the typed amount, or null when none
     * matches; its "id" is sent as privilegeType by both submitMember and queryWechatPay.
     */
    private JSONObject selectedDiscount;

    /**
     * Pay types parsed from the session's "payTypes" JSON in onCreate; hasWechatPay scans it to
     * decide whether WeChat may be chosen.
     */
    private List<PayType> payTypes;

    /**
     * Tier list taken from the "data" field of the /config/listDiscount reply; it stays null until
     * that reply succeeds.
     */
    private JSONArray discountArray;

    /**
     * Request codes passed to each CourierRequest and matched in onResponse, so each must differ
     * from the others.
     */
    private final int addMemberRequest = 289;

    private final int discountRequest = 290;

    private final int wechatPayRequest = 291;

    private final int memberCheckRequest = 292;

    private final int wechatQueryRequest = 293;

    /**
     * True while cash is the chosen payment; it picks the branch taken on the submit button and
     * after /user/addVip succeeds.
     */
    private boolean useCash;

    /**
     * Trimmed amount at the last submitMember call; a failed WeChat query compares it with the
     * current amount to decide whether the saved payment link can be shown again.
     */
    private String lastMoney;

    // 是否是继续开卡
    private boolean continueFlag = false;

    /**
     * Runs before bindListeners, so sureButton already exists when its click handler is registered
     * there.
     */
    private void initTitleViews() {
        sureButton = (Button) findViewById(R.id.new_member_sure);
        customTitleBar = (CustomTitleBar) findViewById(R.id.title);
    }

    /**
     * Finds the form and success-panel views and starts in cash mode. It runs before
     * bindListeners, so pre-filling the member number here does not fire phoneWatcher and no
     * existence check is sent for the passed-in number.
     */
    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        memberNoEdit = (EditText) findViewById(R.id.new_member_order);
        memberNameEdit = (EditText) findViewById(R.id.new_member_name);
        moneyEdit = (EditText) findViewById(R.id.new_member_money);
        contactEdit = (EditText) findViewById(R.id.new_member_contact);
        phoneEdit = (EditText) findViewById(R.id.new_member_phone);
        noteEdit = (EditText) findViewById(R.id.new_member_note);
        typeText = (TextView) findViewById(R.id.new_member_type);
        pwdEdit = (EditText) findViewById(R.id.new_member_pwd);
        successOrderText = (TextView) findViewById(R.id.member_success_order);
        successMoneyText = (TextView) findViewById(R.id.member_success_money);
        successNameText = (TextView) findViewById(R.id.member_success_name);
        successContactText = (TextView) findViewById(R.id.member_success_contact);
        successPhoneText = (TextView) findViewById(R.id.member_success_phone);
        successNoteText = (TextView) findViewById(R.id.member_success_note);
        addMemberLayout = (LinearLayout) findViewById(R.id.add_member);
        successLayout = (LinearLayout) findViewById(R.id.member_success);
        cashCheck = (CheckBox) findViewById(R.id.cash_check);
        wechatCheck = (CheckBox) findViewById(R.id.wechat_check);
        // 默认选择现金方式
        cashCheck.setChecked(true);
        useCash = true;
        continueAddText = (TextView) findViewById(R.id.continue_add_member);
        // 有传入的号码则填入会员号
        if (rechargePhone != null && !rechargePhone.equals("")) {
            memberNoEdit.setText(rechargePhone);
        }
        discountedText = (TextView) findViewById(R.id.rev);
    }

    /**
     * Sends clicks of the back button, submit, both pay boxes and continue to onClick, watches the
     * member number for the existence check, and recomputes the discount on every amount change.
     */
    private void bindListeners() {
        findViewById(R.id.title_id_left).setOnClickListener(this);
        memberNoEdit.addTextChangedListener(phoneWatcher);
        sureButton.setOnClickListener(this);
        cashCheck.setOnClickListener(this);
        wechatCheck.setOnClickListener(this);
        continueAddText.setOnClickListener(this);
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change reruns the tier lookup; blank or unparsable input clears the
                // discounted figure, the type text and selectedDiscount.
                String mon = s.toString();
                if (!StringUtils.isBlank(mon)) {
                    double money;
                    try {
                        money = Double.parseDouble(mon);
                    } catch (NumberFormatException e) {
                        discountedText.setText("0");
                        typeText.setText("");
                        selectedDiscount = null;
                        return;
                    }
                    // Without tiers no discount can be computed, so the retry-or-exit dialog is
                    // shown on each such change.
                    if (discountArray == null || discountArray.length() == 0) {
                        // 弹出提示获取优惠配置
                        showDiscountError();
                    } else {
                        int length = discountArray.length();
                        // Tiers are tried in order and the first whose range holds the amount
                        // wins; each non-matching tier resets the display, so when none matches
                        // the last reset stands.
                        for (int i = 0; i < length; i++) {
                            try {
                                JSONObject obj = discountArray.getJSONObject(i);
                                double min = JsonUtils.getDoubleOrZero(obj, "min_val");
                                double max = JsonUtils.getDoubleOrZero(obj, "max_val");
                                // The range is half-open: with min_val 100 and max_val 1000, an
                                // amount of 100 matches but 1000 goes on to the next tier.
                                if (money >= min && money < max) {
                                    double disc = JsonUtils.getDoubleOrZero(obj, "discount");
                                    // discount is a percentage: amount 33.33 at 95 gives 31.6635,
                                    // rounded half-up to 31.66, and the type text shows 0.95. This
                                    // discounted figure is the amount requestWechatPay charges.
                                    double res = new BigDecimal(money * disc / 100)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                    discountedText.setText(res + "");
                                    typeText.setText(disc / 100 + "");
                                    selectedDiscount = obj;
                                    break;
                                } else {
                                    discountedText.setText("0");
                                    typeText.setText("");
                                    selectedDiscount = null;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                discountedText.setText("0");
                                typeText.setText("");
                                selectedDiscount = null;
                            }
                        }
                    }
                } else {
                    discountedText.setText("0");
                    typeText.setText("");
                    selectedDiscount = null;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }

    /**
     * 显示获取优惠信息失败提示弹框
     */
    private void showDiscountError() {
        // The dialog cannot be cancelled by back or an outside touch; the user must either reload
        // the tiers or leave the page.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("获取适用优惠失败,请确认后台配置信息!")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loadDiscounts();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exitPage();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 判断输入是否合法
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, which shows a toast and, for text
        // fields, focuses the field; true means every check passed.
        if (StringUtils.isEmpty(memberNoEdit)) {
            showShortToast("请输入会员号");
            ViewUtils.focusAndSelectAll(memberNoEdit);
        } else if (!StringUtils.isNotEmpty(memberNoEdit.getText().toString().trim())) {
            showShortToast("请输入正确的会员号");
            ViewUtils.focusAndShowKeyboard(memberNoEdit);
        } else if (StringUtils.isEmpty(moneyEdit)) {
            showShortToast("请输入充值金额");
            ViewUtils.focusAndSelectAll(moneyEdit);
        } else if (StringUtils.isEmpty(typeText)) {
            // typeText is filled only when the amount matches a tier or a name is picked from the
            // type popup, so an amount outside every range is stopped here.
            showShortToast("请选择适用优惠");
        } else if (StringUtils.isEmpty(pwdEdit)) {
            showShortToast("请设置会员密码");
            ViewUtils.focusAndSelectAll(pwdEdit);
        } else if (pwdEdit.getText().toString().trim().length() != 4) {
            showShortToast("请设置正确的密码格式");
            ViewUtils.focusAndShowKeyboard(pwdEdit);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 提交会员信息
     */
    public void submitMember(int flag) {
        Logger.d("截取出来的适用优惠-->" + typeText.getText().toString());
        apiClient = new CourierRequest(this, this, R.string.add_member_wait,
                R.string.add_member_fail, addMemberRequest);
        requestParams = new RequestParams();
        // 0是现金 1是微信
        if (flag == 0) {
            // flag 0 sends CASH and any other value WEIXIN; onClick passes 0 or 1 from useCash,
            // and a failed WeChat query passes 1.
            requestParams.addBodyParameter("payType", "CASH");
        } else {
            requestParams.addBodyParameter("payType", "WEIXIN");
        }
        requestParams.addBodyParameter("vipPhone", memberNoEdit.getText().toString().trim());
        requestParams.addBodyParameter("privilegeType", JsonUtils.getStringOrEmpty(selectedDiscount, "id"));
        requestParams.addBodyParameter("passWord", pwdEdit.getText().toString());
        requestParams.addBodyParameter("money", moneyEdit.getText().toString().trim());
        // 记录最后输入的金额
        lastMoney = moneyEdit.getText().toString().trim();
        // Optional fields are sent only when filled.
        if (!StringUtils.isEmpty(memberNameEdit)) {
            requestParams.addBodyParameter("vipName", memberNameEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(contactEdit)) {
            requestParams.addBodyParameter("contactName", contactEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(phoneEdit)) {
            requestParams.addBodyParameter("contactPhone", phoneEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(noteEdit)) {
            requestParams.addBodyParameter("note", noteEdit.getText().toString());
        }
        // The reply arrives in onResponse under addMemberRequest.
        apiClient.request(getString(R.string.server_url) + "/user/addVip",
                requestParams);
    }

    @Override
    public void onResponse(int actionId, ResponseBean obj, boolean success) {
        switch (actionId) {
            case addMemberRequest:
                // A failed call leaves the form untouched so it can be submitted again.
                if (!success) {
                    break;
                }
                // 现金直接开卡
                if (useCash) {
                    // The typed values are copied to the success panel before resetForm clears
                    // number, amount, password and type; clearing the amount also fires the amount
                    // watcher, which sets the discounted figure to 0 and selectedDiscount to null.
                    addMemberLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    sureButton.setVisibility(View.GONE);
                    successOrderText.setText(memberNoEdit.getText().toString());
                    successNameText.setText(memberNameEdit.getText().toString());
                    successMoneyText.setText(moneyEdit.getText().toString());
                    successContactText.setText(contactEdit.getText().toString());
                    successPhoneText.setText(phoneEdit.getText().toString());
                    successNoteText.setText(noteEdit.getText().toString());
                    resetForm();
                } else {
                    // For WeChat the payment step follows the card order: a payment link is
                    // requested for the discounted figure.
                    requestWechatPay();
                }
                break;
            case discountRequest:
                if (success) {
                    // An empty or missing tier list cannot price any amount, so after the toast
                    // the page closes with a 200 ms delay.
                    discountArray = JsonUtils.getJsonArray(obj.getData(), "data");
                    if (discountArray == null || discountArray.length() == 0) {
                        showShortToast("请完善后台配置信息");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                exitPage();
                            }
                        }, 200);
                    }
                } else {
                    showDiscountError();
                }
                break;
            case wechatPayRequest:
                if (success) {
                    Logger.d("微信支付接口调用成功");
                    // Link and trade number are saved in the session so a later submit queries
                    // this payment instead of ordering again, and a failed query can redisplay the
                    // same QR code.
                    String url = JsonHelper.getInstance().getString(obj.getData().toString(), "address");
                    if (!StringUtils.isBlank(url)) {
                        getSession().putString(this, "HUIYUAN_WEIXIN_ADDRESS", url);
                        getSession().putString(this, "wechat_pay_no", JsonUtils.getStringOrEmpty(obj.getData(), "tradeNo"));
                        Bitmap bitmap = null;
                        try {
                            bitmap = ExpressParser2.createQrCode(url);
                            WeixinQrDialog dialog = new WeixinQrDialog(getContext(), this);
                            // The QR code shows with the discounted figure as amount; onClick
                            // handles weixin_sure by querying the payment and weixin_cancel by
                            // switching back to cash.
                            dialog.showQr(discountedText.getText().toString(), bitmap);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showShortToast("未返回支付链接");
                    }
                }
                break;
            case memberCheckRequest:
                // A successful check means the number already belongs to a member; onClick's
                // dialog_show_sure branch then opens NewMemberActivity with that number.
                if (success) {
                    messageDialog = new MessageDialog(AddMemberActivity.this, R.style.loadingDialog, this);
                    messageDialog.showWithSureText("", "该会员已存在", "是");
                } else {
                    ViewUtils.enabled = false;
                }
                break;
            case wechatQueryRequest:
                // Payment confirmed: the success panel is filled as in the cash path, then the
                // saved trade number is cleared so the next WeChat submit places a new order.
                if (success) {
                    Logger.d("查询微信支付是否OK成功" + obj.getData().toString());
                    addMemberLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    sureButton.setVisibility(View.GONE);
                    successOrderText.setText(memberNoEdit.getText().toString());
                    successNameText.setText(memberNameEdit.getText().toString());
                    successMoneyText.setText(moneyEdit.getText().toString());
                    successContactText.setText(contactEdit.getText().toString());
                    successPhoneText.setText(phoneEdit.getText().toString());
                    successNoteText.setText(noteEdit.getText().toString());
                    resetForm();
                    // 支付成功后，微信订单编号置空
                    if (!getSession().getString(this, "wechat_pay_no", "").equals("")) {
                        getSession().putString(this, "wechat_pay_no", "");
                    }
                } else {
                    // Payment not confirmed: with the amount unchanged since the last order and a
                    // saved link, the same QR code is shown again; otherwise a new WeChat order is
                    // placed. If the amount was 500 at ordering and is 600 now, submitMember(1)
                    // runs for 600.
                    ViewUtils.enabled = false;
                    // 判断金额是否与上次下单时相同
                    if (lastMoney.equals(moneyEdit.getText().toString().trim())) {
                        // 金额相等的情况下，判断是否保存有微信链接
                        String url = getSession().getString(this, "HUIYUAN_WEIXIN_ADDRESS", "");
                        if (!StringUtils.isBlank(url)) {
                            Bitmap bitmap = null;
                            try {
                                bitmap = ExpressParser2.createQrCode(url);
                                WeixinQrDialog dialog = new WeixinQrDialog(getContext(), this);
                                dialog.showQr(discountedText.getText().toString(), bitmap);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        } else {
                            submitMember(1);
                        }
                    } else {
                        // 金额不等，直接重新下单
                        submitMember(1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the existence check each time the number reaches exactly 11 characters; other lengths,
     * including the empty text set by the reset methods, send nothing.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = s.toString();
            if (phone.length() == 11) {
                checkMemberExists();
            }
        }
    };

    /**
     * 检查会员是否已经存在
     */
    public void checkMemberExists() {
        // The reply is handled under memberCheckRequest in onResponse.
        ViewUtils.enabled = true;
        apiClient = new CourierRequest(this, this, R.string.add_member_wait,
                R.string.add_member_fail, memberCheckRequest);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("vipPhone", memberNoEdit.getText().toString().trim());
        apiClient.request(getString(R.string.server_url) + ApiUrls.vipCheck,
                requestParams);
    }

    /**
     * 获取活动优惠信息
     */
    private void loadDiscounts() {
        // Called from onCreate and from the retry button; it sends no parameters and its reply
        // fills discountArray.
        apiClient = new CourierRequest(this, this, R.string.favorable_wait,
                R.string.favorable_fail, discountRequest);
        apiClient.request(getString(R.string.server_url) + "/config/listDiscount",
                null);
    }

    public void requestWechatPay() {
        // Charges the discounted figure, not the typed amount: a 500 top-up at discount 90 asks
        // for "450.0".
        apiClient = new CourierRequest(this, this, R.string.add_member_wait,
                R.string.add_member_fail, wechatPayRequest);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("money", discountedText.getText().toString().trim());
        requestParams.addBodyParameter("payStatus", "HUIYUAN");
        apiClient.request(getString(R.string.server_url) + ApiUrls.kftWxPay,
                requestParams);
    }

    /**
     * 查询微信支付是否成功
     */
    public void queryWechatPay() {
        // Sends the saved trade number together with the whole form again, marked with signal ADD;
        // an empty trade number is sent when none is saved.
        ViewUtils.enabled = true;
        typeText.getText().toString();
        apiClient = new CourierRequest(this, this, R.string.add_member_wait,
                R.string.add_member_fail, wechatQueryRequest);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("tradeNo", getSession().getString(this, "wechat_pay_no", ""));
        requestParams.addBodyParameter("payStatus", "HUIYUAN");
        requestParams.addBodyParameter("vipNo", memberNoEdit.getText().toString().trim());
        requestParams.addBodyParameter("money", moneyEdit.getText().toString().trim());
        requestParams.addBodyParameter("privilegeType", JsonUtils.getStringOrEmpty(selectedDiscount, "id"));
        requestParams.addBodyParameter("payType", "WEIXIN");
        requestParams.addBodyParameter("passWord", pwdEdit.getText().toString());
        if (!StringUtils.isEmpty(memberNameEdit)) {
            requestParams.addBodyParameter("vipName", memberNameEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(contactEdit)) {
            requestParams.addBodyParameter("contactName", contactEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(phoneEdit)) {
            requestParams.addBodyParameter("contactPhone", phoneEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(noteEdit)) {
            requestParams.addBodyParameter("note", noteEdit.getText().toString());
        }
        requestParams.addBodyParameter("signal", "ADD");
        apiClient.request(getString(R.string.server_url) + ApiUrls.pufaCheckPay,
                requestParams);
    }

    public boolean hasWechatPay() {
        // True only when some parsed pay type has typeId WEIXIN; the loop stops at the first
        // match.
        boolean flag = false;
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i).typeId.equals("WEIXIN")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 清空各项输入以便继续开卡
     */
    public void clearInputs() {
        // Clears the member number and optional fields for the next card; after a success,
        // resetForm has already cleared amount, password and type.
        memberNoEdit.setText("");
        memberNameEdit.setText("");
        moneyEdit.setText("");
        contactEdit.setText("");
        phoneEdit.setText("");
        noteEdit.setText("");
    }

    public void resetForm() {
        // Clears only the fields that define an order; name, contact, phone and note stay until
        // clearInputs.
        memberNoEdit.setText("");
        moneyEdit.setText("");
        pwdEdit.setText("");
        typeText.setText("");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // On submit, cash orders go out at once; for WeChat a saved trade number means a payment
        // is pending, so it is queried instead of placing a second order.
        if (id == R.id.new_member_sure) {
            if (validateInput()) {
                if (useCash) {
                    submitMember(0);
                } else {
                    if (getSession().getString(this, "wechat_pay_no", "").equals("")) {
                        submitMember(1);
                    } else {
                        queryWechatPay();
                    }
                }
            }
        } else if (id == R.id.new_member_type_rl) {
            // Builds the picker from the app-wide favorable types; the popup is created on the
            // first tap only, so later taps show the names captured then.
            if (CompontApplication.favorableTypes != null
                    && CompontApplication.favorableTypes.size() > 0) {
                String[] data = new String[CompontApplication.favorableTypes.size()];
                int size = CompontApplication.favorableTypes.size();
                for (int i = 0; i < size; i++) {
                    data[i] = CompontApplication.favorableTypes.get(i)
                            .getShowName();
                }
                if (typePopup == null) {
                    typePopup = new OptionPickerPopup(this, data,
                            new StringCallback() {

                                @Override
                                public void onResult(String result) {
                                    typeText.setText(result);
                                }
                            });
                }
                typePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        } else if (id == R.id.cash_check) {
            // Cash acts as one of a radio pair: it is forced checked so tapping it never unchecks
            // it, and WeChat is unchecked when switching.
            cashCheck.setChecked(true);
            if (!useCash) {
                cashCheck.setChecked(true);
                if (wechatCheck.isChecked()) {
                    wechatCheck.setChecked(false);
                }
                useCash = true;
            }
        } else if (id == R.id.wechat_check) {
            // WeChat may be chosen only if the parsed pay types include it; otherwise a message is
            // shown and useCash stays true.
            boolean flag = hasWechatPay();
            if (!flag) {
                wechatCheck.setButtonDrawable(R.drawable.pay_check_default);
                messageDialog = new MessageDialog(AddMemberActivity.this, R.style.loadingDialog, this);
                messageDialog.showMessage("暂未开通微信支付");
            } else {
                wechatCheck.setChecked(true);
                if (useCash) {
                    wechatCheck.setChecked(true);
                    if (cashCheck.isChecked()) {
                        cashCheck.setChecked(false);
                    }
                    useCash = false;
                }
            }
        } else if (id == R.id.continue_add_member) {
            // 继续开卡重置输入
            clearInputs();
            // Swaps the success panel back for the form and shows the submit button again.
            successLayout.setVisibility(View.GONE);
            addMemberLayout.setVisibility(View.VISIBLE);
            sureButton.setVisibility(View.VISIBLE);
            if (continueFlag) {
                continueFlag = false;
            }
        } else if (id == R.id.dialog_show_sure) {
            // The existing member is confirmed, so the number goes to NewMemberActivity and this
            // page closes.
            Intent intent = new Intent(AddMemberActivity.this, NewMemberActivity.class);
            intent.putExtra("member", memberNoEdit.getText().toString());
            launch(intent);
            messageDialog.dismiss();
            finish();
        } else if (id == R.id.dialog_show_cancel) {
            // Declining clears the number so a different one can be typed.
            if (!memberNoEdit.getText().toString().equals("")) {
                memberNoEdit.setText("");
            }
            messageDialog.dismiss();
        } else if (id == R.id.ok_button) {
            messageDialog.dismiss();
        } else if (id == R.id.weixin_sure) {
            //判断订单是否已支付
            queryWechatPay();
        } else if (id == R.id.weixin_cancel) {
            // Closing the QR dialog returns to cash mode; the saved trade number stays, so a later
            // WeChat submit queries it first.
            if (!useCash) {
                cashCheck.setChecked(true);
                if (wechatCheck.isChecked()) {
                    wechatCheck.setChecked(false);
                }
                useCash = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_member);
        // Read before bindTitleViews, which pre-fills the member number from it.
        rechargePhone = getIntent().getStringExtra("rechardPhone");
        initTitleViews();
        bindTitleViews();
        bindListeners();

        // Until the discount reply arrives, typing an amount finds discountArray null and shows
        // the retry dialog.
        loadDiscounts();
        // Clears any trade number left from an earlier visit so the first WeChat submit places a
        // new order rather than querying an old one.
        if (!getSession().getString(this, "wechat_pay_no", "").equals("")) {
            getSession().putString(this, "wechat_pay_no", "");
        }
        try {
            // A parse failure leaves payTypes null, which closes the page with a request to log in
            // again.
            payTypes = ExpressParser2.parsePayTypes(new JSONArray(getSession().getString(this, "payTypes", "")), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (payTypes == null) {
            Toast.makeText(this, "请重新登录,谢谢!", Toast.LENGTH_SHORT).show();
            exitPage();
        }
    }

}
