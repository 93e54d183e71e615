/*
 * Drives the outbound scan screen. Waybill numbers arrive from the camera decoder, from a typed
 * line ending in a line break or tab, or from the send button. Each one is checked against the
 * stored number rule and for duplicates, added to the top of the list with status 0, and posted
 * alone to managerOutput for the selected courier. onResponse branches on request code: 0 updates
 * row statuses and the failure table, 1 fills the courier picker, and 2 sets the day total. Failed
 * rows are saved through OutputFailDao for OutUploadFailActivity, whose clearAction broadcast
 * makes this screen drop them. Nothing is submitted until a courier has been picked.
 */
package storemanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.MessageDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.NumberListAdapter;
import storemanager.smbean.Courier;
import storemanager.smbean.NumberEntity;
import storemanager.smbean.OutputFailEntity;
import storemanager.smdb.OutputFailDao;
import storemanager.util.DBUtil;
import storemanager.util.JsonUtil;
import storemanager.view.CourierSelectDialog;

/**
 * 出仓
 */
public class OutputOrderActivity extends BaseScanCodeActivity {

    /**
     * Action string that OutUploadFailActivity broadcasts after clearing its table; clearReceiver
     * listens for it from onCreate until onDestroy.
     */
    public static String clearAction = "com.out.clear.action";

    private ListView numberList;
    private NumberListAdapter numberAdapter;
    /**
     * Rows scanned in this session, newest first. Status is 0 while awaiting a reply and 2 after a
     * network failure; otherwise it holds whatever status the server returned.
     */
    private ArrayList<NumberEntity> numberEntries;
    private OutputFailDao failDao;
    private Courier selectedCourier;
    private List<Courier> courierList;
    private CourierSelectDialog courierDialog;
    private TextView courierNameText;
    private Button resetButton;
    private MessageDialog tipDialog;
    private LinearLayout uploadFailLayout;

    private Button batchUploadButton;
    private Button sendButton;
    private TextView uploadFailText;
    private ImageView switchImage;
    private ImageView backImage;
    private LinearLayout handleLayout;
    private LinearLayout scanLayout;
    private EditText waybillInput;
    private TextView dayAddUpText;
    private TextView thisNumText;
    private final int initialMode = 1;
    /**
     * 1 means camera scanning and 2 means manual entry; it is reloaded from the session key
     * "input_type" in applyInputMode.
     */
    private int inputType = 1;
    private Handler handler = new Handler();
    /**
     * Stays null if the stored rule fails to parse, and a null rule lets every number pass
     * validation.
     */
    private JSONObject orderNoRule;
    /**
     * Set when a courier is confirmed in the dialog and cleared by the reset button; the submit
     * paths check it before posting.
     */
    private boolean courierSelected = false;

    /**
     * Both counters must hold plain digits or parseInt throws. For example "12" becomes "13"; it
     * is called once per accepted waybill.
     */
    private void updateCounters() {
        int dayTotal = Integer.parseInt(dayAddUpText.getText().toString().trim());
        int hourTotal = Integer.parseInt(thisNumText.getText().toString().trim());
        dayAddUpText.setText("" + (dayTotal + 1));
        thisNumText.setText("" + (hourTotal + 1));
    }

    private void addNumberItem(String waybillNo) {
        NumberEntity newEntry = new NumberEntity();
        newEntry.setStatus(0);
        newEntry.setTime(DateUtils.formatNowShort());
        newEntry.setNumber(waybillNo);
        // Inserting at index 0 keeps the newest scan at the top of the list.
        numberEntries.add(0, newEntry);
        numberAdapter.notifyDataSetChanged();
    }

