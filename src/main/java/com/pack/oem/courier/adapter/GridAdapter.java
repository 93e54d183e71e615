package com.pack.oem.courier.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.util.ImageUrlUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 网格菜单适配器
 *
 */

public class GridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<JSONObject> items;

	public Handler handler;

	public GridAdapter(Context context, List<JSONObject> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so nothing from a
		// previous item carries over.
		convertView = inflater.inflate(ResourceIds.Layout2.grid_item_new, null);

		ImageView image = (ImageView) convertView.findViewById(ResourceIds.Id2.item_image);
		TextView text = (TextView) convertView.findViewById(ResourceIds.Id2.item_text);

		JSONObject item = items.get(position);

		// Label and icon come from the item's "name" and "icon" keys.
		text.setText(JsonUtils.getStringOrEmpty(item, "name"));
		
		ImageUrlUtil.loadImage(image, JsonUtils.getStringOrEmpty(item, "icon"));

		return convertView;
	}
}
