/*
 * Searches for Bluetooth devices for a printer and reports progress to a ConnectListener.
 * startSearch turns the adapter on if needed, retrying itself a second later from a Timer until it
 * is enabled, then starts discovery. Once registerReceivers has run, the receiver forwards found
 * devices and the end of discovery. connectionStateHandler turns message codes into the connected
 * flag and connect results. Search state changes happen under the instance lock; the receiver only
 * clears the volatile discovering flag.
 */
package com.pack.oem.courier.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.print.sdk.PrinterInstance;
import com.ralsania.mode.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class BluetoothPrinter extends PrinterBase {
	protected BluetoothAdapter adapter;
	protected boolean ready;
	protected boolean connected;
	private volatile boolean discovering;
	private boolean opening;
	private Timer timer;
	private TimerTask timeoutTask;
	private PrinterInstance printer;
	private Context context;

	public BluetoothPrinter(Context context, ConnectListener listener) {
		this.context = context;
		// Bound to the main looper, so callbacks posted through PrinterBase run on the UI thread.
		handler = new Handler(context.getMainLooper());
		this.listener = listener;
		adapter = BluetoothAdapter.getDefaultAdapter();
	}

	private synchronized void scheduleTimeout(final Context context) {
		// Recreated after cancelTimeout, since a cancelled Timer cannot schedule again.
		if (timer == null) {
			timer = new Timer();
		}
		if (timeoutTask == null) {
			timeoutTask = new TimerTask() {

				@Override
				public void run() {
					synchronized (BluetoothPrinter.this) {
						// A task that was replaced or cancelled while it waited does nothing.
						if (timeoutTask != this) {
							return;
						}
						timeoutTask = null;
						// Runs on the Timer thread; if the adapter is still off, startSearch
						// schedules the next retry.
						startSearch(context);
					}
				}
			};
			timer.schedule(timeoutTask, 1000);
		}
	}

	private synchronized void cancelTimeout() {
		if (timeoutTask != null) {
			timeoutTask.cancel();
			timeoutTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public synchronized void startSearch(Context context) {
		if (isBluetoothSupported()) {
			if (!discovering) {
				if (adapter.isEnabled()) {
					Logger.d("开始查找设备了");
					cancelTimeout();
					adapter.startDiscovery();
					discovering = true;
					notifyWaitState(HftWaitState.searching);
				} else {
					// enable only requests the change, so discovery waits for the timer retry.
					adapter.enable();
					scheduleTimeout(context);
					// opening is never cleared in this class, so this state is reported once per
					// instance.
					if (!opening) {
						opening = true;
						notifyWaitState(HftWaitState.opening);
					}
				}
			}
		}
	}

	public synchronized void stopSearch() {
		if (isBluetoothSupported() && adapter.isDiscovering()) {
			adapter.cancelDiscovery();
		}
		// Cleared unconditionally so a later startSearch is not blocked.
		discovering = false;
	}

	public void registerReceivers(Context context) {
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		context.registerReceiver(receiver, filter);
		filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		context.registerReceiver(receiver, filter);

	}

	public boolean isReady() {
		return ready;
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkListener();
			String action = intent.getAction();
			// When discovery finds a device
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				// Get the BluetoothDevice object from the Intent
				final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				Logger.d("检测到附近设备" + device.getName());
				handler.post(new Runnable() {

					@Override
					public void run() {
						listener.onDeviceFound(device);
					}
				});

			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				discovering = false;
				// Skipped only when ready and connected are both true; unlike onDeviceFound, this
				// runs directly inside onReceive rather than through the handler.
				if (!isReady() || !connected) {
					listener.onDiscoveryFinished();
				}
			}
		}
	};

	public boolean isBluetoothSupported() {
		if (adapter != null) {
			return true;
		}
		Logger.d("当前设备不支持蓝牙链接 ");
		return false;
	}

	// 打印机连接状态回调
	public Handler connectionStateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes other than these four are ignored; only 101 and 102 report a connect result.
			case 101:
				connected = true;
				notifyConnectResult(true);
				if (printer != null)
					printer.c();
				break;
			case 102:
				connected = false;
				notifyConnectResult(false);
				break;
			case 103:
				connected = false;
				break;
			case 104:
				connected = false;
				Toast.makeText(context, "无设备", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public void release(Context context) {
		if (receiver != null) {
			// Requires registerReceivers with the same context first, since unregisterReceiver
			// throws IllegalArgumentException otherwise.
			context.unregisterReceiver(receiver);
		}
		stopSearch();
		if (printer != null) {
			printer.c();
		}
	}
}
