package com.yx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gl.softphone.UGoManager;
import com.pack.oem.courier.HomeFlow;
import com.yx.NetPhoneFlow;
import com.yx.crm.CrmManager;
import com.yx.crm.CrmMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** From the courier's home, after the SDK login and with the call-server link up: VoIP calls out and in. */
@RunWith(RobolectricTestRunner.class)
public class VoipCallTest {
    private static final String PEER = "13700137000";
    private NetPhoneFlow flow;
    /** The CRM notices the SDK hands to the host (the screens' CrmMessage). */
    private final List<CrmMessage> crmNotices = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        flow = new NetPhoneFlow();
        flow.sdk.brandInfo = new JSONObject("{\"result\":0,\"msg\":\"\",\"data\":{\"appname\":\"CallSdk\",\"vbcontacts\":0,\"crm\":1}}");
        CrmManager.getInstance().setNoticeHandler((request, accept) -> crmNotices.add(accept));
    }

    @After
    public void stop() {
        CrmManager.getInstance().setNoticeHandler(null);
        flow.stop();
    }

    private JSONObject signal(int op) {
        for (JSONObject s : flow.sdk.signals) {
            if (s.optInt("op") == op) {
                return s;
            }
        }
        return null;
    }

    /** Types the peer's number on the network phone screen and presses the call button. */
    private void call(Activity screen) {
        ((EditText) NetPhoneFlow.find(screen, "yx_phone_input")).setText(PEER);
        NetPhoneFlow.find(screen, "yx_btn_call").performClick();
    }

    @Test
    public void placeCallRingsPeerAndEndsWhenPeerHangsUp() throws Exception {
        Activity screen = flow.loggedIn();
        flow.linkUp();
        call(screen);
        USDKOutCallActivity out = HomeFlow.follow(screen, USDKOutCallActivity.class).setup().get();
        assertEquals(PEER, out.getIntent().getBundleExtra("USDK_OUT_CALL_BUNDLE_KEY").getString("USDK_OUT_CALL_PHONE_NO_KEY"));

        NetPhoneFlow.waitFor(() -> signal(1) != null);
        assertEquals(PEER, signal(1).getString("tuid"));
        assertEquals(NetPhoneFlow.ME, signal(1).getString("fuid"));
        // the peer's phone rings: the caller's CRM notice goes to the host
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 10).put("op", 4).put("fuid", PEER), "");
        NetPhoneFlow.waitFor(() -> !crmNotices.isEmpty());
        assertTrue(crmNotices.get(0) instanceof USDKOutCallActivity.CrmPermissionTask);

        // the peer answers, then hangs up
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 10).put("op", 2).put("fuid", PEER), "");
        NetPhoneFlow.waitFor(() -> UGoManager.getInstance().b() == UGoManager.STATE_TALKING);
        assertEquals(UGoManager.STATE_TALKING, UGoManager.getInstance().b());
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 10).put("op", 3).put("fuid", PEER), "");
        NetPhoneFlow.waitFor(() -> UGoManager.getInstance().b() == UGoManager.STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(out.isFinishing());
    }

    @Test
    public void callBeforeLinkIsDialedOnceLinkIsUp() throws Exception {
        Activity screen = flow.loggedIn();
        call(screen);
        HomeFlow.idle(100);
        assertTrue(flow.sdk.signals.isEmpty());
        // the link comes up; the parked dial goes out after the login
        flow.linkUp();
        NetPhoneFlow.waitFor(() -> signal(1) != null);
        assertEquals(PEER, signal(1).getString("tuid"));
        assertEquals(1, flow.sdk.signals.size());
    }

    /** The link up, the peer calls: the in-call screen the app opens (ringing). */
    private ActivityController<USDKInCallActivity> ringing() throws Exception {
        flow.loggedIn();
        flow.linkUp();
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 10).put("op", 1).put("fuid", PEER).put("phone", PEER), "");
        Intent[] ring = new Intent[1];
        NetPhoneFlow.waitFor(() -> {
            Intent n = shadowOf(flow.app).getNextStartedActivity();
            if (n != null && n.getComponent() != null && USDKInCallActivity.class.getName().equals(n.getComponent().getClassName())) {
                ring[0] = n;
            }
            return ring[0] != null;
        });
        assertNotNull(ring[0]);
        assertEquals(PEER, ring[0].getBundleExtra("USDK_IN_CALL_BUNDLE_KEY").getString("USDK_IN_CALL_PHONE_NO_KEY"));
        assertEquals(UGoManager.STATE_RINGING, UGoManager.getInstance().b());
        return Robolectric.buildActivity(USDKInCallActivity.class, ring[0]).setup();
    }

    /** The system call log, as far as these tests need it: the inserted rows. */
    public static class CallLogRecorder extends android.content.ContentProvider {
        static final List<ContentValues> rows = new CopyOnWriteArrayList<>();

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
        public android.net.Uri insert(android.net.Uri uri, ContentValues values) {
            rows.add(values);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void incomingCallIsAnsweredThenHungUpAndLogged() throws Exception {
        CallLogRecorder.rows.clear();
        Robolectric.setupContentProvider(CallLogRecorder.class, CallLog.AUTHORITY);
        // the peer's name and head image, from the SDK's platform
        Bitmap head = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        head.compress(Bitmap.CompressFormat.PNG, 100, png);
        flow.sdk.images.put("peer.png", png.toByteArray());
        flow.sdk.userProperties.put(PEER, new JSONObject().put("showText", "王师傅").put("avatarUrl", flow.sdk.baseUrl() + "img/peer.png"));

        USDKInCallActivity in = ringing().get();
        TextView name = (TextView) NetPhoneFlow.find(in, "uxin_call_sdk_tv_incall_name");
        ImageView headView = (ImageView) NetPhoneFlow.find(in, "uxin_call_sdk_iv_incall_head");
        NetPhoneFlow.waitFor(() -> "王师傅".equals(name.getText().toString()) && headView.getDrawable() instanceof BitmapDrawable);
        assertEquals("王师傅", name.getText().toString());
        assertEquals(1, flow.sdk.requests("img/peer.png").size());
        assertTrue(headView.getDrawable() instanceof BitmapDrawable);
        // ringing in: the callee's CRM notice goes to the host
        assertTrue(crmNotices.get(crmNotices.size() - 1) instanceof USDKInCallActivity.CrmCallback);

        NetPhoneFlow.find(in, "uxin_call_sdk_layout_incall_answer").performClick();
        NetPhoneFlow.waitFor(() -> signal(2) != null && in.isCallConnected());
        assertEquals(PEER, signal(2).getString("tuid"));
        assertEquals(UGoManager.STATE_TALKING, UGoManager.getInstance().b());
        assertTrue(in.isCallConnected());
        // the speaker button routes the call to the loudspeaker
        NetPhoneFlow.find(in, "uxin_call_sdk_layout_incall_speaker").performClick();
        NetPhoneFlow.waitFor(() -> UGoManager.getInstance().isSpeakerOn());
        assertTrue(UGoManager.getInstance().isSpeakerOn());

        NetPhoneFlow.find(in, "uxin_call_sdk_layout_incall_hangup").performClick();
        NetPhoneFlow.waitFor(() -> signal(3) != null && !CallLogRecorder.rows.isEmpty());
        assertEquals(PEER, signal(3).getString("tuid"));
        assertEquals(30, signal(3).getInt("reason"));
        // the call goes into the system call log as an answered call (type 1)
        assertEquals(1, CallLogRecorder.rows.size());
        assertEquals(PEER, CallLogRecorder.rows.get(0).getAsString(CallLog.Calls.NUMBER));
        assertEquals(Integer.valueOf(1), CallLogRecorder.rows.get(0).getAsInteger(CallLog.Calls.TYPE));
    }

    @Test
    public void callDuringAGsmCallIsRejected() throws Exception {
        flow.loggedIn();
        flow.linkUp();
        shadowOf((TelephonyManager) flow.app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        flow.sdk.push(NetPhoneFlow.ME, new JSONObject().put("type", 10).put("op", 1).put("fuid", PEER).put("phone", PEER), "");
        NetPhoneFlow.waitFor(() -> signal(3) != null);
        assertEquals(PEER, signal(3).getString("tuid"));
        assertEquals(6, signal(3).getInt("reason"));
        assertNull(shadowOf(flow.app).getNextStartedActivity());
    }

    /** The user leaves the ringing screen: the call's notification; clicks the view named in its big layout. */
    private void clickInNotification(ActivityController<USDKInCallActivity> in, String name) {
        in.pause();
        NotificationManager nm = (NotificationManager) flow.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(12289);
        assertNotNull(n);
        assertNotNull(n.bigContentView);
        View big = n.bigContentView.apply(flow.app, new FrameLayout(flow.app));
        big.findViewById(flow.app.getResources().getIdentifier(name, "id", flow.app.getPackageName())).performClick();
    }

    @Test
    public void ringingCallIsAnsweredFromTheNotification() throws Exception {
        ActivityController<USDKInCallActivity> in = ringing();
        clickInNotification(in, "uxin_call_sdk_notify_big_layout_answer");
        Intent back = shadowOf(flow.app).getNextStartedActivity();
        assertEquals(USDKInCallActivity.class.getName(), back.getComponent().getClassName());
        in.newIntent(back).resume();
        NetPhoneFlow.waitFor(() -> signal(2) != null && in.get().isCallConnected());
        assertEquals(PEER, signal(2).getString("tuid"));
        assertEquals(UGoManager.STATE_TALKING, UGoManager.getInstance().b());
        assertNull(shadowOf((NotificationManager) flow.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12289));
    }

    @Test
    public void ringingCallIsHungUpFromTheNotification() throws Exception {
        ActivityController<USDKInCallActivity> in = ringing();
        clickInNotification(in, "uxin_call_sdk_notify_big_layout_hangup");
        NetPhoneFlow.waitFor(() -> signal(3) != null);
        assertEquals(PEER, signal(3).getString("tuid"));
        assertEquals(UGoManager.STATE_IDLE, UGoManager.getInstance().b());
        assertNull(shadowOf((NotificationManager) flow.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12289));
    }
}
