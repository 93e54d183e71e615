package com.pack.oem.courier.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.service.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.CourierServer;

/** The courier unlocks the phone: with the app running and its location service stopped, the service starts again. */
@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent unlock(Application app) throws InterruptedException {
        while (shadowOf(app).getNextStartedService() != null) {
            // services started before
        }
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        HomeFlow.idle(50);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void unlockRestartsLocationWhileTheAppRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeFlow.home();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SecondMainActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));

        assertEquals(LocationService.class.getName(), unlock(app).getComponent().getClassName());

        shadowOf(am).setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        assertNull(unlock(app));
    }
}
