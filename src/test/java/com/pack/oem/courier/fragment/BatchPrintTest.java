package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.PrinterMatchActivity;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.printer.PrinterDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Json;

/**
 * Batch print from the picked-up list: the courier selects the picked-up orders and prints;
 * with no printer yet the pairing screen opens, the bonded printer is chosen and connected, and the
 * screen returns RESULT_OK with the printer saved; printing again sends /order/info_batch and each
 * order's label (barcode, waybill number, receiver) reaches the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchPrintTest {
    private static final String MAC = "00:11:22:33:44:88";
    private CourierServer server;
    private PrinterDevice device;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
        took("P1", "YT50000001", "王五");
        took("P2", "YT50000002", "赵六");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("BT-PRINTER");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        device = new PrinterDevice(new Callable<BluetoothSocket>() {
            @Override
            public BluetoothSocket call() {
                return com.android.print.sdk.a.a.socketOf(MAC);
            }
        });
    }

    private void took(String orderNo, String waybill, String receiver) {
        server.getStore().addOrder(orderNo, HomeFlow.PHONE, Json.obj("lgcOrderNo", waybill, "status", "took",
                "name", "张三", "phone", "13900000002", "addr", "文三路1号", "orderTime", "2026-12-16 09:00:00",
                "sendArea", "浙江省-杭州市-西湖区", "sendAddr", "文三路1号", "sendName", "张三",
                "sendPhones", Json.arr("13900000002"), "sendLocation", "", "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号",
                "revName", receiver, "revPhones", Json.arr("13700000003"), "revLocation", "", "itemType", "1", "itemName", "文件",
                "itemWeight", "", "vweight", "", "payType", "CASH", "freightType", "2", "monthSettleNo", "", "cod", "0"));
    }

    @After
    public void tearDown() {
        device.stop();
        com.android.print.sdk.Link.reset();
        server.stop();
    }

    private static void printAll(MyTaskFragment tasks, ExpressRecvedListFragment list) {
        tasks.findView(R.id.ibLeft).performClick();
        list.findView(R.id.tvSelectAll).performClick();
        list.findView(R.id.tvComfirm).performClick();
    }

    @Test
    public void pairThenPrintThePickedUpOrders() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        MyTaskFragment tasks = (MyTaskFragment) home.fragmentSwitcher.getCurrentFragment();
        ((RadioButton) home.findViewById(R.id.my_task_group_all)).performClick();
        HomeFlow.idle(100);
        ExpressRecvedListFragment list = (ExpressRecvedListFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.my_task_content);
        list.findView(R.id.express_all_sign).performClick();
        ListView rows = (ListView) list.findView(R.id.xListView);
        HomeFlow.idleUntil(() -> rows.getAdapter().getCount() == 4);

        printAll(tasks, list);
        PrinterMatchActivity pairing = HomeFlow.follow(home, PrinterMatchActivity.class).setup().get();
        ((ListView) pairing.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        HomeFlow.idleUntil(pairing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pairing).getResultCode());
        assertEquals(MAC, CompontApplication.getInstance().getPreferences().getString(RuntimeEnvironment.getApplication(), "printer_address", ""));

        printAll(tasks, list);
        String sent = device.awaitText("YT50000002", 8000);
        assertTrue(server.getStore().lastCall("/order/info_batch").param("jsonStr").contains("P2"));
        assertTrue(sent, sent.contains("BARCODE 128") && sent.contains("YT50000001") && sent.contains("王五") && sent.contains("赵六"));
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("打印完成", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
