package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.ToolsFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Taking a parcel: the courier logs in, opens an accepted order from 待取件 (the waybill for taking),
 * fills the waybill number and weight and confirms (/order/take), then sees the print screen with the
 * receiver's station; refuses a pickup or gives the assignment back; creates a new waybill from the
 * tools. The company's required fields (the login's "require") refuse an empty field before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillTakeTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        CompontApplication.signedIn = false;
        server = HomeFlow.startServer();
        store = server.getStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 待取件 → the accepted order: the waybill for taking. */
    private WaybillFragmentActivity pickup(String orderNo, Object... more) throws Exception {
        Object[] fields = new Object[more.length + 6];
        System.arraycopy(new Object[]{"freightType", "2", "itemWeight", "", "freight", ""}, 0, fields, 0, 6);
        System.arraycopy(more, 0, fields, 6, more.length);
        WaybillFlow.order(store, orderNo, "", "waitReceive", fields);
        return WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_rev, orderNo);
    }

    private static void fill(WaybillFragmentActivity screen, String waybillNo, String weight) {
        ((EditText) screen.findViewById(ResourceIds.Id2.order_et)).setText(waybillNo);
        ((EditText) screen.findViewById(ResourceIds.Id2.count_weight_text)).setText(weight);
    }

    /**
     * Take: /order/take carries the number and the sender; the print screen of this build (is_special_build
     * off) offers all its print buttons and asks no receiver's station.
     */
    @Test
    public void takeSendsTheWaybillAndOpensThePrintScreen() throws Exception {
        store.addStation("S01", "上城站");
        WaybillFragmentActivity screen = pickup("T200");
        fill(screen, "88020000", "2");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();

        SuccessActivity success = HomeFlow.follow(screen, SuccessActivity.class).setup().get();
        assertEquals("took", store.order("T200").fields.get("status"));
        assertEquals("88020000", store.lastCall("/order/take").param("lgcOrderNo"));
        assertEquals("李四", store.lastCall("/order/take").param("sendName"));
        HomeFlow.idle(200);
        assertEquals(View.VISIBLE, success.findViewById(ResourceIds.Id2.print_1).getVisibility());
        assertNull(store.lastCall("/order/getStationInfo"));
    }

    /** The waybill screen rebuilt from its saved state (the app was stopped): the edited goods and weight are kept. */
    @Test
    public void editsSurviveTheScreenBeingRebuilt() throws Exception {
        android.os.Parcel opened = android.os.Parcel.obtain();
        pickup("T213").getIntent().writeToParcel(opened, 0);
        opened.setDataPosition(0);
        ActivityController<WaybillFragmentActivity> first = Robolectric.buildActivity(WaybillFragmentActivity.class,
                android.content.Intent.CREATOR.createFromParcel(opened)).setup();
        WaybillFragmentActivity screen = first.get();
        screen.findViewById(ResourceIds.Id2.waybill_all_page_good_rl).performClick();
        GoodDetailActivity goods = HomeFlow.follow(screen, GoodDetailActivity.class).setup().get();
        ((EditText) goods.findViewById(ResourceIds.Id2.goods_name)).setText("手机");
        goods.findViewById(ResourceIds.Id2.goods_save).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        fill(screen, "88021300", "5");
        android.os.Bundle saved = new android.os.Bundle();
        first.pause().stop().saveInstanceState(saved);

        opened.setDataPosition(0);
        WaybillFragmentActivity rebuilt = Robolectric.buildActivity(WaybillFragmentActivity.class,
                android.content.Intent.CREATOR.createFromParcel(opened)).setup(saved).get();
        rebuilt.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/take") != null);
        assertEquals("手机", store.lastCall("/order/take").param("itemName"));
        assertEquals("5", store.lastCall("/order/take").param("itemWeight"));
    }

    /** A field the company requires (sendName) that is empty refuses the pickup before any request. */
    @Test
    public void requiredSenderNameIsChecked() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("require", Json.obj("sendName", "Y"));
        WaybillFragmentActivity screen = pickup("T201", "sendName", "");
        fill(screen, "88020100", "1");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idle(100);

        assertEquals("请输入寄件人姓名", ShadowToast.getTextOfLatestToast());
        assertNull(store.lastCall("/order/take"));
    }

    /** A car order without its car type: no part can be built for it, so no pickup goes out without the parts after it. */
    @Test
    public void aPickupThatCannotBeBuiltIsNotSent() throws Exception {
        WaybillFragmentActivity screen = pickup("T214", "orderType", "2");
        fill(screen, "88021400", "1");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idle(300);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertNull(store.lastCall("/order/take"));
    }

    /** Goods: the name, a type of the company's (/user/itemType) in the type picker → save → the pickup carries both. */
    @Test
    public void goodsGoWithThePickup() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("goodsType", Json.arr());
        store.itemTypes.addAll(java.util.Arrays.asList("文件", "衣物", "食品", "药品"));
        WaybillFragmentActivity screen = pickup("T208");
        screen.findViewById(ResourceIds.Id2.waybill_all_page_good_rl).performClick();
        GoodDetailActivity goods = HomeFlow.follow(screen, GoodDetailActivity.class).setup().get();
        ((EditText) goods.findViewById(ResourceIds.Id2.goods_name)).setText("手机");
        goods.findViewById(ResourceIds.Id2.goods_type_rl).performClick();
        HomeFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.select_good_type_container) != null);
        GridView types = (GridView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.select_good_type_container);
        types.performItemClick(null, 3, 3);
        goods.findViewById(ResourceIds.Id2.goods_save).performClick();
        assertTrue(goods.isFinishing());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());

        fill(screen, "88020800", "1");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/take") != null);
        assertEquals("手机", store.lastCall("/order/take").param("itemName"));
        assertEquals("药品", store.lastCall("/order/take").param("itemStatus"));
    }

    /** The company's automatic freight: the fee of the route between the two addresses (45 km, 1 kg: 10 + 4). */
    @Test
    public void automaticFreightFollowsTheRoute() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("require", Json.obj("freight_type", "AUTO"));
        store.places.add(Json.obj("name", "文三路1号", "address", "文三路1号", "province", "浙江省", "city", "杭州市",
                "district", "西湖区", "lat", 30.28, "lng", 120.13));
        store.places.add(Json.obj("name", "解放路2号", "address", "解放路2号", "province", "浙江省", "city", "杭州市",
                "district", "上城区", "lat", 30.28, "lng", 120.60));
        WaybillFragmentActivity screen = pickup("T211");
        EditText fee = (EditText) screen.findViewById(ResourceIds.Id2.waybill_cost);
        HomeFlow.idleUntil(() -> fee.getText().length() > 0);
        assertEquals("14.0", fee.getText().toString());
    }

    /** With the freight required an empty fee is refused; the typed fee then goes with the pickup. */
    @Test
    public void requiredFreightIsCheckedAndSent() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("require", Json.obj("freight", "Y"));
        WaybillFragmentActivity screen = pickup("T202");
        fill(screen, "88020200", "1");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idle(100);
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        assertNull(store.lastCall("/order/take"));

        ((EditText) screen.findViewById(ResourceIds.Id2.waybill_cost)).setText("15");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/take") != null);
        assertEquals("15", store.lastCall("/order/take").param("freight"));
    }

    /**
     * Fees: the insured value is checked against the company's rule (calcruleV: at least 100) and its fee
     * (rate 5‰) is shown; the COD account's company comes from /other/codSea; the pickup carries them.
     */
    @Test
    public void insuredValueAndCodFollowTheCompanyRules() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("calcruleV", Json.obj("rateType", "LR", "rate", 5, "latter", "0", "top", "0",
                "maxv", "10000", "minv", "100"));
        store.tenantByUid(HomeFlow.TENANT).set("calcruleC", Json.obj("rateType", "LR", "rate", 10, "latter", "0", "top", "0",
                "maxv", "5000", "minv", "1"));
        WaybillFragmentActivity screen = pickup("T209");
        screen.findViewById(ResourceIds.Id2.waybill_all_page_cost_rl).performClick();
        NewCostDetailActivity cost = HomeFlow.follow(screen, NewCostDetailActivity.class).setup().get();
        EditText insured = (EditText) cost.findViewById(ResourceIds.Id2.new_cost_detail_insure);
        insured.setText(".");
        insured.setText("50");
        cost.findViewById(ResourceIds.Id2.new_cost_detail_sure).performClick();
        assertEquals("保价金额必须大于100", ShadowToast.getTextOfLatestToast());

        insured.setText("2000");
        assertEquals("10.00", ((android.widget.TextView) cost.findViewById(ResourceIds.Id2.new_cost_detail_insure_fee)).getText().toString());
        ((EditText) cost.findViewById(ResourceIds.Id2.new_cost_detail_cod)).setText("300");
        ((EditText) cost.findViewById(ResourceIds.Id2.new_cost_detail_account)).setText("6222000011");
        HomeFlow.idleUntil(() -> store.lastCall("/other/codSea") != null);
        cost.findViewById(ResourceIds.Id2.new_cost_detail_sure).performClick();
        assertTrue(cost.isFinishing());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(cost).getResultCode(), shadowOf(cost).getResultIntent());

        fill(screen, "88020900", "1");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/take") != null);
        assertEquals("2000.0", store.lastCall("/order/take").param("goodValuation"));
        assertEquals("10.00", store.lastCall("/order/take").param("vpay"));
        assertEquals("1", store.lastCall("/order/take").param("cod"));
        assertEquals("300.0", store.lastCall("/order/take").param("goodPrice"));
    }

    /** 更多 → 拒收 → a reason: /order/take rev=0 with it; the order is refused. */
    @Test
    public void refusePickupWithAReason() throws Exception {
        WaybillFragmentActivity screen = pickup("T203");
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_shou).performClick();
        WaybillFlow.choose("不在收派范围");

        HomeFlow.idleUntil(() -> "refuseRecv".equals(store.order("T203").fields.get("status")));
        assertEquals("0", store.lastCall("/order/take").param("rev"));
        assertEquals("不在收派范围", store.lastCall("/order/take").param("rmsg"));
    }

    /** A locker pickup: 拒收 waits for the open code; then /platform/orderRefuse, its code shown, confirm → refused. */
    @Test
    public void lockerPickupRefusedAfterTheOpenCode() throws Exception {
        WaybillFragmentActivity screen = pickup("T210", "source", "shenke", "isType", "take", "cmOrderNo", "CM210",
                "opencode", "135790");
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_shou).performClick();
        assertEquals("请先获取开箱码", ShadowToast.getTextOfLatestToast());

        screen.findViewById(ResourceIds.Id2.get_code).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/platform/getOpenCode") != null);
        HomeFlow.idle(100);
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_refuse_shou).performClick();
        WaybillFlow.choose("违禁品(放回柜子)");
        HomeFlow.idleUntil(() -> store.lastCall("/platform/orderRefuse") != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("CM210", store.lastCall("/platform/orderRefuse").param("orderNo")); // the locker's own number
        assertEquals("违禁品", store.lastCall("/platform/orderRefuse").param("reason"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("开箱码:135790"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/order/take") != null);
        assertEquals("违禁品(放回柜子)", store.lastCall("/order/take").param("rmsg"));
    }

    /** The refuse page (RefuseRecvFragment, no button opens it): the first reason ticked, one more → both sent. */
    @Test
    public void refusePageSendsTheTickedReasons() throws Exception {
        WaybillFragmentActivity screen = pickup("T205");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("lgcNo", "T205");
        screen.showFragment(ResourceIds.Id2.waybill_center, com.pack.oem.courier.fragment.RefuseRecvFragment.class, args);
        HomeFlow.idle(50);
        ListView reasons = (ListView) screen.findViewById(android.R.id.list);
        reasons.getAdapter().getView(1, null, reasons).findViewById(android.R.id.message).performClick();
        screen.findViewById(android.R.id.button1).performClick();

        HomeFlow.idleUntil(() -> "refuseRecv".equals(store.order("T205").fields.get("status")));
        assertEquals("寄件人取消寄件,物品为违禁品", store.lastCall("/order/take").param("rmsg"));
    }

    /** 更多 → 退回指派 → confirm: /order/cancel_asign gives the order back. */
    @Test
    public void cancelAssignment() throws Exception {
        WaybillFragmentActivity screen = pickup("T204");
        screen.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();

        HomeFlow.idleUntil(() -> store.lastCall("/order/cancel_asign") != null);
        assertEquals("T204", store.lastCall("/order/cancel_asign").param("orderNo"));
        assertNull(store.order("T204").courierPhone);
    }

    /** 已取件 → the order → 更多 → 修改 → 确认修改 → confirm: /order/changeOrder carries the new weight. */
    @Test
    public void editATakenOrder() throws Exception {
        WaybillFlow.order(store, "T207", "88020700", "took");
        WaybillFragmentActivity read = WaybillFlow.open(HomeFlow.home().get(), ResourceIds.Id2.my_task_group_all, "T207");
        read.findViewById(ResourceIds.Id2.title_id_right).performClick();
        WaybillFlow.latestPopup().getContentView().findViewById(ResourceIds.Id2.order_detail_pop_second).performClick();
        WaybillEditFragmentActivity edit = HomeFlow.follow(read, WaybillEditFragmentActivity.class).setup().get();
        ((EditText) edit.findViewById(ResourceIds.Id2.count_weight_text)).setText("5");
        edit.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_show_sure).performClick();

        HomeFlow.idleUntil(() -> store.lastCall("/order/changeOrder") != null);
        assertEquals("88020700", store.lastCall("/order/changeOrder").param("lgcOrderNo"));
        assertEquals("5", store.lastCall("/order/changeOrder").param("itemWeight"));
    }

    /** The address screen's contact button → a saved contact → the sender's fields are filled with it. */
    @Test
    public void savedContactFillsTheSender() throws Exception {
        WaybillFragmentActivity screen = pickup("T206");
        CompontApplication app = CompontApplication.getInstance();
        app.getPreferences().putString(app, "savedContacts", Json.write(Json.obj("赵六13600000001", Json.obj("name", "赵六",
                "phone", "13600000001", "area", "浙江省-杭州市-滨江区", "address", "江南大道3号"))));
        screen.findViewById(ResourceIds.Id2.waybill_info_edit).performClick();
        WaybillInfoEditActivity edit = HomeFlow.follow(screen, WaybillInfoEditActivity.class).setup().get();
        edit.findViewById(ResourceIds.Id2.ivSendName).performClick();
        ContactsActivity contacts = HomeFlow.follow(edit, ContactsActivity.class).setup().get();
        ((ListView) contacts.findViewById(ResourceIds.Id2.listView)).performItemClick(null, 0, 0);

        assertTrue(contacts.isFinishing());
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("赵六", ((EditText) edit.findViewById(ResourceIds.Id2.send_name)).getText().toString());
        assertEquals("江南大道3号", ((EditText) edit.findViewById(ResourceIds.Id2.send_addr)).getText().toString());
    }

    /** Tools → 新建收件 → 获取单号 → weight → confirm: /order/add with the next number. */
    @Test
    public void newWaybillFromTheTools() throws Exception {
        store.tenantByUid(HomeFlow.TENANT).set("shortcutToolList", Json.arr(Json.obj("name", "新建收件")));
        SecondMainActivity home = HomeFlow.home().get();
        home.onKeyDown(KeyEvent.KEYCODE_F3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3));
        HomeFlow.idle(100);
        GridView grid = (GridView) ((ToolsFragmentNew) home.fragmentSwitcher.getCurrentFragment()).findView(ResourceIds.Id2.dragGridView);
        grid.performItemClick(null, 0, 0);
        WaybillOnekeyFragmentActivity screen = HomeFlow.follow(home, WaybillOnekeyFragmentActivity.class).setup().get();

        screen.findViewById(ResourceIds.Id2.waybill_pay_type_rl).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_pay_type_sel);
        types.performItemClick(null, 0, 0);
        screen.findViewById(ResourceIds.Id2.order_huoqu).performClick();
        EditText number = (EditText) screen.findViewById(ResourceIds.Id2.order_et);
        HomeFlow.idleUntil(() -> number.getText().length() > 0);
        ((EditText) screen.findViewById(ResourceIds.Id2.count_weight_text)).setText("3");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();

        HomeFlow.idleUntil(() -> store.lastCall("/order/add") != null);
        assertNotNull(ShadowToast.getTextOfLatestToast(), store.lastCall("/order/add"));
        assertEquals(number.getText().toString(), store.lastCall("/order/add").param("lgcOrderNo"));
        assertEquals("3", store.lastCall("/order/add").param("itemWeight"));
        assertEquals("CASH", store.lastCall("/order/add").param("payType"));
    }

    /** My page → history → a long press → 去新建收件: /order/add carries each of the sender's and receiver's phones. */
    @Test
    public void newWaybillFromHistorySendsEveryPhone() throws Exception {
        WaybillFlow.order(store, "T212", "88021200", "over", "zid", "0", "payStatus", "", "orderTime",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "sendPhones", Json.arr("13900000002", "057188880002"), "revPhones", Json.arr("13700000003", "057188880003"));
        HistoryExpressTwoTeamActivity history = com.pack.oem.courier.MeFlow.open(ResourceIds.Id2.user_history,
                HistoryExpressTwoTeamActivity.class).setup().get();
        ListView rows = (ListView) history.findViewById(ResourceIds.Id2.history_detail_xlistview);
        HomeFlow.idleUntil(() -> rows.getAdapter().getCount() > 2);
        rows.getAdapter().getView(1, null, rows).findViewById(ResourceIds.Id2.viewWrap).performLongClick();
        HomeFlow.idle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        WaybillOnekeyFragmentActivity screen = HomeFlow.follow(history, WaybillOnekeyFragmentActivity.class).setup().get();

        screen.findViewById(ResourceIds.Id2.waybill_pay_type_rl).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id2.dialog_pay_type_sel)).performItemClick(null, 0, 0);
        ((EditText) screen.findViewById(ResourceIds.Id2.order_et)).setText("88021201");
        ((EditText) screen.findViewById(ResourceIds.Id2.count_weight_text)).setText("3");
        screen.findViewById(ResourceIds.Id2.waybill_recvAcceptBtn).performClick();

        HomeFlow.idleUntil(() -> store.lastCall("/order/add") != null);
        assertEquals(java.util.Arrays.asList("13900000002", "057188880002"), store.lastCall("/order/add").params("sendPhone[]"));
        assertEquals(java.util.Arrays.asList("13700000003", "057188880003"), store.lastCall("/order/add").params("revPhone[]"));
    }
}
