/*
 * Lets the user set a begin and end date, either from preset range buttons or from date picker
 * popups, and returns them to the caller. The preset buttons fill the beginDate and endDate fields
 * through setDateRange and then copy them to the text views. The submit button reads the text
 * views, not the fields, so picker choices and presets are handled the same way. If the dates pass
 * the checks, the activity finishes with RESULT_OK and the extras "extra", "beginTime" and
 * "endTime". The caller's "index" extra only selects the title text.
 */
package storemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.data.CalendarData;
import com.lanmetor.courier.view.DatePickerPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SearchIORecordActivity extends PackActivity {
    private TextView beginTimeView;
    private TextView endTimeView;
    private DatePickerPopup beginPicker;
    private DatePickerPopup endPicker;
    private String beginDate;
    private String endDate;

    /**
     * Taken from the "index" extra in onCreate: 0 gives the stock-in title, 1 the stock-out title,
     * and any other value leaves the title unchanged.
     */
    private int recordType = 0;

    /**
     * type 2 goes back one month, 3 goes back three months, and 4 goes back seven days; any other
     * value, such as 1, leaves both dates set to today.
     */
    private void setDateRange(int type) {
        // Calendar does the month and year borrows: Dec 31 back one month is Nov 30.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The end date is always today, taken before the calendar is moved back.
        endDate = format.format(calendar.getTime());
        if (type == 2) {
            calendar.add(Calendar.MONTH, -1);
        } else if (type == 3) {
            calendar.add(Calendar.MONTH, -3);
        } else if (type == 4) {
            calendar.add(Calendar.DATE, -7);
        }
        beginDate = format.format(calendar.getTime());
    }

    private void refreshDateText() {
        beginTimeView.setText(beginDate);
        endTimeView.setText(endDate);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        Intent intent = new Intent();
        // Button mapping as coded: search_income_month passes 1 (both dates today),
        // search_income_one passes 4 (seven days back), and search_income_three passes 2 (one
        // month back).
        if (i == R.id.search_income_month) {
            setDateRange(1);
            refreshDateText();
        } else if (i == R.id.search_income_one) {
            setDateRange(4);
            refreshDateText();
        } else if (i == R.id.search_income_three) {
            setDateRange(2);
            refreshDateText();
        } else if (i == R.id.search_income_summit) {
            try {
                String startDate = beginTimeView.getText().toString().trim();
                // This local endDate hides the field of the same name; only the text view's value
                // is checked here.
                String endDate;
                if (startDate.equals("")) {
                    showShortToast(getString(R.string.search_select_begin_time));
                    return;
                } else {
                    // Text containing the history_search_all string means no real date was chosen,
                    // so it is rejected just like blank text.
                    if (startDate.contains(getString(R.string.history_search_all))) {
                        showShortToast(getString(R.string.search_income_fail_begin_time));
                        return;
                    } else {
                        endDate = endTimeView.getText().toString().trim();
                        if (endDate.equals("")) {
                            showShortToast(getString(R.string.search_select_end_time));
                            return;
                        } else {
                            if (endDate.contains(getString(R.string.history_search_all))) {
                                showShortToast(getString(R.string.search_income_fail_end_time));
                                return;
                            }
                        }
                    }
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Each date parses to midnight local time, so today passes the future check and
                // tomorrow fails it; the end date may equal the begin date.
                long startLong = format.parse(startDate).getTime();
                long endLong = format.parse(endDate).getTime();
                long currentTime = System.currentTimeMillis();
                if (startLong > currentTime) {
                    showShortToast(getString(R.string.search_income_fail_begin_time));
                    return;
                } else if (endLong > currentTime) {
                    showShortToast(getString(R.string.search_income_fail_end_time));
                } else if (endLong < startLong) {
                    showShortToast(getString(R.string.search_fail_end_start_time));
                } else {
                    // RecordActivity hands this intent to the current fragment's applyFilter.
                    intent.putExtra("extra", "search");
                    intent.putExtra("beginTime", beginTimeView.getText().toString().trim());
                    intent.putExtra("endTime", endTimeView.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    exitPage();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (i == R.id.search_income_begin_rl) {
            // Each popup is created on first use and reused afterwards; its callback writes
            // straight to the text view, so the beginDate and endDate fields do not follow picker
            // choices.
            if (beginPicker == null) {
                beginPicker = new DatePickerPopup(this, new StringCallback() {

                    @Override
                    public void onResult(String result) {
                        beginTimeView.setText(result);
                    }
                });
            }
            beginPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (i == R.id.search_income_end_rl) {
            if (endPicker == null) {
                endPicker = new DatePickerPopup(this, new StringCallback() {

                    @Override
                    public void onResult(String result) {
                        endTimeView.setText(result);
                    }
                });
            }
            endPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_income);
        // The shared search_income layout also holds status and pay type rows, and both are hidden
        // for this search.
        findViewById(R.id.search_income_status).setVisibility(View.GONE);
        findViewById(R.id.pay_type_linear).setVisibility(View.GONE);

        findViewById(R.id.title_id_left).setOnClickListener(this);
        findViewById(R.id.search_income_month).setOnClickListener(this);
        findViewById(R.id.search_income_one).setOnClickListener(this);
        findViewById(R.id.search_income_three).setOnClickListener(this);
        findViewById(R.id.search_income_summit).setOnClickListener(this);
        findViewById(R.id.search_income_begin_rl).setOnClickListener(this);
        findViewById(R.id.search_income_end_rl).setOnClickListener(this);

        beginTimeView = (TextView) findViewById(R.id.search_income_begin);
        endTimeView = (TextView) findViewById(R.id.search_income_end);

        // Defaults to 0, the stock-in title, when the caller sends no index.
        recordType = getIntent().getIntExtra("index",0);
        if(recordType == 0)
            ((CustomTitleBar)findViewById(R.id.title)).setCenterText("入仓查询");
        else if(recordType == 1)
            ((CustomTitleBar)findViewById(R.id.title)).setCenterText("出仓查询");
    }

}
