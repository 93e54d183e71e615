package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.ExpressSendListFragment;
import com.pack.oem.courier.fragment.MyTaskFragment;
import com.ralsania.mode.views.LoadingDialog;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** Route planning over the orders to pick up: the addresses are found on the map, the route runs through them. */
@RunWith(RobolectricTestRunner.class)
public class DriveRoutePlanPassByActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void order(String no, String addr, double lat, double lng) {
        Store store = server.getStore();
        store.addOrder(no, HomeFlow.PHONE, Json.obj("name", "客户" + no, "phone", "13900001111", "addr", "杭州市西湖区" + addr,
                "addrExf", "", "orderTime", "2026-12-16 09:00:00", "status", "waitReceive", "payType", "CASH", "payStatus", ""));
        store.places.add(Json.obj("name", addr, "address", addr, "province", "浙江省", "city", "杭州市", "district", "西湖区",
                "lat", lat, "lng", lng));
    }

    /** Runs the main looper with its clock going (the screens post their next steps a little later). */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** From the courier's home: picks all the orders to pick up in route mode and confirms. */
    private static SecondMainActivity routeThroughAll(int orders) throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        // the courier's last position, as the location service keeps it
        CompontApplication.getInstance().getPreferences().putString(home, "latitude", "30.2700");
        CompontApplication.getInstance().getPreferences().putString(home, "longitude", "120.1300");
        MyTaskFragment tasks = (MyTaskFragment) home.fragmentSwitcher.getCurrentFragment();
        ExpressSendListFragment list = (ExpressSendListFragment) home.getSupportFragmentManager()
                .findFragmentById(ResourceIds.Id2.my_task_content);
        list.findView(ResourceIds.Id2.express_all_sign).performClick();
        ListView rows = (ListView) list.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == orders);

        tasks.findView(ResourceIds.Id2.ibLeft).performClick();
        for (int i = 1; i <= orders; i++) {
            rows.getOnItemClickListener().onItemClick(rows, null, i, 0);
        }
        list.findView(ResourceIds.Id2.tvComfirm).performClick();
        return home;
    }

    @Test
    public void aRouteIsPlannedThroughTheChosenPickups() throws Exception {
        order("P1", "文三路1号", 30.2800, 120.1300);
        order("P2", "学院路9号", 30.2900, 120.1300);
        SecondMainActivity home = routeThroughAll(2);
        // the addresses are resolved one after another (the screen re-checks them 1 ms after each answer)
        runUntil(() -> HomeFlow.opened(home, DriveRoutePlanPassByActivity.class));
        DriveRoutePlanPassByActivity route = HomeFlow.follow(home, DriveRoutePlanPassByActivity.class).setup().get();
        JSONArray stops = new JSONArray(route.getIntent().getStringExtra("addr"));
        assertEquals(3, stops.length());
        assertEquals("30.28", String.valueOf(stops.getJSONObject(1).getDouble("lat")));

        runUntil(() -> ((Button) route.findViewById(ResourceIds.Id2.btnNavi)).getText().length() > 4);
        assertEquals(View.VISIBLE, route.findViewById(ResourceIds.Id2.btnNavi).getVisibility());
        // 1.1 km north to the first pickup, 1.1 km on to the second
        assertEquals("开始导航（2.2km）", ((Button) route.findViewById(ResourceIds.Id2.btnNavi)).getText().toString());
        assertEquals("120.13,30.28", server.getStore().lastCall("/amap/v3/direction/driving").param("waypoints"));
    }

    @Test
    public void anAddressTheMapCannotFindEndsTheWait() throws Exception {
        // an order whose address the map service does not know
        server.getStore().addOrder("P3", HomeFlow.PHONE, Json.obj("name", "客户P3", "phone", "13900001111", "addr", "杭州市西湖区无名路3号",
                "addrExf", "", "orderTime", "2026-12-16 09:00:00", "status", "waitReceive", "payType", "CASH", "payStatus", ""));
        SecondMainActivity home = routeThroughAll(1);
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("地址转经纬度失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the wait is over: the loading dialog is closed and the address is not asked for again
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        runUntil(() -> false);
        assertEquals(1, server.getStore().calls("/amap/v3/geocode/geo").size());
        assertFalse(HomeFlow.opened(home, DriveRoutePlanPassByActivity.class));
    }
}
