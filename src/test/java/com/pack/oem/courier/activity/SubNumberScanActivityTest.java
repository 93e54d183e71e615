package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sub-waybill numbers: scanned by camera or typed, duplicates refused, handed back on commit. */
@RunWith(RobolectricTestRunner.class)
public class SubNumberScanActivityTest {

    @Test
    public void scannedAndTypedNumbersGoBackToTheWaybill() throws Exception {
        // GoodDetailActivity opens the sub-number scanner with layout 4
        Intent intent = new Intent().putExtra("data", 4);
        SubNumberScanActivity screen = CameraFeed.open(
                Robolectric.buildActivity(SubNumberScanActivity.class, intent).setup().get());
        TextView total = (TextView) screen.findViewById(ResourceIds.Id2.total);

        CameraFeed.show(screen, "ZD0001");
        assertEquals("1", total.getText().toString());

        // the preview restarts two seconds after a read; the same label again is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        CameraFeed.show(screen, "ZD0001");
        assertEquals("重复的子单号", ShadowToast.getTextOfLatestToast());
        assertEquals("1", total.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        CameraFeed.show(screen, "ZD0002");
        assertEquals("2", total.getText().toString());

        // switch to typing (a scanner gun types into the field too)
        screen.findViewById(ResourceIds.Id2.ibRight).performClick();
        ((EditText) screen.findViewById(ResourceIds.Id2.number_input_edit_handle)).setText("ZD0003");
        screen.findViewById(ResourceIds.Id2.handle_send).performClick();
        assertEquals("3", total.getText().toString());

        screen.findViewById(ResourceIds.Id2.commit).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("ZD0001,ZD0002\nZD0003", shadow.getResultIntent().getStringExtra("data"));
    }
}
