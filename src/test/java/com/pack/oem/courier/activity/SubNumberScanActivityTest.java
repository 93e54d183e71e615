package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.CourierServer;

/** Sub-waybill numbers: scanned by camera or typed, duplicates refused, handed back on commit. */
@RunWith(RobolectricTestRunner.class)
public class SubNumberScanActivityTest {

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
    public void scannedAndTypedNumbersGoBackToTheWaybill() throws Exception {
        // a new waybill (新建收件) → its goods → the sub-number scanner
        WaybillOnekeyFragmentActivity waybill = ToolFlow.open(server, "新建收件", WaybillOnekeyFragmentActivity.class).setup().get();
        waybill.findViewById(ResourceIds.Id2.waybill_all_page_good_rl).performClick();
        GoodDetailActivity goods = HomeFlow.follow(waybill, GoodDetailActivity.class).setup().get();
        goods.findViewById(ResourceIds.Id2.sub_order_scan).performClick();
        SubNumberScanActivity screen = CameraFeed.open(HomeFlow.follow(goods, SubNumberScanActivity.class).setup().get());
        TextView total = (TextView) screen.findViewById(ResourceIds.Id2.total);

        CameraFeed.show(screen, "ZD000001");
        assertEquals("1", total.getText().toString());

        // the preview restarts two seconds after a read; the same label again is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        CameraFeed.show(screen, "ZD000001");
        assertEquals("重复的子单号", ShadowToast.getTextOfLatestToast());
        assertEquals("1", total.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        CameraFeed.show(screen, "ZD000002");
        assertEquals("2", total.getText().toString());

        // switch to typing (a scanner gun types into the field too)
        screen.findViewById(ResourceIds.Id2.ibRight).performClick();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("ZD000003");
        screen.findViewById(ResourceIds.Id2.handle_send).performClick();
        assertEquals("3", total.getText().toString());

        screen.findViewById(ResourceIds.Id2.commit).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("ZD000001,ZD000002\nZD000003", shadow.getResultIntent().getStringExtra("data"));
    }
}
