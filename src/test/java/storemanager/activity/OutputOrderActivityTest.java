package storemanager.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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

/** Parcels out (tool 出仓): a courier is chosen, then every scan is handed to him; a repeat is refused. */
@RunWith(RobolectricTestRunner.class)
public class OutputOrderActivityTest extends StationTestBase {

    @Test
    public void scansAreHandedToTheChosenCourier() throws Exception {
        OutputOrderActivity screen = Robolectric.buildActivity(OutputOrderActivity.class,
                new Intent().putExtra("data", 0).putExtra("index", 2)).setup().get();
        screen.handleDecodeResult(new Result("YXA00000001", null, null, BarcodeFormat.CODE_128), null);
        await(() -> courierDialog() != null);
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        assertEquals("出仓对象:李四", ((TextView) screen.findViewById(ResourceIds.Id2.courier_name)).getText().toString());

        screen.handleDecodeResult(new Result("YXA00000001", null, null, BarcodeFormat.CODE_128), null);
        await(() -> store.records("sm_out").size() == 1);
        screen.handleDecodeResult(new Result("YXA00000001", null, null, BarcodeFormat.CODE_128), null);

        Call call = store.lastCall("/manager/output");
        assertEquals(courier.number, call.param("numberNo"));
        assertEquals(Arrays.asList("YXA00000001"), call.params("orderNo[]"));
        assertEquals("运单号重复", ShadowToast.getTextOfLatestToast());
    }
}
