/*
 * Keeps a list of orders in ExpressManager's shared delivering list and shows it, letting the user
 * filter it by type or by order age. onDataLoaded either rebuilds that list or extends it by one
 * page. For each raw item it computes a sendTimeEnd field and caches the item by orderNo. It then
 * refreshes the adapter, the total count, the empty view and a title-bar broadcast with index 1.
 * The type and time filters build new lists from the shared list and never change it. Time choices
 * also arrive as a "select.time" broadcast; the receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.pack.oem.courier.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.receiver.ExpressManager;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Express;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressRecvListFragment extends BaseExpressListFragment {
    /**
     * Stays true until the first onResume has run, so that first resume never triggers the
     * needRefresh reload.
     */
    private boolean firstResume = true;
    /**
     * Held so that onDestroy unregisters the same receiver instance that onCreate registered.
     */
    private TimeSelectReceiver timeReceiver;

    /**
     * Shows the list size as text, so an empty list shows 0. Does nothing when totalView is unset
     * or the list is null.
     */
    private void showTotalCount(final List<SpExpress> results) {
        if (totalView != null && results != null) {
            totalView.setText(results.size() + "");
        }
    }

    /**
     * Passes the order, its status ordinal and the source in a bundle, plus an index extra of 0. A
     * null order only produces a short toast.
     */
    @Override
    protected void openWaybill(Express order, String source) {
        if (order != null) {
            final Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
            final Bundle args = new Bundle();
            args.putSerializable("ORDER_INFO", order);
            args.putInt("velletec_express_type", order.status.ordinal());
            args.putString("source", source);
            intent.putExtra("index", 0);
            intent.putExtras(args);
            launch(intent);
        } else {
            showShortToast("订单状态有误,请刷新列表!");
        }
    }

    @Override
    protected void onDataLoaded(JSONObject originData) throws JSONException {
        // A fresh load clears the shared delivering list and the JSON cache and resets the type
        // label to goodTypes[0], the entry that shows every order. Paging appends instead.
        if (!loadingMore) {
            orderTypeView.setText(goodTypes[0]);
            ExpressManager.getSpDelivering().clear();
            ExpressManager.jsonCache.clear();
        }
        final JSONArray array = originData.getJSONArray("orderList");
        for (int i = 0; i < array.length(); i++) {
            final JSONObject itemObj = array.getJSONObject(i);
            // signDay and the signTime text feed the sendTimeEnd computation below.
            final int signDay = JsonUtils.getIntOrMinusOne(itemObj, "signDay");
            final String signTime = JsonUtils.getStringOrEmpty(itemObj, "signTime");
            final String realSendTime = JsonUtils.getStringOrEmpty(itemObj, "realSendTime");
            // realSendTime must match yyyy-MM-dd HH:mm. An empty or malformed value throws
            // ParseException, so that item gets no sendTimeEnd but is still cached and parsed.
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            try {
                final Date date = formatter.parse(realSendTime);
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // With signDay 3 the end date falls two days after the send date, and signDay 1
                // keeps the send date. The yyyy-MM-dd format below drops realSendTime's hour and
                // minute, and signTime's text follows after a space.
                calendar.add(Calendar.DAY_OF_MONTH, signDay - 1);
                final Date sendDate = calendar.getTime();
                itemObj.put("sendTimeEnd", new SimpleDateFormat("yyyy-MM-dd").format(sendDate) + " " + signTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A later item with the same orderNo replaces the earlier cached entry.
            ExpressManager.jsonCache.put(JsonUtils.getStringOrEmpty(itemObj, "orderNo"), itemObj);
        }
        // Parses the same JSONArray a second time, so its items already carry the sendTimeEnd
        // written above. The shared list holds every page loaded since the last fresh load.
        ExpressManager.getSpDelivering().addAll(ExpressParser2.parseSpExpresses(originData.getJSONArray("orderList")));
        adapter.setData(ExpressManager.getSpDelivering());
        showTotalCount(ExpressManager.getSpDelivering());
        // update titlebar
        Intent intent = new Intent("action.update.title");
        // The title update carries the size of the whole shared list, whatever filter label is
        // showing.
        intent.putExtra("index", 1);
        intent.putExtra("data", ExpressManager.getSpDelivering().size());
        getActivity().sendBroadcast(intent);

        if (ExpressManager.getSpDelivering() != null && ExpressManager.getSpDelivering().size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        // Pull-to-load stays enabled only while the response says more pages exist. A missing
        // isLastPage throws JSONException out of this method.
        listView.setPullLoadEnable(originData.getBoolean("isLastPage") ? false : true);
        // respTime is optional; without it the list's refresh time is left as it was.
        if (originData.has("respTime"))
            listView.setRefreshTime(originData.getString("respTime"));
    }

    @Override
    protected void enterSelectMode() {
        super.enterSelectMode();
    }

    @Override
    protected void enterRouteSelectMode() {
        // addressMode is set to 1 before delegating to the base route selection.
        addressMode = 1;
        super.enterRouteSelectMode();
    }

    /**
     * goodTypes[0] shows the whole shared list. Any other choice keeps only orders whose
     * itemStatus exactly equals the chosen text, so an unmatched text shows an empty list with
     * count 0.
     */
    @Override
    public void onTypeSelected(String data) {
        Logger.d("type=" + data);
        orderTypeView.setText(data);
        if (data.equals(goodTypes[0])) {
            adapter.setData(ExpressManager.getSpDelivering());
            showTotalCount(ExpressManager.getSpDelivering());
        } else {
            List<SpExpress> orders = ExpressManager.getSpDelivering();
            List<SpExpress> filtered = new ArrayList<SpExpress>();
            for (SpExpress order : orders) {
                if (data.equals(order.itemStatus)) {
                    filtered.add(order);
                }
            }
            adapter.setData(filtered);
            showTotalCount(filtered);
        }
    }

    /**
     * selectTimes[0] shows everything. The other entries bucket orders by age, with orderTime read
     * as yyyy-MM-dd HH:mm:ss. Orders with an empty orderTime fall in no bucket.
     */
    @Override
    public void onTimeSelected(String data) {
        orderTimeView.setText(data);
        if (data.equals(selectTimes[0])) {
            adapter.setData(ExpressManager.getSpDelivering());
            showTotalCount(ExpressManager.getSpDelivering());
        } else {
            List<SpExpress> orders = ExpressManager.getSpDelivering();
            List<SpExpress> filtered = new ArrayList<SpExpress>();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            try {
                for (SpExpress order : orders) {
                    String orderTime = order.orderTime;
                    if (!orderTime.equals("")) {
                        // Age in ms. An order 45 min old gives 2,700,000, which falls in
                        // selectTimes[2]. A future orderTime gives a negative delta and lands in
                        // selectTimes[1].
                        long delta = now - formatter.parse(orderTime).getTime();
                        // filter by age of the order in half-hour steps
                        if (data.equals(selectTimes[1])) {
                            // Under 30 minutes, that is under 1,800,000 ms.
                            if (delta < 1000 * 60 * 30) {
                                filtered.add(order);
                            }
                        } else if (data.equals(selectTimes[2])) {
                            // From 1,800,000 ms up to but not including 3,600,000 ms.
                            if (delta >= 1000 * 60 * 30 && delta < 1000 * 60 * 30 * 2) {
                                filtered.add(order);
                            }
                        } else if (data.equals(selectTimes[3])) {
                            // From 3,600,000 ms up to but not including 5,400,000 ms.
                            if (delta >= 1000 * 60 * 30 * 2 && delta < 1000 * 60 * 30 * 3) {
                                filtered.add(order);
                            }
                        } else if (data.equals(selectTimes[4])) {
                            // 5,400,000 ms (90 minutes) or more, with no upper limit.
                            if (delta >= 1000 * 60 * 30 * 3) {
                                filtered.add(order);
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                // One unparsable orderTime ends the whole scan, so the list shows only orders
                // matched before it.
                e.printStackTrace();
            }
            // A text matching none of selectTimes[1..4] gives an empty list.
            adapter.setData(filtered);
            showTotalCount(filtered);
        }
    }

    /**
     * Puts the full shared list back in the adapter, dropping any type or time filter. The filter
     * labels are left unchanged.
     */
    @Override
    protected void reloadData() {
        adapter.setData(ExpressManager.getSpDelivering());
        showTotalCount(ExpressManager.getSpDelivering());
    }

    /**
     * Acts only on "select.time" with non-null data, and only while isActive() is true.
     */
    private final class TimeSelectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("select.time".equals(intent.getAction())) {
                final String data = intent.getStringExtra("data");
                if (data != null && isActive()) {
                    onTimeSelected(data);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        timeReceiver = new TimeSelectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("select.time");
        // Registered on the activity, so it lives until onDestroy unregisters it.
        getActivity().registerReceiver(timeReceiver, filter);
    }

    /**
     * Public static flag. When it is true on any resume after the first, page 1 is reloaded and
     * the flag is cleared.
     */
    public static boolean needRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type codes are set before the base view is built.
        orderType = "1";
        detailType = "2";
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.express_all_top).setVisibility(View.GONE);
        // Both selectors route their clicks to this fragment as the listener.
        view.findViewById(R.id.select_time).setOnClickListener(this);
        view.findViewById(R.id.select_type).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(timeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped even when needRefresh is set. The flag then stays true for
        // the next resume.
        if (needRefresh && !firstResume) {
            needRefresh = false;
            pageNo = 1;
            loadOrders(1, null, null);
        }
        if (firstResume) {
            firstResume = false;
        }
    }
}
