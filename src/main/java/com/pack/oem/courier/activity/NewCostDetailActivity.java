/*
 * Edits the fee details of an Express passed in the "express" extra: the insured amount, the
 * cash-on-delivery amount and the collection account. onCreate loads the insurance and COD
 * CalcRules from the session and binds the views, then initData fills the fields from the express.
 * Typing a 10-character account number triggers a lookup, and its reply, tagged codRequestCode,
 * fills the company name. On confirm, validateInputs checks both amounts against their rules,
 * readInputsIntoExpress writes the fields back, and the express goes back to the caller with
 * RESULT_OK.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.CalcRule;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.views.ConversionWatcher;
import com.pack.oem.courier.views.Reloadable;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.lanmetor.courier.bean.Express;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用明细
 */
public class NewCostDetailActivity extends PackActivity implements Reloadable{
    private EditText insureInput;
    private EditText codInput;
    private EditText accountInput;
    private TextView insureFeeText;
    private TextView companyText;
    private Button confirmButton;
    private Express express;
    private CalcRule insureRule;
    private CalcRule codRule;
    /**
     * Request tag that onResponse matches for the account lookup.
     */
    private final int codRequestCode = 258;

    /**
     * Returns "" for a null view so callers need not check for null.
     */
    private String textOf(TextView tv){
        return tv == null? "" : tv.getText().toString().trim();
    }

    private void setInputsEnabled(boolean b){
        insureInput.setEnabled(b);
        codInput.setEnabled(b);
        accountInput.setEnabled(b);
    }

    private void readInputsIntoExpress(){
        // Blank text or exactly "0.00" counts as no COD; other text that fails to parse also
        // yields 0 through parseFloatOrZero.
        if (StringUtils.isEmpty(codInput) || codInput.getText().toString().trim().equals("0.00")) {
            express.collAmount = 0.0f;
        } else
            express.collAmount = (NumberParser.parseFloatOrZero(codInput.getText().toString().trim()));
        // isCollection comes only from whether the amount is non-zero, which keeps the two fields
        // consistent.
        if (express.collAmount == 0.0f) {
            express.isCollection = false;
        } else
            express.isCollection = true;
        express.empCard.name = (companyText.getText().toString().trim());
        express.empCard.cardNo = (accountInput.getText().toString().trim());
        String insureString = insureInput.getText().toString().trim();
        if (!StringUtils.isBlank(insureString)){
            express.guranteeLimit = (NumberParser.parseFloatOrZero(insureString));
        } else {
            express.guranteeLimit = 0.0f;
        }
        // Only a SubExpress carries the fee text; for a plain Express it is not updated.
        if (express instanceof SubExpress){
            ((SubExpress)express).poundtage = textOf(insureFeeText);
        }
    }

