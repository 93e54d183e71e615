package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.Json;
import storemanager.StationTestBase;
import storemanager.smdb.SmFailDao;
import storemanager.util.DBUtil;

/** Failed inbound uploads: listed, resent together, the accepted ones dropped, the rest kept; "clear" empties them. */
@RunWith(RobolectricTestRunner.class)
public class SmUploadFailRecordActivityTest extends StationTestBase {

    @Test
    public void resendDropsWhatWentThroughAndKeepsWhatWasRefused() throws Exception {
        final SmFailDao fails = new SmFailDao(RuntimeEnvironment.getApplication());
        fails.clearTable();
        DBUtil.saveInputFail(fails, Arrays.asList("YX800000001", "YX800000002"));
        store.addRecord("sm_in", manager.phone, Json.obj("orderNo", "YX800000002", "IOTime", "2026-01-01 08:00:00"));
        SmUploadFailRecordActivity screen = Robolectric.buildActivity(SmUploadFailRecordActivity.class).setup().get();
        ListView list = screen.findViewById(ResourceIds.Id2.list_record);
        assertEquals(2, list.getAdapter().getCount());

        screen.findViewById(ResourceIds.Id2.batch_re).performClick();
        await(() -> fails.queryColume("number", "YX800000001") == null);

        assertEquals(Arrays.asList("YX800000001", "YX800000002"), store.lastCall("/manager/input").params("orderNo[]"));
        assertNull(fails.queryColume("number", "YX800000001"));
        assertNotNull(fails.queryColume("number", "YX800000002"));

        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        assertEquals(0, fails.queryAll().size());
        assertEquals(0, list.getAdapter().getCount());
    }
}
