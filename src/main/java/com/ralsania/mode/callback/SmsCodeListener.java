package com.ralsania.mode.callback;

/** Receives each SMS that arrives while a SmsReceiver is registered. */
public interface SmsCodeListener {

    void onSmsReceived(String from, String body);
}
