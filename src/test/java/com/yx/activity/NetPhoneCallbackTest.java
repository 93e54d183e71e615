package com.yx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.yx.NetPhoneFlow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** From the courier's home, after the SDK login: a callback call; the system dial is offered when it fails. */
@RunWith(RobolectricTestRunner.class)
public class NetPhoneCallbackTest {
    private static final String PEER = "02088886666";
    private NetPhoneFlow flow;

    @Before
    public void start() throws Exception {
        flow = new NetPhoneFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    private Activity callbackPage() throws Exception {
        Activity screen = flow.loggedIn();
        ((EditText) NetPhoneFlow.find(screen, "yx_phone_input")).setText(PEER);
        NetPhoneFlow.find(screen, "yx_btn_callback").performClick();
        return HomeFlow.follow(screen, USDKCallbackActivity.class).setup().get();
    }

    @Test
    public void callbackReachesPlatformWithCipheredNumber() throws Exception {
        flow.sdk.brandInfo = new JSONObject("{\"result\":0,\"msg\":\"\",\"data\":{\"appname\":\"中通快递\",\"vbcontacts\":0,\"crm\":0}}");
        Activity page = callbackPage();
        NetPhoneFlow.waitFor(() -> !flow.sdk.callbacks.isEmpty());
        Map<String, String> cb = flow.sdk.callbacks.get(0);
        String ssid = NetPhoneFlow.ssid(flow.app);
        assertEquals(PEER, cb.get("calledPhone"));
        assertFalse(cb.get("called").contains(PEER));
        assertEquals(ssid, cb.get("token"));
        assertEquals("0", cb.get("mt"));
        assertEquals(ssid, flow.sdk.requests("rms/sdkycb").get(0).headers.get("thirdac"));
        // the brand name fetched at the SDK's start is on the page; no dial offered
        TextView name = (TextView) NetPhoneFlow.find(page, "uxin_sdk_appName");
        assertEquals("稍后请接听来自［中通快递］的来电", name.getText().toString());
        HomeFlow.idle(200);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(page.isFinishing());
    }

    @Test
    public void failedCallbackOffersSystemDial() throws Exception {
        flow.sdk.callbackResult = 1;
        Activity page = callbackPage();
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(PEER, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idle(50);
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + PEER, call.getData().toString());
    }
}
