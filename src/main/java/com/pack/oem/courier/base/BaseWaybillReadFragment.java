/*
 * A read-only waybill detail screen that copies one shipment record into labelled text views,
 * hides rows whose values are empty or zero, and lets the user call either party or copy their
 * contact details. initViews binds every view and listener and must run before refresh or
 * showPayType, because both write to those fields without null checks. refresh reads the shared
 * expressInfo record and routes sender and receiver data through fillAddresses. The fragment
 * registers with MsgReceiver for its whole lifetime and removes itself in onDestroy. getExpress
 * and refresh both replace a missing record with an empty SubExpress.
 */
package com.pack.oem.courier.base;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.util.PayTypeHelper;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.bean.PaymentType;

public class BaseWaybillReadFragment extends BaseWaybillFragment {

    //region fields
    protected TextView sendNameView;
    protected TextView sendPhoneView;
    protected TextView sendAddressView;
    protected TextView receiverNameView;
    protected TextView receiverPhoneView;
    protected TextView receiverAddressView;

    /**
     * Value views paired by name with the row layouts below; refresh hides or shows the layout
     * when the value is empty or zero.
     */
    protected TextView orderView, typeView, goodsTypeView, goodsTimeTypeView, noteInfoView, goodsWeightView,
            postageView, supportValueView, poundageView, collectionView, receiverView, payView,
            payTypeView;
    protected TextView recvTimeView, sendTimeView;
    protected LinearLayout orderLayout, goodsTypeLayout, goodsTimeTypeLayout, orderNoteLayout, goodsWeightLayout,
            postageLayout, supportValueLayout, poundageLayout,collectionLayout, receiverLayout,
            payLayout, payTypeLayout, recvTimeLayout,sendTimeLayout;

    /**
     * Row holding the payment method; its label is written by showPayType, not by refresh.
     */
    protected RelativeLayout payTypeContainer ;
    protected TextView payStyleView;

    /**
     * Bound directly on headerView rather than through findChildView, so these views must live in
     * the header layout.
     */
    private TextView waybillSendTimeView;
    private TextView icCardView;
    private TextView saleView;
    private TextView shishouView;
    private TextView payMemberView;
    private TextView proInfoView;
    protected LinearLayout idCardLayout;
    protected LinearLayout saleLayout;
    protected LinearLayout shishouLayout;
    protected LinearLayout payMemberLayout;
    protected LinearLayout proInfoLayout;
    private LinearLayout orderCompanyLayout;
    private TextView companyView;

    protected String dataType = "ORDER";

    /**
     * Stays empty until showPayType handles a member payment with a non-empty disUserNo; once set,
     * later calls keep it.
     */
    protected String memberCardNo="";

    /**
     * Hidden unless refresh finds a matching source, direction and launch index.
     */
    protected Button getCodeButton;
    protected String placeholderText = "";
    //endregion

    protected void showPayType() {
        // Maps the payType code to a display label; a code not listed here leaves the view's
        // previous text in place. PUSHPAY shows the same label as WEIXIN.
        switch (expressInfo.payType) {
            case "POS":
                payStyleView.setText("刷卡支付");
                break;
            case "ALIPAY":
                payStyleView.setText("支付宝支付");
                break;
            case "WEIXIN":
                payStyleView.setText("微信支付");
                break;
            case "HUIYUAN":
                payStyleView.setText("会员支付");
                // The member number comes from disUserNo only if no card number was set before, so
                // the first value found wins.
                if(TextUtils.isEmpty(memberCardNo) && !TextUtils.isEmpty(expressInfo.disUserNo)){
                    memberCardNo = expressInfo.disUserNo;
                }
                if (!TextUtils.isEmpty(memberCardNo)) {
                    payStyleView.append(",会员号:");
                    payStyleView.append(memberCardNo);
                }
                break;
            case "MONTH":
                payStyleView.setText("月结账户");
                // The monthly-account label gets ":" and the account number appended only when the
                // whole treatyAccount chain is present; otherwise the label stands alone.
                if (expressInfo!=null&&expressInfo.treatyAccount!=null&&expressInfo.treatyAccount.accountNo!=null) {
                    payStyleView.append(":");
                    payStyleView.append(expressInfo.treatyAccount.accountNo);
                }
                break;
            case "PUSHPAY":
                payStyleView.setText("微信支付");
                break;
            case "CASH":
                payStyleView.setText("现金");
                break;
        }
    }

