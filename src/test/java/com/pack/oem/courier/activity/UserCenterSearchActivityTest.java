package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** 我的 → 查询: the courier looks up a station, a colleague, a service area, his unreturned orders, the penalty rules and the goods and protocol pages. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterSearchActivityTest {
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

    /** Home → 我的 → 查询, then the row: the screen it opened, set up. */
    private <T extends android.app.Activity> T open(int row, Class<T> screen) throws Exception {
        UserCenterSearchActivity search = MeFlow.open(ResourceIds.Id2.user_search, UserCenterSearchActivity.class).setup().get();
        search.findViewById(row).performClick();
        return HomeFlow.follow(search, screen).setup().get();
    }

    private static ListAdapter rows(ListView l) {
        ListAdapter a = l.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void stationServingAnAddress() throws Exception {
        store.addRecord("station", "", Json.obj("substation_name", "西湖网点", "phone", "0571-88880000",
                "sarea", "浙江省杭州市西湖区", "substation_addr", "文三路1号"));
        UserCenterPointSearchActivity point = open(ResourceIds.Id2.search_point, UserCenterPointSearchActivity.class);

        ((TextView) point.findViewById(ResourceIds.Id2.send_address)).setText("浙江省杭州市西湖区"); // as the region picker sets it
        ((TextView) point.findViewById(ResourceIds.Id2.send_addr)).setText("文三路100号 ");
        point.findViewById(ResourceIds.Id2.search).performClick();
        HomeFlow.idleUntil(() -> text(point.getWindow().getDecorView(), ResourceIds.Id2.sub_name).startsWith("西湖网点"));

        assertEquals("浙江省杭州市西湖区文三路100号", store.lastCall("/substationLnglat/searchLnglat").param("addr"));
        assertEquals("西湖网点\n0571-88880000\n浙江省杭州市西湖区 文三路1号", text(point.getWindow().getDecorView(), ResourceIds.Id2.sub_name));
    }

    @Test
    public void colleagueByName() throws Exception {
        store.addCourier("13800000008", "123456", "孙八").number = "A1008";
        UserCenterSearchCourierActivity courier = open(ResourceIds.Id2.search_courier, UserCenterSearchCourierActivity.class);

        ((EditText) courier.findViewById(ResourceIds.Id2.courier_search_et)).setText("孙");
        courier.findViewById(ResourceIds.Id2.courier_search_im).performClick();
        final ListView list = courier.findViewById(ResourceIds.Id2.result_list);
        HomeFlow.idleUntil(() -> list.getAdapter() != null);

        assertEquals("孙", store.lastCall("/user/queryC").param("message"));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("孙八", text(row, ResourceIds.Id2.search_result_name));
        assertEquals("13800000008", text(row, ResourceIds.Id2.search_result_work_number));
        assertEquals("A1008", text(row, ResourceIds.Id2.search_result_phone));
    }

    /** The view with this id that is shown (the first search page stays, hidden, under the later ones). */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void serviceAreaOfADistrict() throws Exception {
        store.addRecord("scope", "", Json.obj("addrArea", "浙江省-杭州市-西湖区", "baddr", Json.arr("文三路", "古墩路"), "naddr", Json.arr("龙井村")));
        store.addRecord("scope", "", Json.obj("addrArea", "浙江省-杭州市-上城区"));
        final UserGetAndSendAreaSearchActivity area = open(ResourceIds.Id2.get_order_area, UserGetAndSendAreaSearchActivity.class);

        area.findViewById(ResourceIds.Id2.select_layout).performClick();
        HomeFlow.idleUntil(() -> area.findViewById(ResourceIds.Id2.normal_grid) != null);
        AdapterView<?> districts = area.findViewById(ResourceIds.Id2.normal_grid);
        assertEquals(2, districts.getAdapter().getCount());
        districts.performItemClick(null, 0, 0);
        final View page = area.getWindow().getDecorView();
        HomeFlow.idleUntil(() -> shown(page, ResourceIds.Id2.get_send_area_address) != null
                && ((TextView) shown(page, ResourceIds.Id2.get_send_area_address)).getText().toString().contains("西湖区"));
        assertEquals("杭州市-西湖区服务区详情", ((TextView) shown(page, ResourceIds.Id2.area_name_result)).getText().toString());

        shown(page, ResourceIds.Id2.get_send_area_search_bu).performClick();
        final ViewGroup served = (ViewGroup) shown(page, ResourceIds.Id2.can_send);
        HomeFlow.idleUntil(() -> served.getChildCount() > 0);

        assertEquals("浙江省-杭州市-西湖区", store.lastCall("/other/scope").param("addr"));
        assertEquals(1, served.getChildCount());
        assertEquals(1, ((ViewGroup) shown(page, ResourceIds.Id2.not_send)).getChildCount());
    }

    /** A cell the grid hands back for another district shows that district. */
    @Test
    public void recycledDistrictCellShowsItsOwnDistrict() throws Exception {
        store.addRecord("scope", "", Json.obj("addrArea", "浙江省-杭州市-西湖区"));
        store.addRecord("scope", "", Json.obj("addrArea", "浙江省-杭州市-上城区"));
        final UserGetAndSendAreaSearchActivity area = open(ResourceIds.Id2.get_order_area, UserGetAndSendAreaSearchActivity.class);
        area.findViewById(ResourceIds.Id2.select_layout).performClick();
        HomeFlow.idleUntil(() -> area.findViewById(ResourceIds.Id2.normal_grid) != null);
        AdapterView<?> districts = area.findViewById(ResourceIds.Id2.normal_grid);

        View cell = districts.getAdapter().getView(0, null, districts);
        assertEquals("上城区", text(districts.getAdapter().getView(1, cell, districts), ResourceIds.Id2.area_name));
    }

    /** Another app broadcasting the same generic action string does not reach the screen. */
    @Test
    public void anotherAppsBroadcastOfTheSameActionIsIgnored() throws Exception {
        final UserGetAndSendAreaSearchActivity area = open(ResourceIds.Id2.get_order_area, UserGetAndSendAreaSearchActivity.class);
        Object searchPage = area.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.arae_main_fragment);
        area.getApplicationContext().sendBroadcast(new Intent(UserGetAndSendAreaSearchActivity.ACTION_SEARCH).putExtra("area", "西湖区"));
        HomeFlow.idle(200);

        assertSame(searchPage, area.getSupportFragmentManager().findFragmentById(ResourceIds.Id2.arae_main_fragment));
    }

    @Test
    public void unreturnedOrdersOpenTheirWaybill() throws Exception {
        store.addOrder("SF500", HomeFlow.PHONE, Json.obj("lgcOrderNo", "YT500", "receiptBack", "0", "orderTime", "2026-01-02 10:00:00",
                "sendArea", "浙江省-杭州市-西湖区", "sendAddr", "文三路1号", "sendName", "李四", "sendPhones", Json.arr("13900000002"),
                "sendLocation", "", "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号", "revName", "王五",
                "revPhones", Json.arr("13700000003"), "revLocation", "", "itemType", "1", "itemName", "文件", "itemWeight", "1",
                "vweight", "1", "freight", "12", "payType", "CASH", "freightType", "1", "monthSettleNo", "", "cod", "0",
                "name", "李四", "addr", "文三路1号"));
        store.addOrder("SF501", HomeFlow.PHONE, Json.obj("receiptBack", "1", "orderTime", "2026-01-02 11:00:00"));
        UserNotReturnActivity unreturned = open(ResourceIds.Id2.not_order, UserNotReturnActivity.class);
        final ListView list = unreturned.findViewById(ResourceIds.Id2.not_up_xlistview);
        HomeFlow.idleUntil(() -> rows(list) != null && rows(list).getCount() == 1);

        assertEquals(1, rows(list).getCount());
        list.performItemClick(null, 1, 1);
        WaybillFragmentActivity waybill = HomeFlow.follow(unreturned, WaybillFragmentActivity.class).get();
        assertEquals("SF500", store.lastCall("/order/info").param("orderNo"));
        assertEquals(3, waybill.getIntent().getIntExtra("index", 0));
    }

    @Test
    public void penaltyRules() throws Exception {
        store.addRecord("punish", "", Json.obj("punishText", "罚款50元 ", "ruleText", "超时未揽收"));
        OutLinePunishmentActivity penalties = open(ResourceIds.Id2.search_chufa, OutLinePunishmentActivity.class);
        final ListView list = penalties.findViewById(ResourceIds.Id2.listView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("罚款50元", text(row, ResourceIds.Id2.content));
        assertEquals("超时未揽收", text(row, ResourceIds.Id2.rule));
        assertNull(store.lastCall("/lgc/punish").param("pageNo"));
    }

    @Test
    public void forbiddenGoodsAndProtocolPages() throws Exception {
        UserCenterSearchActivity search = MeFlow.open(ResourceIds.Id2.user_search, UserCenterSearchActivity.class).setup().get();
        search.findViewById(ResourceIds.Id2.search_stop).performClick();
        UserStopGoodsActivity goods = HomeFlow.follow(search, UserStopGoodsActivity.class).setup().get();
        search.findViewById(ResourceIds.Id2.search_xieyi).performClick();
        UserStopGoodsActivity protocol = HomeFlow.follow(search, UserStopGoodsActivity.class).setup().get();

        String server = goods.getString(ResourceIds.StringIds.server_url);
        assertEquals(server + ApiUrls.contraPage, shadowOf((WebView) goods.findViewById(ResourceIds.Id2.stop_webview)).getLastLoadedUrl());
        assertEquals(server + ApiUrls.appProtocolPage, shadowOf((WebView) protocol.findViewById(ResourceIds.Id2.stop_webview)).getLastLoadedUrl());
    }
}
