package com.ralsania.mode.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LauchActivity;
import com.pack.oem.courier.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import standin.CourierServer;

/**
 * The platform asks for a newer app at login: the courier agrees, the new APK downloads from the
 * platform with a progress notification, and the installer is opened on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderServiceTest {
    private CourierServer server;
    private ServiceController<DownloaderService> service;
    private final byte[] apk = new byte[150 * 1024];

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.getStore().putFile("/files/courier-99.0.apk", "application/vnd.android.package-archive", apk);
        server.getStore().requireVersion("99.0", "http://127.0.0.1:" + HomeFlow.port() + "/files/courier-99.0.apk", "发现新版本");
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        server.stop();
    }

    /** Launcher → login: the update dialog that the login answer asks. */
    private static AlertDialog loginUntilTheUpdateAsks() throws Exception {
        LoginActivity login = HomeFlow.follow(Robolectric.buildActivity(LauchActivity.class).setup().get(), LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ResourceIds.Id2.login_userName)).setText(HomeFlow.PHONE);
        ((EditText) login.findViewById(ResourceIds.Id2.login_passWord)).setText(HomeFlow.PASSWORD);
        login.findViewById(ResourceIds.Id2.login_login).performClick();
        HomeFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDownloadsAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlertDialog ask = loginUntilTheUpdateAsks();
        assertEquals("发现新版本", shadowOf(ask).getTitle().toString());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idle(50);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(DownloaderService.class, start).create().startCommand(0, 1);
        HomeFlow.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notes).getAllNotifications().size());
        assertEquals("下载完成/150 KB", shadowOf(notes).getAllNotifications().get(0).extras.getString("android.text"));
    }

    /** The network drops and comes back on Wi-Fi before the download is asked for: the update still downloads. */
    @Test
    public void updateDownloadsAfterTheNetworkDropsAndComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginUntilTheUpdateAsks().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idle(50);
        service = Robolectric.buildService(DownloaderService.class, shadowOf(app).getNextStartedService()).create();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeFlow.idle(50);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeFlow.idle(50);
        service.startCommand(0, 1);
        HomeFlow.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