    @Override
    public Express getExpress() {
        if (expressInfo == null) {
            expressInfo = new SubExpress();
        }
        return expressInfo;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public boolean onPushMessage(Message msg) {
        // Returns false for every pushed message, even though the fragment is registered as a
        // listener.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeListener in onDestroy, so the fragment is listed with MsgReceiver only
        // between these two callbacks.
        MsgReceiver.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgReceiver.removeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two phone ids are handled here; clicks from other views that use this listener,
        // such as the pay-type row and the code button, do nothing in this method.
        int id = v.getId();
        // 拨打发件人电话
        if (id == R.id.send_phone) {
            if (!StringUtils.isBlank(getTrimmedText(sendPhoneView))) {
                // ACTION_CALL places the call straight away instead of opening the dialer, and on
                // Android it needs the CALL_PHONE permission. The number is trimmed, and blank
                // numbers are skipped.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getTrimmedText(sendPhoneView)));
                getContext().startActivity(intent);
            }
        }
        // 拨打收件人电话
        else if (id == R.id.receiver_phone) {
            if (!StringUtils.isBlank(getTrimmedText(receiverPhoneView))) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getTrimmedText(receiverPhoneView)));
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void refresh() {
        // With no record, an empty one is created and nothing is drawn, so the views keep whatever
        // they showed before.
        if (expressInfo == null) {
            expressInfo = new SubExpress();
        } else {
            if (!StringUtils.isBlank(expressInfo.wayBillId)) {
                orderView.setText(expressInfo.wayBillId);
            }
            fillAddresses();
            goodsTypeView.setText(expressInfo.goodsType);


            if (expressInfo.orderNote != null && !expressInfo.orderNote.equals("")) {
                orderNoteLayout.setVisibility(View.VISIBLE);
                noteInfoView.setText(expressInfo.orderNote);
            }
            // Weight is rounded up to whole kilograms before display, for example 2.3 becomes 3.0
            // and is shown as "3kg".
            double weight2 = Math.ceil(Double.valueOf(expressInfo.weight));// 向上取整
            goodsWeightView.setText(String.format("%.0f", weight2) + "kg");

            // A zero insured amount hides both the insured-value row and the fee row, because that
            // fee only matters when there is a guarantee.
            if (expressInfo.guranteeLimit!=0) {
                supportValueView.setText(expressInfo.guranteeLimit
                        + getContext().getResources().getString(R.string.money_unit));
            } else {
                supportValueLayout.setVisibility(View.GONE);
                poundageLayout.setVisibility(View.GONE);
            }
            collectionView.setText(expressInfo.collAmount + getContext().getResources().getString(R.string.money_unit));

            if (expressInfo instanceof SubExpress) {

                SubExpress subExpress = expressInfo;

                goodsTimeTypeView.setText(subExpress.goodsTimeType);
                postageView.setText(subExpress.postage + getContext().getResources().getString(R.string.money_unit));
                // A blank fee, or one that parses to zero (for example "0.00"), is shown as a
                // plain "0" followed by the currency unit.
                if (!subExpress.poundtage.equals("") && NumberParser.parseFloatOrZero(subExpress.poundtage) != 0) {
                    poundageView.setText(subExpress.poundtage + getContext().getResources().getString(R.string.money_unit));
                }else {
                    poundageView.setText("0");
                    poundageView.append(getContext().getResources().getString(R.string.money_unit));
                }
                 receiverView.setText(subExpress.recevable + getContext().getResources().getString(R.string.money_unit));
                payView.setText(paymentTypeText(expressInfo.paymentType));
                payTypeView.setText(PayTypeHelper.getPayTypeName(expressInfo.payType));

                // The pickup and sign time rows are hidden when their strings are empty; the
                // fields must be non-null, since equals is called on them directly.
                if (!subExpress.takeOrderTime.equals("")) {
                    recvTimeView.setText(subExpress.takeOrderTime);
                } else {
                    recvTimeLayout.setVisibility(View.GONE);
                }

                // proOrder "Y" changes the label of the sign-time row to the delivery-refused
                // wording; any other value keeps the signed-time label.
                if (subExpress.proOrder.equals("Y")) {
                    waybillSendTimeView.setText("派件拒签　");
                }else {
                    waybillSendTimeView.setText("签收时间　");
                }

                if (!subExpress.sendOederTime.equals("")) {
                    sendTimeView.setText(subExpress.sendOederTime);
                } else {
                    sendTimeLayout.setVisibility(View.GONE);
                }

                icCardView.setText(subExpress.idCard);
                saleView.setText(subExpress.sale);
                shishouView.setText(subExpress.shishsou);
                payMemberView.setText(subExpress.memberNo);

                // The problem-info row and the company row are only ever made visible here and
                // never hidden, so their layouts presumably start out hidden.
                if (!subExpress.proInfo.equals("")) {
                    proInfoLayout.setVisibility(View.VISIBLE);
                    proInfoView.setText(subExpress.proInfo);
                }

                String takeCompany = subExpress.takeCompany;
                if(!StringUtils.isBlank(takeCompany)){
                    orderCompanyLayout.setVisibility(View.VISIBLE);
                    companyView.setText(takeCompany);
                }
            }

            // The code button appears only for a "shenke" record of type "send" when the launching
            // intent has extra "index" equal to 0; a missing extra reads as -1 and keeps it
            // hidden.
            if(expressInfo.source.equals("shenke")&&expressInfo.isType.equals("send")){
                if(getActivity().getIntent().getIntExtra("index" ,-1)==0){
                    getCodeButton.setVisibility(View.VISIBLE);
                }
            }
            //处理运单类型
            if ("2".equals(expressInfo.orderType))
            {
                // Order type "2" reuses the time-type row for the vehicle type, overwriting the
                // goodsTimeType text set above, adds the carpool marker when isSpellCar is "1",
                // and shows the volume row.
                typeView.setText("车辆类型　");
                goodsTimeTypeView.setText(expressInfo.carType);
                if("1".equals(expressInfo.isSpellCar))
                {
                    goodsTimeTypeView.append("　拼车");
                }
                findView(R.id.ll_volume).setVisibility(View.VISIBLE);
                ((TextView)findView(R.id.tvVolume)).setText(expressInfo.itemVolume);
            }
        }
    }

    protected void initViews() {
        // When no separate header was set, header lookups fall back to the root view, so the
        // findViewById calls below do not run on null.
        if (headerView == null) headerView = rootView;

        payTypeContainer = (RelativeLayout) findView(R.id.waybill_pay_type_rl);
        // Clicks on the pay-type row reach onClick, which takes no action for this id.
        payTypeContainer.setOnClickListener(this);
        payStyleView = (TextView) findView(R.id.pay_style_tv_detail);

        sendNameView = (TextView) findChildView(R.id.send_name);
        sendPhoneView = (TextView) findChildView(R.id.send_phone);
        sendPhoneView.setOnClickListener(this);
        sendAddressView = (TextView) findChildView(R.id.send_address);
        receiverNameView = (TextView) findChildView(R.id.receiver_name);
        receiverPhoneView = (TextView) findChildView(R.id.receiver_phone);
        receiverPhoneView.setOnClickListener(this);
        receiverAddressView = (TextView) findChildView(R.id.receiver_address);

        orderView = (TextView) findChildView(R.id.order);
        orderLayout = (LinearLayout) findChildView(R.id.order_ll);

        goodsTypeView = (TextView) findChildView(R.id.goods_type);
        goodsTypeLayout = (LinearLayout) findChildView(R.id.goods_type_ll);

        typeView = (TextView) findView(R.id.tvType);
        goodsTimeTypeView = (TextView) findChildView(R.id.goods_time_type);
        goodsTimeTypeLayout = (LinearLayout) findChildView(R.id.goods_time_type_ll);

        noteInfoView = (TextView) findChildView(R.id.note_info);
        orderNoteLayout = (LinearLayout) findChildView(R.id.order_note_type_ll);

        goodsWeightView = (TextView) findChildView(R.id.goods_weight);
        goodsWeightLayout = (LinearLayout) findChildView(R.id.goods_weight_ll);

        postageView = (TextView) findChildView(R.id.postage);
        postageLayout = (LinearLayout) findChildView(R.id.postage_ll);

        supportValueView = (TextView) findChildView(R.id.support_value);
        supportValueLayout = (LinearLayout) findChildView(R.id.support_value_ll);

        poundageView = (TextView) findChildView(R.id.poundage);
        poundageLayout = (LinearLayout) findChildView(R.id.poundage_ll);

        collectionView = (TextView) findChildView(R.id.collection);
        collectionLayout = (LinearLayout) findChildView(R.id.collection_ll);

        receiverView = (TextView) findChildView(R.id.receiver);
        receiverLayout = (LinearLayout) findChildView(R.id.receiver_ll);

        payView = (TextView) findChildView(R.id.pay);
        payLayout = (LinearLayout) findChildView(R.id.pay_ll);

        payTypeView = (TextView) findChildView(R.id.pay_type);
        payTypeLayout = (LinearLayout) findChildView(R.id.pay_type_ll);

        recvTimeView = (TextView) findChildView(R.id.recv_time);
        recvTimeLayout = (LinearLayout) findChildView(R.id.recv_time_ll);

        sendTimeView = (TextView) findChildView(R.id.send_time);
        sendTimeLayout = (LinearLayout) findChildView(R.id.send_time_ll);

        waybillSendTimeView = (TextView) headerView.findViewById(R.id.waybill_send_time);
        icCardView = (TextView) headerView.findViewById(R.id.icCard);
        idCardLayout = (LinearLayout) headerView.findViewById(R.id.idCard_ll);
        saleLayout = (LinearLayout) headerView.findViewById(R.id.sale_ll);
        shishouLayout = (LinearLayout) headerView.findViewById(R.id.shishou_ll);
        payMemberLayout = (LinearLayout) headerView.findViewById(R.id.pay_huiyuan_ll);

        saleView = (TextView) headerView.findViewById(R.id.sale);
        shishouView = (TextView) headerView.findViewById(R.id.shishou);
        payMemberView = (TextView) headerView.findViewById(R.id.pay_huiyuan);

        proInfoLayout = (LinearLayout) headerView.findViewById(R.id.pro_info_ll);
        proInfoView = (TextView) headerView.findViewById(R.id.pro_info);
        orderCompanyLayout = (LinearLayout) headerView.findViewById(R.id.order_company_ll);
        companyView = (TextView) headerView.findViewById(R.id.company);

        getCodeButton = (Button) findView(R.id.get_code);
        getCodeButton.setOnClickListener(this);
        // Long-pressing the sender block opens the copy dialog with type 1, and the receiver block
        // with type 2.
        findView(R.id.viewJi).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(1);
                return true;
            }
        });
        findView(R.id.viewShou).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(2);
                return true;
            }
        });
    }

    protected String paymentTypeText(PaymentType paymentType) {
        // Only PaymentType.receiver gives the receiver-pays label; any other value, null included,
        // gives sender-pays.
        if (paymentType == PaymentType.receiver){
            return "收方付";
        }else{
            return "寄方付";
        }

    }

    //region 填充数据
    private void fillAddresses(){
        // Only the first phone number of each party is shown, and firstElementOrEmpty turns a
        // missing one into an empty string.
        sendNameView.setText(expressInfo.sendAddress.empName);

        sendPhoneView.setText(firstElementOrEmpty(expressInfo.sendAddress.empPhone));

        receiverNameView.setText(expressInfo.receiverAddress.empName);
        receiverPhoneView.setText(firstElementOrEmpty(expressInfo.receiverAddress.empPhone));

        // When the use_google_locate flag is set, empNo follows the address after a space with
        // hyphens turned into commas, so "a-b" is shown as "a,b". Otherwise empNo is put directly
        // in front of the address with no separator.
        if (getResources().getBoolean(R.bool.use_google_locate)) {
            sendAddressView.setText(expressInfo.sendAddress.empAddress);
            String sendLocation = expressInfo.sendAddress.empNo.replace("-", ",");
            sendAddressView.append(" ");
            sendAddressView.append(sendLocation);
            receiverAddressView.setText(expressInfo.receiverAddress.empAddress);
            String receiverLocation = expressInfo.receiverAddress.empNo.replace("-", ",");
            receiverAddressView.append(" ");
            receiverAddressView.append(receiverLocation);
        } else {
            sendAddressView.setText(expressInfo.sendAddress.empNo + expressInfo.sendAddress.empAddress);
            receiverAddressView.setText(expressInfo.receiverAddress.empNo + expressInfo.receiverAddress.empAddress);
        }

        //后面追加门牌号
        if (!TextUtils.isEmpty(expressInfo.sendAddress.houseNumber)) {
            sendAddressView.append(" " + expressInfo.sendAddress.houseNumber);
        }

        if (!TextUtils.isEmpty(expressInfo.receiverAddress.houseNumber)) {
            receiverAddressView.append(" " + expressInfo.receiverAddress.houseNumber);
        }
    }

    /**
     * Type 1 copies the sender and any other value copies the receiver, as "name,phone,address";
     * the phone and its comma are left out when the array is null or empty.
     */
    protected void showCopyDialog(final int type){
        final StringBuilder sb = new StringBuilder();
        if(type==1){
            sb.append(expressInfo.sendAddress.empName).append(",");
            //[] letters 防止异常
            String[] letters = expressInfo.sendAddress.empPhone;
            if(letters!=null && letters.length>0)
                sb.append(letters[0]).append(",");
            // empNo is added in front of the address only when the address does not already
            // contain it, so it is not duplicated in the copied text.
            if(!expressInfo.sendAddress.empAddress.contains(expressInfo.sendAddress.empNo))
                sb.append(expressInfo.sendAddress.empNo);

            sb.append(expressInfo.sendAddress.empAddress);

        }else {
            sb.append(expressInfo.receiverAddress.empName).append(",");
            String[] letters = expressInfo.receiverAddress.empPhone;
            if(letters!=null && letters.length>0)
                sb.append(letters[0]).append(",");
            if(!expressInfo.receiverAddress.empAddress.contains(expressInfo.receiverAddress.empNo))
                sb.append(expressInfo.receiverAddress.empNo);
            sb.append(expressInfo.receiverAddress.empAddress);
        }
        // Copying happens only on the positive button. Because the dialog is not cancelable, back
        // and outside taps do not dismiss it, and the user must choose copy or cancel.
        new AlertDialog.Builder(getContext())
                .setTitle("复制以下信息?")
                .setMessage(sb.toString())
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager copy = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The same string shown in the message goes onto the clipboard as plain
                        // text; the final builder is captured by the listener for that reason.
                        copy.setPrimaryClip(ClipData.newPlainText("Label", sb.toString()));
                    }
                }).setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    /**
     * 取一个字符串数组的第一个元素，为空则返回""
     *
     */
    protected String firstElementOrEmpty(String[] strings) {

        // A null first element is treated the same as an empty array, so the view never receives
        // null from this method.
        if (StringUtils.isEmptyArray(strings) || strings[0] == null) {
            return "";
        } else {
            return new StringBuffer(strings[0]).toString();
        }
    }
    //endregion
}
