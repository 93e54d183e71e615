/*
 * Binds a list of HistoryTwoTeamEntity orders to history rows, and lets each row start one of two
 * follow-up actions: a payment reminder for PUSHPAY orders or a WeChat Pay flow for WEIXIN orders.
 * Row taps and long presses go to the host screen through messageHandler. selectMode and
 * selectedOrderNos hold a multi-select state that getView reads on every bind. Each network call
 * goes through CourierRequest with a numeric tag, and each reply returns to onResponse, which
 * switches on that tag. The WeChat Pay path runs in this order: selectedEntity is set, then
 * requestUnifiedOrder, then showQrCode, then either queryPayResult or requestPayParams followed by
 * confirmPayResult. A success marks the order paid in the list.
 */
package com.pack.oem.courier.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.ToolsSearchOrderActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.HistoryTwoTeamEntity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own OnOrderAcceptedListener: every CourierRequest it creates is given this adapter,
 * so all replies arrive in onResponse. The context is cast to ActivityHost for requests and
 * toasts, and to DialogActivity for alerts, so it must be both.
 */
public class HistoryOrderAdapter extends BaseAdapter implements OnOrderAcceptedListener {
    /**
     * Used as Message.what on messageHandler. It is sent when a row is tapped outside select mode,
     * with arg1 holding the row position.
     */
    public static final int ACTION_DIRECT_JUMP = 256;
    /**
     * Sent on any row long press, with arg1 as the row position. It is sent whether or not select
     * mode is already on.
     */
    public static final int ACTION_MULTI_SELECT = 257;
    private Context context;
    private ArrayList<HistoryTwoTeamEntity> entities;
    private int displayMode;
    private final int viewTypeCount = 3;

    /**
     * Read by getView on every bind. When true, a row tap toggles that order's selection instead
     * of sending ACTION_DIRECT_JUMP, and the choose button takes the place of the right-hand
     * layout. Rows only redraw after notifyDataSetChanged.
     */
    public boolean selectMode = false;
    /**
     * Holds orderNo strings, not positions. Toggling checks contains before adding, and selectAll
     * skips orders already present, so these paths add each order at most once.
     */
    public ArrayList<String> selectedOrderNos = new ArrayList<String>();
    /**
     * Assigned by the host. While it is null, row taps and long presses do nothing.
     */
    public Handler messageHandler;

    /**
     * The list is stored by reference, so markPaid and the reminder reply write into the caller's
     * own entities.
     */
    public HistoryOrderAdapter(Context context,
                               ArrayList<HistoryTwoTeamEntity> entities,
                               int displayMode) {
        super();
        this.context = context;
        this.entities = entities;
        this.displayMode = displayMode;
    }

    /**
     * Row position of the last reminder sent. The tag 3 reply reads it to find which waybill
     * number to update.
     */
    private int pendingPosition;

