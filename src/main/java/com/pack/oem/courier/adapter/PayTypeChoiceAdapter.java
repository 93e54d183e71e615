package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.util.StringUtils;

/** 支付方式选择 */
public class PayTypeChoiceAdapter extends BaseAdapter implements
		View.OnClickListener {
	LayoutInflater inflater;
	private String[] items;
	Context context;
	/**
	 * Starts at 0, so the first option is preselected. getSelectedItem therefore needs a non-empty
	 * items array.
	 */
	int selectedIndex;

	public PayTypeChoiceAdapter(Context context, String[] items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		selectedIndex = 0;
	}

	public String getSelectedItem() {
		String result = getItemText(selectedIndex);
		return result;
	}

	public String getItemText(int position) {
		return items[position];
	}

	public int getSelectedIndex() {

		return selectedIndex;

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
		PayTypeChoiceHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					ResourceIds.Layout2.item_pay_type, null);

			holder = new PayTypeChoiceHolder();
			holder.checkArea = convertView
					.findViewById(android.R.id.message);
			holder.labelText = (TextView) convertView
					.findViewById(ResourceIds.Id2.text1);
			holder.iconImage = (ImageView) convertView
					.findViewById(ResourceIds.Id2.icon);
			holder.checkIcon = (ImageView) convertView
					.findViewById(ResourceIds.Id2.icon1);
			holder.checkArea.setOnClickListener(this);
			// These layout changes run only at inflation. Recycled rows keep the hidden icon and
			// the label left-aligned with a 10dp margin.
			holder.iconImage.setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.labelText.getLayoutParams();
			lp.leftMargin = StringUtils.dipToPx(context, 10f);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			holder.labelText.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (PayTypeChoiceHolder) convertView.getTag();
		}

		// onClick reads this tag to learn which row was tapped, so it is rewritten on every bind.
		holder.checkArea.setTag(position);

		// Both branches set the icon, so a recycled row never keeps a stale check mark.
		if (selectedIndex == position) {

			holder.checkIcon
					.setImageResource(ResourceIds.Drawable2.check_light_grey_selector_sel);
		} else {
			holder.checkIcon
					.setImageResource(ResourceIds.Drawable2.check_light_grey_selector_nor);
		}
		holder.labelText.setText(getItemText(position));

		return convertView;

	}

	@Override
	public void onClick(View view) {
		// Out-of-range positions are ignored. The redraw moves the check mark to the new row.
		int pos = Integer.parseInt(view.getTag().toString());
		if (pos >= 0 && pos < getCount()) {
			selectedIndex = pos;
			notifyDataSetChanged();
		}
	}

	private final class PayTypeChoiceHolder {
		public View checkArea;
		TextView labelText;
		ImageView iconImage;
		ImageView checkIcon;
	}
}
