package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.ExperssFailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Call;
import standin.Json;
import storemanager.StationTestBase;

/** Problem parcels (tool 问题件): a reason is chosen, then every scanned or typed waybill is registered with it. */
@RunWith(RobolectricTestRunner.class)
public class SmtoolsQuestionScanActivityTest extends StationTestBase {

    @Test
    public void eachScannedWaybillIsRegisteredWithTheChosenReason() throws Exception {
        store.problemReasons.add(Json.obj("reasonNo", "R01", "context", "破损"));
        store.problemReasons.add(Json.obj("reasonNo", "R02", "context", "地址不详"));
        ExperssFailActivity reasons = open(home(), ResourceIds.Id2.tool_questions_order, ExperssFailActivity.class);
        final ListView list = reasons.findViewById(ResourceIds.Id2.express_fail_listview);
        await(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        list.getChildAt(1).findViewById(ResourceIds.Id2.select_courier_rl).performClick();
        HomeFlow.idle(50);
        assertEquals("R02", ((EditText) reasons.findViewById(ResourceIds.Id2.express_fail_code)).getText().toString());
        ((EditText) reasons.findViewById(ResourceIds.Id2.fail_detail_et)).setText("门牌号缺失");

        SmtoolsQuestionScanActivity screen = open(reasons, ResourceIds.Id2.express_fail_sure, SmtoolsQuestionScanActivity.class);
        final ListView results = screen.findViewById(ResourceIds.Id2.batch_capture_listview);
        scan(screen, "YX700000001");
        await(() -> store.records("sm_problem").size() == 1 && results.getAdapter() != null
                && results.getAdapter().getCount() == 1);
        assertNotNull(store.lastCall("/manager/proCount"));

        Call call = store.lastCall("/manager/batchPro");
        assertFalse(call.sm);
        assertEquals("YX700000001", call.param("lgcOrderNo"));
        assertEquals("R02", call.param("reasonNo"));
        assertEquals("门牌号缺失", call.param("reasonContext"));
        assertEquals(1, results.getAdapter().getCount());

        screen.findViewById(ResourceIds.Id2.camera_right_qiehuan).performClick();
        typeInDialog("YX700000002");
        await(() -> store.records("sm_problem").size() == 2);
        assertEquals("YX700000002", store.lastCall("/manager/batchPro").param("lgcOrderNo"));
        await(() -> results.getAdapter().getCount() == 2);

        // two scans before the first one's answer: each answer is listed under its own waybill
        scan(screen, "YX700000003");
        scan(screen, "YX700000004");
        await(() -> results.getAdapter().getCount() == 4);
        java.util.Set<String> listed = new java.util.HashSet<>();
        for (int i = 0; i < 4; i++) listed.add(((SmtoolsQuestionScanActivity.ScanResult) results.getAdapter().getItem(i)).orderNo);
        assertEquals(4, listed.size());
    }
}
