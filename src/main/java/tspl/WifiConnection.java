package tspl;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TSPL transport over TCP (a printer's Wi-Fi port, usually 9100).
 */
public class WifiConnection implements PrinterConnection {
	private final Context context;
	private Socket socket;
	private OutputStream out;

	public WifiConnection(Context context, String address) {
		this.context = context;
	}

	@Override
	public boolean connect(String data) {
		return false;
	}

	@Override
	public synchronized boolean connectNetwork(String ip, String port) {
		close();
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(ip, Integer.parseInt(port.trim())), 5000);
			out = socket.getOutputStream();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		close();
		return false;
	}

	@Override
	public void setAutoReconnect(boolean autoReconnect) {
	}

	@Override
	public synchronized int write(byte[] data) {
		if (out == null) {
			return -1;
		}
		try {
			out.write(data);
			out.flush();
			return data.length;
		} catch (IOException e) {
			e.printStackTrace();
			close();
			return -1;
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
	}
}
