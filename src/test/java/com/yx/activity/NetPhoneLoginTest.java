package com.yx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.TextView;

import com.yx.NetPhoneFlow;
import com.yx.core3.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** From the courier's home: the network phone tool, the SDK's start there, and its SMS-code login. */
@RunWith(RobolectricTestRunner.class)
public class NetPhoneLoginTest {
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
    public void smsCodeLoginStoresPhoneAndSsidEncrypted() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        flow.sdk.vbContacts = new JSONObject("{\"result\":0,\"msg\":\"\",\"data\":{\"bizname\":\"中通客服\",\"phones\":[\"95311\"]}}");
        Activity screen = flow.openNetPhone();
        assertTrue(((TextView) NetPhoneFlow.find(screen, "yx_status")).getText().toString().contains("未登录"));
        // the SDK started with the screen: brand info fetched (signed), the brand's contact put into
        // the address book, crashes dumped under its log dir
        NetPhoneFlow.waitFor(() -> inserted(Phone.NUMBER, Phone.CONTENT_ITEM_TYPE) != null);
        assertEquals("courier", flow.sdk.requests("ams/getAppBaseInfo").get(0).params.get("appid"));
        assertEquals("中通客服", inserted(StructuredName.DISPLAY_NAME, StructuredName.CONTENT_ITEM_TYPE));
        assertEquals("95311", inserted(Phone.NUMBER, Phone.CONTENT_ITEM_TYPE));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom-yx");
        });
        worker.setUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        worker.start();
        worker.join();
        File[] dumps = new File(com.yx.util.StorageDirs.getStoragePath() + "/" + com.yx.core2.SdkConfig.getCrashDir()).listFiles();
        assertEquals(1, dumps.length);
        assertTrue(new String(Files.readAllBytes(dumps[0].toPath())).contains("boom-yx"));

        ActivityController<USDKLoginActivity> login = flow.smsLogin(screen, "4321");
        assertEquals(NetPhoneFlow.ME, NetPhoneFlow.fields(login.get().getWindow().getDecorView()).get(0).getText().toString());
        assertEquals(NetPhoneFlow.ME, flow.sdk.requests("ams/getauthcode").get(0).params.get("phone"));
        String ssid = NetPhoneFlow.ssid(flow.app);
        assertTrue(flow.sdk.sessions.containsKey(ssid));
        assertEquals(NetPhoneFlow.ME, UserSession.getInstance().getCallerPhoneFromPrefs(flow.app));
        SharedPreferences prefs = flow.app.getSharedPreferences("USDKUSER", 0);
        for (Object v : prefs.getAll().values()) {
            assertFalse(String.valueOf(v).contains(NetPhoneFlow.ME));
            assertFalse(String.valueOf(v).contains(ssid));
        }
        assertTrue(login.get().isFinishing());
        // the call-server link comes up with the stored login
        flow.linkUp();

        // the usage counters of the login screen are reported when it closes
        login.pause().stop().destroy();
        NetPhoneFlow.waitFor(() -> !flow.sdk.actionReports.isEmpty());
        JSONObject counters = new JSONObject(flow.sdk.actionReports.get(0));
        assertEquals(1, counters.getInt("sdk_login"));
        assertEquals(1, counters.getInt("sdk_get_auth_code"));
        assertEquals("4", flow.sdk.requests("action_report").get(0).params.get("pv"));
    }

    private String inserted(String column, String mimeType) {
        for (ShadowContentResolver.InsertStatement s : shadowOf(flow.app.getContentResolver()).getInsertStatements()) {
            if (mimeType.equals(s.getContentValues().getAsString(ContactsContract.Data.MIMETYPE))) {
                return s.getContentValues().getAsString(column);
            }
        }
        return null;
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        Activity screen = flow.openNetPhone();
        ActivityController<USDKLoginActivity> login = flow.smsLogin(screen, "2222");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.get().isFinishing());
        assertEquals("", NetPhoneFlow.ssid(flow.app));
    }
}
