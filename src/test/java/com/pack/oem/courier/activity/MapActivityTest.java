package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ToolFlow;
import com.ralsania.mode.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** The receiver's point on the map: both ends found, the route measured, another place searched and chosen. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        Store store = server.getStore();
        store.user(HomeFlow.PHONE).extra.put("sarea", "浙江省-杭州市-西湖区");
        store.cities.add(Json.obj("id", 1, "pid", 0, "level", 1, "name", "浙江省", "zipCode", ""));
        store.cities.add(Json.obj("id", 2, "pid", 1, "level", 2, "name", "杭州市", "zipCode", ""));
        store.cities.add(Json.obj("id", 3, "pid", 2, "level", 3, "name", "上城区", "zipCode", "310002"));
        store.places.add(place("文三路1号", "西湖区", 30.2800, 120.1300));
        store.places.add(place("解放路2号", "上城区", 30.2600, 120.1700));
        store.places.add(Json.obj("name", "湖滨银泰", "address", "延安路258号", "province", "浙江省", "city", "杭州市",
                "district", "上城区", "lat", 30.2580, "lng", 120.1650));
    }

    private static java.util.Map<String, Object> place(String addr, String district, double lat, double lng) {
        return Json.obj("name", addr, "address", addr, "province", "浙江省", "city", "杭州市", "district", district,
                "lat", lat, "lng", lng);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theReceiverIsPickedOnTheMap() throws Exception {
        WaybillOnekeyFragmentActivity waybill = ToolFlow.open(server, "新建收件", WaybillOnekeyFragmentActivity.class).setup().get();
        waybill.findViewById(ResourceIds.Id2.waybill_info_edit).performClick();
        WaybillInfoEditActivity card = HomeFlow.follow(waybill, WaybillInfoEditActivity.class).setup().get();
        ((EditText) card.findViewById(ResourceIds.Id2.send_addr)).setText("文三路1号");
        card.findViewById(ResourceIds.Id2.receiver_address_rl).performClick();
        HomeFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.select_address_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.select_address_sure).performClick();
        ((EditText) card.findViewById(ResourceIds.Id2.receiver_addr)).setText("解放路2号");

        card.findViewById(ResourceIds.Id2.rev_addr_location).performClick();
        MapActivity map = HomeFlow.follow(card, MapActivity.class).setup().get();
        // the device's first fix (AMap's location client can't run here)
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.14);
        map.onLocationChanged(fix);
        HomeFlow.idleUntil(() -> text(map, ResourceIds.Id2.distance).length() > 0);
        assertEquals("4.4km", text(map, ResourceIds.Id2.distance));

        // another place, found by name
        map.findViewById(ResourceIds.Id2.search).performClick();
        MapSearchActivity search = HomeFlow.follow(map, MapSearchActivity.class).setup().get();
        ((EditText) search.findViewById(ResourceIds.Id2.search)).setText("湖滨");
        ListView places = (ListView) search.findViewById(ResourceIds.Id2.listView);
        HomeFlow.idleUntil(() -> places.getAdapter().getCount() > 2);
        places.performItemClick(null, 1, 1);
        shadowOf(map).receiveResult(new Intent(map, MapSearchActivity.class),
                Activity.RESULT_OK, shadowOf(search).getResultIntent());
        HomeFlow.idleUntil(() -> !"4.4km".equals(text(map, ResourceIds.Id2.distance)));
        assertEquals("4.2km", text(map, ResourceIds.Id2.distance));

        map.findViewById(ResourceIds.Id2.sure).performClick();
        shadowOf(card).receiveResult(new Intent(card, MapActivity.class),
                Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("浙江省-杭州市-上城区", text(card, ResourceIds.Id2.receiver_address));
        assertEquals("延安路258号湖滨银泰", text(card, ResourceIds.Id2.receiver_addr));
        assertEquals("4.2km", text(card, ResourceIds.Id2.distance_addr));
    }

    @Test
    public void closingThePageBeforeAFixEndsTheWait() throws Exception {
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra("data", "文三路1号").putExtra("revData", "解放路2号")).setup();
        // the page waits for the first fix on a thread of its own
        List<Thread> waits = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith(MapActivity.class.getName() + "$"))
                .collect(Collectors.toList());
        assertEquals(1, waits.size());

        // no fix comes, and the user leaves
        map.pause().stop().destroy();
        waits.get(0).join(3000);
        assertFalse(waits.get(0).isAlive());
    }
}
