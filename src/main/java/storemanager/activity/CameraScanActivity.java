/*
 * Camera scanning screen for warehouse check-in (scanType 1) and check-out (scanType 2), chosen by
 * the "index" extra. Scanned or hand-typed order numbers collect in the shared orderNos list,
 * which OrderAdapter shows. In check-out mode no code is accepted until a courier is picked, and
 * the courier list is fetched from the server when none is held. The sure button's label decides
 * what a press does, and onResponse routes server replies by callId: 0 carries couriers, while 1
 * and 2 carry rejected orders for handleErrorList. That method narrows orderNos to the failed
 * orders, stores them through a DAO and marks them red for retry.
 */
package storemanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.ScanModePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.smbean.Courier;
import storemanager.smdb.OutputFailDao;
import storemanager.smdb.SmFailDao;
import storemanager.util.DBUtil;
import storemanager.util.JsonUtil;
import storemanager.view.CourierSelectDialog;
import storemanager.view.OrderInputDialog;

/**
 * 扫码界面
 */
public class CameraScanActivity extends BaseScanCodeActivity {

    /**
     * Only 1 and 2 are compared against scanType; they match the "index" extra read in onCreate
     * and passed on to the failure-record screen.
     */
    private final int MODE_NONE = 0;
    private final int MODE_INPUT = 1;
    private final int MODE_OUTPUT = 2;

    /**
     * Read once in onCreate; it picks the labels, the endpoint, the DAO and the reset behaviour
     * used everywhere below.
     */
    private int scanType;
    private TextView titleView;
    private ListView orderListView;
    private OrderAdapter orderAdapter;

    private Button sureButton;
    private Button repButton;

    private ScanModePopup courierPopup;

    private OrderInputDialog manualInputDialog;
    private TextView courierNameView;

    /**
     * Null until a courier is confirmed in the dialog. While it is null in check-out mode, scans
     * and manual entries are refused and the dialog is shown instead; submitOutput and saveOutFail
     * read it.
     */
    private Courier selectedCourier;
    /**
     * Filled only by the callId 0 response, which also writes it to CompontApplication.couriers.
     */
    private List<Courier> couriers;
    private CourierSelectDialog courierDialog;

    /**
     * The one list behind the adapter, both submissions and failure handling; after a partial
     * failure it holds only the rejected orders.
     */
    private List<String> orderNos;

    private OutputFailDao outputFailDao;
    private SmFailDao inputFailDao;
    private TextView failCountView;

    /**
     * Takes the rejected orders as a JSON array string. Both DBUtil clear calls receive the
     * submitted orderNos, so they must run before orderNos is cleared and refilled. Example: A, B
     * and C are submitted and the result is [{"orderNo":"B"}]; orderNos becomes [B], the label
     * shows a count of 1, B turns red and retry is enabled.
     */
    private void handleErrorList(String result) {
        try {
            // An empty filtered array arrives as "[]". Every submitted order went through, so its
            // stored failures are cleared and the screen resets.
            if (result == null || result.equals("[]") || result.equals("")) { // 没有问题订单
                updateFailCount(null);
                if (scanType == MODE_OUTPUT) {
                    DBUtil.clearOutFail(outputFailDao, orderNos, null);
                } else if (scanType == MODE_INPUT) {
                    DBUtil.clearInputFail(inputFailDao, orderNos, null);
                }
                resetOrders();
                return;
            }

            JSONArray orders = new JSONArray(result);
            if (scanType == MODE_OUTPUT) {
                // The label goes back to courier selection, so the next press of the sure button
                // opens the dialog rather than resubmitting. The retry button still sends with the
                // current selectedCourier.
                sureButton.setText("选择快递员");
                DBUtil.clearOutFail(outputFailDao, orderNos, orders);
            } else if (scanType == MODE_INPUT) {
                DBUtil.clearInputFail(inputFailDao, orderNos, orders);
            }
            // From here on, orderNos is rebuilt from the server's list, not from what was scanned.
            orderNos.clear();

            int length = orders.length();
            for (int i = 0; i < length; i++) {
                JSONObject order = orders.getJSONObject(i);
                orderNos.add(order.getString("orderNo"));

                if (scanType == MODE_OUTPUT) {
                    DBUtil.saveOutFail(outputFailDao, order, selectedCourier);
                } else if (scanType == MODE_INPUT) {
                    DBUtil.saveInputFail(inputFailDao, order);
                }
            }

            updateFailCount(orderNos);

            repButton.setEnabled(true);
            orderAdapter.setHighlight(true);
        } catch (JSONException e) {
            // A malformed entry stops the loop, leaving orderNos with only the entries parsed so
            // far, and the count and highlight are not updated.
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input hides the label but keeps its layout space. Otherwise the label shows
     * the size, so 3 failures gives "查看失败记录(3)".
     */
    private void updateFailCount(List<String> fails) {
        if (fails == null || 0 >= fails.size()) {
            failCountView.setVisibility(View.INVISIBLE);
        } else {
            failCountView.setText("查看失败记录(" + fails.size() + ")");
            failCountView.setVisibility(View.VISIBLE);
        }
    }

    private void requestCouriers() {
        // The trailing 0 is the callId that onResponse uses to treat the reply as a courier list.
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.check_for_courier_wait,
                ResourceIds.StringIds.check_for_courier_fail, 0);
        apiClient.request(getResources().getString(ResourceIds.StringIds.sm_server_url)
                + ApiUrls.managerCheckUser, null);
    }

    /**
     * Sent with callId 1. Each order becomes a repeated "orderNo[]" body field, followed by the
     * courier's id as "numberNo" and its signal.
     */
    private void submitOutput() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.output_wait,
                ResourceIds.StringIds.output_fail, 1);
        requestParams = new RequestParams();

