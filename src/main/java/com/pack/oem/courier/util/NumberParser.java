/*
 * Parses text as a float, returning 0 when parsing throws, including for null.
 */
package com.pack.oem.courier.util;

public class NumberParser {

	public static String empty = "";

	public static float parseFloatOrZero(String text) {
		float number = 0f;
		try {
			number = Float.parseFloat(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return number;
	}

}
