package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.UserCentetFragment;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/**
 * My page → history: the month's orders, narrowed with the filter screen to the
 * receiver-unpaid ones, which are paid together by a WeChat QR code that stays unpaid; and one
 * order paid by WeChat: its QR code or the WeChat app, the check that answers
 * unpaid, and paid once the trade is.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryExpressTwoTeamActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        store = server.getStore();
        CompontApplication.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "wx0000000000standin");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        history("H1", "LG0001", now, "2");
    }

    /** A delivered order of the courier's history: receiver-paid (freightType 2) or sender-paid (1), unpaid. */
    private void history(String orderNo, String waybillNo, String orderTime, String freightType) {
        store.addOrder(orderNo, HomeFlow.PHONE, Json.obj("status", "over", "lgcOrderNo", waybillNo, "orderTime", orderTime,
                "zid", "0", "cod", "0", "freightType", freightType, "freight", "15", "acount", "15", "payType", "WEIXIN",
                "payStatus", "", "isUrge", true, "phone", "13700000001", "addr", "北京路1号"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HistoryExpressTwoTeamActivity openHistory() throws Exception {
        HistoryExpressTwoTeamActivity history = MeFlow.open(ResourceIds.Id2.user_history, HistoryExpressTwoTeamActivity.class).setup().get();
        HomeFlow.idleUntil(() -> ((ListView) history.findViewById(ResourceIds.Id2.history_detail_xlistview)).getAdapter() != null
                && rows(history) > 0);
        return history;
    }

    private static int rows(Activity a) {
        ListView list = (ListView) a.findViewById(ResourceIds.Id2.history_detail_xlistview);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(Activity a) {
        ListView list = (ListView) a.findViewById(ResourceIds.Id2.history_detail_xlistview);
        return list.getAdapter().getView(1, null, list); // 0 is the list's header
    }

    @Test
    public void filterNarrowsTheHistoryThenBatchPayStaysUnpaid() throws Exception {
        Calendar days = Calendar.getInstance();
        days.add(Calendar.DAY_OF_MONTH, -20);
        history("H2", "LG0002", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(days.getTime()), "2"); // not today
        days.add(Calendar.MONTH, -2);
        history("H3", "LG0003", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(days.getTime()), "2"); // before the month
        history("H4", "LG0004", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "1");     // sender pays
        HistoryExpressTwoTeamActivity history = openHistory();
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(monthAgo.getTime()), store.lastCall("/order/list").param("beginTime"));
        assertEquals("运单号 LG0001", ((TextView) row(history).findViewById(ResourceIds.Id2.waybill_num)).getText().toString());
        assertEquals(3, rows(history)); // the month's: H1, H2, H4

        assertTrue(history.findViewById(ResourceIds.Id2.title_id_right).isShown());
        history.findViewById(ResourceIds.Id2.title_id_right).performClick();
        Intent sent = shadowOf(history).peekNextStartedActivityForResult().intent;
        SearchIncomeActivity search = HomeFlow.follow(history, SearchIncomeActivity.class).setup().get();
        search.findViewById(ResourceIds.Id2.search_income_month).performClick(); // today
        search.findViewById(ResourceIds.Id2.rb4).performClick();                 // receiver unpaid
        ((TextView) search.findViewById(ResourceIds.Id2.et)).setText("LG000");
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        shadowOf(history).receiveResult(sent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        HomeFlow.idleUntil(() -> "4".equals(store.lastCall("/order/list").param("status"))
                && ((TextView) history.findViewById(ResourceIds.Id2.tv)).getText().length() > 0);
        String today = day.format(new Date());
        assertEquals(today, store.lastCall("/order/list").param("beginTime"));
        assertEquals("LG000", store.lastCall("/order/list").param("checkMessage"));
        assertEquals(1, rows(history)); // today's receiver-unpaid one
        assertEquals("查询条件：" + today + "  关键字(LG000)  收方未付",
                ((TextView) history.findViewById(ResourceIds.Id2.tv)).getText().toString());
        assertEquals(View.VISIBLE, history.findViewById(ResourceIds.Id2.rlBatchPay).getVisibility());

        // the receiver-unpaid orders are paid together by one WeChat QR code
        history.findViewById(ResourceIds.Id2.tvSure).performClick();
        history.findViewById(ResourceIds.Id2.tvAll).performClick();
        history.findViewById(ResourceIds.Id2.tvSure).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        assertEquals("H1", store.lastCall("/weChatBatchPay/unifiedorder").param("orderNos"));
        assertEquals("send", store.lastCall("/weChatBatchPay/unifiedorder").param("freightType"));
        AlertDialog qr = (AlertDialog) HomeFlow.shownDialog(null);
        assertEquals("请使用微信扫码支付，应付金额：15.0", ((TextView) qr.findViewById(ResourceIds.Id2.title)).getText().toString());
        qr.findViewById(ResourceIds.Id2.tvResult).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(qr) != null);
        assertEquals("目前查询结果为尚未支付，请稍后再试", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertTrue(qr.isShowing());
    }

    @Test
    public void weChatQrPayStaysUnpaidUntilTheTradeIsPaid() throws Exception {
        HistoryExpressTwoTeamActivity history = openHistory();
        View urge = row(history).findViewById(ResourceIds.Id2.btnCuiKuan);
        assertEquals(View.VISIBLE, urge.getVisibility());
        urge.performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(null) != null);
        assertEquals("H1", store.lastCall("/weChatAppPay/unifiedorder").param("orderNo"));
        AlertDialog qr = (AlertDialog) HomeFlow.shownDialog(null);
        assertTrue(qr.findViewById(ResourceIds.Id2.iv) != null);

        qr.findViewById(ResourceIds.Id2.tvResult).performClick();
        HomeFlow.idleUntil(() -> HomeFlow.shownDialog(qr) != null);
        assertEquals("目前查询结果为尚未支付，请稍后再试", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertTrue(qr.isShowing());

        // app pay instead: a long press hands the platform's pay parameters to the WeChat SDK
        qr.findViewById(ResourceIds.Id2.iv).performLongClick();
        // the prompt comes a second after the reply, which reaches the screen after the stand-in records the call
        HomeFlow.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return HomeFlow.shownDialog(qr) != null;
        });
        AlertDialog check = (AlertDialog) HomeFlow.shownDialog(qr);
        assertEquals("请查看微信支付结果", shadowOf(check).getMessage().toString());
        check.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        HomeFlow.idleUntil(() -> store.calls("/weChatAppPay/finish").size() == 2 && HomeFlow.shownDialog(check) != null);
        assertEquals("目前查询结果为尚未支付，请稍后再试", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());

        store.paidTrades.add("H1");
        qr.findViewById(ResourceIds.Id2.tvResult).performClick();
        HomeFlow.idleUntil(() -> !qr.isShowing());
        assertFalse(qr.isShowing());
        assertEquals("SUCCESS", store.order("H1").fields.get("fpayStatus"));
        assertEquals(View.GONE, row(history).findViewById(ResourceIds.Id2.btnCuiKuan).getVisibility());
    }

    /** A delivered receiver-paid order that carries no cod at all still lists with its amount. */
    @Test
    public void deliveredOrderWithoutCodShowsItsAmount() throws Exception {
        store.order("H1").fields.remove("cod");
        HistoryExpressTwoTeamActivity history = openHistory();
        assertEquals("¥15", ((TextView) row(history).findViewById(ResourceIds.Id2.money)).getText().toString());
    }

    @Test
    public void urgingAPushPayOrderRemindsThePayerOnce() throws Exception {
        store.order("H1").fields.put("payType", "PUSHPAY");
        HistoryExpressTwoTeamActivity history = openHistory();
        row(history).findViewById(ResourceIds.Id2.btnCuiKuan).performClick();
        HomeFlow.idleUntil(() -> "催款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("H1", store.lastCall("/order/reminderPay").param("orderNo"));
        assertEquals(false, store.order("H1").fields.get("isUrge"));
    }
}
