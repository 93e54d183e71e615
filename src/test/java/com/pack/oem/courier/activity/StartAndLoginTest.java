package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.db.ConfigurationDao;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.util.DeviceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CourierServer;
import standin.Store;

/**
 * Starting the app and logging in, from the launcher, against the platform stand-in: first start
 * (splash, guide, tenant activation), log in by role, automatic login, a forgotten password,
 * registration, and an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private static final String CODE = "ACME1";
    private static final String UID = "tenant-7";
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";

    private CourierServer server;
    private Store store;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        int port = Uri.parse(app.getString(ResourceIds.StringIds.server_url)).getPort();
        server = new CourierServer().start(port);
        store = server.getStore();
        store.addTenant(CODE, UID).loginLogo = "/files/logo_login.png";
        // The database helper and the prefs outlive a test (singletons): each test starts afresh.
        new ConfigurationDao(app).clear();
        PrefsStore.getPrefs(app).edit().clear().commit();
        CompontApplication.uid = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void firstStartGoesThroughGuideAndActivationToLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(LauchActivity.class).setup().get();
        Intent next = awaitStart(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(ResourceIds.Id2.viewpager);
        View start = guide.findViewById(ResourceIds.Id2.btn);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(start.isShown());
        pager.setCurrentItem(2);
        assertTrue(start.isShown());
        start.performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(session().getBoolean(app, "isFirst" + DeviceUtils.getVersionName(app), false));

        LaunchActivity activation = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        idle(3500);
        EditText codeEdit = activation.findViewById(ResourceIds.Id2.launch_edit);
        View nextButton = activation.findViewById(ResourceIds.Id2.launch_next);
        assertTrue(codeEdit.isShown());
        codeEdit.setText("ACM");
        assertFalse(nextButton.isEnabled());
        codeEdit.setText(CODE);
        assertTrue(nextButton.isEnabled());
        nextButton.performClick();

        next = awaitStart(activation);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CODE, store.lastCall("/login/index").param("verCode"));
        List<Configuration> rows = new ConfigurationDao(app).getAll();
        assertEquals(UID, rows.get(0).getUid());
        assertEquals(app.getString(ResourceIds.StringIds.server_url) + "/files/logo_login.png", rows.get(0).getPhotoUrl());
        assertEquals(UID, CompontApplication.uid);
        assertEquals(UID, CompontApplication.channel);
        assertEquals(UID, CompontApplication.externalPath);
        assertTrue(activation.isFinishing());

        // The next start skips guide and activation.
        Activity again = Robolectric.buildActivity(LauchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitStart(again).getComponent().getClassName());
    }

    @Test
    public void courierLogsInAndTheNextStartLogsInByItself() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        LoginActivity login = openLogin();

        logIn(login, PHONE, PASSWORD);

        Intent next = awaitStart(login);
        assertEquals(SecondMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UID, store.lastCall("/user/userLogin").param("uid"));
        assertEquals("1", store.lastCall("/user/userLogin").param("allRequire"));
        PrefsStore s = session();
        assertEquals("C", s.getString(app, "role", null));
        assertEquals(store.sessionsOf(PHONE).get(0).sessionNo, s.getString(app, "sessionNo", null));
        assertEquals("Li Lei", new JSONObject(s.getString(app, "courier", "")).getString("realName"));
        assertEquals("CASH", new org.json.JSONArray(s.getString(app, "payTypes", "")).getJSONObject(0).getString("payCode"));
        assertEquals("物品", s.getString(app, "defaultType", null));
        assertEquals("Li Lei", CompontApplication.courier.realName);
        assertTrue(login.isFinishing());

        // Next start: the splash logs in with the saved account and opens the home screen.
        int logins = store.calls("/user/userLogin").size();
        Activity splash = Robolectric.buildActivity(LauchActivity.class).setup().get();
        next = awaitStart(splash);
        assertEquals(SecondMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(logins + 1, store.calls("/user/userLogin").size());
    }

    @Test
    public void managerLogsInToTheStationTools() throws Exception {
        store.addManager(PHONE, PASSWORD, "Han Mei");
        LoginActivity login = openLogin();

        logIn(login, PHONE, PASSWORD);

        Intent next = awaitStart(login);
        assertEquals("storemanager.activity.SmToolsActivity", next.getComponent().getClassName());
        assertTrue(store.lastCall("/user/managerLogin").sm);
        assertEquals("M", session().getString(app, "role", null));
        assertEquals(store.sessionsOf(PHONE).get(0).sessionNo, session().getString(app, "sessionNo", null));
        assertTrue(session().getString(app, "lgcOrderNoList", "").contains("MIN_LENGTH"));
    }

    @Test
    public void anAccountWithBothRolesChoosesItsRole() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        store.addManager(PHONE, PASSWORD, "Li Lei");
        LoginActivity login = openLogin();

        logIn(login, PHONE, PASSWORD);
        await(() -> com.pack.oem.courier.HomeFlow.shownDialog(null) != null);
        Dialog roles = com.pack.oem.courier.HomeFlow.shownDialog(null);
        View courierMark = roles.findViewById(ResourceIds.Id2.select_role_c_im);
        View managerMark = roles.findViewById(ResourceIds.Id2.select_role_m_im);
        assertTrue(courierMark.isShown());
        roles.findViewById(ResourceIds.Id2.select_role_m).performClick();
        assertTrue(managerMark.isShown());
        assertFalse(courierMark.isShown());
        roles.findViewById(ResourceIds.Id2.sure_select).performClick();

        Intent next = awaitStart(login);
        assertEquals("storemanager.activity.SmToolsActivity", next.getComponent().getClassName());
        assertFalse(roles.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        LoginActivity login = openLogin();

        logIn(login, PHONE, "wrong-one");
        await(() -> store.lastCall("/user/loginBegin") != null && "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(store.sessionsOf(PHONE).isEmpty());
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() throws Exception {
        LoginActivity login = openLogin();

        logIn(login, PHONE, "");
        assertEquals(app.getString(ResourceIds.StringIds.login_input_pwdnull), ShadowToast.getTextOfLatestToast());
        logIn(login, "", PASSWORD);
        assertEquals(app.getString(ResourceIds.StringIds.reg_inputPhonenull), ShadowToast.getTextOfLatestToast());
        idle(500);
        assertTrue(store.calls("/user/loginBegin").isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        LoginActivity login = openLogin();
        login.findViewById(ResourceIds.Id2.login_forget_pass).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPassWordActivity.class.getName(), next.getComponent().getClassName());

        ForgetPassWordActivity reset = Robolectric.buildActivity(ForgetPassWordActivity.class, next).setup().get();
        type(reset, com.pack.oem.courier.R.id.forget_id, "1");
        type(reset, com.pack.oem.courier.R.id.forget_phone, PHONE);
        reset.findViewById(com.pack.oem.courier.R.id.forget_for_code).performClick();
        await(() -> store.lastCode(PHONE) != null);
        await(() -> reset.getString(com.pack.oem.courier.R.string.reg_getPhoneKeyToast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", store.lastCall("/vcode/send").param("businessType"));
        assertEquals(UID, store.lastCall("/vcode/send").param("uid"));
        type(reset, com.pack.oem.courier.R.id.forget_code, store.lastCode(PHONE));
        View sure = reset.findViewById(com.pack.oem.courier.R.id.forget_sure);
        sure.performClick();
        assertTrue(reset.findViewById(com.pack.oem.courier.R.id.forget_next).isShown());
        type(reset, com.pack.oem.courier.R.id.forget_pwd, "newpass1");
        type(reset, com.pack.oem.courier.R.id.forget_new_pwd, "newpass1");
        sure.performClick();

        await(reset::isFinishing);
        assertEquals("newpass1", store.user(PHONE).password);
        assertEquals(app.getString(ResourceIds.StringIds.dialog_success_foundPass), ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", session().getLoginInfo(app).get("pwd"));
    }

    @Test
    public void oneScreenResetRefusesAWrongCode() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        saveTenant();
        ForgetPassActivity reset = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(reset, com.pack.oem.courier.R.id.reg_userName, PHONE);
        reset.findViewById(com.pack.oem.courier.R.id.reg_getPhoneKey).performClick();
        await(() -> store.lastCode(PHONE) != null);
        // the screen's answer to the code request comes before the reset is sent
        await(() -> reset.getString(com.pack.oem.courier.R.string.reg_getPhoneKeyToast).equals(ShadowToast.getTextOfLatestToast()));
        String wrong = store.lastCode(PHONE).equals("0000") ? "1111" : "0000";
        type(reset, com.pack.oem.courier.R.id.reg_smsCode, wrong);
        type(reset, com.pack.oem.courier.R.id.reg_passWord, "newpass1");
        type(reset, com.pack.oem.courier.R.id.reg_rePassWord, "newpass1");
        reset.findViewById(com.pack.oem.courier.R.id.reg_reg).performClick();

        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PASSWORD, store.user(PHONE).password);
        assertFalse(reset.isFinishing());
    }

    @Test
    public void newCourierRegistersAndCanLogIn() throws Exception {
        store.addStation("S01", "North station");
        LoginActivity login = openLogin();
        login.findViewById(ResourceIds.Id2.tvRegiste).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisteActivity.class.getName(), next.getComponent().getClassName());

        RegisteActivity register = Robolectric.buildActivity(RegisteActivity.class, next).setup().get();
        register.findViewById(ResourceIds.Id2.viewStation).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog stations = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("North station", stations.getListView().getAdapter().getItem(0).toString());
        shadowOf(stations).clickOnItem(0);

        type(register, ResourceIds.Id2.etPhone, PHONE);
        register.findViewById(ResourceIds.Id2.btnCode).performClick();
        await(() -> store.lastCode(PHONE) != null);
        await(() -> register.getString(ResourceIds.StringIds.reg_getPhoneKeyToast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", store.lastCall("/vcode/send").param("businessType"));
        type(register, ResourceIds.Id2.etCode, store.lastCode(PHONE));
        type(register, ResourceIds.Id2.etPass, PASSWORD);
        type(register, ResourceIds.Id2.etRealName, "Wang Wu");
        type(register, ResourceIds.Id2.etIDCard, "110101199001011234");
        register.findViewById(ResourceIds.Id2.btnNext).performClick();

        await(register::isFinishing);
        Store.User u = store.user(PHONE);
        assertTrue(u.is(Store.COURIER));
        assertEquals("S01", u.stationNo);
        assertEquals("Wang Wu", u.name);
        assertEquals(PHONE, session().getLoginInfo(app).get("name"));
    }

    @Test
    public void refusedCodeRequestLeavesTheCodeButtonUsable() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        RegisteActivity register = Robolectric.buildActivity(RegisteActivity.class).setup().get();
        type(register, ResourceIds.Id2.etPhone, PHONE);
        register.findViewById(ResourceIds.Id2.btnCode).performClick();
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.findViewById(ResourceIds.Id2.btnCode).isEnabled());
    }

    @Test
    public void expiredSessionLeadsBackToLogin() throws Exception {
        store.addCourier(PHONE, PASSWORD, "Li Lei");
        LoginActivity login = openLogin();
        logIn(login, PHONE, PASSWORD);
        awaitStart(login);
        store.expireSessions(PHONE);

        // The sign-in screen asks the platform for today's clock-ins with the dead session.
        Activity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Intent next = awaitStart(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    // ---- helpers ----

    /** A first start already done: the guide seen and the tenant activated. */
    private void saveTenant() {
        session().putBoolean(app, "isFirst" + DeviceUtils.getVersionName(app), true);
        Configuration c = new Configuration();
        c.setUid(UID);
        new ConfigurationDao(app).save(c);
    }

    /** From the launcher to the login screen, as on any start after the first. */
    private LoginActivity openLogin() throws Exception {
        saveTenant();
        Activity splash = Robolectric.buildActivity(LauchActivity.class).setup().get();
        Intent next = awaitStart(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, ResourceIds.Id2.login_userName, phone);
        type(login, ResourceIds.Id2.login_passWord, password);
        login.findViewById(ResourceIds.Id2.login_login).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private PrefsStore session() {
        return new PrefsStore();
    }

    /** The next screen the activity (or the app) starts, waiting for the server and the timers. */
    private Intent awaitStart(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> {
            started[0] = shadowOf(activity).getNextStartedActivity();
            if (started[0] == null) {
                started[0] = shadowOf(app).getNextStartedActivity();
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
