package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;
import com.pack.oem.courier.app.CompontApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.Call;
import standin.CourierServer;
import standin.Json;

/** Batch dispatch (扫描派件): each scanned waybill goes out at once; the waybill-number rule refuses bad ones. */
@RunWith(RobolectricTestRunner.class)
public class SendScanActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String rowStatus(SendScanActivity screen, int row) {
        ListView list = (ListView) screen.findViewById(ResourceIds.Id2.number_list);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(ResourceIds.Id2.status)).getText().toString();
    }

    @Test
    public void scannedWaybillsAreDispatched() throws Exception {
        server.getStore().addOrder("O400", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT40000004", "status", "took"));
        SendScanActivity screen = CameraFeed.open(ToolFlow.open(server, "扫描派件", SendScanActivity.class).setup().get());

        CameraFeed.show(screen, "YT40000004");
        HomeFlow.idleUntil(() -> "已标记为待派件".equals(rowStatus(screen, 0)));
        assertEquals("已标记为待派件", rowStatus(screen, 0));
        assertEquals("YT40000004", server.getStore().lastCall("/order/sendBatch").param("orderNos"));
        assertEquals("send", server.getStore().order("O400").fields.get("status")); // to deliver

        // a second number, typed: each dispatch and each look-up carries only its own fields
        server.getStore().addOrder("O401", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT40000005", "status", "took"));
        screen.findViewById(ResourceIds.Id2.ibRight).performClick();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YT40000005\n");
        HomeFlow.idleUntil(() -> "已标记为待派件".equals(rowStatus(screen, 1)) && server.getStore().calls("/order/info").size() == 2);
        List<String> numbers = Arrays.asList("YT40000004", "YT40000005");
        for (int i = 0; i < 2; i++) {
            Call dispatch = server.getStore().calls("/order/sendBatch").get(i);
            assertEquals(numbers.get(i), dispatch.param("orderNos"));
            assertNull(dispatch.param("orderNo"));
            assertNull(dispatch.param("type"));
            Call info = server.getStore().calls("/order/info").get(i);
            assertEquals(numbers.get(i), info.param("orderNo"));
            assertNull(info.param("orderNos"));
            assertEquals(1, info.params("reqNo").size());
        }
    }

    @Test
    public void aNumberThePlatformDoesNotKnowIsMarkedFailed() throws Exception {
        SendScanActivity screen = ToolFlow.open(server, "扫描派件", SendScanActivity.class).setup().get();
        screen.findViewById(ResourceIds.Id2.ibRight).performClick();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YT49999999\n");
        HomeFlow.idleUntil(() -> "标为待派件失败".equals(rowStatus(screen, 0)));
        assertEquals("标为待派件失败", rowStatus(screen, 0));
        assertFalse(shadowOf(CompontApplication.soundPool).wasResourcePlayed(ResourceIds.MiscIds.order_did_not_pay));
    }

    @Test
    public void aNumberBreakingTheRuleIsRefusedWithTheErrorSound() throws Exception {
        SendScanActivity screen = ToolFlow.open(server, "扫描派件", SendScanActivity.class).setup().get();
        screen.findViewById(ResourceIds.Id2.ibRight).performClick();
        // a scanner gun types the number and a newline: the login's rule wants 8 to 20 letters or digits
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("YT12\n");
        HomeFlow.idle(200);
        assertEquals("运单号长度不能小于8", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(CompontApplication.soundPool).wasResourcePlayed(ResourceIds.MiscIds.beep_1));
        assertNull(server.getStore().lastCall("/order/sendBatch"));
    }
}
