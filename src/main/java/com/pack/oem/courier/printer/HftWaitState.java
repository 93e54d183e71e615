/*
 * Stages a printer reports while waiting, passed to onWaitStateChanged.
 */
package com.pack.oem.courier.printer;

public enum HftWaitState {
	normal,
	opening,
	opened,
	bonding,
	bondSuccess,
	bondFail,
	searching,
	connectting,
}