        int times = orderNos.size();
        for (int i = 0; i < times; i++) {
            requestParams.addBodyParameter("orderNo[]", orderNos.get(i));
        }
        requestParams.addBodyParameter("numberNo", selectedCourier.getId());
        requestParams.addBodyParameter("signal", selectedCourier.getSignal());
        apiClient.request(getResources().getString(ResourceIds.StringIds.sm_server_url)
                + ApiUrls.managerOutput, requestParams);
    }

    /**
     * Sent with callId 2, carrying only the repeated "orderNo[]" fields.
     */
    private void submitInput() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.input_wait,
                ResourceIds.StringIds.input_fail, 2);
        requestParams = new RequestParams();

        int times = orderNos.size();
        for (int i = 0; i < times; i++) {
            requestParams.addBodyParameter("orderNo[]", orderNos.get(i));
        }
        apiClient.request(getResources().getString(ResourceIds.StringIds.sm_server_url)
                + ApiUrls.managerInput, requestParams);
    }

    /**
     * In check-out mode this also drops the courier, so the next scan asks for one again. Check-in
     * mode keeps no courier state.
     */
    private void resetOrders() {
        if (scanType == MODE_OUTPUT) {
            sureButton.setText("选择快递员");
            courierNameView.setText("");
            selectedCourier = null;
        }

        orderNos.clear();
        orderAdapter.setHighlight(false);
        repButton.setEnabled(false);
    }

    private void initViews() {
        findViewById(ResourceIds.Id2.title_left).setOnClickListener(this);
        findViewById(ResourceIds.Id2.camera_right_qiehuan).setOnClickListener(this);
        sureButton = (Button) findViewById(ResourceIds.Id2.camera_bottom_sure);
        sureButton.setOnClickListener(this);
        repButton = (Button) findViewById(ResourceIds.Id2.camera_bottom_rep);
        repButton.setOnClickListener(this);
        orderListView = (ListView) findViewById(ResourceIds.Id2.capture_listview);
        courierNameView = (TextView) findViewById(ResourceIds.Id2.camera_courier);
        failCountView = (TextView) findViewById(ResourceIds.Id2.camera_bottom_fail);
        failCountView.setOnClickListener(this);

        // The list must exist before the adapter is attached, because getCount and getView read it
        // directly.
        orderNos = new ArrayList<>();
        orderAdapter = new OrderAdapter();
        orderListView.setAdapter(orderAdapter);
    }

    /**
     * Works in two steps when nothing is loaded: the first call only sends the request, and the
     * callId 0 reply calls back in to open the dialog.
     */
    private void showCourierDialog() {
        if (couriers == null || couriers.size() <= 0) {
            requestCouriers();
            return;
        }
        if (courierDialog == null) {
            courierDialog = new CourierSelectDialog(this, ResourceIds.StyleResources.loadingDialog,
                    this);
        }
        courierDialog.showCouriers(couriers, null);
    }

    /**
     * Created once and reused. Its confirm press arrives in onClick as dialog_sure, with the typed
     * text in the view's tag.
     */
    protected void showManualInputDialog() {
        if (manualInputDialog == null)
            manualInputDialog = new OrderInputDialog(getContext(),
                    ResourceIds.StyleResources.loadingDialog, this);
        manualInputDialog.showWithText("");
    }

    /**
     * Reads orderNos directly rather than a copy, so every change to the list needs
     * notifyDataSetChanged.
     */
    private class OrderAdapter extends BaseAdapter {

        class ViewHolder {
            TextView orderText;
            TextView deleteButton;
        }

        /**
         * True while the rows are orders the server rejected, which are drawn red. It is cleared
         * by a new scan, a reset or a courier change.
         */
        private boolean highlight = false;

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return orderNos == null ? 0 : orderNos.size();
        }

        @Override
        public Object getItem(int position) {
            return orderNos == null ? null : orderNos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given; otherwise the holder is taken
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(ResourceIds.Layout2.scan_code_item, null);
                holder.orderText = (TextView) convertView
                        .findViewById(ResourceIds.Id2.scan_code_item_order);
                holder.deleteButton = (TextView) convertView
                        .findViewById(ResourceIds.Id2.scan_code_item_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (highlight) {
                holder.orderText.setTextColor(Color.RED);
            } else {
                holder.orderText.setTextColor(Color.WHITE);
            }
            holder.orderText.setText(orderNos.get(position));
            // The listener is replaced on every bind, so the captured position matches the row
            // currently shown.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by index, which is the row position here.
                    orderNos.remove(position);
                    // When the last row goes, check-out mode resets fully, courier included.
                    // Check-in mode only clears the red marking and disables retry; the notify
                    // call below redraws the list.
                    if (orderNos.size() == 0) {
                        if (scanType == MODE_OUTPUT) {
                            resetOrders();
                        } else if (scanType == MODE_INPUT) {
                            highlight = false;
                            repButton.setEnabled(false);
                        }
                    }

                    // The count is refreshed only while it is showing, so deleting failed rows
                    // lowers it: with 2 failures, deleting one shows (1).
                    if (failCountView.getVisibility() == View.VISIBLE) {
                        updateFailCount(orderNos);
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    @Override
    public void onResponse(int callId, ResponseBean response, boolean success) {
        if (success) {
            switch (callId) {
            case 1:
                try {
                    // rejectedOnly filters the server's errorList, and the result goes on as a
                    // string, so an empty result reaches handleErrorList as "[]".
                    handleErrorList(JsonUtil.rejectedOnly(response.getData().getJSONArray("errorList")).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    handleErrorList(JsonUtil.rejectedOnly(response.getData().getJSONArray("errorList")).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 0:
                try {
                    List<Courier> result = JsonUtil.getCourierList(response.getData());
                    // With no couriers, the cached lists stay as they were and no dialog opens.
                    if (result == null || result.size() <= 0) {
                        showShortToast("未找到快递员或者分站信息!");
                        return;
                    }

                    CompontApplication.couriers = result;
                    couriers = result;
                    showCourierDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
            }
        } else {
            switch (callId) {
            case 1:
                // On request failure every listed order is stored as failed, and the count shows
                // the whole list. The list itself stays as it was.
                DBUtil.saveOutputFail(outputFailDao, orderNos);
                updateFailCount(orderNos);
                break;

            case 2:
                DBUtil.saveInputFail(inputFailDao, orderNos);
                updateFailCount(orderNos);
                break;

            default:
                break;
            }
        }
    }

    /**
     * 扫描结果直接加入列表，并延时重新开始预览，方便不间断的扫描。
     */
    @Override
    public void handleDecodeResult(Result rawResult, Bundle bundle) {
        // After the base handling, the preview restarts after 2000 ms, so the next code can be
        // scanned without any tap.
        super.handleDecodeResult(rawResult, bundle);

        // 重新开始预览
        restartPreviewAfter(2000L);

        // A code scanned in check-out mode before a courier is chosen is dropped, and the courier
        // dialog is shown.
        if (scanType == MODE_OUTPUT && selectedCourier == null) {
            showCourierDialog();
            return;
        }

        // A new scan removes the red marking of earlier failures.
        orderAdapter.setHighlight(false);
        // Duplicates are caught by exact text match and only trigger a toast.
        if (!orderNos.contains(rawResult.getText())) {
            orderNos.add(rawResult.getText());
            orderAdapter.notifyDataSetChanged();
        } else {
            showShortToast(getString(ResourceIds.StringIds.order_rep));
        }
    }

    /**
     * Handles clicks from this screen and from the popup and dialogs, which receive this activity
     * as their listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id2.title_left) {
            exitPage();

        } else if (id == ResourceIds.Id2.camera_right_qiehuan) {
            // A new popup is built on each open; the right_camera item only dismisses it.
            courierPopup = new ScanModePopup(this, this);
            courierPopup.setBackgroundDrawable(null);
            courierPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 30, 250);

        } else if (id == ResourceIds.Id2.right_camera) {
            courierPopup.dismiss();

        } else if (id == ResourceIds.Id2.right_device) {
            // Opens the device-entry screen for the current mode, with type 1 for check-in and 2
            // for check-out, then leaves this page.
            Intent it;
            if (scanType == MODE_INPUT) {
                it = new Intent(this, EnterStoreDeviceActivity.class);
                it.putExtra("type", 1);
            } else {
                it = new Intent(this, OutStoreDeviceActivity.class);
                it.putExtra("type", 2);
            }
            it.putExtra("data", 0);
            launch(it);
            exitPage();

        } else if (id == ResourceIds.Id2.right_handle) {
            showManualInputDialog();

        } else if (id == ResourceIds.Id2.dialog_sure) {
            // The manual dialog passes the typed text through the view's tag.
            String result = v.getTag().toString().trim();
            if (StringUtils.isBlank(result)) {
                showShortToast("无效的运单号!");
                return;
            }

            if (scanType == MODE_OUTPUT && selectedCourier == null) {
                showCourierDialog();
                return;
            }

            if (!orderNos.contains(result)) {
                orderNos.add(result);
                orderAdapter.notifyDataSetChanged();
            } else {
                showShortToast(getString(ResourceIds.StringIds.order_rep));
            }

            // A blank entry, or check-out without a courier, returns above and leaves this dialog
            // open. A duplicate shows its toast and still closes it.
            if (manualInputDialog != null && manualInputDialog.isShowing()) {
                manualInputDialog.dismiss();
            }

        } else if (id == ResourceIds.Id2.camera_bottom_sure) {
            // The action depends on the exact label text. The labels set in onCreate,
            // handleErrorList, resetOrders and the courier confirm must stay identical to these
            // literals.
            String buttonText = sureButton.getText().toString().trim();
            if ("选择快递员".equals(buttonText)) {
                showCourierDialog();

            } else if ("完成出仓".equals(buttonText)) {
                if (orderNos == null || orderNos.size() == 0) {
                    showShortToast("请录入运单号");
                    return;
                }
                submitOutput();

            } else if ("完成".equals(buttonText)) {
                if (orderNos == null || orderNos.size() == 0) {
                    showShortToast("请录入运单号");
                    return;
                }
                submitInput();
            }

        } else if (id == ResourceIds.Id2.dialog_select_courier_sure) {
            // The chosen Courier comes in the view's tag. Picking one also discards any orders
            // already listed.
            if (courierDialog != null && courierDialog.isShowing()) {
                courierDialog.dismiss();
            }
            sureButton.setText("完成出仓");
            selectedCourier = (Courier) v.getTag();
            courierNameView.setText(selectedCourier.getName());

            if (orderNos != null && orderNos.size() > 0) {
                orderNos.clear();
                orderAdapter.setHighlight(false);
                repButton.setEnabled(false);
            }
        } else if (id == ResourceIds.Id2.camera_bottom_rep) {
            // Retry resubmits whatever orderNos holds now, which after a partial failure is only
            // the failed orders. It skips the empty-list check made by the sure button.
            if (scanType == MODE_INPUT) {
                submitInput();
            } else if (scanType == MODE_OUTPUT) {
                submitOutput();
            }
        } else if (id == ResourceIds.Id2.camera_bottom_fail) {
            // Passes scanType as "index" so the record screen shows the matching kind of failures.
            Intent it = new Intent(this, SmUploadFailRecordActivity.class);
            it.putExtra("index", scanType);
            launch(it);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanHintImage = (ImageView) findViewById(ResourceIds.Id2.camera_right_qiehuan);
        scanHintImage.setImageDrawable(getResources().getDrawable(ResourceIds.Drawable2.goods_photo));
        titleView = (TextView) findViewById(ResourceIds.Id2.title_center);
        // A missing extra defaults to check-in.
        scanType = getIntent().getIntExtra("index", MODE_INPUT);

        initViews();
        if (scanType == MODE_INPUT) {
            titleView.setText("入仓扫描");
        } else if (scanType == MODE_OUTPUT) {
            sureButton.setText("选择快递员");
            titleView.setText("出仓扫描");
        }

        // The DAOs are created here, before any request can be sent and need them.
        outputFailDao = new OutputFailDao(this);
        inputFailDao = new SmFailDao(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the session key of the current mode, "toolInput" or "toolOutput", is set to
        // 0.
        if (scanType == MODE_INPUT) {
            getSession().putInt(this, "toolInput", 0);
        } else if (scanType == MODE_OUTPUT) {
            getSession().putInt(this, "toolOutput", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
