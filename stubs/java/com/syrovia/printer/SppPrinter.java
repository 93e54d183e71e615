package com.syrovia.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;

import com.syrovia.jsbridge.PrintEngine;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for the printer of the DothanTech LPAPI label SDK (IDzPrinter.Factory.getInstance();
 * shipped renamed as com.syrovia; not served): an RFCOMM serial link to a bonded label printer. A
 * print job is the PrintEngine's text lines (the vendor's raster protocol is not reproduced).
 */
class SppPrinter implements IDzPrinter {
	private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private static volatile e lastPrinter;

	private final f info = new f();
	private volatile Callback callback;
	private e printer;
	private BluetoothSocket socket;
	private volatile boolean cancelled;

	static e lastPrinter() {
		return lastPrinter;
	}

	@Override
	public boolean init(Context context, Callback callback) {
		this.callback = callback;
		return true;
	}

	@Override
	public f getPrinterInfo() {
		return info.state == PrinterState.Connected ? info : null;
	}

	@Override
	public PrinterState getPrinterState() {
		return info.state;
	}

	private static boolean usable(e target) {
		return target != null && target.a != null && BluetoothAdapter.checkBluetoothAddress(target.a.toUpperCase())
				&& BluetoothAdapter.getDefaultAdapter() != null;
	}

	/** The bonded printer with this name or address, null if there is none. */
	private static e find(String nameOrAddress) {
		for (e p : Factory.findPrinters(null)) {
			if (nameOrAddress.equals(p.c) || nameOrAddress.equalsIgnoreCase(p.a)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public boolean connect(final e target) {
		if (!usable(target)) {
			return false;
		}
		close();
		info.state = PrinterState.Connecting;
		new Thread(new Runnable() {
			@Override
			public void run() {
				open(target);
			}
		}, "lpapi-connect").start();
		return true;
	}

	@Override
	public boolean connect(String target) {
		e p = target == null ? null : find(target);
		return p != null && connect(p);
	}

	@Override
	public boolean connectSync(e target) {
		if (!usable(target)) {
			return false;
		}
		close();
		info.state = PrinterState.Connecting;
		return open(target);
	}

	@Override
	public boolean connectSync(String target) {
		e p = target == null ? null : find(target);
		return p != null && connectSync(p);
	}

	@Override
	public boolean reconnect() {
		return connect(printer);
	}

	@Override
	public boolean reconnectSync() {
		return connectSync(printer);
	}

	/** Opens the socket, sets the state and tells the callback. */
	private boolean open(e target) {
		boolean ok = false;
		synchronized (this) {
			try {
				BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(target.a.toUpperCase());
				BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP);
				s.connect();
				socket = s;
				printer = target;
				lastPrinter = target;
				info.b = target.c;
				info.e = target.a;
				ok = true;
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (SecurityException ex) {
				ex.printStackTrace();
			}
			info.state = ok ? PrinterState.Connected : PrinterState.Disconnected;
		}
		Callback cb = callback;
		if (cb != null) {
			cb.onStateChange(target, info.state);
		}
		return ok;
	}

	@Override
	public boolean print(final PrintEngine engine, final Bundle params) {
		final byte[] data = engine == null ? null : engine.getJobData();
		final e target;
		synchronized (this) {
			if (data == null || socket == null) {
				return false;
			}
			target = printer;
		}
		cancelled = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = !cancelled && send(data);
				Callback cb = callback;
				if (cb != null) {
					cb.onPrintProgress(target, engine, ok ? PrintProgress.Success : PrintProgress.Failed, params);
				}
			}
		}, "lpapi-print").start();
		return true;
	}

	private synchronized boolean send(byte[] data) {
		if (socket == null) {
			return false;
		}
		try {
			OutputStream out = socket.getOutputStream();
			out.write(data);
			out.flush();
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public void cancel() {
		cancelled = true;
	}

	/** Closes the socket; true if a printer was open. */
	private synchronized boolean close() {
		boolean wasOpen = socket != null;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			socket = null;
		}
		info.state = PrinterState.Disconnected;
		return wasOpen;
	}

	@Override
	public void disconnect() {
		Callback cb = callback;
		if (close() && cb != null) {
			cb.onStateChange(printer, PrinterState.Disconnected);
		}
	}

	@Override
	public void quit() {
		close();
		callback = null;
	}
}
