package com.syrovia.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import com.syrovia.jsbridge.PrintEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the printer types of the DothanTech LPAPI label SDK (shipped renamed as
 * com.syrovia; not served). Obfuscated names kept as the app calls them: e = printer address
 * (a mac, b address type, c name), f = printer info (b name, e address).
 * The printer itself (Factory.getInstance) is {@link SppPrinter}: a Bluetooth serial link that
 * sends a PrintEngine job as its text lines.
 */
public interface IDzPrinter {

	enum AddressType {
		SPP, BLE, DUAL, WIFI
	}

	enum PrinterState {
		Disconnected, Connecting, Connected, Connected2, Printing, Working
	}

	enum PrintProgress {
		Connected, StartCopy, DataEnded, Success, Failed
	}

	enum ProgressInfo {
		DeviceConnecting, DeviceConnected, Transferring, Finished
	}

	/** A printer's address: a = MAC address, b = address type, c = name. */
	class e {
		public final String a;
		public final AddressType b;
		public final String c;

		public e(String name, String mac, AddressType type) {
			this.c = name;
			this.a = mac;
			this.b = type;
		}
	}

	/** A connected printer's information: b = name, e = address; state of the link. */
	class f {
		public String b;
		public String e;
		public PrinterState state = PrinterState.Disconnected;
	}

	/** IDzPrinter.Callback: the link's state changes and each print job's outcome. */
	interface Callback {
		void onStateChange(e printer, PrinterState state);

		void onPrintProgress(e printer, Object job, PrintProgress progress, Object params);
	}

	/** Keeps the callback (the context is not needed by the stand-in). */
	boolean init(Context context, Callback callback);

	/** The open printer's information, null while no printer is open. */
	f getPrinterInfo();

	PrinterState getPrinterState();

	/** Opens the printer on a background thread; the outcome goes to the callback. */
	boolean connect(e printer);

	/** Opens the bonded printer with this name (or Bluetooth address). */
	boolean connect(String printer);

	/** Opens the printer and waits: true once it is open. */
	boolean connectSync(e printer);

	boolean connectSync(String printer);

	/** Opens the last opened printer again. */
	boolean reconnect();

	boolean reconnectSync();

	/** Sends the engine's ended job to the open printer; the outcome goes to the callback. */
	boolean print(PrintEngine engine, Bundle params);

	/** Cancels the print job not yet sent. */
	void cancel();

	void disconnect();

	/** Closes the printer and drops the callback. */
	void quit();

	/** IDzPrinter.Factory. */
	class Factory {
		private static IDzPrinter instance;

		public static synchronized IDzPrinter getInstance() {
			if (instance == null) {
				instance = new SppPrinter();
			}
			return instance;
		}

		/** Bonded Bluetooth devices as printers, those whose name starts with filter (all for null or ""). */
		public static List<e> findPrinters(String filter) {
			List<e> list = new ArrayList<e>();
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter == null) {
				return list;
			}
			try {
				for (BluetoothDevice d : adapter.getBondedDevices()) {
					String name = d.getName();
					if (filter == null || filter.length() == 0 || (name != null && name.startsWith(filter))) {
						list.add(new e(name, d.getAddress(), AddressType.SPP));
					}
				}
			} catch (SecurityException ex) {
				ex.printStackTrace();
			}
			return list;
		}

		/** The printer opened last, else the first bonded printer, else null. */
		public static e getDefaultPrinter() {
			e last = SppPrinter.lastPrinter();
			if (last != null) {
				return last;
			}
			List<e> all = findPrinters(null);
			return all.isEmpty() ? null : all.get(0);
		}
	}
}
