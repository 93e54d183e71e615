package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardazo.xpos.QPOSService;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import qpos.SignOrderInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Hashtable;

import standin.CourierServer;
import standin.Store;

/**
 * Card payment on the Bluetooth POS reader, from the reader-pairing screen (no
 * screen of the app opens it): pair the reader, swipe a card for 12.50, the cardholder signs, and
 * the sale goes to /pos/sale; the acquirer stand-in declines it (no slip) until a test approves
 * the reader, then the sales slip opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipingCardWaitOperateActivityTest {
    private static final String MAC = "00:11:22:33:44:66";
    private CourierServer server;
    private Store store;
    private BluetoothDevice reader;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        HomeFlow.login(); // a live session for /pos/sale
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        reader = adapter.getRemoteDevice(MAC);
        shadowOf(reader).setName("QPOS");
        Hashtable<String, String> card = new Hashtable<String, String>();
        card.put("formatID", "30");
        card.put("maskedPAN", "622200******0000");
        card.put("encTrack2", "E2TRACK");
        card.put("encTracks", "ETRACKS");
        card.put("trackksn", "TKSN01");
        card.put("pinKsn", "PKSN01");
        card.put("pinBlock", "PINBLOCK");
        QPOSService.Reader.card = card;
    }

    @After
    public void tearDown() {
        QPOSService.Reader.card = null;
        com.android.print.sdk.Link.reset();
        server.stop();
    }

    private void found() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, reader));
    }

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 20; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10 + i * 12, 10 + i * 6, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 250, 130, 0));
    }

    @Test
    public void swipedCardSaleIsDeclinedUntilApprovedThenTheSlipOpens() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectPayDeviceActivity.class).putExtra("colletion", 12.5f);
        ConnectPayDeviceActivity connect = Robolectric.buildActivity(ConnectPayDeviceActivity.class, start).setup().get();
        connect.findViewById(ResourceIds.Id2.discover_device).performClick();
        found();
        ListView devices = (ListView) connect.findViewById(ResourceIds.Id2.device_list);
        HomeFlow.idleUntil(() -> devices.getAdapter().getCount() == 1);
        devices.performItemClick(null, 0, 0);
        SwipingCardWaitOperateActivity swipe = HomeFlow.follow(connect, SwipingCardWaitOperateActivity.class).setup().get();

        swipe.findViewById(ResourceIds.Id2.btnBT).performClick();
        found();
        ListView readers = (ListView) swipe.findViewById(ResourceIds.Id2.lv_indicator_BTPOS);
        HomeFlow.idleUntil(() -> readers.getAdapter() != null && readers.getAdapter().getCount() == 1);
        readers.performItemClick(readers.getAdapter().getView(0, null, readers), 0, 0);
        HandlerSignActivity sign = HomeFlow.follow(swipe, HandlerSignActivity.class).setup().get();
        assertEquals(View.VISIBLE, swipe.findViewById(ResourceIds.Id2.swiping_card_linear).getVisibility());

        HomeFlow.idleUntil(() -> ((ViewGroup) sign.findViewById(ResourceIds.Id2.tablet_view)).getChildCount() > 0);
        stroke(((ViewGroup) sign.findViewById(ResourceIds.Id2.tablet_view)).getChildAt(0));
        sign.findViewById(ResourceIds.Id2.handle_sureButton).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/pos/sale") != null);
        HomeFlow.idle(300);
        assertEquals(QPOSService.Reader.posId, store.lastCall("/pos/sale").param("ksn"));
        assertEquals("E2TRACK", store.lastCall("/pos/sale").param("track2"));
        assertEquals("12.50", store.lastCall("/pos/sale").param("amount"));
        assertEquals(false, store.records("/pos/sale").get(0).fields.get("approved"));
        assertFalse(HomeFlow.opened(sign, SalesSlipActivity.class));

        store.paidTrades.add(QPOSService.Reader.posId);
        sign.findViewById(ResourceIds.Id2.handle_sureButton).performClick();
        Intent slipIntent = HomeFlow.follow(sign, SalesSlipActivity.class).getIntent();
        SignOrderInfoEntity order = slipIntent.getParcelableExtra("signOrder");
        assertNotNull(order);
        assertEquals("12.50", slipIntent.getStringExtra("amount"));
        SalesSlipActivity slip = Robolectric.buildActivity(SalesSlipActivity.class, slipIntent).setup().get();
        assertTrue(((TextView) slip.findViewById(ResourceIds.Id2.card_no)).getText().length() > 0);
    }
}
