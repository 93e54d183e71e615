package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LoginActivity;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storemanager.StationTestBase;

/** The manager's home: the tools tab, the personal tab with the real name, keys, logout. */
@RunWith(RobolectricTestRunner.class)
public class SmToolsActivityTest extends StationTestBase {

    private static KeyEvent key(int code) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, code);
    }

    @Test
    public void personalTabShowsTheManagersNameAndDoubleBackLogsOut() throws Exception {
        final SmToolsActivity home = Robolectric.buildActivity(SmToolsActivity.class).setup().get();
        CustomTitleBar title = home.findViewById(ResourceIds.Id2.title);
        assertEquals("快捷工具", title.getCenterTitleText());
        assertNotNull(home.findViewById(ResourceIds.Id2.tool_rucang));

        home.onKeyDown(KeyEvent.KEYCODE_F2, key(KeyEvent.KEYCODE_F2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("个人中心", title.getCenterTitleText());
        await(() -> "张仓管".equals(((TextView) home.findViewById(ResourceIds.Id2.user_name)).getText().toString()));
        assertEquals("张仓管", ((TextView) home.findViewById(ResourceIds.Id2.user_name)).getText().toString());
        assertTrue(store.lastCall("/user/managerInfo").sm);

        String session = store.lastCall("/user/managerInfo").sessionNo;
        home.onBackPressed();
        home.onBackPressed();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(store.lastCall("/user/managerLayout").sm);
        assertNull(store.session(session));
    }

    @Test
    public void digitKeysOpenInboundAndOutboundScanning() {
        SmToolsActivity home = Robolectric.buildActivity(SmToolsActivity.class).setup().get();

        home.onKeyDown(KeyEvent.KEYCODE_1, key(KeyEvent.KEYCODE_1));
        Intent in = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraScanActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1, in.getIntExtra("index", 0));
        assertEquals(0, in.getIntExtra("data", -1));

        home.onKeyDown(KeyEvent.KEYCODE_2, key(KeyEvent.KEYCODE_2));
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraScanActivity.class.getName(), out.getComponent().getClassName());
        assertEquals(2, out.getIntExtra("index", 0));
    }
}
