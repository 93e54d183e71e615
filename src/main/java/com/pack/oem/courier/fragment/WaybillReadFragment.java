/*
 * Shows one waybill's sender, receiver and goods details and drives the courier's actions on it:
 * dispatching, taking, signing for and accepting the order. The order comes from the hosting
 * activity's "ORDER_INFO" extra, and the "index" extra decides which buttons and fields are shown.
 * Every server call goes through CourierRequest with a request code, and its reply comes back
 * through onResponse, which starts the next step. Dialog buttons all land in onClick, which uses
 * pendingAction to decide what a confirm or cancel means. signerName, payTypeLabel and the static
 * isSignPending carry the signing choices between dialogs, activity results and onResume.
 */
package com.pack.oem.courier.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.R;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.ExperssFailActivity;
import com.pack.oem.courier.activity.GetBoxCodeActivity;
import com.pack.oem.courier.activity.LAPrintActivity;
import com.pack.oem.courier.activity.SignOrderActivity;
import com.pack.oem.courier.activity.SuccessActivity;
import com.pack.oem.courier.activity.WaybillEditFragmentActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.BaseWaybillReadLogicFragment;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.util.PayTypeHelper;
import com.pack.oem.courier.util.SenderOnlinePayCheck;
import com.pack.oem.courier.views.ConfirmDialog;
import com.pack.oem.courier.views.MessageDialog;
import com.pack.oem.courier.views.PickupCodeDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.PaymentType;

import org.json.JSONException;
import org.json.JSONObject;

public class WaybillReadFragment extends BaseWaybillReadLogicFragment {
    /**
     * Static, so it outlives this fragment. onCreate clears it, a signer choice sets it, and
     * onResume reopens the signer dialog while it is still true. A successful sign reply clears it
     * again.
     */
    public static boolean isSignPending = false;
    /**
     * Request codes for the server calls, which onResponse switches on, and for the activities
     * launched for a result, which onActivityResult checks.
     */
    private final int requestTookExpress = 0;
    private final int requestSign = 1111;
    private final int requestOpenCode = 8738;

    private final int requestEditWaybill = 3;
    private final int requestRefuse = 4;
    private final int requestSendExpress = 5;
    private final int requestAlternateA = 6;
    private final int requestAlternateB = 6;
    private final int requestGetBoxCode = 7;
    private final int requestTaskExpress = 8;
    private final int requestSignPhoto = 257;
    private TextView sendInfoView;// 寄方信息
    private TextView receiveInfoView;// 收方信息
    private TextView goodsInfoView;// 托寄物信息
    private TextView companyNameView;
    private TextView orderNoView;
    private ImageView qrCodeView;
    private ImageView logoView;
    /**
     * Copied from the intent's "index" extra in setupActions (-1 when absent). The code treats 0
     * as waiting to be signed and 5 as waiting to be accepted, and 2, 3 and 4 also change which
     * buttons are shown.
     */
    private int currentIndex = -1;
    private CourierRequest requestTask;
    private CustomTitleBar titleBar;
    /**
     * Tells the shared confirm and cancel handlers in onClick which action is waiting: 0
     * dispatches the order, 1 takes it despite the server's warning, and 2 means a
     * cash-on-delivery choice before signing.
     */
    private int pendingAction = -1;
    private ConfirmDialog promptDialog;
    private MessageDialog waitingDialog;
    private AlertDialog handInputDialog;
    private PickupCodeDialog signCodeDialog;
    /**
     * The option text picked in the signer dialog, or the name typed by hand. It is sent as
     * "signType", and startSign reopens the dialog while it is null.
     */
    private String signerName;
    private Button signAcceptButton, acceptButton;
    /**
     * Set after a successful sign reply, so that pressing the sign button again skips the
     * cash-on-delivery prompt.
     */
    private boolean signCompleted = false;

