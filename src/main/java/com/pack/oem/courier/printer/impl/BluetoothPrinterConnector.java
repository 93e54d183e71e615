/*
 * Opens a printer connection over the default Bluetooth adapter and maps the handler's message
 * codes to onConnectResult.
 */
package com.pack.oem.courier.printer.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.print.sdk.PrinterInstance;
import com.pack.oem.courier.printer.ConnectListener;
import com.pack.oem.courier.printer.factory.PrinterConnector;

public class BluetoothPrinterConnector implements PrinterConnector {
	BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	PrinterInstance printer;

	protected BluetoothPrinterConnector() {
	}

	@Override
	public void connect(Context context, String address, final ConnectListener listener) {
		// When the adapter is off, enable() only requests the change; a true return still goes on
		// to connect at once.
		if (adapter.isEnabled() || adapter.enable()) {
			printer = new com.android.print.sdk.a.a().a(context, address, adapter, new Handler() {

				@Override
				public void handleMessage(Message msg) {
					if (listener != null) {
						switch (msg.what) {
						// Codes 102 and 103 report failure and 101 reports success; other codes
						// and a null listener are ignored.
						case 102:
						case 103:
							listener.onConnectResult(false);
							break;

						case 101:
							listener.onConnectResult(true);
							break;
						}
					}
				}
			});
		}
	}
}
