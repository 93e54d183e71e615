/*
 * Shows the locally stored outbound-failure records for one courier and lets the user resend them
 * all or discard them. onCreate takes the courier from the launching intent and loads every row
 * from OutputFailDao into failEntries, which the list adapter displays and which is changed in
 * place as replies arrive. reuploadAll marks each entry's extra1 as "0" and posts every code in
 * one request. onResponse then deletes accepted codes from both the table and the list, and marks
 * rejected or network-failed entries "2". Clearing the table also broadcasts clearAction so
 * OutputOrderActivity drops its failed rows.
 */
package storemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.OutputFailAdapter;
import storemanager.smbean.Courier;
import storemanager.smbean.OutputFailEntity;
import storemanager.smdb.OutputFailDao;

public class OutUploadFailActivity extends PackActivity{

	private CustomTitleBar titleBar;
	private ListView listView;
	private OutputFailAdapter failAdapter;

	private Button batchButton;
	private OutputFailDao failDao;
	private ArrayList<OutputFailEntity> failEntries;
	private Courier courier;
	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
		TextView title_id_left = (TextView) findViewById(ResourceIds.Id2.title_id_left);
		TextView title_id_right = (TextView) findViewById(ResourceIds.Id2.title_id_right);
		listView = (ListView) findViewById(ResourceIds.Id2.list_record);
		
		batchButton = (Button) findViewById(ResourceIds.Id2.batch_re);
		batchButton.setOnClickListener(this);
		// With no stored records the batch button is greyed and made unclickable, and no adapter
		// is created, so failAdapter stays null for the rest of this screen's life.
		if (failEntries.size() == 0) {
			batchButton.setBackgroundResource(ResourceIds.Drawable2.new_bg_unenable);
			batchButton.setClickable(false);
		}
			
		title_id_left.setOnClickListener(this);
		title_id_right.setOnClickListener(this);
		if (failEntries != null && failEntries.size() > 0) {
			failAdapter = new OutputFailAdapter(this, failEntries, courier.getName());
			listView.setAdapter(failAdapter);
		}
	}

	/**
	 * 全部重新上传
	 */
	public void reuploadAll() {
		// Each code is added under the same key "orderNo[]", so three stored records produce three
		// repeated orderNo[] form fields in a single request.
		requestParams = new RequestParams();
		if (failEntries != null && failEntries.size() > 0) {
			for (int i = 0; i < failEntries.size(); i++) {
				OutputFailEntity failEntity =  failEntries.get(i);
				String orderNo = failEntity.getCode();
				// "0" marks an entry as sent and awaiting a reply; onResponse turns it into "2" if
				// the network fails.
				failEntity.setExtra1("0");
				requestParams.addBodyParameter("orderNo[]", orderNo);
			}
			failAdapter.notifyDataSetChanged();
			requestParams.addBodyParameter("numberNo", courier.getId());
			requestParams.addBodyParameter("signal", courier.getSignal());
			apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerOutput, requestParams);
		}
	}
	
	public void removeFailByCode(String code) {
		// Scans the whole table and deletes every row whose code matches, so duplicate rows for
		// one waybill all go.
		if (failDao != null && failDao.queryAll() != null && failDao.queryAll().size() > 0) {
			ArrayList<OutputFailEntity> list = (ArrayList<OutputFailEntity>) failDao.queryAll();
			for (int i = 0; i < list.size(); i++) {
				OutputFailEntity failEntity = list.get(i);
				if (failEntity.getCode().equals(code)) {
					failDao.deleteSingle(failEntity);
				}
			}
		}
	}
	@Override
	public void onResponse(int requestCode, ResponseBean resp, boolean ret) {
		if (ret) {
			// Only entries named in errorList are touched; an entry the server leaves out keeps
			// extra1 "0".
			JSONArray jsonArray = JsonUtils.getJsonArray(resp.getData(), "errorList");
			if (jsonArray != null && jsonArray.length() > 0) {
				int len = jsonArray.length();
				for (int j = 0; j < len; j++) {
					try {
						JSONObject jsonObject = jsonArray.getJSONObject(j);
						String orderNo = JsonUtils.getStringOrEmpty(jsonObject, "orderNo");
						int status = JsonUtils.getIntOrMinusOne(jsonObject, "status");
						
						// Status 1 is treated as accepted: the record leaves the database and the
						// list. Any other status keeps it and marks it "2".
						if (status == 1) {
							removeFailByCode(orderNo);
							int size = failEntries.size();
							for (int i = 0; i < size; i++) {
								OutputFailEntity failEntity = failEntries.get(i);
								if (orderNo.equals(failEntity.getCode())) {
									// The loop stops at the first match, so only one list entry
									// per returned orderNo is removed.
									failEntries.remove(failEntity);
									break;
								}
							}
						}else {
							int size = failEntries.size();
							for (int i = 0; i < size; i++) {
								OutputFailEntity failEntity = failEntries.get(i);
								if (orderNo.equals(failEntity.getCode())) {
									failEntity.setExtra1("2");
									break;
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				
				}
			
				failAdapter.notifyDataSetChanged();

			}
		} else {
			String dialog_message_noNet = resp.getMessage();
			String dialog_message_noNet2 = getStringOrEmpty(ResourceIds.StringIds.dialog_message_noNet);
			String dialog_message_noNet3 = getStringOrEmpty(ResourceIds.StringIds.net_connect_fail);
			String dialog_message_noNet4 = getStringOrEmpty(ResourceIds.StringIds.net_socket_timeout);
			// Only these three known network messages count as a transport failure; any other
			// failure message leaves the entries unchanged.
			if (dialog_message_noNet.equals(dialog_message_noNet2)
					|| dialog_message_noNet.equals(dialog_message_noNet3)
					|| dialog_message_noNet.equals(dialog_message_noNet4)) {
				

				int n = failEntries.size();
				for (int i = 0; i < n; i++) {
					OutputFailEntity failEntity = failEntries.get(i);
					// Only entries still awaiting a reply ("0") are flipped to "2"; entries
					// already marked keep their value.
					if (failEntity.getExtra1().equals("0")) {
						failEntity.setExtra1("2");
					}
				}
				failAdapter.notifyDataSetChanged();

			} 
		} 
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id2.batch_re) {
			if (failEntries != null && failEntries.size() > 0) {
				reuploadAll();
			}
		} else if (id == ResourceIds.Id2.title_id_left) {
			finish();
		} else if (id == ResourceIds.Id2.title_id_right) {
			// The title's right-hand control wipes the whole failure table and list, then tells
			// OutputOrderActivity through the clearAction broadcast.
			if (failEntries != null && failAdapter != null) {
				failDao.clearTable();
				failEntries.clear();
				failAdapter.notifyDataSetChanged();
				Intent intent = new Intent();
				intent.setAction(OutputOrderActivity.clearAction);
				sendBroadcast(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_out_upload_fail);
		courier = (Courier) getIntent().getSerializableExtra("courier");
		failDao = new OutputFailDao(this);
		// failEntries must be loaded before bindTitleViews runs, because that method reads its
		// size to decide the button state and whether to build the adapter.
		failEntries = (ArrayList<OutputFailEntity>) failDao.queryAll();
		apiClient = new CourierRequest(this, this, ResourceIds.StringIds.output_wait, ResourceIds.StringIds.output_fail, 0, false);
		bindTitleViews();
	}

}
