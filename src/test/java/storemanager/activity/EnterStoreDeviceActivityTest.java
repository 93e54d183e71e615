package storemanager.activity;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Call;
import standin.Json;

import storemanager.StationTestBase;
import storemanager.smbean.NumberEntity;
import storemanager.smdb.SmFailDao;

/** Parcels in on the device screen (key 1, then the scan-mode icon): scanner gun and typed numbers. */
@RunWith(RobolectricTestRunner.class)
public class EnterStoreDeviceActivityTest extends StationTestBase {

    /** The device screen from the home, switched to the scanner gun. */
    private static EnterStoreDeviceActivity openWithScannerGun() throws Exception {
        CameraScanActivity camera = press(home(), KeyEvent.KEYCODE_1, CameraScanActivity.class);
        camera.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        EnterStoreDeviceActivity screen = HomeFlow.follow(camera, EnterStoreDeviceActivity.class).setup().get();
        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_device);
        return screen;
    }

    @Test
    public void numbersFromTheScannerGunAndTypedByHandGoIn() throws Exception {
        EnterStoreDeviceActivity screen = openWithScannerGun();
        await(() -> store.lastCall("/manager/checkCount") != null);
        assertEquals("I", store.lastCall("/manager/checkCount").param("IOSignal"));

        EditText gun = screen.findViewById(ResourceIds.Id2.number_input_edit);
        gun.setText("YXB00000001\r\n");
        await(() -> store.records("sm_in").size() == 1);
        assertEquals(Arrays.asList("YXB00000001"), store.lastCall("/manager/input").params("orderNo[]"));
        assertEquals("", gun.getText().toString());

        // two scans in quick succession, before the first one's answer: each number goes in once
        gun.setText("YXB00000003\r\n");
        gun.setText("YXB00000004\r\n");
        await(() -> store.calls("/manager/input").size() == 3 && store.records("sm_in").size() == 3);
        Set<List<String>> sent = new HashSet<>();
        for (Call c : store.calls("/manager/input").subList(1, 3)) sent.add(c.params("orderNo[]"));
        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList("YXB00000003"), Arrays.asList("YXB00000004"))), sent);
        assertEquals(3, store.records("sm_in").size());

        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        popupIcon(ResourceIds.Id2.right_handle);
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YXB00000002");
        screen.findViewById(ResourceIds.Id2.handle_send).performClick();
        await(() -> store.records("sm_in").size() == 4);
        assertEquals(Arrays.asList("YXB00000002"), store.lastCall("/manager/input").params("orderNo[]"));
    }

    @Test
    public void aNumberRefusedAgainLeavesTheOtherRefusedNumbersStored() throws Exception {
        store.addRecord("sm_in", manager.phone, Json.obj("orderNo", "YXB00000008"));
        store.addRecord("sm_in", manager.phone, Json.obj("orderNo", "YXB00000009"));
        EnterStoreDeviceActivity screen = openWithScannerGun();
        EditText gun = screen.findViewById(ResourceIds.Id2.number_input_edit);
        SmFailDao fails = new SmFailDao(RuntimeEnvironment.getApplication());
        gun.setText("YXB00000008\r\n");
        await(() -> fails.queryColume("number", "YXB00000008") != null);
        gun.setText("YXB00000009\r\n");
        await(() -> fails.queryColume("number", "YXB00000009") != null);

        // after 本次清零 the first number is scanned again and refused again
        screen.findViewById(ResourceIds.Id2.this_reset).performClick();
        gun.setText("YXB00000008\r\n");
        android.widget.ListView rows = screen.findViewById(ResourceIds.Id2.number_list);
        await(() -> rows.getAdapter().getCount() == 3 && ((NumberEntity) rows.getAdapter().getItem(0)).getStatus() == 2);
        assertEquals(2, ((NumberEntity) rows.getAdapter().getItem(0)).getStatus());
        assertEquals(2, ((NumberEntity) rows.getAdapter().getItem(1)).getStatus());
        assertEquals(2, fails.queryAll().size());
    }

    @Test
    public void aNumberWhoseUploadFailsIsStoredForTheRetry() throws Exception {
        EnterStoreDeviceActivity screen = openWithScannerGun();
        await(() -> store.lastCall("/manager/checkCount") != null);
        server.stop();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit)).setText("YXB00000011\r\n");
        SmFailDao fails = new SmFailDao(RuntimeEnvironment.getApplication());
        await(() -> fails.queryColume("number", "YXB00000011") != null);
        android.widget.ListView rows = screen.findViewById(ResourceIds.Id2.number_list);
        assertEquals(2, ((NumberEntity) rows.getAdapter().getItem(0)).getStatus());
    }
}
