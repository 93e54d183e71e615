/*
 * Screen for transferring a waybill to another courier company. The user types or scans an order
 * number, picks a company, types or scans the outgoing number, and submits. The company list is
 * fetched on the first tap of the company row and kept in companyList (JSON) and companyNames
 * (labels), so later taps open the picker at once. The picker records its position in
 * selectedCompanyIndex, and the submit path uses that position to look up the company id. Both
 * network replies arrive in onResponse, told apart by requestCompanyList and requestTransfer,
 * while scanned codes come back through onActivityResult.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.GoodTypePicker;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnsActivity extends PackActivity  {

	private EditText orderEditText;
	private EditText outOrderEditText;
	private GoodTypePicker companyPicker;
	private TextView companyTextView;
	/**
	 * Parallel to companyList: entry i is the cpn_name of element i, so one picker position
	 * addresses both arrays.
	 */
	private String[] companyNames;
	private JSONArray companyList;
	/**
	 * Picker position of the chosen company, meaningful only against the companyList that built
	 * the picker; it starts at 0.
	 */
	private int selectedCompanyIndex;
	
	/**
	 * Request codes given to CourierRequest and handed back as onResponse's requestCode.
	 */
	private final int requestCompanyList = 0;
	private final int requestTransfer = 1;
	private final int resultFailure = 0;
	private final int resultSuccess = 1;
	
	/**
	 * Builds a new picker from companyNames on every call, so it must not run before the list has
	 * loaded. A selection updates both the stored index and the visible label, and checkInput
	 * tests that label.
	 */
	private void showCompanyPicker()
	{
		companyPicker = new GoodTypePicker(this,new GoodTypePicker.TypeSelectListener(){
			@Override
			public void onTypeSelected(int index) {
				selectedCompanyIndex = index;
				companyTextView.setText(companyNames[index]);
			}}).build().setCancelableFlag(true).setTouchOutsideCancel(true).setTypes(companyNames).setTitleText("转出公司");
		companyPicker.present();
	}
	
	/**
	 * Checks the order number, then the company, then the outgoing number, and stops at the first
	 * gap. A company counts as chosen when its label is non-empty, not by the index. Empty number
	 * fields get focus and selection so the user can type straight away.
	 */
	private boolean checkInput()
	{
		if(StringUtils.isEmpty(orderEditText))
		{
			showShortToast("请输入运单号!");
			ViewUtils.focusAndSelectAll(orderEditText);
			return false;
		}
		if(StringUtils.isEmpty(companyTextView))
		{
			showShortToast("请选择快递公司");
			return false;
		}
		if(StringUtils.isEmpty(outOrderEditText))
		{
			showShortToast("请输入转出单号!");
			ViewUtils.focusAndSelectAll(outOrderEditText);
			return false;
		}
		return true;
	}
	
	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		orderEditText = (EditText)findViewById(Id2.order_et);
		outOrderEditText = (EditText)findViewById(Id2.out_order_et);
		companyTextView = (TextView)findViewById(Id2.turns_company);
	}

	/**
	 * A company-list reply reads the "value" array. If the array is empty or absent, a toast is
	 * shown and companyNames stays null, so the next tap of the company row requests the list
	 * again. A JSON error while reading names skips opening the picker. A successful transfer
	 * clears both number fields but keeps the chosen company for the next entry.
	 */
	@Override
	public void onResponse(int requestCode, ResponseBean response,boolean success) {
		switch(requestCode)
		{
			case requestCompanyList:
				if(success)
				{
					try {
						companyList = response.getData().getJSONArray("value");
						if(companyList==null || companyList.length()<=0)
						{
							showShortToast("请在后台配置快递公司!");
							return;
						}
						companyNames = new String[companyList.length()];
						JSONObject json;
						for(int i=0,len=companyList.length();i<len;i++)
						{
							json = companyList.getJSONObject(i);
							companyNames[i] = json.getString("cpn_name");
						}
						showCompanyPicker();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case requestTransfer:
				if(success)
				{
					showShortToast("转件成功");
					orderEditText.setText("");
					outOrderEditText.setText("");
				}
				break;
		}
		
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		findViewById(Id2.turns_sure).setOnClickListener(this);
		findViewById(Id2.turn_company_rl).setOnClickListener(this);
		findViewById(Id2.title_id_left).setOnClickListener(this);
		findViewById(Id2.order_scan).setOnClickListener(this);
		findViewById(Id2.out_order_scan).setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==Activity.RESULT_OK)
		{
			// The scanner returns its code under "velletec_data". Request code 0 fills the order
			// number and 1 fills the outgoing number, matching the codes passed to launchForResult
			// in onClick.
			String result = data.getStringExtra("velletec_data");
			if(result!=null)
			{
				if(requestCode==0)orderEditText.setText(result);
				else if(requestCode==1)outOrderEditText.setText(result);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if(id == Id2.turn_company_rl)
		{
			if(companyNames!=null) showCompanyPicker();
			else
			{
				// The list is requested only while companyNames is null. Each request gets a fresh
				// CourierRequest with its own wait and failure messages and the code that routes
				// the reply.
				apiClient = new CourierRequest(this,this, StringIds.turns_get_company_wait,StringIds.turns_get_company_fail,requestCompanyList);
				requestParams = new RequestParams();
				apiClient.request(getStringOrEmpty(StringIds.server_url)+ApiUrls.transferGetCpn, requestParams);
			}
		}
		else if(id == Id2.turns_sure)
		{
			if(checkInput())
			{
				apiClient = new CourierRequest(this,this, StringIds.turns_wait,StringIds.turns_fail,requestTransfer);
				requestParams = new RequestParams();
				requestParams.addBodyParameter("c_order_no",orderEditText.getText().toString().trim());
				try {
					// Maps the picker position back to the company record; the server receives the
					// record's "id", not the name shown.
					requestParams.addBodyParameter("cpn_id",companyList.getJSONObject(selectedCompanyIndex).getString("id"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				requestParams.addBodyParameter("cpn_order_no", outOrderEditText.getText().toString().trim());
				apiClient.request(getStringOrEmpty(StringIds.server_url)+ApiUrls.transferOrder, requestParams);
			}
		}
		else if(id==Id2.order_scan)
		{
			// Codes 0 and 1 here decide which field onActivityResult fills with the scanned value.
			launchForResult(new Intent(getActivity(),ScanCodeActivity.class),0);
		}
		else if(id==Id2.out_order_scan)
		{
			launchForResult(new Intent(getActivity(),ScanCodeActivity.class),1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindTitleViews and bindClickListeners, because both look
		// up views by id.
		setContentView(Layout2.turns);
		bindTitleViews();
		bindClickListeners();
	}
}
