package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import standin.Json;
import storemanager.StationTestBase;

/** In/out history (personal tab, 出入仓记录) and its date search; the rules of the range. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest extends StationTestBase {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private void inRecord(String orderNo, Date when) {
        store.addRecord("sm_in", manager.phone, Json.obj("orderNo", orderNo,
                "IOTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(when), "realName", manager.name));
    }

    private static Date daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -n);
        return c.getTime();
    }

    @Test
    public void inboundHistoryIsGroupedByDayAndTheDateSearchNarrowsIt() throws Exception {
        inRecord("YX500000001", daysAgo(0));
        inRecord("YX500000002", daysAgo(3));
        inRecord("YX500000003", daysAgo(40));
        SmToolsActivity home = home();
        press(home, KeyEvent.KEYCODE_F2);
        final RecordActivity record = open(home, ResourceIds.Id2.user_history, RecordActivity.class);
        final ListView list = record.findViewById(ResourceIds.Id2.m_record_listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + 2);
        assertEquals("I", store.lastCall("/manager/checkList").param("io"));
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        SearchIORecordActivity search = open(record, ResourceIds.Id2.title_id_right, SearchIORecordActivity.class);
        ShadowActivity.IntentForResult asked = shadowOf(record).getNextStartedActivityForResult();
        search.findViewById(ResourceIds.Id2.search_income_one).performClick();
        assertEquals(DAY.format(daysAgo(7)), ((TextView) search.findViewById(ResourceIds.Id2.search_income_begin)).getText().toString());
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        assertTrue(search.isFinishing());
        Intent range = shadowOf(search).getResultIntent();

        shadowOf(record).receiveResult(asked.intent, Activity.RESULT_OK, range);
        await(() -> DAY.format(daysAgo(7)).equals(store.lastCall("/manager/checkList").param("beginTime"))
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertEquals(DAY.format(new Date()), store.lastCall("/manager/checkList").param("endTime"));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void theOutboundTabPagesThroughItsRecords() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (int i = 0; i < 31; i++) {
            store.addRecord("sm_out", manager.phone, Json.obj("orderNo", "YXE" + (10000000 + i), "IOTime", now,
                    "realName", manager.name));
        }
        SmToolsActivity home = home();
        press(home, KeyEvent.KEYCODE_F2);
        RecordActivity record = open(home, ResourceIds.Id2.user_history, RecordActivity.class);
        record.findViewById(ResourceIds.Id2.m_record_output).performClick();
        com.pack.oem.courier.HomeFlow.idle(100);
        ViewGroup tabs = record.findViewById(ResourceIds.Id2.m_record_content);
        final ListView list = tabs.getChildAt(1).findViewById(ResourceIds.Id2.m_record_listview);
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals("O", store.lastCall("/manager/checkList").param("io"));
        final List<?> today = (List<?>) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals(30, today.size());

        // The list's footer loads the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        await(() -> today.size() == 31);
        assertEquals("2", store.lastCall("/manager/checkList").param("pageNo"));
        assertEquals(31, today.size());
    }

    @Test
    public void aRangeThatEndsBeforeItBeginsIsRefused() {
        SearchIORecordActivity search = Robolectric.buildActivity(SearchIORecordActivity.class).setup().get();
        ((TextView) search.findViewById(ResourceIds.Id2.search_income_begin)).setText(DAY.format(daysAgo(2)));
        ((TextView) search.findViewById(ResourceIds.Id2.search_income_end)).setText(DAY.format(daysAgo(5)));

        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();

        assertEquals(search.getString(ResourceIds.StringIds.search_fail_end_start_time), ShadowToast.getTextOfLatestToast());
        assertTrue(!search.isFinishing());
    }

    @Test
    public void aRangeStartingTomorrowIsRefusedAndLastMonthEndsToday() {
        SearchIORecordActivity search = Robolectric.buildActivity(SearchIORecordActivity.class).setup().get();
        search.findViewById(ResourceIds.Id2.search_income_three).performClick();
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        assertEquals(DAY.format(monthAgo.getTime()), ((TextView) search.findViewById(ResourceIds.Id2.search_income_begin)).getText().toString());
        assertEquals(DAY.format(new Date()), ((TextView) search.findViewById(ResourceIds.Id2.search_income_end)).getText().toString());

        ((TextView) search.findViewById(ResourceIds.Id2.search_income_begin)).setText(DAY.format(daysAgo(-1)));
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        assertEquals(search.getString(ResourceIds.StringIds.search_income_fail_begin_time), ShadowToast.getTextOfLatestToast());
    }
}
