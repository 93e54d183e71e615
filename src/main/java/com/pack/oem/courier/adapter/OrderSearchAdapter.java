package com.pack.oem.courier.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.OrderSearchEntity;

import java.util.ArrayList;

public class OrderSearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OrderSearchEntity> entries;

    public OrderSearchAdapter(Context context, ArrayList<OrderSearchEntity> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        return entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderSearchEntity entity = entries.get(i);
        OrderSearchHolder holder;

        // Views are looked up only when a row is inflated. Recycled rows take the holder from the
        // tag.
        if (view == null) {
            holder = new OrderSearchHolder();
            view = LayoutInflater.from(context).inflate(ResourceIds.Layout2.tools_order_search_item, null);
            holder.contextText = (TextView) view.findViewById(ResourceIds.Id2.context_info);
            holder.transTimeText = (TextView) view.findViewById(ResourceIds.Id2.trans_time);
            holder.circleIcon = (ImageView) view.findViewById(ResourceIds.Id2.left_cricle_im);
            holder.defaultContextColors = holder.contextText.getTextColors();
            holder.defaultTransTimeColors = holder.transTimeText.getTextColors();
            view.setTag(holder);

        } else {
            holder = (OrderSearchHolder) view.getTag();
        }

        // Row 0 gets the highlighted circle and green text. Other rows get the grey circle.
        if (i == 0) {
            holder.circleIcon.setImageResource(ResourceIds.Drawable2.left_cricle);
            holder.contextText.setTextColor(context.getResources().getColor(ResourceIds.Color2.green_circle));
            holder.transTimeText.setTextColor(context.getResources().getColor(ResourceIds.Color2.green_circle));
        }else {
            holder.circleIcon.setImageResource(ResourceIds.Drawable2.left_circle_gray);
            holder.contextText.setTextColor(holder.defaultContextColors);
            holder.transTimeText.setTextColor(holder.defaultTransTimeColors);
        }

        // Text is set on every bind, so a recycled row shows the current entry.
        holder.contextText.setText(entity.getContext());
        holder.transTimeText.setText(entity.getOrderTime());
        return view;
    }

    public class OrderSearchHolder {

        public TextView contextText;
        public TextView transTimeText;
        public ImageView circleIcon;
        public ColorStateList defaultContextColors;
        public ColorStateList defaultTransTimeColors;

    }
}
