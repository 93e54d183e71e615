/*
 * Defines a single callback that hands an integer code and a payload object to its implementer.
 */
package com.yx.activity;

public interface MessageSender {
	public void sendMessage(int what, Object data);
}
