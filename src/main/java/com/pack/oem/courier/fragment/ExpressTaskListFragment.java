/*
 * Shows the courier's order hall: a paged, pull-to-refresh list of task orders kept in the shared
 * ExpressManager task list, gated on sign-in, with filters by type and order age, per-order
 * distances and batch accept. onCreateView builds the views and requests the task config. onResume
 * picks which panel to show and starts the first refresh. Each server reply comes back to
 * onResponse, which switches on the request code: a list reply replaces or appends orders and then
 * asks for their distances, and a distance reply fills ExpressManager extras and redraws.
 * Select-all and batch accept travel as in-app broadcasts to ActionReceiver, which sends the
 * accept request; the accept reply removes the accepted rows.
 */
package com.pack.oem.courier.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.OrderMonitorActivity;
import com.pack.oem.courier.activity.SearchOrderActivity;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.adapter.TaskExpressAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.bean.TaskExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.receiver.ExpressManager;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.bean.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressTaskListFragment extends PackFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener {

    /**
     * Static, so every instance shares it. Each onResume checks it, clears it and reloads page 0.
     */
    public static boolean needReload = false;

    protected XListView orderListView;
    protected TaskExpressAdapter adapter;
    private ActionReceiver actionReceiver;
    private TextView orderTypeView, orderTimeView, totalCountView, noDataView, signView;
    /**
     * This is true only while a load-more page is in flight. A list response that arrives while it
     * is false replaces the shared list instead of appending to it. onResponse resets it after
     * every list reply.
     */
    private boolean loading;

    /**
     * Request codes passed to CourierRequest and switched on in onResponse; requestAccept (0x101,
     * 257) sits apart from the 0 to 4 range of the others.
     */
    private final int requestConfig = 0;
    private final int requestList = 1;
    public final int requestDetail = 2;
    private final int requestSign = 3;
    private final int requestDistance = 4;
    /**
     * Last page requested; onLoadMore pre-increments it, so after onRefresh sets 1 the next
     * load-more asks for page 2, and after a reset to 0 it asks for page 1.
     */
    private int pageNo = 1;
    private final int requestAccept = 0x101;
    /**
     * Set on the first signed-in onResume, so the list's startRefresh runs only once per instance;
     * later resumes show the cached list.
     */
    private boolean configLoaded;
    /**
     * The "monitorTime" object from the config reply, also handed to the adapter.
     */
    private JSONObject monitorConfig;

    //抢单列表刷新ui的定时器
    private CountDownTimer refreshTimer = new CountDownTimer(Long.MAX_VALUE, 10000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.d("onTick");
            // Forces the adapter to rebuild every visible row, so rows that depend on the current
            // time or on monitorConfig are redrawn without new data.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish() {}
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.express_all_sign) {
            // Sends /user/sign with no parameters; the reply is handled under requestSign in
            // onResponse.
            CourierRequest request = new CourierRequest(this, this, R.string.home_sigin_in_wait, R.string.home_sigin_in_fail, requestSign);
            request.request(getString(R.string.server_url) + "/user/sign", null);
        } else if (v.getId() == R.id.express_all_select || v.getId() == R.id.express_all_acpt) {
            // 全选 turns the rows' check boxes on and off; 批量接单 accepts the checked rows (ActionReceiver).
            getActivity().sendBroadcast(new Intent(v.getId() == R.id.express_all_select ? "selectAll" : "acptAllSure")
                    .setPackage(getActivity().getPackageName()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; initViews must run before initData and setListeners, since both
        // use views it looks up, such as orderListView and signView.
        rootView = inflater.inflate(R.layout.express_all_new, null, false);

        initViews();
        initData();
        setListeners();

        setTitleText("订单大厅");

        hideLeftButton();
        showRightImage(R.drawable.main_search);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(getActivity(), SearchOrderActivity.class);
            }
        });

        // Only these three channel values get the left "监控大厅" entry that opens
        // OrderMonitorActivity.
        if ("fxsy_courier".equals(CompontApplication.channel) || "kdwz_courier".equals(CompontApplication.channel)
                || "testone_courier".equals(CompontApplication.channel)) {
            showLeftText("监控大厅");
            leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launch(new Intent(getContext(), OrderMonitorActivity.class));
                }
            });
        }
        // The config is also fetched again on every pull refresh through onRefresh.
        loadTaskConfig();

        return rootView;
    }

    /**
     * 取任务抢单配置信息
     */
    private void loadTaskConfig() {
        RequestParams params = new RequestParams();
        CourierRequest request = new CourierRequest(this, this, R.string.dialog_title, R.string.dialog_fail_loadExpress, requestConfig, false);
        request.request(getString(R.string.server_url) + "/order/taskConfig", params);
    }

    /**
     * 加载快递列表
     *
     * @param pageNo 第几页
     */
    private void loadOrders(int pageNo) {

        // Longitude and latitude come from the session and fall back to "" when none are stored.
        // The reply arrives in onResponse as requestList.
        RequestParams params = new RequestParams();
        // Page 1 comes from pull refresh. Page 0 is used after signing in, after needReload and
        // after onPushMessage.
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("longitude",getSession().getString(getActivity(), "longitude",""));
        params.addBodyParameter("latitude",getSession().getString(getActivity(), "latitude",""));
        CourierRequest request = new CourierRequest(this, this, R.string.dialog_title, R.string.dialog_fail_loadExpress, requestList, false);       // 初始加载快递列表
        request.request(getString(R.string.server_url) + "/order/task", params);
    }

    private void showOrderCount(List<TaskExpress> orders) {
        // Skips the update if the view has not been found yet or the list is null.
        if (totalCountView != null && orders != null) {
            totalCountView.setText("" + orders.size());
        }
    }

    @Override
    public void onResponse(int reqCode, ResponseBean result, boolean success) {
        if (success) {
            try {
                JSONObject json = result.getData();
                Logger.d("订单大厅返回-->" + json.toString());
                switch (reqCode) {
                    case requestConfig:
                        Logger.d("获取到配置信息/order/taskConfig");
                        // Any MONITOR_ON_OFF value other than 1 leaves the redraw timer off.
                        monitorConfig = JsonUtils.getJsonObject(json, "monitorTime");
                        adapter.monitorConfig = monitorConfig;
                        if (JsonUtils.getIntOrMinusOne(monitorConfig, "MONITOR_ON_OFF") == 1) {
                            refreshTimer.start();
                        }
                        break;
                    case requestList:
                        if (!loading) {
                            // Example: onRefresh clears loading, so page 1 replaces the list;
                            // onLoadMore sets it, so page 2 is appended to page 1.
                            ExpressManager.getTaskExpresses().clear();
                        }
                        JSONArray array = json.getJSONArray("orderList");
                        ExpressManager.getTaskExpresses().addAll(ExpressParser2.parseTaskExpresses(array));
                        adapter.setData(ExpressManager.getTaskExpresses());
                        // The count and empty view reflect the whole shared list, not any type or
                        // time filter chosen earlier; onRefresh resets the filter labels to match.
                        showOrderCount(ExpressManager.getTaskExpresses());
                        if(ExpressManager.getTaskExpresses()==null||ExpressManager.getTaskExpresses().size()==0) {       // 暂无数据处理
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                        }
                        // A reply without isLastPage throws here, so the refresh time and the
                        // distance request for that page are skipped.
                        boolean lastPage = json.getBoolean("isLastPage");
                        orderListView.setPullLoadEnable(!lastPage);
                        //更新最后一次刷新时间
                        if (json.has("respTime")) {
                            orderListView.setRefreshTime(json.getString("respTime"));
                        }

                        //获取距离
                        requestDistances(array);
                        break;
                    case requestDetail:
                        Express express = ExpressParser2.parseExpress(json, getString(R.string.server_url));
                        // The detail screen opens only when the parsed order is still waitSend;
                        // any other status or a parse failure shows a toast asking for a refresh.
                        if(express != null && express.status == ExpressStatus.waitSend) {
                            JSONObject orderInfo = json.getJSONObject("orderInfo");
                            String source = orderInfo.getString("source");
                            openOrderDetail(express, source);
                        } else {
                            showShortToast("订单状态有误,请刷新列表!");
                        }
                        break;
                    case requestSign:
                        showShortToast(getString(R.string.home_sigin_in_seccess));
                        // The global flag and the session "sign" value are both set, then the sign
                        // prompt is swapped for the list and page 0 is loaded.
                        CompontApplication.signedIn = true;
                        getSession().putBoolean(getActivity(), "sign", true);
                        // 界面更新
                        signView.setVisibility(View.GONE);
                        orderListView.setVisibility(View.VISIBLE);
                        //自动刷新数据
                        pageNo = 0;
                        loadOrders(0);
                        break;
                    case requestDistance:
                        // Reads returnInfo.gauge; each entry maps its orderId to its distance
                        // string in ExpressManager extras. The list is redrawn even if no entries
                        // came back.
                        JSONArray gaugeInfo = JsonUtils.getJsonArray(JsonUtils.getJsonObject(result.getData(), "returnInfo"), "gauge");
                        if (gaugeInfo != null && gaugeInfo.length() > 0) {
                            for (int i = 0; i < gaugeInfo.length(); i++) {
                                JSONObject object = gaugeInfo.getJSONObject(i);
                                ExpressManager.getExtras().put(JsonUtils.getStringOrEmpty(object, "orderId"), JsonUtils.getStringOrEmpty(object, "distance"));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case requestAccept:
                        // Sets the static reload flag on ExpressSendListFragment.
                        Toast.makeText(getContext(),getContext().getResources().getString(R.string.dialog_success_taskExpress), Toast.LENGTH_SHORT).show();
                        ExpressSendListFragment.needReload = true;
                        // The selectionStates keys are treated as row positions in the adapter's
                        // items.
                        Map<Integer, Boolean> map = adapter.selectionStates;
                        Iterator iter = map.entrySet().iterator();
                        ArrayList<TaskExpress> taskExpresses = (ArrayList<TaskExpress>) adapter.getItems();
                        ArrayList<TaskExpress> acceptTaskExpresses = new ArrayList();
                        List list = new ArrayList();
                        // All keys are collected before anything is removed, and removeAll works
                        // by object, so positions refer to the list as it was. Example: keys {0,
                        // 2} on four rows remove the first and third rows, leaving two and a count
                        // of 2.
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            list.add(entry.getKey());
                        }
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            acceptTaskExpresses.add(taskExpresses.get((int) list.get(i)));
                        }
                        taskExpresses.removeAll(acceptTaskExpresses);
                        // The accepted orders also leave the shared list, so later resumes and
                        // filters do not show them again.
                        ExpressManager.getTaskExpresses().removeAll(acceptTaskExpresses);
                        adapter.setData(taskExpresses);
                        showOrderCount(taskExpresses);
                        adapter.selectionStates.clear();
                        adapter.notifyDataSetChanged();
                        // This action is not in ActionReceiver's filter, so it is only for other
                        // receivers.
                        getActivity().sendBroadcast(new Intent("acptAll"));
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (reqCode == requestList) {
            loading = false;
        }
        orderListView.stopRefresh();
        orderListView.stopLoadMore();
    }

    /**
     * Packs the order, its status ordinal, its source and the flags WaybillFragmentActivity reads
     * from the bundle; a null order opens nothing.
     */
    protected void openOrderDetail(Express express, String source) {
        if (express != null) {
            Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("app_task", true);
            bundle.putSerializable("ORDER_INFO", express);
            bundle.putInt("velletec_express_type", express.status.ordinal());
            bundle.putString("source", source);
            bundle.putInt("index", 5);
            intent.putExtras(bundle);
            launch(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver lives from onCreate to onDestroy, so it outlasts view recreation. On
        // Android 13 and above it must declare its export state; being not exported, it only gets
        // this app's broadcasts, which is why onClick sets the package.
        super.onCreate(savedInstanceState);
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter("selectAll");
        filter.addAction("acptAllSure");
        filter.addAction("task.update.ui");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(actionReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here because its ticks touch the adapter.
        getActivity().unregisterReceiver(actionReceiver);
        refreshTimer.cancel();
    }

    /**
     * 请求后台计算包裹到自己取件的距离
     * @param array 订单信息
     */
    private void requestDistances(JSONArray array) {
        if (array != null && array.length() > 0) {
            JSONObject json = new JSONObject();
            try {
                // Built as "longitude,latitude" from the session, with "" for each part that is
                // missing.
                json.put("latlng", getSession().getString(getActivity(), "longitude","") + "," + getSession().getString(getActivity(), "latitude",""));

                JSONArray gauge = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject order = array.getJSONObject(i);
                    JSONObject item = new JSONObject();
                    item.put("orderId", JsonUtils.getStringOrEmpty(order, "orderNo"));
                    // Example: order {orderNo "A1", addrExf "X", addr "Y"} becomes
                    // {"orderId":"A1","addr":"XY"}.
                    item.put("addr", JsonUtils.getStringOrEmpty(order, "addrExf") + JsonUtils.getStringOrEmpty(order, "addr"));
                    gauge.put(item);
                }
                // The array goes in as JSON text inside a string value, so the body nests
                // serialized JSON.
                json.put("gauge", gauge.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.d("gaugeInfo:" + json.toString());
            RequestParams params = new RequestParams();
            params.addBodyParameter("gaugeInfo", json.toString());
            CourierRequest request = new CourierRequest(ExpressTaskListFragment.this, ExpressTaskListFragment.this, R.string.dialog_wait, R.string.dialog_fail, requestDistance, false);
            request.request(getString(R.string.server_url) + "/order/getDistance", params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name for Umeng page tracking.
        MobclickAgent.onPageEnd("订单大厅");
    }


    @Override
    public void onResume() {
        // The adapter is reset to the whole shared list on each resume, which drops any type or
        // time filter. Three states follow: not signed in shows only the sign prompt; signed in
        // for the first time shows the list and starts its refresh once; otherwise the cached list
        // shows, with the empty view when it has no items.
        super.onResume();
        MobclickAgent.onPageStart("订单大厅");
        adapter.setData(ExpressManager.getTaskExpresses());
        showOrderCount(ExpressManager.getTaskExpresses());
        if(!CompontApplication.signedIn) {         // 未签到
            signView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            orderListView.setVisibility(View.GONE);
        } else if (!configLoaded) {    // 是否第一次加载数据
            signView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            orderListView.setVisibility(View.VISIBLE);
            configLoaded = true;
            orderListView.startRefresh();
        } else {
            signView.setVisibility(View.GONE);
            if(adapter.getItems().size() == 0) {       // 暂无数据处理
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }
            orderListView.setVisibility(View.VISIBLE);

        }
        // Runs after the panel choice, whatever the sign-in state.
        if (needReload) {
            needReload = false;
            pageNo = 0;
            loadOrders(0);
        }
    }

    @Override
    public boolean onPushMessage(Message message) {
        // Any push message reloads from page 0 and returns true.
        pageNo = 0;
        loadOrders(0);
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        orderListView = (XListView) rootView.findViewById(R.id.xListView);
        orderTypeView = (TextView) rootView.findViewById(R.id.main_order_type);
        orderTimeView = (TextView) rootView.findViewById(R.id.main_order_time);
        totalCountView = (TextView) rootView.findViewById(R.id.main_task_toatl);
        noDataView = (TextView) rootView.findViewById(R.id.express_all_nodata);
        signView = (TextView) rootView.findViewById(R.id.express_all_sign);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        rootView.findViewById(R.id.select_type).setOnClickListener(this);
        rootView.findViewById(R.id.select_time).setOnClickListener(this);
        signView.setOnClickListener(this);
        rootView.findViewById(R.id.express_all_select).setOnClickListener(this);
        rootView.findViewById(R.id.express_all_acpt).setOnClickListener(this);

        // Load-more stays off until a list reply says isLastPage is false.
        orderListView.setPullLoadEnable(false);
        orderListView.setXListViewListener(this);
        orderListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new TaskExpressAdapter(getActivity(), new ArrayList<TaskExpress>());
        orderListView.setAdapter(adapter);
        rootView.findViewById(R.id.express_all_top).setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RequestParams params = new RequestParams();
        // The list reports rows shifted by one, so position 1 maps to item 0; position 0 and
        // positions past getCount are ignored.
        if (position>0 && position<=adapter.getCount()) {
            TaskExpress _express = adapter.getItem(position-1);
            params.addBodyParameter("orderNo", _express.expressId);
            params.addBodyParameter("type", "0");
            CourierRequest request = new CourierRequest(this, this, R.string.dialog_wait_loadExpressDetail, R.string.dialog_fail_loadExpress, requestDetail);
            request.request(getString(R.string.server_url) + "/order/info", params);
        }
    }

    @Override
    public void onTypeSelected(String type) {
        orderTypeView.setText(type);
        // The first goodTypes entry means no filter; any other value keeps the orders whose
        // itemStatus equals it exactly.
        if (type.equals(goodTypes[0])) {
            adapter.setData(ExpressManager.getTaskExpresses());
            showOrderCount(ExpressManager.getTaskExpresses());
        } else {
            ArrayList<TaskExpress> tempExpresses = ExpressManager.getTaskExpresses();
            ArrayList<TaskExpress> newTempExpresses = new ArrayList<TaskExpress>();
            for (TaskExpress tempExpress : tempExpresses) {
                if (type.equals(tempExpress.itemStatus)) {
                    newTempExpresses.add(tempExpress);
                }
            }
            adapter.setData(newTempExpresses);
            showOrderCount(newTempExpresses);
        }
    }

    @Override
    public void onRefresh() {
        // Labels go back to "不限" because the reloaded list replaces whatever filter was shown.
        orderTypeView.setText("不限");
        orderTimeView.setText("不限");
        // Cleared before loading so the page 1 reply replaces the list instead of appending to it.
        loading = false;
        pageNo = 1;
        loadOrders(1);
        loadTaskConfig();
    }

    @Override
    public void onTimeSelected(String type) {
        orderTimeView.setText(type);
        // The first selectTimes entry means no filter. Entries 1 to 4 keep orders aged under 30
        // minutes, 30 to 60, 60 to 90, and 90 or more. Example: an order placed 45 minutes ago has
        // diff 2 700 000 ms, which falls in entry 2 (1 800 000 to 3 600 000).
        if (type.equals(selectTimes[0])) {
            adapter.setData(ExpressManager.getTaskExpresses());
            showOrderCount(ExpressManager.getTaskExpresses());
        } else {
            ArrayList<TaskExpress> tempExpresses = ExpressManager.getTaskExpresses();
            ArrayList<TaskExpress> newTempExpresses = new ArrayList<TaskExpress>();
            // Parsed in the device's default time zone. Orders with an empty orderTime are
            // skipped.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis();
                // A ParseException ends the loop, so only the orders matched before the bad date
                // are shown.
                try {
                    for (TaskExpress tempExpress : tempExpresses) {
                        String orderTime = tempExpress.orderTime;
                        if(!orderTime.equals("")) {
                            long diff = currentTime - df.parse(orderTime).getTime();
                            if (type.equals(selectTimes[1])) {
                                if(diff < 30 * 60 * 1000) {
                                    newTempExpresses.add(tempExpress);
                                }
                            } else if (type.equals(selectTimes[2])) {
                                if(diff >= 30 * 60 * 1000 && diff < 30 * 2 * 60 * 1000 ) {
                                    newTempExpresses.add(tempExpress);
                                }
                            }  else if (type.equals(selectTimes[3])) {
                                if(diff >= 30 * 2 * 60 * 1000 && diff < 30 * 3 * 60 * 1000 ) {
                                    newTempExpresses.add(tempExpress);
                                }
                            } else if (type.equals(selectTimes[4])) {
                                if(diff >= 30 * 3 * 60 * 1000) {
                                    newTempExpresses.add(tempExpress);
                                }
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            adapter.setData(newTempExpresses);
            showOrderCount(newTempExpresses);
        }
    }

    @Override
    public void onLoadMore() {
        // The guard stops a second pull from requesting another page while one is still pending.
        if (!loading) {
            loadOrders(++pageNo);
            loading = true;
        }
    }

    private final class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("selectAll".equals(action)) {
                if(adapter.autoSelect) {
                    if(adapter.getItems() != null && adapter.getItems().size() != 0) {
                        adapter.autoSelect = false;
                    } else {
                        showShortToast("没有订单!");
                        return ;
                    }
                } else {
                    adapter.autoSelect = true;
                }
                adapter.notifyDataSetChanged();
            }
            if ("acptAllSure".equals(action)) {
                // Batch accept needs items and at least one selectionStates entry. Every key is
                // sent, whatever its Boolean value.
                if (adapter.getItems() == null || adapter.getItems().size() == 0) {
                    showShortToast("没有订单!");
                    return;
                }
                if (adapter.selectionStates.size() == 0) {
                    showShortToast("未选中订单!");
                    return;
                }
                CourierRequest request = new CourierRequest(ExpressTaskListFragment.this, ExpressTaskListFragment.this, R.string.dialog_wait_taskExpress, R.string.dialog_fail_taskExpress, requestAccept);
                RequestParams params = new RequestParams();
                List<TaskExpress> ts = adapter.getItems();
                List list = new ArrayList();
                for (Map.Entry<Integer, Boolean> entry : adapter.selectionStates.entrySet()) {
                    Logger.d("map=" + entry.getKey());
                    list.add(entry.getKey());
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Logger.d("list=" + list.get(i));
                    // Each selected row's expressId is added as another repeated "orderNo[]" body
                    // value.
                    params.addBodyParameter("orderNo[]", ts.get((int) list.get(i)).expressId);
                }
                request.request(getResources().getString(R.string.server_url) + "/order/acptList/", params);
            }
            if ("task.update.ui".equals(action)) {
                // Only shows the empty view; the list data is left as it is.
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
