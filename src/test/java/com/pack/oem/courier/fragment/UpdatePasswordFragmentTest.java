package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.activity.MyAccountActivity;
import com.pack.oem.courier.activity.MyEditFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Store;

/** My page → my account → change password: the platform takes the new one and the app goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordFragmentTest {
    private CourierServer server;
    private Store.User courier;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        courier = server.getStore().user(HomeFlow.PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user's way to one of the account's edit pages: my page → edit → phone or password. */
    static MyEditFragmentActivity openAccountPage(int viewId) throws Exception {
        MyAccountActivity account = MeFlow.open(ResourceIds.Id2.user_center_edit, MyAccountActivity.class).setup().get();
        account.findViewById(viewId).performClick();
        return HomeFlow.follow(account, MyEditFragmentActivity.class).setup().get();
    }

    private static void type(MyEditFragmentActivity screen, String old, String nw, String again) {
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_passWord)).setText(old);
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_newPassWord)).setText(nw);
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_rePassWord)).setText(again);
        screen.findViewById(ResourceIds.Id2.updPass_sure).performClick();
    }

    @Test
    public void newPasswordIsSavedAndLoginOpens() throws Exception {
        final MyEditFragmentActivity screen = openAccountPage(ResourceIds.Id2.my_account_pwd);
        type(screen, HomeFlow.PASSWORD, "654321", "654321");
        HomeFlow.idleUntil(() -> "654321".equals(courier.password) && shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("654321", courier.password);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mismatchedRepeatIsRefusedWithoutARequest() throws Exception {
        MyEditFragmentActivity screen = openAccountPage(ResourceIds.Id2.my_account_pwd);
        type(screen, HomeFlow.PASSWORD, "654321", "654320");
        HomeFlow.idle(100);

        assertEquals(screen.getString(ResourceIds.StringIds.reg_inputPwdNotSame), ShadowToast.getTextOfLatestToast());
        assertNull(server.getStore().lastCall("/user/cpwd"));
        assertEquals(HomeFlow.PASSWORD, courier.password);
    }
}
