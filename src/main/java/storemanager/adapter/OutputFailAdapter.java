/*
 * Lists OutputFailEntity items as rows showing a code, a time, an upload-status icon and the same
 * courier name on every row. When a row is first inflated, the screen width chooses a two-line or
 * a single-line layout. Both layouts are read through the same four view ids, which the ViewHolder
 * caches in the row's tag. On each bind the status icon is chosen from the entity's extra1 string.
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
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ViewUtils;

import java.util.ArrayList;

import storemanager.smbean.OutputFailEntity;

/**
 * 类名：OutputFailAdapter
 * （出件）的item适配器
 */
public class OutputFailAdapter extends BaseAdapter {
	private ArrayList<OutputFailEntity> entities;
	private Context context;
	/**
	 * A single name, set once in the constructor and shown on every row regardless of entity.
	 */
	private String courierName;

	public OutputFailAdapter(Context context, ArrayList<OutputFailEntity> entities, String courierName) {
		this.context = context;
		this.entities = entities;
		this.courierName = courierName;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		OutputFailEntity entity = entities.get(position);
		if (convertView == null) {
			holder = new ViewHolder();			
			// A screen width below 400, as measured by ViewUtils, selects the two-line layout. The
			// choice is made only at inflation, so recycled rows keep their layout, and both
			// layouts must contain all four ids.
			if (ViewUtils.getScreenWidth(context) < 400) {
				convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.out_store_item_two_line, null);
			} else {
				convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.out_store_item, null);
			}
			holder.codeText = (TextView) convertView.findViewById(ResourceIds.Id2.number);
			holder.statusImage = (ImageView) convertView.findViewById(ResourceIds.Id2.staus_im);
			holder.timeText = (TextView) convertView.findViewById(ResourceIds.Id2.time);
			holder.courierNameText = (TextView) convertView.findViewById(ResourceIds.Id2.up_courier_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.courierNameText.setText(courierName);

		// Status is compared as a string. Values other than "0", "1" and "2" set no icon, so a
		// recycled row keeps its previous one.
		if (entity.getExtra1().equals("0")) {
			// 上传中
			holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_uploading);

		} else if (entity.getExtra1().equals("1")) {
			// 上传成功
			holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_success);

		} else if (entity.getExtra1().equals("2")) {
			// 上传失败
			holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_fail);

		}


		// Code and time are set on every bind, overwriting any recycled content.
		holder.codeText.setText(entity.getCode());
		holder.timeText.setText(entity.getTime());
		return convertView;
	}

	public class ViewHolder {
		public TextView codeText;
		public TextView courierNameText;
		public ImageView statusImage;
		public TextView timeText;
	}
}
