/*
 * Runs the scan-dispatch screen, where waybill numbers arrive from the camera decoder, from the
 * send button, or from text in numberInput that ends in a line break or tab. Every path checks the
 * number against the lgcOrderNoList rules when those were loaded, and against numbers already
 * listed. It then adds a pending row, posts the number to /order/sendBatch with request code 0,
 * and requests /order/info with request code 1. onResponse marks the matching row as sent or
 * failed for code 0 and may play a priority sound for code 1. The title's right button toggles
 * between camera scanning and the manual input panel.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.SendScanAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SendScanEntity;
import com.pack.oem.courier.fragment.ExpressRecvListFragment;
import com.pack.oem.courier.fragment.ExpressRecvedListFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendScanActivity extends BaseScanCodeActivity {
    private TextView titleView;
    private ImageButton rightButton;
    private LinearLayout handleLayout;
    private LinearLayout scanLayout;
    private Button bottomButton;
    private EditText numberInput;
    private ListView numberList;
    private TextView totalText, totalCountText;
    private SendScanAdapter listAdapter;
    /**
     * Backing list shared with listAdapter, so rows change by editing this list and calling
     * notifyDataSetChanged. Status 0 is set in addEntity; onResponse sets 1 on success and 2 on
     * failure.
     */
    private List<SendScanEntity> entities;
    /**
     * Numbering rules read from the session. This is null when the stored text could not be
     * parsed, and every validation step is skipped while it is null.
     */
    private JSONObject lgcOrderNoList;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The back arrow and the bottom button both just leave the page.
        if (id == ResourceIds.Id2.ibLeft) {
            exitPage();
        } else if (id == ResourceIds.Id2.bottom_btn) {
            exitPage();
        } else if (id == ResourceIds.Id2.handle_send) {
            String order = numberInput.getText().toString().trim();
            if (StringUtils.isBlank(order)) {
                showShortToast("请输入运单号");
            } else {
                if (lgcOrderNoList != null) {
                    // On a rule failure the method returns before the field is cleared, leaving
                    // the typed number in place.
                    if(!ExpressParser2.validateWaybillNo(lgcOrderNoList, order, this)) {
                        CompontApplication.playSound(5);
                        return;
                    }
                }
                // A duplicate is rejected with sound 5 and the field is cleared; the setText after
                // this if/else clears it a second time.
                if (isOrderExists(order)) {
                    CompontApplication.playSound(5);
                    showShortToast("运单号重复");
                    numberInput.setText("");
                } else {
                    // The order of these calls matters. The entity must exist before the sendBatch
                    // reply looks it up.
                    addEntity(order);
                    sendBatch(order);
                    loadExpressDetail(order);
                }
                numberInput.setText("");
            }
        } else if (id == ResourceIds.Id2.ibRight) {
            // handleLayout visibility decides the mode. GONE means camera mode, so a press pauses
            // scanning, shows the input panel and focuses it. Otherwise scanning resumes and the
            // camera panel returns.
            if (handleLayout.getVisibility() == View.GONE) {
                pauseScanning();
                handleLayout.setVisibility(View.VISIBLE);
                scanLayout.setVisibility(View.GONE);
                requestInputFocus();
                rightButton.setImageResource(ResourceIds.Drawable2.input_order_right);
            } else {
                resumeScanning();
                scanLayout.setVisibility(View.VISIBLE);
                handleLayout.setVisibility(View.GONE);
                rightButton.setImageResource(ResourceIds.Drawable2.camera_right_input);
            }
        }
    }

    private void initViews() {
        handleLayout = (LinearLayout) findViewById(ResourceIds.Id2.handle_linear);
        scanLayout = (LinearLayout) findViewById(ResourceIds.Id2.scan_linear);
        numberInput = (EditText) findViewById(ResourceIds.Id2.number_input_edit_handle);
        totalText = (TextView) findViewById(ResourceIds.Id2.total);
        totalCountText = (TextView) findViewById(ResourceIds.Id2.total_c);
        bottomButton = (Button) findViewById(ResourceIds.Id2.bottom_btn);
        numberList = (ListView) findViewById(ResourceIds.Id2.number_list);
        entities = new ArrayList<SendScanEntity>();
        // The adapter is given this same list object, which is why later additions only need
        // notifyDataSetChanged.
        listAdapter = new SendScanAdapter(this, (ArrayList) entities);
        numberList.setAdapter(listAdapter);
        View bottomView = findViewById(ResourceIds.Id2.bottom);
        bottomView.setVisibility(View.GONE);
    }

    private void setListeners() {
        bottomButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.ibLeft).setOnClickListener(this);
        // rightButton is assigned in initTitle, so initTitle must run before this method, or this
        // line throws a NullPointerException.
        rightButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.handle_send).setOnClickListener(this);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 手工输入
            @Override
            public void afterTextChanged(Editable s) {
                String order = s.toString();
                if (!StringUtils.isBlank(order)) {
                    Logger.d("扫描出来的运单号(手输)=" + order);
                    boolean actionTab = false;
                    // Input is acted on only once it contains a line break, carriage return or
                    // tab. Plain characters accumulate in the field until then.
                    if (order.contains("\n") || order.contains("\r") || order.contains("\t")) {
                        actionTab = true;
                    }
                    if (actionTab) {
                        // Example: "12345\t" becomes "12345". Text made only of these control
                        // characters becomes blank and gets the empty-number toast.
                        order = order.replace("\n", "").replace("\r", "").replace("\t", "");
                        if (StringUtils.isBlank(order)) {
                            showShortToast("运单号不能为空");
                        } else {
                            if (lgcOrderNoList != null) { // 验证单号规则
                                if(!ExpressParser2.validateWaybillNo(lgcOrderNoList, order, SendScanActivity.this)) {
                                    CompontApplication.playSound(5);
                                    return;
                                }
                            }
                            if (isOrderExists(order)) {
                                CompontApplication.playSound(5);
                                showShortToast("运单号重复");
                            } else {
                                addEntity(order);
                                sendBatch(order);
                                loadExpressDetail(order);
                            }
                            // Clearing the field re-enters afterTextChanged, but the new text
                            // holds no line break or tab, so nothing is processed again.
                            numberInput.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * 检查是否存在相同单号
     */
    private boolean isOrderExists(String order) {
        // Exact, case-sensitive comparison against every row in turn, so the cost grows with the
        // length of the list.
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            SendScanEntity entity = entities.get(i);
            if (entity.getOrder().equals(order)) {
                return true;
            }
        }
        return false;
    }

    private void addEntity(String order) {
        SendScanEntity entity = new SendScanEntity();
        // The timestamp uses the pattern MM-dd HH:mm, and status 0 marks the row as awaiting the
        // sendBatch reply.
        entity.setTime(DateUtils.formatNow("MM-dd HH:mm"));
        entity.setOrder(order);
        entity.setStatus(0);
        entities.add(entity);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a single number as orderNos. The reply's orderNos field is how onResponse finds the
     * row, and request code 0 selects that branch.
     */
    private void sendBatch(String order) {
        // The apiClient and requestParams fields are replaced on every call.
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.get_data_wait, ResourceIds.StringIds.get_data_fail, 0, false);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNos", order);
        apiClient.request(getStringOrEmpty(ResourceIds.StringIds.server_url) + "/order/sendBatch",requestParams);
    }

    private void initTitle() {
        titleView = (TextView) findViewById(ResourceIds.Id2.tvTitle);
        titleView.setText("扫描派件");
        rightButton = (ImageButton) findViewById(ResourceIds.Id2.ibRight);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(ResourceIds.Drawable2.camera_right_input);
        // Converts 10 dp to pixels for the current screen density, for example 30 px at density
        // 3.0, and applies it to all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
                getResources().getDisplayMetrics());
        rightButton.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The JSONObject constructor throws on text that is not a JSON object. The exception is
        // only printed, and lgcOrderNoList stays null, which disables the rule checks.
        try {
            lgcOrderNoList = new JSONObject(getSession().getString(this, "lgcOrderNoList", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initTitle must come before setListeners because it assigns rightButton, and initViews
        // must too, because it assigns numberInput and bottomButton.
        initTitle();
        initViews();
        setListeners();
    }

    private void loadExpressDetail(String orderNo) {
        // Reassigning the field does not alter the params object already handed to the sendBatch
        // request.
        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", orderNo);
        requestParams.addBodyParameter("lgcOrder", "0");
        requestParams.addBodyParameter("type", "0");
        // Request code 1 routes the reply to the waybill-info branch of onResponse.
        CourierRequest client = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_loadExpressDetail,
                ResourceIds.StringIds.dialog_fail_loadExpress, 1, false); // 运单详情
        client.request(getString(ResourceIds.StringIds.server_url) + "/order/info",
                requestParams);
    }

    private void requestInputFocus() {
        numberInput.setFocusable(true);
        numberInput.setFocusableInTouchMode(true);
        numberInput.requestFocus();
        numberInput.findFocus();
    }

    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean success) {
        // A sendBatch reply with code 9048 only plays sound 100. Its row keeps status 0 because
        // the status loop is skipped.
        if (requestCode == 0 && "9048".equals(response.getCode())) {
            CompontApplication.playSound(100);
        } else {
            switch (requestCode) {
                case 0: { // 扫描派件
                    JSONObject data = response.getData();
                    int size = entities.size();
                    for (int i = 0; i < size; i++) {
                        SendScanEntity entity = entities.get(i);
                        // The row is matched by the reply's orderNos value. The first match is
                        // updated and the loop stops; if nothing matches, no row changes but the
                        // list is still refreshed.
                        if (entity.getOrder().equals(JsonUtils.getStringOrEmpty(data, "orderNos"))) {
                            if (success) {
                                entity.setStatus(1);

                                // Both list fragments' static needRefresh flags are set, and only
                                // on success.
                                ExpressRecvedListFragment.needRefresh = true;
                                ExpressRecvListFragment.needRefresh = true;
                            } else {
                                entity.setStatus(2);
                            }
                            break;
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                    break;
                }
                case 1: // 运单信息
                    // Any parse error is printed and ignored. Sound 14 plays only when
                    // PayTypeHelper judges the order's timeType to be a priority.
                    try {
                        JSONObject data = response.getData();
                        JSONObject orderInfo = JsonUtils.getJsonObject(data, "orderInfo");
                        String timeType = JsonUtils.getStringOrEmpty(orderInfo, "timeType");
                        if (PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), this, timeType))
                            CompontApplication.playSound(14);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void handleDecodeResult(Result result, Bundle bundle) {
        super.handleDecodeResult(result, bundle);
        // The preview restart is scheduled before validation, so the camera resumes after 2000 ms
        // even when the code is rejected below.
        restartPreviewAfter(2000);
        String code = result.getText();
        if (lgcOrderNoList != null) { // 验证单号规则
            if(!ExpressParser2.validateWaybillNo(lgcOrderNoList, code, SendScanActivity.this)) {
                CompontApplication.playSound(5);
                return;
            }
        }
        // The rule check runs first, then blank or duplicate codes are rejected with sound 5.
        // Accepted codes play sound 4 and follow the same add, send and detail sequence as manual
        // entry.
        if (StringUtils.isBlank(code) || isOrderExists(code)) {
            CompontApplication.playSound(5);
            showShortToast("重复的运单号");
        } else {
            CompontApplication.playSound(4);
            addEntity(code);
            sendBatch(code);
            loadExpressDetail(code);
        }
    }
}
