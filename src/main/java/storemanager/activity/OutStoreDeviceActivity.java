/*
 * Runs outbound scanning for one chosen courier (出仓对象): every new waybill number, whether from the
 * camera, a line-terminated device input or manual entry, is added to the list, sent alone to the
 * output endpoint and queued in pendingOrders until the reply arrives. onResponse routes replies
 * by the request code given to CourierRequest (0 upload, 1 courier list, 2 day count) and posts
 * status changes to the handler, which updates rows and counters. Failed numbers are kept both in
 * failNumbers and in the OutputFailDao table. The retry button sends failNumbers again as one
 * batch and is enabled only while that table has rows. The day total shown is the server's count
 * plus the numbers scanned in this session.
 */
package storemanager.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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

import com.google.zxing.Result;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.MessageDialog;
import com.pack.oem.courier.views.ScanModePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.Comparator;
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
 * 扫描出仓界面。
 */
public class OutStoreDeviceActivity extends BaseScanCodeActivity
{

    /**
     * Enabled and clickable only while the failure table has rows; updateUploadButton switches it.
     */
    Button batchUploadAgain; // 再次上传
    private TextView dayAddUp, thisNum;
    TextView topLine, uploadFailTv, uploadFailShowTv, courierName;
    Button thisReset;
    TextView bottomLine;
    /**
     * Rows behind the list adapter, newest at index 0; status 0 is not yet uploaded, 1 uploaded, 2
     * failed.
     */
    private ArrayList<NumberEntity> numberEntities;
    /**
     * Numbers accepted in this session, used to reject duplicates; clearScanned empties it while
     * the rows in numberEntities stay.
     */
    private ArrayList<String> scannedNumbers;

    private NumberListAdapter adapter;

    private OutputFailDao failDao;
    /**
     * Cached courier list; while it is null or empty, showCourierList fetches it first.
     */
    private List<Courier> couriers;
    private Courier courier;
    private CourierSelectDialog courierDialog;

    /**
     * Day count from the server, kept as text and parsed with Integer.parseInt when handler cases
     * 0 and 2 add the session count; it stays "0" until request code 2 succeeds.
     */
    private String serverCount = "0";
    private EditText handleInput;
    private Button handleSend;
    private LinearLayout handleLinear;
    private LinearLayout scanLinear;
    private LinearLayout deviceLinear;
    EditText numberInput;
    ListView numberList;
    /**
     * 本次扫描的单号数
     */
    int totalCount;
    private MessageDialog loadingDialog;
    /**
     * Numbers sent singly whose reply is still open; callers add a number right after starting its
     * request, and it leaves on success, on failure or when it is already in failNumbers.
     */
    private ArrayList<String> pendingOrders;

    private ScanModePopup cameraPopup;
    /**
     * With couriers cached, the dialog is built once and reused; otherwise the list is requested,
     * and onResponse case 1 calls back here after storing a non-empty list, so the dialog opens
     * once loading ends.
     */
    private void showCourierList()
    {

        if (couriers != null && couriers.size() > 0)
        {
            if (courierDialog == null)
            {
                courierDialog = new CourierSelectDialog(OutStoreDeviceActivity.this, R.style.loadingDialog, this);
            }
            courierDialog.showCouriers(couriers, null);
        }
        else
        {
            requestCourierList();
        }

    }

    private void requestCourierList()
    {
        // Request code 1 sends the reply to onResponse case 1.
        apiClient = new CourierRequest(OutStoreDeviceActivity.this, this, R.string.check_for_courier_wait, R.string.check_for_courier_fail, 1);
        apiClient.request(getResources().getString(R.string.sm_server_url) + ApiUrls.managerCheckUser, null);
    }

    private final int defaultMode = 1;

    /**
     * 请求快递员列表。
     */
    public void requestCouriers()
    {
        requestCourierList();
    }

    /**
     * Set when a courier is confirmed in the dialog and cleared by the "出仓完成" button; every input
     * path checks it before accepting a number.
     */
    private boolean courierSelected = false;

    /**
     * Restored from the session key "input_type" in onCreate, with 1 (camera) as the default.
     */
    private int inputType = -1;

