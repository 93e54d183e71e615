package storemanager.activity;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import storemanager.StationTestBase;

/** Parcels in on the device screen (key 1, then the scan-mode icon): scanner gun and typed numbers. */
@RunWith(RobolectricTestRunner.class)
public class EnterStoreDeviceActivityTest extends StationTestBase {

    @Test
    public void numbersFromTheScannerGunAndTypedByHandGoIn() throws Exception {
        CameraScanActivity camera = press(home(), KeyEvent.KEYCODE_1, CameraScanActivity.class);
        camera.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        EnterStoreDeviceActivity screen = com.pack.oem.courier.HomeFlow.follow(camera, EnterStoreDeviceActivity.class).setup().get();
        await(() -> store.lastCall("/manager/checkCount") != null);
        assertEquals("I", store.lastCall("/manager/checkCount").param("IOSignal"));

        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        EditText gun = screen.findViewById(ResourceIds.Id2.number_input_edit);
        gun.setText("YXB00000001\r\n");
        await(() -> store.records("sm_in").size() == 1);
        assertEquals(Arrays.asList("YXB00000001"), store.lastCall("/manager/input").params("orderNo[]"));
        assertEquals("", gun.getText().toString());

        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_handle);
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YXB00000002");
        screen.findViewById(ResourceIds.Id2.handle_send).performClick();
        await(() -> store.records("sm_in").size() == 2);
        assertEquals(Arrays.asList("YXB00000002"), store.lastCall("/manager/input").params("orderNo[]"));
    }
}
