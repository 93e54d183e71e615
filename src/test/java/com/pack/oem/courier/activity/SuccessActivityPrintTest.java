package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.lanmetor.courier.bean.PaymentType;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Courier;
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

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Printing a waybill label from the print screen (issue 12 job 3): with a paired CPCL printer saved, the
 * courier taps "print the first copy", confirms the preview, and the label with the order's fields reaches
 * the printer; the screen then says "打印完成".
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessActivityPrintTest {
    private static final String MAC = "00:11:22:33:44:66";
    private PrinterDevice device;

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Courier courier = new Courier();
        courier.companyName = "顺达快递";
        courier.realName = "王师傅";
        CompontApplication.courier = courier;
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "printer_address", MAC);
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "printer_name", "BT-PRINTER");
        device = new PrinterDevice(new Callable<BluetoothSocket>() {
            @Override
            public BluetoothSocket call() {
                return com.android.print.sdk.a.a.socketOf(MAC);
            }
        });
    }

    @After
    public void tearDown() {
        device.stop();
        com.android.print.sdk.Link.reset();
    }

    @Test
    public void firstCopyReachesThePrinter() throws Exception {
        SubExpress e = new SubExpress();
        e.wayBillId = "7700445566";
        e.sendAddress.empName = "张三";
        e.sendAddress.empPhone = new String[] {"13800000001"};
        e.sendAddress.empNo = "浙江省-杭州市-西湖区";
        e.sendAddress.empAddress = "文三路1号";
        e.receiverAddress.empName = "李四";
        e.receiverAddress.empPhone = new String[] {"13900000002"};
        e.receiverAddress.empNo = "上海市-上海市-浦东新区";
        e.receiverAddress.empAddress = "世纪大道100号";
        e.postage = "12";
        e.poundtage = "0";
        e.goodsType = "文件";
        e.zidanNumber = "0";
        e.paymentType = PaymentType.sender;
        e.payType = "CASH";
        e.weight = 1;
        e.treatyAccount.accountNo = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                .putExtra("from", 1).putExtra("express", e);
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();

        a.findViewById(R.id.print_1).performClick();
        a.printPopup.getContentView().findViewById(R.id.show_print_sure).performClick();

        String sent = device.awaitText("PRINT", 5000);
        assertTrue(sent, sent.contains("BARCODE 128"));
        assertTrue(sent, sent.contains("7700445566"));
        assertTrue(sent, sent.contains("李四"));
        assertTrue(sent, sent.contains("世纪大道100号"));
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("打印完成", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