    /**
     * 设置输入方式。type为1，拍照 2，手工 3，传输设备
     *
     * @param type
     */
    public void setInputMode(int type)
    {
        // Each mode dismisses the mode popup, swaps the hint icon and shows exactly one of the
        // three input layouts. Only camera mode resumes scanning, and the text modes move focus to
        // their field. Any other value changes nothing.
        switch (type)
        {
            case 1:
                if (cameraPopup != null && cameraPopup.isShowing())
                {
                    cameraPopup.dismiss();
                }
                resumeScanning();
                scanHintImage.setImageDrawable(getResources().getDrawable(R.drawable.goods_photo_new));
                deviceLinear.setVisibility(View.GONE);
                handleLinear.setVisibility(View.GONE);
                scanLinear.setVisibility(View.VISIBLE);
                break;
            case 2:
                pauseScanning();
                if (cameraPopup != null && cameraPopup.isShowing())
                {
                    cameraPopup.dismiss();
                }
                scanHintImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_right_input_big));
                deviceLinear.setVisibility(View.GONE);
                scanLinear.setVisibility(View.GONE);
                handleLinear.setVisibility(View.VISIBLE);
                handleInput.setFocusable(true);
                handleInput.setFocusableInTouchMode(true);
                handleInput.requestFocus();
                break;
            case 3:
                pauseScanning();
                if (cameraPopup != null && cameraPopup.isShowing())
                {
                    cameraPopup.dismiss();
                }
                scanHintImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_right_tool_big));
                handleLinear.setVisibility(View.GONE);
                scanLinear.setVisibility(View.GONE);
                deviceLinear.setVisibility(View.VISIBLE);
                numberInput.setFocusable(true);
                numberInput.setFocusableInTouchMode(true);
                numberInput.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * Request code 0 covers both single and batch uploads, 1 the courier list and 2 the day count;
     * upload results reach the views through handler messages 0 and 2.
     */
    @Override
    public void onResponse(int requestCode, ResponseBean responseBean, boolean isSuccess)
    {
        switch (requestCode)
        {
            case 0:
                if (isSuccess)
                {
                    try
                    {
                        // The errorList is passed through JsonUtil.rejectedOnly; an empty result
                        // is taken to mean every number in the request was accepted.
                        JSONArray array = JsonUtil.rejectedOnly(responseBean.getData().getJSONArray("errorList"));

                        if (array.length() == 0)
                        {
                            // orderNos is filled only by uploadOrders, since uploadPendingOrder
                            // clears it. So after a single upload every pending number is marked
                            // uploaded: if A and B are pending when A's success reply arrives,
                            // both get message 2.
                            if (orderNos.size() > 0)
                            {
                                for (int i = 0; i < orderNos.size(); i++)
                                {
                                    String orderNo = orderNos.get(i);
                                    Message message = new Message();
                                    message.obj = orderNo;
                                    message.what = 2;
                                    handler.sendMessage(message);
                                }
                            }
                            else if (pendingOrders.size() > 0)
                            {
                                for (int i = 0; i < pendingOrders.size(); i++)
                                {
                                    String code = pendingOrders.get(i);
                                    Message message = new Message();
                                    message.obj = code;
                                    message.what = 2;
                                    handler.sendMessage(message);
                                }

                            }
                        }
                        else
                        {
                            // With exactly one error, that number leaves pendingOrders. If it is
                            // new to failNumbers, it is stored through DBUtil and shown as failed
                            // via message 0. If it was already failed, it stays failed, and the
                            // other numbers of a batch resend are marked as uploaded.
                            if (array != null && array.length() > 0 && array.length() == 1)
                            {
                                // Only the first error entry is read; this branch is reached only
                                // for exactly one error.
                                JSONObject object = array.getJSONObject(0);
                                String orderNo = object.getString("orderNo");
                                pendingOrders.contains(orderNo);
                                pendingOrders.remove(orderNo);
                                Logger.d("失败的单号是---=====" + orderNo);
                                if (!failNumbers.contains(orderNo))
                                {
                                    failNumbers.add(orderNo);
                                    DBUtil.saveOutputFailWithStatus(failDao, failNumbers);
                                    Message message = new Message();
                                    message.obj = orderNo;
                                    message.what = 0;
                                    handler.sendMessage(message);
                                }
                                else
                                {
                                    // updateItemStatus 会从 failNumbers 中移除单号，故遍历副本
                                    ArrayList<String> failCopy = new ArrayList<>(failNumbers);
                                    for (int i = 0; i < failCopy.size(); i++)
                                    {
                                        Logger.d("failList---=====" + failCopy.get(i));
                                        String s = failCopy.get(i);
                                        if (s.equals(orderNo))
                                        {
                                            if (adapter != null)
                                            {
                                                // Status 2 only changes the row; the number stays in
                                                // failNumbers and in the database.
                                                updateItemStatus(s, 2);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                        else if (orderNos.contains(s))
                                        {
                                            // Status 1 through updateItemStatus also drops the
                                            // number from failNumbers and deletes its database
                                            // row.
                                            updateItemStatus(s, 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // With several errors, for example failNumbers [A, B, C] and
                                // errors [A, C]: A and C are shown as failed, the copy is left
                                // holding [B], and B is set to 1, which removes it from
                                // failNumbers and the table. Error numbers not already in
                                // failNumbers only get row status 2.
                                ArrayList<String> empty = new ArrayList<>();
                                if (pendingOrders.size() > 0 && failNumbers.size() > 0)
                                {
                                    // Pending numbers that are already known failures stop waiting
                                    // for a reply.
                                    pendingOrders.removeAll(failNumbers);
                                }
                                empty.clear();
                                for (int i = 0; i < failNumbers.size(); i++)
                                {
                                    empty.add(failNumbers.get(i));
                                }
                                // 循环遍历出失败的单号并更新失败状态
                                for (int i = 0; i < array.length(); i++)
                                {
                                    JSONObject object = array.getJSONObject(i);
                                    String orderNo = object.getString("orderNo");
                                    updateItemStatus(orderNo, 2);
                                    adapter.notifyDataSetChanged();
                                    if (empty.contains(orderNo))
                                    {
                                        empty.remove(orderNo);
                                    }
                                }
                                // 不在错误列表中的失败单号状态改为1
                                if (empty != null && empty.size() > 0)
                                {
                                    for (int i = 0; i < empty.size(); i++)
                                    {
                                        updateItemStatus(empty.get(i), 1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }

                        }
                    }
                    catch (JSONException e)
                    {
                        // On malformed JSON the reply is only logged; no status changes and the
                        // numbers stay pending.
                        e.printStackTrace();
                    }

                }
                else
                {
                    // A request that failed as a whole (no connection, a server error) fails the
                    // numbers it carried the same way: in failNumbers, in the database and shown
                    // as failed, so the batch retry can send them again.
                    ArrayList<String> sentNumbers = new ArrayList<String>(orderNos.size() > 0 ? orderNos : pendingOrders);
                    pendingOrders.removeAll(sentNumbers);
                    for (int i = 0; i < sentNumbers.size(); i++)
                    {
                        String orderNo = sentNumbers.get(i);
                        if (!failNumbers.contains(orderNo))
                        {
                            failNumbers.add(orderNo);
                        }
                        Message message = new Message();
                        message.obj = orderNo;
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // The database is written once, after the loop, from the full failNumbers
                    // list.
                    DBUtil.saveOutputFailWithStatus(failDao, failNumbers);
                }
                break;
            // 接收快递员列表数据。
            case 1:
                try
                {
                    // The list is stored on CompontApplication as well as locally, and
                    // showCourierList then opens the dialog because the cache is now non-empty. An
                    // empty list only shows a toast.
                    List<Courier> courierList = JsonUtil.getCourierList(responseBean.getData());
                    if (courierList != null && courierList.size() > 0)
                    {
                        CompontApplication.couriers = courierList;
                        couriers = courierList;

                        showCourierList();
                    }
                    else
                    {
                        showShortToast("未找到快递员或者分站信息!");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (isSuccess)
                {
                    try
                    {
                        // Only a successful reply updates the day count; on failure serverCount
                        // keeps its previous value.
                        String dayCount = responseBean.getData().getString("count");
                        Message message = new Message();
                        message.obj = dayCount;
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void handleDecodeResult(Result result, Bundle bundle)
    {
        super.handleDecodeResult(result, bundle);
        // The preview restarts after 2000 ms whether or not the number is accepted.
        restartPreviewAfter(2000L);
        // Without a chosen courier the scan is dropped and the courier dialog is shown.
        if (courierSelected && courier != null)
        {


            // A new number plays sound 4, is listed, uploaded and queued; a repeat within the
            // session plays sound 5 and is not sent.
            if (!scannedNumbers.contains(result.getText().toString()))
            {
                // 此处声音
                CompontApplication.playSound(4);
                addNumber(result.getText().toString());
                uploadPendingOrder(result.getText().toString());
                pendingOrders.add(result.getText().toString());

            }
            else
            {
                CompontApplication.playSound(5);
            }
        }
        else
        {
            showCourierList();
        }
    }

    public void addNumber(String number)
    {
        // Recorded for duplicate checks before the row is made; the new row starts with status 0
        // and the current short time.
        scannedNumbers.add(number);
        NumberEntity entity = new NumberEntity();
        entity.setStatus(0);

        entity.setNumber(number);
        entity.setTime(DateUtils.formatNowShort());
        // Inserting at index 0 keeps the newest number at the top of the list.
        numberEntities.add(0, entity);
        if (adapter != null)
        {
            if (scannedNumbers.size() > 0)
            {

                adapter.notifyDataSetChanged();
            }


        }
        else
        {
            // The adapter is created on the first number and wraps numberEntities itself, so later
            // changes only need notifyDataSetChanged.
            adapter = new NumberListAdapter(OutStoreDeviceActivity.this, numberEntities);
            numberList.setAdapter(adapter);
        }
    }

    /**
     * 上传单号集合。
     *
     * @param list
     */
    public void uploadOrders(ArrayList<String> list)
    {
        // orderNos is reset and refilled so that onResponse case 0 knows which numbers this batch
        // carried. Each number goes as a repeated orderNo[] field. A null or empty list sends
        // nothing, but orderNos is still cleared. A courier must already be set, because its id
        // and signal are read.
        orderNos.clear();
        apiClient = new CourierRequest(OutStoreDeviceActivity.this, this, R.string.output_wait, R.string.dialog_message_noNet, 0, false);
        requestParams = new RequestParams();
        if (list != null && list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                String number = list.get(i);
                orderNos.add(number);
                requestParams.addBodyParameter("orderNo[]", number);
            }
            requestParams.addBodyParameter("numberNo", courier.getId());
            requestParams.addBodyParameter("signal", courier.getSignal());
            apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerOutput, requestParams);
        }
    }

    /**
     * A broadcast with this action empties failNumbers in memory only; the database table and the
     * row statuses are left as they are.
     */
    public static String clearAction = "com.out.clear.action";

    private BroadcastReceiver clearReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent i)
        {
            if (i.getAction().equals(clearAction))
            {
                failNumbers.clear();
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two must stay paired.
     */
    public void registerClearReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(clearAction);
        registerReceiver(clearReceiver, filter);
    }

    /**
     * Created without a Looper on the thread that builds the activity, so these view updates run
     * there. Message 0 means a number failed, 1 carries the day count, 2 means a number was
     * uploaded, and 3 means no courier is chosen.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    String fail = (String) msg.obj;
                    // The failure count shown comes from the database table, not from failNumbers.
                    setItemStatus(fail, 2);
                    uploadFailShowTv.setVisibility(View.VISIBLE);
                    uploadFailTv.setVisibility(View.VISIBLE);
                    uploadFailTv.setText("(" + getFailCount() + ")");
                    if (handleInput != null && !handleInput.getText().toString().equals(""))
                    {
                        handleInput.setText("");
                    }
                    updateUploadButton();
                    refreshCounts();
                    // refreshCounts has just set dayAddUp to the session count; this replaces it
                    // with the server count plus the session count, for example "12" plus 3
                    // scanned gives 15.
                    dayAddUp.setText("" + (Integer.parseInt(serverCount) + scannedNumbers.size()));
                    break;
                case 1:
                    serverCount = (String) msg.obj;
                    // 接收服务器端返回的本日总上传单号数
                    dayAddUp.setText(serverCount);
                    break;
                case 2:
                    String success = (String) msg.obj;
                    // updateItemStatus clears any stored failure for the number; setItemStatus
                    // then refreshes the list.
                    updateItemStatus(success, 1);
                    setItemStatus(success, 1);
                    if (pendingOrders.size() > 0)
                    {

                        pendingOrders.remove(success);
                    }
                    refreshCounts();
                    // 本日总数为服务端返回数加上本次扫描的单号数
                    int sums = Integer.parseInt(serverCount) + scannedNumbers.size();
                    dayAddUp.setText("" + sums);
                    // The manual field is emptied only when a reply arrives, not when the number
                    // is sent.
                    if (handleInput != null && !handleInput.getText().toString().equals(""))
                    {
                        handleInput.setText("");
                    }
                    uploadFailTv.setText("(" + getFailCount() + ")");
                    updateUploadButton();
                    break;
                case 3:
                    // Clears the device field so the unaccepted number and its line break do not
                    // stay in it.
                    numberInput.setText("");
                    loadingDialog = new MessageDialog(OutStoreDeviceActivity.this, R.style.loadingDialog, OutStoreDeviceActivity.this);
                    loadingDialog.showSingleButton("", "请选择出仓对象");
                    break;
                default:
                    break;
            }
        }
    };

    public void uploadPendingOrder(String pending)
    {
        // Request code 0 sends the reply to the upload branch of onResponse; courier must be
        // non-null, because its id and signal are read.
        apiClient = new CourierRequest(OutStoreDeviceActivity.this, this, R.string.output_wait, R.string.dialog_message_noNet, 0, false);
        requestParams = new RequestParams();
        // The request carries this number alone; an earlier batch's numbers are no longer the
        // ones that the answer confirms.
        orderNos.clear();
        requestParams.addBodyParameter("orderNo[]", pending);
        requestParams.addBodyParameter("numberNo", courier.getId());
        requestParams.addBodyParameter("signal", courier.getSignal());
        apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerOutput, requestParams);
    }

    /**
     * 更新单号状态。type为1时，设其为上传成功。2时，设为上传失败。
     *
     * @param code
     * @param type
     */
    public void updateItemStatus(String code, int type)
    {
        // Every row with the given number is changed, since the loops do not stop at the first
        // match. Type 1 also removes the number from failNumbers and the database; type 2 touches
        // only the row. Neither refreshes the adapter, so callers must.
        switch (type)
        {
            case 1:
                for (int i = 0; i < numberEntities.size(); i++)
                {
                    NumberEntity entity = numberEntities.get(i);
                    if (entity.getNumber().equals(code))
                    {
                        entity.setStatus(1);
                        if (failNumbers.contains(code))
                        {
                            failNumbers.remove(code);
                            removeFailRecord(code);
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < numberEntities.size(); i++)
                {
                    NumberEntity entity = numberEntities.get(i);
                    if (entity.getNumber().equals(code))
                    {
                        entity.setStatus(2);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 从失败列表中移除记录。
     *
     * @param code
     */
    public void removeFailRecord(String code)
    {
        // Deletes every stored row whose code matches; it does nothing when the DAO is null or the
        // table is empty.
        if (failDao != null)
        {
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0)
            {
                ArrayList<OutputFailEntity> list = (ArrayList<OutputFailEntity>) failDao.queryAll();
                for (int i = 0; i < list.size(); i++)
                {
                    OutputFailEntity entity = list.get(i);
                    if (entity.getCode().equals(code))
                    {
                        failDao.deleteSingle(entity);
                    }
                }
            }
        }
    }

    /**
     * 设置单号的上传状态并刷新列表
     *
     * @param uploadStatus
     */
    public void setItemStatus(String number, int uploadStatus)
    {
        // Matches rows the same way as updateItemStatus but leaves failNumbers and the database
        // alone, and refreshes the adapter. The adapter must already exist, which holds once
        // addNumber has run. Values other than 0, 1 and 2 do nothing.
        switch (uploadStatus)
        {
            case 0:
                for (int i = 0; i < numberEntities.size(); i++)
                {
                    NumberEntity entity = numberEntities.get(i);
                    if (entity.getNumber().equals(number))
                    {
                        entity.setStatus(0);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 1:
                for (int i = 0; i < numberEntities.size(); i++)
                {
                    NumberEntity entity = numberEntities.get(i);
                    if (entity.getNumber().equals(number))
                    {
                        entity.setStatus(1);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                for (int i = 0; i < numberEntities.size(); i++)
                {
                    NumberEntity entity = numberEntities.get(i);
                    if (entity.getNumber().equals(number))
                    {
                        entity.setStatus(2);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Numbers carried by the most recent batch request; each upload method clears it first.
     */
    private ArrayList<String> orderNos = new ArrayList<String>();
    /**
     * Numbers whose upload failed, mirrored in the failure table through
     * DBUtil.saveOutputFailWithStatus and removeFailRecord.
     */
    private ArrayList<String> failNumbers;

    /**
     * Must run before initViews and before any input arrives, since the text watcher, the handler
     * and onResponse all use these lists.
     */
    public void initNumberLists()
    {
        numberEntities = new ArrayList<NumberEntity>();
        scannedNumbers = new ArrayList<String>();
        failNumbers = new ArrayList<String>();
        pendingOrders = new ArrayList<String>();
    }


    private LinearLayout uploadFailTvLinear;

    /**
     * 初始化界面控件。
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void initViews()
    {
        scanLinear = (LinearLayout) findViewById(R.id.scan_linear);
        deviceLinear = (LinearLayout) findViewById(R.id.device_linear);
        handleLinear = (LinearLayout) findViewById(R.id.handle_linear);
        handleInput = (EditText) findViewById(R.id.number_input_edit_handle);
        handleSend = (Button) findViewById(R.id.handle_send);

        bottomLine = (TextView) findViewById(R.id.bottom_line);
        thisReset = (Button) findViewById(R.id.this_reset);
        batchUploadAgain = (Button) findViewById(R.id.batch_upload_again);

        numberList = (ListView) findViewById(R.id.number_list);
        numberInput = (EditText) findViewById(R.id.number_input_edit);
        topLine = (TextView) findViewById(R.id.top_line);
        courierName = (TextView) findViewById(R.id.courier_name);


        uploadFailTv = (TextView) findViewById(R.id.upload_fail_tv);
        uploadFailShowTv = (TextView) findViewById(R.id.upload_fail_show_tv);
        thisNum = (TextView) findViewById(R.id.this_num);
        dayAddUp = (TextView) findViewById(R.id.day_add_up);
        TextView title_center = (TextView) findViewById(R.id.title_center);
        uploadFailTvLinear = (LinearLayout) findViewById(R.id.upload_fail_tv_linear);
        title_center.setText("出仓扫描");


        // Both counters show 0 until the day count or the first number arrives.
        dayAddUp.setText(totalCount + "");
        thisNum.setText(totalCount + "");


        // The retry button starts disabled; onResume and updateUploadButton enable it once the
        // failure table has rows.
        batchUploadAgain.setBackgroundResource(R.drawable.new_bg_unenable);
        batchUploadAgain.setClickable(false);
        uploadFailShowTv.setOnClickListener(this);
        batchUploadAgain.setOnClickListener(this);
        handleSend.setOnClickListener(this);
        thisReset.setOnClickListener(this);
        thisReset.setText("出仓对象");
        courierName.setText("出仓对象:");


        findViewById(R.id.title_left).setOnClickListener(this);
        findViewById(R.id.camera_right_qiehuan).setOnClickListener(this);
        numberInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The device field receives a number followed by a line break; nothing happens
                // until \n or \r appears in the text.
                if (s.toString().contains("\n") || s.toString().contains("\r"))
                {
                    // Without a courier, message 3 clears the field and asks for a courier to be
                    // chosen.
                    if (!courierSelected)
                    {
                        handler.sendEmptyMessage(3);
                    }
                    else
                    {
                        final String code = s.toString().replace("\n", "").replace("\r", "");
                        // Clearing the field runs this watcher again with empty text; that text
                        // has no line break, so the nested call does nothing.
                        numberInput.setText("");
                        // Empty strings and numbers already scanned in this session are dropped
                        // without feedback.
                        if (!scannedNumbers.contains(code) && code != null && !code.equals(""))
                        {
                            addNumber(code);
                            uploadPendingOrder(code);
                            pendingOrders.add(code);
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v)
    {
        // One listener serves the screen's views, the mode popup's buttons and the dialogs'
        // buttons, told apart by view id.
        final int id = v.getId();
        if (id == R.id.batch_upload_again)
        {
            // The button is enabled by the database count, but the batch is built from
            // failNumbers; resendFailed first resets those rows to status 0.
            if (getFailCount() > 0)
            {
                resendFailed();
                uploadOrders(failNumbers);
            }
        }
        else if (id == R.id.this_reset)
        {
            // The same button starts a session by loading couriers, or ends it by clearing the
            // session's duplicate list and requiring a new courier choice; rows, pending and
            // failed numbers stay.
            if (!courierSelected)
            {
                requestCouriers();
            }
            else
            {
                clearScanned();
                thisReset.setText("出仓对象");
                thisReset.setBackgroundResource(R.drawable.new_btn_selector);
                courierSelected = false;
            }


        }
        else if (id == R.id.upload_fail_show_tv)
        {
            if (courierSelected)
            {
                // The failure screen gets index 2 and the chosen courier as extras.
                Intent i = new Intent(OutStoreDeviceActivity.this, OutUploadFailActivity.class);
                i.putExtra("index", 2);
                i.putExtra("courier", courier);
                launch(i);
            }
            else
            {
                loadingDialog = new MessageDialog(OutStoreDeviceActivity.this, R.style.loadingDialog, OutStoreDeviceActivity.this);
                loadingDialog.showSingleButton("", "请选择出仓对象");
            }
        }
        else if (id == R.id.title_left)
        {
            // Leaving by the back button empties the failure table first.
            failDao.clearTable();
            exitPage();
        }
        else if (id == R.id.camera_right_qiehuan)
        {
            cameraPopup = new ScanModePopup(this, this);
            int[] loc = new int[2];
            findViewById(R.id.camera_right_qiehuan).getLocationInWindow(loc);
            // The popup is placed to the left of the switch icon and below the title bar: x is the
            // icon's x minus the popup width, and y is the icon's y plus the title height.
            cameraPopup.showAtLocation(v, 0, loc[0] - cameraPopup.getWidth(), loc[1] + findViewById(R.id.title).getHeight());
        }
        else if (id == R.id.dialog_select_courier_sure)
        {
            if (courierDialog != null && courierDialog.isShowing())
            {
                courierDialog.dismiss();
            }

            // The confirm button carries the chosen Courier as its view tag.
            courier = (Courier) v.getTag();
            courierName.setText("出仓对象:" + courier.getName());
            courierSelected = true;
            numberInput.setFocusable(true);
            thisReset.setBackgroundResource(R.drawable.new_btn_oranger_selector);
            thisReset.setText("出仓完成");
        }
        else if (id == R.id.ok_button)
        {
            loadingDialog.dismiss();
        }
        else if (id == R.id.right_camera)
        {
            // Each mode choice is saved under "input_type" so the next onCreate restores it.
            getSession().putInt(this, "input_type", 1);
            setInputMode(1);
        }
        else if (id == R.id.right_device)
        {
            getSession().putInt(this, "input_type", 3);
            setInputMode(3);

        }
        else if (id == R.id.right_handle)
        {
            getSession().putInt(this, "input_type", 2);
            setInputMode(2);
        }
        else if (id == R.id.handle_send)
        {
            // An empty field shows a toast. A new number with a courier chosen is handled like a
            // scan. A repeated number or a missing courier opens the courier list instead.
            if (handleInput.getText().toString().equals(""))
            {
                showShortToastById(R.string.dialog_input_waybillNo);
            }
            else if (!scannedNumbers.contains(handleInput.getText().toString()) && courierSelected)
            {
                addNumber(handleInput.getText().toString());
                uploadPendingOrder(handleInput.getText().toString());
                pendingOrders.add(handleInput.getText().toString());
            }
            else
            {
                showCourierList();
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The DAO and the lists are created before the views and the first request, and
        // setInputMode runs last because it needs the layouts found in initViews.
        inputType = getSession().getInt(this, "input_type", 1);
        // The switch icon in the title bar doubles as the hint image that setInputMode changes.
        scanHintImage = (ImageView) findViewById(R.id.camera_right_qiehuan);
        findViewById(R.id.out_name).setVisibility(View.VISIBLE);
        failDao = new OutputFailDao(this);
        initNumberLists();
        initViews();
        requestRecords();
        registerClearReceiver();
        setInputMode(inputType);
        Logger.d("出仓扫描");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stores 1 under "toolOutput" in the session before the receiver is unregistered.
        getSession().putInt(this, "toolOutput", 1);
        unregisterReceiver(clearReceiver);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshes the count from the database on each return, for example after the failure
        // screen has changed the table.
        uploadFailTv.setText("(" + getFailCount() + ")");
        if (batchUploadAgain != null)
        {
            updateUploadButton();
        }
    }

    public int getFailCount()
    {
        // Counts rows in the failure table, creating the DAO first if needed; it returns 0 when
        // the query is null or empty.
        if (failDao != null)
        {
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0)
            {
                return failDao.queryAll().size();
            }
        }
        else
        {
            failDao = new OutputFailDao(this);
            if (failDao.queryAll() != null && failDao.queryAll().size() > 0)
            {
                return failDao.queryAll().size();
            }
        }
        return 0;
    }

    /**
     * Orders entities newest first by their time; equal times compare as 1, never as 0.
     */
    Comparator timeComparator = new Comparator()
    {
        @Override
        public int compare(Object o1, Object o2)
        {
            NumberEntity n1 = (NumberEntity) o1;
            NumberEntity n2 = (NumberEntity) o2;
            if (DateUtils.isAfter(n1.getTimeS(), n2.getTimeS()))
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
    };

    /**
     * 刷新扫描个数。
     */
    public void refreshCounts()
    {
        // Both counters are set to the session count; handler cases 0 and 2 then overwrite
        // dayAddUp with the server count plus this number.
        totalCount = scannedNumbers.size();
        dayAddUp.setText("" + totalCount);
        thisNum.setText("" + totalCount);
    }

    /**
     * 获取出仓记录数量。
     */
    public void requestRecords()
    {
        // Request code 2 with IOSignal "O" asks for the day's outbound count, which onResponse
        // case 2 passes to handler message 1.
        apiClient = new CourierRequest(OutStoreDeviceActivity.this, this, R.string.check_record_wait, R.string.dialog_message_noNet, 2, false);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("IOSignal", "O");
        apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerCheckCount, requestParams);
    }

    /**
     * 重发失败单号。
     */
    public void resendFailed()
    {
        // Only resets the rows of failed numbers to status 0; the caller sends the actual upload.
        if (failNumbers != null && failNumbers.size() > 0)
        {
            // 将状态设为未上传
            for (int i = 0; i < failNumbers.size(); i++)
            {
                setItemStatus(failNumbers.get(i), 0);
            }
        }
    }

    /**
     * 无失败记录时，上传按钮将不可点击
     */
    public void updateUploadButton()
    {
        // Follows the database count, so failNumbers emptied by the clear broadcast does not
        // disable the button.
        if (getFailCount() > 0)
        {
            batchUploadAgain.setBackgroundResource(R.drawable.new_btn_selector);
            batchUploadAgain.setClickable(true);
        }
        else
        {
            batchUploadAgain.setBackgroundResource(R.drawable.new_bg_unenable);
            batchUploadAgain.setClickable(false);
        }
    }

    public void clearScanned()
    {
        // Only the duplicate list and the session counter are reset, so the same numbers can be
        // scanned again for the next courier; dayAddUp keeps its value.
        scannedNumbers.clear();
        totalCount = scannedNumbers.size();
        thisNum.setText("" + totalCount);
    }
}
