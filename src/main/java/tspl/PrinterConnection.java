/*
 * Printer link: connect by device address or by IP and port, then write raw bytes.
 */
package tspl;

public interface PrinterConnection {
	int write(byte[] data);
	boolean connect(String data);
	boolean connectNetwork(String ip, String port);
	void setAutoReconnect(boolean autoReconnect);
}
