package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Listens for incoming RFCOMM connections on Device.SERVICE_UUID and passes each accepted socket
 * to the callback. At most one AcceptThread is tracked; start() replaces it.
 */
final class ConnectionListener {
    private BluetoothAdapter adapter;
    private ConnectionCallback callback;

    private AcceptThread acceptThread;


    private boolean secure;

    /**
     *
     * @param callBack receives every accepted socket
     * @param secure Socket Security type - Secure (true) , Insecure (false)
     */
    public ConnectionListener(ConnectionCallback callBack, boolean secure) {
        adapter = BluetoothAdapter.getDefaultAdapter();
        callback = callBack;
        this.secure=secure;
    }

    /**
     * Start listening for Bluetooth connections.  Calling this method will
     * cancel any previous attempts to listen, and start a new listener.
     */
    public void start() {
        // Cancel any thread attempting to make a connection
        if (acceptThread != null) {
            // Closing the old server socket makes its blocked accept() throw, so the old thread
            // returns before the new one opens its own socket.
            acceptThread.close();
        }

        // Start the thread to listen on a BluetoothServerSocket
        acceptThread = new AcceptThread();
        acceptThread.start();
    }

    public void stop() {

        if(acceptThread!=null)
        {
            acceptThread.close();
        }
    }

    private class AcceptThread extends Thread {
        private final BluetoothServerSocket serverSocket;
        private volatile boolean keepAccept = true;

        public AcceptThread() {
            BluetoothServerSocket tmp = null;
            try {
                // Insecure listening is used only from API level GINGERBREAD_MR1 up. On older
                // levels a secure socket is opened even when secure is false.
                if(!secure && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1)
                {
                    tmp=listenInsecure("IVT-IBridge", Device.SERVICE_UUID);
                    BridgeLog.log("InsecureRfcomm"+"+++++++"+tmp);
                }
                else
                {
                    tmp = adapter.listenUsingRfcommWithServiceRecord("IVT-IBridge", Device.SERVICE_UUID);
                    BridgeLog.log("SecureRfcomm"+"+++++++"+tmp);
                }
            } catch (IOException e) {
                Log.e("ConnectionListener", "Connection listen() failed", e);
            }
            // If opening the listener fails this stays null, and run() returns at once without
            // accepting.
            serverSocket = tmp;
        }



        /**
         * Returns null if the method is missing or the call throws; failures are only printed.
         */
        private BluetoothServerSocket listenInsecure(String name, UUID uuid) {
            BluetoothServerSocket serverSocket=null;
            Method listenMethod = null;
            try {
                // Looked up by reflection so older API levels still load this class
                Class<BluetoothAdapter> adapterClass = BluetoothAdapter.class;
                listenMethod = adapterClass.getMethod("listenUsingInsecureRfcommWithServiceRecord",
                        String.class, UUID.class);
                serverSocket = (BluetoothServerSocket) listenMethod.invoke(adapter, name, uuid);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return serverSocket;
        }

        public void close() {
            try
            {
                if (serverSocket != null) serverSocket.close();
            } catch (IOException e) {
                Log.e("ConnectionListener", "close() of server failed", e);
            }
        }

        @Override
        public void run() {
            setName("AcceptThread");
            BluetoothSocket socket;

            // Listen to the server socket until it fails or is closed
            while (keepAccept) {
                try {
                    if (serverSocket == null) {
                        return;
                    }
                    // This is a blocking call and will only return on a
                    // successful connection or an exception
                    socket = serverSocket.accept();
                } catch (IOException e) {
                    Log.e("ConnectionListener", "accept() failed", e);
                    return;
                }
                if (socket != null) {
                    if(callback!=null)
                    {
                        // Runs on the accept thread, so a slow callback delays the next accept().
                        callback.onConnected(socket);
                    }
                }
            }
        }
    }

    public interface ConnectionCallback {
        public void onConnected(BluetoothSocket socket);
    }
}
