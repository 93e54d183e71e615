/*
 * Shows inbound or outbound scan statistics grouped by a key string, one row per key. Each row
 * lists that key's JSON records as nested sub-rows, each with order number, time and optionally a
 * name. A summary line shows the record count and the count of distinct order numbers. mode
 * chooses the wording of that summary and whether realName is shown. The nested sub-rows are
 * rebuilt from scratch on every bind. orderNos is a scratch list shared by all rows and is cleared
 * at the start of each getView, so it only holds valid data during one call.
 */
package storemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 类名：IoRecordAdapter
 * （入出仓），统计记录的适配器类
 * 
 */
public class IoRecordAdapter extends BaseAdapter {
	private List<String> numbers;
	/**
	 * getCount uses this map's size, but getItem and getView index numbers first and then look up
	 * the map, so both must hold the same set of keys in the same count.
	 */
	private Map<String, List<JSONObject>> recordsByNumber;
	private Context context;
	/**
	 * Stays -1 only until the constructor runs; any value other than 0 or 1 leaves numberText at
	 * whatever the recycled row last showed.
	 */
	private int mode = -1;
	private LayoutInflater inflater;
	private List<String> orderNos = new ArrayList<String>();

	/**
	 * IOTime is parsed with the full pattern and shown with the short one, so a time of 08:05:30
	 * is displayed as 08:05.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	public IoRecordAdapter(Context context, List<String> numbers, Map<String, List<JSONObject>> recordsByNumber, int mode) {
		this.context = context;
		this.numbers = numbers;
		this.recordsByNumber = recordsByNumber;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return recordsByNumber.size();
	}

	@Override
	public Object getItem(int position) {
		return recordsByNumber.get(numbers.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(ResourceIds.Layout2.io_record_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String number = numbers.get(position);
		// Cleared per bind so that the distinct-order count covers only this key's records and not
		// a previously bound row.
		orderNos.clear();
		// timeText of the row shows the key itself rather than a time.
		holder.timeText.setText(number);

		List<JSONObject> orderRecords = recordsByNumber.get(number);
		// The scan count includes repeats, since it is the raw number of records for this key.
		holder.scanCountText.setText("扫描次数：" + orderRecords.size());
		// Recycled rows still hold the sub-rows of their last bind; without this step the sub-rows
		// would pile up.
		holder.containerLayout.removeAllViews();
		for (int i = 0, size = orderRecords.size(); i < size; i++) {
			View iteView = inflater.inflate(ResourceIds.Layout2.io_add_item, null);

			TextView orderNoText = (TextView) iteView.findViewById(ResourceIds.Id2.io_add_item_order);
			TextView timeText = (TextView) iteView.findViewById(ResourceIds.Id2.io_add_item_time);
			TextView userNameText = (TextView) iteView.findViewById(ResourceIds.Id2.io_add_item_name);
			// 入仓mode ==0 出仓mode==1
			JSONObject orderRecord = orderRecords.get(i);
			// A missing orderNo or IOTime throws JSONException, which skips the remaining fields
			// of that record, but the sub-row is still added below.
			try {
				orderNoText.setText(orderRecord.getString("orderNo"));

				// Only distinct order numbers are counted. For example, records with orders A, A
				// and B give a scan count of 3 and a piece count of 2.
				if (!orderNos.contains(orderRecord.getString("orderNo"))) {

					orderNos.add(orderRecord.getString("orderNo"));
				}
				// A name is shown only in outbound mode and only when the record has realName; in
				// every other case the field is blanked.
				if (orderRecord.has("realName")) {
					if (mode == 1) {
						userNameText.setText(orderRecord.getString("realName"));
					} else {
						userNameText.setText("");
					}
				} else {
					userNameText.setText("");
				}
				String dateTime = orderRecord.getString("IOTime");
				try {
					// If parsing fails, the exception is only logged and the sub-row keeps the
					// time text of its layout.
					timeText.setText(timeFormat.format(dateTimeFormat.parse(dateTime)));
				} catch (ParseException e) {

					e.printStackTrace();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			holder.containerLayout.addView(iteView);
		}

		// Uses the distinct count collected in orderNos during the loop, so it must run after the
		// loop.
		if (mode == 0) {

			holder.numberText.setText("入仓" + orderNos.size() + "件");
		} else if (mode == 1) {
			holder.numberText.setText("出仓" + orderNos.size() + "件");
		}
		return convertView;
	}

	/**
	 * Looks up the row's four child views once, when the row is inflated.
	 */
	private class ViewHolder {
		TextView timeText;
		TextView numberText;
		TextView scanCountText;
		LinearLayout containerLayout;

		public ViewHolder(View convertView) {
			timeText = (TextView) convertView.findViewById(ResourceIds.Id2.io_record_item_time);
			numberText = (TextView) convertView.findViewById(ResourceIds.Id2.io_record_item_number);
			scanCountText = (TextView) convertView.findViewById(ResourceIds.Id2.io_record_item_scan);
			containerLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id2.io_record_item_container);
		}
	}

}
