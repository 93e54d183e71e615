package com.pack.oem.courier.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.lanmetor.courier.bean.PaymentType;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.printer.PrinterDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Store;

/** The CPCL path: a waybill label over the printer SDK reaches the Bluetooth printer with the order's fields and the logged-in courier's company. */
@RunWith(RobolectricTestRunner.class)
public class OrderFaceLabelPrintTest {
    static final String MAC = "00:11:22:33:44:55";
    private PrinterDevice device;
    private CourierServer server;

    /** The courier logs in from the app's start: the login answer names his company and its phone. */
    @Before
    public void setUp() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        server = HomeFlow.startServer();
        Store.Tenant company = server.getStore().tenantByUid(HomeFlow.TENANT);
        company.name = "顺达快递";
        company.contact = "400-800-0000";
        HomeFlow.login();
        device = new PrinterDevice(new Callable<BluetoothSocket>() {
            @Override
            public BluetoothSocket call() {
                return com.android.print.sdk.a.a.socketOf(MAC);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        device.stop();
        com.android.print.sdk.Link.reset();
    }

    static SubExpress order() {
        SubExpress e = new SubExpress();
        e.wayBillId = "7700112233";
        e.sendAddress.empName = "张三";
        e.sendAddress.empPhone = new String[] {"13800000001"};
        e.sendAddress.empNo = "浙江省-杭州市-西湖区";
        e.sendAddress.empAddress = "文三路1号";
        e.receiverAddress.empName = "李四";
        e.receiverAddress.empPhone = new String[] {"13900000002"};
        e.receiverAddress.empNo = "上海市-上海市-浦东新区";
        e.receiverAddress.empAddress = "世纪大道100号";
        e.postage = "12";
        e.poundtage = "1.5";
        e.goodsType = "文件";
        e.zidanNumber = "1";
        e.goodsTimeType = "普通件";
        e.paymentType = PaymentType.sender;
        e.payType = "CASH";
        e.weight = 3;
        e.vweight = 2;
        e.collAmount = 0;
        e.treatyAccount.accountNo = "";
        return e;
    }

    @Test
    public void labelReachesPrinterWithOrderFields() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        final List<Integer> states = new ArrayList<Integer>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                states.add(msg.what);
            }
        };
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        PrinterInstance printer = new com.android.print.sdk.a.a().a(ctx, MAC, adapter, handler);
        a_2 port = new com.android.print.sdk.a.a(ctx, adapter.getRemoteDevice(MAC), handler);
        for (int i = 0; i < 200 && states.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("connected", Integer.valueOf(PrinterInstance.CONNECTED), states.get(0));
        assertTrue(printer.a());

        new OrderFaceLabel(ctx, printer, order(), port, null).printFirstCopy();

        String sent = device.awaitText("PRINT", 3000);
        assertTrue(sent, sent.startsWith("! 0 200 200 500 1"));
        assertTrue(sent, sent.contains("BARCODE 128 2 1 50 35 65 7700112233"));
        assertTrue(sent, sent.contains(" 7700112233\r\n"));
        assertTrue(sent, sent.contains("顺达快递"));
        assertTrue(sent, sent.contains("400-800-0000"));
        assertTrue(sent, sent.contains("寄件人信息:张三 13800000001"));
        assertTrue(sent, sent.contains("收件人信息:李四  13900000002"));
        assertTrue(sent, sent.contains("上海市上海市浦东新区世纪大道100号"));
        assertTrue(sent, sent.contains("物品类型:文件  2件"));
        assertTrue(sent, sent.contains("运费:12"));
        assertTrue(sent, sent.contains("付款方式:寄付现金  3Kg"));
        assertTrue(sent, sent.contains("费用总计:13.5"));
        assertTrue(sent, sent.trim().endsWith("FORM\r\nPRINT"));
    }
}
