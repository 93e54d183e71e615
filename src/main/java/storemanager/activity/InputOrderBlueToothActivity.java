/*
 * Lets the user enter waybill numbers by camera scan or by typing, attaches a live weight read
 * over Bluetooth, and submits the numbers in batches. Entered numbers go into the numbers list,
 * newest first, which NumberListAdapter shows. uploadOrders sends pending and failed rows, and
 * onResponse copies each result back, increments the counters and records failures in SmFailDao.
 * While the screen is resumed, a one-second CountDownTimer calls pollBluetooth, which reads bytes
 * from the printer object, parses a weight with parseWeight and asks the handler to refresh the
 * status text. Row status 0 is pending or in flight, 1 is accepted and 2 is failed.
 */
package storemanager.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.print.sdk.PrinterInstance;
import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.PrinterMatchActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.NumberListAdapter;
import storemanager.smbean.NumberEntity;
import storemanager.smdb.SmFailDBEntity;
import storemanager.smdb.SmFailDao;
import storemanager.util.DBUtil;

/**
 * 输单进件
 */
public class InputOrderBlueToothActivity extends BaseScanCodeActivity {

    /**
     * Broadcast action that clearReceiver listens for; on receipt, stored failures and failed rows
     * are dropped.
     */
    public static String clearAction = "com.enter.clear.action";
    private TextView dayAddUpText;
    private TextView thisNumText;
    private Button resetButton;
    private Button batchUploadButton;
    private ListView numberList;
    private ImageView backImage;
    private Button sendButton;
    private ImageView switchImage;
    private EditText numberInput;
    /**
     * Shared list behind the adapter. addNumber inserts at index 0, so index 0 is the newest row,
     * and adapter.selectPosition indexes into this order.
     */
    private ArrayList<NumberEntity> numbers;
    private NumberListAdapter adapter;
    private int inputType = 1;// 1：扫码输单，2：手输输单
    private LinearLayout scanLayout;
    private LinearLayout handleLayout;
    private LinearLayout uploadFailLayout;
    private TextView uploadFailText;
    private SmFailDao failDao;
    /**
     * Parsed from the session key lgcOrderNoList in onCreate. It stays null when that value is not
     * valid JSON, and then every waybill format check is skipped.
     */
    private JSONObject orderNoList;
    private TextView blueToothText;
    /**
     * Created in a field initializer, so it binds to the looper of the thread building the
     * activity, the main thread. Message 0x10000 triggers updateBlueToothText; parseWeight and
     * refreshInputMode also post runnables here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Logger.d("msg.what:" + msg.what);
            Logger.d("thread.name:" + Thread.currentThread().getName());
            if (msg.what == 0x10000) {
                updateBlueToothText();
            }
        };
    };
    private PrinterInstance printer;
    /**
     * Step kept by connectScale: 0 before any attempt, 1 after the printer object is created, 2
     * once printer.a() returned true there. pollBluetooth calls printer.b() when it is 3.
     */
    private int connectState = 0;
    /**
     * With a Long.MAX_VALUE duration, onTick fires every 1000 ms until onPause cancels it;
     * onResume starts it again.
     */
    private CountDownTimer timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.d("onTick:" + millisUntilFinished);
            pollBluetooth();
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Sends every row with status 0 or 2 in one request, as a JSON array in the body parameter
     * orderInfo. For example, weight 1.234 gives [{"orderNo":"123","itemWeight":"1.23"}]. Rows
     * whose weight is 0 or below, including the initial -1, carry no itemWeight. Each sent row is
     * set back to status 0 first, so a failed row shows as pending until onResponse reports.
     */
    private void uploadOrders() {
        apiClient = new CourierRequest(InputOrderBlueToothActivity.this,
                InputOrderBlueToothActivity.this,
                ResourceIds.StringIds.input_wait,
                ResourceIds.StringIds.dialog_message_noNet, 0, true);
        requestParams = new RequestParams();
        JSONArray orders = new JSONArray();

        int size = numbers.size();
        for (int i = 0; i < size; i++) {
            NumberEntity number = numbers.get(i);
            int status = number.getStatus();
            if (status == 0 || status == 2) {// 待提交的，或者上传失败的
                JSONObject obj = new JSONObject();
                try {
                    // setNumberStatus changes every row with this number; containsNumber keeps
                    // numbers unique, so this is one row.
                    setNumberStatus(number.getNumber(), 0);// 设置上传中状态
                    obj.put("orderNo", number.getNumber());
                    double w = number.getItemWeight();
                    if (w > 0) {
                        obj.put("itemWeight", String.format("%.2f", w));
                    }
                    orders.put(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The batch upload button checks hasUnuploaded first, so from there at least one order is
        // in the array.
        requestParams.addBodyParameter("orderInfo", orders.toString());
        adapter.notifyDataSetChanged();
        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerInputs, requestParams);
    }

    private boolean hasUnuploaded() {
        for (NumberEntity number : numbers) {
            int status = number.getStatus();
            if (status == 0 || status == 2) {// 待提交的，或者上传失败的
                return true;
            }
        }
        return false;
    }


    /**
     * Last parsed scale reading in kg, -1 until a reading parses. addNumber copies it into each
     * new row, and it keeps its value when a reading fails to parse.
     */
    private double weight = -1;

    /**
     * Accepts three layouts, and the first match wins. "wn 1.25kg" gives 1.25. "+0001250+" keeps
     * the first seven characters "0001250", which is 1250 g, giving 1.25. "=52.1=" is reversed to
     * "1.25". Any parse exception is printed, and weight keeps its previous value.
     */
    private void parseWeight(String data) {
        try {
            if (data.contains("wn") && data.contains("kg")) {// 格式：wn<重量>kg
                data = data.substring(data.indexOf("wn") + 2);
                String weightstr = data.substring(0, data.indexOf("kg")).trim();
                weight = Double.parseDouble(weightstr);
            } else if (data.contains("+")) {// 格式：+<克数>+
                data = data.substring(data.indexOf("+") + 1);
                data = data.substring(0, data.indexOf("+")).trim();
                // Throws when the text between the plus signs is shorter than seven characters;
                // the catch then leaves weight as it was.
                data = data.substring(0, 7);
                int i = Integer.parseInt(data);
                weight = i / 1000.0F;
            } else if (data.contains("=")) {// 格式：=<倒序的重量>=
                data = data.substring(data.indexOf("=") + 1);
                data = data.substring(0, data.indexOf("=")).trim();
                data = new StringBuilder(data).reverse() + "";
                weight = Double.parseDouble(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted to the handler so the selected row is changed and redrawn on the main thread. It
        // uses the current weight field, so a failed parse writes the previous reading. Rows with
        // status 1 keep their weight, as do all rows when selectPosition is -1, which is how
        // addNumber leaves it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (numbers.size() > 0 && adapter.selectPosition != -1) {
                    NumberEntity number = numbers.get(adapter.selectPosition);
                    if (number.getStatus() != 1) {
                        number.setItemWeight(weight);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        Logger.d("重量：" + weight);
    }

    private Runnable testRunnable = new Runnable() {
        @Override
        public void run() {
            weight = 9.2;
            addNumber("354658679789708");
            uploadOrders();
        }
    };

    private Runnable noopRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Called every second by the timer. When printer.a() is true, it hides a showing loading
     * dialog after 10 ms and parses whatever printer.d() returns. Otherwise it still reads
     * printer.d(), parses only text that isValidWeight accepts, and calls printer.b() when
     * connectState is 3. In every case it ends by sending 0x10000 so updateBlueToothText runs;
     * with printer null, only that message is sent.
     */
    private void pollBluetooth() {
        if (printer != null) {
            if (printer.a()) {
                if (loadingView != null && loadingView.isShowing()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideDialogs();
                        }
                    }, 10);
                }
                Logger.d("蓝牙设备已连接上");
                byte[] data = printer.d();
                if (data != null) {
                    String str = new String(data);
                    Logger.d("从蓝牙收到的数据：" + str);
                    parseWeight(str);
                } else {
                    Logger.d("从蓝牙接收到的数据为空");
                }
            } else {
                try {
                    byte[] data = printer.d();
                    // 增加二次验证
                    if (data != null) {
                        Logger.d("读到的数据" + Arrays.toString(data));
                        String str = new String(data);
                        Logger.d("从蓝牙收到的数据：" + str);
                        if (isValidWeight(str)) {
                            parseWeight(str);
                        }
                    } else {
                        Logger.d("读到数据为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("读取数据异常：" + e.getMessage());
                }
                if (connectState == 3) {
                    Logger.d("蓝牙设备未连接上,调用openConnection");
                    printer.b();
                }
            }
        }
        handler.sendEmptyMessage(0x10000);
    }

    /**
     * Tries the same three layouts as parseWeight without storing a result. Text matching none of
     * them also counts as valid, so only text in a known layout that fails to parse is rejected.
     */
    private boolean isValidWeight(String data) {
        boolean isValid = false;
        try {
            if (data.contains("wn") && data.contains("kg")) {
                data = data.substring(data.indexOf("wn") + 2);
                String weightstr = data.substring(0, data.indexOf("kg")).trim();
                Double.parseDouble(weightstr);
            } else if (data.contains("+")) {
                data = data.substring(data.indexOf("+") + 1);
                data = data.substring(0, data.indexOf("+")).trim();
                data = data.substring(0, 7);
                Integer.parseInt(data);
            } else if (data.contains("=")) {
                data = data.substring(data.indexOf("=") + 1);
                data = data.substring(0, data.indexOf("=")).trim();
                Double.parseDouble(data);
            }
            isValid = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * 添加运单号
     *
     * @param number
     */
    private void addNumber(String number) {
        // A new row starts with nothing selected, so later scale readings are written into no row
        // until selectPosition is set again.
        adapter.selectPosition = -1;
        NumberEntity numberEntity = new NumberEntity();
        numberEntity.setStatus(0);// 等待提交状态
        numberEntity.setTime(DateUtils.formatNowShort());// 设置时间
        numberEntity.setNumber(number);// 设置运单号
        // Stores the latest reading, which is -1 if none has parsed yet; uploadOrders leaves such
        // weights out.
        numberEntity.setItemWeight(weight);
        numbers.add(0, numberEntity);
        adapter.notifyDataSetChanged();
    }

    /**
     * The tag set here drives the tvBlueTooth click in onClick. With no saved printer_address it
     * is 0. With printer.a() true and a reading of 0 or more it is 2. With printer.a() true and no
     * reading yet, the text and tag are left unchanged. Otherwise it is 1.
     */
    private void updateBlueToothText() {
        Logger.d("updateBlueToothText");
        String address = getSession().getString(getActivity(),
                "printer_address", "");
        if (address.equals("")) {
            blueToothText.setText("蓝牙设备未匹配");
            blueToothText.setTag(0);
        } else if (printer != null && printer.a()) {
            if (weight >= 0) {
                blueToothText.setText("蓝牙设备已连接，当前实时读数：" + String.format("%.2f", weight) + "kg");
                blueToothText.setTag(2);
            }
        } else {
            blueToothText.setText("蓝牙设备未连接，正在自动连接...");
            blueToothText.setTag(1);
        }
        Logger.d("the end of updateBlueToothText");
    }

    /**
     * Records the number in the failure table through DBUtil and refreshes the failure badge.
     */
    private void saveFailNumber(String number) {
        DBUtil.saveInputFail(failDao, number);
        refreshFailCount();
    }

    /**
     * Linear search by exact string; it runs before each add, so the list holds no duplicate
     * numbers.
     */
    private boolean containsNumber(String number) {
        int size = numbers.size();
        for (int i = 0; i < size; i++) {
            NumberEntity number1 = numbers.get(i);
            if (number1.getNumber().equals(number)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Starts or checks the scale connection. With no saved printer_address it does nothing. It
     * creates the printer only once; later calls with connectState 0 or 1 retry through
     * printer.b().
     */
    protected void connectScale() {
        Logger.d("connectBTElectronicScale");
        // 初始化蓝牙读重接口
        String address = getSession().getString(getActivity(),
                "printer_address", "");
        if (!address.equals("")) {
            if (printer != null) {
                if (printer.a()) {
                    connectState = 2;
                    hideDialogs();
                } else {
                    if (connectState == 0 || connectState == 1) {
                        printer.b();
                        showLoading("连接中...", null);
                    } else if (connectState == 1) {

                    } else if (connectState == 2) {

                    } else if (connectState == 3) {

                    }
                }
            } else {
                // Builds the printer from the saved address, the default Bluetooth adapter and
                // this activity's handler. The loading dialog shown here is hidden by
                // pollBluetooth, or by a later connectScale call, once printer.a() is true.
                printer = new com.android.print.sdk.a.a().a(getActivity(), address,
                        BluetoothAdapter.getDefaultAdapter(), handler);
                connectState = 1;
                showLoading("连接中...", null);
            }
        }
    }

    /**
     * Sets the status on every row whose number equals the given one; a null number throws here.
     */
    private void setNumberStatus(String number, int status) {
        int size = numbers.size();
        for (int i = 0; i < size; i++) {
            NumberEntity numberEntity = numbers.get(i);
            if (number.equals(numberEntity.getNumber())) {
                numberEntity.setStatus(status);// 设置状态
            }
        }
    }

    /**
     * Asks the server for the day count with IOSignal "I"; the reply, handled as request code 1,
     * sets dayAddUpText.
     */
    private void loadCheckRecord() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.check_record_wait,
                ResourceIds.StringIds.dialog_message_noNet, 1, false);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("IOSignal", "I");
        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerCheckCount, requestParams);
    }

    /**
     * Case 0 handles the submit from uploadOrders and case 1 the count from loadCheckRecord,
     * matching the codes they pass to CourierRequest.
     */
    @Override
    public void onResponse(int requestCode, ResponseBean responseBean,
                           boolean success) {
        switch (requestCode) {
            case 0:// 提交接口
                if (success) {
                    // Only rows named in errorList are updated. Status 1 counts as success: it
                    // bumps both counters, deletes any stored failure and shows a toast. Any other
                    // value saves the number as a failure. The status is copied onto matching rows
                    // as is, and rows absent from errorList keep status 0.
                    JSONArray array = JsonUtils.getJsonArray(responseBean.getData(), "errorList");
                    if (array != null && array.length() > 0) {
                        int size = array.length();
                        for (int i = 0; i < size; i++) {
                            try {
                                JSONObject obj = array.getJSONObject(i);
                                String number = JsonUtils.getStringOrEmpty(obj, "orderNo");
                                int status = JsonUtils.getIntOrMinusOne(obj, "status");
                                if (status == 1) {// 成功的状态
                                    incrementCounts();
                                    removeFailNumber(number);
                                    showShortToast("操作成功");
                                } else {
                                    saveFailNumber(number);
                                }
                                int size2 = numbers.size();
                                for (int j = 0; j < size2; j++) {
                                    NumberEntity numberEntity = numbers.get(j);
                                    if (number.equals(numberEntity.getNumber())) {
                                        numberEntity.setStatus(status);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure, only the three network messages change rows. Each row still at 0
                    // becomes 2 and is stored as a failure, so batch upload picks it up again. Any
                    // other failure message leaves the list as it was.
                    String msg = responseBean.getMessage();
                    String noNet = getStringOrEmpty(ResourceIds.StringIds.dialog_message_noNet);
                    String connectFail = getStringOrEmpty(ResourceIds.StringIds.net_connect_fail);
                    String socketOut = getStringOrEmpty(ResourceIds.StringIds.net_socket_timeout);
                    if (msg.equals(noNet) || msg.equals(connectFail) || msg.equals(socketOut)) {
                        int size = numbers.size();
                        for (int i = 0; i < size; i++) {
                            NumberEntity numberEntity = numbers.get(i);
                            if (numberEntity.getStatus() == 0) {// 上传中状态
                                numberEntity.setStatus(2);// 上传失败状态
                                saveFailNumber(numberEntity.getNumber());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:// 获取录入数量
                if (success) {
                    // A missing or non-numeric count shows "0", which keeps incrementCounts able
                    // to parse this text.
                    String count = JsonUtils.getStringOrEmpty(responseBean.getData(), "count");
                    if (StringUtils.isDigits(count)) {
                        dayAddUpText.setText(count);
                    } else {
                        dayAddUpText.setText("0");
                    }
                }
                break;
        }
    }

    /**
     * Rejects the scanned text with sound 5 when the format check fails, or when the text is blank
     * or already listed. Otherwise sound 4 plays and the number is added at the top of the list.
     * restartPreviewAfter(2000) runs first, whatever the outcome.
     */
    @Override
    public void handleDecodeResult(Result obj, Bundle bundle) {
        super.handleDecodeResult(obj, bundle);
        restartPreviewAfter(2000);
        String no = obj.getText().toString();
        if (orderNoList != null
                && !ExpressParser2.validateWaybillNo(orderNoList, no, this)) {
            CompontApplication.playSound(5);
        } else {
            if (!StringUtils.isBlank(no)) {
                if (containsNumber(no)) {
                    CompontApplication.playSound(5);
                    showShortToast("重复的运单号!");
                } else {
                    CompontApplication.playSound(4);
                    addNumber(obj.getText().toString());
                }
            } else {
                // 重复的运单号提示音
                CompontApplication.playSound(5);
                showShortToast("重复的运单号!");
            }
        }
    }

    /**
     * Deletes every stored record with this number, so duplicate records are all removed. Nothing
     * happens when failDao is null or the table is empty.
     */
    public void removeFailNumber(String number) {
        if (failDao != null && failDao.queryAll() != null && failDao.queryAll().size() > 0) {
            ArrayList<SmFailDBEntity> getNumbers = (ArrayList<SmFailDBEntity>) failDao.queryAll();
            for (int j = 0; j < getNumbers.size(); j++) {
                SmFailDBEntity number2 = getNumbers.get(j);
                if (number2.getNumber().equals(number)) {
                    failDao.deleteSingle(number2);
                }
            }
        }
    }

    /**
     * Returns the number of stored upload failures, or 0. It creates
     * failDao if it is null.
     */
    public int getFailCount() {
        if (failDao != null) {
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
                return failDao.queryAll().size();
            }
        } else {
            failDao = new SmFailDao(this);
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0) {
                return failDao.queryAll().size();
            }
        }
        return 0;
    }



    /**
     * Clears only this session's list and counter. The day total in
     * dayAddUpText is left as is.
     */
    public void resetSessionList() {
        numbers.clear();
        thisNumText.setText("0");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id2.title_left) {
            exitPage();
        } else if (id == ResourceIds.Id2.camera_right_qiehuan) {// 切换
            // The toggle writes the opposite mode to the session, and refreshInputMode reads it
            // back from there, so inputType and the layout change together.
            if (inputType == 1) {// 改为手输
                getSession().putInt(this, "input_type", 2);
            } else {
                getSession().putInt(this, "input_type", 1);
            }
            refreshInputMode();
        } else if (id == ResourceIds.Id2.this_reset) {// 重置
            resetSessionList();
        } else if (id == ResourceIds.Id2.batch_upload_again) {// 再次上传
            // Batch upload sends pending and failed rows; with none, a toast is shown instead.
            if (hasUnuploaded()) {
                uploadOrders();
            } else {
                Toast.makeText(getActivity(), "暂无数据上传", Toast.LENGTH_SHORT).show();
            }
        } else if (id == ResourceIds.Id2.upload_fail_tv_linear) {
            openActivity(this, SmUploadFailRecordActivity.class);
        } else if (id == ResourceIds.Id2.handle_send) {
            String number = numberInput.getText().toString().trim();
            if (StringUtils.isBlank(number)) {
                showShortToast("请输入运单号");
            } else {
                // When the format check fails, this branch itself plays no sound and shows no
                // toast, unlike the scan and Enter paths.
                if (orderNoList != null
                        && !ExpressParser2.validateWaybillNo(orderNoList, number, this)) {
                } else {
                    if (containsNumber(number)) {
                        showShortToast("重复的运单号");
                    } else {
                        addNumber(number);
                    }
                }
            }
        } else if (id == ResourceIds.Id2.tvBlueTooth) {// 连接蓝牙设备
            // The tag is the one updateBlueToothText set: 0 opens pairing, 1 retries the
            // connection, and 2 does nothing.
            Integer tag = blueToothText.getTag() == null ? Integer.valueOf(0) : (Integer) blueToothText.getTag();
            if (tag == 0) {
                Intent intent = new Intent(this,
                        PrinterMatchActivity.class);
                startActivity(intent);
            } else if (tag == 1) {
                connectScale();
                showLoading("连接中", null);
            }
        }
    }

    /**
     * Adds one to the day total and to the session count. Both texts must hold plain integers, or
     * parseInt throws. They hold digits when set by the count response, resetSessionList or this
     * method.
     */
    private void incrementCounts() {
        int total = Integer.parseInt(dayAddUpText.getText().toString().trim());
        int subTotal = Integer.parseInt(thisNumText.getText().toString().trim());
        dayAddUpText.setText((total + 1) + "");
        thisNumText.setText((subTotal + 1) + "");
    }

    /**
     * Mode 1 shows the scan layout and resumes scanning. Mode 2 shows the typed layout, focuses
     * the input and pauses scanning 200 ms later through the handler. The scan layout becomes
     * INVISIBLE rather than GONE, so it still takes its space.
     */
    private void refreshInputMode() {
        inputType = getSession().getInt(this, "input_type", 1);
        if (inputType == 1) {
            switchImage.setImageResource(ResourceIds.Drawable2.camera_right_input_big);
            scanLayout.setVisibility(View.VISIBLE);
            handleLayout.setVisibility(View.GONE);
            resumeScanning();
        } else {
            switchImage.setImageResource(ResourceIds.Drawable2.goods_photo_new);
            handleLayout.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.INVISIBLE);
            numberInput.setFocusable(true);
            numberInput.setFocusableInTouchMode(true);
            numberInput.requestFocus();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pauseScanning();
                }
            }, 200);
        }
    }

    /**
     * Must run after initViews, because every view used here is looked up there.
     */
    private void setupListeners() {
        backImage.setOnClickListener(this);
        switchImage.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        batchUploadButton.setOnClickListener(this);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if (s.toString().contains("\n")// 换行
                        || s.toString().contains("\r")// 回车
                        || s.toString().contains("\t")) {// TAB，键入数据时的结束符
                    txt = txt.replace("\n", "").replace("\r", "").replace("\t", "");
                    numberInput.setText("");
                    if (StringUtils.isBlank(txt)) {
                        showShortToast("请输入运单号");
                    } else {
                        if (orderNoList != null
                                && !ExpressParser2.validateWaybillNo(orderNoList, txt,
                                InputOrderBlueToothActivity.this)) {
                            CompontApplication.playSound(5);
                        } else {
                            if (containsNumber(txt)) {
                                CompontApplication.playSound(5);
                                showShortToast("重复的运单号");
                            } else {
                                addNumber(txt);
                            }
                        }
                    }
                }

                return;
            }
        });
        uploadFailLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        blueToothText.setOnClickListener(this);
    }

    /**
     * Shows "(n)" on the failure badge when n is above 0 and hides the badge otherwise;
     * getFailCount creates failDao if needed.
     */
    private void refreshFailCount() {
        int count = getFailCount();
        if (count > 0) {
            uploadFailText.setText("(" + count + ")");
            uploadFailLayout.setVisibility(View.VISIBLE);
        } else {
            uploadFailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates numbers and adapter here, so every method touching the list depends on onCreate
     * calling this first. Setting showWeight makes the adapter display weights.
     */
    private void initViews() {
        findViewById(ResourceIds.Id2.out_name).setVisibility(View.INVISIBLE);
        blueToothText = (TextView) findViewById(ResourceIds.Id2.tvBlueTooth);
        switchImage = (ImageView) findViewById(ResourceIds.Id2.camera_right_qiehuan);
        backImage = (ImageView) findViewById(ResourceIds.Id2.title_left);
        handleLayout = (LinearLayout) findViewById(ResourceIds.Id2.handle_linear);
        scanLayout = (LinearLayout) findViewById(ResourceIds.Id2.scan_linear);
        numberInput = (EditText) findViewById(ResourceIds.Id2.number_input_edit_handle);
        dayAddUpText = (TextView) findViewById(ResourceIds.Id2.day_add_up);
        thisNumText = (TextView) findViewById(ResourceIds.Id2.this_num);
        resetButton = (Button) findViewById(ResourceIds.Id2.this_reset);
        batchUploadButton = (Button) findViewById(ResourceIds.Id2.batch_upload_again);
        uploadFailText = (TextView) findViewById(ResourceIds.Id2.upload_fail_tv);
        uploadFailLayout = (LinearLayout) findViewById(ResourceIds.Id2.upload_fail_tv_linear);
        sendButton = (Button) findViewById(ResourceIds.Id2.handle_send);
        numberList = (ListView) findViewById(ResourceIds.Id2.number_list);
        numbers = new ArrayList<NumberEntity>();
        adapter = new NumberListAdapter(this, numbers);
        adapter.showWeight = true;
        numberList.setAdapter(adapter);

    }

    /**
     * failDao, orderNoList and the views are ready before listeners and the receiver are
     * registered. loadCheckRecord fetches the day total, and connectScale starts the first
     * connection attempt. Polling starts only when onResume starts the timer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        failDao = new SmFailDao(this);
        try {
            // An empty or malformed session value throws JSONException here, leaving orderNoList
            // null.
            orderNoList = new JSONObject(getSession().getString(this,
                    "lgcOrderNoList", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initViews();
        refreshInputMode();
        setupListeners();
        registerClearReceiver();
        loadCheckRecord();
        connectScale();
    }

    /**
     * On API 33 and above the receiver is registered as not exported, so broadcasts from other
     * apps do not reach it; older versions use the plain overload.
     */
    private void registerClearReceiver() {
        // 注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(clearAction);
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(clearReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(clearReceiver, myIntentFilter);
        }
    }

    /**
     * Empties the failure table, hides the badge through refreshFailCount, and drops every row
     * with status 2.
     */
    private BroadcastReceiver clearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(InputOrderBlueToothActivity.clearAction)) {
                if (failDao != null)
                    failDao.clearTable();
                refreshFailCount();

                int size = numbers.size();
                // 倒序遍历，删除元素时不越界也不跳过
                for (int i = size - 1; i >= 0; i--) {
                    NumberEntity msg = numbers.get(i);
                    if (msg.getStatus() == 2) {// 上传失败的消息
                        numbers.remove(msg);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroy() {
        // The failure table is cleared whenever this screen is destroyed, so stored failures do
        // not outlive it. printer.c() runs only when printer.a() is true, and the reference is
        // then dropped.
        super.onDestroy();
        unregisterReceiver(clearReceiver);
        if (failDao != null) {
            failDao.clearTable();
        }
        if(printer!=null&&printer.a()){
            printer.c();
        }
        if (printer != null) {
            printer = null;
        }
    }

    @Override
    protected void onPause() {
        // Cancelling the timer here stops polling while the screen is not in the foreground.
        super.onPause();
        timer.cancel();
    }

    @Override
    protected void onResume() {
        // Refreshes the status text at once instead of waiting for the first tick.
        super.onResume();
        updateBlueToothText();
        timer.start();
    }
}
