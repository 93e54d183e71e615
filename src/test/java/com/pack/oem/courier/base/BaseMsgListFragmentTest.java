package com.pack.oem.courier.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MessageDetailActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.fragment.MsgPackListFragment;
import com.ralsania.mode.module.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CourierServer;
import standin.Store;

/** The courier opens his messages: the order list loads from the platform, a tap marks read and opens it, a delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class BaseMsgListFragmentTest {
    private CourierServer server;
    private Store store;
    private Store.Message order, notice;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(port());
        store = server.getStore();
        Store.User courier = store.addCourier("13800000001", "123456", "张三");
        Store.Session session = store.openSession(courier, Store.COURIER, "tenant-1");
        BaseApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "sessionNo", session.sessionNo);
        order = store.addMessage(courier.phone, 502, "您有新的取件任务");
        order.fields.put("jumpType", "order");
        order.fields.put("msgData", "{\"orderNo\":\"SF100\"}");
        notice = store.addMessage(courier.phone, 517, "系统公告");
        notice.fields.put("jumpType", "text");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.server_url)).getPort();
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MsgPackListFragment openOrderMessages(MsgNotifyFragmentActivity[] screen) throws Exception {
        screen[0] = Robolectric.buildActivity(MsgNotifyFragmentActivity.class).setup().get();
        Fragment shown = screen[0].getSupportFragmentManager().findFragmentById(ResourceIds.Id2.waybill_center);
        assertTrue(shown instanceof MsgPackListFragment);
        MsgPackListFragment list = (MsgPackListFragment) shown;
        final MsgPackListFragment l = list;
        idleUntil(() -> l.messages != null && !l.messages.isEmpty());
        return list;
    }

    @Test
    public void orderMessagesAreListedAndATapReadsAndOpensOne() throws Exception {
        MsgNotifyFragmentActivity[] screen = new MsgNotifyFragmentActivity[1];
        MsgPackListFragment list = openOrderMessages(screen);

        assertEquals("500", store.lastCall("/msg/list").param("msgCode"));
        assertEquals(1, list.messages.size());
        assertEquals("您有新的取件任务", list.adapter.getItem(0).content);

        android.view.View row = list.adapter.getView(0, null, list.listView);
        assertEquals("您有新的取件任务", ((android.widget.TextView) row.findViewById(ResourceIds.Id2.msg_item_info)).getText().toString());
        row.findViewById(ResourceIds.Id2.item_msg).performClick();
        idleUntil(() -> Boolean.TRUE.equals(order.fields.get("readed")));

        assertEquals(true, order.fields.get("readed"));
        assertEquals(false, notice.fields.get("readed"));
        Intent opened = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.id, opened.getStringExtra("msgId"));
    }

    @Test
    public void deletingAMessageRemovesItOnThePlatformAndReloads() throws Exception {
        MsgNotifyFragmentActivity[] screen = new MsgNotifyFragmentActivity[1];
        final MsgPackListFragment list = openOrderMessages(screen);

        list.deleteMessages("0", order.id);
        idleUntil(() -> store.messages("13800000001").size() == 1 && list.messages.isEmpty());

        assertNull(store.message(order.id));
        assertNotNull(store.message(notice.id));
        assertTrue(list.messages.isEmpty());
    }
}