    /**
     * Posts orderNo to the reminderPay endpoint under tag 3, showing the wait and fail strings
     * while the request runs.
     */
    private void sendReminder(String orderNo, int position) {
        pendingPosition = position;
        CourierRequest request = new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 3);
        String url = context.getResources().getString(ResourceIds.StringIds.server_url) + "/order/reminderPay";
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", orderNo);
        request.request(url, params);
    }

    /**
     * Fills a PayReq from the fields of the wxPayApp reply. Any missing key becomes an empty
     * string through getStringOrEmpty. If CompontApplication.wxApi is null, it shows a toast and
     * stops before building the request.
     */
    private void startWeChatPay(JSONObject data) {
        com.tencent.mm.opensdk.openapi.IWXAPI wxApi = CompontApplication.wxApi;
        if (wxApi == null) {
            ((ActivityHost) context).showToast("微信支付功能未开启");
            return;
        }
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = JsonUtils.getStringOrEmpty(data, "appid");
        req.partnerId = JsonUtils.getStringOrEmpty(data, "partnerid");
        req.prepayId = JsonUtils.getStringOrEmpty(data, "prepayid");
        req.packageValue = JsonUtils.getStringOrEmpty(data, "package");
        req.nonceStr = JsonUtils.getStringOrEmpty(data, "noncestr");
        req.timeStamp = JsonUtils.getStringOrEmpty(data, "timestamp");
        req.sign = JsonUtils.getStringOrEmpty(data, "paySign");
        wxApi.sendReq(req);
        // One second after handing the request to the payment app, it shows a non-cancelable
        // dialog asking the user to check the result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resultDialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("请查看微信支付结果").setNegativeButton("查看结果", null).setPositiveButton("关闭", null).setCancelable(false).create();
                resultDialog.show();
                // The listener is attached after show() because getButton returns null before the
                // dialog is shown. Replacing the button's listener also stops that button from
                // closing the dialog, so it stays open until the tag 352 reply dismisses it.
                resultDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmPayResult();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Sets payStatus to SUCCESS on every entity that shares selectedEntity's waybill number, not
     * only the tapped one. On the next bind, all those rows lose both the urge button and the
     * choose button. selectedEntity must already be set.
     */
    private void markPaid() {
        for (HistoryTwoTeamEntity e : entities) {
            if (e.getLgcOrderNo().equals(selectedEntity.getLgcOrderNo())) {
                e.payStatus = "SUCCESS";
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    public HistoryTwoTeamEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    /**
     * Adds each orderNo not yet selected, then redraws. It does not turn selectMode on.
     */
    public void selectAll() {
        for (HistoryTwoTeamEntity entity : entities) {
            if (!selectedOrderNos.contains(entity.orderNo))
                selectedOrderNos.add(entity.orderNo);
        }
        notifyDataSetChanged();
    }

    /**
     * Created by showQrCode. It is dismissed by its own tvFinish view or by a successful tag 304
     * or 352 reply.
     */
    protected AlertDialog qrDialog;
    private AlertDialog resultDialog;
    /**
     * The row whose urge button started the WeChat Pay flow. Every weChatAppPay request reads its
     * orderNo, and markPaid matches on its waybill number.
     */
    private HistoryTwoTeamEntity selectedEntity;

    @Override
    public void onResponse(int tag, ResponseBean responseBean, boolean success) {
        // tag is the request code passed to CourierRequest
        switch (tag) {
            // Reminder reply. On success, isUrge is cleared on every entity with the same waybill
            // number, which gives the urge button its disabled background and makes later taps
            // show a wait toast. A failure changes nothing here.
            case 3:
                if (success) {
                    Logger.d("催款成功");
                    Toast.makeText(context, "催款成功", Toast.LENGTH_SHORT).show();
                    HistoryTwoTeamEntity entity = getEntity(pendingPosition);
                    for (HistoryTwoTeamEntity e : entities) {
                        if (entity.getLgcOrderNo().equals(e.getLgcOrderNo())) {
                            e.isUrge = false;
                        }
                    }
                    notifyDataSetChanged();
                }
                break;
            // Unified-order reply. On success, its data carries code_url for the QR dialog. On
            // failure, an alert shows the server message.
            case 297:
                if (success) {
                    showQrCode(responseBean.getData());
                } else {
                    ((com.ralsania.mode.activity.DialogActivity) context).showAlert(ResourceIds.StringIds.dialog_title, "请修改运单号后重新下单\n" + responseBean.getMessage(), ResourceIds.StringIds.ok, null);
                }
                break;
            // Result query started from the QR dialog's result view. On success, the QR dialog is
            // closed and the order is marked paid.
            case 304:
                if (success) {
                    qrDialog.dismiss();
                    markPaid();
                } else {
                    ((com.ralsania.mode.activity.DialogActivity) context).showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
                }
                break;
            // Reply carrying app payment parameters. On success, the payment app is opened; on
            // failure, the server message is toasted.
            case 345:
                if (success) {
                    startWeChatPay(responseBean.getData());
                } else {
                    ((ActivityHost) context).showToast(responseBean.getMessage());
                }
                break;
            case 352:
                // Result check started from the dialog shown after the payment app returns. That
                // dialog is closed first, whatever the outcome.
                if (resultDialog != null && resultDialog.isShowing())
                    resultDialog.dismiss();
                if (success) {
                    // Assumes qrDialog exists, which holds on this path because the long press
                    // that leads here is only reachable from the QR dialog.
                    qrDialog.dismiss();
                    markPaid();
                    ((ActivityHost) context).showToast("支付成功");
                } else {
                    ((com.ralsania.mode.activity.DialogActivity) context).showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the QR payment dialog from the code_url field of the unified-order reply.
     * An absent field yields an empty string to encode.
     */
    protected void showQrCode(JSONObject data) {
        String url = JsonUtils.getStringOrEmpty(data, "code_url");
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(ResourceIds.Layout2.dialog_wechat_pay, null);

        layout.findViewById(ResourceIds.Id2.tvResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPayResult();
            }
        });

        layout.findViewById(ResourceIds.Id2.tvFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
            }
        });

        ImageView iv = (ImageView) layout.findViewById(ResourceIds.Id2.iv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Makes a square half the screen width, for example 540 by 540 pixels on a 1080-pixel-wide
        // display.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 2;
        params.height = context.getResources().getDisplayMetrics().widthPixels / 2;
        iv.setLayoutParams(params);
        // If encoding throws WriterException, the stack trace is printed, the image stays blank,
        // and the dialog still opens.
        try {
            Bitmap bitmap = ExpressParser2.createQrCode(url);
            iv.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // A long press on the QR image switches to paying inside the phone's payment app through
        // tag 345.
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestPayParams();
                return true;
            }
        });
        // Not cancelable, so back and outside taps do not close it.
        qrDialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).show();
    }

    /**
     * Asks the server to create the payment order for selectedEntity under tag 297. The caller
     * must set selectedEntity first.
     */
    protected void requestUnifiedOrder() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", selectedEntity.orderNo);
        String url = context.getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/unifiedorder";
        new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 297).request(url, params);
    }

    /**
     * Calls the finish endpoint under tag 304. It is the same request confirmPayResult sends; only
     * the tag differs, which decides which dialogs the reply closes.
     */
    protected void queryPayResult() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", selectedEntity.orderNo);
        String url = context.getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/finish";
        new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 304).request(url, params);
    }

    /**
     * Requests the parameters for paying inside the payment app, under tag 345.
     */
    protected void requestPayParams() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", selectedEntity.orderNo);
        String url = context.getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/wxPayApp";
        new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 345).request(url, params);
    }

    /**
     * Calls the finish endpoint under tag 352, from the result dialog shown after the payment app
     * was opened.
     */
    protected void confirmPayResult() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", selectedEntity.orderNo);
        String url = context.getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/finish";
        new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 352).request(url, params);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The lookups run only when a new row is inflated. Recycled rows get their views from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    ResourceIds.Layout2.order_history_two_team_item, null);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(ResourceIds.Id2.get_or_send_im);
            holder.addressText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.address);
            holder.phoneText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.phone);
            holder.categoryText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.category);
            holder.waybillText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.waybill_num);
            holder.timeText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.time_tv);
            holder.moneyText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.money);
            holder.payTypeIcon = (ImageView) convertView
                    .findViewById(ResourceIds.Id2.pay_type_im);
            holder.topTimeText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.top_time_tv);
            holder.topLayout = (LinearLayout) convertView
                    .findViewById(ResourceIds.Id2.top_linear_history);
            holder.codIcon = (ImageView) convertView
                    .findViewById(ResourceIds.Id2.daishou_im);
            holder.moneyLayout = (RelativeLayout) convertView
                    .findViewById(ResourceIds.Id2.money_linearlayout);

            holder.hasCodLayout = (RelativeLayout) convertView
                    .findViewById(ResourceIds.Id2.has_daishou_relativeLayout);
            holder.hasCodMoneyText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.has_daishou_money);
            holder.hasCodPayTypeIcon = (ImageView) convertView
                    .findViewById(ResourceIds.Id2.has_daishou_pay_type_im);

            holder.codMoneyText = (TextView) convertView
                    .findViewById(ResourceIds.Id2.daishou_money);
            holder.codPayTypeIcon = (ImageView) convertView
                    .findViewById(ResourceIds.Id2.daishou_pay_type_im);
            holder.divider = (TextView) convertView.findViewById(ResourceIds.Id2.line);
            holder.rightLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id2.right_layout);
            holder.chooseButton = (ImageButton) convertView.findViewById(ResourceIds.Id2.ibChoose);

            holder.urgeButton = (Button) convertView.findViewById(ResourceIds.Id2.btnCuiKuan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the click listeners created below act on this row's order, not
        // whatever order the view shows later.
        final HistoryTwoTeamEntity entity = entities.get(position);

        // A zid of "1" hides the divider. rightLayout's final visibility is set again further down
        // from selectMode and payStatus.
        if (entity.getZid().equals("1")) {
            holder.rightLayout.setVisibility(View.INVISIBLE);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        }

        // The date header always shows on the first row. On later rows it shows only when both
        // this order's time and the previous order's time are non-empty and DateUtils.formatDate
        // gives different values for them. This works as a day break when the list is ordered by
        // time.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            if (entities.get(position).getOrderTime() != null
                    && entities.get(position - 1).getOrderTime() != null
                    && !"".equals(entities.get(position).getOrderTime())
                    && !"".equals(entities.get(position - 1).getOrderTime())) {
                if (position < getCount()
                        && !DateUtils.formatDate(entities.get(position).getOrderTime()).equals(
                        DateUtils.formatDate(entities.get(position - 1).getOrderTime()))) {
                    holder.topLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.topLayout.setVisibility(View.GONE);
                }
            } else {
                holder.topLayout.setVisibility(View.GONE);
            }
        }

        // The collection icon shows only for cod "1". Null and other values hide it.
        if (entity.getCod() != null) {
            if (entity.getCod().equals("1")) {
                holder.codIcon.setVisibility(View.VISIBLE);
                holder.codIcon
                        .setBackgroundResource(ResourceIds.Drawable2.history_daishou);
            } else {
                holder.codIcon.setVisibility(View.GONE);
            }
        } else {
            holder.codIcon.setVisibility(View.GONE);
        }

        // With the use_google_locate resource set, addr comes first and addrExf is appended after
        // a space, with its dashes turned into commas; for example, "A-B" becomes "A,B".
        // Otherwise, addrExf is prefixed to addr with no separator, or shown alone when addr is
        // null or empty.
        if (context.getResources().getBoolean(ResourceIds.Bool.use_google_locate)) {
            holder.addressText.setText(entity.getAddr());
            if (!TextUtils.isEmpty(entity.getAddrExf())) {
                holder.addressText.append(" ");
                holder.addressText.append(entity.getAddrExf().replace("-", ","));
            }
        } else {
            if (entity.getAddr() == null || entity.getAddr().equals("")) {
                holder.addressText.setText(entity.getAddrExf());
            } else {
                holder.addressText.setText(entity.getAddrExf() + entity.getAddr());
            }
        }

        // Only statuses "2" and "3" pick an icon. Any other status leaves the background the
        // recycled view already had.
        if (entity.getStatus().equals("2")) {
            holder.statusIcon
                    .setBackgroundResource(ResourceIds.Drawable2.detail_already_get);
        } else if (entity.getStatus().equals("3")) {
            holder.statusIcon
                    .setBackgroundResource(ResourceIds.Drawable2.detail_already_send);
        }

        // Three money layouts. First, status "3" with freightType "2" and cod "1" shows the goods
        // amount plus an optional collection amount. Second, other cod "1" orders with status "3"
        // show the collection price. All remaining orders show the plain amount and its pay type.
        if (entity.getStatus().equals("3")
                && entity.getFreightType().equals("2")
                && "1".equals(entity.getCod())) {
            // 代收
            holder.moneyLayout.setVisibility(View.GONE);
            holder.hasCodLayout.setVisibility(View.VISIBLE);
            // 购物金额
            holder.hasCodMoneyText.setText(context.getResources().getString(ResourceIds.StringIds.money_unit_sign)
                    + entity.getAcount());
            // 是否有代收汇款方式
            holder.codMoneyText.setText("");
            // Cleared first so that, when cPayType is null or empty, the row does not keep the
            // collection amount of a recycled order.
            holder.codPayTypeIcon.setVisibility(View.GONE);
            if (entity.getcPayType() != null && !entity.getcPayType().equals("")) {
                holder.codPayTypeIcon.setVisibility(View.VISIBLE);
                PayTypeHelper.setPayTypeIcon(holder.codPayTypeIcon,
                        entity.getcPayType());
                // 代收金额
                holder.codMoneyText.setText(context.getResources().getString(ResourceIds.StringIds.money_unit_sign)
                        + entity.getGoodPrice());
            }
            PayTypeHelper.setPayTypeIcon(holder.hasCodPayTypeIcon,
                    entity.getPayType());
        } else {
            holder.hasCodLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.VISIBLE);
            if (entity.getCod() != null && entity.getCod().equals("1") && entity.getStatus().equals("3")) {

                // 是否有代收金额
                holder.moneyText.setText("");
                // Reset before the optional fill for the same recycling reason. If goodPrice is
                // null, the money text stays blank and no icon shows.
                holder.payTypeIcon.setVisibility(View.GONE);
                if (entity.getGoodPrice() != null) {
                    // 代收金额
                    holder.moneyText.setText(context.getResources().getString(ResourceIds.StringIds.money_unit_sign)
                            + entity.getGoodPrice());
                    // 是否有代收汇款方式
                    if (entity.getcPayType() != null && !entity.getcPayType().equals("")) {
                        holder.payTypeIcon.setVisibility(View.VISIBLE);
                        PayTypeHelper.setPayTypeIcon(holder.payTypeIcon,
                                entity.getcPayType());
                    }
                }
            } else {
                // 普通
                holder.moneyText.setText(context.getResources().getString(ResourceIds.StringIds.money_unit_sign)
                        + entity.getAcount());
                holder.payTypeIcon.setVisibility(View.VISIBLE);
                PayTypeHelper.setPayTypeIcon(holder.payTypeIcon,
                        entity.getPayType());
            }
        }

        holder.topTimeText.setText(DateUtils.formatDate(entity
                .getOrderTime()));
        holder.phoneText.setText(entity.getPhone());
        // Treats null, empty and the literal text "null" alike, showing the placeholder category.
        if (entity.getItemStatus() == null
                || entity.getItemStatus().equals("null")
                || entity.getItemStatus().equals("")) {
            holder.categoryText.setText("【暂无】");
        } else {
            holder.categoryText.setText("【" + entity.getItemStatus() + "】");
        }
        holder.waybillText.setText("运单号 " + entity.getLgcOrderNo());
        holder.timeText.setText(entity.getOrderTime());

        // Opens ToolsSearchOrderActivity with this row's waybill number as the lgcOrderNo extra.
        convertView.findViewById(ResourceIds.Id2.tvGuiJi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ToolsSearchOrderActivity.class);
                intent.putExtra("lgcOrderNo", entity.getLgcOrderNo());
                context.startActivity(intent);
            }
        });

        // The urge button exists only for PUSHPAY and WEIXIN orders that are not yet paid. A paid
        // order, or any other pay type, hides it.
        if ("PUSHPAY".equals(entity.payType) || "WEIXIN".equals(entity.payType)) {
            if ("SUCCESS".equals(entity.payStatus)) {
                holder.urgeButton.setVisibility(View.GONE);
            } else {
                holder.urgeButton.setVisibility(View.VISIBLE);
                // The background only reflects isUrge. The button stays clickable either way, and
                // the click handler decides what to do.
                holder.urgeButton.setBackgroundResource(entity.isUrge ? ResourceIds.Drawable2.new_btn_selector: ResourceIds.Drawable2.new_bg_unenable);
                holder.urgeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isUrge is true, a PUSHPAY order sends a reminder, and a WEIXIN
                        // order records selectedEntity and starts the unified order. When isUrge
                        // is false, only a toast is shown.
                        if (entity.isUrge) {
                            if ("PUSHPAY".equals(entity.payType))
                                sendReminder(entity.orderNo, position);
                            else {
                                selectedEntity = entity;
                                requestUnifiedOrder();
                            }
                        } else {
                            Toast.makeText(v.getContext(), "未到催款时间，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            holder.urgeButton.setVisibility(View.GONE);
        }

        convertView.findViewById(ResourceIds.Id2.viewWrap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageHandler != null) {
                    if (!selectMode)
                        messageHandler.sendMessage(messageHandler.obtainMessage(ACTION_DIRECT_JUMP, position, 0));
                    else {
                        // Toggles by orderNo, then redraws so the choose button's selected state
                        // follows.
                        String orderNo = entity.getOrderNo();
                        if (selectedOrderNos.contains(orderNo))
                            selectedOrderNos.remove(orderNo);
                        else
                            selectedOrderNos.add(orderNo);

                        notifyDataSetChanged();
                    }
                }
            }
        });

        convertView.findViewById(ResourceIds.Id2.viewWrap).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (messageHandler != null) {
                    // Always consumes the long press, so no tap is delivered after it.
                    messageHandler.sendMessage(messageHandler.obtainMessage(ACTION_MULTI_SELECT, position, 0));
                }
                return true;
            }
        });

        // These two lines override the earlier zid-based rightLayout visibility. In select mode,
        // the choose button replaces the right-hand layout.
        holder.rightLayout.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        holder.chooseButton.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Paid orders never show the choose button and always show the right-hand layout, even in
        // select mode. They can still be toggled by tapping the row.
        if ("SUCCESS".equals(entity.payStatus)) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.chooseButton.setVisibility(View.GONE);
        }
        // The selected state is taken from selectedOrderNos on each bind, so a recycled row does
        // not carry another order's check mark.
        holder.chooseButton.setSelected(selectedOrderNos.contains(entity.orderNo));
        holder.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderNo = entity.getOrderNo();
                if (selectedOrderNos.contains(orderNo))
                    selectedOrderNos.remove(orderNo);
                else
                    selectedOrderNos.add(orderNo);

                notifyDataSetChanged();
                Logger.d("on ibChoose Click:" + selectedOrderNos.toString());
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row. The fields are assigned only in
     * getView's inflate branch and are read on every later bind.
     */
    public class ViewHolder {
        private Button urgeButton;
        public ImageView statusIcon;
        public TextView addressText;
        public TextView phoneText;
        public TextView categoryText;
        public TextView waybillText;
        public TextView timeText;
        public TextView moneyText;
        public ImageView payTypeIcon;

        public TextView topTimeText;
        public LinearLayout topLayout;

        public ImageView codIcon;
        public RelativeLayout moneyLayout;

        private RelativeLayout hasCodLayout;
        private TextView hasCodMoneyText;
        private ImageView hasCodPayTypeIcon;

        private TextView codMoneyText;
        private ImageView codPayTypeIcon;
        TextView divider;
        LinearLayout rightLayout;
        ImageButton chooseButton;
    }

}
