/*
 * Looks up monthly-settlement accounts by the number typed in, lists the matches in a
 * MonthListDialog and returns the chosen one to the caller. The button runs searchAccount, the
 * reply comes to onResponse with request code 3, and picking an entry sets RESULT_OK with the
 * entry's JSON as the data extra and leaves the page.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.MonthListDialog;
import com.ralsania.mode.bean.ResponseBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询月结账户
 */
public class YueJieSearchActivity extends PackActivity {

	private EditText searchInput;

	private MonthListDialog mouthDialog;

	/**
	 * 查询月结账户
	 */
	private void searchAccount(String mouthNo) {
		// Request code 3 ties the reply to the branch in onResponse that reads mouthList.
		apiClient = new CourierRequest(this, this, ResourceIds.StringIds.get_data_wait,
				ResourceIds.StringIds.get_data_fail, 3);
		requestParams = new RequestParams();

		requestParams.addBodyParameter("muserNo", mouthNo);

		apiClient.request(getString(ResourceIds.StringIds.server_url)
				+ "/muser/getByMouthNo", requestParams);

	}
	
	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		searchInput=(EditText) findViewById(ResourceIds.Id2.et);
	}
	
	@Override
	public void onResponse(int requestCode, ResponseBean response, boolean isSuccess) {
		switch(requestCode){
		case 3:
			if(isSuccess){
				JSONArray list = JsonUtils.getJsonArray(response.getData(), "mouthList");
				// A missing or empty list shows nothing and the page stays open.
				if(list!=null && list.length()>0){
					mouthDialog=new MonthListDialog(this, list);
					mouthDialog.showWithListener(new MonthListDialog.OnMonthSelectedListener() {
						
						@Override
						public void onMonthSelected(JSONObject json) {
							// A null selection leaves the page open with no result set.
							if(json!=null){
								Intent intent=new Intent();
								intent.putExtra("data", json.toString());
								setResult(RESULT_OK, intent);
								exitPage();
							}
						}
					});
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
	
	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		findViewById(ResourceIds.Id2.btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The input is trimmed, so input of only spaces counts as empty and gets the
				// toast.
				String time=searchInput.getText().toString().trim();
				if(time.length()==0){
					showShortToast("请输入月结号搜索");
				}
				else{
					searchAccount(time);
				}
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.yuejie_search_layout);
		// Runs after setContentView so that findViewById finds the views; searchInput is bound
		// here before the button listener that reads it.
		bindTitleViews();
		initData();
		bindClickListeners();
		setTitleText("查询月结账户");
	}
}