    private boolean validateInputs(){
        String insureString = insureInput.getText().toString().trim();
        String codString = codInput.getText().toString().trim();
        // Insurance is range-checked only when it is non-blank and not "0.00". The accepted range
        // runs from minv inclusive to maxv exclusive, so with minv 1 and maxv 100 the value 100 is
        // rejected. Checks run in order, only the first failure is shown, and focus moves to that
        // field.
        if (!StringUtils.isBlank(insureString) && !insureString.equals("0.00")
                && NumberParser.parseFloatOrZero(insureString) < insureRule.minv){
            showShortToast("保价金额必须大于" + insureRule.minv);
            ViewUtils.focusAndSelectAll(insureInput);
        } else if (!StringUtils.isBlank(insureString) && !insureString.equals("0.00")
                && NumberParser.parseFloatOrZero(insureString) >= insureRule.maxv){
            showShortToast("保价金额必须小于" + insureRule.maxv);
            ViewUtils.focusAndSelectAll(insureInput);
        } else if (!StringUtils.isBlank(codString) && NumberParser.parseFloatOrZero(codString) < codRule.minv){
            showShortToast("代收货款金额必须大于" + codRule.minv);
            ViewUtils.focusAndSelectAll(codInput);
        } else if (!StringUtils.isBlank(codString)
                && NumberParser.parseFloatOrZero(codString) >= codRule.maxv){
            showShortToast("代收货款金额必须小于" + codRule.maxv);
            ViewUtils.focusAndSelectAll(codInput);
        } else
        return true;
        return false;
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();

        insureInput = (EditText) findViewById(ResourceIds.Id2.new_cost_detail_insure);
        codInput = (EditText) findViewById(ResourceIds.Id2.new_cost_detail_cod);
        accountInput = (EditText) findViewById(ResourceIds.Id2.new_cost_detail_account);
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                String code  = s.toString();
                // Fires only when the text is exactly 10 characters long. Each edit that leaves it
                // at 10 sends a fresh request and replaces apiClient and requestParams.
                if(code.length() == 10) {
                    apiClient = new CourierRequest(NewCostDetailActivity.this,
                            NewCostDetailActivity.this,
                            ResourceIds.StringIds.cost_for_collection_wait,
                            ResourceIds.StringIds.cost_for_collection_fail, codRequestCode);
                    requestParams = new RequestParams();
                    requestParams.addBodyParameter("codName", code);
                    apiClient.request(getString(ResourceIds.StringIds.server_url) + "/other/codSea",
                            requestParams);
                }
            }
        });
        insureFeeText = (TextView) findViewById(ResourceIds.Id2.new_cost_detail_insure_fee);
        companyText = (TextView) findViewById(ResourceIds.Id2.new_cost_detail_company);
        confirmButton = (Button) findViewById(ResourceIds.Id2.new_cost_detail_sure);
        confirmButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
    }

    @Override
    public void onResponse(int tag, ResponseBean responseBean, boolean result) {
        switch (tag) {
            case codRequestCode:
                if (result) {
                    JSONObject responseJson = responseBean.getData();
                    Logger.d("代收货款匹配-->" + responseJson.toString());
                    // codMap arrives as a string that is itself parsed as JSON below; an empty
                    // value or "[]" leaves the company text unchanged.
                    if (responseJson.has("codMap")) {
                        try {
                            String codName = responseJson.getString("codMap");
                            if (codName == null || codName.equals("") || codName.equals("[]")) {

                            } else {
                                JSONObject responseJson2 = new JSONObject(codName);
                                if (responseJson2.has("codSname")) {
                                    companyText.setText(responseJson2.getString("codSname"));
                                } else {
                                    companyText.setText("");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A failed lookup clears any company name shown before.
                    companyText.setText("");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Rounds the float COD amount to two decimals, half-up, before display, so 3.456f is shown
        // as 3.46 (formatted by StringUtils).
        BigDecimal bigDecimal = new BigDecimal(express.collAmount);
        double codDouble = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        codInput.setText(StringUtils.formatDouble(codDouble));
        Logger.d("-->"+StringUtils.formatDouble(codDouble));

        Logger.d("代收款--》"+express.collAmount);
        companyText.setText(express.empCard.name);
        accountInput.setText(express.empCard.cardNo);
        // Insurance below one cent truncates to 0 and leaves the field empty; 0.005 gives (int)0.5
        // = 0.
        if ((int)(express.guranteeLimit * 100) != 0) {
            insureInput.setText(StringUtils.formatDouble(express.guranteeLimit));
        }
        if (express instanceof SubExpress) {
            SubExpress subExpress = (SubExpress) express;
            String ss=subExpress.poundtage;
            insureFeeText.setText(ss);
        }
        // Links the insurance input, the fee text and insureRule, with this activity as the
        // Reloadable callback.
        new ConversionWatcher(insureInput, insureFeeText, insureRule,this );
    }

    @Override
    public void onClick(View v) {
        // Does not call super.onClick, so only the two ids below are handled.
        int id = v.getId();
        if (id == ResourceIds.Id2.new_cost_detail_sure) {
            // The express changes only after validation passes; a rejected confirm leaves it
            // untouched.
            if (validateInputs()) {
                readInputsIntoExpress();
                Intent intent = new Intent();
                intent.putExtra("express", express);
                setResult(RESULT_OK, intent);
                exitPage();
            }
        } else if (id == ResourceIds.Id2.title_id_left) {
            exitPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.new_cost_detail);

        // Without the extra, a new SubExpress is edited instead.
        express = (Express) getIntent().getSerializableExtra("express");
        if (express == null){
            express = new SubExpress();
        }
        try {
            // The rules are stored as JSON strings under "calcruleV" (insurance) and "calcruleC"
            // (COD); a parse error leaves the rule null.
            insureRule = ExpressParser2.parseCalcRule(new JSONObject(getSession().getString(
                    this, "calcruleV", "")));
            codRule = ExpressParser2.parseCalcRule(
                    new JSONObject(getSession().getString(this, "calcruleC", "")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (insureRule == null || codRule == null){
            showShortToast("请重新登录,谢谢!");
            exitPage();
        }
        // Views must be bound before initData writes into them; the enabled state is applied last
        // so it covers the filled inputs.
        bindTitleViews();
        initData();
        // Passing isEnable as false shows the values read-only; the default is true.
        setInputsEnabled(getIntent().getBooleanExtra("isEnable", true));
    }

    /**
     * Reloadable callback; it does nothing here.
     */
    @Override
    public void refreshAmounts() {}
}
