package tspl;

import android.content.Context;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Static helper that builds TSPL commands, each ending in CRLF, and writes them to one shared
 * connection. Every command needs a prior successful connect, otherwise connection is null. Each
 * returns whatever connection.write returns.
 */
public class HPRTPrinterHelper implements Serializable {

	private static String address;
	private static Context context;
	public static String charsetName = "GBK";
	public static boolean fastMode;
	public static boolean autoConnect = true;
	public static boolean logEnabled;
	private static boolean connected;
	private static String connectionType = "";
	private static boolean reconnect;
	private static PrinterConnection connection;

	/**
	 * clear label format
	 *
	 * @throws UnsupportedEncodingException
	 */
	public static int clearLabel() throws UnsupportedEncodingException {
		// Encoded with charsetName, GBK by default. Most commands follow this setting.
		byte[] bytes = "CLS\r\n".getBytes(charsetName);
		int written = connection.write(bytes);

		return written;
	}

	/**
	 * Set whether to print bold.
	 *
	 * @param n value sent with the BOLD command.
	 */
	public static int setBold(int n) {
		String msg = "BOLD " + n + "\r\n";
		// getBytes() uses the platform default charset, not charsetName.
		int written = connection.write(msg.getBytes());

		return written;
	}

	/**
	 * Connect to printer.
	 *
	 * @param target "Bluetooth,&lt;mac address&gt;" for a Bluetooth connection or
	 *               "WiFi,&lt;ip&gt;,&lt;port&gt;" for a Wi-Fi connection.
	 * @return <li>0: Connect printer success.</li> <li>-1: Connection failed, unknown connect type or invalid
	 * format of the String target.</li>
	 */
	public static int connect(String target) {
		String[] split;
		String ip, port,mac;
		int result = -1;

		// A target of 4 or fewer characters after trimming returns -1 without touching the
		// connection. A null target throws.
		if (target.trim().length() > 4) {
			split = target.split(",");
			if (split[0].equals("Bluetooth")) {
				if (split.length != 2) {
					return result;
				}
				mac = split[1];
				// Built with the static address field. The parsed MAC is passed to connect
				// instead.
				connection = new BluetoothConnection(context, address);
				// Auto-reconnect is applied to Bluetooth connections only.
				connection.setAutoReconnect(reconnect);
				connected = connection.connect(mac);
				// connection and connectionType are replaced even when connecting fails, so a
				// failed attempt drops the previous connection.
				connectionType = "Bluetooth";
				if (!connected) {
					return result;
				}
			} else if (split[0].equals("WiFi")) {
					if (split.length != 3) {
						return result;
					}
					ip = split[1];
					port = split[2];

					connection = new WifiConnection(context, address);
					connected = connection.connectNetwork(ip, port);
					connectionType = "WiFi";
					if (!connected) {
						return result;
					}

			} else {
				return result;
			}
			// Reached only when a recognized type connected.
			result = 0;
		}

		return result;
	}


	/**
	 * Set label width and height.
	 *
	 * @param width  the width of label
	 * @param height the height of label.
	 * @throws UnsupportedEncodingException
	 */
	public static int setLabelSize(String width, String height) throws UnsupportedEncodingException {
		// Width and height are in millimetres. For example, "40" and "30" give "SIZE
		// 40mm,30mm\r\n".
		String msg = "SIZE " + width + "mm," + height + "mm\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);

		return written;
	}

	/**
	 * Draw bar. <br>
	 * (0,0)<br>
	 * -------------------><br>
	 * | <br>
	 * | <br>
	 * | <br>
	 * | <br>
	 *
	 * @param x      The x-coordinate of the start point of the bar
	 * @param y      The y-coordinate of the start point of the bar
	 * @param width  bar width
	 * @param height bar height
	 * @throws UnsupportedEncodingException
	 */
	public static int drawBar(String x, String y, String width, String height)
			throws UnsupportedEncodingException {
		String msg = "BAR " + x + "," + y + "," + width + "," + height + "\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);

		return written;

	}

