package com.yx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.gl.softphone.UGoManager;
import com.pack.oem.courier.activity.YouXinNetPhoneActivity;
import com.yx.activity.NetPhoneLoginTest;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.TcpServiceClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CallSdkServer;

/** After the SDK login, opening the network phone screen brings up the call-server link. */
@RunWith(RobolectricTestRunner.class)
public class CallServerLinkTest {
    private CallSdkServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = new CallSdkServer();
        server.start(0, 0);
        ApiClient.setBaseUrl(server.baseUrl());
        // the SDK's singletons outlive a test's application: no binding to an earlier test's service
        TcpServiceClient.getInstance().communication = null;
        app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().setContext(app);
        UserSession.getInstance().setCallerPhone(app, "13800138000");
        UserSession.getInstance().setSsid(app, "S7-13800138000");
    }

    @After
    public void stop() {
        TcpManager.getInstance().closeConnection(app);
        server.stop();
    }

    /** Runs the connection service as Android would for the intent the app sent, the core service bound. */
    private void runConnectionService(Intent started) {
        USDKCoreService core = Robolectric.buildService(USDKCoreService.class).create().get();
        Intent bind = new Intent(USDKCoreService.coreServiceAction).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, USDKCoreService.class), core.onBind(bind));
        Robolectric.buildService(USDKConnectionService.class, started).create().startCommand(0, 1);
    }

    private void waitFor(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 300 && !cond.call(); i++) {
            NetPhoneLoginTest.idle();
        }
    }

    @Test
    public void linkComesUpWithLoginAndHeartbeat() throws Exception {
        Robolectric.buildActivity(YouXinNetPhoneActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("action.com.yx.callsdk.connectservice", started.getAction());

        runConnectionService(started);
        waitFor(() -> server.isOnline("13800138000"));
        assertTrue(server.isOnline("13800138000"));
        assertEquals(1, server.versionPackets);
        JSONObject login = server.logins.get(0);
        assertEquals("S7-13800138000", login.getString("ssid"));
        assertEquals(1, server.requests("get_addr").size());
        // the engine got the media servers and the link state
        assertNotNull(UGoManager.a().getSlot(3));
        waitFor(() -> UGoManager.a().getTcpState() != 0);
        assertTrue(TcpManager.getInstance().isConnected());

        int before = server.heartbeats;
        TcpManager.getInstance().sendHeartBeat();
        waitFor(() -> server.heartbeats > before);
        assertTrue(server.heartbeats > before);
    }

    @Test
    public void kickedByServerLogsOut() throws Exception {
        Robolectric.buildActivity(YouXinNetPhoneActivity.class).setup();
        runConnectionService(shadowOf(app).getNextStartedService());
        waitFor(() -> server.isOnline("13800138000"));
        assertTrue(server.isOnline("13800138000"));

        server.push("13800138000", new JSONObject().put("type", 0).put("op", 6), "{}");
        waitFor(() -> UserSession.getInstance().getSsidFromPrefs(app).isEmpty());
        assertEquals("", UserSession.getInstance().getSsidFromPrefs(app));
        waitFor(() -> !TcpManager.getInstance().isConnected());
        assertFalse(TcpManager.getInstance().isConnected());
    }
}
