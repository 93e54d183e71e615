package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.Json;
import storemanager.StationTestBase;
import storemanager.smdb.SmFailDao;

/** Camera scanning from the home's digit keys: 1 parcels in, 2 parcels out; failed uploads kept and resent. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanActivityTest extends StationTestBase {

    @Test
    public void key1ScansAndTypedParcelsGoInTogether() throws Exception {
        CameraScanActivity screen = press(home(), KeyEvent.KEYCODE_1, CameraScanActivity.class);
        assertEquals("入仓扫描", ((TextView) screen.findViewById(ResourceIds.Id2.title_center)).getText().toString());

        scan(screen, "YX300000001");
        scan(screen, "YX300000001");
        assertEquals(screen.getString(ResourceIds.StringIds.order_rep), ShadowToast.getTextOfLatestToast());
        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_handle);
        typeInDialog("YX300000002");
        final ListView list = screen.findViewById(ResourceIds.Id2.capture_listview);
        assertEquals(2, list.getAdapter().getCount());

        screen.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        await(() -> list.getAdapter().getCount() == 0);

        assertEquals(Arrays.asList("YX300000001", "YX300000002"), store.lastCall("/manager/input").params("orderNo[]"));
        assertEquals(2, store.records("sm_in").size());
    }

    @Test
    public void anUploadWithoutNetworkIsKeptAndResentFromTheFailureList() throws Exception {
        final SmFailDao fails = new SmFailDao(RuntimeEnvironment.getApplication());
        final CameraScanActivity screen = press(home(), KeyEvent.KEYCODE_1, CameraScanActivity.class);
        scan(screen, "YX300000008");
        scan(screen, "YX300000009");
        server.stop();
        screen.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        final TextView failLink = screen.findViewById(ResourceIds.Id2.camera_bottom_fail);
        await(() -> "查看失败记录(2)".equals(failLink.getText().toString()));
        assertEquals(2, fails.queryAll().size());

        server.start(HomeFlow.port());
        // Meanwhile the second parcel was taken in at another counter.
        store.addRecord("sm_in", manager.phone, Json.obj("orderNo", "YX300000009", "IOTime", "2026-01-01 08:00:00"));
        SmUploadFailRecordActivity failures = open(screen, ResourceIds.Id2.camera_bottom_fail, SmUploadFailRecordActivity.class);
        ListView rows = failures.findViewById(ResourceIds.Id2.list_record);
        assertEquals(2, rows.getAdapter().getCount());

        failures.findViewById(ResourceIds.Id2.batch_re).performClick();
        await(() -> fails.queryColume("number", "YX300000008") == null);
        assertEquals(Arrays.asList("YX300000008", "YX300000009"), store.lastCall("/manager/input").params("orderNo[]"));
        assertNull(fails.queryColume("number", "YX300000008"));
        assertNotNull(fails.queryColume("number", "YX300000009"));

        failures.findViewById(ResourceIds.Id2.title_id_right).performClick();
        assertEquals(0, fails.queryAll().size());
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void key2AsksForTheCourierAndHandsTheParcelsToHim() throws Exception {
        CameraScanActivity screen = press(home(), KeyEvent.KEYCODE_2, CameraScanActivity.class);

        scan(screen, "YX400000001");
        await(() -> courierDialog() != null);
        ListView couriers = courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_listview);
        assertEquals(1, couriers.getAdapter().getCount());
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        assertEquals(courier.name, ((TextView) screen.findViewById(ResourceIds.Id2.camera_courier)).getText().toString());

        scan(screen, "YX400000001");
        screen.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        await(() -> store.records("sm_out").size() == 1);

        assertEquals(courier.number, store.lastCall("/manager/output").param("numberNo"));
        assertEquals(Arrays.asList("YX400000001"), store.lastCall("/manager/output").params("orderNo[]"));
    }
}
