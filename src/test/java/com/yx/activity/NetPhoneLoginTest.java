package com.yx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.activity.YouXinNetPhoneActivity;
import com.yx.core3.UserSession;
import com.yx.e.h.api.ApiClient;
import com.yx.util.ResourceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.CallSdkServer;

/** From the network phone screen: log in to the calling SDK by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class NetPhoneLoginTest {
    private CallSdkServer server;

    @Before
    public void start() throws Exception {
        server = new CallSdkServer();
        server.appKeys.put("courier", "courier-callsdk-key");
        server.fixedAuthCode = "4321";
        server.start(0, 0);
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void smsCodeLoginStoresPhoneAndSsidEncrypted() throws Exception {
        Activity screen = Robolectric.buildActivity(YouXinNetPhoneActivity.class).setup().get();
        View root = screen.findViewById(android.R.id.content);
        TextView status = (TextView) find(screen, root, "yx_status");
        assertTrue(status.getText().toString().contains("未登录"));

        ((EditText) find(screen, root, "yx_phone_input")).setText("13800138000");
        find(screen, root, "yx_btn_login").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(USDKLoginActivity.class.getName(), next.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<USDKLoginActivity> controller =
                Robolectric.buildActivity(USDKLoginActivity.class, next).setup();
        USDKLoginActivity login = controller.get();
        List<EditText> fields = new ArrayList<>();
        collect(login.getWindow().getDecorView(), fields);
        assertEquals("13800138000", fields.get(0).getText().toString());

        // ask for the code: the server sends it to the phone
        assertTrue(clickText(login.getWindow().getDecorView(), "获取验证码"));
        for (int i = 0; i < 200 && !server.authCodes.containsKey("13800138000"); i++) {
            idle();
        }
        assertEquals("4321", server.authCodes.get("13800138000"));
        assertEquals("courier", server.requests("ams/getauthcode").get(0).params.get("appid"));

        fields.get(1).setText("4321");
        assertTrue(clickButton(login.getWindow().getDecorView()));
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && UserSession.getInstance().getSsidFromPrefs(app).isEmpty(); i++) {
            idle();
        }
        String ssid = UserSession.getInstance().getSsidFromPrefs(app);
        assertTrue(server.sessions.containsKey(ssid));
        assertEquals("13800138000", UserSession.getInstance().getCallerPhoneFromPrefs(app));
        SharedPreferences prefs = app.getSharedPreferences("USDKUSER", 0);
        for (Object v : prefs.getAll().values()) {
            assertFalse(String.valueOf(v).contains("13800138000"));
            assertFalse(String.valueOf(v).contains(ssid));
        }
        assertTrue(login.isFinishing());
        // the connection service is started for the call server link
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals("action.com.yx.callsdk.connectservice", service.getAction());

        // the usage counters of the login screen are reported when it closes
        controller.pause().stop().destroy();
        for (int i = 0; i < 200 && server.actionReports.isEmpty(); i++) {
            idle();
        }
        org.json.JSONObject counters = new org.json.JSONObject(server.actionReports.get(0));
        assertEquals(1, counters.getInt("sdk_login"));
        assertEquals(1, counters.getInt("sdk_get_auth_code"));
        assertEquals("4", server.requests("action_report").get(0).params.get("pv"));
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        Intent intent = com.yx.core.NetPhone.loginIntent(RuntimeEnvironment.getApplication(), "13900139000");
        USDKLoginActivity login = Robolectric.buildActivity(USDKLoginActivity.class, intent).setup().get();
        server.authCodes.put("13900139000", "1111");
        List<EditText> fields = new ArrayList<>();
        collect(login.getWindow().getDecorView(), fields);
        fields.get(1).setText("2222");
        assertTrue(clickButton(login.getWindow().getDecorView()));
        for (int i = 0; i < 200 && server.requests("ams/authcodelogin").isEmpty(); i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.getInstance().getSsidFromPrefs(login));
    }

    public static View find(Activity a, View root, String name) {
        return ResourceHelper.getInstance().findViewByName(a, name, root);
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static boolean clickText(View v, String part) {
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(part)
                && v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the login button (the Button whose text is 登录). */
    static boolean clickButton(View v) {
        if (v instanceof android.widget.Button && "登录".equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickButton(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
