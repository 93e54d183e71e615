package com.pack.oem.courier.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.bean.SpExpress;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.Json;
import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** The courier's way to a waybill: my tasks → a list's tab → clock in → the order's row. */
final class WaybillFlow {
    private WaybillFlow() {
    }

    /** A customer's order of this courier on the platform, in the list that its status names. */
    static Store.Order order(Store store, String orderNo, String waybillNo, String status, Object... more) {
        Map<String, Object> f = Json.obj("lgcOrderNo", waybillNo, "sendArea", "浙江省-杭州市-西湖区",
                "sendAddr", "文三路1号", "sendName", "李四", "sendPhones", Json.arr("13900000002"), "sendLocation", "",
                "revArea", "浙江省-杭州市-上城区", "revAddr", "解放路2号", "revName", "王五", "revPhones", Json.arr("13700000003"),
                "revLocation", "", "itemType", "1", "itemName", "文件", "itemWeight", "1", "vweight", "1", "freight", "12",
                "payType", "CASH", "freightType", "1", "monthSettleNo", "", "cod", "0", "orderType", "1", "status", status,
                "name", "王五", "phone", "13700000003", "addr", "解放路2号");
        f.putAll(Json.obj(more));
        return store.addOrder(orderNo, HomeFlow.PHONE, f);
    }

    /** Home → my tasks' tab (tabId) → clock in → taps the order's row; returns the waybill screen. */
    static WaybillFragmentActivity open(SecondMainActivity home, int tabId, String orderNo) throws InterruptedException {
        home.findViewById(tabId).performClick();
        HomeFlow.idle(100);
        // The tab's list was added last to the tasks' container.
        BaseExpressListFragment list = (BaseExpressListFragment) home.getSupportFragmentManager()
                .findFragmentById(ResourceIds.Id2.my_task_content);
        View sign = list.findView(ResourceIds.Id2.express_all_sign);
        if (sign.getVisibility() == View.VISIBLE) sign.performClick();
        final ListView rows = (ListView) list.findView(ResourceIds.Id2.xListView);
        HomeFlow.idleUntil(() -> row(rows, orderNo) > 0);
        if (row(rows, orderNo) < 0) throw new AssertionError("no row of " + orderNo + " in " + list.getClass().getSimpleName());
        rows.performItemClick(null, row(rows, orderNo), 0);
        return HomeFlow.follow(home, WaybillFragmentActivity.class).setup().get();
    }

    private static int row(ListView rows, String orderNo) {
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof SpExpress && orderNo.equals(((SpExpress) item).expressId))
                return i;
        }
        return -1;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the entry with this label in the latest choice popup. */
    static void choose(String label) {
        View option = findByText(latestPopup().getContentView(), label);
        if (option == null) throw new AssertionError("no option " + label);
        option.performClick();
    }

    static View findByText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
