package com.android.print.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in for the printer SDK "com.android.print.sdk": one RFCOMM (SPP) link per
 * printer address, shared by the PrinterInstance and the raw port of that address so that the bytes
 * of one page reach the printer in the order they were sent.
 */
public class Link {
	public static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private static final Map<String, Link> links = new HashMap<String, Link>();

	private final BluetoothDevice device;
	private BluetoothSocket socket;
	private OutputStream out;
	private InputStream in;

	private Link(BluetoothDevice device) {
		this.device = device;
	}

	public static synchronized Link of(BluetoothDevice device) {
		String key = device.getAddress().toUpperCase();
		Link link = links.get(key);
		if (link == null) {
			link = new Link(device);
			links.put(key, link);
		}
		return link;
	}

	/** The socket of the printer at this address (null before the first connection). */
	public static synchronized BluetoothSocket socketOf(String address) {
		Link link = links.get(address.toUpperCase());
		return link == null ? null : link.socket;
	}

	/** Forgets every link (closing the sockets). */
	public static synchronized void reset() {
		for (Link link : links.values()) {
			link.close();
		}
		links.clear();
	}

	public synchronized boolean isOpen() {
		return socket != null && out != null && socket.isConnected();
	}

	public synchronized boolean open() {
		if (isOpen()) {
			return true;
		}
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null && adapter.isDiscovering()) {
				adapter.cancelDiscovery();
			}
			socket = device.createRfcommSocketToServiceRecord(SPP);
			socket.connect();
			out = socket.getOutputStream();
			in = socket.getInputStream();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			close();
			return false;
		} catch (SecurityException e) {
			e.printStackTrace();
			close();
			return false;
		}
	}

	public int write(byte[] data) {
		OutputStream o;
		synchronized (this) {
			if (!open()) {
				return -1;
			}
			o = out;
		}
		try {
			synchronized (o) {
				o.write(data);
				o.flush();
			}
			return data.length;
		} catch (IOException e) {
			e.printStackTrace();
			close();
			return -1;
		}
	}

	/** What the device has sent and is waiting, or null when nothing is waiting. */
	public byte[] read() {
		InputStream i;
		synchronized (this) {
			i = in;
		}
		if (i == null) {
			return null;
		}
		try {
			int n = i.available();
			if (n <= 0) {
				return null;
			}
			byte[] data = new byte[n];
			int got = i.read(data, 0, n);
			if (got <= 0) {
				return null;
			}
			if (got < n) {
				byte[] part = new byte[got];
				System.arraycopy(data, 0, part, 0, got);
				return part;
			}
			return data;
		} catch (IOException e) {
			return null;
		}
	}

	public synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		socket = null;
		out = null;
		in = null;
	}
}
