/*
 * Collects the shared settings for a batch pickup into a BatchGetOrderEntity and hands it to
 * BatchOrderActivity: payer, payment method, charges, insured value, cash on delivery, weight,
 * time type and SMS flag. onCreate closes the page early if the stored pay types cannot be parsed;
 * otherwise it binds views, attaches listeners and sets the defaults of sender pays with cash.
 * Month-settlement and member payment open search screens whose results come back through
 * onActivityResult and updateAccountView. Submitting may first look up the COD company name by
 * customer number, after which onResponse clicks the submit button again to continue.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.BatchGetOrderEntity;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.ConversionWatcher;
import com.pack.oem.courier.views.QuantityWatcher;
import com.pack.oem.courier.views.Reloadable;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DeviceUtils;
import com.ralsania.mode.util.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量收件
 */
public class BatchGetOrderActivity extends PackActivity  implements Reloadable {
	/**
	 * Shown only when the session flag "isMessage" is true; its check box sets the entity's
	 * message flag in fillEntity.
	 */
	private RelativeLayout messageLayout;
	private CheckBox messageCheckBox;
	// 月结
	private JSONObject monthAccount;
	// 会员
	private JSONObject vipAccount;
	// 付款方式
    private RadioGroup payTypeGroup;
	// 付款人
	private RadioGroup payWhoGroup;
	// 计费重量
	protected EditText weightText;
	/**
	 * Steps the weight field up and down for the minus and plus buttons.
	 */
	protected QuantityWatcher weightCounter;

	boolean isVolumeWeightEnabled;
	// 资费
	private EditText expressCostEdit;
	// 保价物品
	private EditText insuranceCostEdit;
	// 保价费率
	private TextView insuranceRateText;
	// 提交按钮
	private Button paymentButton;
	// 代收货款
	private EditText codEdit;
	// 客户号
	private EditText customerNumEdit;
	// 代收公司名称
	private TextView codCompanyText;
	// 实体对象
	private BatchGetOrderEntity orderEntity;
	private TextView timeText;
	private AlertDialog.Builder timeDialogBuilder;
	private String[] timeItems;

	/**
	 * Request code that onResponse matches to the COD company lookup.
	 */
	private final int codRequestCode = 1;
	/**
	 * Set when a submit is paused for a COD lookup. While it is true, each lookup response clicks
	 * submit again, and queryCodIfNeeded lets that click through.
	 */
	private boolean isSubmitting = false;

