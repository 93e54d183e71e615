package com.pack.oem.courier.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;

import standin.CourierServer;

/**
 * A push sent through the broker (RabbitMQ on this machine, which .ci/run starts) reaches the
 * logged-in courier: his login starts the push service, which subscribes the queue
 * of his login and passes the push on as the app's push broadcast; the app's receiver plays the
 * new-order sound.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgNotifyServiceTest {
    private Connection broker;
    private CourierServer server;
    private ServiceController<MsgNotifyService> service;

    @Before
    public void connect() throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.host_ip));
        String account = RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.app_mq_account);
        factory.setUsername(account);
        factory.setPassword(account);
        try {
            broker = factory.newConnection();
        } catch (Exception e) {
            broker = null;
        }
        Assume.assumeTrue("needs the RabbitMQ broker on 127.0.0.1:5672 (rabbitmq-server)", broker != null);
        server = HomeFlow.startServer();
        server.getStore().user(HomeFlow.PHONE).number = "20001";
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        if (broker != null) broker.close();
        if (server != null) server.stop();
    }

    private Intent pushBroadcast() {
        String action = RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.action_pushmsg_notify);
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    private static Intent startedPushService() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MsgNotifyService.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void pushFromTheBrokerReachesTheLoggedInCourier() throws Exception {
        HomeFlow.home();
        Intent start = startedPushService();
        service = Robolectric.buildService(MsgNotifyService.class, start).create().startCommand(0, 1);

        // Wait for the service to subscribe its queue, then send the courier a push.
        for (int i = 0; i < 200; i++) {
            Channel probe = broker.createChannel();
            try {
                if (probe.queueDeclarePassive("courier_20001").getConsumerCount() > 0) break;
            } catch (Exception notYet) {
                // the queue does not exist yet
            } finally {
                if (probe.isOpen()) probe.close();
            }
            Thread.sleep(50);
        }
        String push = "{\"msgId\":\"77\",\"msgCode\":513,\"msgContent\":\"新的可接订单\",\"jumpType\":\"order\",\"msgData\":\"\",\"msgCount\":1}";
        Channel channel = broker.createChannel();
        channel.basicPublish(HomeFlow.TENANT + "all", "20001", null, push.getBytes(StandardCharsets.UTF_8));
        channel.close();

        HomeFlow.idleUntil(() -> pushBroadcast() != null
                && shadowOf(CompontApplication.soundPool).wasResourcePlayed(ResourceIds.MiscIds.tuisong_qujian1));
        assertNotNull(pushBroadcast());
        assertEquals(push, pushBroadcast().getStringExtra(ApiUrls.msgKeyPrefix));
        assertTrue(shadowOf(CompontApplication.soundPool).wasResourcePlayed(ResourceIds.MiscIds.tuisong_qujian1));
    }
}
