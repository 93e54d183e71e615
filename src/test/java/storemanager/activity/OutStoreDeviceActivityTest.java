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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Call;

import storemanager.StationTestBase;

/** Parcels out on the device screen (key 2, then the scan-mode icon): the courier, then the scanner gun. */
@RunWith(RobolectricTestRunner.class)
public class OutStoreDeviceActivityTest extends StationTestBase {

    /** Key 2, the device mode, then the courier chosen in the courier dialog. */
    private OutStoreDeviceActivity deviceScreenForTheCourier() throws Exception {
        CameraScanActivity camera = press(home(), KeyEvent.KEYCODE_2, CameraScanActivity.class);
        camera.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        OutStoreDeviceActivity screen = HomeFlow.follow(camera, OutStoreDeviceActivity.class).setup().get();
        screen.findViewById(ResourceIds.Id2.this_reset).performClick();
        await(() -> courierDialog() != null);
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        return screen;
    }

    @Test
    public void numbersFromTheScannerGunAreHandedToTheChosenCourier() throws Exception {
        OutStoreDeviceActivity screen = deviceScreenForTheCourier();
        assertEquals("出仓对象:" + courier.name, ((TextView) screen.findViewById(ResourceIds.Id2.courier_name)).getText().toString());

        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        EditText gun = screen.findViewById(ResourceIds.Id2.number_input_edit);
        gun.setText("YXD00000001\n");
        await(() -> store.records("sm_out").size() == 1);

        assertEquals(courier.number, store.lastCall("/manager/output").param("numberNo"));
        assertEquals(Arrays.asList("YXD00000001"), store.lastCall("/manager/output").params("orderNo[]"));

        // two scans before the first one's answer: each number goes out once
        gun.setText("YXD00000002\n");
        gun.setText("YXD00000003\n");
        await(() -> store.calls("/manager/output").size() == 3 && store.records("sm_out").size() == 3);
        Set<List<String>> sent = new HashSet<>();
        for (Call c : store.calls("/manager/output").subList(1, 3)) sent.add(c.params("orderNo[]"));
        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList("YXD00000002"), Arrays.asList("YXD00000003"))), sent);
    }

    @Test
    public void aNumberWhoseUploadFailsIsStoredForTheRetry() throws Exception {
        OutStoreDeviceActivity screen = deviceScreenForTheCourier();
        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);

        server.stop();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit)).setText("YXD00000011\n");
        storemanager.smdb.OutputFailDao fails = new storemanager.smdb.OutputFailDao(org.robolectric.RuntimeEnvironment.getApplication());
        await(() -> fails.queryColume("code", "YXD00000011") != null);
        android.widget.ListView rows = screen.findViewById(ResourceIds.Id2.number_list);
        assertEquals(2, ((storemanager.smbean.NumberEntity) rows.getAdapter().getItem(0)).getStatus());
    }
}
