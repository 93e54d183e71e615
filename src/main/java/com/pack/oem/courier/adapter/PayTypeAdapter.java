package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.PayType;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

/** 支付方式列表 */
public class PayTypeAdapter extends BaseListAdapter<PayType> implements
		View.OnClickListener {

	public PayTypeAdapter(Context _context, ArrayList<PayType> _listItems) {
		super(_context, _listItems);
	}

	/**
	 * Index of the chosen row. It starts at the first item and only onClick changes it.
	 */
	int selected = 0;

	@Override
	public View getView(int pos, View convertView, ViewGroup arg2) {
		PayTypeHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(
					ResourceIds.Layout2.item_pay_type_new, null);

			holder = new PayTypeHolder();
			holder.labelText = (TextView) convertView
					.findViewById(ResourceIds.Id2.text1);
			holder.iconImage = (ImageView) convertView
					.findViewById(ResourceIds.Id2.icon);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(ResourceIds.Id2.icon1);
			convertView.setTag(holder);

		} else {
			holder = (PayTypeHolder) convertView.getTag();
		}

		// The arrow is set on every bind, so every row shows it whatever its position.
		holder.arrowIcon.setImageResource(ResourceIds.Drawable2.right_icon);
		PayType item = getItem(pos);
		holder.iconImage.setImageResource(item.typeIcon);
		holder.labelText.setText(item.typeName);
		return convertView;

	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold a decimal row index, or parseInt throws. Indexes
		// outside the list are ignored.
		int pos = Integer.parseInt(v.getTag().toString());
		if (pos >= 0 && pos < getCount()) {
			selected = pos;
			notifyDataSetChanged();
		}
	}

	private final class PayTypeHolder {
		TextView labelText;
		ImageView iconImage;
		ImageView arrowIcon;
	}
}
