package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.ExpressTaskListFragment;
import com.pack.oem.courier.fragment.MyTaskFragment;
import com.pack.oem.courier.fragment.ToolsFragmentNew;
import com.pack.oem.courier.fragment.UserCentetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;

/** The courier's home after login: its tabs, the F-keys that switch them, and double back to log out. */
@RunWith(RobolectricTestRunner.class)
public class SecondMainActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeOpensOnMyTasksAndFKeysSwitchTabs() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();

        // This build has the order hall (is_room): its tab shows, but the home opens on my tasks.
        assertEquals(View.VISIBLE, home.findViewById(ResourceIds.Id2.main_radio_task).getVisibility());
        assertTrue(home.fragmentSwitcher.getCurrentFragment() instanceof MyTaskFragment);

        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        assertTrue(home.fragmentSwitcher.getCurrentFragment() instanceof ToolsFragmentNew);

        home.onKeyDown(KeyEvent.KEYCODE_F4, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F4));
        HomeFlow.idle(100);
        assertTrue(home.fragmentSwitcher.getCurrentFragment() instanceof UserCentetFragment);

        home.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        HomeFlow.idle(100);
        assertTrue(home.fragmentSwitcher.getCurrentFragment() instanceof ExpressTaskListFragment);

        home.onKeyDown(KeyEvent.KEYCODE_F2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F2));
        HomeFlow.idle(100);
        assertTrue(home.fragmentSwitcher.getCurrentFragment() instanceof MyTaskFragment);
    }

    @Test
    public void doubleBackLogsOutAndReturnsToLogin() throws Exception {
        final SecondMainActivity home = HomeFlow.home().get();

        home.onBackPressed();
        assertEquals(home.getString(ResourceIds.StringIds.dialog_toast_press_over_app), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        HomeFlow.idleUntil(() -> HomeFlow.opened(home, CompontApplication.loginActivityClass));

        assertNotNull(server.getStore().lastCall("/user/layout"));
        assertTrue(HomeFlow.opened(home, CompontApplication.loginActivityClass));
        assertTrue(home.isFinishing());
    }
}
