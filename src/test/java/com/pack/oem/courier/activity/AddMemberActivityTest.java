package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ToolFlow;
import com.pack.oem.courier.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * Customer member cards from the tools tab: open one paid by the WeChat QR code
 * (unpaid until the trade is paid), the discount tiers the amount falls in, and a cash top-up of a
 * card with its top-up history.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMemberActivityTest {
    private static final String CARD = "13600000009";
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
        store = server.getStore();
        store.discounts.add(Json.obj("id", "1", "min_val", "100", "max_val", "499", "discount", "95"));
        store.discounts.add(Json.obj("id", "2", "min_val", "500", "max_val", "100000", "discount", "90"));
        store.tenantByUid(HomeFlow.TENANT).set("payTypes", Json.arr(Json.obj("payCode", "CASH", "payName", "现金"), Json.obj("payCode", "WEIXIN", "payName", "微信")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home → tools tab → the tool; waits for the discount tiers. */
    private <T extends android.app.Activity> T openTool(String tool, Class<T> screen) throws Exception {
        T a = ToolFlow.open(server, tool, screen).setup().get();
        HomeFlow.idleUntil(() -> store.lastCall("/config/listDiscount") != null);
        HomeFlow.idle(100);
        return a;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void openCardByWeChatStaysUnpaidUntilTheTradeIsPaid() throws Exception {
        AddMemberActivity add = openTool("新增会员", AddMemberActivity.class);
        type(add, ResourceIds.Id2.new_member_order, CARD);
        HomeFlow.idleUntil(() -> store.lastCall("/user/vipCheck") != null);
        type(add, ResourceIds.Id2.new_member_money, "200");
        type(add, ResourceIds.Id2.new_member_pwd, "1234");
        add.findViewById(ResourceIds.Id2.wechat_check).performClick();
        add.findViewById(ResourceIds.Id2.new_member_sure).performClick();

        HomeFlow.idleUntil(() -> store.lastCall("/pay/kftWxPay") != null && HomeFlow.shownDialog(null) != null);
        assertEquals("WEIXIN", store.lastCall("/user/addVip").param("payType"));
        assertEquals("190.0", store.lastCall("/pay/kftWxPay").param("money"));
        Dialog qr = HomeFlow.shownDialog(null);
        assertEquals("支付金额190.0元", ((TextView) qr.findViewById(ResourceIds.Id2.tv0)).getText().toString());

        qr.findViewById(ResourceIds.Id2.weixin_sure).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(qr) != null);
        assertEquals("ADD", store.lastCall("/pay/pufaCheckPay").param("signal"));
        assertNull(store.members.get(CARD));
        Dialog again = HomeFlow.shownDialog(qr);
        assertTrue(again.isShowing());

        store.paidTrades.add(String.valueOf(store.lastCall("/pay/pufaCheckPay").param("tradeNo")));
        again.findViewById(ResourceIds.Id2.weixin_sure).performClick();
        HomeFlow.idleUntil(() -> add.findViewById(ResourceIds.Id2.member_success).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, add.findViewById(ResourceIds.Id2.member_success).getVisibility());
        assertEquals(CARD, text(add, ResourceIds.Id2.member_success_order));
        assertEquals("200.0", store.members.get(CARD).get("balance"));
    }

    @Test
    public void amountPicksTheDiscountTier() throws Exception {
        AddMemberActivity add = openTool("新增会员", AddMemberActivity.class);
        type(add, ResourceIds.Id2.new_member_money, "200");
        assertEquals("190.0", text(add, ResourceIds.Id2.rev));
        assertEquals("0.95", text(add, ResourceIds.Id2.new_member_type));
        type(add, ResourceIds.Id2.new_member_money, "500");
        assertEquals("450.0", text(add, ResourceIds.Id2.rev));
        assertEquals("0.9", text(add, ResourceIds.Id2.new_member_type));

        type(add, ResourceIds.Id2.new_member_money, "99");
        assertEquals("0", text(add, ResourceIds.Id2.rev));
        type(add, ResourceIds.Id2.new_member_order, CARD);
        type(add, ResourceIds.Id2.new_member_pwd, "1234");
        add.findViewById(ResourceIds.Id2.new_member_sure).performClick();
        assertEquals("请选择适用优惠", ShadowToast.getTextOfLatestToast());
        HomeFlow.idle(200);
        assertNull(store.lastCall("/user/addVip"));
    }

    @Test
    public void aLoneDotIsNoAmountAndARefusedCardShowsNoSuccess() throws Exception {
        store.members.put(CARD, Json.obj("vipNo", CARD, "balance", "100"));
        AddMemberActivity add = openTool("新增会员", AddMemberActivity.class);
        type(add, ResourceIds.Id2.new_member_money, ".");
        assertEquals("0", text(add, ResourceIds.Id2.rev));
        type(add, ResourceIds.Id2.new_member_order, CARD);
        type(add, ResourceIds.Id2.new_member_money, "200");
        type(add, ResourceIds.Id2.new_member_pwd, "1234");
        add.findViewById(ResourceIds.Id2.new_member_sure).performClick();
        HomeFlow.idleUntil(() -> store.lastCall("/user/addVip") != null);
        HomeFlow.idle(200);
        assertEquals(View.GONE, add.findViewById(ResourceIds.Id2.member_success).getVisibility());
        assertEquals(CARD, text(add, ResourceIds.Id2.new_member_order));
    }

    @Test
    public void cashTopUpThenHistory() throws Exception {
        Map<String, Object> card = Json.obj("vipNo", CARD, "vipName", "老客户", "passWord", "1234", "privilegeType", "1",
                "contactName", "张三", "contactPhone", CARD, "note", "", "balance", "100");
        store.members.put(CARD, card);
        NewMemberActivity topUp = openTool("会员充值", NewMemberActivity.class);
        type(topUp, ResourceIds.Id2.new_member_order, CARD);
        type(topUp, ResourceIds.Id2.new_member_money, "200");
        topUp.findViewById(ResourceIds.Id2.new_member_sure).performClick();

        HomeFlow.idleUntil(() -> topUp.findViewById(ResourceIds.Id2.member_success).getVisibility() == View.VISIBLE);
        assertEquals("CASH", store.lastCall("/user/vipRec").param("payType"));
        assertEquals("300.0", card.get("balance"));
        assertEquals("张三", text(topUp, ResourceIds.Id2.member_success_contact));

        topUp.findViewById(ResourceIds.Id2.title_id_right).performClick();
        RechargeRecordActivity records = HomeFlow.follow(topUp, RechargeRecordActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(ResourceIds.Id2.recharge_record_listview);
        HomeFlow.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(CARD, ((TextView) row.findViewById(ResourceIds.Id2.recharge_record_item_member)).getText().toString());
        assertEquals("200元", ((TextView) row.findViewById(ResourceIds.Id2.recharge_record_item_money)).getText().toString());
        assertNotNull(store.lastCall("/user/checkVipHistory"));
    }

    /** The month's summary over its first row shows the month's cash even when that row was paid by WeChat. */
    @Test
    public void monthSummaryOverAWeChatRowShowsTheMonthsCash() throws Exception {
        store.members.put(CARD, Json.obj("vipNo", CARD, "balance", "42.5", "history", Json.arr(
                Json.obj("disUserNo", CARD, "rmoney", "30", "payType", "WEIXIN", "createTime", "2026-03-05 10:00:00"),
                Json.obj("disUserNo", CARD, "rmoney", "12.5", "payType", "CASH", "createTime", "2026-03-05 09:00:00"))));
        NewMemberActivity topUp = openTool("会员充值", NewMemberActivity.class);
        topUp.findViewById(ResourceIds.Id2.title_id_right).performClick();
        RechargeRecordActivity records = HomeFlow.follow(topUp, RechargeRecordActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(ResourceIds.Id2.recharge_record_listview);
        HomeFlow.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("12.5元", ((TextView) first.findViewById(ResourceIds.Id2.top_cash)).getText().toString());
    }
}
