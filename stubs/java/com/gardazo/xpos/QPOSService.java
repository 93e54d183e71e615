package com.gardazo.xpos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Stand-in for QPOSService of the QPOS card-reader SDK (the DSPREAD SDK shipped renamed as
 * com.gardazo.xpos; not served). Obfuscated member names kept as the app calls them:
 * b(mode) getInstance, a(context) setContext, a(handler, listener) initListener, a(timeout, mac)
 * connect the Bluetooth reader, h()/g()/D() disconnect (Bluetooth/audio/serial), q() destroy,
 * n() getQposId, i() getQposInfo, m() reset, b(timeout) doTrade, a(amount, cashback, currency, type)
 * setAmount, b(EmvOption) doEmvApp, c(boolean) isServerConnected, c(tlv) sendOnlineProcessResult,
 * d(time) sendTime.
 * The reader is a device stand-in: each command goes as a text line to the reader's RFCOMM socket
 * (where a device end can read it), and the answers come from {@link Reader}: its id, and the card
 * that the next trade finds (none by default, so a trade ends with "no card").
 */
public class QPOSService {
	private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	public enum CommunicationMode {
		AUDIO, BLUETOOTH_VER2, UART, BLUETOOTH_2Mode, BLUETOOTH, BLUETOOTH_BLE
	}

	public enum Error {
		TIMEOUT, MAC_ERROR, CMD_TIMEOUT, CMD_NOT_AVAILABLE, DEVICE_RESET, UNKNOWN, DEVICE_BUSY, INPUT_OUT_OF_RANGE,
		INPUT_INVALID_FORMAT, INPUT_ZERO_VALUES, INPUT_INVALID, CASHBACK_NOT_SUPPORTED, CRC_ERROR, COMM_ERROR
	}

	public enum Display {
		TRY_ANOTHER_INTERFACE, PLEASE_WAIT, REMOVE_CARD, CLEAR_DISPLAY_MSG, PROCESSING, PIN_OK, TRANSACTION_TERMINATED,
		INPUT_PIN_ING, MAG_TO_ICC_TRADE, INPUT_OFFLINE_PIN_ONLY, CARD_REMOVED, INPUT_LAST_OFFLINE_PIN
	}

	public enum TransactionResult {
		APPROVED, TERMINATED, DECLINED, CANCEL, CAPK_FAIL, NOT_ICC, SELECT_APP_FAIL, DEVICE_ERROR, CARD_NOT_SUPPORTED,
		MISSING_MANDATORY_DATA, CARD_BLOCKED_OR_NO_EMV_APPS, INVALID_ICC_DATA, FALLBACK, NFC_TERMINATED, TRADE_LOG_FULL
	}

	public enum DoTradeResult {
		NONE, MCR, ICC, BAD_SWIPE, NO_RESPONSE, NOT_ICC, NO_UPDATE_WORK_KEY, NFC_ONLINE, NFC_OFFLINE, NFC_DECLINED
	}

	public enum EmvOption {
		START, START_WITH_FORCE_ONLINE
	}

	public enum TransactionType {
		GOODS, SERVICES, CASH, CASHBACK, INQUIRY, TRANSFER, ADMIN, CASHDEPOSIT, PAYMENT
	}

	public enum UpdateInformationResult {
		UPDATE_SUCCESS, UPDATE_FAIL, UPDATE_PACKET_VEFIRY_ERROR, UPDATE_PACKET_LEN_ERROR, UPDATE_LOWPOWER, UPDATING
	}

