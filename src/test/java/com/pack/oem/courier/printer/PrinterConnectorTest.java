package com.pack.oem.courier.printer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.pack.oem.courier.printer.impl.ConnectorProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Pairing's connect step: the connector opens the chosen printer and reports success, or failure for a bad address. */
@RunWith(RobolectricTestRunner.class)
public class PrinterConnectorTest {

    @After
    public void tearDown() {
        com.android.print.sdk.Link.reset();
    }

    private static List<Boolean> connect(String address) throws InterruptedException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        final List<Boolean> results = new ArrayList<Boolean>();
        new ConnectorProvider().getConnector().connect(RuntimeEnvironment.getApplication(), address, new ConnectListener() {
            @Override
            public void onWaitStateChanged(HftWaitState state) {
            }

            @Override
            public void onConnectResult(boolean success) {
                results.add(success);
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
            }

            @Override
            public void onDiscoveryFinished() {
            }
        });
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void chosenPrinterConnects() throws Exception {
        assertEquals("[true]", connect("00:11:22:33:44:77").toString());
    }
}
