package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storemanager.StationTestBase;

/** Parcels in (tool 入仓): the previous station is chosen, each scan goes in at once with its weight. */
@RunWith(RobolectricTestRunner.class)
public class InputOrderActivityTest extends StationTestBase {

    @Test
    public void aScanGoesInFromTheChosenStationWithItsWeight() throws Exception {
        final InputOrderActivity screen = open(home(), ResourceIds.Id2.tool_rucang, InputOrderActivity.class);
        await(() -> store.lastCall("/manager/checkUser") != null);
        screen.findViewById(ResourceIds.Id2.courier_name).performClick();
        await(() -> courierDialog() != null);
        assertEquals("S", store.lastCall("/manager/checkUser").param("type"));
        assertEquals("请选择上一站", ((TextView) courierDialog().findViewById(ResourceIds.Id2.tvTitle)).getText().toString());
        courierDialog().findViewById(ResourceIds.Id2.dialog_select_courier_sure).performClick();
        assertEquals("上一站:一号站", ((TextView) screen.findViewById(ResourceIds.Id2.courier_name)).getText().toString());

        ((EditText) screen.findViewById(ResourceIds.Id2.etWeight)).setText("2.5");
        scan(screen, "YX900000001");
        await(() -> store.records("sm_in").size() == 1);

        JSONObject sent = new JSONArray(store.lastCall("/manager/inputs").param("orderInfo")).getJSONObject(0);
        assertEquals("YX900000001", sent.getString("orderNo"));
        assertEquals("S01", sent.getString("numberNo"));
        assertEquals(2.5, sent.getDouble("itemWeight"), 0.001);
        ListView numbers = screen.findViewById(ResourceIds.Id2.number_list);
        assertEquals(1, numbers.getAdapter().getCount());
        assertNotNull(store.lastCall("/manager/checkCount"));
    }
}
