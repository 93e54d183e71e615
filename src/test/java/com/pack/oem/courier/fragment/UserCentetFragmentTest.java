package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.app.CompontApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * My page: the day's pickups, deliveries and takings from /user/info, then logout;
 * the periods it can show (last week, last month) and a driver's route.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentetFragmentTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        store = server.getStore();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        store.addOrder("A1", HomeFlow.PHONE, Json.obj("status", "took", "freight", "12", "orderTime", now));
        store.addOrder("A2", HomeFlow.PHONE, Json.obj("status", "over", "freight", "18", "orderTime", now));
        store.addOrder("A3", HomeFlow.PHONE, Json.obj("status", "over", "freight", "50", "orderTime", "2020-01-01 10:00:00"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPageShowsTodaysFiguresAndLogsOut() throws Exception {
        final SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        final TextView take = (TextView) home.findViewById(ResourceIds.Id2.user_shoujian_tv);
        HomeFlow.idleUntil(() -> "2".equals(take.getText().toString()));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, store.lastCall("/user/info").param("beginTime"));
        assertEquals("2", take.getText().toString());
        assertEquals("1", ((TextView) home.findViewById(ResourceIds.Id2.user_paijian_tv)).getText().toString());
        assertEquals("30.0元", ((TextView) home.findViewById(ResourceIds.Id2.user_center_money)).getText().toString());
        assertEquals("今日收件", ((TextView) home.findViewById(ResourceIds.Id2.tv_shoujian_hint)).getText().toString());

        // Each row is on the page with its label; a row opens its screen.
        for (int row : new int[] {ResourceIds.Id2.user_income, ResourceIds.Id2.user_history, ResourceIds.Id2.user_center_sign,
                ResourceIds.Id2.user_msg, ResourceIds.Id2.user_center_edit, ResourceIds.Id2.user_search, ResourceIds.Id2.user_operate,
                ResourceIds.Id2.user_bluetooth, ResourceIds.Id2.user_update_password, ResourceIds.Id2.user_my_evaluate,
                ResourceIds.Id2.user_my_feedback, ResourceIds.Id2.user_zhineng_kefu, ResourceIds.Id2.user_center_logout}) {
            View v = home.findViewById(row);
            TextView label = (TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0));
            assertTrue(v.isShown() && v.getHeight() > 0 && label.getText().length() > 0);
        }
        home.findViewById(ResourceIds.Id2.user_history).performClick();
        HomeFlow.follow(home, com.pack.oem.courier.activity.HistoryExpressTwoTeamActivity.class);

        home.findViewById(ResourceIds.Id2.user_center_logout).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.opened(home, CompontApplication.loginActivityClass));
        assertNotNull(store.lastCall("/user/layout"));
        assertTrue(HomeFlow.opened(home, CompontApplication.loginActivityClass));
    }

    @Test
    public void aCourierWhoClockedInLogsInAgainWithoutTheGate() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_task).performClick();
        HomeFlow.idle(200);
        ((ExpressTaskListFragment) home.fragmentSwitcher.getCurrentFragment()).findView(ResourceIds.Id2.express_all_sign).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/task") != null);
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        home.findViewById(ResourceIds.Id2.user_center_logout).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/user/layout") != null);

        // the app starts anew (no clock-in in memory) and the courier logs in again
        CompontApplication.signedIn = false;
        SecondMainActivity again = HomeFlow.home().get();
        again.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        assertEquals("1", ((TextView) again.findViewById(ResourceIds.Id2.user_sigin_tv)).getText().toString());
        again.findViewById(ResourceIds.Id2.main_radio_task).performClick();
        HomeFlow.idle(200);
        ExpressTaskListFragment hall = (ExpressTaskListFragment) again.fragmentSwitcher.getCurrentFragment();
        assertEquals(View.GONE, hall.findView(ResourceIds.Id2.express_all_sign).getVisibility());
        assertEquals(View.VISIBLE, hall.findView(ResourceIds.Id2.xListView).getVisibility());
    }

    /** Taps the choice with this text in the list popup the page just opened. */
    private static void choose(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView().findViewById(ResourceIds.Id2.show_sign_dialog_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) v.performClick();
        }
    }

    @Test
    public void lastWeekAndLastMonthAskForTheirDates() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/user/info") != null);
        LocalDate today = LocalDate.now();

        home.findViewById(ResourceIds.Id2.ll_shoujian).performClick();
        choose("上一周（上周一至周日）");
        LocalDate sunday = today.with(TemporalAdjusters.previous(DayOfWeek.SUNDAY));
        HomeFlow.idleUntil(() -> sunday.toString().equals(store.lastCall("/user/info").param("endTime")));
        assertEquals(sunday.minusDays(6).toString(), store.lastCall("/user/info").param("beginTime"));
        assertEquals(sunday.toString(), store.lastCall("/user/info").param("endTime"));

        home.findViewById(ResourceIds.Id2.ll_shoujian).performClick();
        choose("上一月（上月1日至月末）");
        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(1);
        HomeFlow.idleUntil(() -> lastMonth.toString().equals(store.lastCall("/user/info").param("beginTime")));
        assertEquals(lastMonth.toString(), store.lastCall("/user/info").param("beginTime"));
        assertEquals(lastMonth.with(TemporalAdjusters.lastDayOfMonth()).toString(), store.lastCall("/user/info").param("endTime"));
        HomeFlow.idleUntil(() -> "上一月收件".equals(((TextView) home.findViewById(ResourceIds.Id2.tv_shoujian_hint)).getText().toString()));
        assertEquals("上一月收件", ((TextView) home.findViewById(ResourceIds.Id2.tv_shoujian_hint)).getText().toString());
    }

    @Test
    public void driverPicksHisRoute() throws Exception {
        Store.User courier = store.user(HomeFlow.PHONE);
        courier.extra.put("sourceType", "driver");
        courier.extra.put("routeId", "r1");
        courier.extra.put("carTypeList", Json.arr(Json.obj("id", "r1", "routeName", "东线"), Json.obj("id", "r2", "routeName", "西线")));
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        TextView route = (TextView) home.findViewById(ResourceIds.Id2.tvLuYou);
        HomeFlow.idleUntil(() -> "东线".equals(route.getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(ResourceIds.Id2.user_update_luyou).getVisibility());

        home.findViewById(ResourceIds.Id2.user_update_luyou).performClick();
        choose("西线");
        HomeFlow.idleUntil(() -> "西线".equals(route.getText().toString()));
        assertEquals("r2", store.lastCall("/user/cinfo").param("routeId"));
        assertEquals("r2", courier.extra.get("routeId"));
    }
}
