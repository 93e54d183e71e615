/*
 * Lets the user view and edit the charges on a waybill: payment side, cash on delivery, insured
 * value and postage, with a running total and receivable amount. onCreate loads the insurance and
 * cash-on-delivery rules from the session, takes the Express from the intent, binds the views and
 * listeners, and then copies the Express fields into the form with bindExpress. When the card or
 * agreement fields lose focus, a server lookup runs and onResponse fills in the bank or contact
 * name, matched by request code. Changes to the switch, the payment type or the watched amount
 * fields lead to refreshAmounts. Saving checks the form with validateInput, writes it back with
 * fillExpress, and returns the Express as the "express" result extra.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Array2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.CalcRule;
import com.pack.oem.courier.bean.EmpCardBank;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.views.AmountTextWatcher;
import com.pack.oem.courier.views.ConversionWatcher;
import com.pack.oem.courier.views.Reloadable;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.views.UISwitchButton;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.view.PayTypePopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用明细
 */
public class CostDetailActivity extends PackActivity implements TextWatcher,
        android.widget.CompoundButton.OnCheckedChangeListener, Reloadable {
    /**
     * Working copy of the waybill; it comes from the "express" intent extra, or is a new
     * SubExpress when that extra is absent.
     */
    private Express express;
    /**
     * Limits for cash-on-delivery amounts, parsed from the session key "calcruleC"; validateInput
     * reads minv and maxv.
     */
    private CalcRule codRule;
    /**
     * Insurance rule from the session key "calcruleV"; its rate, minv and maxv drive the rate
     * label, the watchers and validation.
     */
    private CalcRule guaranteeRule;
    /**
     * Set once bindExpress has attached the two amount watchers, so a later call to bindExpress
     * does not attach them again.
     */
    boolean rateInitialized = false;

    public UISwitchButton collectionSwitch;
    public EditText treatyNameEdit;
    public EditText collectionAmountEdit;
    public EditText collectionCardEdit;
    public EditText guaranteeAmountEdit;
    public EditText postageEdit; // 资费
    public EditText secondDeliverEdit;

    /**
     * Disabled along with the inputs when the page is opened with "isEnable" false.
     */
    private Button saveButton; // 保存

    private RelativeLayout payTypeLayout;
    private TextView payTypeView;// 支付类型
    private View collectionLayout;
    private View treatyLayout;
    // 支付方式选择框
    private PayTypePopup payTypePopup;
    // 支付方式标签
    private String[] payTypeLabels;
    private TextView bankNameView;
    private TextView treatyRealNameView;
    /** 有效总费用 */
    private TextView totalView;
    /** 应收 */
    private TextView receivableView;
    /** 手续费 */
    private TextView poundageView;

    /**
     * Shows the fee text built by setPoundageText; formatCodAmount reads its digits back out.
     */
    public TextView poundageEdit;
    private TextView rateView;
    /**
     * Read from the "diviery" intent extra.
     */
    private String divieryType;
    // 协议号码请求码
    private final int accountRequestCode = 0x0101;
    // 代收货款查询请求码
    private final int codRequestCode = 0x0102;

    /**
     * Looks up every view that the later binding and validation steps use, and attaches the two
     * focus-loss lookups; it must run after setContentView.
     */
    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        saveButton = (Button) findViewById(Id2.cost_save);
        payTypeLayout = (RelativeLayout) findViewById(Id2.cost_pay_type);
        payTypeView = (TextView) findViewById(Id2.cost_pay_type_tv);
        collectionSwitch = (UISwitchButton) findViewById(Id2.payment_collection);
        collectionAmountEdit = (EditText) findViewById(Id2.payment_collection_amount);// 代收金额
        collectionCardEdit = (EditText) findViewById(Id2.payment_collection_card);

        // On leaving the card field with non-blank text, asks the server to match it; the answer
        // is handled under codRequestCode in onResponse.
        collectionCardEdit
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus == false) {
                            String accountNo = collectionCardEdit.getText()
                                    .toString().trim();
                            if (!accountNo.equals("")) {
                                // Replaces the inherited apiClient and requestParams on each
                                // lookup, so the request code given here tells onResponse which
                                // field the reply is for.
                                apiClient = new CourierRequest(
                                        CostDetailActivity.this,
                                        CostDetailActivity.this,
                                        StringIds.cost_for_collection_wait,
                                        StringIds.cost_for_collection_fail,
                                        codRequestCode);
                                requestParams = new RequestParams();
                                requestParams.addBodyParameter("codName",
                                        accountNo);
                                apiClient.request(getString(
                                        StringIds.server_url)
                                        + "/other/codSea", requestParams);
                            }
                        }
                    }
                });
        bankNameView = (TextView) findViewById(Id2.payment_collection_bank);
        poundageEdit = (TextView) findViewById(Id2.payment_collection_poundage); // 手续费
        secondDeliverEdit = (EditText) findViewById(Id2.payment_secondDeliver); // 二次投递
        treatyNameEdit = (EditText) findViewById(Id2.payment_treaty_name);
        treatyRealNameView = (TextView) findViewById(Id2.payment_treaty_real_name);
        treatyNameEdit.addTextChangedListener(this);

        // On leaving the agreement field, fetches the account owner's name, but only when the
        // trimmed text is all digits; "A12" or blank sends nothing.
        treatyNameEdit
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus == false) {
                            String accountNo = treatyNameEdit.getText()
                                    .toString().trim();
                            if ((accountNo != null) && (accountNo.length() != 0) &&
                                    (StringUtils.isDigits(accountNo))) {
                                apiClient = new CourierRequest(
                                        CostDetailActivity.this,
                                        CostDetailActivity.this,
                                        StringIds.cost_for_account_wait,
                                        StringIds.cost_for_account_fail,
                                        accountRequestCode);
                                requestParams = new RequestParams();
                                requestParams.addBodyParameter("muserNo",
                                        accountNo);
                                apiClient.request(getString(
                                        StringIds.server_url)
                                        + "/muser/getbyno", requestParams);
                            }
                        }
                    }
                });
        guaranteeAmountEdit = (EditText) findViewById(Id2.payment_guranteeAmount);
        postageEdit = (EditText) findViewById(Id2.payment_postage); // 资费
        totalView = (TextView) findViewById(Id2.payment_total);
        receivableView = (TextView) findViewById(Id2.payment_receivable);
        poundageView = (TextView) findViewById(Id2.payment_poundage);

        collectionLayout = findViewById(Id2.waybill_collectionLayout); // 代收Layout
        treatyLayout = findViewById(Id2.waybill_treatyLayout);

        // Shows the insurance rate per mille, set in bindExpress.
        rateView = (TextView) findViewById(Id2.cost_baojia_feilv); // 费率
    }

    /**
     * Returns the trimmed text, or "" for a null view, so callers can compare or parse without a
     * null check.
     */
    private String trimmedText(EditText editText) {
        return editText == null ? "" : editText.getText().toString().trim();
    }

    private String trimmedText(TextView textView) {
        return textView == null ? "" : textView.getText().toString().trim();
    }

    /**
     * Used for a view-only page: with enabled false the payment type, switch, amounts, layouts,
     * bank picker and save button stop responding.
     */
    private void setFormEnabled(boolean enabled) {
        payTypeLayout.setEnabled(enabled);
        collectionSwitch.setEnabled(enabled);
        treatyNameEdit.setEnabled(enabled);
        collectionAmountEdit.setEnabled(enabled);
        guaranteeAmountEdit.setEnabled(enabled);
        postageEdit.setEnabled(enabled);
        collectionLayout.setEnabled(enabled);
        treatyLayout.setEnabled(enabled);

        this.findViewById(Id2.cost_select_kaihuhang).setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    /**
     * Copies the Express into the form. The SubExpress-only fees are shown first, then the common
     * fields, and finally the rate label and the one-time watchers if an insurance rule is loaded.
     */
    private void bindExpress() {
        totalView.setText(express.payAmount);

        if (express instanceof SubExpress) {
            SubExpress se = (SubExpress) express;

            if (!StringUtils.isBlank(se.codAmount)) {
                setPoundageText(se.codAmount);
            }
            poundageView.setText(se.poundtage);

            // Postage is shown only if it is at least one cent; "12.5" becomes 1250 and is shown,
            // while "0.004" becomes 0 and leaves the field empty.
            if (!se.postage.equals("")) {
                if (((int) (Double.parseDouble(se.postage) * 100)) != 0) {
                    postageEdit.setText(se.postage);
                } else {
                    postageEdit.setText("");
                }
            } else {
                postageEdit.setText("");
            }
            // Receivable shows "0" when it is blank or parses to zero, so the label is never left
            // empty.
            String rec = se.recevable;
            if (!StringUtils.isBlank(rec)) {
                float r = NumberParser.parseFloatOrZero(rec);
                if (r != 0) {
                    receivableView.setText(se.recevable);
                } else {
                    receivableView.setText("0");
                }
            } else {
                receivableView.setText("0");
            }

        }
        // Same one-cent test as postage: a limit of 0.004 gives 0 and the field keeps its layout
        // default.
        if (((int) (express.guranteeLimit * 100)) != 0) {
            guaranteeAmountEdit.setText(StringUtils
                    .formatDouble(express.guranteeLimit));
        }
        // Hides the collection section when collection is off; onCheckedChanged shows it again
        // when the switch is turned on.
        collectionSwitch.setChecked(express.isCollection);
        if (!express.isCollection)
            collectionLayout.setVisibility(View.GONE);
        collectionAmountEdit.setText(StringUtils
                .formatDouble(express.collAmount));
        bankNameView.setText(express.empCard.sname);
        collectionCardEdit.setText(express.empCard.cardNo);
        // Payment types other than sender and receiver leave the label as it is in the layout.
        switch (express.paymentType) {
            case sender:
                payTypeView.setText(payTypeLabels[0]);
                break;
            case receiver:
                payTypeView.setText(payTypeLabels[1]);
                break;
            default:
                break;
        }
        // The rule's rate replaces the rate stored on the Express, so saving later keeps the
        // current rate.
        if (guaranteeRule != null) {
            express.guranteeRate = guaranteeRule.rate;
            if (express.guranteeRate != null && !express.guranteeRate.equals("")) {
                double rateNum = Double.parseDouble(express.guranteeRate);
                // Turns the fraction into a per-mille label; a rate of "0.003" gives 3.0 and shows
                // "(3‰)".
                rateNum = rateNum * 1000;
                rateView.setText("(" + ((int) (rateNum)) + "‰)");
            }

            // Both watchers get this activity as their Reloadable, linking edits of the insured
            // value and postage to refreshAmounts.
            if (!rateInitialized) {
                rateInitialized = true;
                new ConversionWatcher(guaranteeAmountEdit, poundageView,
                        guaranteeRule, this);
                new AmountTextWatcher(postageEdit, this);
            }
        }

    }

    /**
     * Clicks on save, payment type, back and bank picker all go to onClick, which tells them apart
     * by view id.
     */
    private void bindListeners() {
        saveButton.setOnClickListener(this);
        payTypeLayout.setOnClickListener(this);
        findViewById(Id2.title_id_left).setOnClickListener(this);
        findViewById(Id2.cost_select_kaihuhang).setOnClickListener(this);

        collectionSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Writes the form back into the Express; onClick calls it only after validateInput returns
     * true.
     */
    private void fillExpress() {
        String paymentType = payTypeView.getText().toString().trim();
        // A label that matches neither entry keeps the earlier paymentType.
        if (paymentType.equals(payTypeLabels[0])) {
            express.paymentType = PaymentType.sender;

        } else if (paymentType.equals(payTypeLabels[1])) {
            express.paymentType = PaymentType.receiver;
        }
        Logger.d("pay_type=" + paymentType);

        express.treatyAccount.accountNo = treatyNameEdit.getText().toString().trim();
        express.isCollection = collectionSwitch.isChecked();
        // An empty field or the literal "0.00" both store 0; any other text is parsed, and
        // unparsable text also gives 0.
        if (StringUtils.isEmpty(collectionAmountEdit) || collectionAmountEdit.getText().toString().trim().equals("0.00")) {
            express.collAmount = 0;
        } else {
            express.collAmount = NumberParser.parseFloatOrZero(collectionAmountEdit.getText().toString().trim());
        }
        // Overwrites the bank name and card number with what is shown; cnapsNo and bank, set in
        // onActivityResult, are left alone.
        express.empCard.sname = bankNameView.getText().toString().trim();
        express.empCard.cardNo = collectionCardEdit.getText().toString().trim();
        String guarantee = guaranteeAmountEdit.getText().toString().trim();
        if (!StringUtils.isBlank(guarantee))
            express.guranteeLimit = NumberParser.parseFloatOrZero(guarantee);
        else
            express.guranteeLimit = 0;

        // The fee, postage, receivable and contact name exist only on SubExpress, so a plain
        // Express keeps just the common fields.
        if (express instanceof SubExpress) {
            ((SubExpress) express).codAmount = formatCodAmount();
            ((SubExpress) express).postage = trimmedText(postageEdit);
            ((SubExpress) express).poundtage = trimmedText(poundageView);
            ((SubExpress) express).recevable = trimmedText(receivableView);
            ((SubExpress) express).treatyName = trimmedText(treatyRealNameView);
        }
        // Total is copied from the label that refreshAmounts last set, not recomputed.
        express.payAmount = trimmedText(totalView);
    }

    /**
     * Runs the checks in order and stops at the first that fails, showing a toast and often
     * focusing the field. Collection amount comes first, then postage, then the insured value
     * range, then the collection range.
     */
    private boolean validateInput() {
        String guarantee = guaranteeAmountEdit.getText().toString().trim();
        String collectionAmount = collectionAmountEdit.getText().toString().trim();
        // With collection on, an amount that StringUtils.handleEmptyInput flags against "0.00"
        // stops the save at once.
        if (collectionSwitch.isChecked() && (StringUtils.handleEmptyInput(collectionAmountEdit,
                collectionAmountEdit.getText(), "0.00"))) {
            showShortToast(getString(StringIds.cost_input_income_info));
        } else if (StringUtils.isEmpty(postageEdit) || postageEdit.getText().toString().trim().equals("0.00")) {
            ViewUtils.focusAndSelectAll(postageEdit);
            showShortToastById(StringIds.toast_input_npay_postage);
        } else {
            // A blank or "0.00" insured value skips both range checks. Otherwise it must be at
            // least minv and below maxv; with minv 100 and maxv 20000, "50" and "20000" both fail.
            if (!StringUtils.isBlank(guarantee) && !guarantee.equals("0.00") && NumberParser.parseFloatOrZero(guarantee) < guaranteeRule.minv) {
                showShortToast("保价金额必须大于" + guaranteeRule.minv);
                ViewUtils.focusAndSelectAll(guaranteeAmountEdit);
            } else if (!StringUtils.isBlank(guarantee) && !guarantee.equals("0.00") && NumberParser.parseFloatOrZero(guarantee) >= guaranteeRule.maxv) {
                showShortToast("保价金额必须小于" + guaranteeRule.maxv);
                ViewUtils.focusAndSelectAll(guaranteeAmountEdit);
            } else if (collectionSwitch.isChecked() && !StringUtils.isBlank(collectionAmount) && (NumberParser.parseFloatOrZero(collectionAmount) < codRule.minv)) {
                showShortToast("代收货款金额必须大于" + codRule.minv);
                ViewUtils.focusAndSelectAll(collectionAmountEdit);
            } else if (collectionSwitch.isChecked() && !StringUtils.isBlank(collectionAmount) && NumberParser.parseFloatOrZero(collectionAmount) >= codRule.maxv) {
                showShortToast("代收货款金额必须小于" + codRule.maxv);
                ViewUtils.focusAndSelectAll(collectionAmountEdit);
            } else {
                return true;
            }
        }
        // Reached from every failed branch; only the last else returns true.
        return false;
    }

    /**
     * Builds the fee line as "+", the amount, the money unit string, then the fee word.
     */
    public void setPoundageText(CharSequence codAmount) {
        poundageEdit.setText("+" + codAmount + getContext().getResources().getString(StringIds.money_unit) + "手续费");
    }

    /**
     * Handles the replies from the two focus-loss lookups, telling them apart by request code.
     */
    @Override
    public void onResponse(int reqCode, ResponseBean response, boolean success) {
        switch (reqCode) {
            // A successful reply without "contactName" clears the name, the same as a failed
            // request.
            case accountRequestCode:
                if (success) {
                    JSONObject jsonObject = response.getData();
                    try {
                        treatyRealNameView.setText(jsonObject.getString("contactName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        treatyRealNameView.setText("");
                    }
                } else {
                    treatyRealNameView.setText("");
                }
                break;
            // A failed lookup clears the bank name; a success without "codMap" leaves it as is.
            case codRequestCode:
                if (success) {
                    JSONObject jsonObject = response.getData();
                    Logger.d("代收货款匹配-->" + jsonObject.toString());

                    if (jsonObject.has("codMap")) {
                        try {
                            String codMap = jsonObject.getString("codMap");
                            // An empty or "[]" codMap returns early, so the bank name shown before
                            // stays.
                            if ((codMap == null) || (codMap.equals("")) ||
                                    (codMap.equals("[]"))) {
                                return;
                            }
                            // codMap arrives as a JSON string and is parsed a second time; the
                            // name is cleared if it lacks "codSname".
                            JSONObject codjsonObject = new JSONObject(codMap);
                            if (codjsonObject.has("codSname")) {
                                bankNameView.setText(codjsonObject.getString("codSname"));
                            } else {
                                bankNameView.setText("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    bankNameView.setText("");
                }
                break;
        }
    }

    /**
     * The agreement field registers this activity as its TextWatcher, but none of the three
     * callbacks do anything.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called by the watchers, the switch and the payment-type popup to recompute the total and
     * receivable.
     */
    @Override
    public void refreshAmounts() {
        // Posting to the view's queue runs the sum on the main thread after the current event has
        // finished updating the fields.
        poundageView.post(new Runnable() {
            @Override
            public void run() {
                // Empty fee or postage counts as 0, so fee "3" and postage "12.5" give a total of
                // 15.5 by formatDouble.
                double temp = 0;
                if (!trimmedText(poundageView).equals("")) {
                    temp = Double.parseDouble(trimmedText(poundageView));
                }
                double feiyong = 0;
                if (!trimmedText(postageEdit).equals("")) {
                    feiyong = Double.parseDouble(trimmedText(postageEdit));
                }
                totalView.setText(StringUtils.formatDouble(temp + feiyong));

                // If the sender pays, the receivable equals the total; in every other case it is
                // String.valueOf(0d), which is "0.0".
                if (trimmedText(payTypeView).equals(payTypeLabels[0])) {
                    if (!StringUtils.formatDouble(temp + feiyong).equals("")) {
                        receivableView.setText(StringUtils.formatDouble(temp + feiyong));
                    } else {
                        receivableView.setText("0");
                    }
                } else {
                    receivableView.setText(String.valueOf(0d));
                }
            }
        });
    }

    /**
     * Rebuilds a decimal from the fee line by keeping its digits and placing a point before the
     * last one.
     */
    public String formatCodAmount() {
        String codStr = StringUtils.extractDigits(poundageEdit.getText().toString().trim());
        // If StringUtils.extractDigits keeps "125", le is 2 and the result is "12.5"; with one
        // digit or none the result is "0".
        int le = codStr.length() - 1;
        return le > 0 ? codStr.substring(0, le) + "." + codStr.substring(le) : "0";
    }

    /**
     * The request code is not checked, so any OK result carrying "extra_card_bank" is treated as
     * the bank picker's answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // Only cnapsNo and bank are copied onto the card, and bankNameView does not change
            // here.
            if (bundle != null && bundle.containsKey("extra_card_bank")) {
                EmpCardBank cardBank = (EmpCardBank) bundle.getSerializable("extra_card_bank");
                express.empCard.cnapsNo = cardBank.cnapsNo;
                express.empCard.bank = cardBank.bankName;
            }
        }
    }

    /**
     * Also runs during bindExpress, because setChecked is called after the listener is attached.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling collection redoes the sums through refreshAmounts.
        collectionLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        refreshAmounts();
    }

    /**
     * The base handler runs first, so the shared back-title click is handled before the ids
     * checked here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == Id2.cost_pay_type) {
            // The popup is built on first use and then reused; its callback sets the label and
            // recomputes the receivable for that side.
            if (payTypePopup == null) {
                payTypePopup = new PayTypePopup(this, new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        payTypeView.setText(result);
                        refreshAmounts();
                    }
                });
            }
            payTypePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == Id2.cost_save) {
            if (validateInput()) {
                fillExpress();
                Intent data = new Intent();
                data.putExtra("express", express);
                setResult(RESULT_OK, data);
                exitPage();
            }
        } else if (id == Id2.cost_select_kaihuhang) {
            // Opens the bank search for request code 1; its result comes back through
            // onActivityResult.
            Intent intent = new Intent(getActivity(), CardBankFindActivity.class);
            intent.putExtra("velletec_status", 1);
            launchForResult(intent, 1);
        }
    }

    /**
     * The order matters: layout, then the rules and Express, then labels, views, listeners and the
     * enabled state, and bindExpress last, as it needs all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.cost_detail);
        // A missing session key gives "", which makes the JSONObject constructor throw and leaves
        // the rule null.
        try {
            JSONObject calcruleVObj = new JSONObject(
                    getSession().getString(this, "calcruleV", ""));
            guaranteeRule = ExpressParser2.parseCalcRule(calcruleVObj);

            JSONObject calcruleCObj = new JSONObject(getSession().getString(this,
                    "calcruleC", ""));
            codRule = ExpressParser2.parseCalcRule(calcruleCObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without both rules the page shows a re-login toast and calls exitPage.
        if (guaranteeRule == null || codRule == null) {
            showShortToast("请重新登录,谢谢!");
            exitPage();
        }
        // A missing extra falls back to a new SubExpress, so the SubExpress branches in bind and
        // fill then apply.
        express = (Express) getIntent().getSerializableExtra("express");
        divieryType = getIntent().getStringExtra("diviery");
        if (express == null) {
            express = new SubExpress();
        }
        // Index 0 is the sender label and 1 the receiver label. bindExpress, fillExpress and
        // refreshAmounts all rely on this order.
        payTypeLabels = getResources().getStringArray(Array2.payType);


        bindTitleViews();
        bindListeners();

        // The enabled flag defaults to true, so the form is editable unless the caller passes
        // "isEnable" false.
        setFormEnabled(getIntent().getBooleanExtra("isEnable", true));
        // Listeners are bound before bindExpress, so setChecked there can fire onCheckedChanged.
        // The refreshAmounts it posts then recomputes total and receivable after the stored values
        // have been shown.
        bindExpress();
    }
}
