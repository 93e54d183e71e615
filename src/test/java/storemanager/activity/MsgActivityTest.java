package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.TextInfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;
import storemanager.StationTestBase;

/** The manager's messages (personal tab, 消息): the list loads, a tap marks read and opens it. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest extends StationTestBase {

    @Test
    public void theListLoadsAndATapMarksTheMessageReadAndOpensIt() throws Exception {
        Store.Message m = store.addMessage(manager.phone, 500, "明早八点盘点");
        SmToolsActivity home = home();
        press(home, KeyEvent.KEYCODE_F2);
        final MsgActivity screen = open(home, ResourceIds.Id2.user_msg, MsgActivity.class);
        final ListView list = screen.findViewById(ResourceIds.Id2.fragment_xlistView);
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        assertTrue(store.lastCall("/msg/list").sm);

        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        HomeFlow.follow(screen, TextInfoDetailActivity.class);

        assertEquals(m.id, store.lastCall("/msg/read").param("msgId"));
        assertEquals(Boolean.TRUE, m.fields.get("readed"));
    }
}
