package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.activity.MyEditFragmentActivity;
import com.ralsania.mode.module.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Store;

/** My account → change password: the platform takes the new one and the app goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordFragmentTest {
    private CourierServer server;
    private Store.User courier;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(Uri.parse(RuntimeEnvironment.getApplication()
                .getString(ResourceIds.StringIds.server_url)).getPort());
        courier = server.getStore().addCourier("13800000004", "123456", "赵六");
        Store.Session session = server.getStore().openSession(courier, Store.COURIER, "tenant-1");
        BaseApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "sessionNo", session.sessionNo);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MyEditFragmentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEditFragmentActivity.class).putExtra("index", 0);
        return Robolectric.buildActivity(MyEditFragmentActivity.class, intent).setup().get();
    }

    private static void type(MyEditFragmentActivity screen, String old, String nw, String again) {
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_passWord)).setText(old);
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_newPassWord)).setText(nw);
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_rePassWord)).setText(again);
        screen.findViewById(ResourceIds.Id2.updPass_sure).performClick();
    }

    @Test
    public void newPasswordIsSavedAndLoginOpens() throws Exception {
        final MyEditFragmentActivity screen = open();
        type(screen, "123456", "654321", "654321");
        idleUntil(() -> "654321".equals(courier.password) && shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("654321", courier.password);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mismatchedRepeatIsRefusedWithoutARequest() throws Exception {
        MyEditFragmentActivity screen = open();
        type(screen, "123456", "654321", "654320");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(ResourceIds.StringIds.reg_inputPwdNotSame), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.getStore().lastCall("/user/cpwd"));
        assertEquals("123456", courier.password);
    }
}
