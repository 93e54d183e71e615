package com.pack.oem.courier.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.callback.MessageHandler;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.CourierServer;
import standin.Json;

/** Dispatch rules of a pushed message: it reaches the open screens' listeners only, and sets the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MsgReceiverTest {

    static class Screen implements MessageHandler {
        final boolean open;
        final List<Message> got = new ArrayList<Message>();

        Screen(boolean open) {
            this.open = open;
        }

        public synchronized boolean onPushMessage(Message msg) {
            got.add(msg);
            return true;
        }

        public boolean isActive() {
            return open;
        }
    }

    private final Screen open = new Screen(true), closed = new Screen(false);

    @After
    public void tearDown() {
        MsgReceiver.removeListener(open);
        MsgReceiver.removeListener(closed);
    }

    @Test
    public void cancelledOrderReachesOnlyOpenScreens() throws Exception {
        MsgReceiver.addListener(open);
        MsgReceiver.addListener(closed);
        Intent push = new Intent().putExtra(ApiUrls.msgKeyPrefix,
                "{\"msgId\":\"9\",\"msgCode\":514,\"msgContent\":\"订单已取消\",\"jumpType\":\"order\",\"msgData\":\"\",\"msgCount\":3}");

        new MsgReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        for (int i = 0; i < 200 && open.got.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, open.got.size());
        assertEquals(514, open.got.get(0).code);
        assertEquals("订单已取消", open.got.get(0).content);
        assertTrue(closed.got.isEmpty());
        assertEquals(3, MsgReceiver.msgCount);
    }

    /** A task about to time out (530) and a new order of a priority time type (513) sound their own raw files. */
    @Test
    public void timeoutAndPriorityOrderPlayTheirSounds() throws Exception {
        CourierServer server = HomeFlow.startServer();
        try {
            server.getStore().tenantByUid(HomeFlow.TENANT).set("timeList",
                    Json.arr(Json.obj("itemText", "普通件"), Json.obj("itemText", "特快件")));
            HomeFlow.login();
            Application app = RuntimeEnvironment.getApplication();
            new MsgReceiver().onReceive(app, new Intent().putExtra(ApiUrls.msgKeyPrefix,
                    "{\"msgId\":\"11\",\"msgCode\":530,\"msgContent\":\"{}\",\"msgCount\":0}"));
            new MsgReceiver().onReceive(app, new Intent().putExtra(ApiUrls.msgKeyPrefix,
                    "{\"msgId\":\"12\",\"msgCode\":513,\"msgContent\":\"{\\\"timeType\\\":\\\"特快件\\\"}\",\"msgCount\":0}"));
            // The dispatcher thread plays the sounds while this thread polls the shadow's list of them.
            HomeFlow.idleUntil(() -> {
                try {
                    return shadowOf(CompontApplication.soundPool).wasResourcePlayed(ResourceIds.MiscIds.not_dispatch_take);
                } catch (java.util.ConcurrentModificationException e) {
                    return false;
                }
            });

            for (int sound : new int[]{ResourceIds.MiscIds.order_chaoshi, ResourceIds.MiscIds.not_dispatch_take}) {
                assertTrue(shadowOf(CompontApplication.soundPool).wasResourcePlayed(sound));
                app.getResources().openRawResource(sound).close(); // the file is in the build
            }
        } finally {
            server.stop();
        }
    }
}
