package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.ExpressRecvedListFragment;
import com.pack.oem.courier.printer.PrinterDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Json;

/**
 * Reprinting a waybill label: with a paired CPCL printer saved, the courier opens a
 * picked-up order from my tasks, chooses print in the waybill's menu, taps "print the first copy",
 * confirms the preview, and the label with the order's fields reaches the printer; the screen then
 * says "打印完成".
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessActivityPrintTest {
    private static final String MAC = "00:11:22:33:44:66";
    private CourierServer server;
    private PrinterDevice device;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
        server.getStore().addOrder("P7", HomeFlow.PHONE, Json.obj("lgcOrderNo", "7700445566", "status", "took",
                "name", "张三", "phone", "13800000001", "addr", "文三路1号", "orderTime", "2026-12-16 09:00:00",
                "sendArea", "浙江省-杭州市-西湖区", "sendAddr", "文三路1号", "sendName", "张三",
                "sendPhones", Json.arr("13800000001"), "sendLocation", "", "revArea", "上海市-上海市-浦东新区",
                "revAddr", "世纪大道100号", "revName", "李四", "revPhones", Json.arr("13900000002"), "revLocation", "",
                "itemType", "1", "itemName", "文件", "itemWeight", "1", "vweight", "", "payType", "CASH",
                "freightType", "1", "freight", "12", "monthSettleNo", "", "cod", "0"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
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
        server.stop();
    }

    @Test
    public void firstCopyReachesThePrinter() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "printer_address", MAC);
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "printer_name", "BT-PRINTER");
        ((RadioButton) home.findViewById(R.id.my_task_group_all)).performClick();
        HomeFlow.idle(100);
        ExpressRecvedListFragment list = (ExpressRecvedListFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.my_task_content);
        list.findView(R.id.express_all_sign).performClick();
        ListView rows = (ListView) list.findView(R.id.xListView);
        HomeFlow.idleUntil(() -> rows.getAdapter().getCount() == 3);
        rows.performItemClick(null, 1, 1);
        WaybillFragmentActivity waybill = HomeFlow.follow(home, WaybillFragmentActivity.class).setup().get();
        HomeFlow.idle(100);

        waybill.findViewById(R.id.title_id_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.order_detail_pop_printer).performClick();
        SuccessActivity a = HomeFlow.follow(waybill, SuccessActivity.class).setup().get();
        a.findViewById(R.id.print_1).performClick();
        a.printPopup.getContentView().findViewById(R.id.show_print_sure).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("处理中", ((TextView) loading.findViewById(R.id.tipTextView)).getText().toString());
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        String sent = device.awaitText("PRINT", 5000);
        assertTrue(sent, sent.contains("BARCODE 128"));
        assertTrue(sent, sent.contains("7700445566"));
        assertTrue(sent, sent.contains("李四"));
        assertTrue(sent, sent.contains("世纪大道100号"));
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("打印完成", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    /** Leaving the print screen after a print closes the printer's Bluetooth link. */
    @Test
    public void leavingThePrintScreenClosesThePrinterLink() throws Exception {
        HomeFlow.login();
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "printer_address", MAC);
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "printer_name", "BT-PRINTER");
        com.pack.oem.courier.bean.SubExpress express = new com.pack.oem.courier.bean.SubExpress();
        express.wayBillId = "7700445567";
        ActivityController<SuccessActivity> screen = Robolectric.buildActivity(SuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("express", express)).setup();
        screen.get().findViewById(R.id.print_1).performClick();
        screen.get().printPopup.getContentView().findViewById(R.id.show_print_sure).performClick();
        assertTrue(device.awaitText("PRINT", 5000).contains("7700445567"));
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        BluetoothSocket link = com.android.print.sdk.a.a.socketOf(MAC);
        assertTrue(link.isConnected());
        screen.pause().stop().destroy();
        assertFalse(link.isConnected());
    }
}