    /**
     * Clears any sign-pending flag left by an earlier instance, so this page does not reopen the
     * signer dialog on its first resume.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isSignPending) {
            isSignPending = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before setupActions, which changes it to "2" for pages waiting to be signed.
        lastPayAmount = "8";
        rootView = inflater.inflate(R.layout.waybill_read_fragment, null);
        CompontApplication.isBaQiang = getSession().getBoolean(getContext(), "isBaQiang", false);
        try {
            // If the extra is missing or of another type, the exception is only printed, and
            // expressInfo keeps whatever value it had before.
            expressInfo = (SubExpress) getActivity().getIntent().getSerializableExtra("ORDER_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
        // Must run before the hideRightButton check below, because titleBar is first assigned
        // inside setupActions.
        setupActions();
        if (getActivity().getIntent().getBooleanExtra("hideRightButton", false))
            titleBar.getRightButton().setVisibility(View.GONE);
        // Runs last because it reads the loaded expressInfo, and because it can default payTypeId
        // before showPayType.
        fillDetails();
        Logger.d("进入 WaybillReadFragment");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the signer choice back when the user returns, for example from the dialer,
        // without finishing a sign.
        if (isSignPending) {
            showPayTypeDialog();
        }
    }

    /**
     * Returns the larger of the real and volumetric weight, and the volumetric one on a tie. For
     * example, weight 3 and vweight 5 gives 5.
     */
    protected int chargeableWeight(Express expressInfo) {
        return expressInfo.weight > expressInfo.vweight ? expressInfo.weight : expressInfo.vweight;
    }

    /**
     * Uses the same comparison as chargeableWeight, so the label always matches the number shown
     * after it. Weight 3 and vweight 5 gives the volume-weight label.
     */
    protected String weightLabel(Express expressInfo) {
        return expressInfo.weight > expressInfo.vweight ? "重量：　　　" : "体积重量：　";
    }

