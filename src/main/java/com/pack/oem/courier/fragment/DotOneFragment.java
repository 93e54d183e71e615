/*
 * Lets the user pick a region with a three-level address picker, type a street address, and look
 * up the matching station from the server. The region text comes first from
 * CompontApplication.packagePath, and later from whatever the picker returns. In both cases dashes
 * are stripped. On a search click the region and the detail text are joined and posted to
 * /substationLnglat/searchLnglat. The reply arrives in onResponse under request id 0 and is
 * written into subNameView as the station's name, phone and address.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.AddressPickerDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;

import org.json.JSONObject;

public class DotOneFragment extends PackFragment {
	private TextView sendAddressView;// 区域名称
	private TextView sendAddrView;// 地址详情
	private TextView subNameView;

	/**
	 * Held as a field and replaced on every search, so only the most recent request object is
	 * kept.
	 */
	private CourierRequest task;

	private void searchSubstation(String text) {
		// The final 0 is the request id; onResponse only acts on case 0, so changing it here means
		// changing it there too.
		task = new CourierRequest(this, this, ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, 0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("addr", text);
		task.request(getString(ResourceIds.StringIds.server_url) + "/substationLnglat/searchLnglat", params);
	}

	private AddressPickerDialog picker;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.dot_one_fragment, null);
		initViews();
		initData();
		return rootView;
	}

	@Override
	protected void initViews() {
		super.initViews();
		findView(ResourceIds.Id2.send_address_rl).setOnClickListener(this);
		findView(ResourceIds.Id2.search).setOnClickListener(this);

		sendAddressView = (TextView) findView(ResourceIds.Id2.send_address);
		sendAddrView = (TextView) findView(ResourceIds.Id2.send_addr);
		subNameView = (TextView) findView(ResourceIds.Id2.sub_name);
	}

	@Override
	protected void initData() {
		super.initData();
		if (CompontApplication.packagePath != null) {
			// Removes every dash so a value like "A-B-C" shows as "ABC", the same form the picker
			// callback produces.
			String pkp = CompontApplication.packagePath.replace("-", "");
			sendAddressView.setText(pkp);
		}
	}

	/**
	 * 三级地址选择框
	 */
	private void showRegionPicker() {
		// The dialog and its callback are built once and then reused on later clicks, so the
		// picker keeps its state between openings.
		if (picker == null) {
			picker = new AddressPickerDialog(getContext(), new AddressPickerDialog.AddressCallback() {
				@Override
				public void onAddressPicked(Object obj) {

					if (obj instanceof String) {
						String text = (String) obj;
						// Picked values arrive dash-separated and are flattened the same way as
						// the initial packagePath text; results that are not strings are ignored.
						text = text.replace("-", "");
						sendAddressView.setText(text);
					}
				}
			}).build().setCancelableFlag(true).setTouchOutsideCancel(true).setTitleText("区域选择");
			picker.present();

		}
		picker.present();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.Id2.search) {
			// The region is checked before the detail field, so only one hint is shown at a time,
			// and no request is sent unless both checks pass.
			if (StringUtils.isEmpty(sendAddressView))
				showToast("请选择区域");
			else if (StringUtils.isEmpty(sendAddrView))
				showToast("请输入详细地址");
			else {
				StringBuffer sBuffer = new StringBuffer();
				// The region and the trimmed detail are joined with no separator; region "ABC" and
				// detail " Road 1 " give "ABCRoad 1".
				sBuffer.append(sendAddressView.getText().toString()).append(sendAddrView.getText().toString().trim());
				searchSubstation(sBuffer.toString());
			}

		} else if (id == ResourceIds.Id2.send_address_rl) {
			showRegionPicker();
		}
	}

	@Override
	public void onResponse(int id, ResponseBean data, boolean haveNet) {
		switch (id) {
		case 0:
			if (haveNet) {
				// Without a subAddress object, or with no network, the same no-match message
				// replaces the previous result.
				JSONObject json = JsonUtils.getJsonObject(data.getData(), "subAddress");
				if (json == null) {
					subNameView.setText("未匹配到网点");
					break;
				}

				// Builds three lines for the view: the station name, then the phone, then the area
				// and street address separated by a space.
				String sName = JsonUtils.getStringOrEmpty(json, "substation_name") + "\n" + JsonUtils.getStringOrEmpty(json, "phone");
				String sArea = JsonUtils.getStringOrEmpty(json, "sarea") + " " + JsonUtils.getStringOrEmpty(json, "substation_addr");
				subNameView.setText(sName + "\n" + sArea);
			} else
				subNameView.setText("未匹配到网点");
			break;
		}
	}
}
