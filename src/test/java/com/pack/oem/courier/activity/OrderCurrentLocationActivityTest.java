package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.widget.ListView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.ExpressTaskListFragment;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.CourierServer;
import standin.Json;

/** The monitor hall (a tenant's entry on the order hall) shows where the loaded order's courier is. */
@RunWith(RobolectricTestRunner.class)
public class OrderCurrentLocationActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer("fxsy_courier");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLoadedOrdersCourierIsShownOnTheMap() throws Exception {
        server.getStore().addOrder("M1", "13700000009", Json.obj("orderNo", "M1", "lgcOrderNo", "YT70000007",
                "status", "waitSend", "stowageState", "Y", "name", "王女士", "addr", "学院路 1 号"));
        server.getStore().addRecord("location", "13700000009", Json.obj("latitude", 30.28, "longitude", 120.12, "createTime", "2026-12-16 10:00"));
        server.getStore().addRecord("location", "13700000009", Json.obj("latitude", 30.30, "longitude", 120.15, "createTime", "2026-12-16 10:05"));

        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        HomeFlow.idle(200);
        ExpressTaskListFragment hall = (ExpressTaskListFragment) home.fragmentSwitcher.getCurrentFragment();
        hall.findView(ResourceIds.Id2.tvLeft).performClick();
        OrderMonitorActivity monitor = HomeFlow.follow(home, OrderMonitorActivity.class).setup().get();
        ListView list = (ListView) monitor.findViewById(ResourceIds.Id2.listView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() > 2);
        assertEquals("共1件", ((CustomTitleBar) monitor.findViewById(ResourceIds.Id2.title)).countText.getText().toString());

        list.getAdapter().getView(1, null, list).findViewById(ResourceIds.Id2.tvWeiZhi).performClick();
        OrderCurrentLocationActivity where = HomeFlow.follow(monitor, OrderCurrentLocationActivity.class).setup().get();
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/stowage/realTimeLocation") != null);
        HomeFlow.idle(300);
        assertEquals("M1", server.getStore().lastCall("/stowage/realTimeLocation").param("orderNo"));
        // the positions go on the map (AMap's view draws nothing here), no "no position today" notice
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(false, where.isFinishing());
    }
}
