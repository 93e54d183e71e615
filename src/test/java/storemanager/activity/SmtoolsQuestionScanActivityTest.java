package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Call;
import storemanager.StationTestBase;

/** Problem parcels: the reason chosen in ExperssFailActivity (manager mode) goes with every scanned waybill. */
@RunWith(RobolectricTestRunner.class)
public class SmtoolsQuestionScanActivityTest extends StationTestBase {

    @Test
    public void eachScannedWaybillIsRegisteredWithTheChosenReason() throws Exception {
        Intent intent = new Intent().putExtra("id", "R02").putExtra("content", "地址不详")
                .putExtra("detail", "门牌号缺失").putExtra("data", 3);
        SmtoolsQuestionScanActivity screen = Robolectric.buildActivity(SmtoolsQuestionScanActivity.class, intent)
                .setup().get();
        final ListView results = screen.findViewById(ResourceIds.Id2.batch_capture_listview);

        screen.handleDecodeResult(new Result("YX700000001", null, null, BarcodeFormat.CODE_128), null);
        await(() -> store.records("sm_problem").size() == 1 && results.getAdapter() != null
                && results.getAdapter().getCount() == 1);

        Call call = store.lastCall("/manager/batchPro");
        assertFalse(call.sm);
        assertEquals("YX700000001", call.param("lgcOrderNo"));
        assertEquals("R02", call.param("reasonNo"));
        assertEquals("门牌号缺失", call.param("reasonContext"));
        assertEquals(1, results.getAdapter().getCount());
    }
}
