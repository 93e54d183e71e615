/*
 * Builds income-query criteria (a date range, a status, pay types and, in one mode, a free-text
 * message) and hands them back to the caller as JSON. onCreate seeds queryJson from the incoming
 * "data" extra and restores the radio and pay-type selections from it. The preset buttons and the
 * date picker then write beginTime and endTime into that same object and redraw the two date
 * labels from it. On submit, the label texts are validated, status, payType and checkMessage are
 * added, and the whole object is returned under "data" with RESULT_OK.
 */
package com.pack.oem.courier.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SearchIncomeActivity extends PackActivity {
    private Button cashButton, weixinButton, monthButton, memberButton, searchMonthButton,
            searchOneButton, searchThreeButton, searchThreeMonthButton;

    /**
     * Read from the "index" extra in onCreate; a value of 1 shows the message box and hides the
     * pay-type row.
     */
    private int sourceIndex = 0;
    private SimpleDateFormat dateFormat;
    /**
     * The query sent back to the caller; updateTimeTexts redraws the date labels from this object,
     * so every date change is written here first.
     */
    private JSONObject queryJson = new JSONObject();
    private RadioGroup statusGroup;
    private RadioButton status1Radio, status2Radio, status3Radio, status4Radio;
    private TextView beginTimeView, endTimeView;
    private EditText checkMessageEdit;
    private LinearLayout payTypeLayout;

    //1:今天 2:近一个月 3:近三个月 4:近七天，结束时间均为今天
    private void applyPresetRange(int range) {
        // Each preset ends today and moves the begin date back from the current moment: 2 gives
        // one calendar month, 3 gives three months and 4 gives seven days, while 1 uses today for
        // both ends. Any other value leaves beginTime empty. For range 4, the calendar is shifted
        // by -7 days and formatted as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        String today = dateFormat.format(new Date());
        String beginTime = "";
        if (range == 1) {
            beginTime = today;
        } else if (range == 2) {
            calendar.add(Calendar.MONTH, -1);
            beginTime = dateFormat.format(calendar.getTime());
        } else if (range == 3) {
            calendar.add(Calendar.MONTH, -3);
            beginTime = dateFormat.format(calendar.getTime());
        } else if (range == 4) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            beginTime = dateFormat.format(calendar.getTime());
        }

        try {
            // Both keys are overwritten together, so a preset replaces any dates picked earlier; a
            // JSONException from put is only logged.
            queryJson.put("beginTime", beginTime);
            queryJson.put("endTime", today);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateTimeTexts();
    }

    private void showDatePicker(final boolean begin) {
        // The dialog opens on today and limits choices to the span from three months ago up to
        // now; the begin flag decides which key receives the picked date.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // This calendar is shifted back three months after the dialog is built, but these
                // three sets overwrite every date field, so the shift never reaches the stored
                // value.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    if (begin) {
                        queryJson.put("beginTime", dateFormat.format(calendar.getTime()));
                    } else {
                        queryJson.put("endTime", dateFormat.format(calendar.getTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateTimeTexts();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The shift happens only after the constructor has read year, month and day, so the dialog
        // still opens on today while the minimum date becomes three months back.
        calendar.add(Calendar.MONTH, -3);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Maps the checked radio id to the codes "1" to "4"; with nothing checked, the group reports
     * -1 and the result is an empty string.
     */
    private String getStatus() {
        if (statusGroup.getCheckedRadioButtonId() == ResourceIds.Id2.rb1) {
            return "1";
        } else if (statusGroup.getCheckedRadioButtonId() == ResourceIds.Id2.rb2) {
            return "2";
        } else if (statusGroup.getCheckedRadioButtonId() == ResourceIds.Id2.rb3) {
            return "3";
        } else if (statusGroup.getCheckedRadioButtonId() == ResourceIds.Id2.rb4) {
            return "4";
        } else {
            return "";
        }
    }

    private void updateTimeTexts() {
        beginTimeView.setText(JsonUtils.getStringOrEmpty(queryJson, "beginTime"));
        endTimeView.setText(JsonUtils.getStringOrEmpty(queryJson, "endTime"));
    }

    /**
     * Selected pay-type codes, stored with their single quotes (for example "'CASH'") in the order
     * they were switched on.
     */
    ArrayList<String> payTypes = new ArrayList<String>();

    /**
     * Joins the codes with commas and drops the trailing one, so 'CASH' then 'WEIXIN' gives
     * "'CASH','WEIXIN'" and an empty list gives an empty string. onCreate splits this same format
     * back apart.
     */
    private String getPayType() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String payType : payTypes) {
            stringBuilder.append(payType).append(",");
        }
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.toString().lastIndexOf(","));
        }
        return stringBuilder.toString();
    }

    public void addPayType(String payType) {
        // A code already present is skipped, so switching a button on never adds it twice.
        if (!payTypes.contains(payType)) {
            payTypes.add(payType);
        }
    }

    public void removePayType(String payType) {
        if (payTypes.contains(payType)) {
            payTypes.remove(payType);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        Intent intent = new Intent();
        // The preset buttons use applyPresetRange codes, not their ids: search_income_month
        // applies 1 (today), search_income_one applies 4 (seven days), search_income_three applies
        // 2 (one month) and search_income_three_month applies 3 (three months).
        if (id == ResourceIds.Id2.search_income_month) {
            applyPresetRange(1);
        } else if (id == ResourceIds.Id2.search_income_one) {
            applyPresetRange(4);
        } else if (id == ResourceIds.Id2.search_income_three) {
            applyPresetRange(2);
        } else if (id == ResourceIds.Id2.search_income_three_month) {
            applyPresetRange(3);
        } else if (id == ResourceIds.Id2.search_income_summit) {
            try {
                // Validation reads the label text rather than queryJson, and a label containing
                // the history_search_all string is refused as a date.
                String beginTime = beginTimeView.getText().toString().trim();
                if (beginTime.equals("")) {
                    showShortToast(getString(ResourceIds.StringIds.search_select_begin_time));
                } else if (beginTime.contains(getString(ResourceIds.StringIds.history_search_all))) {
                    showShortToast(getString(ResourceIds.StringIds.search_income_fail_begin_time));
                } else {
                    String endTime = endTimeView.getText().toString().trim();
                    if (endTime.equals("")) {
                        showShortToast(getString(ResourceIds.StringIds.search_select_end_time));
                    } else if (endTime.contains(getString(ResourceIds.StringIds.history_search_all))) {
                        showShortToast(getString(ResourceIds.StringIds.search_income_fail_end_time));
                    } else {
                        // Parsing yyyy-MM-dd yields midnight at the start of that day, so today
                        // passes the future-date check; text the format cannot parse throws and
                        // ends in the catch below without a toast.
                        long beginLong = dateFormat.parse(beginTime).getTime();
                        long endLong = dateFormat.parse(endTime).getTime();
                        long currentLong = System.currentTimeMillis();
                        if (beginLong > currentLong) {
                            showShortToast(getString(ResourceIds.StringIds.search_income_fail_begin_time));
                        } else if (endLong > currentLong) {
                            showShortToast(getString(ResourceIds.StringIds.search_income_fail_end_time));
                        } else {
                            // Equal begin and end dates pass, giving a single-day query.
                            if (endLong < beginLong) {
                                showShortToast(getString(ResourceIds.StringIds.search_fail_end_start_time));
                            } else {
                                // Status, pay types and message are written only here, after every
                                // date check has passed, so a rejected submit leaves them as they
                                // were.
                                queryJson.put("status", getStatus());
                                queryJson.put("payType", getPayType());
                                queryJson.put("checkMessage", checkMessageEdit.getText().toString().trim());
                                // The caller receives the full object as a string under "data",
                                // the same key onCreate reads, so passing it back in restores this
                                // screen.
                                intent.putExtra("data", queryJson.toString());
                                setResult(RESULT_OK, intent);
                                exitPage();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ResourceIds.Id2.search_income_begin_rl) {
            showDatePicker(true);
        } else if (id == ResourceIds.Id2.search_income_end_rl) {
            showDatePicker(false);
        } else if (id == ResourceIds.Id2.xianjin) {
            // Each pay-type button flips its selected state and keeps payTypes in step with it;
            // the four branches differ only in button and code.
            cashButton.setSelected(!cashButton.isSelected());
            if (cashButton.isSelected()) {
                addPayType("'CASH'");
            } else {
                removePayType("'CASH'");
            }
        } else if (id == ResourceIds.Id2.weixin) {
            weixinButton.setSelected(!weixinButton.isSelected());
            if (weixinButton.isSelected()) {
                addPayType("'WEIXIN'");
            } else {
                removePayType("'WEIXIN'");
            }
        } else if (id == ResourceIds.Id2.yuejie) {
            monthButton.setSelected(!monthButton.isSelected());
            if (monthButton.isSelected()) {
                addPayType("'MONTH'");
            } else {
                removePayType("'MONTH'");
            }
        } else if (id == ResourceIds.Id2.huiyuan) {
            memberButton.setSelected(!memberButton.isSelected());
            if (memberButton.isSelected()) {
                addPayType("'HUIYUAN'");
            } else {
                removePayType("'HUIYUAN'");
            }
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(ResourceIds.Layout2.search_income);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        searchMonthButton = (Button) findViewById(ResourceIds.Id2.search_income_month);
        searchMonthButton.setOnClickListener(this);
        searchOneButton = (Button) findViewById(ResourceIds.Id2.search_income_one);
        searchOneButton.setOnClickListener(this);
        searchThreeButton = (Button) findViewById(ResourceIds.Id2.search_income_three);
        searchThreeButton.setOnClickListener(this);
        searchThreeMonthButton = (Button) findViewById(ResourceIds.Id2.search_income_three_month);
        searchThreeMonthButton.setOnClickListener(this);
        cashButton = (Button) findViewById(ResourceIds.Id2.xianjin);
        weixinButton = (Button) findViewById(ResourceIds.Id2.weixin);
        monthButton = (Button) findViewById(ResourceIds.Id2.yuejie);
        memberButton = (Button) findViewById(ResourceIds.Id2.huiyuan);
        checkMessageEdit = (EditText) findViewById(ResourceIds.Id2.et);
        cashButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        memberButton.setOnClickListener(this);
        payTypeLayout = (LinearLayout) findViewById(ResourceIds.Id2.pay_type_linear);
        findViewById(ResourceIds.Id2.search_income_summit).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_income_begin_rl).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_income_end_rl).setOnClickListener(this);
        statusGroup = (RadioGroup) findViewById(ResourceIds.Id2.rg);
        status1Radio = (RadioButton) findViewById(ResourceIds.Id2.rb1);
        status2Radio = (RadioButton) findViewById(ResourceIds.Id2.rb2);
        status3Radio = (RadioButton) findViewById(ResourceIds.Id2.rb3);
        status4Radio = (RadioButton) findViewById(ResourceIds.Id2.rb4);
        beginTimeView = (TextView) findViewById(ResourceIds.Id2.search_income_begin);
        endTimeView = (TextView) findViewById(ResourceIds.Id2.search_income_end);

        sourceIndex = getIntent().getIntExtra("index", 0);
        Logger.d("index=" + sourceIndex);
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        titleBar.setCenterText("设置查询条件");
        if (sourceIndex == 1) {//显示查询条件输入框，隐藏支付方式
            checkMessageEdit.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the pay-type row's space in the layout, unlike the GONE used for the
            // radio buttons below.
            payTypeLayout.setVisibility(View.INVISIBLE);
        }
        //from为1时隐藏后两个状态选项
        if (getIntent().getIntExtra("from", 0) == 1) {
            findViewById(ResourceIds.Id2.rb3).setVisibility(View.GONE);
            findViewById(ResourceIds.Id2.rb4).setVisibility(View.GONE);
        }
        try {
            // If the "data" extra cannot be parsed, the constructor throws, the assignment is
            // skipped, and the empty object from the field initializer stays in use, leaving every
            // restored field blank.
            queryJson = new JSONObject(getIntent().getStringExtra("data"));
            //恢复传入的支付方式
            String payType = JsonUtils.getStringOrEmpty(queryJson, "payType");
            if (payType.length() > 0) {
                // Splitting on commas reverses getPayType, so "'CASH','MONTH'" yields the two
                // quoted codes that the buttons are matched against below.
                String[] ptypes = payType.split(",");
                if (ptypes != null) {
                    for (int i = 0; i < ptypes.length; i++) {
                        payTypes.add(ptypes[i]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dates are drawn only after queryJson has been replaced by the incoming object.
        updateTimeTexts();
        checkMessageEdit.setText(JsonUtils.getStringOrEmpty(queryJson, "checkMessage"));
        String status = JsonUtils.getStringOrEmpty(queryJson, "status");
        if ("".equals(status)) {
            // Checking -1 clears the group so no status is preselected; a stored code outside "1"
            // to "4" also leaves the group unchecked.
            statusGroup.check(-1);
        } else {
            switch (status) {
                case "1":
                    statusGroup.check(ResourceIds.Id2.rb1);
                    break;
                case "2":
                    statusGroup.check(ResourceIds.Id2.rb2);
                    break;
                case "3":
                    statusGroup.check(ResourceIds.Id2.rb3);
                    break;
                case "4":
                    statusGroup.check(ResourceIds.Id2.rb4);
                    break;
            }
        }
        // The button highlights come from the restored list, so they match what getPayType will
        // send if nothing is toggled.
        cashButton.setSelected(payTypes.contains("'CASH'"));
        monthButton.setSelected(payTypes.contains("'MONTH'"));
        weixinButton.setSelected(payTypes.contains("'WEIXIN'"));
        memberButton.setSelected(payTypes.contains("'HUIYUAN'"));
    }
}
