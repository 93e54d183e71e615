package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Taking a parcel: the courier opens a pickup order of the to-take list (WaybillFragmentActivity,
 * index 1 → WaybillRecvFragment), fills the waybill number and weight and confirms; the pickup
 * reaches the platform as /order/take.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillTakeTest {
    private CourierServer server;
    private Store store;
    private Store.User courier;
    private CompontApplication app;

    @Before
    public void setUp() throws Exception {
        server = new CourierServer().start(port());
        store = server.getStore();
        store.addTenant("ACME1", "tenant-7");
        courier = store.addCourier("13800000001", "pw", "张三");
        Store.Session session = store.openSession(courier, Store.COURIER, "tenant-7");
        app = (CompontApplication) RuntimeEnvironment.getApplication();
        app.getPreferences().putString(app, "sessionNo", session.sessionNo);
        app.getPreferences().putString(app, "require", "{\"sendName\":\"Y\",\"revName\":\"Y\",\"itemWeight\":\"Y\"}");
        app.getPreferences().putString(app, "lgcOrderNoList", "{\"MIN_LENGTH\":8,\"MAX_LENGTH\":20,\"CONSTATUTE\":\"NO_OR_EN\"}");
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

    private SubExpress pickup(String orderNo, String sendName) throws Exception {
        Map<String, Object> f = Json.obj("sendArea", "浙江省-杭州市-西湖区", "sendAddr", "文三路1号", "sendName", sendName,
                "sendPhones", Json.arr("13900000002"), "sendLocation", "", "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号",
                "revName", "王五", "revPhones", Json.arr("13700000003"), "revLocation", "", "itemType", "1", "itemName", "文件",
                "itemWeight", "", "vweight", "", "payType", "CASH", "freightType", "2", "monthSettleNo", "", "cod", "0", "orderType", "1");
        store.addOrder(orderNo, courier.phone, f);
        JSONObject json = new JSONObject(Json.write(Json.obj("orderInfo", store.order(orderNo).fields, "imagesList", Json.arr())));
        return (SubExpress) new ExpressParser().parseExpress(json, "");
    }

    private WaybillFragmentActivity open(SubExpress express) {
        Intent intent = new Intent(app, WaybillFragmentActivity.class);
        intent.putExtra("ORDER_INFO", express);
        intent.putExtra("index", 1);
        return Robolectric.buildActivity(WaybillFragmentActivity.class, intent).setup().get();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void takeSendsTheWaybill() throws Exception {
        WaybillFragmentActivity screen = open(pickup("T200", "李四"));
        ((EditText) screen.findViewById(ResourceIds.Id2.order_et)).setText("88020000");
        ((EditText) screen.findViewById(ResourceIds.Id2.count_weight_text)).setText("2");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();

        await(() -> "took".equals(store.order("T200").fields.get("status")));

        assertEquals("took", store.order("T200").fields.get("status"));
        assertEquals("88020000", store.lastCall("/order/take").param("lgcOrderNo"));
        assertEquals("李四", store.lastCall("/order/take").param("sendName"));
    }

    /** A field the tenant requires (sendName) that is empty refuses the pickup before any request. */
    @Test
    public void requiredSenderNameIsChecked() throws Exception {
        WaybillFragmentActivity screen = open(pickup("T201", ""));
        ((EditText) screen.findViewById(ResourceIds.Id2.order_et)).setText("88020100");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(store.lastCall("/order/take"));
        org.junit.Assert.assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
