package com.pack.oem.courier.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MessageDetailActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.fragment.MsgPackListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.CourierServer;
import standin.Store;

/** The courier opens 我的消息 from his page: the order list loads from the platform, a tap reads and opens one, a long press deletes it, the tab menu marks all read. */
@RunWith(RobolectricTestRunner.class)
public class BaseMsgListFragmentTest {
    private CourierServer server;
    private Store store;
    private Store.Message order, notice;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        order = store.addMessage(HomeFlow.PHONE, 502, "您有新的取件任务");
        order.fields.put("jumpType", "order");
        order.fields.put("msgData", "{\"orderNo\":\"SF100\"}");
        notice = store.addMessage(HomeFlow.PHONE, 517, "系统公告");
        notice.fields.put("jumpType", "text");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home → 我的 → 我的消息: the screen, with its order-message list loaded. */
    public static MsgNotifyFragmentActivity openMessages() throws Exception {
        MsgNotifyFragmentActivity screen = MeFlow.open(ResourceIds.Id2.user_msg, MsgNotifyFragmentActivity.class).setup().get();
        awaitRows(screen);
        return screen;
    }

    /** Waits until the list shown has rows. */
    public static void awaitRows(MsgNotifyFragmentActivity screen) throws Exception {
        final BaseMsgListFragment list = (BaseMsgListFragment) screen.switcher.getCurrentFragment();
        HomeFlow.idleUntil(() -> list.messages != null && !list.messages.isEmpty());
    }

    public static MsgPackListFragment orderList(MsgNotifyFragmentActivity screen) {
        return (MsgPackListFragment) screen.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.waybill_center);
    }

    /** Row i of the list shown, as the list shows it. */
    public static android.view.View row(MsgNotifyFragmentActivity screen, int i) {
        BaseMsgListFragment list = (BaseMsgListFragment) screen.switcher.getCurrentFragment();
        return list.adapter.getView(i, null, list.listView);
    }

    /** Taps row i of the list shown. */
    public static void tapRow(MsgNotifyFragmentActivity screen, int i) {
        row(screen, i).findViewById(ResourceIds.Id2.item_msg).performClick();
    }

    @Test
    public void orderMessagesAreListedAndATapReadsAndOpensOne() throws Exception {
        MsgNotifyFragmentActivity screen = openMessages();
        MsgPackListFragment list = orderList(screen);

        assertEquals("500", store.lastCall("/msg/list").param("msgCode"));
        assertEquals(1, list.messages.size());
        assertEquals("您有新的取件任务", ((TextView) row(screen, 0).findViewById(ResourceIds.Id2.msg_item_info)).getText().toString());

        tapRow(screen, 0);
        HomeFlow.idleUntil(() -> Boolean.TRUE.equals(order.fields.get("readed")));

        assertEquals(true, order.fields.get("readed"));
        assertEquals(false, notice.fields.get("readed"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.id, opened.getStringExtra("msgId"));
    }

    @Test
    public void longPressDeletesAMessageOnThePlatformAndReloads() throws Exception {
        MsgNotifyFragmentActivity screen = openMessages();
        final MsgPackListFragment list = orderList(screen);

        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idleUntil(() -> store.messages(HomeFlow.PHONE).size() == 1 && list.messages.isEmpty());

        assertNull(store.message(order.id));
        assertNotNull(store.message(notice.id));
        assertTrue(list.messages.isEmpty());
    }

    private static android.view.View labelled(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = labelled(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theShownTabsMenuMarksAllRead() throws Exception {
        Store.Message second = store.addMessage(HomeFlow.PHONE, 513, "新的可接订单");
        second.fields.put("jumpType", "order");
        MsgNotifyFragmentActivity screen = openMessages();

        screen.findViewById(ResourceIds.Id2.btn1).performClick();
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        labelled(menu.getContentView(), "全部标为已读").performClick();
        HomeFlow.idleUntil(() -> Boolean.TRUE.equals(order.fields.get("readed")) && Boolean.TRUE.equals(second.fields.get("readed")));

        assertEquals("ALL", store.lastCall("/msg/read").param("type"));
        assertEquals("500", store.lastCall("/msg/read").param("msgCode"));
        assertEquals(true, second.fields.get("readed"));
        assertEquals(false, notice.fields.get("readed"));
    }
}
