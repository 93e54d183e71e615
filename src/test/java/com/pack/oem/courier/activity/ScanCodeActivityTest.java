package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.lanmetor.courier.base.CameraFeed;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** The scan jobs of ScanCodeActivity, each from its tool on the home: receive, sign, problem piece. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Store.Order order(String orderNo, String waybillNo, String courierPhone) {
        return store.addOrder(orderNo, courierPhone, Json.obj("lgcOrderNo", waybillNo, "sendArea", "浙江省-杭州市-西湖区",
                "sendAddr", "文三路1号", "sendName", "李四", "sendPhones", Json.arr("13900000002"), "sendLocation", "",
                "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号", "revName", "王五", "revPhones", Json.arr("13700000003"),
                "revLocation", "", "itemType", "1", "itemName", "文件", "itemWeight", "1", "freight", "12",
                "payType", "CASH", "freightType", "1", "cod", "0", "status", "waitReceive"));
    }

    private ScanCodeActivity scanner(String tool) throws Exception {
        return CameraFeed.open(ToolFlow.open(server, tool, ScanCodeActivity.class).setup().get());
    }

    @Test
    public void scanToReceiveOpensTheWaybillOrOffersANewOne() throws Exception {
        order("O100", "YT10000001", HomeFlow.PHONE);
        ScanCodeActivity scan = scanner("扫描收件");

        CameraFeed.show(scan, "YT10000001");
        HomeFlow.idleUntil(() -> HomeFlow.opened(scan, WaybillFragmentActivity.class));
        assertEquals("YT10000001", store.lastCall("/other/quick").param("no"));
        assertEquals("0", store.lastCall("/order/info").param("type"));
        Intent detail = shadowOf(scan).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("index", -1));

        // a number the platform does not know: the scanner offers a new pickup order for it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CameraFeed.show(scan, "YT10000009");
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        Dialog offer = HomeFlow.shownDialog(null);
        offer.findViewById(ResourceIds.Id2.dialog_show_sure).performClick();
        Intent create = shadowOf(scan).getNextStartedActivity();
        assertEquals(WaybillOnekeyFragmentActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("YT10000009", create.getStringExtra("orderNo"));
    }

    @Test
    public void scanToSignDispatchesAndOpensTheWaybill() throws Exception {
        order("O200", "YT20000002", HomeFlow.PHONE);
        ScanCodeActivity scan = scanner("扫描签收");

        CameraFeed.show(scan, "YT20000002");
        HomeFlow.idleUntil(() -> HomeFlow.opened(scan, WaybillFragmentActivity.class));
        assertEquals("YT20000002", store.lastCall("/order/sendEx").param("orderNo"));
        assertEquals("YT20000002", store.lastCall("/order/send").param("orderNo"));
        assertEquals("send", store.order("O200").fields.get("status"));
        assertEquals(0, shadowOf(scan).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void aProblemPieceIsScannedWithTheChosenReason() throws Exception {
        order("O300", "YT30000003", HomeFlow.PHONE);
        ZhiLiuActivity zhiliu = ToolFlow.open(server, "问题件扫描", ZhiLiuActivity.class).setup().get();
        ((CheckBox) zhiliu.findViewById(ResourceIds.Id2.ibCheck)).setChecked(true);
        zhiliu.findViewById(ResourceIds.Id2.ib_scan).performClick();
        ExperssFailActivity reasons = HomeFlow.follow(zhiliu, ExperssFailActivity.class).setup().get();
        HomeFlow.idleUntil(() -> store.lastCall("/user/error") != null);
        HomeFlow.idle(200);
        reasons.findViewById(ResourceIds.Id2.express_fail_sure).performClick();
        ScanCodeActivity scan = CameraFeed.open(HomeFlow.follow(reasons, ScanCodeActivity.class).setup().get());

        CameraFeed.show(scan, "YT30000003");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/other/pro") != null);
        HomeFlow.idle(100);
        assertEquals("YT30000003", store.lastCall("/other/prepro").param("lgcOrderNo"));
        assertEquals("1", store.lastCall("/other/pro").param("reasonNo"));
        assertEquals("标为问题件成功", ShadowToast.getTextOfLatestToast());
    }
}
