package com.pack.oem.courier.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SignUpActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ResponseBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Reply;

/** Requests go through CourierRequest and NetworkRequest to the platform stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class CourierRequestTest {
    private static CourierServer server;

    /** A screen that sends one request and keeps the answer. */
    public static class HostActivity extends CompontUtilActivity {
        ResponseBean response;
        Boolean success;
        int code;

        @Override
        public void onResponse(int requestCode, ResponseBean response, boolean success) {
            this.code = requestCode;
            this.response = response;
            this.success = success;
        }

        void send(String path, RequestParams params) {
            new CourierRequest(this, this, ResourceIds.StringIds.dialog_sure, ResourceIds.StringIds.net_connect_fail, 7)
                    .request(getString(ResourceIds.StringIds.server_url) + path, params);
        }

        void awaitAnswer() throws InterruptedException {
            for (int i = 0; i < 200 && success == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        if (server != null) {
            return;
        }
        server = new CourierServer().start(port());
        server.guarded("/test/profile", call -> Reply.ok().put("name", call.user().name));
        server.open("/test/unsigned", call -> Reply.fail(Reply.NOT_SIGNED_IN, "请先签到"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** The port of server_url: the stand-in listens where the app's setting points. */
    static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.server_url)).getPort();
    }

    private HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void activationAnswerReachesTheScreen() throws Exception {
        server.getStore().addTenant("ACME1", "tenant-7");
        HostActivity host = host();
        RequestParams params = new RequestParams();
        params.addBodyParameter("verCode", "ACME1");

        host.send("/login/index", params);
        host.awaitAnswer();

        assertTrue(host.success);
        assertEquals(7, host.code);
        assertEquals("tenant-7", host.response.getData().optString("uid"));
        assertNotNull(server.getStore().lastCall("/login/index").param("reqNo"));
    }

    @Test
    public void serverRefusalIsShownWithItsMessage() throws Exception {
        HostActivity host = host();
        RequestParams params = new RequestParams();
        params.addBodyParameter("verCode", "NOPE");

        host.send("/login/index", params);
        host.awaitAnswer();

        assertFalse(host.success);
        assertEquals(host.response.getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        HostActivity host = host();

        host.send("/test/profile", null);
        for (int i = 0; i < 200 && shadowOf(host).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CompontApplication.loginActivityClass.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void notSignedInOpensSignUp() throws Exception {
        HostActivity host = host();

        host.send("/test/unsigned", null);
        for (int i = 0; i < 200 && shadowOf(host).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }

        assertEquals("请先签到", ShadowToast.getTextOfLatestToast());
        assertEquals(SignUpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpgradeAsksToUpdate() throws Exception {
        server.getStore().requireVersion("99.0", "/files/app.apk", "new version");
        try {
            HostActivity host = host();
            host.send("/login/index", new RequestParams());
            for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("new version", shadowOf(dialog).getTitle().toString());
        } finally {
            server.getStore().requireVersion(null, null, null);
        }
    }

    @Test
    public void refusedConnectionShowsConnectFailure() throws Exception {
        server.stop();
        try {
            HostActivity host = host();
            host.send("/login/index", new RequestParams());
            host.awaitAnswer();

            assertFalse(host.success);
            assertEquals(host.getString(ResourceIds.StringIds.net_connect_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            server.start(port());
        }
    }
}
