package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.ApiUrls;
import com.ralsania.mode.bean.DownloaderAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.CourierServer;

/** An update pushed as status 509 to the logged-in courier: a notice, the update screen, and the download started. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoToastBatteryTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushedUpdateStartsTheDownload() throws Exception {
        HomeFlow.home();
        final Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the login opened
        }
        String address = "http://127.0.0.1:" + HomeFlow.port() + "/files/courier-2.0.apk";
        app.sendBroadcast(new Intent(app.getString(ResourceIds.StringIds.action_pushmsg_notify)).setPackage(app.getPackageName())
                .putExtra(ApiUrls.msgKeyPrefix, "{\"msgId\":\"5\",\"msgCode\":509,\"msgContent\":\"{\\\"version\\\":\\\"2.0\\\",\\\"address\\\":\\\""
                        + address + "\\\"}\",\"jumpType\":\"0\",\"msgData\":\"\",\"msgCount\":0}"));
        HomeFlow.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notes).getAllNotifications().size());

        Intent opened = shadowOf(app).getNextStartedActivity();
        AppInfoToastBattery update = org.robolectric.Robolectric.buildActivity(AppInfoToastBattery.class, opened).setup().get();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idle(50);

        Intent download;
        do {
            download = shadowOf(app).getNextStartedService(); // after the services the home started
        } while (download != null && download.getAction() == null);
        assertEquals(app.getString(ResourceIds.StringIds.action_downloader), download.getAction());
        assertEquals(address, ((DownloaderAction) download.getSerializableExtra("download_url")).url);
        assertEquals(true, update.isFinishing());
    }
}
