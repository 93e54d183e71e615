package com.pack.oem.courier.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pack.oem.courier.activity.MessageDetailActivity;
import com.pack.oem.courier.activity.TransferOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a push notification leads to its screen, chosen by msgCode. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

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
