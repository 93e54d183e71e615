package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SubNumberScanActivity;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

/** 子单扫描——子单显示列表 */
public class SubNumberAdapter extends BaseListAdapter<String> {
	public SubNumberAdapter(Context context, ArrayList<String> listItems) {
		super(context, listItems);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		SubNumberHolder holder;

		if (convertView == null) {
			convertView = getInflater().inflate(
					ResourceIds.Layout2.sub_number_item, null);

			holder = new SubNumberHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SubNumberHolder) convertView.getTag();
		}

		String data = getItem(position);

		// The delete listener below is replaced on every bind, so it captures this row's current
		// position. The context must be a SubNumberScanActivity, or the click throws
		// ClassCastException.
		holder.orderText.setText(data);

		// 删除
		holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SubNumberScanActivity) getContext())
						.removeNumber(position);
			}
		});

		return convertView;
	}

	private class SubNumberHolder {

		TextView orderText;
		ImageView deleteIcon;

		public SubNumberHolder(View view) {
			orderText = (TextView) view.findViewById(ResourceIds.Id2.order);
			deleteIcon = (ImageView) view.findViewById(ResourceIds.Id2.delete);
		}
	}
}
