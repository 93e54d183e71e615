package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.Json;

/** Tracking (运单查询): the number comes from the scanner screen, which hands it back; the order's route shows. */
@RunWith(RobolectricTestRunner.class)
public class ToolsSearchOrderActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aScannedWaybillIsTracked() throws Exception {
        server.getStore().addOrder("O500", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT50000005",
                "sendArea", "浙江省杭州市", "sendAddr", "文三路1号", "sendPhone", "13900000002",
                "revArea", "上海市", "revAddr", "南京路2号", "revPhone", "13700000003"));
        server.getStore().addRecord("take", HomeFlow.PHONE, Json.obj("orderNo", "O500"));
        ToolsSearchOrderActivity track = ToolFlow.open(server, "运单查询", ToolsSearchOrderActivity.class).setup().get();

        track.findViewById(ResourceIds.Id2.search_scan_code).performClick();
        ScanCodeActivity scan = CameraFeed.open(HomeFlow.follow(track, ScanCodeActivity.class).setup().get());
        CameraFeed.show(scan, "YT50000005");
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent back = shadowOf(scan).getResultIntent();
        shadowOf(track).receiveResult(new Intent(track, ScanCodeActivity.class), Activity.RESULT_OK, back);

        track.findViewById(ResourceIds.Id2.search_waybill_payment).performClick();
        HomeFlow.idleUntil(() -> server.getStore().lastCall("/other/trackInfo") != null);
        HomeFlow.idle(200);
        assertEquals("YT50000005", server.getStore().lastCall("/other/trackInfo").param("lgcOrderNo"));
        assertEquals("YT50000005", text(track, ResourceIds.Id2.tv1));
        assertEquals("浙江省杭州市文三路1号", text(track, ResourceIds.Id2.tv2));
        assertEquals("上海市南京路2号", text(track, ResourceIds.Id2.tv3));
        ListView list = (ListView) track.findViewById(ResourceIds.Id2.trans_info_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount()); // the header and one step
    }

    private static String text(Activity a, int id) {
        ListView list = (ListView) a.findViewById(ResourceIds.Id2.trans_info_list);
        return ((TextView) list.getRootView().findViewById(id)).getText().toString();
    }
}
