package com.pack.oem.courier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.function.BooleanSupplier;

import standin.CourierServer;
import standin.Store;

/**
 * The way into the courier's home for the home tests: the platform stand-in on the port of
 * server_url, a tenant and a courier in it, and a login as the courier types it on the login
 * screen. The home (SecondMainActivity) is then started with the intent the login screen opened.
 */
public final class HomeFlow {
    public static final String TENANT = "tenant-home";
    public static final String PHONE = "13800000006";
    public static final String PASSWORD = "secret6";

    private HomeFlow() {
    }

    public static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.server_url)).getPort();
    }

    /** A started stand-in with the tenant (activation done on this device) and the courier. */
    public static CourierServer startServer() throws Exception {
        CourierServer server = new CourierServer().start(port());
        Store store = server.getStore();
        store.addTenant("HOME6", TENANT);
        store.addCourier(PHONE, PASSWORD, "Home Courier");
        Configuration activation = new Configuration();
        activation.setUid(TENANT);
        ConfigurationDao dao = new ConfigurationDao(RuntimeEnvironment.getApplication());
        dao.clear();
        dao.save(activation);
        ((CompontApplication) RuntimeEnvironment.getApplication()).initUid();
        return server;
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

    /** Logs in on the login screen and returns the intent that opened the home. */
    public static Intent login() throws InterruptedException {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ResourceIds.Id2.login_userName)).setText(PHONE);
        ((EditText) login.findViewById(ResourceIds.Id2.login_passWord)).setText(PASSWORD);
        login.findViewById(ResourceIds.Id2.login_login).performClick();
        idleUntil(() -> opened(login, SecondMainActivity.class));
        Intent home = shadowOf(login).getNextStartedActivity();
        if (home == null || !SecondMainActivity.class.getName().equals(home.getComponent().getClassName())) {
            throw new AssertionError("the login did not open the home: " + home);
        }
        return home;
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
