/*
 * Lists the stations that match the host activity's keyword and highlights each keyword hit in the
 * row's address. The keyword lives in UserCenterPointSearchActivity and is shared state. This
 * fragment reads it on every resume to request all matching stations from selectSubDet. On a row
 * tap it overwrites the keyword with that station's name and switches the activity's
 * fragmentSwitcher to page 1. DotTwoFragment reads the same field in its own onResume. Responses
 * under id 0 replace the items list and refresh the adapter.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.UserCenterPointSearchActivity;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DotThreeFragment extends PackFragment implements AdapterView.OnItemClickListener {
	private TextView titleView;
	private ListView listView;
	private List<JSONObject> items;
	private SubstationAdapter adapter;
	/**
	 * Set in onAttach by casting, so hosting this fragment in any other activity throws
	 * ClassCastException there.
	 */
	private UserCenterPointSearchActivity activity;

	public void loadSubstations() {
		CourierRequest task = new CourierRequest(this, this, ResourceIds.StringIds.get_data_wait, ResourceIds.StringIds.get_data_fail, 0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("keyWords", activity.keyword);
		// A page size of Integer.MAX_VALUE asks for every match in a single page; there is no
		// paging here.
		params.addBodyParameter("pageSize", "" + Integer.MAX_VALUE);
		task.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.selectSubDet, params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.dot_three_fragment, null);
		initViews();
		initData();
		return rootView;
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView = (TextView) findView(ResourceIds.Id2.text);
		listView = (ListView) findView(ResourceIds.Id2.listView);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		items = new ArrayList<JSONObject>();
		// The cast holds because items was created as an ArrayList on the line above.
		adapter = new SubstationAdapter(getContext(), (ArrayList<JSONObject>) items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (UserCenterPointSearchActivity) activity;
	}

	private class SubstationAdapter extends BaseListAdapter<JSONObject> {

		public SubstationAdapter(Context context, ArrayList<JSONObject> data) {
			super(context, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = getInflater().inflate(ResourceIds.Layout2.dot_three_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			final JSONObject json = getItem(position);
			// Row titles are numbered from 1, so position 0 shows "1、" before the name.
			holder.titleView.setText((position + 1) + "、" + JsonUtils.getStringOrEmpty(json, "substationName"));

			// The address source is baddr and naddr joined by a comma; the comma is also the
			// segment boundary used by the excerpt loop below.
			String text = JsonUtils.getStringOrEmpty(json, "baddr") + "," + JsonUtils.getStringOrEmpty(json, "naddr");
			// Read at bind time, so rows reflect the keyword current when the row is drawn, not
			// when the data loaded.
			String key = activity.keyword;

			// 关键字按字面匹配
			Matcher matcher = Pattern.compile(Pattern.quote(key)).matcher(text);
			StringBuffer sb = new StringBuffer();

			// For each literal match, this widens the hit to its comma-bounded segment: the part
			// after the match runs to the next comma, the part before runs back to the last comma.
			// With text "Aa,Bkey1,Ckey2" and key "key", the matches at 4 and 10 yield "Bkey1," and
			// "Ckey2,".
			while (!key.isEmpty() && matcher.find()) {
				int position1 = matcher.start();// 记录下标

				String endKey = text.substring(position1);

				if (endKey.contains(","))
					endKey = endKey.substring(0, endKey.indexOf(","));
				String startKey = text.substring(0, position1);

				if (startKey.contains(","))
					startKey = startKey.substring(startKey.lastIndexOf(",") + 1);

				sb.append(startKey + endKey + ",");
			}
			// With a non-empty key the row shows only matching segments; when nothing matches, the
			// address becomes empty. An empty key leaves the full "baddr,naddr" text.
			if (!key.isEmpty())
				text = sb.toString();

			// Drops the comma left by the last appended segment, so "Bkey1,Ckey2," becomes
			// "Bkey1,Ckey2".
			if (text.endsWith(","))
				text = text.substring(0, text.length() - 1);

			SpannableString ss = new SpannableString(text);
			// Matches again over the excerpt, because the offsets found in the full text no longer
			// apply after it was cut down.
			matcher = Pattern.compile(Pattern.quote(key)).matcher(text);
			while (!key.isEmpty() && matcher.find()) {

				int position1 = matcher.start();// 记录下标
				// Each hit gets its own span covering the keyword's length from its start offset.
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.MAGENTA);// 需要处理的文本，颜色
				// 设置指定位置文本的颜色
				ss.setSpan(foregroundColorSpan, position1, position1 + activity.keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			holder.addressView.setText(ss);
			holder.addressView.setMovementMethod(LinkMovementMethod.getInstance());

			// The container and the address view get the same action, so a tap on either opens the
			// chosen station.
			holder.containerView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Replaces the search keyword with the station name; a later resume of this
					// list would then search by that name.
					activity.keyword = JsonUtils.getStringOrEmpty(json, "substationName");
					activity.fragmentSwitcher.switchTo(1);
				}
			});

			holder.addressView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.keyword = JsonUtils.getStringOrEmpty(json, "substationName");
					activity.fragmentSwitcher.switchTo(1);
				}
			});

			return convertView;
		}

		private class ViewHolder {
			private TextView titleView;
			private TextView addressView;
			private LinearLayout containerView;

			public ViewHolder(View view) {
				titleView = (TextView) view.findViewById(ResourceIds.Id2.title);
				addressView = (TextView) view.findViewById(ResourceIds.Id2.address);
				containerView = (LinearLayout) view.findViewById(ResourceIds.Id2.container);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so returning to this page re-runs the search with the
		// activity's current keyword.
		loadSubstations();
	}

	@Override
	public void onResponse(int id, ResponseBean data, boolean haveNet) {

		switch (id) {
		case 0:
			if (haveNet) {
				// Cleared first so a reply replaces the previous results; no network or an empty
				// pageList leaves the list empty.
				items.clear();
				JSONArray array = JsonUtils.getJsonArray(data.getData(), "pageList");
				// The count shown is the array length, so it still includes entries that fail to
				// parse and are skipped below.
				titleView.setText("查找到" + (array == null ? 0 : array.length()) + "条记录");
				if (array != null && array.length() > 0) {
					int length = array.length();
					for (int i = 0; i < length; i++)
						try {
							JSONObject json = array.getJSONObject(i);
							items.add(json);
						} catch (JSONException e) {
							e.printStackTrace();
						}
				} else
					items.clear();

			} else
				items.clear();
			// Runs for every id-0 reply, including the no-network case, so the emptied list is
			// redrawn.
			adapter.notifyDataSetChanged();
		// Case 0 falls through into default, which only breaks.
		default:
			break;
		}
	}

	/**
	 * Row clicks are handled by the listeners set in getView, so this method does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
	}
}
