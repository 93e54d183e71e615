/*
 * Hands out one shared BluetoothPrinterConnector, created on the first call under the class lock.
 */
package com.pack.oem.courier.printer.impl;

import com.pack.oem.courier.printer.factory.PrinterConnector;
import com.pack.oem.courier.printer.factory.PrinterProvider;

public class ConnectorProvider extends PrinterProvider {
	/**
	 * Static, so every ConnectorProvider returns the same connector.
	 */
	static BluetoothPrinterConnector instance;

	public PrinterConnector getConnector() {
		synchronized (ConnectorProvider.class) {
			if (instance == null) {
				synchronized (ConnectorProvider.class) {
					instance = new BluetoothPrinterConnector();
				}
			}
		}
		return instance;
	}
}
