package com.pack.oem.courier.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.lanmetor.courier.bean.PaymentType;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Courier;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.printer.PrinterDevice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.Callable;

import tspl.BluetoothConnection;
import tspl.HPRTPrinterHelper;

/** The TSPL path (printer names "Q5…"): the HPRT label over Bluetooth reaches the printer with the order's fields. */
@RunWith(RobolectricTestRunner.class)
public class HprtLabelPrintTest {
    static final String MAC = "00:11:22:33:44:66";
    private PrinterDevice device;

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Courier courier = new Courier();
        courier.realName = "王师傅";
        CompontApplication.courier = courier;
        device = new PrinterDevice(new Callable<BluetoothSocket>() {
            @Override
            public BluetoothSocket call() throws Exception {
                Field f = HPRTPrinterHelper.class.getDeclaredField("connection");
                f.setAccessible(true);
                Object c = f.get(null);
                return c instanceof BluetoothConnection ? ((BluetoothConnection) c).getSocket() : null;
            }
        });
    }

    @After
    public void tearDown() {
        device.stop();
    }

    @Test
    public void labelReachesPrinterWithOrderFields() throws Exception {
        assertEquals(0, HPRTPrinterHelper.connect("Bluetooth," + MAC));
        SubExpress e = OrderFaceLabelPrintTest.order();
        e.paymentType = PaymentType.receiver;
        e.orderNote = "易碎";
        JSONObject station = new JSONObject().put("stationNo", "S021").put("stationName", "浦东站");

        new OrderFaceLabelZongTongHRPT(RuntimeEnvironment.getApplication(), null, e, null, station).printAll();

        String sent = device.awaitText("PRINT 1,1", 3000);
        assertTrue(sent, sent.startsWith("SIZE 76mm,150mm\r\nCLS\r\n"));
        assertTrue(sent, sent.contains("BARCODE 150,170,\"128\",50,0,0,3,6,\"7700112233\""));
        assertTrue(sent, sent.contains("派件网点:S021"));
        assertTrue(sent, sent.contains("\"浦东站\""));
        assertTrue(sent, sent.contains("\"李四  13900000002\""));
        assertTrue(sent, sent.contains("\"张三 13800000001\""));
        assertTrue(sent, sent.contains("\"到付\""));
        assertTrue(sent, sent.contains("REVERSE 465,"));
        assertTrue(sent, sent.contains("\"运费:12\""));
        assertTrue(sent, sent.contains("\"易碎\""));
        assertTrue(sent, sent.contains("\"取件人:王师傅\""));
        assertTrue(sent, sent.contains("DIRECTION 1\r\n"));
    }

    /** A printer whose link takes no bytes, even after it is opened again. */
    @Implements(BluetoothDevice.class)
    public static class DeadLinkDevice extends ShadowBluetoothDevice {
        static int sockets;

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            sockets++;
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            shadowOf(socket).getOutputStreamSink().close();
            return socket;
        }
    }

    @Test
    @Config(shadows = DeadLinkDevice.class)
    public void aWriteThatFailsAgainAfterReconnectingGivesUp() throws Exception {
        DeadLinkDevice.sockets = 0;
        BluetoothConnection link = new BluetoothConnection(RuntimeEnvironment.getApplication(), null);
        link.setAutoReconnect(true);
        assertTrue(link.connect(MAC));

        assertEquals(-1, link.write("CLS\r\n".getBytes()));
        assertEquals(2, DeadLinkDevice.sockets);
    }
}
