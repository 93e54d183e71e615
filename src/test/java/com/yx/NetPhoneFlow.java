package com.yx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gl.softphone.UGoManager;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.activity.YouXinNetPhoneActivity;
import com.pack.oem.courier.fragment.ToolsFragmentNew;
import com.yx.activity.USDKLoginActivity;
import com.yx.core3.UserSession;
import com.yx.network.tcp.TcpManager;
import com.yx.network.tcp.TcpServiceClient;
import com.yx.service.USDKConnectionService;
import com.yx.service.USDKCoreService;
import com.yx.util.ResourceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CallSdkServer;
import standin.CourierServer;
import standin.Json;

/**
 * The calling SDK's way in for the job tests, from the app's start: the platform stand-in with the
 * "网络电话" tool in the tenant's shortcut grid and the SDK's stand-in on the port of yx_sdk_server_url;
 * the courier logs in (HomeFlow), opens the tools tab and the network phone tool, and logs in to the
 * SDK by SMS code on that screen.
 */
public final class NetPhoneFlow {
    /** The courier's phone, used for the SDK login too. */
    public static final String ME = HomeFlow.PHONE;
    public final CourierServer platform;
    public final CallSdkServer sdk = new CallSdkServer();
    public final Application app = RuntimeEnvironment.getApplication();

    public NetPhoneFlow() throws Exception {
        // the SDK's singletons outlive a test's application: no binding to an earlier test's service
        TcpServiceClient.getInstance().communication = null;
        // nor an earlier test's call-server address: the link starts as in a new process
        TcpManager.imServerAddresses.clear();
        // nor the time of an earlier test's brand contacts sync (once per process, then every 4 h)
        java.lang.reflect.Field lastSync = com.yx.core.brand.BrandRecordManager.class.getDeclaredField("lastRunTime");
        lastSync.setAccessible(true);
        lastSync.setLong(null, 0L);
        platform = HomeFlow.startServer();
        platform.getStore().tenantByUid(HomeFlow.TENANT).set("shortcutToolList", Json.arr(Json.obj("name", "网络电话")));
        sdk.fixedAuthCode = "4321";
        sdk.appKeys.put("courier", "courier-callsdk-key");
        sdk.start(Uri.parse(app.getString(com.pack.oem.courier.R.string.yx_sdk_server_url)).getPort(), 0);
    }

    public void stop() {
        UGoManager.getInstance().d(30);
        // The call screen handles the hang-up now, which stops its call timer: a timer left running
        // would post to the next test's main looper before that test is set up.
        shadowOf(Looper.getMainLooper()).idle();
        TcpManager.getInstance().closeConnection(app);
        sdk.stop();
        platform.stop();
    }

    /** Launcher → login → home → tools tab → the network phone tool. */
    public Activity openNetPhone() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_tool).performClick();
        HomeFlow.idle(100);
        ToolsFragmentNew tools = (ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment();
        GridView grid = (GridView) tools.findView(ResourceIds.Id2.dragGridView);
        grid.performItemClick(null, 0, 0);
        return HomeFlow.follow(home, YouXinNetPhoneActivity.class).setup().get();
    }

    /** On the network phone screen: the login button, a code asked for, the code typed (the login screen's controller). */
    public ActivityController<USDKLoginActivity> smsLogin(Activity screen, String code) throws Exception {
        ((EditText) find(screen, "yx_phone_input")).setText(ME);
        find(screen, "yx_btn_login").performClick();
        ActivityController<USDKLoginActivity> controller = HomeFlow.follow(screen, USDKLoginActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        clickText(root, "获取验证码", TextView.class);
        HomeFlow.idleUntil(() -> sdk.requests("ams/getauthcode").size() > 0);
        HomeFlow.idle(100);
        fields(root).get(1).setText(code);
        int toasts = ShadowToast.shownToastCount();
        clickText(root, "登录", android.widget.Button.class);
        HomeFlow.idleUntil(() -> sdk.requests("ams/authcodelogin").size() > 0);
        HomeFlow.idleUntil(() -> controller.get().isFinishing() || ShadowToast.shownToastCount() > toasts);
        return controller;
    }

    /** The network phone screen after the SDK login. */
    public Activity loggedIn() throws Exception {
        Activity screen = openNetPhone();
        smsLogin(screen, "4321");
        return screen;
    }

    /** Runs the connection service the app asked for (the core service bound) as Android would; waits for the TCP login. */
    public void linkUp() throws Exception {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !"action.com.yx.callsdk.connectservice".equals(started.getAction()));
        if (started == null) {
            throw new AssertionError("the connection service was not started");
        }
        USDKCoreService core = Robolectric.buildService(USDKCoreService.class).create().get();
        Intent bind = new Intent(USDKCoreService.coreServiceAction).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, USDKCoreService.class), core.onBind(bind));
        Robolectric.buildService(USDKConnectionService.class, started).create().startCommand(0, 1);
        waitFor(() -> sdk.isOnline(ME));
        if (!sdk.isOnline(ME)) {
            throw new AssertionError("no TCP login");
        }
    }

    /** Waits (the looper running) up to 20 s for the SDK's threads. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 2 && !cond.getAsBoolean(); i++) {
            HomeFlow.idleUntil(cond);
        }
    }

    public static View find(Activity a, String name) {
        return ResourceHelper.getInstance().findViewByName(a, name, a.getWindow().getDecorView());
    }

    public static List<EditText> fields(View v) {
        List<EditText> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the clickable view of the given kind whose text contains part (not an input field). */
    public static void clickText(View root, String part, Class<? extends TextView> kind) {
        if (!click(root, part, kind)) {
            throw new AssertionError("nothing to click: " + part);
        }
    }

    private static boolean click(View v, String part, Class<? extends TextView> kind) {
        if (kind.isInstance(v) && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(part)
                && v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), part, kind)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String ssid(Application app) {
        return UserSession.getInstance().getSsidFromPrefs(app);
    }
}
