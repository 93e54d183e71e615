/*
 * Lets the user pick a Bluetooth printer. Bonded devices are listed first, and devices found by a
 * scan started through BluetoothPrinter are added as they arrive through the ConnectListener
 * callbacks. A tap stops the scan and then does one of two things. If payStatus is 1, it returns
 * the chosen address to the caller. Otherwise it connects through a PrinterConnector and, on
 * success, saves the address and name to the session and leaves. The status text and loading
 * animation follow the scan and connection states, and receivers are registered in onResume and
 * released in onPause.
 */
package com.pack.oem.courier.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.BluetoothDeviceAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.printer.BluetoothPrinter;
import com.pack.oem.courier.printer.ConnectListener;
import com.pack.oem.courier.printer.HftWaitState;
import com.pack.oem.courier.printer.factory.PrinterConnector;
import com.pack.oem.courier.printer.impl.ConnectorProvider;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;
import java.util.Set;

public class PrinterMatchActivity extends PackActivity implements OnItemClickListener,ConnectListener{
	ListView deviceList;
	TextView statusText;
	View loadingAnimView;
	AnimationDrawable loadingAnim;
	BluetoothPrinter printerHelper;
	BluetoothDeviceAdapter deviceAdapter;
	ArrayList<BluetoothDevice> devices=new ArrayList<BluetoothDevice>();
	/**
	 * Only the value 1 makes a tap return the address instead of connecting; onCreate replaces it
	 * with the "velletec_status" extra when that is present.
	 */
	int payStatus = 0x00011101;
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.printer_match_page);
		CustomTitleBar title=(CustomTitleBar)findViewById(R.id.title);
		title.setTitleClickListener(this);
		findViewById(R.id.call_tv).setOnClickListener(this);
		deviceList=(ListView) findViewById(R.id.listView);
		statusText=(TextView) findViewById(android.R.id.text1);
		loadingAnimView=findViewById(android.R.id.icon);
		loadingAnimView.setBackgroundResource(R.drawable.loadanim);
		loadingAnim=(AnimationDrawable) loadingAnimView.getBackground();
		deviceAdapter=new BluetoothDeviceAdapter(this, devices);
		deviceList.setAdapter(deviceAdapter);
		deviceList.setOnItemClickListener(this);
		//显示已经配对列表
		Set<BluetoothDevice> pairedDevice=BluetoothAdapter.getDefaultAdapter().getBondedDevices();
		// Bonded devices go in before any scan result, and onDeviceFound later skips their
		// addresses, so each appears once.
		for (BluetoothDevice device:pairedDevice) {
			devices.add(device);
		}
		deviceAdapter.notifyDataSetChanged();
		//初始化打印机工具
		printerHelper=new BluetoothPrinter(this, this);
		//开始蓝牙搜索
		startSearch();
		// payStatus is read after the scan has already started; it matters only once a row is
		// tapped.
		Intent intent = getIntent();
		if(null != intent && null != intent.getExtras()){
				if(intent.hasExtra("velletec_status")){
				    payStatus = intent.getIntExtra("velletec_status", 69889);
				}
		}
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//关闭蓝牙搜索
		stopSearch();
		//初始化连接器
		if (payStatus == 1) {
			// Return mode hands the address back with RESULT_OK and connects or saves nothing.
			Intent i =  new Intent();
			i.putExtra("printer_address", deviceAdapter.getItem(position).getAddress());
			setResult(RESULT_OK, i);
			finish();
		}else{
			// Disabling the list blocks a second tap during the connect; only a failed
			// onConnectResult enables it again.
			deviceList.setEnabled(false);
			statusText.setText("正在连接设备"+deviceAdapter.getItem(position).getName());
			// Name and address are kept in fields because onConnectResult arrives later and stores
			// them in the session.
			printerName=deviceAdapter.getItem(position).getName();
			connector= new ConnectorProvider().getConnector();
			printerAddress = deviceAdapter.getItem(position).getAddress();
			connector.connect(this, printerAddress, this);
		}

	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The title's right button resets the adapter and scans again.
		if(v.getId()==R.id.title_id_right){
			if(deviceAdapter!=null){
				deviceAdapter.reset();
			}
			startSearch();
		}else if (v.getId()==R.id.call_tv) {
			Intent telIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:10000000000"));
			getContext().startActivity(telIntent);
		}
	}
	String printerAddress;
	String printerName;
	PrinterConnector connector;
	@Override
	protected void onPause() {
		super.onPause();
		stopSearch();
		// Pairs with registerReceivers in onResume, so scan and state callbacks arrive only while
		// the page is in front.
		printerHelper.release(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		printerHelper.registerReceivers(this);
	}
	private void stopSearch(){
		if(loadingAnim!=null && loadingAnim.isRunning()){
			loadingAnim.stop();
		}
		loadingAnimView.setVisibility(View.INVISIBLE);
		statusText.setText("查找结束");
	}
	private void startSearch(){
		printerHelper.startSearch(this);
		if(loadingAnim!=null && !loadingAnim.isRunning()){
			loadingAnim.start();
		}
		statusText.setText("正在查找附近蓝牙设备");
		loadingAnimView.setVisibility(View.VISIBLE);
	}
	@Override
	public void onDeviceFound(BluetoothDevice device) {
		// Devices are matched by address string: a known one, bonded or found earlier, is only
		// logged, while a new one is appended and the list redrawn.
		boolean find=false;
		String address=device.getAddress();
		for(BluetoothDevice d:devices){
			if(address.equals(d.getAddress())){
				find=true;
				Logger.d("扫描到一样的蓝牙设备："+device.getName()+","+device.getAddress());
				break;
			}
		}
		if(!find){
			devices.add(device);
			deviceAdapter.notifyDataSetChanged();
			Logger.d("onBTSearch扫描到了设备"+device.getName()+","+device.getAddress());
		}
	}
	@Override
	public void onWaitStateChanged(HftWaitState state) {
		Logger.d("等待状态为"+state);
		// Any wait state shows the loading icon again, even after stopSearch hid it; states
		// without a case only log.
		if(loadingAnimView.getVisibility()==View.INVISIBLE){
			loadingAnimView.setVisibility(View.VISIBLE);
		}
		switch (state) {
			case opening:
				statusText.setText("正在打开手机蓝牙");
				break;
			case opened:
				statusText.setText("打开手机蓝牙成功");
				break;
			case searching:
				statusText.setText("正在查找附近蓝牙设备");
				break;
			case connectting:
				statusText.setText("正在连接蓝牙设备");
				deviceList.setEnabled(false);
				break;
		}
	}
	@Override
	public void onConnectResult(boolean success) {
		Logger.d("onConnected连接"+success);
		if(success){
			// On success both session keys are written, RESULT_OK is set without data and the page
			// exits.
			getSession().putString(this, "printer_address", printerAddress);
			getSession().putString(this, "printer_name", printerName);
			Logger.d("address="+printerAddress+" name="+printerName);
			showShortToast("连接成功");
			setResult(RESULT_OK);
			exitPage();
		}else{
			// On failure the list is enabled again so another printer can be tried.
			deviceList.setEnabled(true);
			showShortToast("蓝牙连接失败");
		}
	}
	@Override
	public void onDiscoveryFinished() {
		// The end of the scan hides the animation and sets the finished status text.
		stopSearch();
		Logger.d("onSearchOver扫描结束了");
	}
}
