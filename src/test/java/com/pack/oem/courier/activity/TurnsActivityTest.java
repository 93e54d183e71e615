package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** Hand a waybill over to another carrier (转件扫描): pick the carrier, give its number. */
@RunWith(RobolectricTestRunner.class)
public class TurnsActivityTest {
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
    public void aWaybillIsHandedToTheChosenCarrier() throws Exception {
        Store.Order order = server.getStore().addOrder("O600", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT60000006"));
        // the carriers the company hands over to, set up on the platform
        server.getStore().carriers.add(Json.obj("id", "7", "cpn_name", "韵达快递"));
        server.getStore().carriers.add(Json.obj("id", "9", "cpn_name", "申通快递"));
        TurnsActivity turns = ToolFlow.open(server, "转件扫描", TurnsActivity.class).setup().get();
        ((EditText) turns.findViewById(ResourceIds.Id2.order_et)).setText("YT60000006");

        turns.findViewById(ResourceIds.Id2.turn_company_rl).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        Dialog picker = HomeFlow.shownDialog(null);
        ((GridView) picker.findViewById(ResourceIds.Id2.select_good_type_container)).performItemClick(null, 1, 1);
        assertEquals("申通快递", ((TextView) turns.findViewById(ResourceIds.Id2.turns_company)).getText().toString());

        ((EditText) turns.findViewById(ResourceIds.Id2.out_order_et)).setText("YTO123456789");
        turns.findViewById(ResourceIds.Id2.turns_sure).performClick();
        HomeFlow.idleUntil(() -> "转件成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("转件成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9", order.fields.get("transferCpn"));
        assertEquals("YTO123456789", order.fields.get("transferNo"));
        assertEquals("", ((EditText) turns.findViewById(ResourceIds.Id2.order_et)).getText().toString());
    }
}
