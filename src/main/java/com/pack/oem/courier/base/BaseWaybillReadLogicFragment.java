/*
 * Runs the payment step of a waybill screen. The user picks a pay type, and a monthly-account or
 * member dialog may collect more input before payment goes on. Server requests each pass their own
 * request code with this fragment as listener, and onResponse routes on that code. Depending on
 * the code it shows a WeChat QR dialog, launches the WeChat app, redraws the QR code or finishes
 * through onPaymentComplete. The fields tradeLocked, paidFlag, backPressed and orderLabel carry
 * state between these steps, and tradeLocked keeps the page from being left while a QR trade is
 * open. Subclasses supply refreshOrderStatus and onHuokuanPaid.
 */
package com.pack.oem.courier.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.fragment.ExpressAllListFragment;
import com.pack.oem.courier.fragment.ExpressRecvListFragment;
import com.pack.oem.courier.fragment.ExpressRecvedListFragment;
import com.pack.oem.courier.fragment.ExpressSendListFragment;
import com.pack.oem.courier.fragment.ExpressTaskListFragment;
import com.pack.oem.courier.fragment.UserCentetFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.ChoiceListPopup;
import com.pack.oem.courier.views.MonthNoDialog;
import com.pack.oem.courier.views.PayTypeDialog;
import com.pack.oem.courier.views.VipPayDialog;
import com.pack.oem.courier.views.WeixinQrDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.menudrawer.ColorDrawable2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for the member, monthly-account and pay-type dialogs; its onClick handles
 * only the pay and popup ids it knows and passes every other id to the base fragment.
 */
