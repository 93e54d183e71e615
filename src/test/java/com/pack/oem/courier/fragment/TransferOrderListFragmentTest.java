package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;
import com.pack.oem.courier.activity.TransferOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import standin.CourierServer;
import standin.Json;
import standin.Store;

/** A colleague transfers an order; the courier opens the 转单 tool, sees it and accepts it, and the order becomes his. */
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

    @Test
    public void acceptingATransferMovesTheOrder() throws Exception {
        TransferOrderListActivity screen = ToolFlow.open(server, "转单", TransferOrderListActivity.class).setup().get();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.my_task_content);
        assertTrue(shown instanceof TransferOrderListFragment);
        final TransferOrderListFragment list = (TransferOrderListFragment) shown;
        final ListView listView = findList(list.getView());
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
