package com.yx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.gl.softphone.UGoManager;
import com.pack.oem.courier.activity.YouXinNetPhoneActivity;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.TcpServiceClient;
import com.yx.service.USDKConnectionService;
import com.yx.service.USDKCoreService;
import com.yx.util.ResourceHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.CallSdkServer;

/** VoIP calls over the call-server link: placing one from the network phone screen, receiving one. */
@RunWith(RobolectricTestRunner.class)
public class VoipCallTest {
    private static final String ME = "13800138000";
    private static final String PEER = "13700137000";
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
        UserSession.getInstance().setCallerPhone(app, ME);
        UserSession.getInstance().setSsid(app, "S5-" + ME);
    }

    @After
    public void stop() {
        UGoManager.a().d(30);
        TcpManager.getInstance().closeConnection(app);
        server.stop();
    }

    /** The network phone screen with the call-server link up (the services run as Android would). */
    private Activity screenWithLink() throws Exception {
        Activity screen = Robolectric.buildActivity(YouXinNetPhoneActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        USDKCoreService core = Robolectric.buildService(USDKCoreService.class).create().get();
        Intent bind = new Intent(USDKCoreService.coreServiceAction).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, USDKCoreService.class), core.onBind(bind));
        Robolectric.buildService(USDKConnectionService.class, started).create().startCommand(0, 1);
        waitFor(() -> server.isOnline(ME));
        assertTrue(server.isOnline(ME));
        return screen;
    }

    private void waitFor(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 1000 && !cond.call(); i++) {
            NetPhoneLoginTest.idle();
        }
    }

    private JSONObject signal(int op) {
        for (JSONObject s : server.signals) {
            if (s.optInt("op") == op) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void placeCallRingsPeerAndEndsWhenPeerHangsUp() throws Exception {
        Activity screen = screenWithLink();
        View root = screen.findViewById(android.R.id.content);
        ((EditText) NetPhoneLoginTest.find(screen, root, "yx_phone_input")).setText(PEER);
        NetPhoneLoginTest.find(screen, root, "yx_btn_call").performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(USDKOutCallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PEER, next.getBundleExtra("USDK_OUT_CALL_BUNDLE_KEY").getString("USDK_OUT_CALL_PHONE_NO_KEY"));
        USDKOutCallActivity out = Robolectric.buildActivity(USDKOutCallActivity.class, next).setup().get();

        waitFor(() -> signal(1) != null);
        JSONObject invite = signal(1);
        assertNotNull(invite);
        assertEquals(PEER, invite.getString("tuid"));
        assertEquals(ME, invite.getString("fuid"));

        // the peer answers, then hangs up
        server.push(ME, new JSONObject().put("type", 10).put("op", 2).put("fuid", PEER), "");
        waitFor(() -> UGoManager.a().b() == UGoManager.STATE_TALKING);
        assertEquals(UGoManager.STATE_TALKING, UGoManager.a().b());
        server.push(ME, new JSONObject().put("type", 10).put("op", 3).put("fuid", PEER), "");
        waitFor(() -> UGoManager.a().b() == UGoManager.STATE_IDLE);
        NetPhoneLoginTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(out.isFinishing());
    }

    @Test
    public void callBeforeLinkIsDialedOnceLinkIsUp() throws Exception {
        Activity screen = Robolectric.buildActivity(YouXinNetPhoneActivity.class).setup().get();
        View root = screen.findViewById(android.R.id.content);
        ((EditText) NetPhoneLoginTest.find(screen, root, "yx_phone_input")).setText(PEER);
        NetPhoneLoginTest.find(screen, root, "yx_btn_call").performClick();
        NetPhoneLoginTest.idle();
        assertTrue(server.signals.isEmpty());

        // the link comes up (services run as Android would); the parked dial goes out after the login
        Intent started = shadowOf(app).getNextStartedService();
        USDKCoreService core = Robolectric.buildService(USDKCoreService.class).create().get();
        Intent bind = new Intent(USDKCoreService.coreServiceAction).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, USDKCoreService.class), core.onBind(bind));
        Robolectric.buildService(USDKConnectionService.class, started).create().startCommand(0, 1);
        waitFor(() -> signal(1) != null);
        assertNotNull(signal(1));
        assertEquals(PEER, signal(1).getString("tuid"));
        assertEquals(1, server.signals.size());
    }

    /** The system call log, as far as this test needs it: the inserted rows. */
    public static class CallLogRecorder extends android.content.ContentProvider {
        static final java.util.List<android.content.ContentValues> rows = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            rows.add(values);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void incomingCallOpensScreenAndIsAnsweredThenHungUp() throws Exception {
        CallLogRecorder.rows.clear();
        Robolectric.setupContentProvider(CallLogRecorder.class, android.provider.CallLog.AUTHORITY);
        screenWithLink();
        server.push(ME, new JSONObject().put("type", 10).put("op", 1).put("fuid", PEER).put("phone", PEER), "");
        Intent ring = null;
        for (int i = 0; i < 1000 && ring == null; i++) {
            NetPhoneLoginTest.idle();
            Intent n = shadowOf(app).getNextStartedActivity();
            if (n != null && n.getComponent() != null
                    && USDKInCallActivity.class.getName().equals(n.getComponent().getClassName())) {
                ring = n;
            }
        }
        assertNotNull(ring);
        assertEquals(PEER, ring.getBundleExtra("USDK_IN_CALL_BUNDLE_KEY").getString("USDK_IN_CALL_PHONE_NO_KEY"));
        assertEquals(UGoManager.STATE_RINGING, UGoManager.a().b());

        USDKInCallActivity in = Robolectric.buildActivity(USDKInCallActivity.class, ring).setup().get();
        View root = in.getWindow().getDecorView();
        ResourceHelper.getInstance().findViewByName(in, "uxin_call_sdk_layout_incall_answer", root).performClick();
        waitFor(() -> signal(2) != null);
        assertEquals(PEER, signal(2).getString("tuid"));
        assertEquals(UGoManager.STATE_TALKING, UGoManager.a().b());
        waitFor(() -> in.isCallConnected());
        assertTrue(in.isCallConnected());

        ResourceHelper.getInstance().findViewByName(in, "uxin_call_sdk_layout_incall_hangup", root).performClick();
        waitFor(() -> signal(3) != null);
        assertEquals(PEER, signal(3).getString("tuid"));
        assertEquals(30, signal(3).getInt("reason"));

        // the call goes into the system call log as an answered call (type 1)
        for (int i = 0; i < 100 && CallLogRecorder.rows.isEmpty(); i++) {
            NetPhoneLoginTest.idle();
        }
        assertEquals(1, CallLogRecorder.rows.size());
        assertEquals(PEER, CallLogRecorder.rows.get(0).getAsString(android.provider.CallLog.Calls.NUMBER));
        assertEquals(Integer.valueOf(1), CallLogRecorder.rows.get(0).getAsInteger(android.provider.CallLog.Calls.TYPE));
    }
}