public abstract class BaseWaybillReadLogicFragment extends BaseWaybillReadFragment implements VipPayDialog.OnConfirmListener,
        MonthNoDialog.OnMonthNoListener, PayTypeDialog.PayTypeListener
{
    protected View contentView;
    /**
     * Amount shown in the QR dialogs; showVipPasswordDialog sets it and WeixinQrDialog.showQr
     * reads it.
     */
    protected String payAmount;
    /**
     * Set true when a QR code arrives for a collection order or a status query succeeds; cleared
     * by the cancel button, and after a failed ORDER-HUOKUAN query.
     */
    protected boolean paidFlag;
    protected PayTypeDialog vipPasswordDialog;
    protected AlertDialog qrPayDialog;
    /**
     * While true, canExitPage shows a toast instead of asking the base class. It is set when a QR
     * URL arrives under wechatRequestCode and cleared on a successful status query or payment, on
     * cancel, or after a failed ORDER-HUOKUAN query with paidFlag set.
     */
    protected boolean tradeLocked = false;
    /**
     * Kept so a failed freight status query (code 1) can redraw the same QR code without another
     * server call.
     */
    protected String qrCodeUrl;
    /**
     * Member credentials from VipPayDialog, held until addPayTypeParts writes them into the
     * request.
     */
    private String vipNo;
    private String vipPwd;
    protected String lastPayAmount;
    protected String payTypeLabel;
    /**
     * Built on the first showPayTypeDialog and reused, so payTypeNames must be set before that
     * call; reassigning the field later does not change the array the popup was given.
     */
    private ChoiceListPopup payTypeDialog;
    protected String[] payTypeNames;
    /**
     * Created with the fragment, so it runs posts on the looper of the thread that constructed it;
     * used to delay onPaymentComplete.
     */
    Handler handler = new Handler();
    protected boolean vipDialogFlag = false;
    /**
     * 0 shows the daishou section of the detail popup and hides daipai, 1 does the reverse, and
     * any other value leaves both as they were.
     */
    protected int orderDetailMode = 1;
    protected PopupWindow orderDetailPop;
    protected LinearLayout daiShouLayout;
    protected LinearLayout daiPaiLayout;

    /**
     * The result dialog from startWeixinPay; the answer to request 352 closes it.
     */
    private AlertDialog resultDialog;
    /**
     * Type id of the last onPayTypeSelected, read by addPayTypeParts and both onConfirm callbacks;
     * until a type is picked, addPayTypeParts treats it as CASH.
     */
    protected String payTypeId = "";
    /**
     * Set when a pay dialog is left with back, when the WeChat dialog is cancelled, or when the
     * wechatRequestCode request fails; this class never clears it.
     */
    protected boolean backPressed = false;
    /**
     * A response with this code carries the QR URL under address, plus tradeNo and orderDate for
     * later status queries.
     */
    protected final int wechatRequestCode = 4384;
    /**
     * Called when a status query (code 1) fails while orderLabel is ORDER-HUOKUAN.
     */
    protected abstract void onHuokuanPaid();

    /** What the WeChat pay status query checks: ORDER (the freight) or ORDER-HUOKUAN (the goods payment). */
    protected String orderLabel = "ORDER";

    /**
     * Goes on once a pay type is chosen: WeChat asks for a pay QR code (unified order); every other
     * type goes on to the sign options.
     */
    protected void proceedPayment()
    {
        // Branches on expressInfo.payType, so callers set it first, as onPayTypeSelected and both
        // onConfirm callbacks do.
        if ("WEIXIN".equals(expressInfo.payType))
            fillAddresses();
        else
            refreshOrderStatus();
    }
    /**
     * Single callback for every CourierRequest sent here, since each passes this fragment as
     * listener. Codes 4384, 1, 65671, 65670, 352 and 345 each have a branch, and any other code is
     * ignored.
     */
    @Override
    public void onResponse(int reqcode, ResponseBean response, boolean success)
    {
        if (reqcode == wechatRequestCode)
        {
            if (success)
            {
                JSONObject data = response.getData();
                try
                {
                    // getString throws JSONException when address is absent, and then only the
                    // trace is printed; a present but blank value shows a retry toast instead.
                    qrCodeUrl = data.getString("address");
                    if (StringUtils.isBlank(qrCodeUrl))
                    {
                        showShortToast("获取微信支付码失败,请重试!");
                    } else
                    {
                        // From here leaving the page is refused until the trade resolves.
                        tradeLocked = true;
                        // For collection orders the payment counts as done as soon as the code
                        // exists.
                        if (expressInfo.isCollection)
                        {
                            paidFlag = true;
                        }
                        // tradeNo and orderDate go into the session because the weixin_sure query
                        // reads them back from there; a missing key is stored as an empty string.
                        getSession().putString(getContext(), "RECV_WEIXIN_TRADE_NO", JsonUtils.getStringOrEmpty(response.getData(), "tradeNo"));
                        getSession().putString(getContext(), "orderDate",JsonUtils.getStringOrEmpty(response.getData(), "orderDate"));
                        try
                        {
                            // If createQrCode throws WriterException, the trace is printed and no
                            // dialog appears, but the lock and session values are already set.
                            Bitmap qrBitmap = ExpressParser2.createQrCode(qrCodeUrl);
                            new WeixinQrDialog(getContext(), this).showQr(payAmount, qrBitmap);
                        } catch (WriterException e)
                        {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }else{
                // A failed request only sets backPressed; the QR state is left as it was.
                backPressed = true;
            }

        } else if (reqcode == 1)
        {
            Logger.d("查询状态-->" + response.getData().toString());
            if (success)
            {
                // A confirmed payment unlocks exit, marks it paid and hands on to the subclass.
                tradeLocked = false;
                paidFlag = true;
                refreshOrderStatus();
            } else
            {

                // A failed goods-payment query goes to the subclass, while a failed freight query
                // shows the QR code from qrCodeUrl again so the user can retry.
                if (orderLabel.equals("ORDER-HUOKUAN"))
                {
                    onHuokuanPaid();
                } else
                {
                    try
                    {
                        Bitmap qrBitmap = ExpressParser2.createQrCode(qrCodeUrl);
                        new WeixinQrDialog(getContext(), this).showQr(payAmount, qrBitmap);
                    } catch (WriterException e)
                    {
                        e.printStackTrace();
                    }
                }

                // After a failed ORDER-HUOKUAN query with paidFlag already set, both flags reset
                // so the next attempt starts unlocked; for ORDER they stay as they were.
                if (paidFlag)
                {
                    if (orderLabel.equals("ORDER-HUOKUAN"))
                    {
                        tradeLocked = false;
                        paidFlag = false;
                    }
                }
            }
        } else if (reqcode == 65671)
        {
            if (success)
            {
                // qrPayDialog exists here because showWechatQrDialog built it before the result
                // button could send this request.
                qrPayDialog.dismiss();
                if (success)
                {
                    tradeLocked = false;
                    paidFlag = true;
                    showShortToast("支付成功");
                    // The 1500 ms wait lets the success toast show before onPaymentComplete leaves
                    // the page.
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            onPaymentComplete();
                        }
                    }, 1500);

                }
            } else
            {
                showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
            }
        }
        else if (reqcode == 65670)
        {
            if (success)
            {
                JSONObject jdata = response.getData();
                showWechatQrDialog(jdata);
            } else
            {
                showAlert(ResourceIds.StringIds.dialog_title, "请修改运单号后重新下单\n"+response.getMessage(), ResourceIds.StringIds.ok, null);
            }
        }else if (reqcode == 352)
        {
            if (resultDialog != null && resultDialog.isShowing())
            {
                resultDialog.dismiss();
            }
            if (success)
            {
                qrPayDialog.dismiss();
                onPaymentComplete();
            } else
            {
                showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
            }
        }else if (reqcode == 345)
        {
            if (success)
            {
                startWeixinPay(response.getData());
            } else
            {
                showShortToast(response.getMessage());
            }
        }

    }

    /**
     * Copies the server's fields into a WeChat SDK PayReq and sends it to the WeChat app. One
     * second later it shows a dialog whose view-result button calls requestPayStatusCheck. Missing
     * keys become empty strings through getStringOrEmpty.
     */
    private void startWeixinPay(JSONObject data)
    {
        com.tencent.mm.opensdk.openapi.IWXAPI wxApi = CompontApplication.wxApi;
        // With no API instance in CompontApplication, only a toast is shown.
        if (wxApi == null)
        {
            showShortToast("微信支付功能未开启");
        } else
        {
            com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
            req.appId = JsonUtils.getStringOrEmpty(data, "appid");
            req.partnerId = JsonUtils.getStringOrEmpty(data, "partnerid");
            req.prepayId = JsonUtils.getStringOrEmpty(data, "prepayid");
            req.packageValue = JsonUtils.getStringOrEmpty(data, "package");
            req.nonceStr = JsonUtils.getStringOrEmpty(data, "noncestr");
            req.timeStamp = JsonUtils.getStringOrEmpty(data, "timestamp");
            // The signature is taken from the server under paySign; the app only copies it.
            req.sign = JsonUtils.getStringOrEmpty(data, "paySign");
            wxApi.sendReq(req);

            // The dialog is built one second after sendReq, on a new Handler for the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    resultDialog = new AlertDialog.Builder(getContext())
                            .setTitle("提示").setMessage("请查看微信支付结果")
                            .setNegativeButton("查看结果", null).setPositiveButton("关闭", null).setCancelable(false).create();
                    resultDialog.show();
                    // The listener is set on the button after show() instead of through the
                    // builder, so a tap sends the check without closing the dialog; the answer to
                    // request 352 closes it.
                    resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                            new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    requestPayStatusCheck();
                                }
                            });

                }
            }, 1000);
        }
    }

    /**
     * Shows the pay type list at the bottom of rootView, with this fragment passed as the popup's
     * listener.
     */
    protected void showPayTypeDialog()
    {
        if (payTypeDialog == null)
        {
            payTypeDialog = new ChoiceListPopup(getActivity(), payTypeNames, this, false);
        }
        payTypeDialog.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the detail popup once with this fragment as click listener for its buttons. On each
     * call it shows the section chosen by orderDetailMode and drops the popup below the given
     * title view.
     */
    protected void showOrderDetailPop(View lable)
    {
        if (orderDetailPop == null)
        {
            View orderDtailView = getActivity().getLayoutInflater().inflate(ResourceIds.Layout2.order_detail_pop, null);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_cancel).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_refuse_shou).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_refuse_pai).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_second).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_bottom_tv).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_printer).setOnClickListener(this);
            // For one application package the print entry is hidden.
            if(getActivity().getPackageName().equals("com.pack.yixiang.courier")){
                orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_printer).setVisibility(View.GONE);
            }
            daiShouLayout = (LinearLayout) orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_daishou);
            daiPaiLayout = (LinearLayout) orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_daipai);
            // Full-screen and focusable; outside touch plus a set background let a tap outside
            // close it.
            orderDetailPop = new PopupWindow(orderDtailView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            orderDetailPop.setTouchable(true);
            orderDetailPop.setOutsideTouchable(true);
            orderDetailPop.setBackgroundDrawable(new ColorDrawable2(0xAAAAAAAA));
        }

        if (orderDetailMode == 0)
        {
            daiShouLayout.setVisibility(View.VISIBLE);
            daiPaiLayout.setVisibility(View.GONE);

        } else if (orderDetailMode == 1)
        {
            daiShouLayout.setVisibility(View.GONE);
            daiPaiLayout.setVisibility(View.VISIBLE);
        }

        // 52 dp in pixels, for example 104 px at density 2.0. With a title 60 px high the offset
        // is 104/2 - 60/2 = 22 px, and integer division drops halves. Before layout getHeight is
        // 0, so the offset is yOff/2.
        int yOff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());

        // lable must contain a TextView with id title_id_right, because its height is read
        // unchecked.
        TextView label_titile = (TextView) lable.findViewById(ResourceIds.Id2.title_id_right);
        int popTop = label_titile.getHeight();
        orderDetailPop.showAsDropDown(lable, 0, yOff / 2 - popTop / 2);
    }

    /**
     * Adds the fields of the selected pay type to the request entity.
     * */
    protected void addPayTypeParts(MultipartEntity entity) throws UnsupportedEncodingException
    {
        // MONTH needs expressInfo.treatyAccount.accountNo, which onConfirm(monthNo) fills. HUIYUAN
        // sends the credentials kept from onConfirm(vipNo, vipPwd), and sends disUserNo only when
        // it is not null.
        if ("MONTH".equals(payTypeId))
        {
            String accountNo = expressInfo.treatyAccount.accountNo;
            entity.addPart("monthSettleNo", new StringBody(accountNo));
            expressInfo.payType = "MONTH";
        } else if ("HUIYUAN".equals(payTypeId))
        {
            entity.addPart("vipNo", new StringBody(vipNo));
            entity.addPart("vipPwd", new StringBody(vipPwd));
            expressInfo.payType = "HUIYUAN";
            if (expressInfo.disUserNo != null)
            {
                entity.addPart("disUserNo", new StringBody(expressInfo.disUserNo));
            }
        } else if ("WEIXIN".equals(payTypeId))
        {
            expressInfo.payType = "WEIXIN";
        } else
        {
            // Any other id, the empty default included, adds no parts and records CASH on the
            // waybill. Each branch also writes expressInfo.payType as a side effect of building
            // the request.
            expressInfo.payType = "CASH";
        }
    }

    @SuppressLint("InflateParams")
    protected void showVipPasswordDialog(String price)
    {
        // price is kept in payAmount so the QR dialogs show the same amount later.
        payAmount = price;

        // Built once and reused; vipDialogFlag is reset to false only on that first build.
        if (vipPasswordDialog == null)
        {
            vipDialogFlag = false;
            vipPasswordDialog = new PayTypeDialog(getContext(), vipDialogFlag);
            vipPasswordDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first back event counts and repeats are ignored; returning false
                    // still lets the dialog handle the key itself.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        backPressed = true;
                        vipPasswordDialog.dismiss();
                    }
                    return false;
                }
            });
        }
        // The fragment listens as PayTypeDialog.PayTypeListener, so the choice comes back through
        // onPayTypeSelected.
        vipPasswordDialog.showWithAmount(price, this);
    }

    /**
     * Asks the server for a WeChat unified order for expressInfo.expressId; the answer returns
     * under code 65670 and on success opens showWechatQrDialog.
     */
    protected void fillAddresses()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.expressId);

        String url = getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/unifiedorder";
        CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail,
                65670);

        request.request(url, params);
    }

    /**
     * 微信扫码已付确认
     * */
    protected void requestWechatFinish()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.expressId);
        // Uses the same /finish endpoint as requestPayStatusCheck and differs only in code 65671.
        // That code makes success close the QR dialog, toast and complete after 1500 ms instead of
        // at once.
        String url = getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/finish";
        CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 65671);

        request.request(url, params);
    }

    /**
     * Triggered by long-pressing the QR image; code 345 leads to startWeixinPay.
     */
    protected void requestWechatAppPay()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.expressId);
        String url = getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/wxPayApp";
        CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 345);
        request.request(url, params);
    }

    /**
     * Sent from the result dialog of startWeixinPay; its answer, code 352, closes both that dialog
     * and the QR dialog on success.
     */
    protected void requestPayStatusCheck()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.expressId);

        String url = getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/finish";
        CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 352);

        request.request(url, params);

    }
    /**
     * Raises the static reload flags of six list and user fragments, then calls exitPage.
     */
    public void onPaymentComplete()
    {
        ExpressTaskListFragment.needReload = true;
        ExpressSendListFragment.needReload = true;
        ExpressRecvListFragment.needRefresh = true;
        ExpressRecvedListFragment.needRefresh = true;
        ExpressAllListFragment.reloadPending = true;
        UserCentetFragment.needsRefresh = true;
        exitPage();
    }

    /**
     * Subclass hook called after a successful status query, after each confirm dialog, and by
     * proceedPayment for non-WeChat types.
     */
    protected abstract void refreshOrderStatus();

    protected void dismissPayTypeDialog()
    {
        if (payTypeDialog != null && payTypeDialog.isShowing())
        {
            payTypeDialog.dismiss();
        }
    }

    protected void dismissOrderDetailPop()
    {
        if (orderDetailPop != null && orderDetailPop.isShowing())
        {
            orderDetailPop.dismiss();
        }
    }

    /**
     * Relabels two buttons as delivery failed and reprint, and does not apply orderDetailMode.
     * Both this method and showOrderDetailPop share orderDetailPop, so whichever runs first builds
     * the popup and the other reuses it with that first layout and labels.
     */
    protected void showOrderDetailPopWithRetry(View lable)
    {
        if (orderDetailPop == null)
        {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View orderDtailView = inflater.inflate(ResourceIds.Layout2.order_detail_pop, null);
            Button deliverFailButton = (Button) orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_cancel);
            deliverFailButton.setOnClickListener(this);
            deliverFailButton.setText("派件失败");
            Button reprintButton = (Button) orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_refuse_shou);
            reprintButton.setOnClickListener(this);
            reprintButton.setText("重新打印");
            // The same package check hides the reprint button here.
            if(getActivity().getPackageName().equals("com.pack.yixiang.courier")){
                reprintButton.setVisibility(View.GONE);
            }
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_refuse_pai).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_second).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_bottom_tv).setOnClickListener(this);
            orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_printer).setOnClickListener(this);
            daiShouLayout = (LinearLayout) orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_daishou);
            daiPaiLayout = (LinearLayout) orderDtailView.findViewById(ResourceIds.Id2.order_detail_pop_daipai);
            orderDetailPop = new PopupWindow(orderDtailView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            orderDetailPop.setTouchable(true);
            orderDetailPop.setOutsideTouchable(true);
            orderDetailPop.setBackgroundDrawable(new ColorDrawable2(0xAAAAAAAA));

        }
        int yOff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());

        TextView label_titile = (TextView) lable.findViewById(ResourceIds.Id2.title_id_right);
        int popTop = label_titile.getHeight();

        orderDetailPop.showAsDropDown(lable, 0, yOff / 2 - popTop / 2);
    }

    @Override
    public void onPayTypeSelected(PayType payType)
    {
        // MONTH and HUIYUAN collect more input in a dialog and continue in the matching onConfirm;
        // any other id goes straight to proceedPayment.
        String typeId = payType.typeId;
        payTypeId = typeId;
        if ("MONTH".equals(typeId)){
            // A new dialog is made on every selection, unlike the reused PayTypeDialog.
            final MonthNoDialog monthNoDialog = new MonthNoDialog(getContext());
            monthNoDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        Logger.d("月结窗口点击返回键");
                        backPressed = true;
                        monthNoDialog.dismiss();
                    }
                    return false;
                }
            });
            monthNoDialog.showWithListener(this);
        }else if ("HUIYUAN".equals(typeId)){
            final VipPayDialog vipDialog=new VipPayDialog(getContext(),expressInfo.postage,expressInfo.poundtage);
            vipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        Logger.d("会员窗口点击返回键");
                        backPressed = true;
                        vipDialog.dismiss();
                    }
                    return false;
                }
            });
            vipDialog.showWithListener(this);
        }else {
            // payType is set first because proceedPayment branches on it.
            expressInfo.payType = payTypeId;
            proceedPayment();
        }
    }

    @Override
    public void onConfirm(String monthNo)
    {
        // Stores the monthly account number on the waybill, where addPayTypeParts reads it, and in
        // the session under monthNo.
        expressInfo.treatyAccount.accountNo = monthNo;
        getSession().putString(getContext(), "monthNo", monthNo);
        expressInfo.payType = payTypeId;
        // With payType MONTH, proceedPayment calls refreshOrderStatus again, so it runs twice
        // here.
        refreshOrderStatus();
        proceedPayment();
    }


    @Override
    public void onConfirm(String vipNo, String vipPwd) {
        // The credentials live only in these fields until addPayTypeParts adds them to the
        // request.
        this.vipNo = vipNo;
        this.vipPwd = vipPwd;
        expressInfo.payType = payTypeId;
        refreshOrderStatus();
        proceedPayment();
    }

    @SuppressLint("InflateParams")
    protected void showWechatQrDialog(JSONObject data)
    {
        // Builds the scan-to-pay dialog from code_url. The result button queries /finish with code
        // 65671, the finish button closes and completes without asking the server, and a long
        // press on the image switches to app pay.
        String url = JsonUtils.getStringOrEmpty(data, "code_url");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(ResourceIds.Layout2.dialog_wechat_pay, null);
        view.findViewById(ResourceIds.Id2.tvResult).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                requestWechatFinish();
            }
        });
        view.findViewById(ResourceIds.Id2.tvFinish).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                qrPayDialog.dismiss();
                onPaymentComplete();
            }
        });
        ImageView iv = (ImageView) view.findViewById(ResourceIds.Id2.iv);
        LayoutParams layoutParams = (LayoutParams) iv.getLayoutParams();
        // The QR image is square at half the screen width, for example 540 px on a screen 1080 px
        // wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 2;
        layoutParams.height = getResources().getDisplayMetrics().widthPixels / 2;
        iv.setLayoutParams(layoutParams);
        try
        {
            iv.setImageBitmap(ExpressParser2.createQrCode(url));
        } catch (WriterException e)
        {
            e.printStackTrace();
        }
        iv.setOnLongClickListener(new View.OnLongClickListener()
        {

            @Override
            public boolean onLongClick(View v)
            {
                requestWechatAppPay();
                return true;
            }
        });
        // Not cancelable, so back cannot close it; only tvFinish or a successful 65671 or 352
        // answer dismisses it.
        qrPayDialog = new AlertDialog.Builder(getContext()).setView(view).setCancelable(false).show();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == ResourceIds.Id2.order_detail_pop_bottom_tv)
        {
            dismissOrderDetailPop();
        }else if (v.getId() == ResourceIds.Id2.weixin_sure){
            // Queries the pay status as code 1, using the tradeNo and orderDate saved when the QR
            // code arrived (empty strings if none were saved), and sends orderLabel as payStatus.
            CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.weixin_status_info_wait, ResourceIds.StringIds.weixin_status_info_fail,1);
            RequestParams params = new RequestParams();
            params.addBodyParameter("lgcOrderNo", expressInfo.wayBillId);
            params.addBodyParameter("tradeNo", getSession().getString(getContext(), "RECV_WEIXIN_TRADE_NO",""));
            params.addBodyParameter("orderDate", getSession().getString(getContext(), "orderDate",""));
            params.addBodyParameter("payStatus", this.orderLabel);
            String url = getString(ResourceIds.StringIds.server_url) + ApiUrls.kftWxQuery;
            request.request(url, params);
        }else if (v.getId() == ResourceIds.Id2.weixin_cancel){
            // Cancel clears the QR state and returns orderLabel to ORDER.
            backPressed = true;
            paidFlag = false;
            tradeLocked = false;
            this.orderLabel = "ORDER";
        } else
        {
            super.onClick(v);
        }

    }
    @Override
    public boolean canExitPage()
    {
        // While tradeLocked, the toast is shown and true is returned without asking the base
        // class; otherwise the base class decides.
        boolean result = false;
        if (tradeLocked)
        {
            this.showShortToastById(ResourceIds.StringIds.dialog_toast_trade_cannot_exit);
            result = true;
        } else
        {
            result = super.canExitPage();
        }
        return result;
    }


}
