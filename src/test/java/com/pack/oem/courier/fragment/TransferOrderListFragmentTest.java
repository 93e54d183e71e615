package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.TransferOrderListActivity;
import com.ralsania.mode.module.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** A colleague transfers an order; the courier sees it on 转单 and accepts it, and the order becomes his. */
@RunWith(RobolectricTestRunner.class)
public class TransferOrderListFragmentTest {
    private CourierServer server;
    private Store store;
    private Store.User me;
    private Store.Record transfer;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(Uri.parse(RuntimeEnvironment.getApplication()
                .getString(ResourceIds.StringIds.server_url)).getPort());
        store = server.getStore();
        me = store.addCourier("13800000006", "123456", "钱七");
        Store.User colleague = store.addCourier("13800000007", "123456", "孙八");
        store.addOrder("SF300", colleague.phone, null);
        transfer = store.addRecord("transfer", colleague.phone, Json.obj("id", "T1", "orderNo", "SF300",
                "toPhone", me.phone, "state", "1", "outRealName", colleague.name, "sendName", "周九",
                "sendAddr", "人民路1号", "revName", "吴十", "revAddr", "解放路2号"));
        Store.Session session = store.openSession(me, Store.COURIER, "tenant-1");
        BaseApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "sessionNo", session.sessionNo);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
        TransferOrderListActivity screen = Robolectric.buildActivity(TransferOrderListActivity.class).setup().get();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.my_task_content);
        assertTrue(shown instanceof TransferOrderListFragment);
        final TransferOrderListFragment list = (TransferOrderListFragment) shown;
        final ListView listView = findList(list.getView());
        idleUntil(() -> rows(listView).getCount() == 1);
        assertEquals(1, rows(listView).getCount());

        View row = rows(listView).getView(0, null, listView);
        row.findViewById(ResourceIds.Id2.tvAccept).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "2".equals(transfer.fields.get("state")));

        assertEquals("2", transfer.fields.get("state"));
        assertEquals(me.phone, store.order("SF300").courierPhone);
    }
}
