package com.pack.oem.courier.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MessageDetailActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.activity.TransferOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CourierServer;
import standin.Json;

/** Opening a push notification leads to its screen, chosen by msgCode. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void newOrderOpensItsWaybillForTheLoggedInCourier() throws Exception {
        CourierServer server = HomeFlow.startServer();
        try {
            server.getStore().addOrder("SF900", null, Json.obj("status", "waitSend", "lgcOrderNo", "", "sendArea", "浙江省-杭州市-西湖区",
                    "sendAddr", "文三路1号", "sendName", "李四", "sendPhones", Json.arr("13900000002"), "sendLocation", "",
                    "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号", "revName", "王五", "revPhones", Json.arr("13700000003"),
                    "revLocation", "", "itemType", "1", "itemName", "文件", "itemWeight", "1", "vweight", "1", "freight", "12",
                    "payType", "CASH", "freightType", "1", "monthSettleNo", "", "cod", "0"));
            HomeFlow.home();
            final Application app = RuntimeEnvironment.getApplication();
            while (shadowOf(app).getNextStartedActivity() != null) {
                // screens the login opened
            }
            app.sendBroadcast(opened("{\"msgCode\":513,\"orderNo\":\"SF900\"}").setPackage(app.getPackageName()));
            HomeFlow.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(WaybillFragmentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(5, next.getIntExtra("index", 0));
            assertEquals("SF900", server.getStore().lastCall("/order/info").param("orderNo"));
            // the waybill screen shows the order
            WaybillFragmentActivity waybill = Robolectric.buildActivity(WaybillFragmentActivity.class, next).setup().get();
            HomeFlow.idle(100);
            assertTrue(((TextView) waybill.findViewById(ResourceIds.Id2.tvJiFang)).getText().toString().contains("李四"));
        } finally {
            server.stop();
        }
    }

    private static Intent opened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Test
    public void messageReplyOpensTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        new MyReceiver().onReceive(app, opened("{\"msgCode\":518,\"msgId\":\"42\"}"));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("msgId"));
    }

    @Test
    public void transferOpensTheTransferList() {
        Application app = RuntimeEnvironment.getApplication();
        new MyReceiver().onReceive(app, opened("{\"msgCode\":520}"));

        assertEquals(TransferOrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCodeOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        new MyReceiver().onReceive(app, opened("{\"msgCode\":999}"));

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