	/** The reader's listener (QPOSService.QPOSServiceListener). */
	public interface c {
		void onReturnReversalData(String tlv);
		void onBluetoothBondFailed();
		void onError(Error error);
		void onGetCardNoResult(String cardNo);
		void onLcdShowCustomDisplay(boolean ok);
		void onRequestDisplay(Display display);
		void onRequestNoQposDetected();
		void onRequestQposConnected();
		void onRequestQposDisconnected();
		void onQposInfoResult(Hashtable<String, String> posInfoData);
		void onQposIdResult(Hashtable<String, String> posIdTable);
		void onRequestSetAmount();
		void onRequestSelectEmvApp(ArrayList<String> appNameList);
		void onRequestWaitingUser();
		void onRequestTransactionResult(TransactionResult transactionResult);
		void onDoTradeResult(DoTradeResult result, Hashtable<String, String> decodeData);
		void onRequestSetPin();
		void onRequestIsServerConnected();
		void onRequestOnlineProcess(String tlv);
		void onRequestTime();
		void onRequestSignatureResult(byte[] signature);
		void onReturnApduResult(boolean ok, String apdu, int length);
		void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> batchAPDUResult);
		void onRequestBatchData(String tlv);
		void onReturnPowerOffIccResult(boolean ok);
		void onReturnPowerOnIccResult(boolean ok, String ksn, String atr, int atrLength);
		void onReturnSetMasterKeyResult(boolean ok);
		void onReturnSetSleepTimeResult(boolean ok);
		void onBluetoothBonded();
		void onBluetoothBonding();
		void onBluetoothBondTimeout();
		void onReturnCustomConfigResult(boolean isSuccess, String result);
		void onReturnGetPinResult(Hashtable<String, String> result);
		void onUpdatePosFirmwareResult(UpdateInformationResult result);
		void onRequestCalculateMac(String data);
		void onRequestUpdateWorkKeyResult(UpdateInformationResult result);
		void onReturniccCashBack(Hashtable<String, String> result);
	}

	/** What the stand-in reader answers: its id, and the card the next trade reads (null: no card). */
	public static class Reader {
		public static String posId = "QPOS-STANDIN-0001";
		public static String csn = "CSN-STANDIN-0001";
		/** decodeData of a swiped card (formatID, maskedPAN, encTrack2, pinKsn, trackksn, ...) or null. */
		public static Hashtable<String, String> card;
		/** Whether the next trade's card is a chip card (ICC: EMV steps, online TLV, batch data). */
		public static boolean chip;
	}

	private final CommunicationMode mode;
	private Context context;
	private Handler handler;
	private c listener;
	private BluetoothSocket socket;
	private volatile boolean connected;

	private QPOSService(CommunicationMode mode) {
		this.mode = mode;
	}

	public static QPOSService b(CommunicationMode mode) {
		return mode == null ? null : new QPOSService(mode);
	}

	public void a(Context context) {
		this.context = context;
	}

	public void a(Handler handler, c listener) {
		this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
		this.listener = listener;
	}

	private interface Call {
		void run(c l);
	}

	private void post(final Call call) {
		if (listener == null || handler == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				call.run(listener);
			}
		});
	}

	private synchronized void send(String line) {
		if (socket == null) {
			return;
		}
		try {
			OutputStream out = socket.getOutputStream();
			out.write((line + "\n").getBytes("UTF-8"));
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The reader's socket (null before connecting), for a device stand-in to read the commands. */
	public synchronized BluetoothSocket getSocket() {
		return socket;
	}

	/** Connects to the Bluetooth reader at mac on a background thread. */
	public void a(int timeoutSeconds, final String mac) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				if (adapter != null && mac != null && BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
					try {
						BluetoothDevice device = adapter.getRemoteDevice(mac.toUpperCase());
						BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP);
						s.connect();
						synchronized (QPOSService.this) {
							socket = s;
						}
						ok = true;
					} catch (IOException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
				}
				connected = ok;
				if (ok) {
					send("CONNECT " + mac);
					post(new Call() { public void run(c l) { l.onRequestQposConnected(); } });
				} else {
					post(new Call() { public void run(c l) { l.onRequestNoQposDetected(); } });
				}
			}
		}, "qpos-connect").start();
	}

	private void disconnect() {
		synchronized (this) {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			socket = null;
		}
		if (connected) {
			connected = false;
			post(new Call() { public void run(c l) { l.onRequestQposDisconnected(); } });
		}
	}

	/** Disconnect the Bluetooth reader. */
	public void h() {
		disconnect();
	}

	/** Close the audio-jack reader. */
	public void g() {
		disconnect();
	}

	/** Close the serial reader. */
	public void D() {
		disconnect();
	}

	/** Destroy: drop the link and the listener. */
	public void q() {
		disconnect();
		listener = null;
	}

	private boolean ready() {
		if (!connected) {
			post(new Call() { public void run(c l) { l.onRequestNoQposDetected(); } });
			return false;
		}
		return true;
	}

	/** getQposId: posId and csn. */
	public void n() {
		if (!ready()) return;
		send("GETID");
		final Hashtable<String, String> id = new Hashtable<String, String>();
		id.put("posId", Reader.posId);
		id.put("csn", Reader.csn);
		post(new Call() { public void run(c l) { l.onQposIdResult(id); } });
	}

	/** getQposInfo. */
	public void i() {
		if (!ready()) return;
		send("GETINFO");
		final Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("isSupportedTrack1", "true");
		info.put("isSupportedTrack2", "true");
		info.put("batteryLevel", "100");
		post(new Call() { public void run(c l) { l.onQposInfoResult(info); } });
	}

	/** resetQPOS. */
	public void m() {
		if (!ready()) return;
		send("RESET");
	}

	/** doTrade: the reader asks for the amount first. */
	public void b(int timeoutSeconds) {
		if (!ready()) return;
		send("DOTRADE " + timeoutSeconds);
		post(new Call() { public void run(c l) { l.onRequestSetAmount(); } });
	}

	/** setAmount: then the reader waits for the card and reports what it read. */
	public void a(String amount, String cashback, String currency, TransactionType type) {
		send("AMOUNT " + amount + " " + cashback + " " + currency + " " + type);
		post(new Call() { public void run(c l) { l.onRequestWaitingUser(); } });
		final Hashtable<String, String> card = Reader.card;
		if (card == null) {
			post(new Call() { public void run(c l) { l.onDoTradeResult(DoTradeResult.NONE, new Hashtable<String, String>()); } });
		} else if (Reader.chip) {
			post(new Call() { public void run(c l) { l.onDoTradeResult(DoTradeResult.ICC, new Hashtable<String, String>()); } });
		} else {
			final Hashtable<String, String> data = new Hashtable<String, String>(card);
			if (!data.containsKey("formatID")) data.put("formatID", "30");
			post(new Call() { public void run(c l) { l.onDoTradeResult(DoTradeResult.MCR, data); } });
		}
	}

	/** doEmvApp: the chip card asks for the terminal time. */
	public void b(EmvOption option) {
		send("EMV " + option);
		post(new Call() { public void run(c l) { l.onRequestTime(); } });
	}

	/** sendTime: then the card asks whether the server is reachable. */
	public void d(String terminalTime) {
		send("TIME " + terminalTime);
		post(new Call() { public void run(c l) { l.onRequestIsServerConnected(); } });
	}

	/** isServerConnected: the card gives its online request (TLV). */
	public void c(boolean isConnected) {
		send("SERVER " + isConnected);
		final String tlv = Reader.card == null ? "" : String.valueOf(Reader.card.get("icData"));
		post(new Call() { public void run(c l) { l.onRequestOnlineProcess(tlv); } });
	}

	/** sendOnlineProcessResult: the card ends with its batch data, then the result. */
	public void c(String tlv) {
		send("ONLINE " + tlv);
		final boolean approved = tlv != null && tlv.startsWith("8A023030");
		post(new Call() { public void run(c l) { l.onRequestBatchData(approved ? "9F2701" : ""); } });
		post(new Call() { public void run(c l) {
			l.onRequestTransactionResult(approved ? TransactionResult.APPROVED : TransactionResult.DECLINED); } });
	}
}
