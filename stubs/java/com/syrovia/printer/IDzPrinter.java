package com.syrovia.printer;

/**
 * Stand-in for the printer types of the DothanTech LPAPI label SDK (shipped renamed as
 * com.syrovia; not served). Obfuscated names kept as the app calls them: e = printer address
 * (a mac, b address type, c name), f = printer info (b name, e address).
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
}
