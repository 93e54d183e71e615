/*
 * Dialog that lists couriers (JSONObject rows with userName and realName), lets the user filter
 * them by a search text and pick one row, and hands the picked object to the caller's click
 * listener. showCouriers() inflates and binds the views when needed, sets a fresh adapter and
 * shows the dialog. selectedIndex is shared by the search watcher, the row click handler and the
 * confirm button, and it always refers to the adapter's current, possibly filtered, list.
 */
package com.pack.oem.courier.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.ScanCodeActivity;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.ClearEditText;

import java.util.ArrayList;

import org.json.JSONObject;

public class CourierSelectDialog extends Dialog implements View.OnClickListener {
	private ClearEditText searchView;
	private Button sureButton;
	private ListView listView;
	private CourierAdapter adapter;
	private ArrayList<JSONObject> couriers;
	private TextView titleView;

	private Context context;

	/**
	 * Receives the confirm click with the chosen JSONObject stored as the view's tag; when null,
	 * the confirm and cancel ids are ignored too.
	 */
	View.OnClickListener clickListener;

	public CourierSelectDialog(Context context, int theme, View.OnClickListener callback) {
		super(context, theme);
		this.clickListener = callback;
		this.context = context;
	}

	/**
	 * Must run after setContentView, since every lookup here searches the dialog's content view.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(ResourceIds.Id2.tvTitle);
		listView = (ListView)findViewById(ResourceIds.Id2.dialog_select_courier_listview);
		sureButton = (Button)findViewById(ResourceIds.Id2.dialog_select_courier_sure);
		sureButton.setOnClickListener(this);
		findViewById(ResourceIds.Id2.ibScan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The scan result goes to the hosting Activity's onActivityResult with request
				// code 0x10086, not to this dialog; with a non-Activity context the button does
				// nothing.
				if (context instanceof Activity) {
					Intent intent = new Intent(context, ScanCodeActivity.class);
					intent.putExtra("index", -1);
					((Activity) context).startActivityForResult(intent, 0x10086);
				}
			}
		});
		searchView = (ClearEditText) findViewById(ResourceIds.Id2.search);

		searchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String key = s.toString();
				// The selection returns to the first row on each keystroke, because the old index
				// would point into a different list.
				selectedIndex = 0;
				if (StringUtils.isBlank(key)) {
					adapter.setData(couriers);
				} else {
					ArrayList<JSONObject> newItems = new ArrayList<JSONObject>();
					for (JSONObject item:couriers) {
						String userName = JsonUtils.getStringOrEmpty(item, "userName");
						String realName = JsonUtils.getStringOrEmpty(item, "realName");
						// The match is a case-sensitive substring test on either name, so "li"
						// matches a userName of "zhangli" but not "Li".
						if (userName.contains(key) || realName.contains(key)) {
							newItems.add(item);
						}
					}
					adapter.setData(newItems);
				}
			}
		});
	}

	/**
	 * Centres the dialog and lets a touch outside close it.
	 */
	public void configureWindow() {
		setCanceledOnTouchOutside(true);
		window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;

		window.setAttributes(lp);
	}

	Window window;

	/**
	 * Position within adapter.getItems(), i.e. within the filtered list, not within the full
	 * couriers list.
	 */
	public int selectedIndex = 0;

	public void showCouriers(ArrayList<JSONObject> couriers, String title) {
		// The content is inflated and bound on the first call, when window is still null, and
		// again whenever the decor view is visible.
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(this.getLayoutInflater().inflate(ResourceIds.Layout2.dialog_search_courier, null));
			configureWindow();
			bindViews();
		}

		this.couriers = couriers;
		// A new adapter is built for every call, and the selection starts again at the first row.
		selectedIndex = 0;
		adapter = new CourierAdapter(context, this.couriers);
		listView.setAdapter(adapter);

		if (title == null) {
			// Used when no title is given.
			title = "您要转单给哪个快递员？";
		}
		titleView.setText(title);

		show();
	}

	@Override
	public void onClick(View view) {
		if (clickListener != null) {
			int id = view.getId();
			if (id == ResourceIds.Id2.dialog_select_courier_sure) {
				// Returns without notifying the listener when the index is outside the current
				// list, for example when a search leaves no rows.
				if (selectedIndex < 0 || selectedIndex >= adapter.getItems().size()) {
					return;
				}
				// The caller reads the chosen courier from the clicked view's tag.
				view.setTag(adapter.getItems().get(selectedIndex));
				clickListener.onClick(view);
			} else if (id == ResourceIds.Id2.dialog_waybill_no_scan) {
				clickListener.onClick(view);
			}  else if (id == ResourceIds.Id2.dialog_cancel) {
				dismiss();
			}
		}
	}

	/**
	 * Shows each courier as "userName：realName" and marks the row at selectedIndex with a check
	 * icon.
	 */
	private class CourierAdapter extends BaseListAdapter<JSONObject> implements View.OnClickListener {
		public CourierAdapter(Context context, ArrayList<JSONObject> items) {
			super(context, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourierViewHolder viewHolder;
			if (convertView == null) {
				convertView = getInflater().inflate(ResourceIds.Layout2.select_courier_item, null);
				viewHolder = new CourierViewHolder();
				viewHolder.nameView = (TextView) convertView.findViewById(ResourceIds.Id2.select_courier_item_name);
				viewHolder.checkView = (ImageView) convertView.findViewById(ResourceIds.Id2.iv);
				viewHolder.rowView = convertView.findViewById(ResourceIds.Id2.select_courier_rl);
				viewHolder.rowView.setOnClickListener(this);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CourierViewHolder) convertView.getTag();
			}

			JSONObject item = items.get(position);
			// The row's tag is refreshed on every bind, because a recycled row may show a
			// different position.
			viewHolder.rowView.setTag(position);
			viewHolder.nameView.setText(JsonUtils.getStringOrEmpty(item, "userName") + "：" +
				JsonUtils.getStringOrEmpty(item, "realName"));
			viewHolder.checkView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
			return convertView;
		}

		@Override
		public void onClick(View view) {
			// The tag holds the position set in getView; redrawing moves the check icon to the
			// tapped row.
			int index = Integer.parseInt(view.getTag().toString());
			selectedIndex = index;
			notifyDataSetChanged();
		}

		private class CourierViewHolder {
			TextView nameView;
			ImageView checkView;
			View rowView;
		}
	}
}