	/**
	 * Draw box. <br>
	 * (0,0)<br>
	 * -------------------><br>
	 * | <br>
	 * | <br>
	 * | <br>
	 * | <br>
	 *
	 * @param x_start The x-coordinate of the start point of the box
	 * @param y_start The y-coordinate of the start point of the box
	 * @param x_end   The x-coordinate of the end point of the box
	 * @param y_end   The y-coordinate of the end point of the box
	 * @param thick   the thick of the side
	 * @throws UnsupportedEncodingException
	 */
	public static int drawBox(String x_start, String y_start, String x_end, String y_end,
							  String thick) throws UnsupportedEncodingException {

		String msg = "BOX " + x_start + "," + y_start + "," + x_end + "," + y_end + "," + thick
				+ "\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);

		return written;

	}

	/**
	 * Draw text.
	 *
	 * @param x         The x-coordinate of the start point of the text
	 * @param y         The y-coordinate of the start point of the text
	 * @param font      font name
	 * @param rotation  rotation angle(clockwise)
	 * @param xscal     font face size
	 * @param yscal     font face size
	 * @param content   text string
	 * @throws UnsupportedEncodingException Your encode indicate is not supported.
	 */
	public static int drawText(String x, String y, String font, String rotation, String xscal,
							   String yscal, String content) throws UnsupportedEncodingException {
		// Content goes inside double quotes, so a quote within it ends the string early.
		String msg = "TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xscal + ","
				+ yscal + ",\"" + content + "\"\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);

		return written;
	}

	/**
	 * Draw barcode.
	 *
	 * @param x         The x-coordinate of the start point of the barcode
	 * @param y         The y-coordinate of the start point of the barcode
	 * @param codetype  barcode type
	 * @param height    The height of barcode
	 * @param readable  whether the bar code character string is printed under the bar code
	 * @param rotation  rotation angle(clockwise)
	 * @param narrow    the width of the narrow bar
	 * @param wide      the width of the wide bar
	 * @param content   String encoded in barcode.
	 * @throws UnsupportedEncodingException
	 */
	public static int drawBarcode(String x, String y, String codetype, String height,
								  String readable, String rotation, String narrow, String wide, String content)
			throws UnsupportedEncodingException {
		// Code type and content are quoted. All other fields are inserted as given.
		String msg = "BARCODE " + x + "," + y + ",\"" + codetype + "\"," + height + "," + readable
				+ "," + rotation + "," + narrow + "," + wide + ",\"" + content + "\"\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);
		return written;

	}

	/**
	 * Convert bytes to readable HEX.
	 */
	public static String bytesToHex(byte[] bytes) {
		// Capacity is only a starting size. The output is 3 characters per byte with a trailing
		// space, e.g. {0x1B, 0x40} becomes "1B 40 ".
		StringBuilder sb = new StringBuilder(bytes.length);
		for (byte b : bytes) {
			sb.append(String.format("%02X ", b));
		}
		return sb.toString();
	}


	/**
	 * print label
	 *
	 * @param quantity how many labels you need to print.
	 * @param copies   how many copies you need to print.
	 * @throws UnsupportedEncodingException
	 */
	public static int printLabel(String quantity, String copies) throws UnsupportedEncodingException {
		// For example, "1" and "2" give "PRINT 1,2\r\n".
		String msg = "PRINT " + quantity + "," + copies + "\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);

		return written;
	}


	/**
	 * Set the print direction (TSPL DIRECTION): 0 as fed, 1 turned 180 degrees.
	 *
	 * @param n direction, 0 or 1
	 */
	public static int setDirection(int n) throws UnsupportedEncodingException {
		String msg = "DIRECTION " + n + "\r\n";
		byte[] bytes = msg.getBytes(charsetName);
		int written = connection.write(bytes);

		return written;
	}

	/**
	 * set printer reverse
	 *
	 * @param start_x start x point
	 * @param start_y start y point
	 * @param width   reverse area width
	 * @param height  reverse area height
	 */
	public static int drawReverse(String start_x, String start_y, String width, String height) {
		String msg = "REVERSE " + start_x + "," + start_y + "," + width + "," + height + "\r\n";
		int written = connection.write(msg.getBytes());

		return written;
	}

}
