package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.Json;

/** Batch pickup paid by month account: the courier looks the customer up by its number and picks it. */
@RunWith(RobolectricTestRunner.class)
public class YueJieSearchActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMonthAccountCustomerIsFoundAndChosen() throws Exception {
        server.getStore().addRecord("monthCustomer", null, Json.obj("monthSettleNo", "M0001", "monthSname", "西湖贸易"));
        BatchGetOrderActivity batch = ToolFlow.open(server, "批量收件", BatchGetOrderActivity.class).setup().get();
        ((RadioButton) batch.findViewById(ResourceIds.Id2.yuejie_batch)).setChecked(true);
        YueJieSearchActivity search = HomeFlow.follow(batch, YueJieSearchActivity.class).setup().get();

        ((EditText) search.findViewById(ResourceIds.Id2.et)).setText("M00");
        search.findViewById(ResourceIds.Id2.btn).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        assertEquals("M00", server.getStore().lastCall("/muser/getByMouthNo").param("muserNo"));
        Dialog list = HomeFlow.shownDialog(null);
        ((ListView) list.findViewById(ResourceIds.Id2.listView)).performItemClick(null, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(batch).receiveResult(new Intent(batch, YueJieSearchActivity.class),
                Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("M0001(西湖贸易)", ((TextView) batch.findViewById(ResourceIds.Id2.tvYueJieOrHuiYuan)).getText().toString());
    }
}
