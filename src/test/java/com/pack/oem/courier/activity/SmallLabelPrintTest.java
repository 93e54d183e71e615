package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.Button;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.R;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.printer.PrinterDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The small 50×20 label (the flavour that prints through LAPrintActivity is a build setting, so
 * the test starts at the screen with the intent the waybill screen sends): the courier picks the bonded
 * label printer, it connects and is remembered, and the label with the waybill barcode, receiver and
 * address reaches the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallLabelPrintTest {
    private static final String MAC = "00:11:22:33:44:99";
    private PrinterDevice device;

    @Before
    public void setUp() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("DT-50");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        device = new PrinterDevice(com.syrovia.e.b::socket);
    }

    @After
    public void tearDown() {
        device.stop();
    }

    @Test
    public void chosenLabelPrinterPrintsTheWaybill() throws Exception {
        SubExpress e = new SubExpress();
        e.wayBillId = "7700998877";
        e.receiverAddress.empName = "李四";
        e.receiverAddress.empNo = "上海市-上海市-浦东新区";
        e.receiverAddress.empAddress = "世纪大道100号";
        e.postage = "12";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LAPrintActivity.class)
                .putExtra("from", 1).putExtra("express", e);
        LAPrintActivity screen = Robolectric.buildActivity(LAPrintActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_printer).performClick();
        AlertDialog printers = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(printers).clickOnItem(0);
        HomeFlow.idleUntil(() -> screen.getString(R.string.connectprintersuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((Button) screen.findViewById(R.id.btn_printer)).getText().toString().contains("DT-50"));
        assertEquals(MAC, com.pack.oem.courier.app.CompontApplication.getInstance().getPreferences().getString(screen, "LastPrinterMac", ""));

        screen.findViewById(R.id.btn).performClick();
        String sent = device.awaitText("7700998877", 5000);
        assertTrue(sent, sent.contains("BARCODE") && sent.contains("7700998877") && sent.contains("李四") && sent.contains("世纪大道100号"));
        HomeFlow.idleUntil(() -> screen.getString(R.string.printsuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.printsuccess), ShadowToast.getTextOfLatestToast());
    }
}
