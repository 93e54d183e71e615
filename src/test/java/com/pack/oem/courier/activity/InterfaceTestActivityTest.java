package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.Store;

/** A tenant's own entry: a tap on the messages title opens the load test, which posts test orders one after another. */
@RunWith(RobolectricTestRunner.class)
public class InterfaceTestActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer("kdwz_courier"); // the tenant that has the hidden entry
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadTestPostsTheOrders() throws Exception {
        MsgNotifyFragmentActivity messages = MeFlow.open(ResourceIds.Id2.user_msg, MsgNotifyFragmentActivity.class).setup().get();
        messages.findViewById(ResourceIds.Id2.title_id_center).performClick();
        InterfaceTestActivity test = HomeFlow.follow(messages, InterfaceTestActivity.class).setup().get();

        ((EditText) test.findViewById(ResourceIds.Id2.et)).setText("0");
        ((EditText) test.findViewById(ResourceIds.Id2.etOrderPrefix)).setText("T");
        final Button start = test.findViewById(ResourceIds.Id2.btn);
        // no count yet: start does not begin a run
        ((EditText) test.findViewById(ResourceIds.Id2.etNum)).setText("");
        start.performClick();
        assertEquals("开始", start.getText().toString());
        ((EditText) test.findViewById(ResourceIds.Id2.etNum)).setText("3");
        start.performClick();
        final Store store = server.getStore();
        HomeFlow.idleUntil(() -> "开始".equals(start.getText().toString()) && store.orders().size() == 3);

        java.util.Set<Object> numbers = new java.util.TreeSet<>();
        for (Store.Order o : store.orders()) numbers.add(o.fields.get("lgcOrderNo"));
        assertEquals("[T10001, T10002, T10003]", numbers.toString());
    }
}
