/*
 * Holds the payment and submission logic for a waybill entry screen built on a view fragment. It
 * checks the entered fields, lets the user pick a pay type, runs QR code and in-app WeChat
 * payments, and prints the waybill once payment allows it. Every server call goes through
 * CourierRequest with an integer code, and onResponse branches on that code to pick the next step.
 * The steps share state: expressInfo, payType, jifuSelected (which blocks leaving the page), and
 * snapshots of the order and freight text. showPayTypeDialog sets qrTitle, which later QR dialogs
 * use, and showWeChatQrDialog creates payDialog, which the 304 and 352 responses dismiss.
 */
package com.pack.oem.courier.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.R;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.CardBankFindActivity;
import com.pack.oem.courier.activity.LAPrintActivity;
import com.pack.oem.courier.activity.ScanCodeActivity;
import com.pack.oem.courier.activity.SuccessActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.SenderOnlinePayCheck;
import com.pack.oem.courier.views.MonthNoDialog;
import com.pack.oem.courier.views.PayTypeDialog;
import com.pack.oem.courier.views.VipPayDialog;
import com.pack.oem.courier.views.WaitDialog;
import com.pack.oem.courier.views.WeixinQrDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.menudrawer.ColorDrawable2;
import com.lanmetor.courier.callback.StringCallback;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.view.AddressPickerPopup;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the pay type, month-settlement and member dialogs' callbacks and decides how each
 * choice leads to submitOrder.
 */
