/*
 * Lists NumberEntity items as rows with a number, an optional weight, a time and an upload-status
 * icon. It also tracks a single selected row through selectPosition. getView caches the child
 * views in a ViewHolder tag and attaches a click listener to each row on every bind. A click
 * toggles selectPosition and calls notifyDataSetChanged, so every visible row redraws its selected
 * state from the shared field. showWeight and selectPosition are public and are read on each bind,
 * so a caller that changes them must refresh the adapter.
 */
package storemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;

import storemanager.smbean.NumberEntity;

/**
 * 类名：NumberListAdapter
 * （新入库）流水号的适配器类
 */
public class NumberListAdapter extends BaseAdapter {
	private ArrayList<NumberEntity> entities;
	private Context context;
	/** 重量控制，是否显示item重量 */
	public boolean showWeight = false;
	/**
	 * 点击item的数字
	 */
	public int selectPosition = -1;

	public NumberListAdapter(Context context, ArrayList<NumberEntity> entities) {
		this.context = context;
		this.entities = entities;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Read before the view is bound, so position must be within the size of entities.
		NumberEntity entity = entities.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.enter_store_number_item, null);
			holder.numberText = (TextView) convertView.findViewById(ResourceIds.Id2.number);
			holder.statusImage = (ImageView) convertView.findViewById(ResourceIds.Id2.staus_im);
			holder.timeText = (TextView) convertView.findViewById(ResourceIds.Id2.time);
			holder.rowView = convertView.findViewById(ResourceIds.Id2.view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Logger.d("entity.getNumber()" + "======" + entity.getNumber() + "------" + entity.getStatus());
		// 0:正在上传 1：上传成功 2：上传失败
		switch (entity.getStatus()) {
		case 0:

			holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_uploading);
			break;

		case 1:
			holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_success);
			break;
		case 2:
			holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_fail);
			break;

		// Other status values leave the icon unchanged, so a recycled row can keep an earlier
		// item's icon.
		default:
			break;
		}

		holder.numberText.setText(entity.getNumber());
		// The weight is appended only when showWeight is on and the weight is positive. For
		// example, a weight of 2 turns the number text into the number followed by "  重量：2kg".
		if (showWeight && entity.getItemWeight() > 0) {
			holder.numberText.append("  重量：" + entity.getItemWeight() + "kg");
		}
		holder.timeText.setText(entity.getTime());
		// A new listener is set on each bind. It captures this bind's final position, so a
		// recycled row's click refers to the item it currently shows.
		holder.rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the selected row clears the selection to -1, and clicking any other row
				// moves the selection there, so at most one row is selected.
				if (selectPosition == position) {
					selectPosition = -1;
				} else {
					selectPosition = position;
				}
				notifyDataSetChanged();
			}
		});
		// Derived from the shared field on every bind, so recycled rows never carry a stale
		// selected state.
		holder.rowView.setSelected(selectPosition == position);
		Logger.d("selectPosition:" + selectPosition);
		return convertView;
	}

	public class ViewHolder {
		public TextView numberText;
		public ImageView statusImage;
		public TextView timeText;
		public View rowView;
	}
}
