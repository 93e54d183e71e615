/*
 * Shows contact entries held as JSON objects, one row each, with name and phone on one line and
 * area and address on another. Each row's delete control reports that row's position to an outside
 * handler. The list passed in is kept by reference, so the caller's later edits appear after
 * notifyDataSetChanged. The handler is a public field that the caller sets after construction, and
 * delete taps do nothing while it is null.
 */
package com.pack.oem.courier.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddressContactAdapter extends BaseAdapter {
	private ArrayList<JSONObject> orders;
	private Activity activity;
	public Handler handler;

	public AddressContactAdapter(ArrayList<JSONObject> orders, Activity activity) {
		// A null list is replaced by an empty one so that getCount and getView never need a null
		// check.
		if (orders == null)
			this.orders = new ArrayList<JSONObject>();
		else
			this.orders = orders;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entry's "mobile" string, read through JsonUtils.getStringOrEmpty, not the
		// row's JSONObject, even though getView shows the "phone" key.
		return JsonUtils.getStringOrEmpty(orders.get(position), "mobile");
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final AddressContactHolder holder;


		if (view == null) {
			view = View.inflate(activity, ResourceIds.Layout2.address_contact_item_layout, null);
			holder = new AddressContactHolder();
			holder.addressText = (TextView) view.findViewById(ResourceIds.Id2.tvAddress);
			holder.nameText = (TextView) view.findViewById(ResourceIds.Id2.tvName);
			holder.deleteText = (TextView) view.findViewById(ResourceIds.Id2.tvDel);
			view.setTag(holder);
		} else {
			holder = (AddressContactHolder) view.getTag();
		}

		// Every field is set again on each call because a recycled view still holds the text of
		// whatever row it showed before.
		final JSONObject currentData = orders.get(position);

		holder.nameText.setText(JsonUtils.getStringOrEmpty(currentData, "name") + "  "
				+ JsonUtils.getStringOrEmpty(currentData, "phone"));
		holder.addressText.setText(JsonUtils.getStringOrEmpty(currentData, "area") + "  "
				+ JsonUtils.getStringOrEmpty(currentData, "address"));
		// A new listener is made on each bind so it captures this call's position. The handler
		// receives what 0 with arg1 set to that position, for example arg1 3 for the fourth row.
		holder.deleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler != null) {
					Message message = handler.obtainMessage(0, position, 0);
					handler.sendMessage(message);
				}
			}
		});
		return view;
	}
	static class AddressContactHolder{
		public TextView addressText;
		public TextView nameText;
		public TextView deleteText;
	}
}
