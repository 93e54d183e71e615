package com.gardazo.xpos.bt2mode.dbridge4;

import java.util.UUID;

/**
 * Stand-in for the remote-device record of the QPOS SDK's IBridge Bluetooth layer (the DSPREAD SDK
 * shipped renamed as com.gardazo.xpos; not served). A device is known by its Bluetooth address;
 * the connection threads mark it connected and leave the last bytes read in data/length.
 */
public class Device {
	/** The RFCOMM service the bridge listens on (serial port profile). */
	public static final UUID SERVICE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final String name;
	private final String address;
	private volatile boolean connected;
	private volatile boolean listening = true;

	/** The buffer of the last read (valid for the first length bytes, during onData only). */
	public byte[] data;
	public int length;

	public Device(String name, String address) {
		this.name = name;
		this.address = address;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public boolean isConnected() {
		return connected;
	}

	/** Whether the data listeners get what this device sends. */
	public boolean isListening() {
		return listening;
	}

	public void setListening(boolean listening) {
		this.listening = listening;
	}

	public String describe() {
		return name + " [" + address + "]";
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Device)) {
			return false;
		}
		String other = ((Device) o).address;
		return address == null ? other == null : address.equalsIgnoreCase(other);
	}

	@Override
	public int hashCode() {
		return address == null ? 0 : address.toUpperCase().hashCode();
	}

	@Override
	public String toString() {
		return describe();
	}
}
