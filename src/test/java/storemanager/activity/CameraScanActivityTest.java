package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.Call;
import storemanager.StationTestBase;
import storemanager.smdb.SmFailDao;
import storemanager.util.DBUtil;

/** Inbound and outbound with the camera (digit keys 1 and 2 of the tools): scans, the upload, failures. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanActivityTest extends StationTestBase {

    private CameraScanActivity open(int index) {
        Intent intent = new Intent().putExtra("index", index).putExtra("data", 0);
        return Robolectric.buildActivity(CameraScanActivity.class, intent).setup().get();
    }

    private static void scan(CameraScanActivity screen, String number) {
        screen.handleDecodeResult(new Result(number, null, null, BarcodeFormat.CODE_128), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannedParcelsGoInAndTheirOldFailuresAreCleared() throws Exception {
        SmFailDao fails = new SmFailDao(org.robolectric.RuntimeEnvironment.getApplication());
        fails.clearTable();
        DBUtil.saveInputFail(fails, "YX300000001");
        final CameraScanActivity screen = open(1);

        scan(screen, "YX300000001");
        scan(screen, "YX300000002");
        scan(screen, "YX300000002");
        assertEquals(screen.getString(ResourceIds.StringIds.order_rep), ShadowToast.getTextOfLatestToast());
        final ListView list = screen.findViewById(ResourceIds.Id2.capture_listview);
        assertEquals(2, list.getAdapter().getCount());

        screen.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        await(() -> list.getAdapter().getCount() == 0);

        Call call = store.lastCall("/manager/input");
        assertEquals(Arrays.asList("YX300000001", "YX300000002"), call.params("orderNo[]"));
        assertEquals(1, store.calls("/manager/input").size());
        assertEquals(0, list.getAdapter().getCount());
        assertNull(fails.queryColume("number", "YX300000001"));
    }

    @Test
    public void aParcelAlreadyInIsRefusedAndKeptAsAFailure() throws Exception {
        SmFailDao fails = new SmFailDao(org.robolectric.RuntimeEnvironment.getApplication());
        fails.clearTable();
        final CameraScanActivity first = open(1);
        scan(first, "YX300000009");
        first.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        await(() -> store.records("sm_in").size() == 1);

        final CameraScanActivity again = open(1);
        scan(again, "YX300000009");
        again.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        await(() -> fails.queryColume("number", "YX300000009") != null);

        assertNotNull(fails.queryColume("number", "YX300000009"));
        assertEquals("查看失败记录(1)",
                ((android.widget.TextView) again.findViewById(ResourceIds.Id2.camera_bottom_fail)).getText().toString());
    }

    @Test
    public void outboundAsksForTheCourierAndHandsTheParcelsToHim() throws Exception {
        final CameraScanActivity screen = open(2);

        scan(screen, "YX400000001");
        await(() -> courierDialog() != null);
        ListView couriers = courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_listview);
        assertEquals(1, couriers.getAdapter().getCount());
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        scan(screen, "YX400000001");
        screen.findViewById(ResourceIds.Id2.camera_bottom_sure).performClick();
        await(() -> store.lastCall("/manager/output") != null && store.records("sm_out").size() == 1);

        Call call = store.lastCall("/manager/output");
        assertEquals(courier.number, call.param("numberNo"));
        assertEquals(Arrays.asList("YX400000001"), call.params("orderNo[]"));
    }
}
