package storemanager.activity;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import storemanager.StationTestBase;

/** Parcels out on the device screen (key 2, then the scan-mode icon): the courier, then the scanner gun. */
@RunWith(RobolectricTestRunner.class)
public class OutStoreDeviceActivityTest extends StationTestBase {

    @Test
    public void numbersFromTheScannerGunAreHandedToTheChosenCourier() throws Exception {
        CameraScanActivity camera = press(home(), KeyEvent.KEYCODE_2, CameraScanActivity.class);
        camera.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        OutStoreDeviceActivity screen = HomeFlow.follow(camera, OutStoreDeviceActivity.class).setup().get();

        screen.findViewById(ResourceIds.Id2.this_reset).performClick();
        await(() -> courierDialog() != null);
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        assertEquals("出仓对象:" + courier.name, ((TextView) screen.findViewById(ResourceIds.Id2.courier_name)).getText().toString());

        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit)).setText("YXD00000001\n");
        await(() -> store.records("sm_out").size() == 1);

        assertEquals(courier.number, store.lastCall("/manager/output").param("numberNo"));
        assertEquals(Arrays.asList("YXD00000001"), store.lastCall("/manager/output").params("orderNo[]"));
    }
}
