package com.yx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pack.oem.courier.activity.YouXinNetPhoneActivity;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import standin.CallSdkServer;

/** From the network phone screen: a callback call; the system dial is offered when it fails. */
@RunWith(RobolectricTestRunner.class)
public class NetPhoneCallbackTest {
    private CallSdkServer server;

    @Before
    public void start() throws Exception {
        server = new CallSdkServer();
        server.start(0, 0);
        ApiClient.setBaseUrl(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().setContext(app);
        UserSession.getInstance().setCallerPhone(app, "13800138000");
        UserSession.getInstance().setSsid(app, "S9-13800138000");
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity callbackScreenFor(String phone) {
        Activity screen = Robolectric.buildActivity(YouXinNetPhoneActivity.class).setup().get();
        View root = screen.findViewById(android.R.id.content);
        ((EditText) NetPhoneLoginTest.find(screen, root, "yx_phone_input")).setText(phone);
        NetPhoneLoginTest.find(screen, root, "yx_btn_callback").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(USDKCallbackActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(USDKCallbackActivity.class, next).setup().get();
    }

    @Test
    public void callbackReachesPlatformWithCipheredNumber() throws Exception {
        Activity page = callbackScreenFor("02088886666");
        for (int i = 0; i < 200 && server.callbacks.isEmpty(); i++) {
            NetPhoneLoginTest.idle();
        }
        Map<String, String> cb = server.callbacks.get(0);
        assertEquals("02088886666", cb.get("calledPhone"));
        assertTrue(!cb.get("called").contains("02088886666"));
        assertEquals("S9-13800138000", cb.get("token"));
        assertEquals("0", cb.get("mt"));
        assertEquals("S9-13800138000", server.requests("rms/sdkycb").get(0).headers.get("thirdac"));
        for (int i = 0; i < 10; i++) {
            NetPhoneLoginTest.idle();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void failedCallbackOffersSystemDial() throws Exception {
        server.callbackResult = 1;
        Activity page = callbackScreenFor("02088886666");
        AlertDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            NetPhoneLoginTest.idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        assertEquals("02088886666", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NetPhoneLoginTest.idle();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02088886666", call.getData().toString());
    }

    @Test
    public void brandNameFetchedAtStartIsShownOnCallbackPage() throws Exception {
        server.brandInfo = new org.json.JSONObject("{\"result\":0,\"msg\":\"\",\"data\":{\"appname\":\"中通快递\",\"vbcontacts\":0,\"crm\":1}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity page = callbackScreenFor("02088886666");
        for (int i = 0; i < 200 && UserSession.getBrandInfo(app) == null; i++) {
            NetPhoneLoginTest.idle();
        }
        assertEquals("中通快递", UserSession.getBrandInfo(app));
        assertTrue(UserSession.isCrmPermitted(app));
        assertEquals(1, server.requests("ams/getAppBaseInfo").size());
        // a page opened now names the brand
        page = Robolectric.buildActivity(USDKCallbackActivity.class,
                com.yx.core.NetPhone.callbackIntent(app, "02088886666")).setup().get();
        android.widget.TextView name = (android.widget.TextView) com.yx.util.ResourceHelper.getInstance()
                .findViewByName(page, "uxin_sdk_appName", page.getWindow().getDecorView());
        assertEquals("稍后请接听来自［中通快递］的来电", name.getText().toString());
    }
}
