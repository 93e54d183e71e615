/*
 * Callbacks for each device found during Bluetooth discovery and for its end.
 */
package com.pack.oem.courier.printer;

import android.bluetooth.BluetoothDevice;

public interface DiscoveryListener {
	void onDeviceFound(BluetoothDevice device);

	void onDiscoveryFinished();
}
