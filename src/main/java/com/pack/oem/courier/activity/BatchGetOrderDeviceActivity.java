/*
 * Takes in express order numbers, read from a barcode device or typed by hand, and records each
 * one as a pickup under the shared billing details of the BatchGetOrderEntity passed in the
 * launching Intent. A number goes to the server as a single request while the network is up and no
 * other upload is pending. Otherwise it is saved to an offline table and listed as waiting.
 * onResponse turns each server outcome into a Handler message, and the Handler updates the list
 * rows, the session count and the day total. The connectivity receiver and the end of each single
 * upload flush the offline table in one batch request, whose error list decides which stored
 * numbers show as failed.
 */
package com.pack.oem.courier.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.BatchGetOrderEntity;
import com.pack.oem.courier.bean.OrderNetOffLine;
import com.pack.oem.courier.db.OrderNetOffLineDao;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.views.ScanModePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * apiClient, requestParams, isActive, showToast, launch and exitPage are inherited, not declared
 * here; onCreate must set orderEntity before bindTitleViews runs.
 */
public class BatchGetOrderDeviceActivity extends PackActivity {

    /**
     * Mirrors items.size() after each updateCount call.
     */
    private int itemCount;
    private ImageView toggleImage;
    private ListView listView;
    private OrderListAdapter adapter;
    private Button commitButton;
    private EditText deviceEditText;
    /**
     * Every number already uploaded, queued or listed, used for the duplicate checks; upsertItem
     * and addScannedOrder both append, so a number can appear more than once.
     */
    private ArrayList<String> scannedOrderNos;
    /**
     * Backing rows of OrderListAdapter, one ScanItem per list row.
     */
    private ArrayList<ScanItem> items;
    /**
     * Numbers confirmed in this session; its size is added to the server's day count to show the
     * running total.
     */
    private ArrayList<String> successOrderNos;
    /**
     * Day count string from the type 1 response; stays null until that request succeeds.
     */
    private String countText;
    private TextView whoText, payTypeText, moneyText, dayAddUpText, thisNumText;
    private BatchGetOrderEntity orderEntity;
    private OrderNetOffLineDao offlineOrders;
    /**
     * Null means no single upload is in flight; onResponse type 0 reads it to label the outcome
     * and then clears it.
     */
    private String pendingOrderNo;//当前上传的运单号
    /**
     * Handler what codes; a statusWaiting message produces a red "上传失败" row, because it sets state
     * 1 with success false.
     */
    private final int statusWaiting = 0,
            statusSuccess = 1;

    /**
     * Request type ids passed to CourierRequest and echoed back as the type argument of
     * onResponse; the single upload (0) and the day count (1) use literal values instead.
     */
    private final int requestTypeBatch = 3,// 批量录单
            requestTypeRetry = 4;// 重新尝试上传
    /**
     * Passed to checkNetwork. It is set false once a scan is saved offline and set true again on
     * reconnect, on a type 4 success or when a type 0 response flushes the offline store.
     */
    private boolean firstUpload = true;//是否为第一次上传,false则为存储
    private ScanModePopup popupMenu;

