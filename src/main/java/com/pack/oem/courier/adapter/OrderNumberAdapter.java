package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Keeps the caller's list by reference, so changes made to it show after notifyDataSetChanged.
 */
public class OrderNumberAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<JSONObject> orders;

    public OrderNumberAdapter(Context context, ArrayList<JSONObject> orders) {
        this.context = context;
        this.orders = orders;
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderNumberHolder holder;

        JSONObject order = orders.get(i);
        // Child views are looked up once per inflated row and cached in the tag. Recycled rows
        // reuse that holder.
        if (null==view){

            holder = new OrderNumberHolder();
            view = LayoutInflater.from(context).inflate(ResourceIds.Layout2.enter_store_number_item,null);

            holder.numberText = (TextView)view.findViewById(ResourceIds.Id2.number);
            holder.statusIcon = (ImageView)view.findViewById(ResourceIds.Id2.staus_im);
            holder.timeText = (TextView)view.findViewById(ResourceIds.Id2.time);
            holder.rowView = view.findViewById(ResourceIds.Id2.view);
            view.setTag(holder);

        }else {
            holder=(OrderNumberHolder)view.getTag();
        }

        // Every row shows the success icon. No field of the order is read to choose it.
        holder.statusIcon.setImageResource(ResourceIds.Drawable2.sm_success);
        // Reads the "orderNo" and "createTime" keys of each order object.
        holder.numberText.setText(JsonUtils.getStringOrEmpty(order, "orderNo"));
        holder.timeText.setText(JsonUtils.getStringOrEmpty(order,"createTime"));
        return view;
    }

    public class OrderNumberHolder{
      public TextView numberText;
      public ImageView statusIcon;
      public TextView timeText;
      public View rowView;
    }
}
