package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.module.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Store;

/** The courier clocks in and out on the sign-up screen; the platform keeps the times. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private CourierServer server;
    private Store store;
    private Store.User courier;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(Uri.parse(RuntimeEnvironment.getApplication()
                .getString(ResourceIds.StringIds.server_url)).getPort());
        store = server.getStore();
        courier = store.addCourier("13800000002", "123456", "李四");
        Store.Session session = store.openSession(courier, Store.COURIER, "tenant-1");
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

    @Test
    public void clockInThenOut() throws Exception {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        final Button button = (Button) screen.findViewById(ResourceIds.Id2.sign_up_in);
        final String signIn = screen.getString(ResourceIds.StringIds.home_sigin_in);
        final String signOut = screen.getString(ResourceIds.StringIds.home_sigin_out);
        idleUntil(() -> store.lastCall("/user/signStatus") != null && button.getText().toString().equals(signIn));
        assertEquals(signIn, button.getText().toString());

        button.performClick();
        idleUntil(() -> button.getText().toString().equals(signOut));
        assertEquals(signOut, button.getText().toString());
        assertEquals(1, store.records("sign").size());

        button.performClick();
        idleUntil(() -> button.getText().toString().equals(signIn));
        assertEquals(signIn, button.getText().toString());
        assertTrue(store.records("sign").get(0).fields.containsKey("signOutTime"));
    }
}
