/*
 * Shares the listener and handler with subclasses and posts each listener callback through the
 * handler, so it runs on that handler's thread.
 */
package com.pack.oem.courier.printer;

import android.os.Handler;

public class PrinterBase {
	protected ConnectListener listener;
	protected Handler handler;

	protected void checkListener() {
		// Fails before posting, so a missing listener surfaces at the call site.
		if (listener == null) {
			throw new RuntimeException("未设置监听OnConnectListener，请先执行初始化!");
		}
	}

	protected void notifyWaitState(final HftWaitState state) {
		checkListener();
		handler.post(new Runnable() {

			@Override
			public void run() {
				listener.onWaitStateChanged(state);
			}
		});
	}

	protected void notifyConnectResult(final boolean result) {
		checkListener();
		handler.post(new Runnable() {

			@Override
			public void run() {
				listener.onConnectResult(result);
			}
		});
	}
}
