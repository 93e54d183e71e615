package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Courier;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.ExpressParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Delivering an order: the courier opens an order of the to-deliver list (WaybillFragmentActivity,
 * index 0, the order as the list parsed it) and dispatches or signs it against the platform
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillDeliverTest {
    private CourierServer server;
    private Store store;
    private Store.User courier;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(port());
        store = server.getStore();
        store.addTenant("ACME1", "tenant-7");
        courier = store.addCourier("13800000001", "pw", "张三");
        Store.Session session = store.openSession(courier, Store.COURIER, "tenant-7");
        // What a courier login leaves behind: the session, the tenant and the courier.
        CompontApplication app = (CompontApplication) RuntimeEnvironment.getApplication();
        app.getPreferences().putString(app, "sessionNo", session.sessionNo);
        app.getPreferences().putString(app, "loginData", "{}");
        CompontApplication.uid = "tenant-7";
        Courier c = new Courier();
        c.companyName = "ACME快递";
        CompontApplication.courier = c;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(ResourceIds.StringIds.server_url)).getPort();
    }

    /** A customer's order on the platform, and the order as the to-deliver list hands it on. */
    private SubExpress order(String orderNo, String waybillNo, String courierPhone) throws Exception {
        Map<String, Object> f = Json.obj("lgcOrderNo", waybillNo, "sendArea", "浙江省-杭州市-西湖区",
                "sendAddr", "文三路1号", "sendName", "李四", "sendPhones", Json.arr("13900000002"), "sendLocation", "",
                "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号", "revName", "王五", "revPhones", Json.arr("13700000003"),
                "revLocation", "", "itemType", "1", "itemName", "文件", "itemWeight", "1", "vweight", "1", "freight", "12",
                "payType", "CASH", "freightType", "1", "monthSettleNo", "", "cod", "0");
        store.addOrder(orderNo, courierPhone, f);
        JSONObject json = new JSONObject(Json.write(Json.obj("orderInfo", store.order(orderNo).fields, "imagesList", Json.arr())));
        return (SubExpress) new ExpressParser().parseExpress(json, "");
    }

    private WaybillFragmentActivity open(SubExpress express) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaybillFragmentActivity.class);
        intent.putExtra("ORDER_INFO", express);
        intent.putExtra("index", 0);
        return Robolectric.buildActivity(WaybillFragmentActivity.class, intent).setup().get();
    }

    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** More → 直接派件 → confirm: the check and the dispatch reach the platform, the order is sent. */
    @Test
    public void dispatchSendsTheOrder() throws Exception {
        WaybillFragmentActivity screen = open(order("P100", "880001", courier.phone));
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_pai).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ResourceIds.Id2.dialog_show_sure).performClick();

        await(() -> "send".equals(store.order("P100").fields.get("status")));

        assertEquals("send", store.order("P100").fields.get("status"));
        assertNotNull(store.lastCall("/order/sendEx"));
        assertEquals("880001", store.lastCall("/order/send").param("orderNo"));
        await(() -> "派件成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("派件成功", ShadowToast.getTextOfLatestToast());
    }

    /** Another courier's order: the platform asks first (9050); nothing is dispatched until confirmed. */
    @Test
    public void dispatchOfAnotherCouriersOrderAsksFirst() throws Exception {
        WaybillFragmentActivity screen = open(order("P101", "880002", "13811111111"));
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_pai).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();

        await(() -> store.lastCall("/order/sendEx") != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.second_title) != null
                && "该运单不属于您，是否继续派件".equals(((android.widget.TextView) ShadowDialog.getLatestDialog()
                        .findViewById(ResourceIds.Id2.second_title)).getText().toString()));
        assertNull(store.lastCall("/order/send"));

        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();
        await(() -> "send".equals(store.order("P101").fields.get("status")));
        assertEquals(courier.phone, store.order("P101").courierPhone);
    }

    /** Sign → 本人签收: /order/sign carries signStatus 1, the signer and the pay type; the order is signed. */
    @Test
    public void signByTheReceiver() throws Exception {
        WaybillFragmentActivity screen = open(order("P102", "880003", courier.phone));
        View sign = screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn);
        sign.performClick();
        clickOption("本人签收");

        await(() -> "over".equals(store.order("P102").fields.get("status")));

        assertEquals("over", store.order("P102").fields.get("status"));
        assertEquals("1", store.lastCall("/order/sign").param("signStatus"));
        assertEquals("本人签收", store.lastCall("/order/sign").param("signType"));
    }

    /** With validateSignCode=1 in the login data the receiver's code is asked before signing. */
    @Test
    public void pickupCodeIsRequiredWhenTheLoginAsksForIt() throws Exception {
        CompontApplication app = (CompontApplication) RuntimeEnvironment.getApplication();
        app.getPreferences().putString(app, "loginData", "{\"validateSignCode\":1}");
        SubExpress express = order("P103", "880004", courier.phone);
        store.order("P103").fields.put("validateCode", "4321");
        WaybillFragmentActivity screen = open(express);
        screen.findViewById(ResourceIds.Id2.waybill_signAcceptBtn).performClick();
        clickOption("本人签收");

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(store.lastCall("/order/sign"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks the sign option with this label in the sign-options popup. */
    private static void clickOption(String label) {
        View content = latestPopup().getContentView();
        View option = findByText(content, label);
        assertNotNull("option " + label, option);
        option.performClick();
    }

    private static View findByText(View v, String text) {
        if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