    @Override
    public void bindTitleViews() {
        scannedOrderNos = new ArrayList<String>();
        items = new ArrayList<ScanItem>();
        successOrderNos = new ArrayList<String>();
        toggleImage = (ImageView) findViewById(R.id.camera_right_qiehuan);
        findViewById(R.id.title_left).setOnClickListener(this);
        // The "type" extra, default 1, selects scanner mode (1) or manual entry (any other value).
        toggleImage.setImageResource(getIntent().getIntExtra("type", 1) == 1 ? R.drawable.camera_right_tool_big : R.drawable.camera_right_input_big);
        deviceEditText = (EditText) findViewById(R.id.device_et);
        listView = (ListView) findViewById(R.id.batch_capture_listview);
        whoText = (TextView) findViewById(R.id.batch_top_who);// 哪方付
        payTypeText = (TextView) findViewById(R.id.batch_top_pay_type);// 哪种支付方式
        moneyText = (TextView) findViewById(R.id.batch_top_money_num);// 运费
        dayAddUpText = (TextView) findViewById(R.id.day_add_up);// 当日累计
        thisNumText = (TextView) findViewById(R.id.this_num);// 本次扫描
        // Reads orderEntity, so it only works once onCreate has filled that field.
        fillOrderInfo();
        toggleImage.setOnClickListener(this);
        deviceEditText.addTextChangedListener(textWatcher);
        commitButton = (Button) findViewById(R.id.commit);
        commitButton.setOnClickListener(this);
        // In scanner mode the scanner's line terminator submits the number through textWatcher, so
        // the commit button is hidden.
        commitButton.setVisibility(getIntent().getIntExtra("type", 1) == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Gson wraps the rows as {"orderInfo":[...]}, with each OrderNetOffLine serialized field by
     * field; an empty list gives an empty array.
     */
    private String buildOrderJson(List<OrderNetOffLine> orders) {
        HashMap<String, List<OrderNetOffLine>> orderMap = new HashMap<String, List<OrderNetOffLine>>();
        orderMap.put("orderInfo", orders);
        Gson gson = new Gson();
        return gson.toJson(orderMap);
    }

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Mobile and Wi-Fi are checked one by one, so a connection of any other type counts as
            // offline here.
            NetworkInfo gprs = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // wifi或gprs有连接上，则可以进行网络请求
            if ((gprs != null && gprs.isConnected()) || (wifi != null && wifi.isConnected())) {
                // The shared inProgress flag gates the flush. A connect event uploads stored
                // orders only when the flag was already true, then sets it. A disconnect sets it
                // too, so the next connect uploads, and lists the stored orders as waiting.
                if (BatchGetOrderActivity.inProgress) {
                    BatchGetOrderDeviceActivity.this.firstUpload = true;
                    uploadOfflineOrders();
                }
                BatchGetOrderActivity.inProgress = true;
            } else {
                BatchGetOrderActivity.inProgress = true;
                restoreOfflineItems();
            }
        }
    };

    /**
     * Whether a number goes to the server now: only while nothing waits in the offline store
     * (canUpload, i.e. firstUpload) and a network is connected; otherwise it is stored offline.
     */
    private boolean checkNetwork(boolean canUpload) {
        if (!canUpload) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, which reads as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        // The same action string as ConnectivityManager.CONNECTIVITY_ACTION.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    private void removeOfflineOrder(String orderNumber) {
        // Deletes the stored row whose lgcOrderNo matches; when the table is empty or holds no
        // match, nothing happens.
        if (offlineOrders.getAll().size() > 0) {
            OrderNetOffLine order = offlineOrders.findByField("lgcOrderNo", orderNumber);
            if (order != null) {
                offlineOrders.delete(order);
            }
        }
    }

    //批量接单数据包json
    private void uploadOfflineOrders() {
        // Sends the whole offline table as one "orderMap" form field with request type 3; nothing
        // is sent when the table is empty, and rows stay stored until the response handling
        // deletes them.
        List<OrderNetOffLine> orders = offlineOrders.getAll();
        if (orders != null && orders.size() > 0) {
            String orderStr = buildOrderJson(orders);
            apiClient = new CourierRequest(this, this, R.string.add_member_wait, R.string.add_member_fail, requestTypeBatch, false);
            RequestParams params = new RequestParams();
            params.addBodyParameter("orderMap", orderStr);
            apiClient.request(getString(R.string.server_url) + ApiUrls.offBatchTake, params);
        }
    }

