package com.yx.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The core service's binder interface (written by hand in the shape of an AIDL interface). The
 * service runs in the app's process, so asInterface hands out the local stub.
 */
public interface USDKCommunication extends IInterface {

    /** Tells the service the account (ssid, uid); it then connects to the call server. */
    void setAc(String ssid, String uid) throws RemoteException;

    /** The next message the service holds for the app, or null. */
    USDKYxMessage getYxMessage(boolean have) throws RemoteException;

    void disTCPconnect() throws RemoteException;

    boolean isTCPConnection() throws RemoteException;

    abstract class Stub extends Binder implements USDKCommunication {
        public static final String DESCRIPTOR = "com.yx.network.tcp.USDKCommunication";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static USDKCommunication asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof USDKCommunication) {
                return (USDKCommunication) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