public abstract class BaseWaybillLogicFragment extends  BaseWaybillViewFragment
        implements VipPayDialog.OnConfirmListener,
        MonthNoDialog.OnMonthNoListener,
        PayTypeDialog.PayTypeListener {

    /**
     * Response code for the request whose success reads an "address" field, draws it as a QR code
     * and locks the page with jifuSelected.
     */
    protected final int payRequestCode = 4384;
    protected PopupWindow orderDetailPopup;
    protected boolean payFlag;

    protected AlertDialog payDialog;
    private AlertDialog payResultDialog;
    protected PayTypeDialog payTypeDialog;
    protected LinearLayout cashLayout;
    protected LinearLayout auctionLayout;
    protected String lastOrderNo;
    /**
     * Address taken from the payRequestCode response, kept so the same QR can be redrawn when a
     * status query fails and the inputs have not changed.
     */
    private String qrAddress;
    /**
     * Title set by showPayTypeDialog and reused as the heading of each WeChat QR dialog.
     */
    private String qrTitle;
    /**
     * Order number and freight text captured when the QR is shown; a failed status query compares
     * the current fields against them to tell whether the user edited the waybill meanwhile.
     */
    private String lastFreightText = "";
    private String lastOrderText = "";

    /**
     * Passed to PayTypeDialog only when that dialog is first created, so changing it later has no
     * effect on an existing dialog.
     */
    protected boolean cancelable = true;

    /**
     * Defaults to CASH; addPayParams maps any value other than MONTH, HUIYUAN, WEIXIN or PUSHPAY
     * back to CASH.
     */
    protected String payType = "CASH";
    protected boolean payCancelled = false;

    /**
     * Values other than 0 and 1 leave both popup layouts at whatever visibility they last had.
     */
    protected int layoutMode = -1; //0 显示代收布局，1 显示代派布局

    /**
     * Called after a successful status query (code 1) and from both onConfirm callbacks, once
     * expressInfo.payType has been set.
     */
    protected abstract void submitOrder();

    /**
     * Sends the order's expressId; the 297 response either shows the QR pay dialog or alerts that
     * the waybill number must be changed.
     */
    protected void requestUnifiedOrder() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", expressInfo.expressId);
        String url = getString(R.string.server_url) + "/weChatAppPay/unifiedorder";
        CourierRequest courierRequest = new CourierRequest(this, this,
                R.string.process_wait, R.string.process_fail, 297);
        courierRequest.request(url, requestParams);
    }

    /**
     * Uses the same endpoint as queryAppPayResult but code 304, so its success is handled without
     * touching payResultDialog.
     */
    protected void queryWeChatPayResult() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", expressInfo.expressId);
        String url = getString(R.string.server_url) + "/weChatAppPay/finish";
        CourierRequest courierRequest = new CourierRequest(this, this,
                R.string.process_wait, R.string.process_fail, 304);
        courierRequest.request(url, requestParams);
    }

    /**
     * Printing is skipped while a sender-pays order is still unpaid online, but
     * onTakeOrderFinished runs in both cases, so the order flow ends whether or not a waybill is
     * printed.
     */
    protected void printAndFinishTakeOrder() {
        Logger.d("takeOrderSuccess expressInfo.paymentType == PaymentType.sender:"
                + (expressInfo.paymentType == PaymentType.sender));
        Logger.d("takeOrderSuccess expressInfo.payType:" + expressInfo.payType);
        Logger.d("takeOrderSuccess payType:" + payType);
        Logger.d("takeOrderSuccess expressInfo.fpayStatus:" + expressInfo.fpayStatus);
         if (!SenderOnlinePayCheck.isOnlinePaymentUnpaid(expressInfo)) {
             printWaybill();
         }
        onTakeOrderFinished();
    }

    private void printWaybill() {

        // Returns before any activity starts, showing an alert that an unpaid sender-pays waybill
        // cannot be printed.
        if (SenderOnlinePayCheck.isOnlinePaymentUnpaid(expressInfo)) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title)
                    .setMessage("该运单为寄方付，当前为未支付状态所以不能打印")
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }

        Intent intent = null;
        Class cls = SuccessActivity.class;
        // The externalPath value picks the print screen: LAPrintActivity for that one value,
        // SuccessActivity for every other value.
        if ("sdsbd_courier".equals(CompontApplication.externalPath)) {
            cls = LAPrintActivity.class;
        }
        intent = new Intent(getActivity(), cls);
        // The whole expressInfo travels as an intent extra, so the print screen sees the
        // fpayStatus set just before this call.
        intent.putExtra("express", expressInfo);
        getActivity().startActivity(intent);
    }

    protected void dismissPopup() {
        if (orderDetailPopup != null) {
            if (orderDetailPopup.isShowing()) {
                orderDetailPopup.dismiss();
            }
        }
    }

    /**
     * Builds the popup once and reuses it afterwards; later calls only update which layout is
     * visible and where the popup drops down. The view v must contain a TextView with id
     * title_id_right.
     */
    protected void showOrderDetailPopup(View v) {
        if (orderDetailPopup == null) {
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.order_detail_pop, null);
            contentView.findViewById(R.id.order_detail_pop_cancel).setOnClickListener(this);
            // For the one externalPath value the refuse-collect entry is hidden instead of getting
            // a click listener.
            if (!"fxsy_courier".equals(CompontApplication.externalPath)) {
                contentView.findViewById(R.id.order_detail_pop_refuse_shou).setOnClickListener(this);
            } else {
                if ("fxsy_courier".equals(CompontApplication.externalPath)) {
                    contentView.findViewById(R.id.order_detail_pop_refuse_shou).setVisibility(View.GONE);
                }
            }

            contentView.findViewById(R.id.order_detail_pop_refuse_pai).setOnClickListener(this);
            contentView.findViewById(R.id.order_detail_pop_second).setOnClickListener(this);
            contentView.findViewById(R.id.order_detail_pop_bottom_tv).setOnClickListener(this);

            cashLayout = (LinearLayout) contentView.findViewById(R.id.order_detail_pop_daishou);
            auctionLayout = (LinearLayout) contentView.findViewById(R.id.order_detail_pop_daipai);
            orderDetailPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            orderDetailPopup.setTouchable(true);
            orderDetailPopup.setOutsideTouchable(true);
            // Gives the full-screen popup a semi-transparent backdrop behind its content.
            orderDetailPopup.setBackgroundDrawable(new ColorDrawable2(0xaaaaaaaa));
        }

        if (layoutMode == 0) {
            cashLayout.setVisibility(View.VISIBLE);
            auctionLayout.setVisibility(View.GONE);
        } else if (layoutMode == 1) {
            cashLayout.setVisibility(View.GONE);
            auctionLayout.setVisibility(View.VISIBLE);
        }
        // Offset is half of 52dp minus half the title height. For example, at density 2, 52dp is
        // 104 px, half is 52; with a 40 px title, half is 20, so the popup drops 32 px below v.
        int offesty = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                52, this.getResources().getDisplayMetrics());
        int half = ((TextView) v.findViewById(R.id.title_id_right)).getHeight();
        orderDetailPopup.showAsDropDown(v, 0, offesty / 2 - half / 2);
    }

    /**
     * Triggered by a long press on the QR image; the 345 response carries the fields that
     * startWeChatPay copies into the pay request.
     */
    protected void requestWeChatAppPay() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", expressInfo.expressId);
        String url = getString(R.string.server_url) + "/weChatAppPay/wxPayApp";
        CourierRequest courierRequest = new CourierRequest(this, this,
                R.string.process_wait, R.string.process_fail, 345);
        courierRequest.request(url, requestParams);
    }

    @Override
    public void onResponse(int what, ResponseBean rb, boolean success) {
        // The parent handles the response first; the branches below react only to this class's
        // request codes.
        super.onResponse(what, rb, success);
        if (what == payRequestCode) {
            if (success) {
                // From here until a status query succeeds or the user cancels, the back key and
                // the title's left button refuse to leave the page.
                jifuSelected = true;
                JSONObject resultJson = rb.getData();
                try {
                    qrAddress = resultJson.getString("address");
                    lastOrderText = orderEditText.getText().toString().trim();
                    lastFreightText = costEditText.getText().toString().trim();
                    // Trade number and order date are stored in the session because the
                    // weixin_sure click reads them back to build the status query.
                    getSession().putString(getContext(), "RECV_WEIXIN_TRADE_NO",
                            JsonUtils.getStringOrEmpty(rb.getData(), "tradeNo"));

                    getSession().putString(getContext(), "orderDate",
                            JsonUtils.getStringOrEmpty(rb.getData(), "orderDate"));

                    try {
                        Bitmap bitmap = ExpressParser2.createQrCode(qrAddress);
                        WeixinQrDialog weixinQrDialog = new WeixinQrDialog(getContext(), this);
                        weixinQrDialog.showQr(qrTitle, bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                payCancelled = true;
            }
        } else if (what == 1) {
            Logger.d("查询状态-->" + rb.getData().toString());
            if (success) {
                // Payment confirmed, so the exit lock is released before the order is submitted.
                jifuSelected = false;
                submitOrder();

            } else {
                // If neither the order number nor the freight changed since the QR was shown, the
                // same QR is shown again so the user can retry payment.
                if (lastOrderText.equals(orderEditText.getText().toString().trim())
                        && lastFreightText.equals(costEditText.getText().toString().trim())) {
                    Bitmap bitmap;
                    try {
                        bitmap = ExpressParser2.createQrCode(qrAddress);
                        WeixinQrDialog weixinQrDialog = new WeixinQrDialog(getContext(), this);
                        weixinQrDialog.showQr(qrTitle, bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The waybill was edited after the QR was issued, so that payment attempt is
                    // abandoned and the lock is released.
                    payCancelled = true;
                    jifuSelected = false;
                    showLoadingDialog();
                }
            }
        } else if (what == 297) {
            if (success) {
                showWeChatQrDialog(rb.getData());
            } else {
                // The server's message is appended to a prompt asking the user to change the
                // waybill number and order again.
                showAlert(R.string.dialog_title, "请修改运单号后重新下单\n" + rb.getMessage(), R.string.ok, null);
            }
        } else if (what == 304) {
            if (success) {
                // payDialog is the dialog created by showWeChatQrDialog; it must exist before this
                // response arrives.
                payDialog.dismiss();
                // The status is set before printAndFinishTakeOrder, which decides whether to print
                // from the express state.
                expressInfo.fpayStatus = "SUCCESS";
                printAndFinishTakeOrder();
            } else {
                showAlert(R.string.dialog_title, "目前查询结果为尚未支付，请稍后再试", R.string.ok, null);
            }
        } else if (what == 345) {
            if (success) {
                JSONObject json = rb.getData();
                startWeChatPay(json);
            } else {
                // A failed in-app pay request only shows the server message; no payment result
                // dialog is scheduled.
                showShortToast(rb.getMessage());
            }
        } else if (what == 352) {

            // The result dialog is closed first, whether or not the payment went through.
            if ( payResultDialog != null && payResultDialog.isShowing()) {
                payResultDialog.dismiss();
            }

            if (success) {
                payDialog.dismiss();
                // Same success path as code 304: mark the order paid so printAndFinishTakeOrder
                // will print it.
                expressInfo.fpayStatus = "SUCCESS";
                printAndFinishTakeOrder();
            } else {
                // On failure the QR dialog stays open, so the user can check again later.
                showAlert(R.string.dialog_title, "目前查询结果为尚未支付，请稍后再试", R.string.ok, null);
            }
        }
    }

    /**
     * Without a registered WeChat API object only a toast is shown and no request is sent.
     * Otherwise each field from the server JSON is copied into PayReq, with an empty string for
     * any missing key.
     */
    private void startWeChatPay(JSONObject json) {
        com.tencent.mm.opensdk.openapi.IWXAPI api = CompontApplication.wxApi;
        if (api == null) {
            showShortToast("微信支付功能未开启");
        } else {
            PayReq req = new PayReq();
            req.appId = JsonUtils.getStringOrEmpty(json, "appid");
            req.partnerId = JsonUtils.getStringOrEmpty(json, "partnerid");
            req.prepayId = JsonUtils.getStringOrEmpty(json, "prepayid");
            req.packageValue = JsonUtils.getStringOrEmpty(json, "package");
            req.nonceStr = JsonUtils.getStringOrEmpty(json, "noncestr");
            req.timeStamp = JsonUtils.getStringOrEmpty(json, "timestamp");
            req.sign = JsonUtils.getStringOrEmpty(json, "paySign");
            api.sendReq(req);


            //提示微信交易
            Handler handler = new Handler();
            // After 1000 ms a non-cancelable dialog asks the user to check the payment result. The
            // negative button's listener is replaced after show(), so tapping it runs
            // queryAppPayResult without closing the dialog. The dialog is closed only by the 352
            // response or the positive button.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                     // Built and stored in a field so the 352 response can dismiss it.
                     payResultDialog = new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请查看微信支付结果")
                            .setNegativeButton("查看结果", null)
                            .setPositiveButton("关闭", null)
                            .setCancelable(false)
                            .create();
                    payResultDialog.show();
                    // The listener is set after show() because the button only exists once the
                    // dialog is shown.
                    payResultDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryAppPayResult();
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Draws the "code_url" value as a QR code in a non-cancelable dialog stored in payDialog. From
     * it the user can query the result (304), finish at once, or long-press the QR to start in-app
     * payment.
     */
    protected void showWeChatQrDialog(JSONObject out) {
        String content = JsonUtils.getStringOrEmpty(out, "code_url");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_wechat_pay, null);
        view.findViewById(R.id.tvResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryWeChatPayResult();
            }
        });
        view.findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing does not query the server first; printAndFinishTakeOrder still skips
                // printing while the order is unpaid online.
                payDialog.dismiss();
                printAndFinishTakeOrder();
            }
        });
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        // The cast requires the image's parent in dialog_wechat_pay to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // The QR is a square half the screen width; on a 1080 px wide screen that is 540 by 540
        // px.
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels / 2;
        layoutParams.height = this.getResources().getDisplayMetrics().widthPixels / 2;
        iv.setLayoutParams(layoutParams);
        try {
            // If encoding fails the image stays empty, but the dialog is still shown.
            iv.setImageBitmap(ExpressParser2.createQrCode(content));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestWeChatAppPay();
                return true;
            }
        });
        payDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setCancelable(false)
                .show();
    }

    /**
     * Only MONTH and HUIYUAN have extra data to save. The MONTH branch needs expressInfo.treatyAccount
     * to be non-null.
     */
    protected void savePayState(Bundle outState) {
        if ("MONTH".equals(payType)) {
            // Saved under the key "MONTH", holding the month-settlement account number.
            outState.putString("MONTH", expressInfo.treatyAccount.accountNo);
        }

        if ("HUIYUAN".equals(payType)) {
            // Member number and password are saved under "vipNo" and "vipPwd".
            outState.putString("vipNo", memberNo);
            outState.putString("vipPwd", payTypeExtra);
        }

    }

    /**
     * The title is kept for later QR dialogs, and the pay type dialog is created only once. The
     * key listener is reattached on each call.
     */
    protected void showPayTypeDialog(String title) {
        qrTitle = title;
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(getContext(), cancelable);
        }
        payTypeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The repeat count check reacts only to the first back key event. Returning false
                // still lets the dialog's own back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    payCancelled = true;
                    payTypeDialog.dismiss();
                }
                return false;
            }
        });
        payTypeDialog.showWithAmount(title, this);
    }

    protected void showLoadingDialog() {
        // A new wait dialog is created on each call; no reference is kept, so nothing here
        // dismisses it.
        WaitDialog dialog = new WaitDialog(getContext());
        dialog.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The parent handles the click first; the ids below add this class's behaviour.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.dialog_waybill_no_scan) {
            // Opens the scanner with request code 2200.
            launchForResult(new Intent(getActivity(), ScanCodeActivity.class), 2200);
        } else if (id == R.id.dialog_sure) {
            // The confirm view's tag holds the chosen waybill number and must not be null.
            expressInfo.wayBillId = view.getTag().toString();
        } else if (id == ResourceIds.Id2.addresses_sender_selParticular) {
            // The address picker is created once and kept in loadingDialog, then shown at the
            // bottom of the screen on each click.
            if (loadingDialog == null) {
                loadingDialog = new AddressPickerPopup(getActivity(), new StringCallback() {
                    @Override
                    public void onResult(String result) {

                    }
                });
            }
            loadingDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.title_id_left) {
            // Leaving is refused while a QR payment is pending.
            if (jifuSelected) {
                showShortToastById(R.string.dialog_toast_trade_cannot_exit);
            } else {
                exitPage();
            }
        } else if (id == ResourceIds.Id2.collection_card_sel) {
            Intent intent = new Intent(getActivity(), CardBankFindActivity.class);
            // Opens the bank card search screen with request code 1 and status extra 1.
            intent.putExtra("velletec_status", 1);

            launchForResult(intent, 1);
        } else if (id == R.id.order_detail_pop_bottom_tv) {
            if (orderDetailPopup != null) {
                if (orderDetailPopup.isShowing()) {
                    orderDetailPopup.dismiss();
                }
            }
        } else if (id == R.id.weixin_cancel) {
            // Cancelling the QR payment releases the exit lock set by the payRequestCode response.
            payCancelled = true;
            jifuSelected = false;
        } else if (id == R.id.weixin_sure) {
            // Sends the status query as code 1. It uses the trade number and order date saved from
            // the payRequestCode response, or empty strings if none were saved.
            CourierRequest courierRequest = new CourierRequest(this, this, R.string.weixin_status_info_wait,
                    R.string.weixin_status_info_fail, 1);
            RequestParams params = new RequestParams();
            params.addBodyParameter("lgcOrderNo", expressInfo.wayBillId);
            params.addBodyParameter("tradeNo", getSession().getString(getContext(), "RECV_WEIXIN_TRADE_NO", ""));
            params.addBodyParameter("orderDate", getSession().getString(getContext(), "orderDate", ""));
            params.addBodyParameter("payStatus", "ORDER");
            String url = getString(R.string.server_url) + ApiUrls.kftWxQuery;
            courierRequest.request(url, params);
        }
    }

    /**
     * MONTH and HUIYUAN need extra input first, so expressInfo.payType is set only in their onConfirm.
     * All other types apply at once.
     */
    @Override
    public void onPayTypeSelected(PayType pt) {
        payType = pt.typeId;
        if ("MONTH".equals(payType)) {
            // Month settlement needs an account number first; onConfirm(String) continues the
            // flow.
            final MonthNoDialog monthDialog = new MonthNoDialog(getContext());
            monthDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        Logger.d("月结窗口点击返回键");
                        // Pressing back in either sub-dialog marks the payment as cancelled and
                        // leaves expressInfo.payType unchanged.
                        payCancelled = true;
                        monthDialog.dismiss();
                    }
                    return false;
                }
            });
            monthDialog.showWithListener(this);
        } else if ("HUIYUAN".equals(payType)) {
            // The member dialog gets the postage and fee to show; onConfirm(String, String)
            // continues the flow.
            final VipPayDialog vipDialog = new VipPayDialog(getContext(), expressInfo.postage, expressInfo.poundtage);
            vipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        Logger.d("会员窗口点击返回键");
                        payCancelled = true;
                        vipDialog.dismiss();
                    }
                    return false;
                }
            });
            vipDialog.showWithListener(this);
        } else {
            // Other types need no extra input, so the order's pay type and its label update at
            // once without submitting.
            expressInfo.payType = payType;
            updatePayTypeText();
        }
    }

    @Override
    public void onConfirm(String monthNo) {
        // expressInfo.treatyAccount must be non-null here. The number is also kept in the session
        // under "monthNo".
        expressInfo.treatyAccount.accountNo = monthNo;
        getSession().putString(getContext(), "monthNo", monthNo);
        // The pay type is set before submitOrder so the submitted order carries MONTH.
        expressInfo.payType = payType;
        submitOrder();
        updatePayTypeText();
    }

    @Override
    public void onConfirm(String vipNo, String vipPwd) {
        // Member number and password are kept for addPayParams and savePayState before the order
        // is submitted.
        memberNo = vipNo;
        payTypeExtra = vipPwd;
        expressInfo.payType = payType;
        submitOrder();
        updatePayTypeText();
    }

    /**
     * expressInfo.payType is set to match the parts added. Any type not listed falls back to CASH and
     * adds no parts.
     */
    protected void addPayParams(MultipartEntity multipartEntity) throws UnsupportedEncodingException {
        if ("MONTH".equals(payType)) {
            String monthNo = expressInfo.treatyAccount.accountNo;
            // Needs a non-null treatyAccount; its account number is sent as the month-settlement
            // number.
            multipartEntity.addPart("monthSettleNo", new StringBody(monthNo));
            expressInfo.payType = "MONTH";
        } else if ("HUIYUAN".equals(payType)) {
            multipartEntity.addPart("vipNo", new StringBody(memberNo));
            multipartEntity.addPart("vipPwd",
                    new StringBody(payTypeExtra));
            // The distributor number is added only when present.
            if (expressInfo.disUserNo != null) {
                multipartEntity.addPart("disUserNo", new StringBody(expressInfo.disUserNo));
            }

            expressInfo.payType = "HUIYUAN";
        } else if ("WEIXIN".equals(payType)) {

            expressInfo.payType = "WEIXIN";
        } else if ("PUSHPAY".equals(payType)) {
            expressInfo.payType = "PUSHPAY";
        } else {
            expressInfo.payType = "CASH";
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the page stays open while a QR payment is
        // pending.
        if (jifuSelected) {
            showShortToastById(R.string.dialog_toast_trade_cannot_exit);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Returns true only when every check passes, and in that case calls takeOrder itself. Checks
     * run in a fixed order and only the first failure shows a toast. Most field checks apply only
     * when the session's "require" JSON marks that field "Y".
     */
    protected boolean checkInputValid(boolean checkCodeNo) {
        boolean valid = true;
        // A sender-pays order must have a pay type before any other field is checked.
        if (expressInfo.paymentType == PaymentType.sender && TextUtils.isEmpty(expressInfo.payType)) {
            showShortToast("请选择支付方式");
            return false;
        }
        JSONObject json = null;
        JSONObject lgcOrderNoList = null;

        String orderNo = orderEditText.getText().toString().trim();

        try {
            // A missing or malformed session value throws, which leaves json or lgcOrderNoList
            // null.
            json = new JSONObject(getSession().getString(getActivity(), "require", ""));
            lgcOrderNoList = new JSONObject(getSession().getString(getContext(), "lgcOrderNoList", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sendName = expressInfo.sendAddress.empName;
        String sendAddr = expressInfo.sendAddress.empAddress;

        String revName = expressInfo.receiverAddress.empName;
        String revAddr = expressInfo.receiverAddress.empAddress;
        String goodsNam = expressInfo.goodsName;


        if (StringUtils.isBlank(orderNo)) {
            valid = false;
            ViewUtils.focusAndSelectAll(orderEditText);
            showShortToast("请输入运单号码!");

        } else if (lgcOrderNoList == null ||
                ExpressParser2.validateWaybillNo(lgcOrderNoList, orderNo, getContext())) {

            if (StringUtils.isBlank(sendName) &&
                    JsonUtils.getStringOrEmpty(json, "sendName").equals("Y")) {
                valid = false;
                showShortToast("请输入寄件人姓名");
            } else if (StringUtils.isBlank(sendAddr) &&
                    JsonUtils.getStringOrEmpty(json, "sendAddr").equals("Y")) {
                valid = false;
                showShortToast("请输入寄件人详细地址");
            } else if (StringUtils.isBlank(revName) &&
                    JsonUtils.getStringOrEmpty(json, "revName").equals("Y")) {
                valid = false;
                showShortToast("请输入收件人姓名");
            } else if (StringUtils.isBlank(revAddr) &&
                    JsonUtils.getStringOrEmpty(json, "revAddr").equals("Y")) {
                valid = false;
                showShortToast("请输入收件人详细地址");
            } else if (StringUtils.isEmpty(icEditText) &&
                    JsonUtils.getStringOrEmpty(json, "idCard").equals("Y")) {
                valid = false;
                showShortToast("请输入身份证号");
            } else if (!StringUtils.isIdCard(icEditText.getText().toString().trim()) &&
                    JsonUtils.getStringOrEmpty(json, "idCard").equals("Y")) {
                valid = false;
                showShortToast("请输入正确的身份证号");
            } else if (!StringUtils.isEmpty(icEditText) && !StringUtils.isIdCard(icEditText.getText().toString().trim())) {
                valid = false;
                showShortToast("请输入正确的身份证号");

            } else if (StringUtils.handleEmptyInput(sendPhoneView, sendPhoneView.getText()) &&
                    JsonUtils.getStringOrEmpty(json, "sendPhone").equals("Y")) {
                showShortToast("请输入寄件人联系电话");
                valid = false;
            } else if (getTrimmedText(sendPhoneView).length() < 6
                    && JsonUtils.getStringOrEmpty(json, "sendPhone").equals("Y")) {
                showShortToast("寄件人联系电话有误");
                valid = false;
            } else if (!StringUtils.isEmpty(sendPhoneView) && getTrimmedText(sendPhoneView).length() < 6) {
                showShortToast("寄件人联系电话有误");
                valid = false;

            } else if (StringUtils.handleEmptyInput(receiverPhoneView, receiverPhoneView.getText()) &&
                    JsonUtils.getStringOrEmpty(json, "revPhone").equals("Y")) {
                showShortToast("请输入收件人联系电话");
                valid = false;

            } else if (getTrimmedText(receiverPhoneView).length() < 6 &&
                    JsonUtils.getStringOrEmpty(json, "revPhone").equals("Y")) {
                showShortToast("收件人联系电话有误");
                valid = false;
            } else if (!StringUtils.isEmpty(receiverPhoneView)
                    && getTrimmedText(receiverPhoneView).length() < 6) {
                showShortToast("收件人联系电话有误");
                valid = false;
            } else if (StringUtils.isBlank(expressInfo.goodsType) &&
                    JsonUtils.getStringOrEmpty(json, "itemStatus").equals("Y")) {
                showShortToast("请设置托寄物类型");
                valid = false;
            } else if (StringUtils.isBlank(goodsNam) &&
                    JsonUtils.getStringOrEmpty(json, "itemName").equals("Y")) {
                showShortToast("请设置托寄物名称");
                valid = false;
            } else if (StringUtils.isEmpty(costEditText) &&
                    JsonUtils.getStringOrEmpty(json, "freight").equals("Y")) {
                valid = false;
                showShortToastById(R.string.toast_input_npay_postage);
                ViewUtils.focusAndSelectAll(costEditText);
            } else {
                // While the open-code button is visible and enabled, the code has not been
                // fetched yet and the order is blocked.
                if (getCodeButton.getVisibility() != View.VISIBLE || !getCodeButton.isEnabled()) {
                    // When sub-orders exist, the comma-separated list is searched for the main
                    // number. For example, with "A1,A2" and waybill "A2" the order is rejected as
                    // a duplicate.
                    if (!expressInfo.zidanNumber.equals("")) {
                        String[] subOrders = expressInfo.zidanOrder.split(",");
                        for (String subOrder : subOrders) {
                            if (subOrder.equals(getTrimmedText(orderEditText))) {
                                showShortToast("运单号和子单号重复!");
                                valid = false;
                                break;
                            }
                        }
                        if (valid) {
                            takeOrder();
                        }

                    } else {
                        takeOrder();
                    }
                } else {
                    valid = false;
                    showShortToast("请先获取开箱码才能收件");
                }
            }
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the result query for in-app payment as code 352, so its response also closes
     * payResultDialog.
     */
    protected void queryAppPayResult() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", expressInfo.expressId);
        String url = getString(R.string.server_url) + "/weChatAppPay/finish";
        CourierRequest courierRequest = new CourierRequest(this, this,
                R.string.process_wait, R.string.process_fail, 352);
        courierRequest.request(url, requestParams);
    }
}
