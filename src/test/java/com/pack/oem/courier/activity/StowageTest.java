package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.R;
import com.pack.oem.courier.fragment.ToolsFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Stowage: from the shortcut tools the courier opens the stowage scanner, picks the
 * driver the platform lists (/stowage/checkUser), scans a waybill that goes onto the driver by
 * sm_server_url + /stowage/output; an unknown waybill is refused; then the batch screen loads picked-up
 * orders chosen from the list onto the same driver.
 */
@RunWith(RobolectricTestRunner.class)
public class StowageTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        Store store = server.getStore();
        store.tenantByUid(HomeFlow.TENANT).set("shortcutToolList", Json.arr(Json.obj("name", "配载扫描")));
        store.addRecord("stowageUser", null, Json.obj("kind", "driver", "number", "D01", "name", "司机甲", "signal", "D", "userName", "13600000001"));
        store.addRecord("stowageUser", null, Json.obj("kind", "station", "number", "S01", "name", "西湖网点", "signal", "S", "userName", "xh"));
        store.addOrder("P1", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT40000001", "status", "took",
                "name", "张三", "phone", "13800000001", "addr", "文三路1号"));
        store.addOrder("P2", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT40000002", "status", "took",
                "name", "张三", "phone", "13800000001", "addr", "文三路2号"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ordersGoOntoTheChosenDriver() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        ToolsFragmentNew tools = (ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment();
        ((GridView) tools.findView(R.id.dragGridView)).performItemClick(null, 0, 0);
        PeiZaiActivity scan = CameraFeed.open(HomeFlow.follow(home, PeiZaiActivity.class).setup().get());
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/stowage/checkUser") != null);
        HomeFlow.idle(100);

        scan.findViewById(R.id.llDriver).performClick();
        Dialog drivers = ShadowDialog.getLatestDialog();
        drivers.findViewById(R.id.dialog_select_courier_sure).performClick();
        assertEquals("配载给:司机甲", ((TextView) scan.findViewById(R.id.tvDriver)).getText().toString());

        CameraFeed.show(scan, "YT40000001");
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/stowage/output") != null);
        HomeFlow.idle(100);
        assertEquals("D01", server.getStore().lastCall("/stowage/output").param("driverNo"));
        assertTrue(server.getStore().lastCall("/stowage/output").sm);
        assertEquals(1, ((ListView) scan.findViewById(R.id.number_list)).getAdapter().getCount());

        CameraFeed.idle(600);
        CameraFeed.show(scan, "YT49999999");
        HomeFlow.idleUntil(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("运单不存在", ShadowToast.getTextOfLatestToast());

        scan.findViewById(R.id.tv_batch_peizai).performClick();
        BatchPeiZaiActivity batch = HomeFlow.follow(scan, BatchPeiZaiActivity.class).setup().get();
        ListView list = (ListView) batch.findViewById(R.id.xListView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() > 3);
        list.performItemClick(null, 2, 2);
        batch.findViewById(R.id.btn).performClick();
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("YT40000002 配载成功\n", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("D01", server.getStore().lastCall("/stowage/output").param("driverNo"));
    }
}
