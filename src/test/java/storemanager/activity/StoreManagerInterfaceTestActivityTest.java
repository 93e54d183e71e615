package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Call;
import storemanager.StationTestBase;

/** The hidden load test (kdwz_courier: a tap on the messages title, key 2 of the personal tab): N timed inbound requests. */
@RunWith(RobolectricTestRunner.class)
public class StoreManagerInterfaceTestActivityTest extends StationTestBase {

    @Test
    public void sendsTheAskedNumberOfTimedInboundRequests() throws Exception {
        SmToolsActivity home = home();
        press(home, KeyEvent.KEYCODE_F2);
        MsgActivity messages = press(home, KeyEvent.KEYCODE_2, MsgActivity.class);
        StoreManagerInterfaceTestActivity screen = open(messages, ResourceIds.Id2.title_id_center,
                StoreManagerInterfaceTestActivity.class);
        ((RadioButton) screen.findViewById(ResourceIds.Id2.rbEnter)).setChecked(true);
        ((EditText) screen.findViewById(ResourceIds.Id2.et)).setText("100");
        ((EditText) screen.findViewById(ResourceIds.Id2.etOrderPrefix)).setText("LT");
        TextView button = screen.findViewById(ResourceIds.Id2.btn);
        // no count yet: start does not begin a run
        ((EditText) screen.findViewById(ResourceIds.Id2.etNum)).setText("");
        button.performClick();
        assertEquals("开始", button.getText().toString());
        ((EditText) screen.findViewById(ResourceIds.Id2.etNum)).setText("3");

        button.performClick();
        for (int i = 0; i < 100 && !(store.records("sm_in").size() == 3 && "开始".equals(button.getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("开始", button.getText().toString());

        List<String> sent = new ArrayList<>();
        for (Call c : store.calls("/manager/input")) sent.addAll(c.params("orderNo[]"));
        // The requests travel on their own threads, so they may reach the server out of order.
        Collections.sort(sent);
        assertEquals(java.util.Arrays.asList("LT10001", "LT10002", "LT10003"), sent);
    }
}
