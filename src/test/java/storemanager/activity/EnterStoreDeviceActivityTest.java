package storemanager.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import storemanager.StationTestBase;

/** Parcels in with a scanner gun (device screen, digit key 1 while toolInput is 1): a line ends a number. */
@RunWith(RobolectricTestRunner.class)
public class EnterStoreDeviceActivityTest extends StationTestBase {

    @Test
    public void aNumberTypedByTheScannerGunGoesIn() throws Exception {
        com.ralsania.mode.helper.PrefsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putInt("input_type", 3).commit();
        EnterStoreDeviceActivity screen = Robolectric.buildActivity(EnterStoreDeviceActivity.class,
                new Intent().putExtra("data", 0)).setup().get();

        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit)).setText("YXB00000001\r\n");
        await(() -> store.records("sm_in").size() == 1);

        assertEquals(Arrays.asList("YXB00000001"), store.lastCall("/manager/input").params("orderNo[]"));
        assertEquals("", ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit)).getText().toString());
    }
}
