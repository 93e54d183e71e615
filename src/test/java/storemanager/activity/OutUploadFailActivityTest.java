package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.pack.oem.courier.ResourceIds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.Json;
import storemanager.StationTestBase;
import storemanager.smbean.Courier;
import storemanager.smdb.OutputFailDao;
import storemanager.util.DBUtil;

/** Failed outbound uploads (badge of the outbound screen): resent to the same courier, accepted ones dropped. */
@RunWith(RobolectricTestRunner.class)
public class OutUploadFailActivityTest extends StationTestBase {

    @Test
    public void resendGoesToTheCourierAndDropsWhatWentThrough() throws Exception {
        final OutputFailDao fails = new OutputFailDao(RuntimeEnvironment.getApplication());
        fails.clearTable();
        Courier li = new Courier(courier.number, courier.name, "C", courier.phone);
        DBUtil.saveOutputFailWithStatus(fails, Arrays.asList("YXC00000001"));
        DBUtil.saveOutFail(fails, new JSONObject().put("orderNo", "YXC00000002").put("error", "重复出仓"), li);
        store.addRecord("sm_out", manager.phone, Json.obj("orderNo", "YXC00000002", "IOTime", "2026-01-01 08:00:00"));

        OutUploadFailActivity screen = Robolectric.buildActivity(OutUploadFailActivity.class,
                new Intent().putExtra("courier", li)).setup().get();
        screen.findViewById(ResourceIds.Id2.batch_re).performClick();
        await(() -> fails.queryColume("code", "YXC00000001") == null);

        assertEquals(courier.number, store.lastCall("/manager/output").param("numberNo"));
        assertNull(fails.queryColume("code", "YXC00000001"));
        assertNotNull(fails.queryColume("code", "YXC00000002"));
    }
}
