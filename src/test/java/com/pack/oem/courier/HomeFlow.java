package com.pack.oem.courier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.db.ConfigurationDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.CourierServer;
import standin.Store;

/**
 * The way into the app for the job tests, from its start: the platform stand-in on the port of
 * server_url, a tenant (activated on this device) and a courier and a manager in it; the launcher
 * opens the login screen, where the user types phone and password. The home (SecondMainActivity,
 * or SmToolsActivity for the manager) is then started with the intent the login screen opened.
 */
public final class HomeFlow {
    public static final String TENANT = "tenant-home";
    public static final String PHONE = "13800000006";
    public static final String PASSWORD = "secret6";
    public static final String MANAGER_PHONE = "13900000006";

    private HomeFlow() {
    }

    public static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.server_url)).getPort();
    }

    /** A started stand-in with the tenant (activation done on this device) and the courier. */
    public static CourierServer startServer() throws Exception {
        return startServer(TENANT);
    }

    /** The same with a tenant of the given uid (such as "kdwz_courier", whose own screens then show). */
    public static CourierServer startServer(String uid) throws Exception {
        CourierServer server = new CourierServer().start(port());
        Store store = server.getStore();
        store.addTenant("HOME6", uid);
        store.addCourier(PHONE, PASSWORD, "Home Courier");
        store.addManager(MANAGER_PHONE, PASSWORD, "Home Manager");
        com.ralsania.mode.helper.PrefsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().clear()
                .putBoolean("isFirst" + com.ralsania.mode.util.DeviceUtils.getVersionName(RuntimeEnvironment.getApplication()), true)
                .commit();
        Configuration activation = new Configuration();
        activation.setUid(uid);
        ConfigurationDao dao = new ConfigurationDao(RuntimeEnvironment.getApplication());
        dao.clear();
        dao.save(activation);
        ((CompontApplication) RuntimeEnvironment.getApplication()).initUid();
        // a new process has not clocked in and has no reload of the order hall pending (statics that
        // earlier tests may have set; the hall of this build would otherwise ask for its list)
        CompontApplication.signedIn = false;
        com.pack.oem.courier.fragment.ExpressTaskListFragment.needReload = false;
        return server;
    }

    /**
     * The latest dialog when it shows and is neither {@code before} nor a request's loading dialog
     * (shown while the reply is on its way, so a wait for the reply's dialog must pass over it); else null.
     */
    public static Dialog shownDialog(Dialog before) {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest != before && latest.isShowing()
                && !(latest instanceof com.ralsania.mode.views.LoadingDialog) ? latest : null;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 25) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app at its launcher and logs in as the courier; returns the intent that opened the home. */
    public static Intent login() throws InterruptedException {
        return login(PHONE, SecondMainActivity.class);
    }

    /** From the launcher to the login screen, where the user logs in; returns the intent of the home. */
    public static Intent login(String phone, Class<? extends Activity> home) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(com.pack.oem.courier.activity.LauchActivity.class).setup().get();
        final LoginActivity login = follow(splash, LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ResourceIds.Id2.login_userName)).setText(phone);
        ((EditText) login.findViewById(ResourceIds.Id2.login_passWord)).setText(PASSWORD);
        login.findViewById(ResourceIds.Id2.login_login).performClick();
        idleUntil(() -> opened(login, home));
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null || !home.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the login did not open the home: " + next);
        }
        return next;
    }

    /** Logs in as the station manager and starts the manager's home. */
    public static ActivityController<storemanager.activity.SmToolsActivity> managerHome() throws InterruptedException {
        Intent intent = login(MANAGER_PHONE, storemanager.activity.SmToolsActivity.class);
        ActivityController<storemanager.activity.SmToolsActivity> home =
                Robolectric.buildActivity(storemanager.activity.SmToolsActivity.class, intent).setup();
        idle(200);
        return home;
    }

    /**
     * Waits until the screen (or the app) starts the given screen and returns its controller, built
     * with the intent that was sent (call setup() on it); fails when another screen is started.
     */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> target) throws InterruptedException {
        final Intent[] started = new Intent[1];
        idleUntil(() -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            if (started[0] == null) started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        if (started[0] == null || started[0].getComponent() == null
                || !target.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + target.getSimpleName() + " to start, got " + started[0]);
        }
        return Robolectric.buildActivity(target, started[0]);
    }

    /** Logs in and starts the home the login opened. */
    public static ActivityController<SecondMainActivity> home() throws InterruptedException {
        Intent intent = login();
        ActivityController<SecondMainActivity> home = Robolectric.buildActivity(SecondMainActivity.class, intent).setup();
        idle(200);
        return home;
    }

    public static boolean opened(Activity from, Class<?> target) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && target.getName().equals(next.getComponent().getClassName());
    }
}
