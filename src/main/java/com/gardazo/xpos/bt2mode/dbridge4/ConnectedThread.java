/*
 * Runs one Bluetooth connection on its own thread: run() blocks on the socket's input stream and
 * hands each chunk it reads to the shared listener list, while write() sends bytes from the
 * caller's thread. Each chunk is first stored on the Device's data and length fields, and
 * listeners are called only while the device reports that it is listening. A read failure ends the
 * loop, marks the device disconnected and posts message 2 to the handler with the reason. cancel()
 * sets a flag and closes the socket, which makes the blocking read throw and so stops the thread.
 */
package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

class ConnectedThread extends Thread {
    private boolean cancelled = false;
    private final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    private Device device;
    private BridgeLog.BridgeHandler handler;

    private ArrayList<BridgeLog.DataListener> listeners;
    /**
     * Staging array for outgoing data only; incoming reads use a separate local array in run().
     */
    private byte[] buffer;

    public ConnectedThread(BluetoothSocket socket, Device device,
                           BridgeLog.BridgeHandler handler, ArrayList<BridgeLog.DataListener> listeners) {
        Log.d("IBridgeConnectedThread", "create ConnectedThread: " + device.describe());
        this.socket = socket;
        this.device = device;
        this.handler = handler;
        this.listeners = listeners;
        buffer = new byte[65536];

        // The stream fields are final and may be assigned only once, so the results are gathered
        // in temporaries first and assigned after the try.
        InputStream tmpIn = null;
        OutputStream tmpOut = null;

        // Get the BluetoothSocket input and output streams
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            Log.e("IBridgeConnectedThread", "temp sockets not created", e);
        }
        inputStream = tmpIn;
        outputStream = tmpOut;
        cancelled = false;
    }

    /**
     * Input, output and socket are each closed in their own try, so a failure on one still lets
     * the later ones close; a null socket does nothing.
     */
    static  void closeSocket(BluetoothSocket socket) {
        if (socket != null) {
            try {
                InputStream input = socket.getInputStream();
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                OutputStream output = socket.getOutputStream();
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only from the read loop after an IOException; the handler receives the device as obj
     * and the exception message under "exception".
     */
    private void onConnectionLost(String reason) {

        if (device != null) {
            device.setConnected(false);
        }
        Message msg;
        msg = handler.obtainMessage(2);

		msg.obj = device;
        Bundle bundle = new Bundle();
        bundle.putString("exception", reason);
        msg.setData(bundle);

        handler.sendMessage(msg);
        // After cancel() the socket is already closed, so it is closed here only when the loss was
        // not requested.
        if (!cancelled) {
            closeSocket(socket);
        }
    }

    public void cancel() {
        // The flag is set before closing, so the read exception this causes is reported without a
        // second close.
        cancelled = true;
        closeSocket(socket);
    }

    /**
     * Write to the connected OutStream.
     *
     * @param src
     *            The bytes to write
     * @param len
     *            The number of bytes to write
     */

    public void write(byte[] src,int len) {
        try {

                // Writes are capped at the staging buffer size; with len 70000 only the first
                // 65536 bytes are sent and the rest are dropped.
                int ll=Math.min(len,buffer.length);

                System.arraycopy(src,0,buffer,0,ll);

                BridgeLog.log("write data in Connections's ConnectionThread:"+len);

                outputStream.write(buffer,0, ll);

                outputStream.flush();
        } catch (IOException e) {

			// Write failures go to the handler as message 32, carrying the device and the
			// exception text; the connection itself is left open.
			Message msg;
            msg = handler.obtainMessage(32);

            msg.obj = device;
            Bundle bundle = new Bundle();
            bundle.putString("exception",
                    e.getMessage());
            msg.setData(bundle);
            handler.sendMessage(msg);

            BridgeLog.log("Exception during write");
            Log.e("IBridgeConnectedThread", "Exception during write", e);
        }
    }


    public Device getDevice() {
        return this.device;
    }

    @Override
    public boolean equals(Object o) {
        // Threads are equal when their devices are equal, so two threads for the same device
        // compare as the same connection.
        boolean re = false;
        if (o != null && o instanceof ConnectedThread) {
            ConnectedThread other = (ConnectedThread) o;
            re = other.device.equals(this.device);
        }
        return re;
    }

    @Override
    public void run() {
        Log.i("IBridgeConnectedThread", "BEGIN mConnectedThread");
        byte[] buffer = new byte[1024];
        int bytes;
        // Keep listening to the InputStream while connected
        while (true) {
            try {
                // Read from the InputStream
                bytes = inputStream.read(buffer);
                // The same 1024-byte array is refilled on every pass, so device.data holds the
                // latest chunk only until the next read.
                device.data = buffer;
                device.length = bytes;

                if (listeners != null) {
                    // Iterating a clone keeps the loop stable if listeners are added or removed on
                    // another thread during dispatch.
                    ArrayList<BridgeLog.DataListener> cList = (ArrayList<BridgeLog.DataListener>) this.listeners
                            .clone();
                    for (int i = 0, l = cList.size(); i < l; i++) {
                        BridgeLog.DataListener listener = cList.get(i);
                        if (device.isListening()) {
                            listener.onData(device, device.data, device.length);
                        }
                    }
                }

            } catch (IOException e) {
                Log.e("IBridgeConnectedThread", "disconnected", e);
                onConnectionLost(e.getMessage());
                break;
            }
        }
    }
}
