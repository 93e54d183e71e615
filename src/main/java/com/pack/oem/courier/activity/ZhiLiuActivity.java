/*
 * Takes a logistics number, typed or scanned, and either posts it to the prepro endpoint or passes
 * it to ExperssFailActivity as a problem item. The submit button is enabled only while the trimmed
 * number is longer than five characters; a successful prepro call opens ExperssFailActivity for
 * request code 0. The scan button opens ExperssFailActivity directly when the check box is ticked,
 * and otherwise opens the scanner for request code 122. selectCodeForScan records which path led
 * to a result for code 0.
 */
package com.pack.oem.courier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.network.NetworkRequest;
import com.ralsania.mode.view.title.CustomTitleBar;

/**
 * 滞留件
 */
public class ZhiLiuActivity extends PackActivity implements DialogInterface.OnKeyListener{
	private EditText lgcNoInput;
	/**
	 * Request code for the prepro call; when it succeeds, onResponse opens ExperssFailActivity.
	 */
	private static int PREPRO_CODE=0;
	/**
	 * A successful reply with this code is logged and shows the refusal toast.
	 */
	private static int REFUSE_CODE=1;
	private Button submitButton;

	/**
	 * True when ExperssFailActivity was opened from the scan button with the box ticked; it
	 * decides what a result for code 0 does.
	 */
	private boolean selectCodeForScan=false;
	protected NetworkRequest request;

	/**
	 * 调用滞留件的接口
	 */
	private void requestPrepro() {
		request = new CourierRequest(this, this, ResourceIds.StringIds.network_default_wait,
				ResourceIds.StringIds.network_default_fail, PREPRO_CODE);
		RequestParams params = new RequestParams();
		// The trimmed number is sent as lgcOrderNo; appending an empty string leaves it unchanged.
		params.addBodyParameter("lgcOrderNo", lgcNoInput.getText().toString().trim()+"");
		request.request(
				getString(ResourceIds.StringIds.server_url)
						+ "/other/prepro", params);
	}

	@Override
	public void onResponse(int requestCode, ResponseBean response, boolean isSuccess) {
		if (isSuccess) {
			org.json.JSONObject jsonResult = response.getData();

			if (requestCode == PREPRO_CODE) {
				// The same trimmed number goes along as lgcNo, with the from_zhiliu flag set.
				Intent  intent=new Intent(this,ExperssFailActivity.class).putExtra("from_zhiliu", true).putExtra("lgcNo", lgcNoInput.getText().toString().trim());
				launchForResult(intent,0);
			} else if (requestCode == REFUSE_CODE) {
				Logger.d("拒收-->" + jsonResult.toString());
				showShortToastById(ResourceIds.StringIds.dialog_success_refuse_recvExpress);
			}
		} 
	}
	/**
	 * 处理扫码结果和标记问题件的返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored.
		if(resultCode==RESULT_OK){
			//接受扫码的返回值
			if(requestCode==122 && data!=null){
				String media_no = data.getStringExtra("velletec_data");
				if(media_no!=null){
					lgcNoInput.setText(media_no);
					// A scanned code is checked against the same rule as typed text; e.g. a
					// 6-character code enables submit and a 5-character one does not.
					submitButton.setEnabled(lgcNoInput.getText().toString().trim().length()>5);
				}
			}else if(requestCode==0){
				// On the box-ticked path, a successful result opens the scanner with index 6 and
				// an empty id, without waiting for a result.
				if(selectCodeForScan){
					Intent intent = new Intent(getContext(), ScanCodeActivity.class);       
					intent.putExtra("index", 6);
					intent.putExtra("id", "");
					startActivity(intent);
				}else{
					// On the submit path, a successful result clears the input and disables
					// submit.
					showShortToast("标为问题件成功");
					lgcNoInput.setText("");
					submitButton.setEnabled(false);
				}
			}
		}	
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id2.title_id_left) {
			exitPage();
		} else if (id == ResourceIds.Id2.ib_scan) {
			//如果选择了问题件，就跳转到填写标记问题件页面
			boolean ischeck=((CheckBox)findViewById(ResourceIds.Id2.ibCheck)).isChecked();
			if(ischeck){
				selectCodeForScan=true;
				// The ticked path skips the prepro call and sends the current number with
				// selectCodeForScan set.
				launchForResult(new Intent(this,ExperssFailActivity.class).putExtra("from_zhiliu", true).putExtra("lgcNo", lgcNoInput.getText().toString().trim()).putExtra("selectCodeForScan", true),0);
			}else{
				launchForResult(new Intent(this, ScanCodeActivity.class), 122);
			}
		} else if (id == ResourceIds.Id2.btn) {
			// Cleared so that the result for code 0 takes the submit path.
			selectCodeForScan=false;
			requestPrepro();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.zhiuliu_layout);
		CustomTitleBar titleBar = (CustomTitleBar) this.findViewById(ResourceIds.Id2.title);
		titleBar.setTitleClickListener(this);
		titleBar.setTitleBackgroundResource(ResourceIds.Color2.new_title_background);
		lgcNoInput = (EditText) this.findViewById(ResourceIds.Id2.et);
		submitButton = (Button) findViewById(ResourceIds.Id2.btn);
		
		findViewById(ResourceIds.Id2.ib_scan).setOnClickListener(this);

		submitButton.setOnClickListener(this);
		lgcNoInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Submit is enabled only for more than five characters after trimming; e.g. "
				// 12345 " trims to 5 and stays disabled.
				submitButton.setEnabled(lgcNoInput.getText().toString().trim().length()>5);
				
			}
		});

	}
	@Override
	protected void onPause() {
		// Closes any open dialog before pausing.
		hideDialogs();
		super.onPause();
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean rv = false;
		// Back is consumed by exitPage and returns false. Other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// There is no key-up check, so exitPage runs on any back event, down or up.
			exitPage();
		} else {
			rv = super.onKeyDown(keyCode, event);
		}
		return rv;
	}
}
