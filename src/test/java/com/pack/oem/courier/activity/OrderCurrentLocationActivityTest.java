package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.ExpressTaskListFragment;
import com.pack.oem.courier.fragment.ToolsFragmentNew;
import com.pack.oem.courier.service.LocationService;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * The monitor hall (a tenant's entry on the order hall): an order the courier loaded onto a driver
 * shows with 位置, which opens the positions the courier's location service kept.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCurrentLocationActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer("fxsy_courier");
        Store store = server.getStore();
        store.tenantByUid("fxsy_courier").set("shortcutToolList", Json.arr(Json.obj("name", "配载扫描")));
        store.addRecord("stowageUser", null, Json.obj("kind", "driver", "number", "D01", "name", "司机甲", "signal", "D", "userName", "13600000001"));
        store.addOrder("M1", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT70000007", "status", "took",
                "name", "王女士", "phone", "13900000001", "addr", "学院路 1 号"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLoadedOrdersCourierIsShownOnTheMap() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        // the position keeper the home started gets a fix from the device
        shadowOf(home).getNextStartedService();
        LocationService keeper = Robolectric.buildService(LocationService.class, shadowOf(home).getNextStartedService()).create().startCommand(0, 1).get();
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.12);
        keeper.locationListener.onLocationChanged(fix);

        // the picked-up order goes onto a driver
        home.findViewById(ResourceIds.Id2.main_radio_tool).performClick();
        HomeFlow.idle(100);
        ToolsFragmentNew tools = (ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment();
        ((GridView) tools.findView(ResourceIds.Id2.dragGridView)).performItemClick(null, 0, 0);
        PeiZaiActivity scan = CameraFeed.open(HomeFlow.follow(home, PeiZaiActivity.class).setup().get());
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/stowage/checkUser") != null);
        HomeFlow.idle(100);
        scan.findViewById(ResourceIds.Id2.llDriver).performClick();
        Dialog drivers = ShadowDialog.getLatestDialog();
        drivers.findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        CameraFeed.show(scan, "YT70000007");
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/stowage/output") != null);
        scan.finish();

        // the order hall: the courier clocks in, the hall's list goes out with the position
        home.findViewById(ResourceIds.Id2.main_radio_task).performClick();
        HomeFlow.idle(200);
        ExpressTaskListFragment hall = (ExpressTaskListFragment) home.fragmentSwitcher.getCurrentFragment();
        hall.findView(ResourceIds.Id2.express_all_sign).performClick();
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/order/task") != null);

        hall.findView(ResourceIds.Id2.tvLeft).performClick();
        OrderMonitorActivity monitor = HomeFlow.follow(home, OrderMonitorActivity.class).setup().get();
        ListView list = (ListView) monitor.findViewById(ResourceIds.Id2.listView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() > 2);
        assertEquals("共1件", ((CustomTitleBar) monitor.findViewById(ResourceIds.Id2.title)).countText.getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("已收件", ((TextView) row.findViewById(ResourceIds.Id2.tvOrderStatus)).getText().toString());
        TextView where = (TextView) row.findViewById(ResourceIds.Id2.tvWeiZhi);
        assertEquals(View.VISIBLE, where.getVisibility());

        where.performClick();
        OrderCurrentLocationActivity map = HomeFlow.follow(monitor, OrderCurrentLocationActivity.class).setup().get();
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/stowage/realTimeLocation") != null);
        HomeFlow.idle(300);
        assertEquals("M1", server.getStore().lastCall("/stowage/realTimeLocation").param("orderNo"));
        // the kept positions go on the map (AMap's view draws nothing here): no "no position today" notice
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(false, map.isFinishing());
    }

    /** Pulling the monitor hall down with its rows shown, then touching a row before the reply. */
    @Test
    public void pullingTheMonitorHallDownListsItsOrdersAgain() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_task).performClick();
        HomeFlow.idle(200);
        ((ExpressTaskListFragment) home.fragmentSwitcher.getCurrentFragment()).findView(ResourceIds.Id2.tvLeft).performClick();
        OrderMonitorActivity monitor = HomeFlow.follow(home, OrderMonitorActivity.class).setup().get();
        ListView list = (ListView) monitor.findViewById(ResourceIds.Id2.listView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() > 2);
        int rowY = (list.getChildAt(1).getTop() + list.getChildAt(1).getBottom()) / 2;

        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30)
            list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, 10 + y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 100, 610, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(800, 800, MotionEvent.ACTION_DOWN, 100, rowY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(800, 850, MotionEvent.ACTION_UP, 100, rowY, 0));
        HomeFlow.idleUntil(() -> server.getStore().calls("/order/monitor").size() == 2 && list.getAdapter().getCount() > 2);
        assertEquals("已收件", ((TextView) list.getAdapter().getView(1, null, list).findViewById(ResourceIds.Id2.tvOrderStatus)).getText().toString());
    }

    /** A title bar whose layout gives the right button its own id keeps the count text left of it. */
    @Test
    public void countTextStaysLeftOfARightButtonWithItsOwnId() {
        CustomTitleBar bar = new CustomTitleBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(com.pack.oem.courier.R.attr.title_RightId, "@id/my_task_top_right")
                .addAttribute(com.pack.oem.courier.R.attr.title_RightText, "完成").build());
        bar.countText.setText("共1件");
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 96);
        assertTrue(bar.countText.getRight() + " > " + bar.rightButton.getLeft(),
                bar.countText.getRight() <= bar.rightButton.getLeft());
    }
}
