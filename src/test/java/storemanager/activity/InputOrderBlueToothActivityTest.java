package storemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.helper.PrefsStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import storemanager.StationTestBase;

/**
 * Parcels in with a Bluetooth scale (tool 入仓 of builds with isStoreBleEnable on; this build has it
 * off, so the screen starts with the intent that tool sends, after the manager's login). The scale
 * sends its reading on the paired device's serial link: wn<kg>kg, +<7-digit grams>+, =<reversed kg>=.
 */
@RunWith(RobolectricTestRunner.class)
public class InputOrderBlueToothActivityTest extends StationTestBase {
    private static final String SCALE = "00:11:22:33:44:66";
    private TextView status;

    private InputOrderBlueToothActivity openPaired() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SmToolsActivity home = home();
        // What the pairing screen (PrinterMatchActivity) keeps for the chosen device.
        PrefsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("printer_address", SCALE).commit();
        InputOrderBlueToothActivity screen = Robolectric.buildActivity(InputOrderBlueToothActivity.class,
                new Intent(home, InputOrderBlueToothActivity.class).putExtra("data", 256).putExtra("index", 1)).setup().get();
        await(() -> com.android.print.sdk.a.a.socketOf(SCALE) != null && com.android.print.sdk.a.a.socketOf(SCALE).isConnected());
        status = screen.findViewById(ResourceIds.Id2.tvBlueTooth);
        return screen;
    }

    /** The scale sends a frame; the screen reads it on its next one-second poll. */
    private String weigh(String frame) throws Exception {
        BluetoothSocket socket = com.android.print.sdk.a.a.socketOf(SCALE);
        shadowOf(socket).getInputStreamFeeder().write(frame.getBytes("US-ASCII"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return status.getText().toString();
    }

    @After
    public void forgetScale() {
        com.android.print.sdk.Link.reset();
    }

    @Test
    public void theScalesReadingGoesInWithTheScannedParcel() throws Exception {
        InputOrderBlueToothActivity screen = openPaired();
        assertEquals("蓝牙设备已连接，当前实时读数：1.25kg", weigh("wn 1.25kg\r\n"));

        scan(screen, "YX910000001");
        screen.findViewById(ResourceIds.Id2.batch_upload_again).performClick();
        await(() -> store.records("sm_in").size() == 1);

        JSONObject sent = new JSONArray(store.lastCall("/manager/inputs").param("orderInfo")).getJSONObject(0);
        assertEquals("YX910000001", sent.getString("orderNo"));
        assertEquals("1.25", sent.getString("itemWeight"));
    }

    @Test
    public void theThreeFrameLayoutsGiveKilogramsAndABrokenFrameKeepsTheLastReading() throws Exception {
        openPaired();
        assertEquals("蓝牙设备已连接，当前实时读数：12.35kg", weigh("+0012345+"));
        assertEquals("蓝牙设备已连接，当前实时读数：12.50kg", weigh("=05.21="));
        assertEquals("蓝牙设备已连接，当前实时读数：12.50kg", weigh("+12+"));
    }
}
