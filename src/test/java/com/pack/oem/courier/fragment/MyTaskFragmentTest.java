package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.UnreceiveExpressActivity;
import android.widget.TextView;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.views.TitleAndXlistView;
import com.pack.oem.courier.util.MapNavigator;
import com.ralsania.mode.views.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;

/**
 * My tasks: the orders the courier accepted and still has to pick up (待取件), shown after the
 * clock-in a page of 20 at a time, with the count on the tab; an empty list says so.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTaskFragmentTest {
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

    private void accepted(int n) {
        for (int i = 1; i <= n; i++) {
            server.getStore().addOrder("P" + i, HomeFlow.PHONE, Json.obj("name", "客户" + i, "phone", "1390000" + (1000 + i),
                    "addr", "仓前街 " + i + " 号", "orderTime", "2026-12-16 09:00:00", "status", "waitReceive"));
        }
    }

    /** The to-pick-up list, clocked in from its own button as the courier does. */
    private ExpressSendListFragment toPickUp(SecondMainActivity home) throws InterruptedException {
        ExpressSendListFragment list = (ExpressSendListFragment) home.getSupportFragmentManager()
                .findFragmentById(ResourceIds.Id2.my_task_content);
        list.findView(ResourceIds.Id2.express_all_sign).performClick();
        return list;
    }

    private static HeaderViewListAdapter rows(ExpressSendListFragment f) {
        return (HeaderViewListAdapter) ((ListView) f.findView(ResourceIds.Id2.xListView)).getAdapter();
    }

    private static View footer(ExpressSendListFragment f) {
        HeaderViewListAdapter rows = rows(f);
        return rows.getView(rows.getCount() - 1, null, (ListView) f.findView(ResourceIds.Id2.xListView));
    }

    @Test
    public void acceptedOrdersArePagedAndCountedOnTheTab() throws Exception {
        accepted(25);
        SecondMainActivity home = HomeFlow.home().get();
        final ExpressSendListFragment list = toPickUp(home);
        HomeFlow.idleUntil(() -> rows(list).getWrappedAdapter().getCount() == 20);

        assertEquals(20, rows(list).getWrappedAdapter().getCount());
        assertEquals("0", server.getStore().lastCall("/order/list").param("orderType"));
        assertEquals("待取件(20)", ((RadioButton) home.findViewById(ResourceIds.Id2.my_task_group_rev)).getText().toString());
        assertTrue(footer(list).hasOnClickListeners());

        // The last page: all 25, and no more to load.
        footer(list).performClick();
        HomeFlow.idleUntil(() -> rows(list).getWrappedAdapter().getCount() == 25);
        assertEquals(25, rows(list).getWrappedAdapter().getCount());
        assertFalse(footer(list).hasOnClickListeners());
    }

    @Test
    public void emptyListSaysThereIsNothing() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        final ExpressSendListFragment list = toPickUp(home);
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/order/list") != null);
        HomeFlow.idle(300);

        assertEquals(0, rows(list).getWrappedAdapter().getCount());
        assertEquals(View.VISIBLE, list.findView(ResourceIds.Id2.express_all_nodata_my).getVisibility());
    }

    /** 查询: a screen of its own (title bar, paged list of the tab's orders, 10 a page). */
    @Test
    public void searchScreenShowsItsTitleAndPagesTheList() throws Exception {
        accepted(15);
        SecondMainActivity home = HomeFlow.home().get();
        ((MyTaskFragment) home.fragmentSwitcher.getCurrentFragment()).findView(ResourceIds.Id2.tvRight).performClick();
        UnreceiveExpressActivity search = HomeFlow.follow(home, UnreceiveExpressActivity.class).setup().get();
        final ListView list = (ListView) search.findViewById(ResourceIds.Id2.history_detail_xlistview);
        final HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        HomeFlow.idleUntil(() -> rows.getWrappedAdapter().getCount() == 10);

        assertEquals("待取件列表", ((TextView) search.findViewById(ResourceIds.Id2.title_id_center)).getText().toString());
        assertEquals(10, rows.getWrappedAdapter().getCount());
        View footer = rows.getView(rows.getCount() - 1, null, list);
        assertTrue(footer.hasOnClickListeners());

        footer.performClick();
        HomeFlow.idleUntil(() -> rows.getWrappedAdapter().getCount() == 15);
        assertEquals("2", server.getStore().lastCall("/order/list").param("pageNo"));
        assertEquals(15, rows.getWrappedAdapter().getCount());
        assertFalse(rows.getView(rows.getCount() - 1, null, list).hasOnClickListeners());
    }

    /** The paged list under a title: a pull past the header refreshes once, and again after the refresh is stopped. */
    @Test
    public void pullRefreshesOnceUntilTheRefreshIsStopped() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TitleAndXlistView list = new TitleAndXlistView(screen);
        screen.setContentView(list);
        final int[] refreshes = {0};
        list.setXListViewListener(new TitleAndXlistView.XListViewListener() {
            public void onRefresh() { refreshes[0]++; }
            public void onLoadMore() { }
        });

        pull(list);
        pull(list);
        assertEquals(1, refreshes[0]);
        list.stopRefresh();
        HomeFlow.idle(500);
        pull(list);
        assertEquals(2, refreshes[0]);
    }

    private static void pull(TitleAndXlistView list) {
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        for (int y = 100; y <= 600; y += 100) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** Navigation with Google Maps when the device's geocoder gives no answer (here it times out). */
    @Test
    public void googleMapsNavigationSaysWhenTheAddressLookupFails() throws Exception {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        accepted(1);
        SecondMainActivity home = HomeFlow.home().get();
        final ExpressSendListFragment list = toPickUp(home);
        HomeFlow.idleUntil(() -> rows(list).getWrappedAdapter().getCount() == 1 && MapNavigator.mapAppList.size() == 1);

        ListView listView = (ListView) list.findView(ResourceIds.Id2.xListView);
        rows(list).getWrappedAdapter().getView(0, null, listView).findViewById(ResourceIds.Id2.item_express_nav_addr).performClick();
        HomeFlow.idle(100);
        assertEquals("获取经纬度失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }
}
