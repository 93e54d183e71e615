package com.android.print.sdk;

/**
 * Stand-in for the raw port type of the Bluetooth printer SDK "com.android.print.sdk" (not served;
 * obfuscated name kept as the app calls it). a(bytes) writes the bytes to the printer as they are.
 */
public interface a_2 {
	/** Writes raw bytes (CPCL text already encoded) to the printer; returns the count written or -1. */
	int a(byte[] data);
}