    /**
     * First step of dispatching. The server checks the order's status, and onResponse then takes
     * the order, asks for confirmation, or shows the error.
     */
    private void sendExpress() {
        // Set here and set back to false when the sendEx reply arrives in onResponse.
        ViewUtils.enabled = true;
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.wayBillId);
        CourierRequest request = new CourierRequest(WaybillReadFragment.this, WaybillReadFragment.this, R.string.check_order_status_wait, R.string.check_order_status_fail, requestSendExpress);
        request.request(getString(R.string.server_url) + "/order/sendEx", params);
    }

    /**
     * Posts the signing form to /order/sign. Any exception while building the form is only
     * printed, and then no request is sent.
     */
    private void submitSign(String validatecode) {
        try {
            RequestParams params = new RequestParams();
            MultipartEntity entity = new MultipartEntity();
            // The request number comes from the session's "respNo", or 1 when it is not stored.
            entity.addPart("reqNo", new StringBody(getSession().getInt(getContext(), "respNo", 1) + ""));
            entity.addPart("appVersion", new StringBody(getSession().getString(getContext(), "app_version", "")));
            entity.addPart("reqTime", new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            entity.addPart("uid", new StringBody(CompontApplication.uid));
            entity.addPart("signStatus", new StringBody("1"));
            entity.addPart("payType", new StringBody(payTypeId));
            // Only collection orders with a positive amount and a chosen payTypeLabel get the
            // extra "cPayType" part, which carries payTypeId.
            if (expressInfo.isCollection && expressInfo.collAmount > 0 && payTypeLabel != null)
                entity.addPart("cPayType", new StringBody(payTypeId));
            addPayTypeParts(entity);
            // Signing identifies the order by expressId, while dispatch and take use wayBillId.
            entity.addPart("orderNo", new StringBody(expressInfo.expressId));
            entity.addPart("signType", new StringBody(signerName));
            entity.addPart("npay", new StringBody(expressInfo.recevable));
            // The code part is only sent when startSign asked for one through the pickup-code
            // dialog.
            if (validatecode != null)
                entity.addPart("orderValidateCode", new StringBody(validatecode));
            params.setBodyEntity(entity);
            // Kept in requestTask. The reply arrives in onResponse under requestSign.
            requestTask = new CourierRequest(WaybillReadFragment.this, WaybillReadFragment.this, R.string.dialog_wait_sign_express, R.string.dialog_fail_sign_express, requestSign);
            requestTask.request(getString(R.string.server_url) + "/order/sign", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 dials the sender, and any other value dials the receiver. Only the first stored
     * number is used. A null or empty array, or an empty first number, shows the toast instead of
     * opening the dialer.
     */
    private void dialPhone(int type) {
        String[] params;
        if (type == 1) {// 寄方
            params = expressInfo.sendAddress.empPhone;
        } else {
            params = expressInfo.receiverAddress.empPhone;
        }
        if (params != null && params.length > 0) {
            String phone = params[0];
            if (phone.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(intent);
                return;
            }
        }
        showShortToast("电话号码不存在或格式不对");
    }

    /**
     * Binds the detail views and fills them from expressInfo. It also loads the QR code and logo
     * images and wires the two party panels, then settles the default payment type.
     */
    @SuppressLint("NewApi")
    private void fillDetails() {
        sendInfoView = (TextView) findView(R.id.tvJiFang);
        receiveInfoView = (TextView) findView(R.id.tvShouFang);
        goodsInfoView = (TextView) findView(R.id.tvTuoJiWu);
        companyNameView = (TextView) findView(R.id.tvCompanyName);
        orderNoView = (TextView) findView(R.id.tvOrder);
        qrCodeView = (ImageView) findView(R.id.iv);
        logoView = (ImageView) findView(R.id.ivHead);
        // Only the phone number gets the theme colour. The span is added just with the phone text
        // inside each builder.
        ForegroundColorSpan mSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorStyle));
        SpannableStringBuilder jibuilder = new SpannableStringBuilder("姓名：");
        jibuilder.append(expressInfo.sendAddress.empName).append("\n");
        String tmpPhone = firstElementOrEmpty(expressInfo.sendAddress.empPhone);
        jibuilder.append("电话：").append(tmpPhone, mSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE).append("\n");
        // The address line is empNo followed directly by empAddress, with no separator.
        jibuilder.append("地址：").append(expressInfo.sendAddress.empNo).append(expressInfo.sendAddress.empAddress);
        this.sendInfoView.setText(jibuilder);

        SpannableStringBuilder shoubuilder = new SpannableStringBuilder("姓名：");
        shoubuilder.append(expressInfo.receiverAddress.empName).append("\n");
        tmpPhone = firstElementOrEmpty(expressInfo.receiverAddress.empPhone);
        shoubuilder.append("电话：").append(tmpPhone, mSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE).append("\n");
        shoubuilder.append("地址：").append(expressInfo.receiverAddress.empNo).append(expressInfo.receiverAddress.empAddress);
        this.receiveInfoView.setText(shoubuilder);

        StringBuilder tuoBuilder = new StringBuilder("");
        tuoBuilder.append("物品类型：　").append(expressInfo.goodsType).append("\n");
        tuoBuilder.append("时效类型：　").append(expressInfo.goodsTimeType).append("\n");
        tuoBuilder.append(weightLabel(expressInfo)).append(chargeableWeight(expressInfo)).append("kg\n");
        tuoBuilder.append("快递运费：　").append(expressInfo.postage).append("\n");
        tuoBuilder.append("保价手续费：").append(expressInfo.poundtage).append("\n");
        tuoBuilder.append("代收款：　　").append(expressInfo.collAmount).append("\n");
        tuoBuilder.append("应收：　　　").append(expressInfo.recevable).append("\n");
        tuoBuilder.append("付款人：　　").append(paymentTypeText(expressInfo.paymentType));
        tuoBuilder.append("（");
        tuoBuilder.append("付款方式：").append(PayTypeHelper.getPayTypeName(expressInfo.payType)).append("）\n");
        // The pickup and sign time lines are only added when those strings are non-empty.
        if (expressInfo.takeOrderTime.length() > 0)
            tuoBuilder.append("取件时间：　").append(expressInfo.takeOrderTime);
        if (expressInfo.sendOederTime.length() > 0)
            tuoBuilder.append("\n").append("签收时间：　").append(expressInfo.sendOederTime);
        goodsInfoView.setText(tuoBuilder);
        Logger.d("数据：" + JSON.toJSONString(expressInfo));
        // Both image paths are read from "urlList" in the stored login JSON and appended to
        // server_url. If the stored data cannot be parsed, the exception is printed and neither
        // image is loaded.
        String data = getSession().getString(getContext(), "loginData", "");
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject jsonObject = JsonUtils.getJsonObject(obj, "urlList");
            String qrCodeUrl = JsonUtils.getStringOrEmpty(jsonObject, "merchant_xd_QRCode");
            imageLoader.displayImage(getResources().getString(R.string.server_url) + qrCodeUrl, qrCodeView);
            String logoUrl = JsonUtils.getStringOrEmpty(jsonObject, "logo_login");
            imageLoader.displayImage(getResources().getString(R.string.server_url) + logoUrl, logoView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        companyNameView.setText(CompontApplication.courier.companyName);
        orderNoView.setText(expressInfo.wayBillId);
        // On each party panel, a long press offers copying and a tap dials that party.
        findView(R.id.viewJiFang).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(1);
                return true;
            }
        });
        findView(R.id.viewShouFang).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(2);
                return true;
            }
        });
        findView(R.id.viewJiFang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(1);
            }
        });
        findView(R.id.viewShouFang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(2);
            }
        });
        // An order with no payment type where the receiver pays defaults to "WEIXIN", both on the
        // order and in payTypeId.
        if (TextUtils.isEmpty(expressInfo.payType)) {
            if (expressInfo.paymentType == PaymentType.receiver) {
                expressInfo.payType = "WEIXIN";
                payTypeId = "WEIXIN";
            }
        }
        showPayType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestEditWaybill) {// 编辑运单
                if (data != null) {
                    // The edit screen hands back the changed order, which replaces the shown one
                    // before refresh.
                    expressInfo = (SubExpress) data.getSerializableExtra("ORDER_INFO");
                    refresh();
                }
            } else if (requestCode == requestRefuse) {// 拒收
                // After a refusal, the receive list is flagged to reload and this page closes.
                ExpressRecvListFragment.needRefresh = true;
                exitPage();
            } else if (requestCode == requestGetBoxCode) {// 获取箱码
                // The returned code is shown, and the button is disabled, which lets startSign
                // pass its box-code check.
                String code = data.getStringExtra("velletec_data");
                getCodeButton.setText("开箱码：" + code);
                getCodeButton.setEnabled(false);
            } else if (requestCode == requestSignPhoto) {
                startSign();
            }
        }
    }

    /**
     * Posts the order number to /order/send. A success is answered in onResponse with
     * onPaymentComplete.
     */
    private void takeExpress() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.wayBillId);
        CourierRequest request = new CourierRequest(WaybillReadFragment.this, WaybillReadFragment.this, R.string.dialog_wait_tookExpress, R.string.dialog_fail_tookExpress, requestTookExpress);
        request.request(getString(R.string.server_url) + "/order/send", params);
    }

    @Override
    public void restoreState(Bundle state) {

    }

    /**
     * Orders with a positive collection amount get the cash-on-delivery prompt first when zid is
     * "0", payTypeId is not WEIXIN and orderLabel is not "ORDER-HUOKUAN". All other orders go
     * straight to the signer dialog.
     */
    @Override
    protected void refreshOrderStatus() {
        if (expressInfo.isCollection && expressInfo.collAmount > 0 && expressInfo.zid.equals("0")
                && !payTypeId.equals("WEIXIN") && !orderLabel.equals("ORDER-HUOKUAN"))
            onHuokuanPaid();
        else
            showPayTypeDialog();
    }

    /**
     * Asks how the collection was paid. The dialog is created once and reused. pendingAction 2
     * routes its buttons in onClick: confirm records CASH and cancel records OTHER, and both then
     * start signing.
     */
    @Override
    protected void onHuokuanPaid() {
        if (waitingDialog == null) {
            waitingDialog = new MessageDialog(getContext(), R.style.loadingDialog, this);
            // Back dismisses the prompt and resets orderLabel to "ORDER". Returning false lets the
            // dialog still handle the key itself.
            waitingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        waitingDialog.dismiss();
                        orderLabel = "ORDER";
                    }
                    return false;
                }
            });
        }
        pendingAction = 2;
        waitingDialog.showSingleButton("该件有代收货款请注意收取", "请选择货款收取方式，以便统计金额");
        waitingDialog.findViewById(R.id.cod_cash).setVisibility(View.VISIBLE);
        waitingDialog.findViewById(R.id.swiping_card).setVisibility(View.VISIBLE);
    }

    /**
     * Continues each flow after the server replies. The base class sees every reply first.
     */
    @Override
    public void onResponse(int requestCode, ResponseBean result, boolean isSucceed) {
        super.onResponse(requestCode, result, isSucceed);
        switch (requestCode) {
            case requestTookExpress:
                if (isSucceed) {
                    String success = getString(R.string.dialog_success_tookExpress);
                    onPaymentComplete();
                    showShortToast(success);
                } else {
                    // Reply code 9048 on a failed take only plays a sound. No toast is shown here.
                    if ("9048".equals(result.getCode())) {
                        CompontApplication.playSound(100);
                    }
                }
                break;
            // After a sign, an order still owing a WeChat payment (npay above 0 and fpayStatus not
            // SUCCESS) goes on to fillAddresses. Every other order finishes with onPaymentComplete
            // and the server's message.
            case requestSign:
                if (isSucceed) {
                    isSignPending = false;
                    signCompleted = true;
                    ActivityUtil.runOnActivity(getActivity(), new ActivityUtil.FlowCallback() {
                        @Override
                        public void onFinish() {
                            if (expressInfo.npay > 0 && "WEIXIN".equals(expressInfo.payType)
                                    && !"SUCCESS".equals(expressInfo.fpayStatus)) {
                                fillAddresses();
                            } else {
                                ActivityUtil.runOnActivity(getActivity(), new ActivityUtil.FlowCallback() {
                                    @Override
                                    public void onFinish() {
                                        onPaymentComplete();
                                    }
                                });
                                showShortToast(result.getMessage());
                            }
                        }
                    });
                }
                break;
            case requestSendExpress:
                // Cleared on every sendEx reply, matching the set in sendExpress.
                ViewUtils.enabled = false;
                if (isSucceed) {
                    takeExpress();
                } else {

                    try {
                        // respCode 9050 asks the courier to confirm, and pendingAction 1 makes
                        // that confirm call takeExpress. 9052 takes the order without asking, and
                        // any other code only shows the message.
                        if (result.getData().getString("respCode").equals("9050")) {
                            if (promptDialog == null)
                                promptDialog = new ConfirmDialog(getActivity(), R.style.loadingDialog, this);
                            promptDialog.showContent("确定直接进行派件嘛?", result.getData().getString("respMsg"), "取消",
                                    "依然派发");
                            pendingAction = 1;
                        } else if (result.getData().getString("respCode").equals("9052"))
                            takeExpress();
                        else
                            showShortToast(result.getMessage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A failed open-code request re-enables the button so it can be tried again.
            case requestOpenCode:
                if (isSucceed) {
                    JSONObject object = result.getData();
                    getCodeButton.setText("开箱码：" + JsonUtils.getStringOrEmpty(object, "opencode"));
                } else {

                    getCodeButton.setEnabled(true);
                }
                break;
            case requestTaskExpress:
                if (isSucceed) {
                    String succ = getContext().getResources().getString(R.string.dialog_success_taskExpress);
                    Toast.makeText(getContext(), succ, Toast.LENGTH_SHORT).show();
                    // The success toast is shown first, and onPaymentComplete runs about one
                    // second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onPaymentComplete();
                        }
                    }, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * After the base refresh, a loaded valuation rule replaces the order's insurance rate.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (CompontApplication.valuationRule != null)
            expressInfo.guranteeRate = CompontApplication.valuationRule.rate;
    }

    /**
     * Single click handler for the views, pop-up items and dialog buttons of this page. Any id not
     * matched falls through to the base class.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The payment-type row opens the member password dialog with the order's pay amount.
        if (id == R.id.waybill_pay_type_rl)
            showVipPasswordDialog(expressInfo.payAmount);
        else if (id == R.id.order_detail_pop_refuse_pai) {
            dismissOrderDetailPop();
            if (promptDialog == null)
                promptDialog = new ConfirmDialog(getActivity(), R.style.loadingDialog, this);
            promptDialog.showContent("确定直接进行派件吗?", "订单将添加到您的待派件列表中", "取消", "确定");
            pendingAction = 0;
        } else if (id == R.id.order_detail_pop_second) {
            dismissOrderDetailPop();
            // Orders whose zid is "1" cannot be edited. Other orders open the edit screen, and its
            // result reloads this page.
            if ("1".equals(expressInfo.zid)) {
                showShortToast("该订单为子单，不能修改");
            } else {
                Intent intent = new Intent(getActivity(), WaybillEditFragmentActivity.class);
                intent.putExtra("edit", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDER_INFO", expressInfo);
                intent.putExtras(bundle);
                launchForResult(intent, requestEditWaybill);
            }
        } else if (id == R.id.title_id_right) {
            // The right title button opens the retry menu on pages waiting to be signed (index 0)
            // and the plain menu on index 3. Other pages ignore it.
            if (currentIndex == 0)
                showOrderDetailPopWithRetry(v);
            else if (currentIndex == 3)
                showOrderDetailPop(v);
        } else if (id == R.id.waybill_signAcceptBtn) {
            // The first press on an unpaid collection order asks how the money was collected.
            // Later presses, or orders without a collection, open the signer dialog.
            if (expressInfo.isCollection && expressInfo.collAmount > 0 && !isSignPending &&
                    !signCompleted && !paidFlag)
                onHuokuanPaid();
            else {
                contentView = v;
                showPayTypeDialog();
            }
        } else if (id == R.id.ok_button) {
            // ok_button and dialog_show_sure do the same thing. The open dialogs are closed and
            // dropped, so they are built again next time, and then the action saved in
            // pendingAction runs.
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
                promptDialog = null;
            }
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
            if (pendingAction == 0)
                sendExpress();
            else if (pendingAction == 1)
                takeExpress();
            else if (pendingAction == 2) {
                payTypeLabel = "CASH";
                startSign();
            }
        } else if (id == R.id.dialog_show_sure) {
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
                promptDialog = null;
            }
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
            if (pendingAction == 0)
                sendExpress();
            else if (pendingAction == 1)
                takeExpress();
            else if (pendingAction == 2) {
                payTypeLabel = "CASH";
                startSign();
            }
        } else if (id == R.id.dialog_show_cancel) {
            // Cancel only continues for the cash-on-delivery prompt, where it records OTHER and
            // still signs. Cancelling a dispatch confirmation just closes it.
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
                promptDialog = null;
            }
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
            if (pendingAction == 2) {
                payTypeLabel = "OTHER";
                startSign();
            }
        } else if (id == 0) {// 签收方式选项
            dismissPayTypeDialog();
            // Set before the branches so that a user who leaves the page comes back to the signer
            // dialog in onResume.
            isSignPending = true;
            String s = (String) v.getTag();
            signerName = s;
            // Photo signing clears the pending flag and opens the photo screen. Its result calls
            // startSign in onActivityResult.
            if ("拍照签收".equals(s)) {
                isSignPending = false;
                Intent intent = new Intent(getActivity(), SignOrderActivity.class);
                intent.putExtra("lgcNo", expressInfo.wayBillId);
                launchForResult(intent, requestSignPhoto);
            } else if ("手动输入".equals(s)) {
                showHandInputDialog();
            } else {
                if (expressInfo.isCollection && expressInfo.collAmount > 0 && !isSignPending) {
                    onHuokuanPaid();
                } else {
                    startSign();
                }
            }
        } else if (id == R.id.show_pay_info_sure) {
            exitPage();
        } else if (id == R.id.title_id_left) {
            exitPage();
        } else if (id == R.id.order_detail_pop_printer || id == R.id.order_detail_pop_refuse_shou) {
            // Orders whose sender pays online but has not yet paid cannot be printed, and a dialog
            // explains why.
            if (SenderOnlinePayCheck.isOnlinePaymentUnpaid(expressInfo)) {
                new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title)
                        .setMessage("该运单为寄方付，当前为未支付状态所以不能打印")
                        .setPositiveButton(R.string.ok, null).show();
                return;
            }
            Class<?> clazz;
            // One uid gets its own print screen. Every other uid uses the success screen, which
            // receives the whole order.
            if ("sdsbd_courier".equals(CompontApplication.uid))
                clazz = LAPrintActivity.class;
            else
                clazz = SuccessActivity.class;
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtra("from", 1);
            intent.putExtra("express", expressInfo);
            getActivity().startActivity(intent);
        } else if (id == R.id.order_detail_pop_cancel) {
            // Opens the failure screen with the order's expressId. A successful result is handled
            // as a refusal in onActivityResult.
            Intent intent = new Intent(getActivity(), ExperssFailActivity.class);
            intent.putExtra("lgcNo", expressInfo.expressId);
            launchForResult(intent, requestRefuse);
        } else if (id == ResourceIds.Id2.cod_cash) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            if (expressInfo.isCollection && expressInfo.collAmount > 0)
                payTypeLabel = "CASH";
            showPayTypeDialog();
        } else if (id == ResourceIds.Id2.swiping_card) {
            if (expressInfo.isCollection && expressInfo.collAmount > 0)
                payTypeLabel = "WEIXIN";

        } else if (id == R.id.get_code) {
            // Asks the box-code screen for the open code. The code comes back under
            // requestGetBoxCode.
            Intent intent = new Intent(getActivity(), GetBoxCodeActivity.class);
            intent.putExtra("data", expressInfo.cmOrderNo);
            intent.putExtra("isType", expressInfo.isType);
            startActivityForResult(intent, requestGetBoxCode);

        } else {
            super.onClick(v);
        }
    }

    /**
     * Built once and reused.
     */
    private void showHandInputDialog() {
        if (handInputDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.hand_input_sign, null);
            final EditText input = (EditText) view.findViewById(R.id.input);
            TextView sure = (TextView) view.findViewById(R.id.sure);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts 2 to 8 characters after trimming. Otherwise a toast is shown and the
                    // text is selected for correction.
                    String content = input.getText().toString().trim();
                    if (StringUtils.isEmpty(input)) {
                        showShortToast("请输入签收人");
                        ViewUtils.focusAndSelectAll(input);
                    } else if (content.length() < 2 || content.length() > 8) {
                        showShortToast("签收人信息为2~8个字符长度");
                        ViewUtils.focusAndSelectAll(input);
                    } else {
                        // The typed name replaces the option label as signType, and signing starts
                        // before the dialog closes.
                        signerName = content;
                        startSign();
                        handInputDialog.dismiss();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handInputDialog.dismiss();
                }
            });
            // The dialog can be dismissed with back or an outside touch, and signerName then stays
            // unchanged.
            handInputDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(),
                    R.style.Theme_Transparent)).setView(view).setCancelable(true).create();
        }
        handInputDialog.show();
    }

    /**
     * Gate before submitSign. A visible, still-enabled box-code button means the code has to be
     * fetched first, and a missing signer reopens the signer dialog.
     */
    private void startSign() {
        if (getCodeButton.getVisibility() == View.VISIBLE && getCodeButton.isEnabled())
            showShortToast("请获取开箱码");
        else if (signerName == null) {
            showPayTypeDialog();
        } else {
            JSONObject loginInfo = CourierPrefs.getLoginData(getContext());
            // A "validateSignCode" of 1 in the login data makes signing need a code. A missing key
            // counts as 0.
            int validate = JsonUtils.getIntOrDefault(loginInfo, "validateSignCode", 0);
            if (validate == 1) {
                signCodeDialog = new PickupCodeDialog(getContext(), 0, new PickupCodeDialog.OnCodeConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        // An empty code keeps the dialog waiting with a toast. A non-empty code is
                        // sent with the sign request.
                        if (content.length() == 0)
                            showShortToast("请输入签收码");
                        else
                            submitSign(content);
                    }
                });
                signCodeDialog.showWithText(null);
            } else {
                submitSign(null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Finds the action buttons and title bar, then sets the visible fields and available actions
     * from the "index" extra.
     */
    private void setupActions() {
        rootView.findViewById(R.id.right).setVisibility(View.GONE);
        signAcceptButton = (Button) rootView.findViewById(R.id.waybill_signAcceptBtn);
        acceptButton = (Button) rootView.findViewById(R.id.waybill_btnJieDan);
        titleBar = (CustomTitleBar) rootView.findViewById(R.id.title);
        findView(R.id.title_id_right).setOnClickListener(this);
        findView(R.id.title_id_left).setOnClickListener(this);
        signAcceptButton.setOnClickListener(this);
        currentIndex = getActivity().getIntent().getIntExtra("index", -1);
        Logger.d("read--index=" + currentIndex);
        // The collection row only shows when the order is a collection with an amount above zero.
        if (expressInfo.isCollection && expressInfo.collAmount > 0.0f)
            collectionLayout.setVisibility(View.VISIBLE);
        else
            collectionLayout.setVisibility(View.GONE);
        if (currentIndex == 0) {
            /** 待签收的 **/
            sendTimeLayout.setVisibility(View.GONE);
            lastPayAmount = "2";
            // The signer options for this page. "手动输入" and "拍照签收" get their own handling in
            // onClick. Every other label is sent as the signType text.
            payTypeNames = new String[]{"本人签收", "速递易", "丰巢", "前台代收", "门卫代收", "同事代收",
                    "手动输入", "拍照签收", "其他"};
            // With the isBaQiang setting on, the title shows the "(#)" prefix.
            if (CompontApplication.isBaQiang) {
                titleBar.setRightText("(#)更多");
            } else {
                titleBar.setRightText("更多");
            }
            // For orders where the receiver pays, the amount shows when recevable parses to a
            // non-zero number or the collection amount is non-zero, and the payment-type row is
            // hidden.
            if (paymentTypeText(expressInfo.paymentType).equals("收方付")) {// 收件地付
                payView.setTextColor(getResources().getColor(R.color.red));
                receiverView.setTextColor(getResources().getColor(R.color.red));

                if (!StringUtils.isBlank(expressInfo.recevable) && NumberParser.parseFloatOrZero(expressInfo.recevable) != 0.0f)
                    shishouLayout.setVisibility(View.VISIBLE);
                else {
                    shishouLayout.setVisibility(View.GONE);
                    if (expressInfo.collAmount != 0) {
                        shishouLayout.setVisibility(View.VISIBLE);
                    }
                }
                payTypeLayout.setVisibility(View.GONE);
            }
            // A positive npay always shows the amount, whoever pays.
            if (expressInfo.npay > 0)
                shishouLayout.setVisibility(View.VISIBLE);
            collectionView.setTextColor(getResources().getColor(R.color.red));
            if (!expressInfo.recevable.equals("") && NumberParser.parseFloatOrZero(expressInfo.recevable) != 0.0f) {
                receiverView.setTextColor(getResources().getColor(R.color.red));
            }

        } else if (currentIndex == 3) {
            if (CompontApplication.isBaQiang) {
                titleBar.setRightText("(#)更多");
            } else {
                titleBar.setRightText("更多");
            }
            // On index 3, orders where the receiver pays hide the payment-type row. Otherwise the
            // amounts turn red, and member orders ("HUIYUAN") show the member row.
            if (paymentTypeText(expressInfo.paymentType).equals("收方付")) {// 收件地付
                payTypeLayout.setVisibility(View.GONE);
            } else {
                payView.setTextColor(getResources().getColor(R.color.red));
                receiverView.setTextColor(getResources().getColor(R.color.red));
                if ("HUIYUAN".equals(expressInfo.payType)) {
                    payMemberLayout.setVisibility(View.VISIBLE);
                }
            }
            signAcceptButton.setVisibility(View.GONE);
        } else if (currentIndex == 4) {
            // On index 4 the sign button is hidden, and only orders where the receiver pays get
            // red amounts and the member row.
            signAcceptButton.setVisibility(View.GONE);
            if (paymentTypeText(expressInfo.paymentType).equals("收方付")) {// 收件地付
                payView.setTextColor(getResources().getColor(R.color.red));
                receiverView.setTextColor(getResources().getColor(R.color.red));
                if ("HUIYUAN".equals(expressInfo.payType)) {
                    payMemberLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (currentIndex == 2) {
            signAcceptButton.setVisibility(View.GONE);
        } else if (currentIndex == 5) {
            /*** 待接单 **/
            signAcceptButton.setVisibility(View.GONE);
            // On index 5 only the accept button is offered, and it asks for confirmation before
            // acceptOrder.
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定接单吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    acceptOrder();
                                }
                            }).setNegativeButton("取消", null).show();
                }
            });
        }
    }

    /**
     * Accepts the order by posting its expressId with rev "0" to /order/acpt. The reply is handled
     * as requestTaskExpress in onResponse.
     */
    private void acceptOrder() {
        CourierRequest request = new CourierRequest(WaybillReadFragment.this, this,
                R.string.dialog_wait_taskExpress, R.string.dialog_fail_taskExpress, requestTaskExpress);
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", expressInfo.expressId);
        params.addBodyParameter("rev", "0");
        request.request(getResources().getString(R.string.server_url) + "/order/acpt", params);
    }

}
