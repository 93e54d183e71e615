package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.R;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SearchOrderActivity;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.adapter.TaskExpressAdapter;
import com.pack.oem.courier.app.CompontApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.CourierServer;
import standin.HomeApi;
import standin.Json;
import com.lanmetor.courier.bean.Express;

/** The order hall: shut until the courier clocks in, then the customers' orders, one accepted by tapping 抢单. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTaskListFragmentTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
        HomeApi.placeOrder(server.getStore(), "H100", "王女士", "13900000001", "学院路 1 号");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TaskExpressAdapter adapterOf(ListView list) {
        return (TaskExpressAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void hallOpensAfterClockInAndAcceptsAnOrder() throws Exception {
        // the customer's place on the map, 1.5 km north of the courier's last fix
        server.getStore().places.add(Json.obj("name", "学院路 1 号", "address", "学院路 1 号", "lat", 30.2935, "lng", 120.13));
        SecondMainActivity home = HomeFlow.home().get();
        CompontApplication app = CompontApplication.getInstance();
        app.getPreferences().putString(app, "longitude", "120.13");
        app.getPreferences().putString(app, "latitude", "30.28");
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
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/order/getDistance") != null);
        HomeFlow.idle(100);
        assertEquals("1.5km", ((TextView) adapterOf(list).getView(0, null, list).findViewById(ResourceIds.Id2.task_item_distance)).getText().toString());

        // the row opens the order for taking
        list.performItemClick(null, 1, 0);
        WaybillFragmentActivity waybill = HomeFlow.follow(home, WaybillFragmentActivity.class).setup().get();
        assertEquals("H100", ((Express) waybill.getIntent().getSerializableExtra("ORDER_INFO")).expressId);
        assertEquals("王女士", ((Express) waybill.getIntent().getSerializableExtra("ORDER_INFO")).sendAddress.empName);

        View row = adapterOf(list).getView(0, null, list);
        row.findViewById(ResourceIds.Id2.task_item_acpt).performClick();
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 0);

        assertEquals(HomeFlow.PHONE, server.getStore().order("H100").courierPhone);
        assertEquals(0, adapterOf(list).getCount());
    }

    private ExpressTaskListFragment hall(SecondMainActivity home) throws InterruptedException {
        home.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        HomeFlow.idle(200);
        return (ExpressTaskListFragment) home.fragmentSwitcher.getCurrentFragment();
    }

    @Test
    public void searchFindsAnOrderAndOpensIt() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        hall(home).findView(ResourceIds.Id2.ibRight).performClick();
        SearchOrderActivity search = HomeFlow.follow(home, SearchOrderActivity.class).setup().get();

        ((EditText) search.findViewById(ResourceIds.Id2.search_order_et)).setText("学院路");
        search.findViewById(ResourceIds.Id2.search_order_btn).performClick();
        final ListView list = (ListView) search.findViewById(ResourceIds.Id2.search_order_listview);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("学院路", server.getStore().lastCall("/order/checkList").param("checkMessage"));

        // The hall's order (status 1) opens on the taking tab.
        list.performItemClick(null, 1, 0);
        ActivityController<WaybillFragmentActivity> waybill = HomeFlow.follow(search, WaybillFragmentActivity.class);
        assertEquals(1, waybill.getIntent().getIntExtra("index", -1));
        assertEquals("H100", ((Express) waybill.getIntent().getSerializableExtra("ORDER_INFO")).expressId);
    }

    @Test
    public void acceptAllTakesTheSelectedOrders() throws Exception {
        HomeApi.placeOrder(server.getStore(), "H101", "李先生", "13900000002", "学院路 2 号");
        SecondMainActivity home = HomeFlow.home().get();
        ExpressTaskListFragment hall = hall(home);
        hall.findView(ResourceIds.Id2.express_all_sign).performClick();
        final ListView list = (ListView) hall.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 2);
        View acceptAll = hall.findView(R.id.express_all_acpt);
        assertEquals(View.GONE, adapterOf(list).getView(0, null, list).findViewById(ResourceIds.Id2.express_task_item_check).getVisibility());

        // Nothing selected: refused on the screen.
        acceptAll.performClick();
        HomeFlow.idle(100);
        assertEquals("未选中订单!", ShadowToast.getTextOfLatestToast());

        // 全选 shows a check box on each row; both rows checked, then 批量接单.
        hall.findView(R.id.express_all_select).performClick();
        HomeFlow.idle(100);
        for (int i = 0; i < 2; i++) {
            CheckBox check = adapterOf(list).getView(i, null, list).findViewById(ResourceIds.Id2.express_task_item_check);
            assertEquals(View.VISIBLE, check.getVisibility());
            check.performClick();
        }
        acceptAll.performClick();
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 0);

        assertEquals(Arrays.asList("H100", "H101"), server.getStore().lastCall("/order/acptList/").params("orderNo[]"));
        assertEquals(HomeFlow.PHONE, server.getStore().order("H101").courierPhone);
        assertEquals(0, adapterOf(list).getCount());
    }

    /** An order taken while the 30分钟内 filter is on stays gone from the count and from 全部. */
    @Test
    public void acceptUnderATimeFilterLeavesTheHallForGood() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        ExpressTaskListFragment hall = hall(home);
        hall.findView(ResourceIds.Id2.express_all_sign).performClick();
        final ListView list = (ListView) hall.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 1);
        TextView total = (TextView) hall.findView(R.id.main_task_toatl);

        hall.findView(R.id.select_time).performClick();
        ListView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ResourceIds.Id2.select_time_listview);
        times.performItemClick(null, 1, 0);
        assertEquals("1", total.getText().toString());
        hall.findView(R.id.express_all_select).performClick();
        HomeFlow.idle(100);
        adapterOf(list).getView(0, null, list).findViewById(ResourceIds.Id2.express_task_item_check).performClick();
        hall.findView(R.id.express_all_acpt).performClick();
        HomeFlow.idleUntil(() -> adapterOf(list).getCount() == 0);
        assertEquals("0", total.getText().toString());

        hall.findView(R.id.select_time).performClick();
        times.performItemClick(null, 0, 0);
        assertEquals(0, adapterOf(list).getCount());
        assertEquals("0", total.getText().toString());
    }
}
