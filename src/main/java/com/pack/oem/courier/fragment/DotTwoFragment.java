/*
 * Shows the details of one station. On each resume it posts the host activity's keyword as the
 * substation parameter to selectSubDet and binds the first entry of the returned pageList to seven
 * text views. The activity reference is taken in onCreateView, which runs before onResume, so it
 * is set when the request needs the keyword. With no network, or an empty or missing list, the
 * views keep whatever they showed before.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.UserCenterPointSearchActivity;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DotTwoFragment extends PackFragment {
	private TextView nameView;
	private TextView peopleView;
	private TextView peoplePhoneView;
	private TextView dotPhoneView;
	private TextView dotAddressView;
	private TextView areaView;
	private TextView area1View;
	private UserCenterPointSearchActivity activity;

	/**
	 * Same endpoint as the list page, but filtered by the substation parameter instead of
	 * keyWords.
	 */
	private void loadSubstation(String substation) {
		CourierRequest task = new CourierRequest(this, this, ResourceIds.StringIds.get_data_wait, ResourceIds.StringIds.get_data_fail, 0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("substation", substation);
		task.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.selectSubDet, params);
	}

	private void bindSubstation(JSONObject json) {
		nameView.setText(JsonUtils.getStringOrEmpty(json, "substationName"));
		peopleView.setText(JsonUtils.getStringOrEmpty(json, "substationPeople"));
		peoplePhoneView.setText(JsonUtils.getStringOrEmpty(json, "substationPhone"));
		dotPhoneView.setText(JsonUtils.getStringOrEmpty(json, "phone"));
		// The area and the street address are concatenated with no separator.
		dotAddressView.setText(JsonUtils.getStringOrEmpty(json, "sarea") + JsonUtils.getStringOrEmpty(json, "substationAddr"));
		areaView.setText(JsonUtils.getStringOrEmpty(json, "baddr"));
		area1View.setText(JsonUtils.getStringOrEmpty(json, "naddr"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.dot_two_fragment, null);
		// The hosting context must be UserCenterPointSearchActivity, or this cast throws.
		activity = (UserCenterPointSearchActivity) getContext();
		initViews();
		return rootView;
	}

	@Override
	protected void initViews() {
		super.initViews();
		nameView = (TextView) findView(ResourceIds.Id2.name);
		peopleView = (TextView) findView(ResourceIds.Id2.people);
		peoplePhoneView = (TextView) findView(ResourceIds.Id2.people_phone);
		dotPhoneView = (TextView) findView(ResourceIds.Id2.dot_phone);
		dotAddressView = (TextView) findView(ResourceIds.Id2.dot_address);
		areaView = (TextView) findView(ResourceIds.Id2.area);
		area1View = (TextView) findView(ResourceIds.Id2.area_1);
		
	}

	@Override
	public void onResponse(int id, ResponseBean data, boolean haveNet) {
		switch (id) {
		case 0:
			if (haveNet) {
				JSONObject json;
				JSONArray array = JsonUtils.getJsonArray(data.getData(), "pageList");
				if (array != null && array.length() > 0) {
					try {
						// Only the first entry is shown, even if the keyword matches several
						// stations.
						json = array.getJSONObject(0);
						bindSubstation(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses whatever keyword the activity holds now, which the list page sets to a station name
		// when a row is tapped.
		loadSubstation(activity.keyword);
	}
}
