/*
 * Runs a batch pickup screen where waybill numbers come from the camera decoder, from a scanner
 * gun typing into inputEdit, or from the manual send button. Each number is checked against
 * orderNoList and rejected if already listed, then added to orderList and submitted with the
 * shared terms held in orderEntity. Every server call goes through CourierRequest with a request
 * code, and onResponse branches on that code to update row status, the day total, and the session
 * count and money. When the sender pays by WeChat, the bottom button builds one WeChat order from
 * all rows with status 1, shows its QR code and lets the courier query or finish the payment.
 * isPaying blocks new scans until resetPage clears it, and onCreate must load orderEntity and set
 * up the title button before initViews reads them.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.BatchOrderAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.BatchGetOrderEntity;
import com.pack.oem.courier.bean.BatchOrderEntity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.PayResultDialog;
import com.pack.oem.courier.views.WeixinQrDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchOrderActivity extends BaseScanCodeActivity {

    /**
     * Rows shown by adapter, newest first because addOrderItem inserts at index 0. A new row
     * starts at status 0, countScanned and joinOrderNos count only status 1, and a failed
     * submission turns rows still at 0 into 2.
     */
    private List<BatchOrderEntity> orderList;
    private TextView payWhoView;
    private TextView payTypeView;
    private TextView moneyView;
    /**
     * Batch terms read from the launching intent's "entity" extra: payer, pay type, express cost
     * and the other fields that submitOrder sends. refreshInfo, updateTotalMoney and submitOrder
     * all dereference it.
     */
    private BatchGetOrderEntity orderEntity;
    private PayResultDialog wechatPayDialog;
    /**
     * Parsed from the session's lgcOrderNoList string. While it is null,
     * ExpressParser2.validateWaybillNo is skipped in all three input paths.
     */
    private JSONObject orderNoList;
    private AlertDialog resultDialog;
    protected AlertDialog qrDialog;
    private TextView titleView;
    private ImageButton rightButton;
    private LinearLayout handleLayout;
    private LinearLayout scanLayout;
    private EditText inputEdit;
    private TextView totalView;
    private TextView totalCountView;
    private TextView totalMoneyView;
    private Button bottomButton;
    private ListView listView;
    private BatchOrderAdapter adapter;
    /**
     * Set from the pay type in onCreate and again in refreshInfo. Together with payWho "1", it
     * sends the bottom button into the WeChat batch payment.
     */
    private boolean isWeixinPay = false ;
    /**
     * True while a QR payment started by response code 2 is pending. The text watcher, the camera
     * decoder and the send button all refuse new waybills until resetPage clears it.
     */
    private boolean isPaying = false  ;
    /**
     * Payment address taken from response code 2, which showQrCode renders as a QR image.
     * resetPage empties it.
     */
    private String payUrl = "" ;
    private double amount = 0 ;
    /**
     * Created with the constructing thread's Looper, so the delayed resets posted here run on the
     * UI thread.
     */
    private Handler handler = new Handler() ;

    /**
     * Switches the pending WeChat trade to cash by sending the trade number that response code 2
     * stored under "batch_weixin", with payType CASH. Response code 4 resets the page half a
     * second after success.
     */
    private void changeToCash() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.update_data_wait, ResourceIds.StringIds.update_data_fail, 4) ;
        RequestParams bodyParams = new RequestParams();
        bodyParams.addBodyParameter("orderNos", getSession().getString(this, "batch_weixin", ""));
        bodyParams.addBodyParameter("payType", "CASH");
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/pay/changePayType", bodyParams);
    }

    /**
     * Makes the edit field focusable and gives it focus, so scanner-gun keystrokes land in it as
     * soon as the manual layout is shown.
     */
    private void focusInput() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        inputEdit.findFocus();
    }

    /**
     * Returns the per-item cost plus baojieRate, times count, with at most two decimals and
     * trailing zeros trimmed. With no cost set it returns an empty string. Example: cost "10",
     * rate "2.5", count 3 gives 37.5, then "37.50", then "37.5"; cost "10", no rate, count 2 gives
     * "20.00", then "20". Non-numeric text throws NumberFormatException to the caller.
     */
    private String formatExpressCost(int count){
        String money = "";
        if (!TextUtils.isEmpty(orderEntity.getExpressCost())) {
            double d = Float.parseFloat(orderEntity.getExpressCost());

            if (!StringUtils.isBlank(orderEntity.baojieRate)) {
                d += Float.parseFloat(orderEntity.baojieRate);
            }

            double money2 = d * count;
            money = String.format("%.2f", money2);

            // A whole-number suffix is dropped first, so the single-zero trim below only sees
            // values that still have a decimal point.
            if (money.endsWith(".00")) {
                money = money.replace(".00", "");
            }

            if (money.contains(".") && money.endsWith("0")) {
                money = money.substring(0, money.length() - 1);
            }

        }

        return money;
    }

    /**
     * For the "qihuai_courier" channel, the number is first looked up through /order/info, and
     * response code 5 adds and submits the lgcOrderNo that comes back. For any other channel, the
     * scanned number is listed and submitted at once.
     */
    private void processOrderNo(String orderNo) {
        if("qihuai_courier".equals(CompontApplication.channel)){
            queryOrderInfo(orderNo);
        }
        else{
            addOrderItem(orderNo);
            submitOrder(orderNo);
        }

    }

    /**
     * Shows the session's money only when payWho is "1"; for other payers the text stays as
     * resetPage left it. Any parse error from formatExpressCost is caught and leaves the previous
     * text in place.
     */
    private void updateTotalMoney(int count) {
        try {
            if ("1".equals(orderEntity.payWho)) {
                String exCost = formatExpressCost(count) ;
                if (TextUtils.isEmpty(exCost)) {
                    totalMoneyView.setText("");
                } else {
                    totalMoneyView.setText("("+ exCost+ getString(ResourceIds.StringIds.money_unit)+ ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The same number is sent as both lgcOrder and orderNo, with type 0. The reply arrives under
     * request code 5.
     */
    private void queryOrderInfo(String orderNo){
        RequestParams params = new RequestParams();
        params.addBodyParameter("lgcOrder", orderNo);
        params.addBodyParameter("orderNo",orderNo);
        params.addBodyParameter("type","0");

        CourierRequest r = new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 5);
        String url = getString(ResourceIds.StringIds.server_url) + "/order/info";
        r.request(url, params);
    }

    /**
     * Builds a PayReq from the fields returned for request code 345 and passes it to the WeChat
     * app through the application's IWXAPI. If no API instance is registered, it shows a toast
     * instead.
     */
    private void startWechatPay(JSONObject data) {
        IWXAPI api = CompontApplication.wxApi ;
        if (api == null) {
            showToast("微信支付功能未开启");
        } else {
            PayReq req = new PayReq() ;
            req.appId = JsonUtils.getStringOrEmpty(data, "appid");
            req.partnerId = JsonUtils.getStringOrEmpty(data, "partnerid");
            req.prepayId = JsonUtils.getStringOrEmpty(data, "prepayid");
            req.packageValue = JsonUtils.getStringOrEmpty(data, "package");
            req.nonceStr = JsonUtils.getStringOrEmpty(data, "noncestr");
            req.timeStamp = JsonUtils.getStringOrEmpty(data, "timestamp");
            req.sign = JsonUtils.getStringOrEmpty(data, "paySign");
            api.sendReq(req);

            // One second after the request is sent, a non-cancelable dialog appears so the courier
            // can check the outcome.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    resultDialog = new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请查看微信支付结果")
                            .setNegativeButton("查看结果", null)
                            .setPositiveButton("关闭", null)
                            .setCancelable(false).create() ;
                    resultDialog.show();
                    // getButton only returns a button once show() has built the dialog. Setting
                    // the listener directly replaces the default dismiss, so the dialog stays open
                    // while queryBatchPayment runs; the close button still dismisses normally.
                    resultDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryBatchPayment();
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Posts one waybill with the batch terms to ApiUrls.batchTake under request code 1. Optional
     * fields are added only when non-blank, cod is always sent as 1 or 0 depending on daishouCash,
     * and vipPwd is sent only together with vipNo.
     */
    private void submitOrder(String lgcOrderNo) {
        //提交收件
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.add_member_wait, ResourceIds.StringIds.add_member_fail, 1, false);

        RequestParams params = new RequestParams();
        params.addBodyParameter("lgcOrderNo", lgcOrderNo);
        params.addBodyParameter("freight", orderEntity.getExpressCost());
        params.addBodyParameter("freightType", orderEntity.getPayWho());
        params.addBodyParameter("payType", orderEntity.getPayType());
        Logger.d("payType=" + orderEntity.getPayType());
        params.addBodyParameter("itemWeight", orderEntity.getWeight());

        if (!StringUtils.isBlank(orderEntity.getDaishouCash())) {
            params.addBodyParameter("goodPrice", orderEntity.getDaishouCash());
            params.addBodyParameter("cod", "1");
        } else {
            params.addBodyParameter("cod", "0");
        }
        if (!StringUtils.isBlank(orderEntity.getDaishouUserNum())) {
            params.addBodyParameter("codName", orderEntity.getDaishouUserNum());
        }
        if (!StringUtils.isBlank(orderEntity.getBaojieCost())) {
            params.addBodyParameter("goodValuation", orderEntity.getBaojieCost());
        }
        if (!StringUtils.isBlank(orderEntity.getBaojieRate())) {
            params.addBodyParameter("vpay", orderEntity.getBaojieRate());
        }
        if (!StringUtils.isBlank(orderEntity.getMonthNum())) {
            params.addBodyParameter("monthSettleNo", orderEntity.getMonthNum());
        }
        if (!StringUtils.isBlank(orderEntity.timeType)) {
            params.addBodyParameter("timeType", orderEntity.timeType);
        }
        if (!StringUtils.isBlank(orderEntity.vipNo)) {
            params.addBodyParameter("vipNo", orderEntity.vipNo);
            params.addBodyParameter("vipPwd", orderEntity.vipPwd);
        }
        params.addBodyParameter("message", orderEntity.getIsMessage()) ;

        String url = getString(ResourceIds.StringIds.server_url) + ApiUrls.batchTake;
        apiClient.request(url, params);
    }

    /**
     * Fetches the day's existing take count once at start, under request code 0. The response adds
     * it to whatever totalView already shows.
     */
    private void loadTakeCount() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.get_data_wait, ResourceIds.StringIds.get_data_fail, 0, false);

        String url = getString(ResourceIds.StringIds.server_url) + ApiUrls.takeCount;
        apiClient.request(url, null);
    }

    /**
     * Inserts a pending row at the top with status 0 and the current time as MM-dd HH:mm. The code
     * 1 response later finds the row by this waybill number and fills in its status and server
     * order number.
     */
    private void addOrderItem(String orderNo) {
        BatchOrderEntity newOrder = new BatchOrderEntity();
        newOrder.setTime(DateUtils.formatNow("MM-dd HH:mm"));
        newOrder.setOrder(orderNo);
        newOrder.setStatus(0);
        orderList.add(0, newOrder);
        adapter.notifyDataSetChanged();
    }

    private void resetPageAfterPayment() {
        resetPage();
    }

    /**
     * Starts a new round with the same terms: empties the list and the session's count and money,
     * and ends any pending payment. The day's total (totalView) is kept.
     */
    private void resetPage() {
        orderList.clear();
        adapter.notifyDataSetChanged();
        totalCountView.setText("0");
        totalMoneyView.setText("");
        isPaying = false;
        payUrl = "";
    }

    /**
     * Checks for an exact, case-sensitive match against the scanned numbers (getOrder), not the
     * server order numbers, with one pass over the list.
     */
    private boolean containsOrder(String orderNo) {
        int size = this.orderList.size();
        for(int i = 0; i < size; i++){
            if (orderList.get(i).getOrder().equals(orderNo))  return true ;
        }
        return false ;
    }

    /**
     * Encodes payUrl as a QR bitmap and shows it with amount in a WeixinQrDialog. If encoding
     * fails, the error is only logged and no dialog appears.
     */
    private void showQrCode() {
        try {
            Bitmap qrcode = ExpressParser2.createQrCode(payUrl) ;
            new WeixinQrDialog(getContext(), this).showQr(amount+"", qrcode);
        } catch (WriterException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The activity itself handles these clicks in onClick. The text watcher turns scanner-gun
     * input into submissions.
     */
    private void bindListeners() {
        bottomButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.ibLeft).setOnClickListener(this);
        rightButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.handle_send).setOnClickListener(this);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Only input that holds a line break or tab is acted on; plain typing waits for
                // the send button. The final setText("") fires this watcher again with empty text,
                // which the blank check ignores.
                String waybillNo = s.toString();
                if (!StringUtils.isBlank(waybillNo)) {
                    if (isPaying) {
                        showToast("请完成当前支付后再进行收件!");
                        return;
                    }
                    // a scanner gun ends its input with a line break or tab
                    boolean containsLinefeed = waybillNo.contains("\n") ||waybillNo.contains("\r") || waybillNo.contains("\t") ;
                    if (containsLinefeed) {
                        waybillNo = waybillNo.replace("\n", "").replace("\r", "").replace("\t", "") ;
                        if (StringUtils.isBlank(waybillNo)) {
                            showToast("运单号不能为空");
                            return ;
                        }
                        // A failed validation returns before the field is cleared, so the rejected
                        // text stays in the field.
                        if (orderNoList != null) {
                            if (!ExpressParser2.validateWaybillNo(orderNoList, waybillNo, BatchOrderActivity.this)) {
                                CompontApplication.playSound(5);
                                return ;
                            }
                        }
                        if(containsOrder(waybillNo)){
                            CompontApplication.playSound(5);
                            showToast("运单号重复");
                        } else{
                            CompontApplication.playSound(4);
                            processOrderNo(waybillNo);
                        }
                        inputEdit.setText("");
                    }
                }
            }
        });
    }

    /**
     * Binds the views, fills the terms header through refreshInfo, and creates orderList and its
     * adapter. It reads orderEntity and rightButton, so onCreate calls it after reading the intent
     * and after initTitle.
     */
    private void initViews() {
        handleLayout = (LinearLayout) findViewById(ResourceIds.Id2.handle_linear);
        scanLayout = (LinearLayout) findViewById(ResourceIds.Id2.scan_linear);
        inputEdit = (EditText) findViewById(ResourceIds.Id2.number_input_edit_handle);
        totalView = (TextView) findViewById(ResourceIds.Id2.total);
        totalCountView = (TextView) findViewById(ResourceIds.Id2.total_c);
        totalMoneyView = (TextView) findViewById(ResourceIds.Id2.tvTotalCMoney);
        bottomButton = (Button) findViewById(ResourceIds.Id2.bottom_btn) ;
        findViewById(ResourceIds.Id2.batch_ll).setVisibility(View.VISIBLE);
        payWhoView = (TextView) findViewById(ResourceIds.Id2.batch_top_who);
        payTypeView = (TextView) findViewById(ResourceIds.Id2.batch_top_pay_type);
        moneyView = (TextView) findViewById(ResourceIds.Id2.batch_top_money_num);
        refreshInfo();
        listView = (ListView) findViewById(ResourceIds.Id2.number_list);
        orderList = new ArrayList<BatchOrderEntity>();
        adapter = new BatchOrderAdapter(this, (ArrayList<BatchOrderEntity>) orderList);
        listView.setAdapter(adapter);

        // When onCreate has cleared startOnResume because of the session flag isBaQiang, the page
        // opens in manual input mode with the camera toggle hidden.
        if(!startOnResume){
            handleLayout.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header with the payer, a pay type label and the single-item cost from
     * formatExpressCost(1). A WEIXIN pay type also sets isWeixinPay, and codes that match no
     * branch leave their views unchanged.
     */
    private void refreshInfo() {
        if (orderEntity.getPayWho().equals("1")) {
            payWhoView.setText(ResourceIds.StringIds.pay_type_ji);
        } else if (orderEntity.getPayWho().equals("2")) {
            payWhoView.setText(ResourceIds.StringIds.pay_type_shou);
        }

        if ("CASH".equals(orderEntity.getPayType())) {
            payTypeView.setText("现金");
        } else if ("MONTH".equals(orderEntity.getPayType())) {
            payTypeView.setText("月结");
        } else if ("WEIXIN".equals(orderEntity.getPayType())) {
            payTypeView.setText("微信");
            isWeixinPay = true;
        } else if ("HUIYUAN".equals(orderEntity.getPayType())) {
            payTypeView.setText("会员");
        }

        if (orderEntity.getExpressCost() != null)
            moneyView.setText(formatExpressCost(1)
                    + getContext().getResources().getString(ResourceIds.StringIds.money_unit));

    }

    private void initTitle() {
        // Converts 10dp to pixels for the vertical padding; at a density of 3 that is 30px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        titleView = (TextView) findViewById(ResourceIds.Id2.tvTitle);
        titleView.setText("批量收件");
        rightButton = (ImageButton) findViewById(ResourceIds.Id2.ibRight);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(ResourceIds.Drawable2.camera_right_input);
        rightButton.setPadding(0, padding, 0, padding);
    }

    /**
     * Starts a WeChat batch order only when payWho is "1", the pay type is WEIXIN and at least one
     * row has status 1. In every other case the button just starts a new round.
     */
    private void onBottomClick() {
        if(orderEntity.getPayWho().equals("1") && isWeixinPay && countScanned() > 0){
            createWechatBatchOrder();
        } else{
            resetPage();
        }
    }

    /**
     * Joins with commas the server order numbers of rows that have status 1. For example, statuses
     * 1,2,1 with numbers A,B,C give "A,C". A list with no status-1 rows gives an empty string.
     */
    private String joinOrderNos() {
        StringBuffer sb = new StringBuffer() ;
        int size = orderList.size() ;
        for (int i = 0; i < size; i++) {
            BatchOrderEntity item = orderList.get(i);
            if (item.getStatus() == 1) sb.append(item.getOrderNo()).append(",") ;
        }
        String str = sb.toString() ;
        if(str.endsWith(",")) str = str.substring(0, str.length() - 1) ;
        return str;
    }

    private int countScanned() {
        int ret = 0 ;
        int size = orderList.size();
        for(int i = 0; i < size; i++){
            ret = orderList.get(i).getStatus() == 1 ? ret + 1 : ret ;
        }
        return ret ;
    }

    /**
     * Requests one WeChat order for all status-1 rows under code 65670. Success shows the QR
     * dialog; failure shows an alert asking the courier to correct the waybill numbers and order
     * again.
     */
    protected void createWechatBatchOrder() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNos", joinOrderNos());
        params.addBodyParameter("freightType", "take");
        String url = getString(ResourceIds.StringIds.server_url) + "/weChatBatchPay/unifiedorder";
        new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 65670).request(url, params);
    }


    @Override
    public void onResponse(int requestCode, ResponseBean msgBean, boolean isSuccess) {

        // Codes 345, 65670 and 65671 belong to the WeChat batch flow; all other codes go to the
        // switch below.
        if (requestCode == 345) {
            if (isSuccess) {
                JSONObject data = msgBean.getData();
                startWechatPay(data) ;
            } else {
                showToast(msgBean.getMessage());
            }
        } else if (requestCode == 65670) {
            if (isSuccess) {
                showWechatQrDialog(msgBean.getData());
            } else {
                showAlert(ResourceIds.StringIds.dialog_title, "请修改运单号后重新下单\n" + msgBean.getMessage(), ResourceIds.StringIds.ok, null) ;
            }
        } else if (requestCode == 65671) {
            // A successful query dismisses the QR dialog and resets the page 1.5 seconds later,
            // leaving time for the toast. On failure the dialog stays open so the courier can
            // query again.
            if (isSuccess) {
                qrDialog.dismiss();
                if (isSuccess) {
                    showToast("支付成功");
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            resetPageAfterPayment();
                        }
                    }, 1500);
                }
            } else {
                showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
            }
        } else {

            switch (requestCode) {
                case 0:
                    // The day total is parsed from the view's text, so that text must be an
                    // integer. The server count is added to it, and a blank count or a failed
                    // request writes back the same value.
                    int total = Integer.parseInt(totalView.getText().toString().trim());
                    if (isSuccess) {
                        String count = JsonUtils.getStringOrEmpty(msgBean.getData(), "count");
                        if (StringUtils.isBlank(count)) {
                            totalView.setText(total + "");
                        } else {
                            int c = Integer.parseInt(count);
                            totalView.setText((total + c) + "");
                        }
                    } else {
                        totalView.setText(total + "");
                    }
                    break;
                case 1:
                    if (isSuccess) {
                        // Finds the first row whose waybill equals the returned lgcOrderNo and
                        // stores its status and server order number there.
                        JSONObject data = msgBean.getData();
                        String lgcOrderNo = JsonUtils.getStringOrEmpty(data, "lgcOrderNo");
                        String orderNo = JsonUtils.getStringOrEmpty(data, "orderNo");
                        int size = orderList.size();
                        for(int i = 0; i < size; i++){
                            BatchOrderEntity item = orderList.get(i);
                            if(lgcOrderNo.equals(item.getOrder())){
                                item.setStatus(JsonUtils.getIntOrMinusOne(data, "status"));
                                item.setOrderNo(orderNo);
                                break;
                            }
                        }
                        // A missing status defaults to 2 here, so only an explicit 1 raises the
                        // day total and the session count. For example, a session count of 3
                        // becomes 4 and the money is recomputed for 4 items.
                        if(JsonUtils.getIntOrDefault(data, "status", 2) == 1){
                            int count = Integer.parseInt(totalView.getText().toString().trim());
                            totalView.setText((count + 1) + "");

                            int totalCountNum = Integer.parseInt(totalCountView.getText().toString().trim());
                            totalCountNum = totalCountNum + 1;
                            totalCountView.setText(totalCountNum + "");
                            updateTotalMoney(totalCountNum);
                        }
                        adapter.notifyDataSetChanged();
                        showToast(msgBean.getMessage());
                    } else {
                        // The failed reply is not used to pick a row; instead every row still at
                        // status 0 is marked 2.
                        int size = orderList.size() ;
                        for(int i = 0; i < size; i++){
                            BatchOrderEntity item = orderList.get(i) ;
                            if(item.getStatus() == 0) item.setStatus(2) ;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (isSuccess) {
                        // isPaying is raised before the address check and lowered again if the
                        // address is blank, so a failed start does not lock scanning.
                        isPaying = true ;
                        payUrl = JsonUtils.getStringOrEmpty(msgBean.getData(), "address");
                        if (StringUtils.isBlank(payUrl)) {
                            showToast("微信支付请求失败,请重试!") ;
                            isPaying = false ;
                            return ;
                        }
                        // The trade number is kept in the session so changeToCash can later switch
                        // this trade to cash.
                        getSession().putString(this, "batch_weixin", JsonUtils.getStringOrEmpty(msgBean.getData(), "tradeNo"));
                        showQrCode() ;
                    }
                    break ;
                case 3 :
                    if(isSuccess){
                        showToast("支付成功");
                        // Clearing the stored trade number ends the pending trade. The result
                        // dialog closes and the page resets one second later.
                        getSession().putString(this, "batch_weixin", "");
                        wechatPayDialog.showSuccess();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                wechatPayDialog.dismiss();
                                resetPage() ;
                            }
                        }, 1000) ;
                    } else {
                        Logger.d("支付失败--" + msgBean.getCode());
                        // Only code -10 switches the dialog to its failure view; any other failure
                        // is only logged.
                        if(msgBean.getCode().equals("-10")) wechatPayDialog.showFailure();
                    }
                    break;
                case 4 :
                    if(isSuccess){
                        showToast("现金支付成功");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetPage() ;
                            }
                        }, 500) ;
                    }
                    break;
                case 5:
                    // Responses for code 5 are handled only under the same channel that issues the
                    // lookup in processOrderNo.
                    if("qihuai_courier".equals(CompontApplication.channel)){
                        if(isSuccess){
                            JSONObject data = JsonUtils.getJsonObject(msgBean.getData(), "orderInfo");
                            String lgcOrderNo = JsonUtils.getStringOrEmpty(data, "lgcOrderNo");
                            // The list row and the submission use the lgcOrderNo returned by the
                            // server, not the scanned text. The duplicate check before the lookup
                            // ran on the scanned text.
                            if(lgcOrderNo.length() > 0){
                                addOrderItem(lgcOrderNo);
                                submitOrder(lgcOrderNo);
                            } else {
                                showToast("运单不存在，无法收件");
                            }
                        } else{
                            showToast(msgBean.getMessage());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void handleDecodeResult(Result rawResult, Bundle bundle) {
        // The preview restarts 2 seconds after each decode, which spaces out repeated reads of the
        // same label.
        super.handleDecodeResult(rawResult, bundle);
        restartPreviewAfter(2000) ;
        String waybillNo = rawResult.getText();
        if (isPaying) {
            showToast("请完成当前支付后再进行收件!");
        } else {
            if (orderNoList != null) {
                if (!ExpressParser2.validateWaybillNo(orderNoList, waybillNo, this)) {
                    CompontApplication.playSound(5);
                    return ;
                }
            }
            // A blank decode is rejected with the same duplicate message as a repeated number.
            boolean isDuplicate = StringUtils.isBlank(waybillNo) || containsOrder(waybillNo);
            if(!isDuplicate){
                CompontApplication.playSound(4);
                processOrderNo(waybillNo);
            } else {
                CompontApplication.playSound(5);
                showToast("重复的运单号");
            }
        }
    }

    /**
     * Shows code_url as a QR image in a non-cancelable dialog, sized to half the screen width
     * (540x540px on a 1080px-wide screen). tvResult queries the payment, tvFinish closes the
     * dialog and resets without checking payment, and a long press on the QR starts an in-app
     * WeChat payment instead.
     */
    protected void showWechatQrDialog(JSONObject data) {
        String codeUrl = JsonUtils.getStringOrEmpty(data, "code_url");
        View v = LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.dialog_wechat_pay, null);
        v.findViewById(ResourceIds.Id2.tvResult).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                queryBatchPayment();
            }
        });
        v.findViewById(ResourceIds.Id2.tvFinish).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                qrDialog.dismiss();
                resetPage();
            }
        });

        // The amount appears in the title only when the reply has a non-empty money field.
        String money = JsonUtils.getStringOrEmpty(data, "money");
        if (money.length() > 0) {
            ((TextView) v.findViewById(ResourceIds.Id2.title)).setText("请使用微信扫码支付，应付金额：" + money);
        } else {
            ((TextView) v.findViewById(ResourceIds.Id2.title)).setText("请使用微信扫码支付") ;
        }
        ImageView qrView = (ImageView) v.findViewById(ResourceIds.Id2.iv);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels / 2;
        params.height = getResources().getDisplayMetrics().widthPixels / 2;
        qrView.setLayoutParams(params);

        try {
            Bitmap qrCode = ExpressParser2.createQrCode(codeUrl);
            qrView.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        qrView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                requestWxPayApp();
                return true;
            }
        });
        qrDialog = new AlertDialog.Builder(getContext()).setView(v).setCancelable(false).show();
    }

    /**
     * Asks /weChatBatchPay/finish whether the joined orders are paid, with the reply arriving as
     * code 65671. Both the QR dialog and the dialog shown after startWechatPay call it.
     */
    protected void queryBatchPayment() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNos", joinOrderNos());
        String url = getString(ResourceIds.StringIds.server_url) + "/weChatBatchPay/finish";
        new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 65671).request(url, params);
    }

    /**
     * Requests in-app payment parameters for the same orders under code 345; onResponse passes the
     * reply to startWechatPay.
     */
    protected void requestWxPayApp() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNos", joinOrderNos());
        params.addBodyParameter("freightType", "take");
        String url = getString(ResourceIds.StringIds.server_url) + "/weChatBatchPay/wxPayApp";
        new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 345).request(url, params);
    }

    /**
     * Back goes through exitPage, the same as the left title button.
     */
    @Override
    public void onBackPressed() {
        exitPage() ;
    }

    /**
     * Routes the title buttons, the bottom button, the manual send button, the scan/input toggle
     * and the buttons of wechatPayDialog. The weixin_cancel and weixin_sure branches do nothing.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == ResourceIds.Id2.ibLeft)
            exitPage();
        else if (i == ResourceIds.Id2.bottom_btn)
            onBottomClick();
        else if (i == ResourceIds.Id2.handle_send) {
            if (isPaying) {
                showToast("请完成当前支付后再进行收件!");
                return;
            }
            // Manual entry trims the text and applies the same blank, validation and duplicate
            // checks as the scanner paths. The field is cleared unless the number was blank or
            // failed validation.
            String waybillNo = inputEdit.getText().toString().trim();
            if(StringUtils.isBlank(waybillNo)){
                showToast("请输入运单号");
            } else if (orderNoList != null && !ExpressParser2.validateWaybillNo(orderNoList, waybillNo, this)) {
                CompontApplication.playSound(5);
            } else {
                if(containsOrder(waybillNo)){
                    showToast("运单号重复");
                } else {
                    processOrderNo(waybillNo);
                }
                inputEdit.setText("");
            }
        }
        else if (i == ResourceIds.Id2.ibRight) {
            // If handleLayout is gone, the camera is showing, so the toggle pauses scanning and
            // shows the input. Otherwise it resumes scanning and hides the input.
            boolean showInput = handleLayout.getVisibility() == View.GONE ;
            if (showInput) {
                pauseScanning();
                handleLayout.setVisibility(View.VISIBLE);
                scanLayout.setVisibility(View.GONE);
                focusInput();
                rightButton.setImageResource(ResourceIds.Drawable2.input_order_right);
            } else {
                resumeScanning();
                scanLayout.setVisibility(View.VISIBLE);
                handleLayout.setVisibility(View.GONE);
                rightButton.setImageResource(ResourceIds.Drawable2.camera_right_input);
            }
        }
        else if (i == ResourceIds.Id2.again)
        {
            // "again" shows the payUrl QR once more, and "other" switches from WeChat to cash
            // through changeToCash. Both use wechatPayDialog, which onCreate creates only for the
            // WEIXIN pay type.
            wechatPayDialog.dismiss() ;
            showQrCode();
        }
        else if (i == ResourceIds.Id2.other)
        {
            wechatPayDialog.dismiss() ;
            changeToCash() ;
        }
        else if (i == ResourceIds.Id2.weixin_cancel) {
        }
        else if (i == ResourceIds.Id2.weixin_sure) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initViews, which reads startOnResume to choose the opening layout.
        if(getSession().getBoolean(this, "isBaQiang", false))
            startOnResume = false;

        orderEntity = getIntent().getParcelableExtra("entity");
        isWeixinPay = orderEntity.getPayType().equals("WEIXIN") ;
        if(isWeixinPay) wechatPayDialog = new PayResultDialog(this, this);
        try {
            // If the stored value does not parse, orderNoList stays null and waybill validation is
            // skipped.
            orderNoList = new JSONObject(getSession().getString(this, "lgcOrderNoList", ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // initTitle must run before initViews, which hides rightButton, and before bindListeners,
        // which attaches its listener.
        initTitle();
        initViews();
        bindListeners();

        // The day count is requested only after the views exist, because its response writes into
        // totalView.
        loadTakeCount();
    }
}
