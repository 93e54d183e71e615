package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.UserCentetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.CourierServer;
import standin.Store;

/**
 * My page → clock-in: the courier clocks in and out (the platform keeps the times), then looks up
 * the clock-ins of a date range; a range that ends before it begins or lies ahead is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        store = server.getStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SignUpActivity openSignUp() throws Exception {
        return MeFlow.open(ResourceIds.Id2.user_center_sign, SignUpActivity.class).setup().get();
    }

    @Test
    public void clockInThenOutThenSeeTheDay() throws Exception {
        SignUpActivity screen = openSignUp();
        final Button button = (Button) screen.findViewById(ResourceIds.Id2.sign_up_in);
        final String signIn = screen.getString(ResourceIds.StringIds.home_sigin_in);
        final String signOut = screen.getString(ResourceIds.StringIds.home_sigin_out);
        HomeFlow.idleUntil(() -> store.lastCall("/user/signStatus") != null && button.getText().toString().equals(signIn));
        assertEquals(signIn, button.getText().toString());

        button.performClick();
        HomeFlow.idleUntil(() -> button.getText().toString().equals(signOut));
        assertEquals(signOut, button.getText().toString());
        assertEquals(1, store.records("sign").size());

        button.performClick();
        HomeFlow.idleUntil(() -> button.getText().toString().equals(signIn));
        assertEquals(signIn, button.getText().toString());
        assertTrue(store.records("sign").get(0).fields.containsKey("signOutTime"));

        assertTrue(screen.findViewById(ResourceIds.Id2.title_id_right).isShown());
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        SearchSignTwoTeamActivity search = HomeFlow.follow(screen, SearchSignTwoTeamActivity.class).setup().get();
        search.findViewById(ResourceIds.Id2.search_income_month).performClick(); // today
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        SearchSignUpResultTwoTeamActivity result = HomeFlow.follow(search, SearchSignUpResultTwoTeamActivity.class).setup().get();

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, store.lastCall("/user/signCheck").param("beginTime"));
        assertEquals(today + "-" + today, ((TextView) result.findViewById(ResourceIds.Id2.star_and_end_time)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(ResourceIds.Id2.day_number)).getText().toString());
        ListView list = (ListView) result.findViewById(ResourceIds.Id2.list_sign_check);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void rangeHandedBackShowsItsClockIns() throws Exception {
        SignUpActivity screen = openSignUp();
        final Button button = (Button) screen.findViewById(ResourceIds.Id2.sign_up_in);
        HomeFlow.idleUntil(() -> store.lastCall("/user/signStatus") != null);
        button.performClick();
        HomeFlow.idleUntil(() -> store.records("sign").size() == 1);
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("star", today).putExtra("end", today));
        TextView count = (TextView) screen.findViewById(ResourceIds.Id2.sign_up_date);
        HomeFlow.idleUntil(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());
        assertEquals(today, store.lastCall("/user/signCheck").param("endTime"));
    }

    @Test
    public void rangeEndingBeforeItBeginsOrAheadIsRefused() throws Exception {
        SignUpActivity screen = openSignUp();
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        SearchSignTwoTeamActivity search = HomeFlow.follow(screen, SearchSignTwoTeamActivity.class).setup().get();
        TextView begin = (TextView) search.findViewById(ResourceIds.Id2.search_income_begin);
        TextView end = (TextView) search.findViewById(ResourceIds.Id2.search_income_end);

        begin.setText("2024-03-10");
        end.setText("2024-03-01");
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        assertEquals(search.getString(ResourceIds.StringIds.search_fail_end_start_time), ShadowToast.getTextOfLatestToast());

        begin.setText("2024-03-01");
        end.setText("2999-01-01");
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        assertEquals(search.getString(ResourceIds.StringIds.search_income_fail_end_time), ShadowToast.getTextOfLatestToast());

        HomeFlow.idle(200);
        assertNull(store.lastCall("/user/signCheck"));
    }
}
