/*
 * Adds wait-state and connect-result callbacks to the discovery callbacks.
 */
package com.pack.oem.courier.printer;

public interface ConnectListener extends DiscoveryListener {
	void onWaitStateChanged(HftWaitState state);

	void onConnectResult(boolean success);
}
