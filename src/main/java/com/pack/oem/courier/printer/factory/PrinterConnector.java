/*
 * Connects to a printer at an address, reporting to the listener.
 */
package com.pack.oem.courier.printer.factory;

import android.content.Context;

import com.pack.oem.courier.printer.ConnectListener;

public interface PrinterConnector {
	void connect(Context context, String address, ConnectListener listener);
}
