/*
 * Generic wheel adapter over an array. Each element's toString becomes the row label in the
 * city_name view, and a null array gives an empty wheel.
 */
package com.lanmetor.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetor.courier.R;

public class ArrayWheelAdapter<T> extends com.ralsania.mode.view.wheel.adapter.AbstractWheelTextAdapter {

    T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context, R.layout.city_holo_layout,
                R.id.city_name);
        this.items = items;
        setTextColor(R.color.red);
    }

    /**
     * Takes the row layout resource from current instead of city_holo_layout. It keeps city_name
     * as the text view id and sets no text color, unlike the first constructor.
     */
    public ArrayWheelAdapter(Context context, T[] items, int current,
                             int currentId) {
        super(context, current, R.id.city_name);
        this.items = items;
    }

    @Override
    public View getItem(int index, int cachedIndex, View convertView, ViewGroup parentView) {
        View view = super.getItem(index, cachedIndex, convertView, parentView);
        return view;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public CharSequence getItemText(int index) {

        // A null element shows null text. The index must lie within the array bounds.
        return items[index] != null ? items[index].toString() : null;
    }
}
