package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;
import com.ralsania.mode.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Sender and receiver of a new waybill (新建收件 → the address card): pasted text, the area picker,
 * the distance for the fee from the map service, and the contacts kept for next time.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillInfoEditActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        store.tenantByUid(HomeFlow.TENANT).set("require", Json.obj("freight_type", "AUTO"))
                .set("aliRecognize", Json.obj("open", true, "APPCODE", "app-code-1"));
        store.cities.add(Json.obj("id", 1, "pid", 0, "level", 1, "name", "浙江省", "zipCode", ""));
        store.cities.add(Json.obj("id", 2, "pid", 1, "level", 2, "name", "杭州市", "zipCode", ""));
        store.cities.add(Json.obj("id", 3, "pid", 2, "level", 3, "name", "西湖区", "zipCode", "310012"));
        store.cities.add(Json.obj("id", 4, "pid", 2, "level", 3, "name", "上城区", "zipCode", "310002"));
        store.places.add(Json.obj("name", "文三路1号", "address", "文三路1号", "province", "浙江省", "city", "杭州市",
                "district", "西湖区", "lat", 30.2800, "lng", 120.1300));
        store.places.add(Json.obj("name", "解放路2号", "address", "解放路2号", "province", "浙江省", "city", "杭州市",
                "district", "上城区", "lat", 30.2600, "lng", 120.1700));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private WaybillInfoEditActivity openCard(WaybillOnekeyFragmentActivity waybill) throws Exception {
        waybill.findViewById(ResourceIds.Id2.waybill_info_edit).performClick();
        return HomeFlow.follow(waybill, WaybillInfoEditActivity.class).setup().get();
    }

    @Test
    public void addressesAreEnteredAndTheDistanceGoesBack() throws Exception {
        WaybillOnekeyFragmentActivity waybill = ToolFlow.open(server, "新建收件", WaybillOnekeyFragmentActivity.class).setup().get();
        WaybillInfoEditActivity card = openCard(waybill);

        // the sender pasted as one line of text
        ((EditText) card.findViewById(ResourceIds.Id2.etRec1)).setText("张三 13912345678 浙江省杭州市西湖区文三路1号");
        card.findViewById(ResourceIds.Id2.tvEnter1).performClick();
        HomeFlow.idleUntil(() -> text(card, ResourceIds.Id2.send_address).length() > 0);
        assertEquals("张三", text(card, ResourceIds.Id2.send_name));
        assertEquals("13912345678", text(card, ResourceIds.Id2.send_phone));
        assertEquals("文三路1号", text(card, ResourceIds.Id2.send_addr));
        assertEquals("浙江省-杭州市-西湖区", text(card, ResourceIds.Id2.send_address));

        // the receiver's area from the picker (the platform's area tree), the rest typed
        card.findViewById(ResourceIds.Id2.receiver_address_rl).performClick();
        HomeFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.address_county) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(ResourceIds.Id2.address_county)).setCurrentItem(1);
        picker.findViewById(ResourceIds.Id2.select_address_sure).performClick();
        assertEquals("浙江省-杭州市-上城区", text(card, ResourceIds.Id2.receiver_address));
        ((EditText) card.findViewById(ResourceIds.Id2.receiver_name)).setText("王五");
        ((EditText) card.findViewById(ResourceIds.Id2.receiver_phone)).setText("13700000003");
        ((EditText) card.findViewById(ResourceIds.Id2.receiver_addr)).setText("解放路2号");

        // saved: the fee's distance is the driving distance between the two
        card.findViewById(ResourceIds.Id2.waybill_info_sure).performClick();
        HomeFlow.idleUntil(card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertEquals(4439f, shadowOf(card).getResultIntent().getFloatExtra("distance", 0), 0.5f);

        // next time both are offered as saved contacts
        shadowOf(waybill).receiveResult(new Intent(waybill, WaybillInfoEditActivity.class),
                Activity.RESULT_OK, shadowOf(card).getResultIntent());
        WaybillInfoEditActivity again = openCard(waybill);
        again.findViewById(ResourceIds.Id2.ivSendName).performClick();
        ContactsActivity contacts = HomeFlow.follow(again, ContactsActivity.class).setup().get();
        ListView list = (ListView) contacts.findViewById(ResourceIds.Id2.listView);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void readingAPhotoNeedsQuota() throws Exception {
        WaybillOnekeyFragmentActivity waybill = ToolFlow.open(server, "新建收件", WaybillOnekeyFragmentActivity.class).setup().get();
        WaybillInfoEditActivity card = openCard(waybill);
        card.findViewById(ResourceIds.Id2.tvRec1).performClick();
        HomeFlow.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("1", store.lastCall("/aliRecognize/totalAliRecognize").param("getNum"));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("识别次数已用完，请联系管理员充值", shadowOf(refused).getMessage().toString());
    }
}
