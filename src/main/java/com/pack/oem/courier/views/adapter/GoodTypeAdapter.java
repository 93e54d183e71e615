package com.pack.oem.courier.views.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The cells of GoodTypePicker's grid: one goods type name per cell, in the order of the array.
 */
public class GoodTypeAdapter extends BaseAdapter {
	private final String[] types;
	private final Context context;

	public GoodTypeAdapter(String[] types, Context context) {
		this.types = types == null ? new String[0] : types;
		this.context = context;
	}

	@Override
	public int getCount() {
		return types.length;
	}

	@Override
	public Object getItem(int position) {
		return types[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		cell.setPadding(pad, pad, pad, pad);
		cell.setGravity(Gravity.CENTER);
		cell.setTextColor(0xFF212121);
		cell.setText(types[position]);
		return cell;
	}
}
