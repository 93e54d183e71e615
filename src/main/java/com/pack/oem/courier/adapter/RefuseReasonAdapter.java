package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.util.Logger;

/** 拒收原因列表 */
public class RefuseReasonAdapter extends BaseAdapter implements
		View.OnClickListener {
	LayoutInflater inflater;
	private String[] items;
	private Boolean[] checked;
	/**
	 * Changed only by onClick.
	 */
	int checkedCount;

	public RefuseReasonAdapter(Context context, String[] items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		int size = items.length;
		checked = new Boolean[size];
		// The first reason starts checked, so items must hold at least one entry or this throws.
		checked[0] =  true;
		for (int i = 1; i < size; ++i) {
			checked[i] = false;
		}
	}

	/**
	 * Joins the checked reasons with commas in list order. For example, with A and C checked the
	 * result is "A,C", and with nothing checked it is an empty string.
	 */
	public String getSelectedItems() {
		int size = getCount();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < size; ++i) {
			if (checked[i]) {
				buf.append(items[i]).append(",");
			}
		}

		// 去掉末尾的逗号
		int _len=0;
		if(buf.length() > 0 )
			_len = buf.length() - 1;
		Logger.d("结果为" + buf + "---" + buf.substring(0, _len));

		return buf.substring(0, _len);

	}

	public String getItemText(int position) {
		return items[position];
	}

	@Override
	public int getCount() {
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RefuseReasonHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					ResourceIds.Layout2.item_refuse_list_new, null);

			holder = new RefuseReasonHolder();
			holder.rowView = convertView
					.findViewById(android.R.id.message);
			holder.checkBox = (CheckBox) convertView
					.findViewById(android.R.id.checkbox);
			holder.labelText = (TextView) convertView
					.findViewById(android.R.id.text1);

			holder.rowView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (RefuseReasonHolder) convertView.getTag();
		}

		// The position tag is rewritten on each bind, so onClick toggles the row now shown and not
		// the one first inflated.
		holder.rowView.setTag(position);
		holder.checkBox.setChecked(checked[position]);
		holder.labelText.setText(items[position]);

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Flips the flag and the row's checkbox in place, without notifyDataSetChanged. A tag that
		// is not a decimal index makes parseInt throw.
		int pos = Integer.parseInt(view.getTag().toString());
		if (pos >= 0 && pos < getCount()) {
			CheckBox checkbox = (CheckBox) view
					.findViewById(android.R.id.checkbox);
			if (checked[pos]) {
				checkedCount--;
				checked[pos] = false;
				checkbox.setChecked(false);
			} else {
				checkedCount++;
				checked[pos] = true;
				checkbox.setChecked(true);
			}
		}
	}

	private final class RefuseReasonHolder {
		public View rowView;
		CheckBox checkBox;
		TextView labelText;
	}
}
