package com.ralsania.mode.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.ralsania.mode.network.ConnectStatusListener;
import com.ralsania.mode.util.NetworkUtils;

/**
 * A started service that follows the network: onStatusChanged is called with the current status
 * soon after onCreate and again on every connectivity change.
 */
public abstract class BaseService extends Service implements ConnectStatusListener {

    /** Broadcast, if set, when the service is destroyed. */
    protected String destroyAction;
    /** Action of the broadcasts with which a subclass hands on what it received. */
    protected String msgReceiverAction;

    private BroadcastReceiver connectReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        connectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onStatusChanged(NetworkUtils.getConnectStatus(context));
            }
        };
        registerReceiver(connectReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        if (connectReceiver != null) {
            unregisterReceiver(connectReceiver);
            connectReceiver = null;
        }
        if (destroyAction != null) {
            Intent intent = new Intent(destroyAction);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Sleeps the calling thread; an interrupt ends the sleep early and stays set. */
    protected void sleepSeconds(int seconds) {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