    private void submitOrder(String waybillNo) {
        // A fresh client is built on every submit with code 0, the value onResponse's upload
        // branch switches on.
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.output_wait, ResourceIds.StringIds.dialog_message_noNet, 0, false);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo[]", waybillNo);
        requestParams.addBodyParameter("numberNo", selectedCourier.getId());
        requestParams.addBodyParameter("signal", selectedCourier.getSignal());
        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerOutput, requestParams);
    }

   
    /**
     * Only this session's list is checked, not the failure table, so after resetList clears the
     * list the same number can be submitted again.
     */
    private boolean isDuplicate(String waybillNo) {
        int count = numberEntries.size();
        for (int i = 0; i < count; i++) {
            NumberEntity entry = numberEntries.get(i);
            if (entry.getNumber().equals(waybillNo)) {
                return true;
            }
        }
        return false;
    }

    private void saveFailRecord(String waybillNo) {
        DBUtil.saveOutputFail(failDao, waybillNo);
        refreshFailCount();
    }

    private void applyInputMode() {
        // Reads the preference each time, so onClick stores the new mode before calling this.
        // Camera mode resumes scanning at once, while manual mode pauses it only after 500 ms and
        // focuses the text field.
        inputType = getSession().getInt(this, "input_type", 1);
        if (inputType == 1) {
            resumeScanning();
            switchImage.setImageResource(ResourceIds.Drawable2.camera_right_input_big);
            scanLayout.setVisibility(View.VISIBLE);
            handleLayout.setVisibility(View.GONE);

        } else {
            handler.postDelayed(new Runnable() {
                public void run() {
                    pauseScanning();
                }
            }, 500L);
            switchImage.setImageResource(ResourceIds.Drawable2.goods_photo_new);
            handleLayout.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.INVISIBLE);

            waybillInput.setFocusable(true);
            waybillInput.setFocusableInTouchMode(true);
            waybillInput.requestFocus();
        }
    }

    /**
     * Uses the cached list when present; otherwise it fetches, and case 1 of onResponse calls back
     * here once couriers arrive so the dialog opens then.
     */
    private void selectCourier() {
        if (courierList != null && courierList.size() > 0) {
            if (courierDialog == null) {
                courierDialog = new CourierSelectDialog(this, ResourceIds.StyleResources.loadingDialog, this);
            }
            courierDialog.showCouriers(courierList, null);
        } else fetchCourierList();

    }

    private void fetchCourierList() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.check_for_courier_wait, ResourceIds.StringIds.check_for_courier_fail, 1);
        apiClient.request(getResources().getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerCheckUser, null);
    }

    /**
     * 添加事件监听操作
     */
    private void bindListeners() {
        switchImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        batchUploadButton.setOnClickListener(this);
        waybillInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Any line break or tab marks the end of an entry. The control characters are
                // stripped and the rest is processed, so "ABC123\n" is handled as "ABC123".
                if (s.toString().contains("\n") || s.toString().contains("\r") || s.toString().contains("\t")) {

                    String text2 = text.replace("\n", "");
                    String text3 = text2.replace("\r", "");
                    String text4 = text3.replace("\t", "");
                    // Clearing the field fires afterTextChanged again with empty text, which has
                    // no separator and so does nothing.
                    waybillInput.setText("");
                    if (StringUtils.isBlank(text4)) {
                        showShortToast("请输入运单号");
                    } else if (orderNoRule == null || ExpressParser2.validateWaybillNo(orderNoRule, text4, OutputOrderActivity.this)) {
                        if (isDuplicate(text4)) {
                            CompontApplication.playSound(5);
                            showShortToast("重复的运单号");
                        } else if (!courierSelected || selectedCourier == null) {
                            selectCourier();
                        } else {
                            addNumberItem(text4);
                            submitOrder(text4);
                        }
                    } else {
                        CompontApplication.playSound(5);
                    }

                }
            }
        });
        uploadFailLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        switchImage = (ImageView) findViewById(ResourceIds.Id2.camera_right_qiehuan);
        backImage = (ImageView) findViewById(ResourceIds.Id2.title_left);
        handleLayout = (LinearLayout) findViewById(ResourceIds.Id2.handle_linear);
        scanLayout = (LinearLayout) findViewById(ResourceIds.Id2.scan_linear);
        waybillInput = (EditText) findViewById(ResourceIds.Id2.number_input_edit_handle);
        dayAddUpText = (TextView) findViewById(ResourceIds.Id2.day_add_up);
        thisNumText = (TextView) findViewById(ResourceIds.Id2.this_num);
        resetButton = (Button) findViewById(ResourceIds.Id2.this_reset);
        resetButton.setText("出仓对象");
        batchUploadButton = (Button) findViewById(ResourceIds.Id2.batch_upload_again);
        uploadFailText = (TextView) findViewById(ResourceIds.Id2.upload_fail_tv);
        uploadFailLayout = (LinearLayout) findViewById(ResourceIds.Id2.upload_fail_tv_linear);
        sendButton = (Button) findViewById(ResourceIds.Id2.handle_send);
        courierNameText = (TextView) findViewById(ResourceIds.Id2.courier_name);
        numberList = (ListView) findViewById(ResourceIds.Id2.number_list);
        numberEntries = new ArrayList<>();
        numberAdapter = new NumberListAdapter(this, numberEntries);
        numberList.setAdapter(numberAdapter);
    }

    /**
     * 刷新失败订单
     */
    private void refreshFailCount() {
        // The failure count always comes from the database, not from list statuses, so it includes
        // every stored failure row.
        int failCount = countFailRecords();
        if (failCount > 0) {
            uploadFailText.setText("(" + failCount + ")");
            uploadFailLayout.setVisibility(View.VISIBLE);
        } else uploadFailLayout.setVisibility(View.GONE);
    }

    public void registerClearReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(clearAction);
        registerReceiver(clearReceiver, intentFilter);
    }


    @Override
    public void onResponse(int requestCode, ResponseBean resp, boolean succ) {
        switch (requestCode) {
            case 0:
                if (succ) {
                    JSONArray jsonArray = JsonUtils.getJsonArray(resp.getData(), "errorList");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        int len = jsonArray.length();
                        for (int j = 0; j < len; j++) {
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                String orderNo = JsonUtils.getStringOrEmpty(jsonObject, "orderNo");
                                int status = JsonUtils.getIntOrMinusOne(jsonObject, "status");
                                // Status 1 counts the waybill in both counters and removes any
                                // stored failure for it; any other status stores it as a failure.
                                if (status == 1) {
                                    updateCounters();
                                    removeFailByCode(orderNo);
                                } else {
                                    saveFailRecord(orderNo);
                                }
                                // Every list row with this number takes the server's status, not
                                // just the first match.
                                int n = numberEntries.size();
                                for (int i = 0; i < n; i++) {
                                    NumberEntity numberBean = numberEntries.get(i);
                                    if (orderNo.equals(numberBean.getNumber())) {
                                        numberBean.setStatus(status);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        numberAdapter.notifyDataSetChanged();
                    }
                } else {
                    String dialog_message_noNet = resp.getMessage();
                    String dialog_message_noNet2 = getStringOrEmpty(ResourceIds.StringIds.dialog_message_noNet);
                    String dialog_message_noNet3 = getStringOrEmpty(ResourceIds.StringIds.net_connect_fail);
                    String dialog_message_noNet4 = getStringOrEmpty(ResourceIds.StringIds.net_socket_timeout);
                    // Only these three network messages mark pending rows; each row still at 0
                    // becomes 2 and is written to the failure table.
                    if (dialog_message_noNet.equals(dialog_message_noNet2)
                            || dialog_message_noNet.equals(dialog_message_noNet3)
                            || dialog_message_noNet.equals(dialog_message_noNet4)) {
                        int n = numberEntries.size();
                        for (int i = 0; i < n; i++) {
                            NumberEntity numberBean = numberEntries.get(i);
                            if (numberBean.getStatus() == 0) {
                                numberBean.setStatus(2);
                                saveFailRecord(numberBean.getNumber());
                            }
                        }
                        numberAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case 1:
                try {
                    // This branch does not check the success flag; it parses whatever data arrived
                    // and stores the couriers globally as well as locally.
                    List<Courier> couriers = JsonUtil.getCourierList(resp.getData());
                    if (couriers != null && couriers.size() > 0) {
                        CompontApplication.couriers = couriers;
                        courierList = couriers;
                        selectCourier();
                    } else {
                        showShortToast("未找到快递员或者分站信息!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (succ) {
                    // The day total is shown only if "count" is all digits; anything else shows
                    // "0", which keeps updateCounters able to parse it.
                    String resultStr = JsonUtils.getStringOrEmpty(resp.getData(), "count");
                    if (StringUtils.isDigits(resultStr)) {
                        dayAddUpText.setText(resultStr);
                    } else dayAddUpText.setText("0");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void handleDecodeResult(Result result, Bundle b) {
        super.handleDecodeResult(result, b);
        // Preview restarts after 2000 ms so the same code is not decoded again at once.
        restartPreviewAfter(2000L);
        String waybillNo = result.getText().toString().trim();
        // A number that fails the rule is rejected with sound 5 before the courier is checked. A
        // valid number with no courier opens the picker and is not kept.
        if (orderNoRule != null && !ExpressParser2.validateWaybillNo(orderNoRule, waybillNo, this)) {
            CompontApplication.playSound(5);
        } else {
            if (courierSelected && selectedCourier != null) {
                // A blank or repeated number plays sound 5, and an accepted number plays sound 4.
                if (StringUtils.isBlank(waybillNo) || isDuplicate(waybillNo)) {
                    CompontApplication.playSound(5);
                    showShortToast("运单号重复");
                } else {
                    CompontApplication.playSound(4);
                    addNumberItem(waybillNo);
                    submitOrder(waybillNo);
                }

            } else {
                selectCourier();
            }
        }

    }

    public void removeFailByCode(String code) {
        if (failDao != null && failDao.queryAll() != null && failDao.queryAll().size() > 0) {
            ArrayList<OutputFailEntity> list = (ArrayList<OutputFailEntity>) failDao.queryAll();
            for (int i = 0; i < list.size(); i++) {
                OutputFailEntity failEntity = list.get(i);
                if (failEntity.getCode().equals(code)) {
                    failDao.deleteSingle(failEntity);
                }
            }
        }
    }


    public void refreshCourierList() {
        fetchCourierList();
    }


    /**
     * 将上传失败的单号重新上传
     */
    public void reuploadFailed() {
        // Rows with status 2 are reset to 0 and posted together in one request under repeated
        // "orderNo[]" fields; their replies come back through case 0.
        if (selectedCourier == null) {
            showShortToast("请选择出仓对象");
            return;
        }

        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.output_wait, ResourceIds.StringIds.dialog_message_noNet, 0, false);
        requestParams = new RequestParams();
        int size = numberEntries.size();
        for (int i = 0; i < size; i++) {
            NumberEntity numberBean = numberEntries.get(i);
            if (numberBean.getStatus() == 2) {
                numberBean.setStatus(0);
                String waybill = numberBean.getNumber();
                requestParams.addBodyParameter("orderNo[]", waybill);

            }
        }
        numberAdapter.notifyDataSetChanged();
        requestParams.addBodyParameter("numberNo", selectedCourier.getId());
        requestParams.addBodyParameter("signal", selectedCourier.getSignal());

        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerOutput, requestParams);
    }

    /**
     * 出仓当天订单总量
     */
    public void queryTodayCount() {

        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.check_record_wait, ResourceIds.StringIds.dialog_message_noNet, 2, false);
        requestParams = new RequestParams();

        // "O" selects the outbound total; the reply arrives as request code 2.
        requestParams.addBodyParameter("IOSignal", "O");
        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerCheckCount, requestParams);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode && requestCode == 65670) {
            if (data != null) {
                String msg = data.getStringExtra("velletec_data");
                // The returned text only fills the search box if the courier dialog has already
                // been created.
                if (msg != null && courierDialog != null) {
                    courierDialog.setSearchText(msg);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ResourceIds.Id2.camera_right_qiehuan) {
            // Flips the stored mode between 1 and 2, then reapplies it.
            if (inputType == 1) {
                getSession().putInt(this, "input_type", 2);
            } else {
                getSession().putInt(this, "input_type", 1);
            }
            applyInputMode();

        } else if (id == ResourceIds.Id2.title_left) {
            exitPage();

        } else if (id == ResourceIds.Id2.upload_fail_tv_linear) {
            // The failure screen receives the selected courier as an extra; without a courier a
            // one-button prompt is shown instead.
            if (courierSelected) {
                Intent intent = new Intent(OutputOrderActivity.this, OutUploadFailActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("courier", selectedCourier);
                launch(intent);
            } else {

                tipDialog = new MessageDialog(OutputOrderActivity.this, ResourceIds.StyleResources.loadingDialog, this);
                tipDialog.showSingleButton("", "请选择出仓对象");

            }


        } else if (id == ResourceIds.Id2.dialog_select_courier_sure) {
            if (courierDialog != null) {
                if (courierDialog.isShowing()) courierDialog.dismiss();
            }
            // The confirm button's tag carries the chosen Courier; the reset button then switches
            // to its finish label and style.
            selectedCourier = (Courier) v.getTag();
            courierNameText.setText("出仓对象:" + selectedCourier.getName());
            courierSelected = true;

            resetButton.setBackgroundResource(ResourceIds.Drawable2.new_btn_oranger_selector);
            resetButton.setText("出仓完成");

        } else if (id == ResourceIds.Id2.ok_button) {
            tipDialog.dismiss();
        } else if (id == ResourceIds.Id2.this_reset) {
            // One button serves two roles: before selection it reloads couriers, and after
            // selection it resets the session and the selection.
            if (courierSelected == false) {
                refreshCourierList();
            } else {
                resetList();
                resetButton.setText("出仓对象");
                resetButton.setBackgroundResource(ResourceIds.Drawable2.new_btn_selector);
                courierSelected = false;
            }

        } else if (id == ResourceIds.Id2.batch_upload_again) {
            Logger.d("失败条数=" + countFailRecords());
            if (countFailRecords() > 0) {
                reuploadFailed();
            }
        } else if (id == ResourceIds.Id2.ok_button) {
            tipDialog.dismiss();
        } else if (id == ResourceIds.Id2.handle_send) {
            // Here the duplicate check runs before rule validation, and the field is cleared only
            // when the number is submitted.
            String waybillNo = waybillInput.getText().toString().trim();
            if (StringUtils.isBlank(waybillNo)) {
                showShortToastById(ResourceIds.StringIds.dialog_input_waybillNo);
            } else if (isDuplicate(waybillNo)) {
                showShortToast("重复的运单号");
            } else if (orderNoRule == null || ExpressParser2.validateWaybillNo(orderNoRule, waybillNo, this)) {
                if (courierSelected) {
                    addNumberItem(waybillNo);
                    submitOrder(waybillNo);
                    waybillInput.setText("");
                } else {
                    selectCourier();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.failDao = new OutputFailDao(this);
        try {
            // Reads the rule from the session; if parsing throws, orderNoRule stays null.
            orderNoRule = new JSONObject(getSession().getString(this, "lgcOrderNoList",
                    ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView titleCenterText = (TextView) findViewById(ResourceIds.Id2.title_center);
        titleCenterText.setText("出仓扫描");
        initViews();
        bindListeners();
        // The day total is requested first; selectCourier then opens the picker or fetches
        // couriers, so a courier is asked for as soon as the screen opens.
        queryTodayCount();
        registerClearReceiver();
        selectCourier();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The failure table is emptied when this screen is destroyed, so stored failures last only
        // while it exists. The receiver is unregistered to pair with registration in onCreate.
        if (failDao != null) failDao.clearTable();
        unregisterReceiver(clearReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mode is reapplied on every resume so the camera state matches the stored preference
        // after returning from other screens.
        applyInputMode();
    }

    /**
     * 重置时清空所有数据、恢复出仓对象状态
	 */
    public void resetList() {
        // Clears the list, the session counter and the chosen courier, but leaves the day total
        // and courierSelected; the reset handler clears that flag itself.
        numberEntries.clear();
        thisNumText.setText("" + 0);
        numberAdapter.notifyDataSetChanged();
        selectedCourier = null;
        courierNameText.setText("");

    }

    /**
     * 获取未上传的运单数
     */
    public int countFailRecords() {
        // Queries the table on each call and creates the DAO first if it is missing; it returns 0
        // when the table is empty or the query gives null.
        if (failDao != null) {
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
                return failDao.queryAll().size();
            }
        } else {
            failDao = new OutputFailDao(this);
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
                return failDao.queryAll().size();
            }

        }
        return 0;
    }

    /**
     * Keeps this screen in step with OutUploadFailActivity: when that screen clears the failure
     * table, failed rows disappear here too.
     */
    private BroadcastReceiver clearReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(clearAction)) {
                if (failDao != null) failDao.clearTable();
                refreshFailCount();

                // 倒序遍历，删除上传失败的记录
                int n = numberEntries.size();
                // Iterating from the end means removing a row does not shift the rows still to be
                // visited, so no failed row is skipped.
                for (int i = n - 1; i >= 0; i--) {
                    NumberEntity numberBean = numberEntries.get(i);
                    if (numberBean.getStatus() == 2) {
                        numberEntries.remove(numberBean);
                    }
                }
                numberAdapter.notifyDataSetChanged();
            }
        }
    };
}
