package com.android.print.sdk.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import com.android.print.sdk.Link;
import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;

/**
 * Stand-in for the Bluetooth port of the printer SDK "com.android.print.sdk" (not served;
 * obfuscated names kept as the app calls them). new a().a(context, mac, adapter, handler) gives the
 * PrinterInstance of that printer and starts connecting (handler gets 101 connected, 102 failed,
 * 104 no such device); new a(context, device, handler) is the raw port of the same printer.
 */
public class a implements a_2 {
	private Link link;
	private Handler handler;

	public a() {
	}

	public a(Context context, BluetoothDevice device, Handler handler) {
		this.link = Link.of(device);
		this.handler = handler;
	}

	/** Opens the printer at mac; the outcome arrives at handler. */
	public PrinterInstance a(Context context, String mac, BluetoothAdapter adapter, Handler handler) {
		if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
			if (handler != null) {
				handler.obtainMessage(PrinterInstance.NO_DEVICE).sendToTarget();
			}
			return null;
		}
		PrinterInstance printer = new PrinterInstance(Link.of(adapter.getRemoteDevice(mac.toUpperCase())), handler);
		printer.b();
		return printer;
	}

	@Override
	public int a(byte[] data) {
		return link == null ? -1 : link.write(data);
	}

	/** The socket of the printer at address, for a device stand-in to read what was sent. */
	public static BluetoothSocket socketOf(String address) {
		return Link.socketOf(address);
	}
}
