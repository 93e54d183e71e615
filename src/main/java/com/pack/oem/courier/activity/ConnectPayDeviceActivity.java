/*
 * Lets the user search for Bluetooth devices, pick one and connect to it, then opens
 * SwipingCardWaitOperateActivity with the device address and the amount to collect. The discover
 * button starts a search through BluetoothPrinter, whose onDeviceFound callbacks add devices with
 * new names to the list. Tapping a row disables the list, gets a connector from ConnectorProvider
 * and connects to that row's address. onConnectResult then either launches the next screen or
 * re-enables the list. BluetoothPrinter's receivers are registered in onResume and released in
 * onPause.
 */
package com.pack.oem.courier.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.printer.BluetoothPrinter;
import com.pack.oem.courier.printer.ConnectListener;
import com.pack.oem.courier.printer.HftWaitState;
import com.pack.oem.courier.printer.factory.PrinterConnector;
import com.pack.oem.courier.printer.impl.ConnectorProvider;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class ConnectPayDeviceActivity extends PackActivity implements AdapterView.OnItemClickListener, ConnectListener {

	private Button discoverButton; // 蓝牙搜索按钮
	private ListView deviceList; // 蓝牙设备列表
	private BluetoothPrinter printerManager; // 打印机
	private DeviceListAdapter adapter; // 设备选择列表adapter
	private String address; // 选择的蓝牙设备地址
	private float collectionAmount = 0f; // 收款金额

	private ArrayList<String> foundNames;
	private PrinterConnector connection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_pay_device);
		// 获取待收款金额
		collectionAmount = getIntent().getFloatExtra("colletion", 0f);
		bindTitleViews();
	}

	@Override
	public void bindTitleViews() {
		discoverButton = (Button) findViewById(R.id.discover_device);
		deviceList = (ListView) findViewById(R.id.device_list);
		findViewById(R.id.title_id_left).setOnClickListener(this);
		discoverButton.setOnClickListener(this);
		adapter = new DeviceListAdapter(this, new ArrayList<BluetoothDevice>());
		// 蓝牙打印
		printerManager = new BluetoothPrinter(this, this);

		deviceList.setAdapter(adapter);
		deviceList.setOnItemClickListener(this);
		foundNames = new ArrayList<String>();
		BluetoothAdapter adapter2 = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> bondDevs = adapter2.getBondedDevices();
		Iterator<BluetoothDevice> it = bondDevs.iterator();
	}

	/**
	 * 开始搜索设备
	 */
	private void startDiscovery() {
		printerManager.startSearch(this);
	}

	@Override
	public void onDeviceFound(BluetoothDevice arg0) {
		// Duplicates are filtered by device name, not address, so two devices with the same name
		// show as one row; the list height is recomputed after each add.
		if (!foundNames.contains(arg0.getName())) {
			adapter.add(arg0);
			ViewUtils.setListViewHeight(deviceList);
			foundNames.add(arg0.getName());
		}
		Logger.d("onBTSearch扫描到了设备" + arg0.getName() + "," + arg0.getAddress());
	}

	@Override
	public void onWaitStateChanged(HftWaitState arg0) {
		Logger.d("等待状态为" + arg0);
		// Only the connecting state changes the UI: disabling the list keeps a second device from
		// being picked during a connection.
		switch (arg0) {
		case connectting:
			deviceList.setEnabled(false);
			break;

		default:
			break;
		}
	}

	@Override
	public void onConnectResult(boolean arg0) {
		if (arg0) {
			// 连接成功
			showShortToast("连接成功");
			// address was set in onItemClick before connect was called, so it names the device
			// that just connected.
			Intent intent = new Intent(this, SwipingCardWaitOperateActivity.class);
			intent.putExtra("address", address);
			intent.putExtra("collection", collectionAmount);
			launch(intent);
		} else {
			// 连接失败
			deviceList.setEnabled(true);
			showShortToast("蓝牙连接失败");
		}
	}

	@Override
	public void onDiscoveryFinished() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.discover_device) {
			showToast("正在搜索设备", Toast.LENGTH_LONG);
			startDiscovery();
		} else if (id == R.id.title_id_left) {
			finish();
		}
		// The parent's click handling still runs after the local cases, for every clicked view.
		super.onClick(v);
	}

	int requestCode = 0x11101;

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		showToast("正在连接", Toast.LENGTH_SHORT);
		deviceList.setEnabled(false);
		// Each tap gets a new connector from ConnectorProvider; the field holds the most recent
		// one.
		connection = (new ConnectorProvider()).getConnector();
		address = adapter.getItem(arg2).getAddress();
		connection.connect(this, address, this);
	}

	/**
	 * List adapter over the found devices that shows each device's name; the add method appends a
	 * device and refreshes the list.
	 */
	class DeviceListAdapter extends BaseListAdapter<BluetoothDevice> {

		public DeviceListAdapter(Context context, ArrayList<BluetoothDevice> items) {
			super(context, items);
		}

		/** Adds a found device to the list and shows it. */
		public void add(BluetoothDevice device) {
			getItems().add(device);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int arg0, View v, ViewGroup arg2) {
			DeviceViewHolder holder;
			// Recycled rows reuse the holder stored in their tag, so only a new row inflates the
			// layout and looks up its name view.
			if (v == null) {
				v = getInflater().inflate(R.layout.swiping_card_blue_item, null);
				holder = new DeviceViewHolder();
				holder.nameView = (TextView) v.findViewById(R.id.device_name);
				v.setTag(holder);
			} else {
				holder = (DeviceViewHolder) v.getTag();
			}
			holder.nameView.setText(getItem(arg0).getName());
			return v;
		}

		private final class DeviceViewHolder {
			TextView nameView;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with registerReceivers in onResume, so the receivers are held only while the
		// screen is in the foreground.
		printerManager.release(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		printerManager.registerReceivers(this);
	}
}
