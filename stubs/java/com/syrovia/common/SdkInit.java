package com.syrovia.common;

/**
 * Stand-in for the base-library initialiser of the DothanTech LPAPI label SDK (shipped renamed as
 * com.syrovia; not served). The stand-in printer (IDzPrinter.Factory) needs no native set-up, so
 * there is nothing to initialise; it may be called any number of times.
 */
public final class SdkInit {
	private SdkInit() {
	}

	public static void initialize() {
	}
}
