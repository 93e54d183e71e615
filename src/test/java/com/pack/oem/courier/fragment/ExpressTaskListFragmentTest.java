package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.adapter.TaskExpressAdapter;
import com.pack.oem.courier.app.CompontApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.HomeApi;

/** The order hall: shut until the courier clocks in, then the customers' orders, one accepted by tapping 抢单. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTaskListFragmentTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        CompontApplication.isRoom = true;
        CompontApplication.unusedFlag = false;
        // Screens of earlier tests in this JVM may have asked the hall to reload.
        ExpressTaskListFragment.needReload = false;
        server = HomeFlow.startServer();
        HomeApi.placeOrder(server.getStore(), "H100", "王女士", "13900000001", "学院路 1 号");
    }

    @After
    public void tearDown() {
        CompontApplication.isRoom = false;
        server.stop();
    }

    private static TaskExpressAdapter adapterOf(ListView list) {
        return (TaskExpressAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void hallOpensAfterClockInAndAcceptsAnOrder() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        HomeFlow.idle(200);
        ExpressTaskListFragment hall = (ExpressTaskListFragment) home.fragmentSwitcher.getCurrentFragment();
        final ListView list = (ListView) hall.findView(ResourceIds.Id2.xListView);
        View sign = hall.findView(ResourceIds.Id2.express_all_sign);

        // The gate: only the clock-in button, and no list asked for.
        assertEquals(View.VISIBLE, sign.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertNull(server.getStore().lastCall("/order/task"));

        sign.performClick();
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 1);

        assertEquals(View.GONE, sign.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("H100", adapterOf(list).getItem(0).expressId);

        View row = adapterOf(list).getView(0, null, list);
        row.findViewById(ResourceIds.Id2.task_item_acpt).performClick();
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 0);

        assertEquals(HomeFlow.PHONE, server.getStore().order("H100").courierPhone);
        assertEquals(0, adapterOf(list).getCount());
    }
}
