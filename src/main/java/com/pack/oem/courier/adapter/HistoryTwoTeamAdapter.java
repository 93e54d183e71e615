/*
 * Renders the order history list. Each row shows address, phone, item status, waybill number,
 * order time, amount and a payment-type icon. A date header appears above a row whenever that
 * row's formatted date differs from the previous row's. So the headers group rows by day only when
 * the caller's list is ordered by time. Entities are read straight from the list given to the
 * constructor, so the caller's later edits appear after notifyDataSetChanged.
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

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.HistoryTwoTeamEntity;
import com.ralsania.mode.util.DateUtils;

import java.util.ArrayList;

public class HistoryTwoTeamAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HistoryTwoTeamEntity> entities;
    private int listType;

    public HistoryTwoTeamAdapter(Context context, ArrayList<HistoryTwoTeamEntity> entities, int listType) {
        this.context = context;
        this.entities = entities;
        this.listType = listType;
    }

    @Override
    public int getCount() {
        return this.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryTwoTeamHolder holder = null;
        // All view lookups happen once per inflated row and are cached in the holder, which later
        // calls for recycled rows reuse.
        if (convertView == null) {
            holder = new HistoryTwoTeamHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.order_history_two_team_item, null);
            holder.statusIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.get_or_send_im);
            holder.addressText = (TextView) convertView.findViewById(ResourceIds.Id2.address);
            holder.phoneText = (TextView) convertView.findViewById(ResourceIds.Id2.phone);
            holder.categoryText = (TextView) convertView.findViewById(ResourceIds.Id2.category);
            holder.waybillText = (TextView) convertView.findViewById(ResourceIds.Id2.waybill_num);
            holder.timeText = (TextView) convertView.findViewById(ResourceIds.Id2.time_tv);
            holder.moneyText = (TextView) convertView.findViewById(ResourceIds.Id2.money);
            holder.payTypeIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.pay_type_im);
            holder.topTimeText = (TextView) convertView.findViewById(ResourceIds.Id2.top_time_tv);
            holder.topLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id2.top_linear_history);
            holder.daishouIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.daishou_im);
            holder.moneyLayout = (RelativeLayout) convertView.findViewById(ResourceIds.Id2.money_linearlayout);
            holder.hasDaishouLayout = (RelativeLayout) convertView.findViewById(ResourceIds.Id2.has_daishou_relativeLayout);
            holder.hasDaishouMoneyText = (TextView) convertView.findViewById(ResourceIds.Id2.has_daishou_money);
            holder.hasDaishouPayTypeIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.has_daishou_pay_type_im);
            holder.daishouMoneyText = (TextView) convertView.findViewById(ResourceIds.Id2.daishou_money);
            holder.daishouPayTypeIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.daishou_pay_type_im);
            convertView.setTag(holder);
        }else {
            holder = (HistoryTwoTeamHolder) convertView.getTag();
        }

        HistoryTwoTeamEntity entity = entities.get(position);

        // The first row always shows the header. A later row shows it only when both its own time
        // and the previous row's are non-empty and they format to different dates. For example, if
        // rows 2 and 3 format to the same day, row 3 hides its header.
        if(position == 0){
            holder.topLayout.setVisibility(View.VISIBLE);
        }else if(entities.get(position).getOrderTime() != null && entities.get(position -1).getOrderTime() != null
                && !"".equals(entities.get(position).getOrderTime())
                && !"".equals(entities.get(position-1).getOrderTime())){
            if(position < getCount() && !DateUtils.formatDate(entities.get(position).getOrderTime())
                        .equals(DateUtils.formatDate(entities.get(position -1).getOrderTime()))){
                holder.topLayout.setVisibility(View.VISIBLE);
            }else{
                holder.topLayout.setVisibility(View.GONE);

            }
        }else{
            // If either row's time is null or empty, the header is hidden, so a row without a time
            // never starts a new day group.
            holder.topLayout.setVisibility(View.GONE);
        }


        // Every row gets the same status icon, whatever the entity holds.
        holder.statusIcon.setBackgroundResource(ResourceIds.Drawable2.detail_already_get);

        // The header text is set even when the header is hidden, so a recycled row shows the right
        // date once it becomes visible.
        holder.topTimeText.setText(DateUtils.formatDate(entity.getOrderTime()));

        // The address extension is appended straight after the address with no separator.
        if(entity.getAddrExf() != null && !entity.getAddrExf().equals("")){
            holder.addressText.setText(entity.getAddr()+entity.getAddrExf());
        }else{
            holder.addressText.setText(entity.getAddr());
        }
        holder.phoneText.setText(entity.getPhone());
        // The item status is wrapped in full-width brackets, and the waybill number follows a
        // fixed label.
        holder.categoryText.setText("【"+ entity.getItemStatus() +"】");
        holder.waybillText.setText("运单号  "+ entity.getLgcOrderNo());
        holder.timeText.setText(entity.getOrderTime());


        // The currency sign comes from the string resources and is placed in front of the value
        // from getAcount.
        holder.moneyText.setText(context.getResources().getString(ResourceIds.StringIds.money_unit_sign) + entity.getAcount());

        // Each known pay type maps to its own icon, and "PUSHPAY" reuses the "WEIXIN" icon.
        if( entity.getPayType().equals("CASH")){
            holder.payTypeIcon.setBackgroundResource(ResourceIds.Drawable2.detail_cash);
        }else if(entity.getPayType().equals("WEIXIN")){
            holder.payTypeIcon.setBackgroundResource(ResourceIds.Drawable2.detail_weixin);
        }else if(entity.getPayType().equals("MONTH")) {
            holder.payTypeIcon.setBackgroundResource(ResourceIds.Drawable2.detail_yuejie);
        }else if(entity.getPayType().equals("HUIYUAN")){
            holder.payTypeIcon.setBackgroundResource(ResourceIds.Drawable2.detail_huiyuan);
        }else if(entity.getPayType().equals("PUSHPAY")){
            holder.payTypeIcon.setBackgroundResource(ResourceIds.Drawable2.detail_weixin);
        }else{
            // Any other pay type sets background 0, which clears the icon so a recycled row never
            // shows the previous row's pay type.
            holder.payTypeIcon.setBackgroundResource(0);
        }

        holder.topTimeText.setText(DateUtils.formatDate(entity.getOrderTime()));
        holder.phoneText.setText(entity.getPhone());
        holder.categoryText.setText("【"+ entity.getItemStatus() +"】");
        holder.waybillText.setText("运单号  "+ entity.getLgcOrderNo());
        holder.timeText.setText(entity.getOrderTime());

        return convertView;
    }



    /**
     * Holds the views looked up for one inflated row, reused whenever that row is recycled.
     */
    public class HistoryTwoTeamHolder{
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
        public ImageView daishouIcon;
        public RelativeLayout moneyLayout;
        private RelativeLayout hasDaishouLayout;
        private TextView hasDaishouMoneyText;
        private TextView daishouMoneyText;
        private ImageView hasDaishouPayTypeIcon;
        private ImageView daishouPayTypeIcon;
    }

}
