/*
 * Runs batch parcel pickup by camera scan. Each new code is added to the top of an on-screen list,
 * submitted to the server with the shared shipping details from the intent's entity, and marked
 * with the result. onCreate reads the entity, builds the views and requests the daily pickup
 * count. Submission replies and the count reply both arrive in onResponse and are told apart by
 * request code. A number typed into a dialog follows the same path as a scan. The popup's device
 * and manual options open BatchGetOrderDeviceActivity and close this screen.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.BatchGetOrderEntity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.views.ScanModePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;

public class BatchGetOrderCameraActivity extends BaseScanCodeActivity {
    /**
     * Request code for an order submission; onResponse uses it to mark the row and bump the daily
     * total.
     */
    private final int defaultTypeCode = 0;
    /**
     * Request code for the daily count query, whose reply seeds dayAddUpCount.
     */
    private final int altTypeCode = 1;
    private TextView titleView, payWhoView, payTypeView, moneyView, dayAddUpView, thisNumView;
    private ListView listView;
    private ScanModePopup moreActionsPopup;
    private int count;
    private BatchGetOrderEntity entity;
    private ScannedOrderAdapter adapter;
    private ArrayList<ScannedOrder> scannedOrders;
    /**
     * Holds each accepted order number once, for duplicate checks on both scan and manual entry;
     * entries are never removed.
     */
    private ArrayList<String> scannedOrderNos;
    /**
     * Server-supplied count kept as text; each successful submission parses it and adds
     * successCount.
     */
    private String dayAddUpCount;
    private String lastScannedOrderNo;
    private int successCount;

    public void initViews() {
        scanHintImage = (ImageView) findViewById(R.id.camera_right_qiehuan);
        titleView = (TextView) findViewById(R.id.title_center);
        titleView.setText("批量收件");
        findViewById(R.id.title_left).setOnClickListener(this);
        scanHintImage.setImageResource(R.drawable.goods_photo_new);
        scanHintImage.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.batch_capture_listview);

        payWhoView = (TextView) findViewById(R.id.batch_top_who);
        payTypeView = (TextView) findViewById(R.id.batch_top_pay_type);
        moneyView = (TextView) findViewById(R.id.batch_top_money_num);
        dayAddUpView = (TextView) findViewById(R.id.day_add_up);
        thisNumView = (TextView) findViewById(R.id.this_num);
        // bindOrderInfo reads entity, so entity must be set before initViews runs, as onCreate
        // does.
        bindOrderInfo();

        // Both lists start empty here; the adapter is only created on the first added order.
        scannedOrderNos = new ArrayList<>();
        scannedOrders = new ArrayList<>();

        findViewById(R.id.batch_sure_complete).setOnClickListener(this);
    }

    @Override
    public void onResponse(int reqCode, ResponseBean rb, boolean isSuccess) {
        switch (reqCode) {
            case defaultTypeCode:
                if (isSuccess) {
                    // The result is applied to lastScannedOrderNo, which the request's own
                    // listener sets to the order that request sent.
                    updateOrderStatus(lastScannedOrderNo,"收件成功",true);
                    adapter.notifyDataSetChanged();
                    // The daily total is the server count loaded at start plus every successful
                    // submission in this session. For example, a count of "12" with 3 successes shows 15.
                    dayAddUpView.setText(""+(Integer.parseInt(dayAddUpCount)+(++successCount)));
                } else {
                    updateOrderStatus(lastScannedOrderNo,"收件失败",false);
                }
                adapter.notifyDataSetChanged();
                // The shown total is the list size, so it counts pending and failed rows as well
                // as successful ones.
                updateCount();
                break;
            case altTypeCode:
                // The count is taken from the "count" field of the reply's data.
                dayAddUpCount = JsonHelper.getInstance().getString(rb.getData().toString(), "count");
                dayAddUpView.setText(dayAddUpCount);
                break;
        }
    }

    @Override
    public void handleDecodeResult(Result rawResult, Bundle result) {
        super.handleDecodeResult(rawResult, result);
        // The preview resumes 2000 ms later whether the code was accepted or rejected, spacing out
        // repeat reads.
        restartPreviewAfter(2000L);
        // Empty codes and codes already in scannedOrderNos get sound 5 and no request.
        if (!rawResult.getText().equals("") && !scannedOrderNos.contains(rawResult.getText())) {
            CompontApplication.playSound(4);
            // The row is added before the request so that the reply has a row to update.
            addScannedOrder(rawResult.getText());
            requestOrderSubmit(rawResult.getText());
            lastScannedOrderNo = rawResult.getText();

        } else {
            CompontApplication.playSound(5);
        }

    }

    /**
     * New orders go to index 0, so the list shows the newest first with an empty result and the
     * white style.
     */
    public void addScannedOrder(String orderNo) {
        scannedOrderNos.add(orderNo);
        ScannedOrder scannedOrder = new ScannedOrder();
        scannedOrder.setOrderNo(orderNo);
        scannedOrder.setResult("");
        scannedOrder.setChecked(true);
        scannedOrders.add(0, scannedOrder);
        // On the first call there is no adapter yet; creating and attaching it makes the list show
        // the row just added.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ScannedOrderAdapter();
            listView.setAdapter(adapter);
        }
    }

    /**
     * Changes every row whose number matches; an unknown number changes nothing. Setting isChecked
     * false makes getView draw the row in red.
     */
    public void updateOrderStatus(String orderNo,String result,boolean isChecked) {
        if (scannedOrders.size() > 0) {
            for (int i = 0; i < scannedOrders.size(); i++) {
                ScannedOrder scannedOrder = scannedOrders.get(i);
                if (scannedOrder.getOrderNo().equals(orderNo)) {
                    scannedOrder.setResult(result);
                    scannedOrder.setChecked(isChecked);
                }
            }
        }
    }

    public void updateCount() {
        // count is the list size, not the success count, which is kept separately in successCount.
        count = scannedOrders.size();
        thisNumView.setText(count + "");
    }

    /**
     * 收件
     */
    public void requestOrderSubmit(final String orderNo) {
        // Each call replaces apiClient and tags the request with defaultTypeCode, so onResponse
        // treats the reply as a submission. The listener names the order its reply belongs to, as
        // a later scan may be sent before this reply arrives.
        apiClient = new CourierRequest(this, new OnOrderAcceptedListener() {
            @Override
            public void onResponse(int reqCode, ResponseBean rb, boolean isSuccess) {
                lastScannedOrderNo = orderNo;
                BatchGetOrderCameraActivity.this.onResponse(reqCode, rb, isSuccess);
            }
        }, R.string.add_member_wait, R.string.add_member_fail, defaultTypeCode, false);
        // Every submission sends the same entity details; only lgcOrderNo changes per order.
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("lgcOrderNo", orderNo);
        mParams.addBodyParameter("freight", entity.getExpressCost());
        mParams.addBodyParameter("freightType", entity.getPayWho());
        mParams.addBodyParameter("payType", entity.getPayType());
        mParams.addBodyParameter("itemWeight", entity.getWeight());
        // A non-blank collection amount is sent as goodPrice with cod "1"; otherwise cod is "0"
        // and goodPrice is left out.
        if (!StringUtils.isBlank(entity.getDaishouCash())) {
            mParams.addBodyParameter("goodPrice", entity.getDaishouCash());
            mParams.addBodyParameter("cod", "1");
        } else {
            mParams.addBodyParameter("cod", "0");
        }
        // The collection account, declared value, rate and monthly settlement number are each sent
        // only when not blank.
        if (!StringUtils.isBlank(entity.getDaishouUserNum())) {
            mParams.addBodyParameter("codName", entity.getDaishouUserNum());
        }
        if (!StringUtils.isBlank(entity.getBaojieCost())) {
            mParams.addBodyParameter("goodValuation", entity.getBaojieCost());
        }
        if (!StringUtils.isBlank(entity.getBaojieRate())) {
            mParams.addBodyParameter("vpay", entity.getBaojieRate());
        }
        if (!StringUtils.isBlank(entity.getMonthNum())) {
            mParams.addBodyParameter("monthSettleNo", entity.getMonthNum());
        }
        mParams.addBodyParameter("message", entity.getIsMessage());
        // The endpoint is the server_url resource joined with ApiUrls.batchTake.
        apiClient.request(getString(R.string.server_url) + ApiUrls.batchTake, mParams);
    }

    /**
     * 累计收件
     */
    public void requestTakeCount() {
        // Here the activity itself is the listener, so the reply reaches onResponse with
        // altTypeCode and no row is updated.
        apiClient = new CourierRequest(this, this, R.string.add_member_wait, R.string.add_member_fail, altTypeCode, false);
        apiClient.request(getString(R.string.server_url) + ApiUrls.takeCount, null);
    }


    public void bindOrderInfo() {
        // Pay-who code "1" and "2" map to the two payer labels; any other value leaves the view's
        // text as it is.
        if (entity.getPayWho().equals("1")) {
            payWhoView.setText(R.string.pay_type_ji);
        } else if (entity.getPayWho().equals("2")) {
            payWhoView.setText(R.string.pay_type_shou);
        }
        // Only "CASH" and "MONTH" set a label; other pay types leave the view unchanged.
        if (entity.getPayType().equals("CASH")) {
            payTypeView.setText("现金");
        } else if (entity.getPayType().equals("MONTH")) {
            payTypeView.setText("月结");
        }
        // The money unit is appended only when a cost is present; an empty cost leaves the view
        // untouched.
        if (!entity.getExpressCost().equals("")) {
            moneyView.setText(entity.getExpressCost() + getContext().getResources().getString(R.string.money_unit));
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.title_left) {//返回
            exitPage();
        } else if (vId == R.id.camera_right_qiehuan) {
            // A new popup is built on each tap, with its device option hidden.
            moreActionsPopup = new ScanModePopup(this,this);
            moreActionsPopup.setDeviceVisible(false);
            int[] location = new int[2];
            findViewById(R.id.camera_right_qiehuan).getLocationInWindow(location);
            // The x value is shifted left by the popup's width so its right edge meets the icon's
            // left edge; the y value adds the title bar's height.
            moreActionsPopup.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - moreActionsPopup.getWidth() , location[1] +findViewById(R.id.title).getHeight());
        } else if (vId == R.id.dialog_sure) {
            // The dialog's confirm button carries the typed order number as its tag, trimmed
            // before use.
            String orderNo = v.getTag().toString().trim();
            if(StringUtils.isBlank(orderNo)) {
                showShortToast("无效的运单号!");
                return;
            }
            // Same duplicate rule as a scan, but a repeat shows a toast instead of a sound.
            if (!scannedOrderNos.contains(orderNo)) {
                addScannedOrder(orderNo);
                requestOrderSubmit(orderNo);
                lastScannedOrderNo = orderNo;
            } else {
                showShortToast(getString(R.string.order_rep));
            }
        } else if (vId == R.id.batch_sure_complete) {
            exitPage();
        } else if (vId == R.id.right_camera) {

        } else if (vId == R.id.right_device) {//切换设备
            // Uses the popup built by the last tap on camera_right_qiehuan.
            moreActionsPopup.dismiss();
            // Any exception while launching is printed, and exitPage still runs after the catch.
            try {
                Intent intent = new Intent(this, BatchGetOrderDeviceActivity.class);
                intent.putExtra("entity", entity);
                // type 1 is passed for the device option and type 2 for manual entry; both send
                // the same entity.
                intent.putExtra("type", 1);
                launch(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            exitPage();
        } else if (vId == R.id.right_handle) {//切换手动录入
            moreActionsPopup.dismiss();
            Intent intent = new Intent(this, BatchGetOrderDeviceActivity.class);
            intent.putExtra("entity", entity);
            intent.putExtra("type", 2);
            launch(intent);
            exitPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entity comes as a Parcelable extra named "entity" and supplies every submission's
        // details.
        entity = getIntent().getParcelableExtra("entity");
        initViews();
        // The count request runs after the views exist, because its reply writes to dayAddUpView.
        requestTakeCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the activity's scannedOrders directly, so changes to it show once notifyDataSetChanged
     * is called.
     */
    private class ScannedOrderAdapter extends BaseAdapter {
        private boolean enabled = false;

        @Override
        public int getCount() {
            return scannedOrders == null ? 0 : scannedOrders.size();
        }

        @Override
        public Object getItem(int position) {
            return scannedOrders == null ? null : scannedOrders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since rows have no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            final ScannedOrder scannedOrder = scannedOrders.get(position);
            // A recycled row keeps its ViewHolder in the tag, which saves the findViewById
            // lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.scan_code_item, null);
                viewHolder.orderView = (TextView) convertView.findViewById(R.id.scan_code_item_order);
                viewHolder.deleteView = (TextView) convertView.findViewById(R.id.scan_code_item_del);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both branches set the same texts; the only difference is white for accepted or
            // pending rows and red for failed ones.
            if (scannedOrder.isChecked()) {
                viewHolder.orderView.setText(scannedOrder.getOrderNo());
                viewHolder.deleteView.setText(scannedOrder.getResult());
                viewHolder.deleteView.setTextColor(Color.WHITE);
                viewHolder.orderView.setTextColor(Color.WHITE);
            } else {
                viewHolder.deleteView.setTextColor(Color.RED);
                viewHolder.orderView.setTextColor(Color.RED);
                viewHolder.orderView.setText(scannedOrder.getOrderNo());
                viewHolder.deleteView.setText(scannedOrder.getResult());
            }
            return convertView;
        }

        class ViewHolder {
            TextView orderView, deleteView;
        }
    }

    /**
     * Row model for one entry. result is empty while the order is pending and then holds the
     * server outcome text. checked is false only after a failed submission.
     */
    class ScannedOrder {
        public String orderNo;
        public String result;
        public boolean checked = true;

        public void setOrderNo(String orderId) {
            this.orderNo = orderId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
