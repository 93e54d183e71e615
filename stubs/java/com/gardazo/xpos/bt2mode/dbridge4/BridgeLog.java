package com.gardazo.xpos.bt2mode.dbridge4;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the logging and callback types of the QPOS SDK's IBridge Bluetooth layer (the
 * DSPREAD SDK shipped renamed as com.gardazo.xpos; not served): log lines, the handler that gets
 * the link messages (1 connected, 2 connection lost, 32 write failed; obj = the Device), and the
 * listener of received data.
 */
public final class BridgeLog {
	private static final String TAG = "IBridge";

	private BridgeLog() {
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	/** Receives the link messages on its looper's thread. */
	public static class BridgeHandler extends Handler {
		public BridgeHandler(Looper looper) {
			super(looper);
		}
	}

	/** Gets the bytes a connected device sent. */
	public interface DataListener {
		void onData(Device device, byte[] data, int length);
	}
}
