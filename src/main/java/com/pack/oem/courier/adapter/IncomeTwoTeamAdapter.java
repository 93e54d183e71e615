/*
 * Lists income records one order per row. A row that starts a new month also shows a header with
 * that month's order count, total and cash total. For each bound row, getView calls computeTotals
 * with the row's yearMonth, which scans the whole entity list and writes three string fields that
 * getView reads right after, so that call must stay before the header texts are set. Status "2"
 * rows get the pickup icon and time label. Status "3" rows get the sign-off icon, plus a
 * collection block when cod is "1".
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds.Drawable2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.bean.IncomeTwoTeamEntity;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;

public class IncomeTwoTeamAdapter extends BaseAdapter {
    private ArrayList<IncomeTwoTeamEntity> entities;
    /**
     * These three fields are scratch output of computeTotals and are overwritten on each call.
     */
    private String orderCount;
    private String totalMoney;
    private String totalCash;
    private Context context;
    public IncomeTwoTeamAdapter(Context context, ArrayList<IncomeTwoTeamEntity> entitys){
        this.entities = entitys;
        this.context = context;
    }
    private Context getContext(){
        return context;
    }

    /**
     * Each entry whose yearMonth equals month counts once. Status "3" adds orderMoney plus
     * goodPrice to the total; other statuses add orderMoney only. Cash gets orderMoney when
     * payType is "CASH", plus goodPrice when the entry is status "3", cod "1" and cPayType "CASH".
     * Example: status 2, orderMoney "10", payType CASH, and status 3, orderMoney "5", goodPrice
     * "20", cod "1", cPayType CASH, other payType give count 2, total 35, cash 30.
     */
    public void computeTotals(ArrayList<IncomeTwoTeamEntity> results, String month) {
        double total = 0;
        double totalCashTemp = 0;
        int count = 0;
        for (int i = 0; i < results.size(); i++) {
            IncomeTwoTeamEntity incomeIncomeDetialRes = results.get(i);
            // A null or empty month stops at the first entry, leaving orderCount "0" and both
            // money fields "0.0".
            if (month == null || month.equals("")) break;
            if (incomeIncomeDetialRes.getYearMonth() == null || incomeIncomeDetialRes.getYearMonth().equals("")) continue;
            if (incomeIncomeDetialRes.getYearMonth().equals(month)) {
                if (incomeIncomeDetialRes.getStatus().equals("3")) {
                    count++;
                    // A null or non-numeric amount makes parseDouble throw, and the exception
                    // leaves computeTotals and getView.
                    double money = Double.parseDouble(incomeIncomeDetialRes.getOrderMoney());
                    double dzMoney = Double.parseDouble(incomeIncomeDetialRes.getGoodPrice());
                    total = total + money + dzMoney;
                }else {
                    count++;
                    total += Double.parseDouble(incomeIncomeDetialRes.getOrderMoney());
                }
                if (incomeIncomeDetialRes.getPayType().equals("CASH")) {
                    totalCashTemp += Double.parseDouble(incomeIncomeDetialRes.getOrderMoney());
                }
                // The null checks guard the nested equals calls on cPayType and cod.
                if (incomeIncomeDetialRes.getcPayType() != null && incomeIncomeDetialRes.getCod() != null && incomeIncomeDetialRes.getStatus().equals("3")) {
                    if (incomeIncomeDetialRes.getcPayType().equals("CASH") && incomeIncomeDetialRes.getCod().equals("1")) {
                        totalCashTemp += Double.parseDouble(incomeIncomeDetialRes.getGoodPrice());
                    }
                }
            }
        }
        orderCount = "" + count;
        // Rounded half-up to two places, then turned back into a double, so trailing zeros drop:
        // 12.50 becomes "12.5" and 7 becomes "7.0".
        BigDecimal bigDecimal = new BigDecimal(total);
        totalMoney = "" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal cashBigDecimal = new BigDecimal(totalCashTemp);
        totalCash = "" + cashBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int i) {
        return entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The views are looked up once per inflated row and reused through the tag when the list
        // recycles a row.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(Layout2.income_detail_two_team_item,null);
            holder.topLayout = (LinearLayout)convertView.findViewById(Id2.top_layout);
            holder.searchTimeText = (TextView)convertView.findViewById(Id2.search_time);
            holder.totalText = (TextView)convertView.findViewById(Id2.income_detail_total);
            holder.topCashText = (TextView)convertView.findViewById(Id2.top_cash);
            holder.totalMoneyText = (TextView)convertView.findViewById(Id2.income_detail_total_money);
            holder.getOrSendIcon = (ImageView)convertView.findViewById(Id2.get_or_send_im);
            holder.orderNumText = (TextView)convertView.findViewById(Id2.detail_order_num);
            holder.waybillTimeText  =(TextView)convertView.findViewById(Id2.get_waybill_time);
            holder.payTypeIcon = (ImageView)convertView.findViewById(Id2.pay_type_im);
            holder.payMoneyText = (TextView)convertView.findViewById(Id2.pay_money);
            holder.daishouLayout = (RelativeLayout)convertView.findViewById(Id2.daishou_layout);
            holder.daishouPayMoneyText = (TextView)convertView.findViewById(Id2.daishou_pay_money);
            holder.daishouPayTypeIcon = (ImageView)convertView.findViewById(Id2.daishou_pay_type_im);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        IncomeTwoTeamEntity entity = entities.get(position);
        // The header shows on the first row and wherever yearMonth differs from the row above. If
        // either order time is null or empty, the header is hidden.
        if (position==0){
            holder.topLayout.setVisibility(View.VISIBLE);
        }else if (entities.get(position).getOrderTime()!=null&&entities.get(position-1).getOrderTime()!=null&&!"".equals(entities.get(position).getOrderTime())&&!"".equals(entities.get(position-1).getOrderTime())) {
            if (position < getCount() && !entities.get(position).getYearMonth().equals(entities.get(position - 1).getYearMonth())) {
                holder.topLayout.setVisibility(View.VISIBLE);
            } else {
                holder.topLayout.setVisibility(View.GONE);
            }
        }else {
            holder.topLayout.setVisibility(View.GONE);
        }
        // Totals are recomputed for this row's month on every bind, so the header texts set below
        // always match the month of the row being shown.
        computeTotals(entities,entity.getYearMonth());
        Logger.d("PayType="+entity.getPayType());
        holder.topCashText.setText("0"+ getContext().getResources().getString(StringIds.money_unit));
        PayTypeHelper.setPayTypeIcon(holder.payTypeIcon,entity.getPayType());
        holder.searchTimeText.setText(DateUtils.formatDate(entity.getOrderTime()));
        // The count is followed by a Chinese unit character, and the total money text is prefixed
        // with a Chinese label.
        holder.totalText.setText(orderCount+"笔");
        holder.topCashText.setText(totalCash+getContext().getResources().getString(StringIds.money_unit));
        holder.totalMoneyText.setText("总计"+totalMoney+getContext().getResources().getString(StringIds.money_unit));
        holder.orderNumText.setText(entity.getLgcOrderNo());
        holder.payMoneyText.setText(context.getResources().getString(StringIds.money_unit_sign)+entity.getOrderMoney());
        // A status "2" row hides the collection block. A status "3" row shows it only when cod is
        // "1", filled with goodPrice and the cPayType icon.
        if (entity.getStatus().equals("2")){
            holder.getOrSendIcon.setBackgroundResource(Drawable2.detail_already_get);
            holder.waybillTimeText.setText("收件时间   "+entity.getOrderTime());
            holder.daishouLayout.setVisibility(View.GONE);
        }else if(entity.getStatus().equals("3")){
            holder.waybillTimeText.setText("签收时间   "+entity.getOrderTime());
            holder.getOrSendIcon.setBackgroundResource(Drawable2.detail_already_send);
            if ("1".equals(entity.getCod())){
                holder.daishouLayout.setVisibility(View.VISIBLE);
                holder.daishouPayMoneyText.setText(context.getResources().getString(StringIds.money_unit_sign)+entity.getGoodPrice());
                PayTypeHelper.setPayTypeIcon(holder.daishouPayTypeIcon,entity.getcPayType());
            }else {
                holder.daishouLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    /**
     * Holds the row's views, found once at inflation and stored as the row's tag.
     */
    public class ViewHolder{
        public LinearLayout topLayout;
        public TextView searchTimeText;
        public TextView totalText;
        public TextView topCashText;
        public TextView totalMoneyText;
        public ImageView getOrSendIcon;
        public TextView orderNumText;
        public TextView waybillTimeText;
        public ImageView payTypeIcon;
        public TextView payMoneyText;
        public RelativeLayout daishouLayout;
        public TextView daishouPayMoneyText;
        public ImageView daishouPayTypeIcon;
    }
}
