package com.android.print.sdk;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for PrinterInstance of the Bluetooth printer SDK "com.android.print.sdk" (not served;
 * obfuscated member names kept as the app calls them). It builds CPCL commands and writes them to
 * the printer's RFCOMM socket:
 * a() connected?, b() (re)connect, c() close, d() bytes the device sent (null if none);
 * a(w,h) page start, a(lw,x0,y0,x1,y1) line, a(x,y,text,type,rotation,narrow,height) 1-D barcode,
 * a(n) print the page, a(command) raw command text.
 */
public class PrinterInstance {
	public static final int CONNECTED = 101;
	public static final int FAILED = 102;
	public static final int CLOSED = 103;
	public static final int NO_DEVICE = 104;
	public static String charset = "GBK";

	private final Link link;
	private final Handler handler;

	public PrinterInstance(Link link, Handler handler) {
		this.link = link;
		this.handler = handler;
	}

	private void post(int what) {
		if (handler != null) {
			handler.obtainMessage(what).sendToTarget();
		}
	}

	/** Whether the link to the printer is open. */
	public boolean a() {
		return link.isOpen();
	}

	/** Connects on a background thread; 101 or 102 goes to the handler. */
	public void b() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				post(link.open() ? CONNECTED : FAILED);
			}
		}, "printer-connect").start();
	}

	/** Closes the link; 103 goes to the handler. */
	public void c() {
		link.close();
		post(CLOSED);
	}

	/** Bytes the device has sent (a scale's reading), or null when none wait. */
	public byte[] d() {
		return link.read();
	}

	private int send(String command) {
		try {
			return link.write(command.getBytes(charset));
		} catch (UnsupportedEncodingException e) {
			return link.write(command.getBytes());
		}
	}

	/** Starts a label page of width x height dots (CPCL "! 0 200 200 h 1"). */
	public int a(int width, int height) {
		return send("! 0 200 200 " + height + " 1\r\nPAGE-WIDTH " + width + "\r\n");
	}

	/** A line of width lineWidth from (x0,y0) to (x1,y1). */
	public int a(int lineWidth, int x0, int y0, int x1, int y1) {
		return send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + lineWidth + "\r\n");
	}

	/**
	 * A 1-D barcode of text at (x,y): type 12 = Code 128 (others: 39), rotation 0 horizontal,
	 * 90/270 vertical, narrow bar width, height in dots.
	 */
	public int a(int x, int y, String text, int type, int rotation, int narrow, int height) {
		String kind = type == 12 ? "128" : "39";
		String command = rotation == 0 ? "BARCODE" : "VBARCODE";
		return send(command + " " + kind + " " + narrow + " 1 " + height + " " + x + " " + y + " " + text + "\r\n");
	}

	/** Prints the page (CPCL "FORM" + "PRINT"); n is the SDK's print mode, 0 = normal. */
	public int a(int n) {
		return send("FORM\r\nPRINT\r\n");
	}

	/** Sends a raw command as it is. */
	public int a(String command) {
		return send(command);
	}
}