    /**
     * arg1 becomes upsertItem's orderStatus. Single-upload responses send 0, which always appends
     * a new row. Batch responses send 1, which updates the row already listed for that number.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int state, status;
            String orderNumber;
            switch (msg.what) {
                case statusSuccess: // 成功
                    status = msg.arg1;
                    orderNumber = (String) msg.obj;
                    if (adapter != null) {
                        // A successful result is stored as state 1 with success true, which
                        // getView paints green.
                        upsertItem(orderNumber, "收件成功", true, 1, status);
                        adapter.notifyDataSetChanged();
                    } else {
                        upsertItem(orderNumber, "收件成功", true, 1, status);
                        // The first row creates the adapter; after that only notifyDataSetChanged
                        // is needed.
                        adapter = new OrderListAdapter();
                        listView.setAdapter(adapter);
                    }
                    successOrderNos.add(orderNumber);
                    updateCount();
                    if (countText != null) {
                        // Example: countText "12" and three session successes show "15".
                        dayAddUpText.setText((Integer.parseInt(countText) + successOrderNos.size()) + "");
                    } else {
                        dayAddUpText.setText(successOrderNos.size() + "");
                    }
                    // The stored copy is removed only while isActive() reports true.
                    if (isActive()) {
                        removeOfflineOrder(orderNumber);
                    }
                    break;
                case statusWaiting:// 失败
                    state = msg.arg1;
                    orderNumber = (String) msg.obj;
                    if (adapter != null) {
                        upsertItem(orderNumber, "", false, 1, state);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new OrderListAdapter();
                        upsertItem(orderNumber, "", false, 1, state);
                        listView.setAdapter(adapter);
                    }
                    updateCount();
                    if (isActive()) {
                        removeOfflineOrder(orderNumber);
                    }
                    break;
                case 2:// 待上传
                    orderNumber = (String) msg.obj;
                    pendingOrderNo = orderNumber;
                    break;

                default:
                    break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Logs whether the text holds each terminator a scanner may append.
            Logger.d("s=" + s.toString());
            Logger.d("==\\n==" + s.toString().contains("\n"));
            Logger.d("==\\r==" + s.toString().contains("\r"));
            Logger.d("==\\t==" + s.toString().contains("\t"));
            String orderNo;
            if (s.toString().contains("\n") || s.toString().contains("\r") || s.toString().contains("\t")) {
                // Example: "1234567\n" becomes "1234567" before the checks below.
                orderNo = s.toString().replace("\r", "").replace("\n", "").replace("\t", "");
                // Clearing the field fires afterTextChanged again with empty text, which holds no
                // terminator and is ignored.
                deviceEditText.setText("");
                deviceEditText.setFocusable(true);
                deviceEditText.setFocusableInTouchMode(true);
                deviceEditText.requestFocus();
                // An online upload enters scannedOrderNos only when its response is handled, so
                // a repeat of the number still awaiting its response is caught by pendingOrderNo.
                if (!scannedOrderNos.contains(orderNo) && orderNo != null && !orderNo.equals("") && !orderNo.equals(pendingOrderNo)) {
                    // Requiring a null pendingOrderNo keeps at most one single request in flight;
                    // any number scanned meanwhile goes to the offline table.
                    if (pendingOrderNo == null && checkNetwork(firstUpload)) {
                        uploadOrder(orderNo);
                        pendingOrderNo = orderNo;
                    } else {
                        // Once false, later numbers also go offline until a flush resets it, so
                        // new numbers do not overtake stored ones.
                        firstUpload = false;
                        saveOfflineOrder(orderNo);
                        addScannedOrder(orderNo);
                    }
                }
            }
        }
    };

    @Override
    public void onResponse(int type, ResponseBean rb, boolean success) {
        JSONArray arr;
        Message msg;
        JsonHelper jsonHelper;
        switch (type) {
            case 0: // 单次录单
                if (success) {
                    msg = new Message();
                    msg.what = statusSuccess;
                    msg.arg1 = 0;
                    // pendingOrderNo is the only link between this response and its number, so it
                    // is read here before being cleared below.
                    msg.obj = pendingOrderNo;
                    handler.sendMessage(msg);
                } else {
                    msg = new Message();
                    msg.what = statusWaiting;
                    msg.arg1 = 0;
                    msg.obj = pendingOrderNo;
                    handler.sendMessage(msg);
                }
                pendingOrderNo = null;
                // Numbers stored while this request was pending (firstUpload false) are flushed
                // now if a network is up; passing true skips the firstUpload gate.
                if (!firstUpload && checkNetwork(true)) {
                    firstUpload = true;
                    uploadOfflineOrders();
                }
                break;
            case 1: // 当日统计
                if (success) {
                    jsonHelper = JsonHelper.getInstance();
                    countText = jsonHelper.getString(rb.getData().toString(), "count");
                    dayAddUpText.setText(countText);
                }
                break;
            case requestTypeBatch:// 批量录单
                if (success) {
                    jsonHelper = JsonHelper.getInstance();
                    // errList holds the numbers the server rejected. Each is deleted from the
                    // table first, so the loop below leaves it out, and it is shown as failed with
                    // arg1 1.
                    arr = jsonHelper.getJsonArray(rb.getData().toString(), "errList");
                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            try {
                                String orderNo = arr.getJSONObject(i).getString("lgcOrderNo");
                                removeOfflineOrder(orderNo);
                                msg = new Message();
                                msg.what = statusWaiting;
                                msg.obj = orderNo;
                                msg.arg1 = 1;//网络重连后状态为1，本地运单为0
                                handler.sendMessage(msg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Every row still stored is taken as accepted. Example: stored A, B, C
                        // with errList [B] gives B failed and A, C successful.
                        List<OrderNetOffLine> list = offlineOrders.getAll();
                        if (list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                String lgcOrderNo = list.get(j).getLgcOrderNo();
                                msg = new Message();
                                msg.what = statusSuccess; //其余离线运单均为成功
                                msg.arg1 = 1;
                                msg.obj = lgcOrderNo;
                                handler.sendMessage(msg);
                            }
                        }
                    } else {//全部成功。
                        // An empty errList means every stored row is shown as successful; the
                        // Handler deletes each row once it is processed.
                        List<OrderNetOffLine> list = offlineOrders.getAll();
                        if (list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                String lgcOrderNo = list.get(j).getLgcOrderNo();
                                msg = new Message();
                                msg.what = statusSuccess;
                                msg.arg1 = 1;
                                msg.obj = lgcOrderNo;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                }
                break;
            // A successful type 4 response also resets firstUpload and flushes the table.
            case 4:// 可用网络接口
                if (success) {
                    firstUpload = true;
                    uploadOfflineOrders();
                }
                break;
            default:
                break;
        }
    }

    // 存离线信息
    public void saveOfflineOrder(String orderNumber) {
        // Copies the billing fields from orderEntity that uploadOrder sends. cod is "1" with
        // goodPrice when a collection amount is set, otherwise "0". Blank optional fields stay
        // unset.
        OrderNetOffLine order = new OrderNetOffLine();
        order.setLgcOrderNo(orderNumber);
        order.setFreight(orderEntity.getExpressCost());// 运费
        order.setFreightType(orderEntity.getPayWho());// 运费类型
        order.setPayType(orderEntity.getPayType());// 结算方式
        if (!StringUtils.isBlank(orderEntity.getDaishouCash())) {
            order.setGoodPrice(orderEntity.getDaishouCash());
            order.setCod("1");
        } else {
            order.setCod("0");
        }
        if (!StringUtils.isBlank(orderEntity.getDaishouUserNum())) {
            order.setCodName(orderEntity.getDaishouUserNum());
        }
        if (!StringUtils.isBlank(orderEntity.getBaojieCost())) {
            order.setGoodValuation(orderEntity.getBaojieCost());// 保价
        }
        if (!StringUtils.isBlank(orderEntity.getBaojieRate())) {
            order.setVpay(orderEntity.getBaojieRate());// 保价费用
        }
        if (!StringUtils.isBlank(orderEntity.getMonthNum())) {
            order.setMonthSettleNo(orderEntity.getMonthNum());
        }
        offlineOrders.save(order);
    }

    //state:1表示已有上传结果，0为等待上传
    public void upsertItem(String orderNo, String status, boolean successed,
                           int state, int orderStatus) {
        // With orderStatus 1, every row with this number is updated, or a row is appended when the
        // number is not yet listed. Any other value always appends a row. Each path appends the
        // number to scannedOrderNos.
        if (orderStatus == 1) {
            if (scannedOrderNos.contains(orderNo)) {
                for (int i = 0; i < items.size(); i++) {
                    ScanItem current = items.get(i);
                    if (current.getOrderNo().equals(orderNo)) {
                        // Setting orderNo again leaves it unchanged, since the row already matched
                        // on it.
                        current.setOrderNo(orderNo);
                        current.setStatusText(status);
                        current.setSuccess(successed);
                        current.setState(state);
                    }
                }
            } else {
                ScanItem item = new ScanItem();
                item.setOrderNo(orderNo);
                item.setStatusText(status);
                item.setSuccess(successed);
                item.setState(state);
                items.add(item);
            }
            scannedOrderNos.add(orderNo);
        } else {
            ScanItem item = new ScanItem();
            item.setOrderNo(orderNo);
            item.setStatusText(status);
            item.setSuccess(successed);
            item.setState(state);
            items.add(item);
            scannedOrderNos.add(orderNo);
        }
    }

    public void addScannedOrder(String orderNumber) {
        // Lists the number as a red "等待上传" row (state 0); the extra add to scannedOrderNos repeats
        // the one upsertItem makes.
        upsertItem(orderNumber, "等待上传", false, 0, 1);
        scannedOrderNos.add(orderNumber);
        if (adapter == null) {
            adapter = new OrderListAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //录单接口
    public void uploadOrder(String orderNumber) {
        // The type 0 response is matched back to this number through pendingOrderNo, which the
        // caller sets right after this call.
        apiClient = new CourierRequest(this, this, R.string.add_member_wait, R.string.add_member_fail, 0, false);
        requestParams = new RequestParams();
        // 运单号
        requestParams.addBodyParameter("lgcOrderNo", orderNumber);
        // 运费
        requestParams.addBodyParameter("freight", orderEntity.getExpressCost());
        // 运费类型
        requestParams.addBodyParameter("freightType", orderEntity.getPayWho());
        // 结算方式
        requestParams.addBodyParameter("payType", orderEntity.getPayType());
        // 货物重量
        requestParams.addBodyParameter("itemWeight", orderEntity.getWeight());
        // 货物代收金额
        if (!StringUtils.isBlank(orderEntity.getDaishouCash())) {
            requestParams
                    .addBodyParameter("goodPrice", orderEntity.getDaishouCash());
            requestParams.addBodyParameter("cod", "1");
        } else {
            requestParams.addBodyParameter("cod", "0");
        }
        // 代收款用户
        if (!StringUtils.isBlank(orderEntity.getDaishouUserNum())) {
            requestParams.addBodyParameter("codName",
                    orderEntity.getDaishouUserNum());
        }
        // 保价
        if (!StringUtils.isBlank(orderEntity.getBaojieCost())) {
            requestParams.addBodyParameter("goodValuation",
                    orderEntity.getBaojieCost());
        }
        // 保价费用
        if (!StringUtils.isBlank(orderEntity.getBaojieRate())) {
            requestParams.addBodyParameter("vpay", orderEntity.getBaojieRate());
        }
        // 月结单号
        if (!StringUtils.isBlank(orderEntity.getMonthNum())) {
            requestParams.addBodyParameter("monthSettleNo",
                    orderEntity.getMonthNum());
        }
        // The message flag is sent as received, even when blank.
        requestParams.addBodyParameter("message", orderEntity.getIsMessage());
        Logger.d("message="+orderEntity.getIsMessage());
        apiClient.request(
                getString(R.string.server_url) + ApiUrls.batchTake,
                requestParams);
    }

    public void restoreOfflineItems() {
        // Lists every stored row as waiting (state 0) through orderStatus 1, so a number already
        // on screen is reset to waiting instead of getting a second row.
        List<OrderNetOffLine> offlineItems = offlineOrders.getAll();
        int count = offlineItems.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (adapter != null) {
                    upsertItem(offlineItems.get(i).getOrderNumber(), "",
                            false, 0, 1);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new OrderListAdapter();
                    upsertItem(offlineItems.get(i).getOrderNumber(), "",
                            false, 0, 1);
                    listView.setAdapter(adapter);
                }
                scannedOrderNos.add(offlineItems.get(i).getOrderNumber());
            }
        }
    }

    //当日累收件数接口
    public void requestConfig() {
        // Type 1 request with no body parameters; its response fills countText and the day total.
        apiClient = new CourierRequest(this, this, R.string.add_member_wait,
                R.string.add_member_fail, 1, false);
        requestParams = new RequestParams();
        apiClient.request(getString(R.string.server_url) + ApiUrls.takeCount,
                requestParams);
    }

    public void updateCount() {
        // Counts list rows, successful or not; a row updated in place counts once.
        itemCount = items.size();
        thisNumText.setText("" + itemCount);
    }

    public void fillOrderInfo() {
        // 运费方 1寄，2收
        if (orderEntity.getPayWho().equals("1")) {
            whoText.setText(R.string.pay_type_ji);
        } else if (orderEntity.getPayWho().equals("2")) {
            whoText.setText(R.string.pay_type_shou);
        }
        // 结算方式 CASH现金，MONTH月结
        if (orderEntity.getPayType().equals("CASH")) {
            payTypeText.setText("现金");
        } else if (orderEntity.getPayType().equals("MONTH")) {
            payTypeText.setText("月结");
        }
        // 运费
        if (!orderEntity.getExpressCost().equals("")) {
            moneyText.setText(orderEntity.getExpressCost()
                    + getContext().getResources().getString(R.string.money_unit));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera_right_qiehuan) {
            popupMenu = new ScanModePopup(this, this);
            popupMenu.setDeviceVisible(false);
            int[] location = new int[2];
            // 获取切换按钮的坐标，从而定位PopupWindow的位置
            findViewById(R.id.camera_right_qiehuan).getLocationInWindow(
                    location);
            // The popup opens left of the toggle and below the title bar. Example: toggle at (600,
            // 40), popup width 300 and title height 96 place it at (300, 136).
            popupMenu.showAtLocation(view, Gravity.NO_GRAVITY, location[0]
                            - popupMenu.getWidth(), location[1]
                    + findViewById(R.id.title).getHeight());
        } else if (id == R.id.title_left) {
            exitPage();
        } else if (id == R.id.right_camera) {
            // Switches to the camera screen with the same billing entity and closes this one.
            Intent intent = new Intent(this, BatchGetOrderCameraActivity.class);
            intent.putExtra("data", 3);
            intent.putExtra("entity", orderEntity);
            launch(intent);
            exitPage();
        } else if (id == R.id.right_device) {
            // These ids come into play only after the toggle has created popupMenu, which
            // dismiss() needs.
            toggleImage.setImageResource(R.drawable.camera_right_tool_big);
            commitButton.setVisibility(View.GONE);
            popupMenu.dismiss();
        } else if (id == R.id.right_handle) {
            toggleImage.setImageResource(R.drawable.camera_right_input_big);
            commitButton.setVisibility(View.VISIBLE);
            popupMenu.dismiss();
        } else if (id == R.id.commit) {// 提交
            // Follows the same path as the scanner watcher, on trimmed manual input, with a toast
            // for blank or repeated numbers.
            String orderNo = deviceEditText.getText().toString().trim();
            if (StringUtils.isBlank(orderNo)) {//无效的运单号!
                showToast("无效的运单号!");
            } else {
                if (!scannedOrderNos.contains(orderNo) && !orderNo.equals(pendingOrderNo)) {
                    if (pendingOrderNo == null && checkNetwork(firstUpload)) {
                        uploadOrder(orderNo);
                        pendingOrderNo = orderNo;
                    } else {
                        firstUpload = false;
                        saveOfflineOrder(orderNo);
                        addScannedOrder(orderNo);
                    }
                } else {
                    showToast(getString(R.string.order_rep));
                }
                // The field is cleared whether the number was accepted or rejected.
                deviceEditText.setText("");
                deviceEditText.setFocusable(true);
                deviceEditText.setFocusableInTouchMode(true);
                deviceEditText.requestFocus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        // Must come before bindTitleViews, whose fillOrderInfo reads it.
        orderEntity = (BatchGetOrderEntity) getIntent().getParcelableExtra("entity");
        setContentView(R.layout.activity_batch_get_order_device);
        bindTitleViews();
        requestConfig();
        // The DAO must exist before the receiver is registered, because onReceive calls methods
        // that use it.
        offlineOrders = new OrderNetOffLineDao(this);
        registerNetworkReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // networkReceiver is set where it is declared and never reassigned, so this check always
        // passes.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * One list row: state 1 means a result is known and 0 means waiting, and success picks green
     * or red.
     */
    class ScanItem {
        public String orderNo, statusText;
        public int state;
        public boolean success;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

