package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.fragment.UserCentetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.CourierServer;
import standin.Store;

/**
 * My page → station balance → top-up, for a tenant that has it (kdwz_courier): the courier picks
 * 200, confirms, the platform answers the WeChat pay parameters and the result check answers
 * unpaid; once a test marks the trade paid it gets "充值成功", my page shows the new balance and the
 * account's bill lists the top-up. Less than 100 is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StationRechargeActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer("kdwz_courier");
        store = server.getStore();
        CompontApplication.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "wx0000000000standin");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // the paused looper's clock moves only when told: the screen's delays (1 s) need it to
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void lessThanAHundredIsRefused() throws Exception {
        StationRechargeActivity a = MeFlow.open(ResourceIds.Id2.ll_wangdianyue, StationRechargeActivity.class).setup().get();
        ((EditText) a.findViewById(ResourceIds.Id2.et)).setText("50");
        a.findViewById(ResourceIds.Id2.btn).performClick();
        assertEquals("充值金额最低100", ShadowToast.getTextOfLatestToast());
        HomeFlow.idle(200);
        assertNull(store.lastCall("/weChatJoinPay/wxJoinPayApp"));
    }

    @Test
    public void topUpStaysUnpaidUntilTheTradeIsPaid() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        home.findViewById(ResourceIds.Id2.main_radio_center).performClick();
        HomeFlow.idle(100);
        TextView balance = (TextView) home.findViewById(ResourceIds.Id2.user_yue_tv);
        HomeFlow.idleUntil(() -> "0".equals(balance.getText().toString()));
        home.findViewById(ResourceIds.Id2.ll_wangdianyue).performClick();
        Intent sent = shadowOf(home).peekNextStartedActivityForResult().intent;
        StationRechargeActivity a = HomeFlow.follow(home, StationRechargeActivity.class).setup().get();

        ((Button) ((LinearLayout) a.findViewById(ResourceIds.Id2.ll_1)).getChildAt(1)).performClick();
        assertEquals("200", ((EditText) a.findViewById(ResourceIds.Id2.et)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertEquals("20000", store.lastCall("/weChatJoinPay/wxJoinPayApp").param("money"));
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(800);
        assertFalse(a.isFinishing());

        Map<String, Object> trade = store.trades.values().iterator().next();
        store.paidTrades.add(String.valueOf(trade.get("tradeNo")));
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1800);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        shadowOf(home).receiveResult(sent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        HomeFlow.idleUntil(() -> "200".equals(balance.getText().toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("200", balance.getText().toString());

        // the account's bill lists the top-up
        home.findViewById(ResourceIds.Id2.ll_wangdianyue).performClick();
        StationRechargeActivity again = HomeFlow.follow(home, StationRechargeActivity.class).setup().get();
        again.findViewById(ResourceIds.Id2.tvRight).performClick();
        StationRechargeListActivity bill = HomeFlow.follow(again, StationRechargeListActivity.class).setup().get();
        ListView list = (ListView) bill.findViewById(ResourceIds.Id2.listView);
        HomeFlow.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("200元", ((TextView) row.findViewById(ResourceIds.Id2.tv1)).getText().toString());
        assertEquals("充值", ((TextView) row.findViewById(ResourceIds.Id2.tv2)).getText().toString());
    }
}
