/*
 * Feeds a list of AddressBean entries to a wheel picker. Each row is inflated from
 * city_holo_layout and shows the entry's name in its city_name view, in the red color resource. A
 * null list gives an empty wheel.
 */
package com.lanmetor.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.bean.AddressBean;
import com.lanmetor.courier.R;

import java.util.ArrayList;

public class AddressWheelAdapter extends com.ralsania.mode.view.wheel.adapter.AbstractWheelTextAdapter {
    ArrayList<AddressBean> addresses;

    public AddressWheelAdapter(Context context, ArrayList<AddressBean> addresses) {
        super(context, R.layout.city_holo_layout,
                R.id.city_name);
        this.addresses = addresses;
        setTextColor(R.color.red);
    }

    @Override
    public View getItem(int index, int cachedIndex, View convertView, ViewGroup parentView) {
        View view = super.getItem(index, cachedIndex, convertView, parentView);
        return view;
    }

    @Override
    public int getItemsCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public CharSequence getItemText(int index) {

        // A null entry yields null text. The index must lie within the list, or get throws.
        return addresses.get(index) != null ? addresses.get(index).name : null;
    }
}
