package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.CourierServer;
import standin.Store;

/**
 * Station account top-up (issue 13 job 3): the courier picks
 * 200, confirms, the platform answers the WeChat pay parameters, and the result check answers unpaid; a test
 * marking the trade paid gets "充值成功".
 */
@RunWith(RobolectricTestRunner.class)
public class StationRechargeActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        server = new CourierServer().start(port);
        store = server.getStore();
        store.addTenant("T1", "uid1");
        store.addCourier("13800000001", "123456", "王师傅");
        Store.Session s = store.openSession(store.user("13800000001"), Store.COURIER, "uid1");
        CompontApplication.getInstance().getPreferences().putString(RuntimeEnvironment.getApplication(), "sessionNo", s.sessionNo);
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
    public void topUpStaysUnpaidUntilTheTradeIsPaid() throws Exception {
        StationRechargeActivity a = Robolectric.buildActivity(StationRechargeActivity.class).setup().get();
        ((Button) ((android.widget.LinearLayout) a.findViewById(R.id.ll_1)).getChildAt(1)).performClick();
        assertEquals("200", ((EditText) a.findViewById(R.id.et)).getText().toString());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertEquals("20000", store.records("/weChatJoinPay/wxJoinPayApp").get(0).fields.get("money"));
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
    }
}
