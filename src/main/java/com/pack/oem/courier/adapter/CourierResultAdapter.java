package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.CourierQueryEntity;

import java.util.ArrayList;

/**快递员查询结果适配器*/
public class CourierResultAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CourierQueryEntity> couriers;

    /**
     * Replaces the list without redrawing, so call notifyDataSetChanged afterwards. A null list
     * makes getCount throw.
     */
    public void setCouriers(ArrayList<CourierQueryEntity> couriers) {
        this.couriers = couriers;
    }

    public CourierResultAdapter(Context context, ArrayList<CourierQueryEntity> couriers) {
        this.context = context;
        this.couriers = couriers;
    }

    @Override
    public int getCount() {
        return couriers.size();
    }

    @Override
    public Object getItem(int i) {
        return couriers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CourierQueryEntity couirer = couriers.get(i);
        CourierResultHolder holder;
        // Views are looked up only when a row is inflated. Recycled rows take the holder from the
        // tag.
        if (view == null) {
            holder = new CourierResultHolder();
            view = LayoutInflater.from(context).inflate(ResourceIds.Layout2.uc_search_courier_result, null);
            holder.nameText = (TextView) view.findViewById(ResourceIds.Id2.search_result_name);
            holder.workNumberText = (TextView) view.findViewById(ResourceIds.Id2.search_result_work_number);
            holder.phoneText = (TextView) view.findViewById(ResourceIds.Id2.search_result_phone);
            view.setTag(holder);

        } else {
            holder = (CourierResultHolder) view.getTag();
        }

        // The work-number field shows the inner phone, and the phone field shows the user name.
        holder.nameText.setText(couirer.getRealName());
        holder.workNumberText.setText(couirer.getInnerPhone());
        holder.phoneText.setText(couirer.getUserName());
        return view;
    }

    public class CourierResultHolder {
        public TextView nameText;
        public TextView workNumberText;
        public TextView phoneText;
    }
}
