package com.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yx.network.tcp.TcpServiceClient;

/**
 * In the connection service: a new TCP message or a finished login makes the app drain the messages
 * the core service holds.
 */
public class USDKConnectionServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TcpServiceClient.getInstance().drainMessages(true);
    }
}
