package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LoginActivity;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storemanager.StationTestBase;

/** The manager's home after login: tools and personal tabs (F1/F2), the real name, logout. */
@RunWith(RobolectricTestRunner.class)
public class SmToolsActivityTest extends StationTestBase {

    @Test
    public void personalTabShowsTheRealNameAndItsButtonLogsOut() throws Exception {
        final SmToolsActivity home = home();
        CustomTitleBar title = home.findViewById(ResourceIds.Id2.title);
        assertEquals("快捷工具", title.getCenterTitleText());

        press(home, KeyEvent.KEYCODE_F2);
        assertEquals("个人中心", title.getCenterTitleText());
        final TextView name = home.findViewById(ResourceIds.Id2.user_name);
        await(() -> manager.name.equals(name.getText().toString()));
        assertEquals(manager.name, name.getText().toString());
        String session = store.lastCall("/user/managerInfo").sessionNo;

        home.findViewById(ResourceIds.Id2.user_center_logout).performClick();
        HomeFlow.follow(home, LoginActivity.class);

        assertTrue(store.lastCall("/user/managerLayout").sm);
        assertNull(store.session(session));
        press(home, KeyEvent.KEYCODE_F1);
        assertEquals("快捷工具", title.getCenterTitleText());
    }

    @Test
    public void doubleBackLogsOut() throws Exception {
        final SmToolsActivity home = home();

        home.onBackPressed();
        assertEquals(home.getString(ResourceIds.StringIds.dialog_toast_press_over_app), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        HomeFlow.follow(home, LoginActivity.class);

        assertTrue(store.lastCall("/user/managerLayout").sm);
        assertTrue(home.isFinishing());
    }
}
