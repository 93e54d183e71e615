package com.yx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.gl.softphone.UGoManager;
import com.yx.NetPhoneFlow;
import com.yx.network.tcp.PacketWriter;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.USDKYxMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/** From the courier's home, after the SDK login: the call-server link comes up and is kept. */
@RunWith(RobolectricTestRunner.class)
public class CallServerLinkTest {
    private NetPhoneFlow flow;

    @Before
    public void start() throws Exception {
        flow = new NetPhoneFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    @Test
    public void linkComesUpWithLoginAndHeartbeatByAlarm() throws Exception {
        flow.loggedIn();
        flow.linkUp();
        assertEquals(1, flow.sdk.versionPackets);
        assertEquals(NetPhoneFlow.ssid(flow.app), flow.sdk.logins.get(0).getString("ssid"));
        assertEquals(1, flow.sdk.requests("get_addr").size());
        // the engine got the media servers and the link state
        assertNotNull(UGoManager.getInstance().getSlot(3));
        NetPhoneFlow.waitFor(() -> UGoManager.getInstance().getTcpState() != 0);
        assertTrue(TcpManager.getInstance().isConnected());

        // the heartbeat alarm fires: a heartbeat
        ShadowAlarmManager alarms = shadowOf((AlarmManager) flow.app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        int before = flow.sdk.heartbeats;
        alarms.fireAlarm(alarm);
        NetPhoneFlow.waitFor(() -> flow.sdk.heartbeats > before);
        assertTrue(flow.sdk.heartbeats > before);
    }

    @Test
    public void serverStopNetworkChangeAndScreenOnBringTheLinkBack() throws Exception {
        flow.loggedIn();
        flow.linkUp();
        // the server stops: the client finds the call server again and logs in anew
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 0).put("op", 7), "{}");
        NetPhoneFlow.waitFor(() -> flow.sdk.logins.size() == 2);
        assertTrue(flow.sdk.requests("get_addr").size() > 1);
        assertEquals(2, flow.sdk.logins.size());
        // the link is lost; the network comes back
        TcpManager.getInstance().closeConnection(flow.app);
        NetPhoneFlow.waitFor(() -> !flow.sdk.isOnline(NetPhoneFlow.ME));
        flow.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NetPhoneFlow.waitFor(() -> flow.sdk.logins.size() == 3);
        assertEquals(3, flow.sdk.logins.size());
        // lost again; the screen is turned on
        TcpManager.getInstance().closeConnection(flow.app);
        NetPhoneFlow.waitFor(() -> !flow.sdk.isOnline(NetPhoneFlow.ME));
        flow.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        NetPhoneFlow.waitFor(() -> flow.sdk.logins.size() == 4);
        assertEquals(4, flow.sdk.logins.size());
        assertTrue(flow.sdk.isOnline(NetPhoneFlow.ME));
    }

    @Test
    public void kickedByServerLogsOut() throws Exception {
        flow.loggedIn();
        flow.linkUp();
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 0).put("op", 6), "{}");
        NetPhoneFlow.waitFor(() -> NetPhoneFlow.ssid(flow.app).isEmpty());
        assertEquals("", NetPhoneFlow.ssid(flow.app));
        NetPhoneFlow.waitFor(() -> !TcpManager.getInstance().isConnected());
        assertFalse(TcpManager.getInstance().isConnected());
    }

    @Test
    public void eachMessageSentRightAfterTheLastGoesOut() throws Exception {
        final AtomicInteger flushed = new AtomicInteger();
        PacketWriter writer = new PacketWriter(new OutputStream() {
            @Override public void write(int b) {}
            @Override public void flush() { flushed.incrementAndGet(); }
        }, flow.app, null);
        writer.start();
        // each message is queued the moment the one before has gone out, as the writer goes idle
        int sent = 0;
        while (sent < 100000 && sent == flushed.get()) {
            writer.enqueue(new USDKYxMessage(new byte[]{1}, null, 1, 0));
            sent++;
            long deadline = System.currentTimeMillis() + 1000;
            while (flushed.get() < sent && System.currentTimeMillis() < deadline) { }
        }
        writer.stop();
        assertEquals(sent, flushed.get());
    }
}
