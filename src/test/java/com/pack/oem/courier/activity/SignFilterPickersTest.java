package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanmetor.courier.AppResources;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.UserCentetFragment;
import com.ralsania.mode.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import standin.CourierServer;

/**
 * The filters of the clock-in records: the date wheels of SearchSignTwoTeamActivity (me → 签到 →
 * 查询) and the year/month option wheels of SearchSignActivity, both over the calendar tables
 * that the app builds at its start.
 */
@RunWith(RobolectricTestRunner.class)
public class SignFilterPickersTest {

    private static PopupWindow pick(SearchSignActivity screen, int field, int item) {
        screen.findViewById(field).performClick();
        PopupWindow wheelPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) wheelPopup.getContentView().findViewById(AppResources.Id2.response_type)).setCurrentItem(item);
        wheelPopup.getContentView().findViewById(AppResources.Id2.response_sel_sure).performClick();
        return wheelPopup;
    }

    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void datesPickedOnTheWheelsSearchTheRecords() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F4, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F4));
        HomeFlow.idle(100);
        ((UserCentetFragment) home.fragmentSwitcher.getCurrentFragment()).findView(ResourceIds.Id2.user_center_sign).performClick();
        SignUpActivity records = HomeFlow.follow(home, SignUpActivity.class).setup().get();
        records.findViewById(ResourceIds.Id2.title_id_right).performClick();
        SearchSignTwoTeamActivity filter = HomeFlow.follow(records, SearchSignTwoTeamActivity.class).setup().get();
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);

        // From: February of last year; its day wheel ends at the month's last day.
        filter.findViewById(ResourceIds.Id2.search_income_begin_rl).performClick();
        android.view.View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) wheels.findViewById(com.lanmetor.courier.R.id.date_year)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(com.lanmetor.courier.R.id.date_month)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(com.lanmetor.courier.R.id.date_day)).setCurrentItem(30);
        wheels.findViewById(com.lanmetor.courier.R.id.date_sel_sure).performClick();
        String lastDay = com.lanmetor.courier.data.CalendarData.isLeapYear(Integer.parseInt(lastYear)) ? "29" : "28";
        assertEquals(lastYear + "-02-" + lastDay, ((TextView) filter.findViewById(ResourceIds.Id2.search_income_begin)).getText().toString());

        // To: the wheels open on today.
        filter.findViewById(ResourceIds.Id2.search_income_end_rl).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.lanmetor.courier.R.id.date_sel_sure).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) filter.findViewById(ResourceIds.Id2.search_income_end)).getText().toString());

        filter.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/user/signCheck") != null);
        assertEquals(lastYear + "-02-" + lastDay, server.getStore().lastCall("/user/signCheck").param("beginTime"));
        assertEquals(today, server.getStore().lastCall("/user/signCheck").param("endTime"));
    }

    /** No screen of the app opens the year/month filter, so it is started on its own. */
    @Test
    public void pickedYearAndMonthAreShownAndReturned() {
        SearchSignActivity screen = Robolectric.buildActivity(SearchSignActivity.class).setup().get();
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);

        assertFalse(pick(screen, ResourceIds.Id2.search_sign_year, 1).isShowing());
        pick(screen, ResourceIds.Id2.search_sign_month, 2);
        assertEquals(lastYear, ((TextView) screen.findViewById(ResourceIds.Id2.search_sign_year_tv)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(ResourceIds.Id2.search_sign_month_tv)).getText().toString());

        screen.findViewById(ResourceIds.Id2.search_sign_sure).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(lastYear, result.getStringExtra("year"));
        assertEquals("03", result.getStringExtra("MONTH"));
    }
}
