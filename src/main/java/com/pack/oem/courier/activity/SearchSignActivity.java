/*
 * Lets the user pick a year and a month, preset to the current ones, and returns them to the
 * caller as the "year" and "MONTH" extras with RESULT_OK, with the month padded to two digits. The
 * two pickers are built on first use and write straight into the labels, which are what validation
 * and the result read.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.data.CalendarData;
import com.lanmetor.courier.view.OptionPickerPopup;

import java.util.Calendar;

public class SearchSignActivity extends PackActivity {
    private TextView yearText, monthText;

    private void bindClicks() {
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_sign_sure).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_sign_year).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_sign_month).setOnClickListener(this);
    }

    private OptionPickerPopup yearPicker, monthPicker;

    private void showCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the displayed month, 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        yearText.setText("" + year);
        monthText.setText(month+"");
    }

    /**
     * Shows a toast for the first empty label and returns false; it returns true only when both
     * labels hold text.
     */
    private boolean validateSelection() {
        if (StringUtils.isEmpty(yearText)) {
            showShortToast("请选择年!");
        } else if (StringUtils.isEmpty(monthText)) {
            showShortToast("请选择月!");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        yearText = (TextView) findViewById(ResourceIds.Id2.search_sign_year_tv);
        monthText = (TextView) findViewById(ResourceIds.Id2.search_sign_month_tv);
        showCurrentDate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id2.search_sign_sure) {
            if (validateSelection()) {
                String month = monthText.getText().toString().trim();
                // Pads single digits, so "3" becomes "03" while "11" is sent unchanged.
                if (month.length() == 1) {
                    month = "0" + month;
                }
                Intent intent = new Intent();
                intent.putExtra("year", yearText.getText().toString().trim());
                intent.putExtra("MONTH", month);
                setResult(RESULT_OK, intent);
                exitPage();
            }
        } else if (id == ResourceIds.Id2.search_sign_year) {
            // The popup is created once and reused, so later taps reopen the same one.
            if (yearPicker == null) {
                yearPicker = new OptionPickerPopup(this, CalendarData.years, new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        yearText.setText(result);
                    }
                });
            }
            yearPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == ResourceIds.Id2.search_sign_month) {
            if (monthPicker == null) {
                // The month choices come from the first entry of CalendarData.months.
                monthPicker = new OptionPickerPopup(this, CalendarData.months[0], new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        monthText.setText(result);
                    }
                });
            }
            monthPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceIds.Layout2.search_sign);
        // bindTitleViews fills both labels with the current year and month, so confirming straight
        // away returns the current period.
        bindTitleViews();
        bindClicks();
    }
}
