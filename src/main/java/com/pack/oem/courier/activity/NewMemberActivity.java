/*
 * Handles a top-up of money for an existing member number, after matching the amount against
 * discount rules fetched from the server. A submit first asks the server whether the member
 * exists, and only then posts the amount with the chosen pay type. Each server call goes through
 * CourierRequest with its own request code, and onResponse switches on that code to carry the flow
 * on. The cash and WeChat boxes are kept mutually exclusive through cashSelected. The WeChat path
 * shows a QR dialog and later queries the payment by the trade number kept in the session under
 * wechat_pay_no.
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
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.FavorableType;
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
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.view.OptionPickerPopup;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMemberActivity extends PackActivity {

    private EditText orderEdit, nameEdit, moneyEdit, contactEdit, phoneEdit, noteEdit;
    private TextView typeText;
    private Button sureButton;
    private TextView successOrderText,successMoneyText,successNameText,
    successContactText,successPhoneText,successNoteText;
    private LinearLayout addMemberLayout, successLayout;
    private TextView continueAddText;
    private CheckBox cashCheck, wechatCheck;
    /**
     * True while cash is the chosen pay type, so submissions send flag 0 (CASH); false means flag
     * 1 (WEIXIN). It starts true together with the checked cash box in bindTitleViews.
     */
    private boolean cashSelected;
    private OptionPickerPopup typePopup;
    /**
     * Request codes given to CourierRequest and passed back as whatRequest, so onResponse can tell
     * which call finished; they must stay distinct from each other.
     */
    private final int newMemberCode = 289;
    private final int favorableCode = 290;
    private final int vipCheckCode = 291;
    private final int wechatPayCode = 292, wechatQueryCode = 293;
    /**
     * Member number from the intent extra member; when it is non-empty it pre-fills the member
     * number field in bindTitleViews.
     */
    private String memberPhone;
    private MessageDialog tipDialog;
    //当前金额匹配到的优惠规则, 提交时取其id
    private JSONObject selectedDiscount;
    //--------------------------服务器获取的优惠活动规则----------------------//
    private JSONArray discountRules;
    /**
     * Shows the amount after the matched discount, or 0; its text is also the amount shown in the
     * WeChat QR dialog.
     */
    private TextView discountedText;
    /**
     * Amount sent by the last submitMember call; a failed WeChat query compares it with the
     * current amount to decide whether the stored QR link can be shown again.
     */
    private String lastMoney;

    /**
     * 获取用于的优惠劵
     */
    private void requestFavorable() {
        // Request code favorableCode routes the result to onResponse, which stores the rules or
        // shows the retry dialog; no parameters are sent.
        apiClient = new CourierRequest(NewMemberActivity.this, this,
                ResourceIds.StringIds.favorable_wait, ResourceIds.StringIds.favorable_fail, favorableCode);
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/config/listDiscount", null);
    }

    /**
     * Registers this activity as click handler for the title buttons, the add button, the submit
     * button and both pay boxes, and recomputes the discount on every change to the amount. It
     * must run after bindTitleViews has looked these views up.
     */
    private void bindListeners() {
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_right).setOnClickListener(this);
        findViewById(ResourceIds.Id2.new_member_add).setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cashCheck.setOnClickListener(this);
        wechatCheck.setOnClickListener(this);
        moneyEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Recomputes discountedText, typeText and selectedDiscount from the new amount; blank
            // or non-numeric text resets them to 0, empty and null.
            public void afterTextChanged(Editable arg0) {
                String newmoney = arg0.toString();
                if (!StringUtils.isBlank(newmoney)) {
                    double money;
                    try {
                        money = Double.parseDouble(newmoney);
                    } catch (NumberFormatException e) {
                        discountedText.setText("0");
                        typeText.setText("");
                        selectedDiscount = null;
                        return;
                    }
                    // With no rules loaded, every edit that yields a valid number raises the retry
                    // dialog.
                    if (discountRules == null || discountRules.length() == 0) {
                        showFavorableError();
                    } else {
                        int ruleCount = discountRules.length();
                        // Rules are scanned in order and the scan stops at the first range that
                        // holds the amount; each non-matching rule resets the fields, so they end
                        // reset when none matches.
                        for (int i = 0; i < ruleCount; i++) {
                            try {
                                JSONObject o = discountRules.getJSONObject(i);
                                double minV = JsonUtils.getDoubleOrZero(o,
                                        "min_val");
                                double maxV = JsonUtils.getDoubleOrZero(o,
                                        "max_val");
                                // The range includes min_val and excludes max_val: with a rule
                                // from 100 to 200, an amount of 200 does not match it.
                                if ((money >= minV) && (money < maxV)) {
                                    double discount = JsonUtils.getDoubleOrZero(o, "discount");
                                    // The discount is a percentage of the amount, rounded half up
                                    // to two places: 150 with discount 95 gives 142.5, and
                                    // typeText shows 0.95.
                                    double d = money * discount / 100;
                                    BigDecimal b = new BigDecimal(d);
                                    d = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                    discountedText.setText(d + "");
                                    typeText.setText(discount / 100 + "");
                                    selectedDiscount = o;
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
        });
    }

    /**
     * 获取到适用优惠劵错误的提示
     */
    private void showFavorableError() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("获取适用优惠失败,请确认后台配置信息!")
                .setPositiveButton("重试",
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                requestFavorable();
                            }
                        })
                .setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                exitPage();
                            }
                        }).setCancelable(false).create().show();
    }

    @Override
    protected void bindTitleViews() {
        // Looks up every view the other methods use; memberPhone must already be read from the
        // intent, because it pre-fills the number field here.
        super.bindTitleViews();
        orderEdit = (EditText) findViewById(ResourceIds.Id2.new_member_order);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        if (memberPhone != null && !memberPhone.equals("")) {
            orderEdit.setText(memberPhone);
        }
        nameEdit = (EditText) findViewById(ResourceIds.Id2.new_member_name);
        moneyEdit = (EditText) findViewById(ResourceIds.Id2.new_member_money);
        contactEdit = (EditText) findViewById(ResourceIds.Id2.new_member_contact);
        phoneEdit = (EditText) findViewById(ResourceIds.Id2.new_member_phone);
        noteEdit = (EditText) findViewById(ResourceIds.Id2.new_member_note);
        typeText = (TextView) findViewById(ResourceIds.Id2.new_member_type);
        sureButton = (Button) findViewById(ResourceIds.Id2.new_member_sure);
        successOrderText = (TextView) findViewById(ResourceIds.Id2.member_success_order);
        successMoneyText = (TextView) findViewById(ResourceIds.Id2.member_success_money);
        successNameText = (TextView) findViewById(ResourceIds.Id2.member_success_name);
        successContactText = (TextView) findViewById(ResourceIds.Id2.member_success_contact);
        successPhoneText = (TextView) findViewById(ResourceIds.Id2.member_success_phone);
        successNoteText = (TextView) findViewById(ResourceIds.Id2.member_success_note);
        addMemberLayout = (LinearLayout) findViewById(ResourceIds.Id2.add_member);
        successLayout = (LinearLayout) findViewById(ResourceIds.Id2.member_success);
        continueAddText = (TextView) findViewById(ResourceIds.Id2.continue_add_member);
        continueAddText.setVisibility(View.INVISIBLE);

        cashCheck = (CheckBox) findViewById(ResourceIds.Id2.cash_check);
        wechatCheck = (CheckBox) findViewById(ResourceIds.Id2.wechat_check);
        // Cash is the default pay type, matching cashSelected below.
        cashCheck.setChecked(true);
        cashSelected = true;
        discountedText = (TextView) findViewById(ResourceIds.Id2.rev);
    }

    /**
     * 新增会员的提交方法
     *
     * @param flag 0 现金支付, 其他 微信支付
     */
    public void submitMember(int flag) {
        // The type text is read here only for the log line; the privilege sent is the id of
        // selectedDiscount.
        String huodongType = typeText.getText().toString();
        Logger.d("截取出来的适用优惠-->" + huodongType);
        // Both pay types use newMemberCode, so any success of this call makes onResponse show the
        // summary layout.
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.new_member_wait,
                ResourceIds.StringIds.new_member_fail, newMemberCode);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("vipPhone", orderEdit.getText()
                .toString().trim());
        requestParams.addBodyParameter("privilegeType", JsonUtils.getStringOrEmpty(selectedDiscount, "id"));
        if (flag == 0) {
            // 现金支付
            requestParams.addBodyParameter("payType", "CASH");
        } else {
            // 微信支付
            requestParams.addBodyParameter("payType", "WEIXIN");
        }
        requestParams.addBodyParameter("money", moneyEdit.getText().toString().trim());
        // Saved so that a later failed WeChat query can tell whether the amount changed since this
        // submission.
        lastMoney = moneyEdit.getText().toString().trim();
        // Each optional field is added only when StringUtils.isEmpty reports it non-empty.
        if (!StringUtils.isEmpty(nameEdit)) {
            requestParams.addBodyParameter("vipName", nameEdit.getText()
                    .toString());
        }
        if (!StringUtils.isEmpty(contactEdit)) {
            requestParams.addBodyParameter("contactName", contactEdit.getText()
                    .toString());
        }

        if (!StringUtils.isEmpty(phoneEdit)) {
            requestParams.addBodyParameter("contactPhone", phoneEdit.getText()
                    .toString());
        }

        if (!StringUtils.isEmpty(noteEdit)) {
            requestParams.addBodyParameter("note", noteEdit.getText()
                    .toString());
        }

        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/vipRec",
                requestParams);

    }

    @Override
    public void onResponse(int whatRequest, ResponseBean result,
                           boolean success) {
        // Dispatches on the request code fixed when each CourierRequest was built; failures of the
        // newMemberCode and wechatPayCode calls have no branch here.
        switch (whatRequest) {
            case newMemberCode:
                if (success) {
                    // Swaps the form for the summary; the member number and amount are copied from
                    // the form fields, not from the response.
                    addMemberLayout.setVisibility(View.GONE);
                    sureButton.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    successOrderText.setText(orderEdit.getText().toString());
                    successMoneyText.setText(moneyEdit.getText().toString());
                    JSONObject objectData = result.getData();
                    try {
                        // vipInfo arrives as a string holding JSON and is parsed a second time;
                        // getString throws on a missing key, which skips the rest of the summary.
                        String vipInfoString = objectData.getString("vipInfo");
                        if (vipInfoString != null
                                && !"".equals(vipInfoString)) {
                            JSONObject vipInfo = new JSONObject(vipInfoString);
                            // org.json returns the text null for JSON null values, so the summary
                            // is blanked only when all four are null; when only some are null, the
                            // word null is shown for those.
                            if (vipInfo.getString("disUserName").equals("null")
                                    && vipInfo.getString("contactName").equals("null")
                                    && vipInfo.getString("note").equals("null")
                                    && vipInfo.getString("contactPhone").equals("null")
                                    ) {
                                successNameText.setText("");
                                successContactText.setText("");
                                successNoteText.setText("");
                                successPhoneText.setText("");
                            } else {
                                successNameText.setText(vipInfo.getString("disUserName"));
                                successContactText.setText(vipInfo.getString("contactName"));
                                successNoteText.setText(vipInfo.getString("note"));
                                successPhoneText.setText(vipInfo.getString("contactPhone"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;

            case favorableCode:
                if (success) {
                    // Stores the rules used by the amount watcher; an empty or absent list shows a
                    // toast and leaves the page 200 ms later.
                    discountRules = JsonUtils.getJsonArray(result.getData(), "data");
                    if (discountRules == null || discountRules.length() == 0) {
                        showShortToast("请完善后台配置信息");
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                exitPage();
                            }
                        }, 200);
                    }

                } else {
                    // A failed rules request offers retry or exit.
                    showFavorableError();
                }
                break;
            case vipCheckCode:
                if (success) {
                    JSONObject obj = result.getData();
                    Logger.d("查询会员信息-->" + obj.toString());
                    try {
                        String vipMapString = null;
                        String disType = null;
                        // Set before parsing, so it is true even when vipMap is missing and the
                        // parse below throws.
                        vipExists = true;
                        // getString throws when vipMap is absent; the submission below sits in the
                        // same try, so it does not run in that case.
                        vipMapString = obj.getString("vipMap");
                        if (vipMapString != null && !"".equals(vipMapString)) {
                            JSONObject vipMap = new JSONObject(vipMapString);
                            disType = vipMap.getString("disType");
                            if (CompontApplication.favorableTypes != null) {
                                FavorableType selectType = null;
                                for (FavorableType type : CompontApplication.favorableTypes) {
                                    // Looks up the member's disType among the application's
                                    // favorable types by id and shows name and discount text; with
                                    // no match the field keeps its text.
                                    if (disType.equals(type.getId())) {
                                        selectType = type;
                                        break;
                                    }
                                }
                                if (selectType != null) {
                                    typeText.setText(selectType.getName() + "(" + selectType.getDiscountText() + ")");
                                }
                            }
                        }
                        // The top-up goes out only after the member is confirmed, with the pay
                        // type taken from the boxes.
                        if (cashSelected) {
                            submitMember(0);
                        } else {
                            submitMember(1);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Unknown member: the dialog's confirm opens AddMemberActivity with this
                    // number, and cancel clears the type and vipExists (see onClick).
                    ViewUtils.enabled = false;
                    tipDialog = new MessageDialog(this, ResourceIds.StyleResources.loadingDialog, this);
                    tipDialog.showWithSureText("该会员号不存在",
                            "是否直接前往会员新增界面?", "是");
                }
                break;
            case wechatPayCode:
                if (success) {
                    Logger.d("微信支付接口调用成功");
                    // The address field carries the payment link; it and the trade number are
                    // stored in the session, so a later query can send the trade number and a
                    // failed query can redraw the QR.
                    String qrStr = JsonHelper.getInstance().getString(result.getData().toString(), "address");
                    if (!StringUtils.isBlank(qrStr)) {
                        getSession().putString(this,"HUIYUAN_WEIXIN_ADDRESS",qrStr);
                        String tradeNo = JsonUtils.getStringOrEmpty(result.getData(), "tradeNo");
                        if (!StringUtils.isBlank(tradeNo)) {
                            getSession().putString(this,"wechat_pay_no",tradeNo);
                        }
                        try {
                            // Builds the QR bitmap from the link and shows it beside the
                            // discounted amount; if encoding fails, the error is only printed and
                            // no dialog appears.
                            Bitmap qrCode = ExpressParser2.createQrCode(qrStr);
                            new WeixinQrDialog(getContext(), this).
                                    showQr(discountedText.getText().toString(), qrCode);

                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showShortToast("未返回支付链接");
                    }
                }
                break;
            case wechatQueryCode:
                if (success) {
                    Logger.d("查询微信支付是否OK成功");
                    // Same summary as the newMemberCode branch, but the vipInfo fields are shown
                    // without the all-null check.
                    addMemberLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    sureButton.setVisibility(View.GONE);
                    successOrderText.setText(orderEdit.getText().toString());
                    successMoneyText.setText(moneyEdit.getText().toString());
                    JSONObject objectData = result.getData();
                    try {
                        String vipInfoString = objectData.getString("vipInfo");
                        if (vipInfoString != null
                                && !"".equals(vipInfoString)) {
                            JSONObject vipInfo = new JSONObject(vipInfoString);
                            successNameText.setText(vipInfo.getString("disUserName"));
                            successContactText.setText(vipInfo.getString("contactName"));
                            successNoteText.setText(vipInfo.getString("note"));
                            successPhoneText.setText(vipInfo.getString("contactPhone"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Clears the stored trade number once the payment is confirmed, so a later
                    // WeChat payment does not start from the old one.
                    if (!getSession().getString(this,"wechat_pay_no","").equals("")) {
                        getSession().putString(this,"wechat_pay_no", "");
                    }

                } else {
                    // Payment not confirmed: when the amount equals the last submitted one and a
                    // link is stored, the old QR is shown again; otherwise a new WeChat submission
                    // is made.
                    if (lastMoney.equals(moneyEdit.getText().toString().trim())) {
                        String url = getSession().getString(this,"HUIYUAN_WEIXIN_ADDRESS", "");
                        if (!StringUtils.isBlank(url)) {
                            try {
                                Bitmap qrCode = ExpressParser2.createQrCode(url);
                                new WeixinQrDialog(getContext(),
                                        this).showQr(discountedText.getText().toString(),
                                        qrCode);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        } else {
                            submitMember(1);
                        }
                    } else {
                        submitMember(1);
                    }
                }
                break;
        }
    }

    /**
     * Set true when the member check succeeds, and cleared when the not-found dialog is closed
     * either way.
     */
    private boolean vipExists = false;
    /**
     * Pay types parsed in onCreate from the session; onCreate leaves the page when parsing leaves
     * this null.
     */
    private List<PayType> payTypes;

    /**
     * Linear scan for a pay type whose typeId is WEIXIN; the WeChat box can be selected only when
     * this returns true.
     */
    public boolean hasWechatPayType() {
        boolean has = false;
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i).typeId.equals("WEIXIN")) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Submit member on wechat pay
     */
    public void submitWechatMember() {
        // Asks the server about the payment, sending the trade number saved from the pay response
        // along with the current amount, the member number and the matched rule id; the answer
        // comes back under wechatQueryCode. The type text read here is not sent.
        String huodongType = typeText.getText().toString();
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.add_member_wait,
                ResourceIds.StringIds.add_member_fail, wechatQueryCode);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("tradeNo", getSession().getString(this,"wechat_pay_no",""));
        requestParams.addBodyParameter("payStatus", "HUIYUAN");
        requestParams.addBodyParameter("money", moneyEdit.getText().toString().trim());
        requestParams.addBodyParameter("vipNo", orderEdit.getText().toString().trim());
        requestParams.addBodyParameter("privilegeType", JsonUtils.getStringOrEmpty(selectedDiscount, "id"));
        requestParams.addBodyParameter("signal", "REC");
        apiClient.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.pufaCheckPay, requestParams);
    }

    /**
     * First step of a submission: asks the server whether the member number exists. onResponse
     * then calls submitMember on success, or offers to create the member.
     */
    public void checkVipMember() {
        ViewUtils.enabled = true;
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.member_recharge_wait,
                ResourceIds.StringIds.member_recharge_fail, vipCheckCode);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("vipPhone", orderEdit.getText()
                .toString().trim());
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/vipCheck", requestParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id2.new_member_sure) {
            // Only a member number that is not blank after trimming starts the check.
            if (orderEdit.getText().toString().trim().length() > 0) {
                checkVipMember();
            } else {
                showShortToast("请输入会员号");
            }
        } else if (id == ResourceIds.Id2.new_member_type_rl) {
            if (CompontApplication.favorableTypes != null && CompontApplication.favorableTypes.size() > 0) {
                String[] typeArr = new String[CompontApplication.favorableTypes.size()];
                for (int i = 0, count = CompontApplication.favorableTypes.size(); i < count; i++) {
                    typeArr[i] = CompontApplication.favorableTypes.get(i).getShowName();
                }
                // The popup is built once, with the type names present at first use, so later
                // changes to favorableTypes do not reach it; a pick only changes the displayed
                // text.
                if (typePopup == null) {
                    typePopup = new OptionPickerPopup(this, typeArr,
                            new StringCallback() {

                                @Override
                                public void onResult(String result) {
                                    typeText.setText(result);
                                }
                            });
                }
                typePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        } else if (id == ResourceIds.Id2.title_id_right) {
            openActivity(this, RechargeRecordActivity.class);
            exitPage();
        } else if (id == ResourceIds.Id2.new_member_add) {
            // 新增
            Intent intent = new Intent(this, AddMemberActivity.class);
            launch(intent);
        } else if (id == ResourceIds.Id2.wechat_check) {
            // Without a WEIXIN pay type, the box image is reset and a message dialog is shown, and
            // cashSelected is left unchanged.
            if (!hasWechatPayType()) {
                wechatCheck.setButtonDrawable(ResourceIds.Drawable2.pay_check_default);
                tipDialog = new MessageDialog(this, ResourceIds.StyleResources.loadingDialog, this);
                tipDialog.showMessage("暂未开通微信支付");
            } else {
                // A CheckBox toggles before its click listener runs, so it is checked again here
                // to keep a second click from unchecking the chosen pay type; the same holds for
                // the cash box below.
                wechatCheck.setChecked(true);
                if (cashSelected) {
                    wechatCheck.setChecked(true);
                    if (cashCheck.isChecked()) {
                        cashCheck.setChecked(false);
                    }
                    cashSelected = false;
                }
            }
        } else if (id == ResourceIds.Id2.cash_check) {
            cashCheck.setChecked(true);
            if (!cashSelected) {
                cashCheck.setChecked(true);
                if (wechatCheck.isChecked()) {
                    wechatCheck.setChecked(false);
                }
                cashSelected = true;
            }
        } else if (id == ResourceIds.Id2.ok_button) {
            tipDialog.dismiss();
        } else if (id == ResourceIds.Id2.dialog_show_sure) {
            // Going on to create the member passes the typed number in the rechardPhone extra and
            // closes this page.
            typeText.setText("");
            vipExists = false;
            Intent intent = new Intent(this, AddMemberActivity.class);
            intent.putExtra("rechardPhone", orderEdit.getText().toString().trim());
            launch(intent);
            tipDialog.dismiss();
            this.finish();
        } else if (id == ResourceIds.Id2.dialog_show_cancel) {
            typeText.setText("");
            vipExists = false;
            tipDialog.dismiss();
        } else if (id == ResourceIds.Id2.title_id_left) {
            // Leaving by the title's left button clears any pending trade number.
            if (!getSession().getString(this,"wechat_pay_no","").equals("")) {
                getSession().putString(this,"wechat_pay_no", "");
            }
            exitPage();
        } else if (id == ResourceIds.Id2.weixin_cancel) {
            // Cancelling the QR dialog switches the selection back to cash.
            if (!cashSelected) {
                cashCheck.setChecked(true);
                if (wechatCheck.isChecked()) {
                    wechatCheck.setChecked(false);
                }
                cashSelected = true;
            }
        } else if (id == ResourceIds.Id2.weixin_sure) {
            // Confirming the QR dialog asks the server whether the payment went through.
            submitWechatMember();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindTitleViews looks up views, and memberPhone must be
        // read before bindTitleViews fills the number field.
        setContentView(ResourceIds.Layout2.new_member);
        memberPhone = getIntent().getStringExtra("member");
        bindTitleViews();
        bindListeners();
        // Rules load asynchronously; until they arrive, a valid amount typed into the field finds
        // no rules and brings up the retry dialog.
        requestFavorable();
        //重置微信订单号
        if (!getSession().getString(this,"wechat_pay_no","").equals("")) {
            getSession().putString(this,"wechat_pay_no", "");
        }
        try {
            // An empty or missing payTypes session value makes the JSONArray constructor throw,
            // which leaves payTypes null and ends the page below.
            payTypes = ExpressParser2.parsePayTypes(new JSONArray(getSession().getString(this,"payTypes", "")), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (payTypes == null) {
            Toast.makeText(this, "请重新登录,谢谢!", Toast.LENGTH_SHORT).show();
            exitPage();
        }
    }
}
