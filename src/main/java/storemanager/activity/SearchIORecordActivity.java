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

    private int recordType = 0;

    /**
     * Fills beginDate and endDate as yyyy-MM-dd strings. Type 1 sets both to today. Type 2 starts
     * one month back and type 3 starts three months back, both ending today. Type 4 starts seven
     * days back.
     */
    private void setDateRange(int type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so month here is 1..12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        if (type == 1) {
            // Zero padding is added by hand. For example, month 3 and day 5 of 2024 give
            // "2024-03-05".
            if (month < 10) {
                if (day < 10) {
                    beginDate = year + "-0" + month + "-0" + day;
                    endDate = beginDate;
                } else {
                    beginDate = year + "-0" + month + "-" + day;
                    endDate = beginDate;
                }
            } else {
                if (day < 10) {
                    beginDate = year + "-" + month + "-0" + day;
                    endDate = beginDate;
                } else {
                    beginDate = year + "-" + month + "-" + day;
                    endDate = beginDate;
                }
            }
        } else if (type == 2) {

            // For months 1..10 the previous month is single digit, hence the "-0" prefix. For 11
            // and 12 the previous month is 10 or 11 and needs no padding.
            if (month < 11) {
                // January steps back to December of the previous year.
                if (month == 1) {
                    if (day < 10) {
                        beginDate = (year - 1) + "-12-0" + day;
                        endDate = year + "-0" + month + "-0" + day;
                    } else {
                        beginDate = (year - 1) + "-12-" + day;
                        endDate = year + "-0" + month + "-" + day;
                    }

                } else {
                    if (day < 10) {
                        beginDate = year + "-0" + (month - 1) + "-0" + day;
                        endDate = year + "-0" + month + "-0" + day;
                        // October is the only month below 11 whose own number has two digits, so
                        // its end date drops the padding.
                        if (month == 10) {
                            endDate = year + "-"+ month + "-0" + day;
                        }
                    } else {

                        // The start day is clamped to fit the previous month. A 29th–31st in March
                        // becomes February 28, or 29 in a leap year. A 31st in other months
                        // becomes 31 or 30 depending on CalendarData.isLongMonth of the previous
                        // month.
                        switch (day) {
                            case 31:
                                if (month == 3) {
                                    if (CalendarData.isLeapYear(year)) {
                                        beginDate = year + "-0" + (month - 1) + "-29";
                                    } else {
                                        beginDate = year + "-0"+ (month - 1) + "-28";
                                    }
                                } else {
                                    if (CalendarData.isLongMonth(month - 1)) {
                                        beginDate = year + "-0"+ (month - 1) + "-31";
                                    } else {
                                        beginDate = year + "-0"+ (month - 1) + "-30";
                                    }
                                }
                                break;
                            case 30:
                            case 29:
                                if (month == 3) {
                                    if (CalendarData.isLeapYear(year)) {
                                        beginDate = year + "-0"+ (month - 1) + "-29";
                                    } else {
                                        beginDate = year + "-0"+ (month - 1) + "-28";
                                    }
                                } else {
                                    beginDate = year + "-0"+ (month - 1) + "-" + day;
                                }
                                break;
                            default:
                                beginDate = year + "-0"
                                        + (month - 1) + "-" + day;
                                break;
                        }
                        endDate = year + "-0" + month + "-" + day;
                        if (month == 10) {
                            endDate = year + "-"+ month + "-" + day;
                        }
                    }
                }
            } else {
                if (day < 10) {
                    beginDate = year + "-" + (month - 1) + "-0" + day;
                    endDate = year + "-" + month + "-0" + day;
                } else {
                    beginDate = year + "-" + (month - 1) + "-"
                            + day;
                    endDate = year + "-" + month + "-" + day;
                }

            }

        } else if (type == 3) {
            // In January–March, three months back lands in October–December of the previous year.
            // Those months need no zero padding.
            if (month <= 3) {
                switch (month) {
                    case 1:
                        beginDate = (year - 1) + "-10-";
                        break;
                    case 2:
                        beginDate = (year - 1) + "-11-";
                        break;
                    case 3:
                        beginDate = (year - 1) + "-12-";
                        break;
                }
                if (day < 10) {
                    beginDate += "0" + day;
                    endDate = year + "-0" + month + "-0" + day;
                } else {
                    if (day == 31) {
                        if (month == 2) {
                            beginDate += "30";
                        } else {
                            beginDate += day;
                        }
                    } else {
                        beginDate += day;
                    }
                    endDate = year + "-0" + month + "-" + day;
                }
            } else {
                // From April on, month-3 is 1..9, so the start month always takes "-0". The end
                // month is padded only below 10.
                if (day < 10) {
                    beginDate = year + "-0" + (month - 3) + "-0" + day;
                    if (month < 10) {
                        endDate = year + "-0" + month + "-0" + day;
                    } else {
                        endDate = year + "-" + month + "-0" + day;
                    }
                } else {
                    switch (day) {
                        case 30:
                        case 29:
                            // Only May steps back into February, so only May needs the leap-year
                            // clamp for days 29–31.
                            if (month == 5) {
                                if (CalendarData.isLeapYear(year)) {
                                    beginDate = year + "-0"+ (month - 3) + "-29";
                                } else {
                                    beginDate = year + "-0"+ (month - 3) + "-28";
                                }
                            } else {
                                beginDate = year + "-0"+ (month - 3) + "-" + day;
                            }
                            break;
                        case 31:
                            if (month == 5) {
                                if (CalendarData.isLeapYear(year)) {
                                    beginDate = year + "-0"+ (month - 3) + "-29";
                                } else {
                                    beginDate = year + "-0"+ (month - 3) + "-28";
                                }
                            } else {
                                // For a 31st, the start day becomes 31 or 30 depending on whether
                                // the month three back is long.
                                if (CalendarData.isLongMonth(month - 3)) {
                                    beginDate = year + "-0"+ (month - 3) + "-31";
                                } else {
                                    beginDate = year + "-0"+ (month - 3) + "-30";
                                }
                            }
                            break;
                        default:
                            beginDate = year + "-0"+ (month - 3) + "-" + day;
                            break;
                    }
                    if (month < 10) {

                        endDate = year + "-0" + month + "-" + day;
                    } else {
                        endDate = year + "-" + month + "-" + day;
                    }
                }

            }

        } else if (type == 4) {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // 7*1000*24*60*60 = 604,800,000 ms, which still fits in an int before it is subtracted
            // from the long time.
            beginDate = format.format(new Date(currentTime - 7 * 1000 * 24 * 60 * 60));
            endDate = format.format(new Date(currentTime));

        }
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
        // Each shortcut button overwrites both date fields. The month button uses type 1, one uses
        // type 4 and three uses type 2.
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
                // Checks run in order: begin empty, begin showing the "all" text, end empty, end
                // showing "all". Each failure shows a toast and returns before anything is parsed.
                String startDate = beginTimeView.getText().toString().trim();
                String endDate;
                if (startDate.equals("")) {
                    showShortToast(getString(R.string.search_select_begin_time));
                    return;
                } else {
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
                // The patterns match what setDateRange writes. Parsed dates fall at local
                // midnight, so today is never later than currentTime and is accepted.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                long startLong = format.parse(startDate).getTime();
                long endLong = format.parse(endDate).getTime();
                long currentTime = System.currentTimeMillis();
                // Rejects a start or end date in the future, and an end before the start. A start
                // and end on the same day pass.
                if (startLong > currentTime) {
                    showShortToast(getString(R.string.search_income_fail_begin_time));
                    return;
                } else if (endLong > currentTime) {
                    showShortToast(getString(R.string.search_income_fail_end_time));
                } else if (endLong < startLong) {
                    showShortToast(getString(R.string.search_fail_end_start_time));
                } else {
                    // RecordActivity hands this result intent to the visible fragment's
                    // applyFilter.
                    intent.putExtra("extra", "search");
                    intent.putExtra("beginTime", beginTimeView.getText().toString().trim());
                    intent.putExtra("endTime", endTimeView.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    exitPage();
                }
            } catch (ParseException e) {
                // A parse failure is only logged, and the screen stays open.
                e.printStackTrace();
            }
        } else if (i == R.id.search_income_begin_rl) {
            // Each popup is built on first use and reused afterwards. Its callback writes the
            // picked text straight into the field.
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

        // Index 0 gives the inbound title and 1 the outbound title. Any other value keeps the
        // layout's title.
        recordType = getIntent().getIntExtra("index",0);
        if(recordType == 0)
            ((CustomTitleBar)findViewById(R.id.title)).setCenterText("入仓查询");
        else if(recordType == 1)
            ((CustomTitleBar)findViewById(R.id.title)).setCenterText("出仓查询");
    }

}
