package com.lanmetor.courier.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanmetor.courier.R;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.data.CalendarData;
import com.ralsania.mode.view.wheel.OnWheelChangedListener;
import com.ralsania.mode.view.wheel.WheelView;
import com.ralsania.mode.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.Calendar;

/**
 * A full-width popup with three wheels, year / month / day, over the years of
 * {@link CalendarData} (this year and the three before it). It opens on today's date; the day
 * wheel follows the length of the chosen month. Confirming passes the date as "yyyy-MM-dd" to the
 * callback and closes the popup; a touch outside closes it without a result.
 */
public class DatePickerPopup extends PopupWindow {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final Context context;

    public DatePickerPopup(Activity activity, final StringCallback callback) {
        super(activity);
        this.context = activity;
        CalendarData.ensureInitialized(activity);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_time_select, null);
        yearWheel = (WheelView) contentView.findViewById(R.id.date_year);
        monthWheel = (WheelView) contentView.findViewById(R.id.date_month);
        dayWheel = (WheelView) contentView.findViewById(R.id.date_day);

        yearWheel.setViewAdapter(new TextAdapter(activity, CalendarData.years));
        monthWheel.setViewAdapter(new TextAdapter(activity, CalendarData.months[0]));
        OnWheelChangedListener refreshDays = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                fillDays();
            }
        };
        yearWheel.addChangingListener(refreshDays);
        monthWheel.addChangingListener(refreshDays);

        Calendar today = Calendar.getInstance();
        int yearIndex = indexOf(CalendarData.years, String.valueOf(today.get(Calendar.YEAR)));
        yearWheel.setCurrentItem(Math.max(0, yearIndex));
        monthWheel.setCurrentItem(today.get(Calendar.MONTH));
        fillDays();
        dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

        Button sure = (Button) contentView.findViewById(R.id.date_sel_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onResult(getSelectedDate());
                }
            }
        });

        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Gives the day wheel the days of the chosen year and month, keeping the day if it exists. */
    private void fillDays() {
        String[] days = CalendarData.days[yearWheel.getCurrentItem()][monthWheel.getCurrentItem()];
        int day = dayWheel.getCurrentItem();
        dayWheel.setViewAdapter(new TextAdapter(context, days));
        dayWheel.setCurrentItem(Math.min(day, days.length - 1));
    }

    /** The chosen date as "yyyy-MM-dd". */
    private String getSelectedDate() {
        int yearIndex = yearWheel.getCurrentItem();
        int monthIndex = monthWheel.getCurrentItem();
        int dayIndex = dayWheel.getCurrentItem();
        return CalendarData.years[yearIndex] + "-"
                + pad2(CalendarData.months[yearIndex][monthIndex]) + "-"
                + pad2(CalendarData.days[yearIndex][monthIndex][dayIndex]);
    }

    private static String pad2(String number) {
        return number.length() < 2 ? "0" + number : number;
    }

    private static int indexOf(String[] items, String item) {
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Wheel items from a String array, as plain centred texts. */
    private static class TextAdapter extends AbstractWheelTextAdapter {
        private final String[] items;

        TextAdapter(Context context, String[] items) {
            super(context, 0, 0);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }
    }
}
