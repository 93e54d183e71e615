package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.TransferOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Transfers between colleagues: the courier hands an order of his task list to a colleague and sees
 * it under 我转出的 (type 1) in the 转单 tool; a colleague's transfer to him shows under 转给我的
 * (type 2), where he accepts it and the order becomes his.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOrderListFragmentTest {
    private CourierServer server;
    private Store store;
    private Store.Record transfer;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        Store.User colleague = store.addCourier("13800000007", "123456", "孙八");
        store.addOrder("SF300", colleague.phone, null);
        transfer = store.addRecord("transfer", colleague.phone, Json.obj("id", "T1", "orderNo", "SF300",
                "toPhone", HomeFlow.PHONE, "state", "1", "outRealName", colleague.name, "sendName", "周九",
                "sendAddr", "人民路1号", "revName", "吴十", "revAddr", "解放路2号"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The rows of the list, without the pull-to-refresh header and footer. */
    private static ListAdapter rows(ListView l) {
        ListAdapter a = l.getAdapter();
        return a instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static TransferOrderListFragment shown(TransferOrderListActivity screen) {
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.my_task_content);
        assertTrue(shown instanceof TransferOrderListFragment);
        return (TransferOrderListFragment) shown;
    }

    @Test
    public void anOrderHandedToAColleagueShowsUnderMyTransfers() throws Exception {
        store.addOrder("SF301", HomeFlow.PHONE, Json.obj("name", "郑一", "phone", "13900000011", "addr", "仓前街 1 号",
                "orderTime", "2026-12-16 09:00:00", "status", "waitReceive"));
        store.tenantByUid(HomeFlow.TENANT).set("shortcutToolList", Json.arr(Json.obj("name", "转单")));
        SecondMainActivity home = HomeFlow.home().get();
        ExpressSendListFragment tasks = (ExpressSendListFragment) home.getSupportFragmentManager()
                .findFragmentById(ResourceIds.Id2.my_task_content);
        tasks.findView(ResourceIds.Id2.express_all_sign).performClick();
        ListView taskRows = (ListView) tasks.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> rows(taskRows).getCount() == 1);

        // the row's transfer button → the colleagues (get_cpn's list) → 孙八 → confirm
        rows(taskRows).getView(0, null, taskRows).findViewById(ResourceIds.Id2.ivTransferOrder).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        HomeFlow.shownDialog(null).findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定转单给 孙八 吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idleUntil(() -> "提交转单申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.calls("/api2/order/transfer/get_cpn").size());

        // tools → 转单: the first tab, 我转出的, lists it waiting for 孙八
        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        ((GridView) ((ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment()).findView(ResourceIds.Id2.dragGridView))
                .performItemClick(null, 0, 0);
        TransferOrderListActivity screen = HomeFlow.follow(home, TransferOrderListActivity.class).setup().get();
        assertEquals("我转出的", ((RadioButton) screen.findViewById(ResourceIds.Id2.myTransferOrder)).getText().toString());
        final ListView listView = findList(shown(screen).getView());
        HomeFlow.idleUntil(() -> rows(listView).getCount() == 1);
        View row = rows(listView).getView(0, null, listView);
        assertEquals("转出给:孙八", ((TextView) row.findViewById(ResourceIds.Id2.tvName)).getText().toString());
        assertEquals("待同意", ((TextView) row.findViewById(ResourceIds.Id2.tvRefuse)).getText().toString());
    }

    @Test
    public void confirmingASearchThatFindsNoColleagueHandsNothingOn() throws Exception {
        store.addOrder("SF301", HomeFlow.PHONE, Json.obj("name", "郑一", "phone", "13900000011", "addr", "仓前街 1 号",
                "orderTime", "2026-12-16 09:00:00", "status", "waitReceive"));
        SecondMainActivity home = HomeFlow.home().get();
        ExpressSendListFragment tasks = (ExpressSendListFragment) home.getSupportFragmentManager()
                .findFragmentById(ResourceIds.Id2.my_task_content);
        tasks.findView(ResourceIds.Id2.express_all_sign).performClick();
        ListView taskRows = (ListView) tasks.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> rows(taskRows).getCount() == 1);
        rows(taskRows).getView(0, null, taskRows).findViewById(ResourceIds.Id2.ivTransferOrder).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        android.app.Dialog couriers = HomeFlow.shownDialog(null);
        ((TextView) couriers.findViewById(ResourceIds.Id2.search)).setText("无此人");
        couriers.findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        HomeFlow.idle(100);
        assertTrue(couriers.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void acceptingATransferMovesTheOrder() throws Exception {
        TransferOrderListActivity screen = ToolFlow.open(server, "转单", TransferOrderListActivity.class).setup().get();
        assertEquals("转给我的", ((RadioButton) screen.findViewById(ResourceIds.Id2.transferedToMme)).getText().toString());
        screen.findViewById(ResourceIds.Id2.transferedToMme).performClick();
        HomeFlow.idle(100);
        final ListView listView = findList(shown(screen).getView());
        HomeFlow.idleUntil(() -> rows(listView).getCount() == 1);
        assertEquals(1, rows(listView).getCount());

        View row = rows(listView).getView(0, null, listView);
        row.findViewById(ResourceIds.Id2.tvAccept).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idleUntil(() -> "2".equals(transfer.fields.get("state")));

        assertEquals("2", transfer.fields.get("state"));
        assertEquals(HomeFlow.PHONE, store.order("SF300").courierPhone);
    }
}