    private class OrderListAdapter extends BaseAdapter {
        private boolean enabled = false;

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items == null ? null : items.get(i);
        }

        @Override
        public long getItemId(int id) {
            // The row position serves as its id.
            return id;
        }

        /**
         * 每次更新，都会执行这个方法
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Display text is chosen from state and success; the row's statusText is not read
            // here.
            ScanItem item = items.get(position);
            ViewHolder holder;
            // A recycled row reuses the ViewHolder in its tag, so findViewById runs only when the
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.scan_code_item, null);
                holder.layout = ((LinearLayout) convertView.findViewById(R.id.item_linear));

                holder.orderText = (TextView) convertView.findViewById(R.id.scan_code_item_order);
                holder.statusText = (TextView) convertView.findViewById(R.id.scan_code_item_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item.getState() == 1) {
                if (!item.isSuccess()) {
                    holder.orderText.setTextColor(Color.RED);
                    holder.statusText.setTextColor(Color.RED);
                    holder.orderText.setText(item.getOrderNo());
                    holder.statusText.setText("上传失败");
                } else {
                    holder.orderText.setText(item.getOrderNo());
                    holder.statusText.setText("收件成功");
                    holder.statusText.setTextColor(Color.GREEN);
                    holder.orderText.setTextColor(Color.GREEN);
                }
            } else if (item.getState() == 0) {
                // A waiting row shows its number in red and its status in white.
                holder.orderText.setTextColor(Color.RED);
                holder.statusText.setTextColor(Color.WHITE);
                holder.orderText.setText(item.getOrderNo());
                holder.statusText.setText("等待上传");
            }
            return convertView;
        }

        class ViewHolder {
            TextView orderText, statusText;
            LinearLayout layout;
        }
    }
}
