/*
 * Runs the personal page: it shows the user's real name, opens history, messages, password change
 * and printer pairing, and logs out. Two requests share onResponse and are told apart by code.
 * codeSecond fetches user info when the view is created, and codeFirst is sent by the logout tap.
 * Raw key codes 8 to 11 open the same four screens as the matching taps. The layout is chosen by
 * the baQiangEnabled flag.
 */
package storemanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.activity.PrinterMatchActivity;
import com.pack.oem.courier.activity.UpdatePassActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Message;

import org.json.JSONException;
import org.json.JSONObject;

import storemanager.activity.MsgActivity;
import storemanager.activity.RecordActivity;

public class SmPersonFragment extends PackFragment{

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	private CourierRequest loader;
	/**
	 * Request codes, with codeFirst for logout and codeSecond for user info. Both are constants so
	 * they can label the switch in onResponse.
	 */
	private final int codeFirst = 0;
	private final int codeSecond = 1;

	private TextView msgCountView;
	private TextView nameView;

	private void loadUserInfo() {
		loader = new CourierRequest(this, this,
				R.string.dialog_wait_getUserInfo, R.string.dialog_fail_getUserInfo, codeSecond);
		loader.request(getResources().getString(R.string.sm_server_url)
				+ ApiUrls.managerInfo, null);
	}

	@Override
	public void onResponse(int type, ResponseBean response, boolean isCache) {
		// Only responses flagged isCache are acted on; any other response changes nothing.
		if (isCache){
			switch (type) {
			case codeFirst:// 登出
				// Logout turns off auto-login in the session, stops listening for pushed messages,
				// then opens the login screen and leaves this page.
				getSession().putBoolean(
						getContext(), "autoLogin" ,false);

				MsgReceiver.removeListener(this);
				openActivity(getActivity(), LoginActivity.class);
				exitPage();
				break;
			case codeSecond:// 用户信息
				try {
					// userInfo holds a JSON object as a string, so it is parsed a second time to
					// read realName. An empty string leaves the name as it was, and a missing key
					// throws JSONException, which is only printed.
					String result = response.getData().getString("userInfo");

					if (result != null && !result.equals("")){
						JSONObject json = new JSONObject(result);
						String name = json.getString("realName");
						if (name != null)
							nameView.setText(name);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			}
		}
	}

	@Override
	public boolean onPushMessage(Message msg) {
		// Pushed messages and onResume both run refreshState.
		refreshState();
		return false;
	}

	private RelativeLayout bleLayout;
	
	@Override
	protected void initViews() {
		super.initViews();
		rootView.findViewById(R.id.user_center_logout).setOnClickListener(this);
		rootView.findViewById(R.id.user_history).setOnClickListener(this);
		rootView.findViewById(R.id.user_msg).setOnClickListener(this);
		rootView.findViewById(R.id.user_update_password).setOnClickListener(this);
		msgCountView = (TextView) rootView.findViewById(R.id.slide_msgNotifyCount);
		nameView = (TextView) rootView.findViewById(R.id.user_name);
		
		bleLayout=(RelativeLayout)rootView.findViewById(R.id.rlBleConnect);
		bleLayout.setOnClickListener(this);
		// The printer pairing row appears only when the isStoreBleEnable resource is true, but it
		// keeps its click listener either way.
		bleLayout.setVisibility(getResources().getBoolean(R.bool.isStoreBleEnable)?View.VISIBLE: View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Logout is sent with an empty RequestParams, and its reply is handled under codeFirst.
		if (id == R.id.user_center_logout) {
			// 登出
			new CourierRequest(this, this,
					R.string.dialog_wait_loginOut, R.string.dialog_fail_loginOut, codeFirst)
					.request(
					getString(R.string.sm_server_url) + ApiUrls.managerLayout,
					new RequestParams());
		} else if (id == R.id.user_history) {
			launch(new Intent(getActivity(), RecordActivity.class));
		} else if (id == R.id.user_msg) {
			launch(new Intent(getActivity(), MsgActivity.class));

		}else if (id == R.id.user_update_password) {
			Intent intent = new Intent(getContext(),
					UpdatePassActivity.class);
			intent.putExtra("index", true);
			launch(intent);
		} else if(id==R.id.rlBleConnect){
			launch(new Intent(getContext(), PrinterMatchActivity.class));
		}
	}
	
	public void handleKeyEvent(int keyCode, KeyEvent event) {
		Logger.d("keyCode=" + keyCode);
		switch (keyCode) {
		// Codes 8, 9, 10 and 11 open history, messages, password change and printer pairing. These
		// are the tap targets, and the printer screen opens by key even when its row is hidden.
		case 8:
			launch(new Intent(getActivity(), RecordActivity.class));
			break;
		case 9:
			launch(new Intent(getActivity(), MsgActivity.class));
			break;
		case 10:
			Intent intent = new Intent(getContext(),
					UpdatePassActivity.class);
			intent.putExtra("index", true);
			launch(intent);
			break;
		case 11:
			launch(new Intent(getContext(), PrinterMatchActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (CompontApplication.baQiangEnabled){
			rootView = inflater.inflate(R.layout.fragment_sm_person_baqiang, null);
		}else{
			rootView = inflater.inflate(R.layout.fragment_sm_person, null);
		}
		// initViews runs before loadUserInfo so nameView exists when the info reply arrives.
		initViews();
		loadUserInfo();
		return rootView;
	}

	private void refreshState() {
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshState();
	}
}
