package com.pack.oem.courier.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.MeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.fragment.UserCentetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.CourierServer;
import standin.Json;
import standin.Store;

/** My page → income: the month's takings, then only those paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailActivityTest {
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        store = server.getStore();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        store.addOrder("I1", HomeFlow.PHONE, Json.obj("status", "over", "lgcOrderNo", "LG1001", "orderTime", now,
                "freight", "12", "payType", "CASH", "cod", "0"));
        store.addOrder("I2", HomeFlow.PHONE, Json.obj("status", "took", "lgcOrderNo", "LG1002", "orderTime", now,
                "freight", "20", "payType", "WEIXIN", "cod", "0"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int rows(Activity a) {
        ListView list = (ListView) a.findViewById(ResourceIds.Id2.income_detail_xlistview);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void incomeFilteredByPayType() throws Exception {
        IncomeDetailActivity income = MeFlow.open(ResourceIds.Id2.user_income, IncomeDetailActivity.class).setup().get();
        HomeFlow.idleUntil(() -> rows(income) == 2);
        assertEquals(2, rows(income));

        assertEquals("筛选", ((android.widget.TextView) income.findViewById(ResourceIds.Id2.title_id_right)).getText().toString());
        income.findViewById(ResourceIds.Id2.title_id_right).performClick();
        Intent sent = shadowOf(income).peekNextStartedActivityForResult().intent;
        SearchIncomeActivity search = HomeFlow.follow(income, SearchIncomeActivity.class).setup().get();
        assertEquals(View.GONE, search.findViewById(ResourceIds.Id2.rb3).getVisibility());
        search.findViewById(ResourceIds.Id2.xianjin).performClick();
        search.findViewById(ResourceIds.Id2.search_income_summit).performClick();
        shadowOf(income).receiveResult(sent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        HomeFlow.idleUntil(() -> rows(income) == 1);
        assertEquals("'CASH'", store.lastCall("/order/detail").param("payType"));
        assertEquals(1, rows(income));
        ListView list = (ListView) income.findViewById(ResourceIds.Id2.income_detail_xlistview);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("LG1001", ((TextView) row.findViewById(ResourceIds.Id2.detail_order_num)).getText().toString());
        assertEquals(true, ((TextView) income.findViewById(ResourceIds.Id2.tv)).getText().toString().endsWith("支付方式(现金)"));
    }
}
