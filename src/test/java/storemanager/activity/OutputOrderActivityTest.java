package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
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

import storemanager.StationTestBase;
import storemanager.smdb.OutputFailDao;

/** Parcels out (tool 出仓): a courier is chosen, every scan is handed to him; failed ones are resent from the badge. */
@RunWith(RobolectricTestRunner.class)
public class OutputOrderActivityTest extends StationTestBase {

    private OutputOrderActivity openWithCourier() throws Exception {
        OutputOrderActivity screen = open(home(), ResourceIds.Id2.tool_chucang, OutputOrderActivity.class);
        await(() -> courierDialog() != null);
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        assertEquals("出仓对象:" + courier.name, ((TextView) screen.findViewById(ResourceIds.Id2.courier_name)).getText().toString());
        return screen;
    }

    @Test
    public void scansAreHandedToTheChosenCourier() throws Exception {
        OutputOrderActivity screen = openWithCourier();

        scan(screen, "YXA00000001");
        await(() -> store.records("sm_out").size() == 1);
        scan(screen, "YXA00000001");

        assertEquals(courier.number, store.lastCall("/manager/output").param("numberNo"));
        assertEquals(Arrays.asList("YXA00000001"), store.lastCall("/manager/output").params("orderNo[]"));
        assertEquals("运单号重复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNumberTypedBeforeAnyCourierIsChosenAsksForOne() throws Exception {
        OutputOrderActivity screen = open(home(), ResourceIds.Id2.tool_chucang, OutputOrderActivity.class);
        await(() -> courierDialog() != null);
        courierDialog().dismiss();
        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YXA00000002\n");
        HomeFlow.idle(50);

        assertNotNull(courierDialog());
        assertNull(store.lastCall("/manager/output"));
    }

    @Test
    public void aParcelThatFailedWithoutNetworkIsResentToTheSameCourier() throws Exception {
        final OutputFailDao fails = new OutputFailDao(RuntimeEnvironment.getApplication());
        OutputOrderActivity screen = openWithCourier();
        server.stop();
        scan(screen, "YXC00000001");
        final TextView badge = screen.findViewById(ResourceIds.Id2.upload_fail_tv);
        await(() -> "(1)".equals(badge.getText().toString()));

        server.start(HomeFlow.port());
        OutUploadFailActivity failures = open(screen, ResourceIds.Id2.upload_fail_tv_linear, OutUploadFailActivity.class);
        ListView rows = failures.findViewById(ResourceIds.Id2.list_record);
        assertEquals(1, rows.getAdapter().getCount());
        failures.findViewById(ResourceIds.Id2.batch_re).performClick();
        await(() -> fails.queryColume("code", "YXC00000001") == null);

        assertEquals(courier.number, store.lastCall("/manager/output").param("numberNo"));
        assertEquals(Arrays.asList("YXC00000001"), store.lastCall("/manager/output").params("orderNo[]"));
        assertNull(fails.queryColume("code", "YXC00000001"));
        assertEquals(0, rows.getAdapter().getCount());
    }
}