    private List<PayType> payTypes;
    private TextView accountTitleText;
    private TextView accountText;
    private View accountWrap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_batch_get_order);
        try {
            // An empty or invalid stored string throws and leaves payTypes null, which is handled
            // just below.
            payTypes = ExpressParser2.parsePayTypes(new JSONArray(getSession().getString(this, "payTypes", "")), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without pay types nothing is bound; the page asks the user to log in again and closes.
        if (payTypes == null) {
            Toast.makeText(this, "请重新登录,谢谢!", Toast.LENGTH_SHORT).show();
            exitPage();
        } else {
            // The entity must exist before bindTitleViews, which writes defaults into it.
            orderEntity = new BatchGetOrderEntity();
            isVolumeWeightEnabled = CourierPrefs.isBatchTakePay(getContext());
            bindTitleViews();
            initData();
            bindClickListeners();
            setTitleText("批量收件");
        }
    }

    // 请求结果回调
    @Override
    public void onResponse(int requestCode, ResponseBean responseBean, boolean requestSuccess) {
        // Only the COD company lookup is handled here.
        switch (requestCode) {
            case codRequestCode:
                /** 查询代收公司名 */
                if (requestSuccess) {

                    JSONObject responseData = responseBean.getData();
                    com.ralsania.mode.util.Logger.d("代收货款匹配-->" + responseData.toString());

                    // A response without "codMap" leaves the company text unchanged.
                    if (responseData.has("codMap")) {
                        try {
                            String str = responseData.getString("codMap");
                            // An empty string or "[]" means no match and clears the company name;
                            // otherwise the "codSname" field is shown if present.
                            if (str != null && !str.equals("") && !str.equals("[]")) {
                                JSONObject json = new JSONObject(str);
                                if (json.has("codSname")) {
                                    codCompanyText.setText(json.getString("codSname"));
                                } else {
                                    codCompanyText.setText("");
                                }
                            } else {
                                codCompanyText.setText("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Resumes a submit paused by queryCodIfNeeded, even after a failed lookup. Because
                // isSubmitting is still true, the repeated click proceeds without querying again.
                if (isSubmitting && !isFinishing()) {
                    paymentButton.performClick();
                }
                break;
            default:
                break;
        }
    }

    private void showTimeDialog() {
    	// The time type list is read from the session key "timeList" only once and reused by later
    	// calls.
    	if (timeDialogBuilder == null || timeItems == null) {
    		try {
				// If the stored list cannot be parsed on the first call, timeItems stays null and
				// the alert below is shown instead of a list.
				JSONArray timeList = new JSONArray(getSession().getString(this, "timeList", ""));
				timeItems = new String[timeList.length()];
				for (int i = 0; i < timeList.length(); i++) {
					timeItems[i] = timeList.getJSONObject(i).getString("itemText");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		timeDialogBuilder = new AlertDialog.Builder(this).setTitle("请选择时效类型");
    	}
    	if (timeItems != null) {
    		// The listener is set on every call so it reads the current timeItems array.
    		timeDialogBuilder.setItems(timeItems, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The chosen text becomes the time type that fillEntity copies into the
					// entity.
					timeText.setText(timeItems[which]);
				}
			});
    		timeDialogBuilder.show();
    	} else {
    		// With no time types available, an alert asks the user to log in again.
    		showAlert(StringIds.dialog_title, "无法获取时效类型，请重新登录再试！", StringIds.dialog_over, null);
    	}
    }
    
    /** 代收货款查询 */
    public void queryCodCompany(String name) {
    	// Each lookup replaces apiClient; the result reaches onResponse with codRequestCode.
    	apiClient = new CourierRequest(this, this, StringIds.cost_for_account_wait, StringIds.cost_for_account_fail, codRequestCode, false);
        RequestParams params = new RequestParams();
        params.addBodyParameter("codName", name);
        apiClient.request(getString(StringIds.server_url) + "/other/codSea", params);
    }

    @Override
    public void bindTitleViews() {
        super.bindTitleViews();
        accountWrap = findViewById(Id2.viewWrapYueJieOrHuiYuan);
        payTypeGroup = (RadioGroup) findViewById(Id2.waybill_pay_style);
        payWhoGroup = (RadioGroup) findViewById(Id2.waybill_pay_style_who);
        accountTitleText = (TextView) findViewById(Id2.tvTitleYueJieOrHuiYuan);
        accountText = (TextView) findViewById(Id2.tvYueJieOrHuiYuan);
        expressCostEdit = (EditText) findViewById(Id2.waybill_cost_batch);


        codEdit = (EditText) findViewById(Id2.daishou_et_batch);
        customerNumEdit = (EditText) findViewById(Id2.yonghuhao_et_batch);
        insuranceCostEdit = (EditText) findViewById(Id2.boajia_et_batch);
        insuranceRateText = (TextView) findViewById(Id2.boajia_rate_tv_batch);
        paymentButton = (Button) findViewById(Id2.waybill_payment_batch);
        accountText = (TextView) findViewById(Id2.tvYueJieOrHuiYuan);
        codCompanyText = (TextView) findViewById(Id2.daishou_company_name);

    	timeText = (TextView) findViewById(Id2.tvShiXiao);
    	findViewById(Id2.rlShiXiao).setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			showTimeDialog();
    		}
    	});
        paymentButton.setOnClickListener(this);
        // Leaving the customer number field can trigger the company lookup.
        customerNumEdit.setOnFocusChangeListener(customerNoFocusListener);
        // 获取全局换算规则
        if (CompontApplication.valuationRule == null) {
            String calcRuleJson = getSession().getString(this, "calcruleV", "");
            if (!calcRuleJson.equals("")) {
                try {
                    CompontApplication.valuationRule = ExpressParser2.parseCalcRule(new JSONObject(calcRuleJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A ConversionWatcher linking the insured value field and the rate text is attached only
        // when a rule exists.
        if (CompontApplication.valuationRule != null) {
            new ConversionWatcher(insuranceCostEdit, insuranceRateText, CompontApplication.valuationRule, this);
        }

        // Defaults match the initially checked buttons: payer "1" (sender pays) and cash.
        orderEntity.setPayWho("1");
        orderEntity.setPayType("CASH");
        // 计费重量
        weightText = (EditText) findViewById(Id2.count_weight_text);
        weightCounter = new QuantityWatcher(weightText, null);
        // The entity takes the weight field's initial text; fillEntity refreshes it on submit.
        orderEntity.setWeight(weightText.getText().toString().trim());
        findViewById(Id2.count_weight_reduce).setOnClickListener(this);
        findViewById(Id2.count_weight_add).setOnClickListener(this);

        // 批量收件不显示体积重量
        findViewById(Id2.llVolumeWeight).setVisibility(View.GONE);

        messageLayout = (RelativeLayout) findViewById(Id2.need_message);
        messageCheckBox = (CheckBox) findViewById(Id2.message_box);
        if (getSession().getBoolean(this, "isMessage", false)) {
            messageLayout.setVisibility(View.VISIBLE);
        } else {
            messageLayout.setVisibility(View.GONE);
        }

        // 该公司资费、保价、代收不能填写
        if ("qihuai_courier".equals(CompontApplication.channel)) {
            expressCostEdit.setEnabled(false);
            insuranceCostEdit.setEnabled(false);
            codEdit.setEnabled(false);
        }
    }

    /**
     * Returns false and starts a lookup when a COD amount and customer number are filled, no
     * company name is known and no lookup is pending; otherwise returns true so submission goes
     * on. For example, amount 50, customer 1001 and an empty company: the first click queries, and
     * onResponse clicks again.
     */
    private boolean queryCodIfNeeded() {
        // 提交前再查询一次代收公司
        if (!isSubmitting && !StringUtils.isEmpty(codEdit) && !StringUtils.isEmpty(customerNumEdit) && StringUtils.isEmpty(codCompanyText)) {
            isSubmitting = true;
            queryCodCompany(customerNumEdit.getText().toString().trim());
            return false;
        }
        return true;
    }

    public static boolean inProgress = false;
    private RadioGroup.OnCheckedChangeListener payTypeChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            onPayTypeChecked(checkedId);
        }
    };

    /**
     * Radio id to check again after an account search; a cancelled search brings back this earlier
     * choice.
     */
    private int checkedPayId = Id2.cash_batch;

    /**
     * Cash and WeChat apply at once and drop any chosen account. Month settlement and member only
     * open a search screen, and their choice is applied when its result returns.
     */
    private void onPayTypeChecked(int checkedId) {
        if (checkedId == Id2.batch_wechat_pay) {
            orderEntity.setPayType("WEIXIN");
            accountWrap.setVisibility(View.GONE);
            checkedPayId = checkedId;
            monthAccount = null;
            vipAccount = null;
        } else if (checkedId == Id2.cash_batch) {
            orderEntity.setPayType("CASH");
            accountWrap.setVisibility(View.GONE);
            checkedPayId = checkedId;
            monthAccount = null;
            vipAccount = null;
        } else if (checkedId == Id2.yuejie_batch) {
            Intent intent = new Intent(getActivity(), YueJieSearchActivity.class);
            startActivityForResult(intent, 0x100);
        } else if (checkedId == Id2.huiyuan_batch) {
            Intent intent = new Intent(getActivity(), HuiYuanSearchActivity.class);
            startActivityForResult(intent, 0x101);
        }
    }

    private View.OnFocusChangeListener customerNoFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == Id2.yonghuhao_et_batch) {
                if (!hasFocus) {
                    // Queries only when both the customer number and the COD amount are filled.
                    if (!customerNumEdit.getText().toString().equals("") && !codEdit.getText().toString().equals("")) {
                        queryCodCompany(customerNumEdit.getText().toString().trim());
                    }
                }
            }
        }
    };


    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        payTypeGroup.setOnCheckedChangeListener(payTypeChangeListener);
        payWhoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Payer codes: "1" means sender pays and "2" means receiver pays.
                if (checkedId == Id2.jifang_batch) {
                    findViewById(Id2.waybill_pay_type_rl).setVisibility(View.VISIBLE);// 寄方付可以选多种支付
                    orderEntity.setPayWho("1");
                } else if (checkedId == Id2.shoufang_batch) {
                    findViewById(Id2.waybill_pay_type_rl).setVisibility(View.GONE);//收方付不可以选月结和会员
                    // Receiver pays cannot use month settlement or member accounts, so the payer
                    // goes back to sender and the method to cash, with a toast.
                    if (orderEntity.getPayType() != null && (orderEntity.getPayType().equals("MONTH") || orderEntity.getPayType().equals("HUIYUAN"))) {
                        payWhoGroup.check(Id2.jifang_batch);//默认为寄方付
                        orderEntity.setPayWho("1");
                        showShortToast("收方付不可选月结和会员支付");
                        payTypeGroup.check(Id2.cash_batch);
                    } else {
                        orderEntity.setPayWho("2");
                    }
                }
            }
        });
        findViewById(Id2.month_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen again for the current account type so a different
                // account can be picked.
                if ("MONTH".equals(orderEntity.payType)) {
                    onPayTypeChecked(Id2.yuejie_batch);
                } else if ("HUIYUAN".equals(orderEntity.payType)) {
                    onPayTypeChecked(Id2.huiyuan_batch);
                }
            }
        });
    }

    @Override
    public void refreshAmounts() {
    }

    /**
     * Copies the form into orderEntity just before sending. Optional text fields are copied only
     * when not empty, so an empty field keeps whatever the entity already held.
     */
    public void fillEntity() {
        orderEntity.setExpressCost(expressCostEdit.getText().toString().trim());
        if (payTypeGroup.getCheckedRadioButtonId() == Id2.batch_wechat_pay) {
            orderEntity.setPayType("WEIXIN");
        }
        else
        if (payTypeGroup.getCheckedRadioButtonId() == Id2.cash_batch) {
            orderEntity.setPayType("CASH");
        } else if (payTypeGroup.getCheckedRadioButtonId() == Id2.yuejie_batch) {
            // Account details are read from the JSON chosen on the search screen.
            orderEntity.setMonthNum(JsonUtils.getStringOrEmpty(monthAccount, "monthSettleNo"));
            orderEntity.setMonthNumCompany(JsonUtils.getStringOrEmpty(monthAccount, "monthSname"));
            orderEntity.setPayType("MONTH");
        } else if (payTypeGroup.getCheckedRadioButtonId() == Id2.huiyuan_batch) {
            orderEntity.setPayType("HUIYUAN");
            orderEntity.vipNo = JsonUtils.getStringOrEmpty(vipAccount, "vipNo");
            orderEntity.vipPwd = JsonUtils.getStringOrEmpty(vipAccount, "vipPwd");
        }
		if (!StringUtils.isEmpty(insuranceCostEdit)) {
            orderEntity.setBaojieCost(insuranceCostEdit.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(insuranceRateText)) {
            orderEntity.setBaojieRate(insuranceRateText.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(codEdit)) {
            orderEntity.setDaishouCash(codEdit.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(customerNumEdit)) {
            orderEntity.setDaishouUserNum(customerNumEdit.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(codCompanyText)) {
            orderEntity.setDaishouConpany(codCompanyText.getText().toString().trim());
        }

        orderEntity.setWeight(weightText.getText().toString().trim());
        if (messageLayout.getVisibility() == View.VISIBLE && messageCheckBox.isChecked()) {
            orderEntity.setIsMessage("1");
        }
        // The time type is copied even when empty.
        orderEntity.timeType = timeText.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x100 is the month-settlement search and 0x101 the member search, as started in
        // onPayTypeChecked.
        if (requestCode == 0x100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String message = data.getStringExtra("data");
                com.ralsania.mode.util.Logger.d("选中月结账号信息：" + message);
                try {
                    // Choosing one account type clears the other, so updateAccountView shows only
                    // one.
                    monthAccount = new JSONObject(message);
                    accountWrap.setVisibility(View.VISIBLE);

                    vipAccount = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 0x101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String message = data.getStringExtra("data");
                com.ralsania.mode.util.Logger.d("选中会员账号信息：" + message);
                try {
                    vipAccount = new JSONObject(message);
                    accountWrap.setVisibility(View.VISIBLE);

                    monthAccount = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every result, including a cancel, so the radio group always shows the last
        // applied choice.
        updateAccountView();
    }

    private void updateAccountView() {
        if (monthAccount != null) {
            orderEntity.setPayType("MONTH");
            checkedPayId = Id2.yuejie_batch;
            // 月结信息
            accountTitleText.setText("月结信息");
            // Shown as number(name).
            String text = JsonUtils.getStringOrEmpty(monthAccount, "monthSettleNo") + "(" + JsonUtils.getStringOrEmpty(monthAccount, "monthSname") + ")";
            accountText.setText(text);
        } else if (vipAccount != null) {
            orderEntity.setPayType("HUIYUAN");
            checkedPayId = Id2.huiyuan_batch;
            // 会员信息
            accountTitleText.setText("会员信息");
            double money = JsonUtils.getDoubleOrZero(vipAccount, "balance");
            // The balance is formatted with no decimals and followed by the money unit; for
            // example, 125.6 becomes "126" plus the unit.
            String text = JsonUtils.getStringOrEmpty(vipAccount, "vipNo") + "(" + String.format("%.0f" + getContext().getResources().getString(StringIds.money_unit), money) + ")";
            accountText.setText(text);
        }
        // Detaching the listener stops check() from calling onPayTypeChecked, which would
        // otherwise open the search screen again.
        payTypeGroup.setOnCheckedChangeListener(null);
        payTypeGroup.check(checkedPayId);
        payTypeGroup.setOnCheckedChangeListener(payTypeChangeListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Id2.waybill_payment_batch) {
            // Submission goes on only when no COD lookup has to run first.
            if (queryCodIfNeeded()) {
                fillEntity();
                com.ralsania.mode.util.Logger.d("------>" + DeviceUtils.getModel());
                Intent intent = new Intent(this, BatchOrderActivity.class);
                intent.putExtra("data", 5);
                intent.putExtra("entity", orderEntity);
                launch(intent);
                com.ralsania.mode.util.Logger.d("entity=" + orderEntity.getIsMessage());
                // The form closes after launching, so going back does not return to it.
                exitPage();
            }
        } else if (id == Id2.count_weight_reduce) {
            // The minus and plus buttons step the weight through QuantityWatcher.
            weightCounter.decrement();
        } else if (id == Id2.count_weight_add) {
            weightCounter.increment();
        } else if (id == Id2.month_search) {
        }
    }
}
