/*
 * Shows a screen of shortcut tiles and starts the matching activity for each tap or digit key.
 * onCreateView picks a layout by the baQiangEnabled flag and wires the tiles. It shows the sorting
 * tile only for three uid values and, when the isStoreBleEnable resource is true, makes sure
 * Bluetooth is on. Taps and keys reach the tools by different routes: the in and out keys choose
 * their activity from a stored session value, while the taps use the resource flag.
 */
package storemanager.fragment;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.ExperssFailActivity;
import com.pack.oem.courier.activity.ToolsSearchOrderActivity;
import com.pack.oem.courier.activity.TurnsActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragment;
import com.ralsania.mode.util.Logger;

import storemanager.activity.CameraScanActivity;
import storemanager.activity.EnterStoreDeviceActivity;
import storemanager.activity.FenJianOrderActivity;
import storemanager.activity.InputOrderActivity;
import storemanager.activity.InputOrderBlueToothActivity;
import storemanager.activity.OutStoreDeviceActivity;
import storemanager.activity.OutputOrderActivity;

/**
 * 收派员快捷工具
 * 
 */
public class QuickToolsFragment extends PackFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("QuickToolsFragment 是快捷工具");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		int layoutId = R.layout.fragment_quick_tools;
		if (CompontApplication.baQiangEnabled) {
			layoutId = R.layout.fragment_quick_tools_baqiang;
		}

		rootView = inflater.inflate(layoutId, null);
		rootView.findViewById(R.id.tool_rucang).setOnClickListener(this);
		rootView.findViewById(R.id.tool_chucang).setOnClickListener(this);
		rootView.findViewById(R.id.tool_questions_order).setOnClickListener(this);
		rootView.findViewById(R.id.tool_search_order).setOnClickListener(this);
		rootView.findViewById(R.id.tool_zhuanjian).setOnClickListener(this);

		// The sorting tile is shown only when uid is one of these three values. Otherwise it is
		// made INVISIBLE, which keeps its space, and it gets no click listener.
		boolean disPlayForThreeItems = ("yx_courier"
				.equals(CompontApplication.uid) || 
				"qihuai_courier".equals(CompontApplication.uid)||
				"kdwz_courier".equals(CompontApplication.uid));

		if (disPlayForThreeItems) {
			rootView.findViewById(R.id.tool_fenjian).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.tool_fenjian).setOnClickListener(this);
		} else {
			rootView.findViewById(R.id.tool_fenjian).setVisibility(View.INVISIBLE);
		}

		if(getResources().getBoolean(R.bool.isStoreBleEnable)){
			checkBluetooth();
		}
		return rootView;
	}

	/**
	 * With no Bluetooth adapter a notice dialog is shown. Otherwise an adapter that is off is
	 * switched on directly.
	 */
	private void checkBluetooth() {
		// 判断手机是否有蓝牙
		BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBTAdapter == null) {
			new AlertDialog.Builder(getActivity()).setTitle("提示")
					.setMessage("手机没有蓝牙模块").setPositiveButton("确定", null)
					.show();
		}else{
			if (!mBTAdapter.isEnabled()) {
				mBTAdapter.enable();
			}
			
		}
	}

	/**
	 * Returns false, so this method consumes no key press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tool_rucang) {
			Intent intent;

			// With the BLE resource flag set, input opens the Bluetooth activity with data 256;
			// otherwise it opens the plain input activity with data 0. Both get index 1, where the
			// output tile uses 2.
			if (getResources().getBoolean(R.bool.isStoreBleEnable)) {
				intent = new Intent(getActivity(), InputOrderBlueToothActivity.class);
				intent.putExtra("data", 256);
			} else {
				// 入仓
				intent = new Intent(getActivity(), InputOrderActivity.class);
				intent.putExtra("data", 0);
			}
			intent.putExtra("index", 1);
			launch(intent);
		} else if (id == R.id.tool_chucang) {
			// 出仓
			Intent intent = new Intent(getActivity(), OutputOrderActivity.class);
			intent.putExtra("index", 2);
			intent.putExtra("data", 0);
			launch(intent);
		} else if (id == R.id.tool_questions_order) {
			// 问题件录入
			Intent intent = new Intent(getActivity(), ExperssFailActivity.class);
			intent.putExtra("from_sm_ques", 1);
			launch(intent);

		} else if (id == R.id.tool_search_order) {
			// 搜单
			launch(new Intent(getActivity(), ToolsSearchOrderActivity.class));
		} else if (id == R.id.tool_zhuanjian) {
			// 转件
			Intent intent = new Intent(getActivity(), TurnsActivity.class);
			launch(intent);
		} else if (id == R.id.tool_fenjian) {
			Intent intent = new Intent(getActivity(), FenJianOrderActivity.class);
			intent.putExtra("data", 0);
			launch(intent);

		}
	}

	/**
	 * The digit keys 1 to 6 each mirror one tool. Other keys are ignored.
	 */
	public void handleKeyEvent(int keyCode, KeyEvent event) {

		Intent intent = null;
		Logger.d("keyCode=" + keyCode);
		switch (keyCode) {
		case KeyEvent.KEYCODE_1: {
			// Key 1 reads the toolInput session value, default 0. A value of 0 opens camera
			// scanning with index 1, and 1 opens the device entry activity; either then gets data
			// 0.
			int flag = getSession().getInt(getActivity(),
					"toolInput", 0);
			if (flag == 0) {

				// 入仓
				intent = new Intent(getActivity(), CameraScanActivity.class);
				intent.putExtra("index", 1);
			} else if (flag == 1) {
				intent = new Intent(getActivity(),
						EnterStoreDeviceActivity.class);
			}

			intent.putExtra("data", 0);
			launch(intent);
		}

			break;
		case KeyEvent.KEYCODE_2: {
			// Key 2 mirrors key 1 using toolOutput: camera scanning with index 2, or the device
			// exit activity.
			int flag = getSession().getInt(getActivity(),
					"toolOutput", 0);
			if (flag == 0) {

				// 出仓
				intent = new Intent(getActivity(), CameraScanActivity.class);
				intent.putExtra("index", 2);
			} else if (flag == 1) {
				// 出仓
				intent = new Intent(getActivity(), OutStoreDeviceActivity.class);

			}
			intent.putExtra("data", 0);
			launch(intent);
		}

			break;
		case KeyEvent.KEYCODE_3: {
			// 问题件录入
			Intent problemIntent = new Intent(getActivity(),
					ExperssFailActivity.class);
			problemIntent.putExtra("from_sm_ques", 1);
			launch(problemIntent);
		}

			break;
		case KeyEvent.KEYCODE_4:
			// 搜单
			launch(new Intent(getActivity(), ToolsSearchOrderActivity.class));
			break;
		case KeyEvent.KEYCODE_5:
			launch(new Intent(getActivity(), TurnsActivity.class));
			break;
		case KeyEvent.KEYCODE_6:
			// Key 6 opens sorting only for one uid value, a narrower check than the three used to
			// show the tile.
			if ("qihuai_courier".equals(CompontApplication.uid)) {
				launch(new Intent(getActivity(), FenJianOrderActivity.class).putExtra("data", 0));
			}

			break;
		default:
			break;
		}
	}
}
