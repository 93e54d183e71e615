package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.ToolsFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;

/**
 * Batch pickup: from the shortcut tools the courier sets the terms once (member card
 * paid by the sender, freight 12), then types or scans many waybills; each goes up by /other/batchTake
 * with those terms, the screen counts it, and a waybill taken twice is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchPickupTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        server.getStore().tenantByUid(HomeFlow.TENANT).set("shortcutToolList", Json.arr(Json.obj("name", "批量收件")));
        server.getStore().members.put("13700000009", Json.obj("vipNo", "13700000009", "passWord", "8888", "balance", "80"));
        server.getStore().members.put("13700000008", Json.obj("vipNo", "13700000008", "passWord", "8888", "balance", "30"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BatchGetOrderActivity termsScreen() throws Exception {
        com.pack.oem.courier.activity.SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        ToolsFragmentNew tools = (ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment();
        ((GridView) tools.findView(ResourceIds.Id2.dragGridView)).performItemClick(null, 0, 0);
        return HomeFlow.follow(home, BatchGetOrderActivity.class).setup().get();
    }

    private HuiYuanSearchActivity member(BatchGetOrderActivity terms, String phone) throws Exception {
        ((RadioButton) terms.findViewById(ResourceIds.Id2.huiyuan_batch)).setChecked(true);
        HuiYuanSearchActivity search = HomeFlow.follow(terms, HuiYuanSearchActivity.class).setup().get();
        ((EditText) search.findViewById(ResourceIds.Id2.etPhone)).setText(phone);
        ((EditText) search.findViewById(ResourceIds.Id2.etPass)).setText("8888");
        search.findViewById(ResourceIds.Id2.btn).performClick();
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return search;
    }

    @Test
    public void termsOnceThenManyWaybills() throws Exception {
        BatchGetOrderActivity terms = termsScreen();
        ((EditText) terms.findViewById(ResourceIds.Id2.waybill_cost_batch)).setText("12");
        HuiYuanSearchActivity search = member(terms, "13700000009");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idle(50);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(terms).receiveResult(shadowOf(terms).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("13700000009(80元)", ((TextView) terms.findViewById(ResourceIds.Id2.tvYueJieOrHuiYuan)).getText().toString());

        terms.findViewById(ResourceIds.Id2.waybill_payment_batch).performClick();
        BatchOrderActivity batch = CameraFeed.open(HomeFlow.follow(terms, BatchOrderActivity.class).setup().get());
        TextView total = (TextView) batch.findViewById(ResourceIds.Id2.total);

        CameraFeed.show(batch, "YT10000001");
        HomeFlow.idleUntil(() -> "1".equals(total.getText().toString()));
        assertEquals("HUIYUAN", server.getStore().lastCall("/other/batchTake").param("payType"));
        assertEquals("13700000009", server.getStore().lastCall("/other/batchTake").param("vipNo"));
        assertEquals("12", server.getStore().lastCall("/other/batchTake").param("freight"));
        assertEquals("1", server.getStore().lastCall("/other/batchTake").param("freightType"));

        batch.findViewById(ResourceIds.Id2.ibRight).performClick();
        ((EditText) batch.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YT10000002");
        batch.findViewById(ResourceIds.Id2.handle_send).performClick();
        HomeFlow.idleUntil(() -> "2".equals(total.getText().toString()));
        assertEquals("24元", ((TextView) batch.findViewById(ResourceIds.Id2.tvTotalCMoney)).getText().toString().replaceAll("[()]", ""));
        assertEquals(2, ((ListView) batch.findViewById(ResourceIds.Id2.number_list)).getAdapter().getCount());

        ((EditText) batch.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YT10000002");
        batch.findViewById(ResourceIds.Id2.handle_send).performClick();
        assertEquals("运单号重复", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getStore().records("batchTake").size());
    }

    @Test
    public void aMemberCardBelowFiftyIsRefused() throws Exception {
        BatchGetOrderActivity terms = termsScreen();
        HuiYuanSearchActivity search = member(terms, "13700000008");
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("余额低于50"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
    }
}
