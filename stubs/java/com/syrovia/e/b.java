package com.syrovia.e;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;

import com.syrovia.printer.IDzPrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the DothanTech LPAPI label-printer SDK (shipped renamed as com.syrovia.e.b; not
 * served). Obfuscated names kept as the app calls them: b.b_2.a(callback) = LPAPI.Factory.createInstance,
 * a(String) = bonded printers, a(printer) = open (async, outcome to the callback), a() = printer
 * info, a(Bitmap, x, y, w, h) = drawBitmap. A job (startJob ... commitJob) is kept as text lines,
 * one per drawn item in millimetres, and commitJob writes them to the printer's RFCOMM socket
 * (the vendor's raster protocol is not reproduced).
 */
public class b {
	private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private static final Charset GBK = Charset.forName("GBK");

	/** LPAPI.Callback. */
	public interface a {
		void a(IDzPrinter.e printer, IDzPrinter.PrinterState state);

		void a(IDzPrinter.e printer, IDzPrinter.f info);

		void a(IDzPrinter.e printer, Object bitmap, IDzPrinter.PrintProgress progress, Object userData);

		void a(IDzPrinter.ProgressInfo info, Object bitmap);
	}

	/** LPAPI.Factory. */
	public static class b_2 {
		public static b a(a callback) {
			return new b(callback);
		}
	}

	private static volatile BluetoothSocket lastSocket;

	private final a callback;
	private final IDzPrinter.f info = new IDzPrinter.f();
	private IDzPrinter.e printer;
	private BluetoothSocket socket;
	private StringBuilder job;
	private int orientation;
	private int horizontalAlignment;

	private b(a callback) {
		this.callback = callback;
	}

	/** The socket of the most recently opened label printer, for a device stand-in to read. */
	public static BluetoothSocket socket() {
		return lastSocket;
	}

	/** Bonded Bluetooth devices as printers, those whose name starts with nameFilter (all for null). */
	public List<IDzPrinter.e> a(String nameFilter) {
		List<IDzPrinter.e> list = new ArrayList<IDzPrinter.e>();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			return list;
		}
		try {
			for (BluetoothDevice d : adapter.getBondedDevices()) {
				String name = d.getName();
				if (nameFilter == null || (name != null && name.startsWith(nameFilter))) {
					list.add(new IDzPrinter.e(name, d.getAddress(), IDzPrinter.AddressType.SPP));
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Opens the printer on a background thread; Connected or Disconnected goes to the callback. */
	public boolean a(final IDzPrinter.e target) {
		if (target == null || target.a == null || !BluetoothAdapter.checkBluetoothAddress(target.a.toUpperCase())
				|| BluetoothAdapter.getDefaultAdapter() == null) {
			return false;
		}
		close();
		printer = target;
		info.state = IDzPrinter.PrinterState.Connecting;
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = open(target);
				info.state = ok ? IDzPrinter.PrinterState.Connected : IDzPrinter.PrinterState.Disconnected;
				if (callback != null) {
					callback.a(target, info.state);
				}
			}
		}, "lpapi-connect").start();
		return true;
	}

	private synchronized boolean open(IDzPrinter.e target) {
		try {
			BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(target.a.toUpperCase());
			BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP);
			s.connect();
			socket = s;
			lastSocket = s;
			info.b = target.c;
			info.e = target.a;
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}

	/** Information of the open printer (name b, address e). */
	public IDzPrinter.f a() {
		return info;
	}

	public boolean startJob(double width, double height, int orientation) {
		job = new StringBuilder();
		this.orientation = 0;
		this.horizontalAlignment = 0;
		job.append("JOB ").append(width).append(' ').append(height).append(' ').append(orientation).append('\n');
		return true;
	}

	public void setItemOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setItemHorizontalAlignment(int alignment) {
		this.horizontalAlignment = alignment;
	}

	private boolean item(String line) {
		if (job == null) {
			return false;
		}
		job.append(line).append(" R").append(orientation).append(" H").append(horizontalAlignment).append('\n');
		return true;
	}

	public boolean draw1DBarcode(String text, int type, double x, double y, double width, double height, double textHeight) {
		return item("BARCODE " + type + " " + x + " " + y + " " + width + " " + height + " " + textHeight + " " + text);
	}

	public boolean drawTextRegular(String text, double x, double y, double width, double height, double fontHeight, int fontStyle) {
		return item("TEXT " + x + " " + y + " " + width + " " + height + " " + fontHeight + " " + fontStyle + " " + text);
	}

	/** drawBitmap: the bitmap is recorded by its size. */
	public boolean a(Bitmap bitmap, double x, double y, double width, double height) {
		if (bitmap == null) {
			return false;
		}
		return item("BITMAP " + x + " " + y + " " + width + " " + height + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	/** Sends the job to the printer; Success or Failed goes to the callback. */
	public boolean commitJob() {
		if (job == null) {
			return false;
		}
		final byte[] data = job.append("PRINT\n").toString().getBytes(GBK);
		job = null;
		final IDzPrinter.e target = printer;
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = send(data);
				if (callback != null) {
					callback.a(target, null, ok ? IDzPrinter.PrintProgress.Success : IDzPrinter.PrintProgress.Failed, null);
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
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	private synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = null;
		}
		info.state = IDzPrinter.PrinterState.Disconnected;
	}

	public void quit() {
		close();
	}
}
