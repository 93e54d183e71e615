/*
 * Loads a list of punishments once from the lgc punish endpoint and shows them in a ListView.
 * onCreate sets up the back button, the list and its adapter, then fires the request. onResponse
 * appends each entry of the reply's "list" array to the adapter's backing list. Only a successful
 * reply with id 0 is handled, so a failed request leaves the list empty.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.PunishAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutLinePunishmentActivity extends PackActivity {
	private ListView listView;
	private List<JSONObject> punishments;
	private PunishAdapter adapter;
	
	private void loadPunishments(){
		// Id 0 matches the check in onResponse, and the request carries no body parameters.
		apiClient = new CourierRequest(this, this, R.string.get_data_wait, R.string.get_data_fail, 0);
		requestParams = new RequestParams();
		apiClient.request(getStringOrEmpty(R.string.server_url)+"/lgc/punish", requestParams);
	}
	
	@Override
	protected void bindTitleViews(){
		super.bindTitleViews();
		listView = (ListView) findViewById(R.id.listView);
		// The adapter holds this same list, so appending to it and calling notifyDataSetChanged is
		// enough to show new rows.
		punishments = new ArrayList<JSONObject>();
		adapter = new PunishAdapter(this, (ArrayList<JSONObject>) punishments);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onResponse(int id, ResponseBean ibean, boolean success) {
		if(id==0&&success){
			JSONObject json = ibean.getData();
			try {
				JSONArray list = json.getJSONArray("list");
				if(list!=null&&list.length()>0){
					int size = list.length();
					for(int i=0; i<size; i++){
						JSONObject obj = list.getJSONObject(i);
						punishments.add(obj);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs even after a JSON error, so any rows appended before the failure are still
			// shown.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.title_id_left){
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_out_line_punishment);
		findViewById(R.id.title_id_left).setOnClickListener(this);
		// Must run before loadPunishments, because onResponse writes to punishments and adapter.
		bindTitleViews();
		loadPunishments();
	}

}
