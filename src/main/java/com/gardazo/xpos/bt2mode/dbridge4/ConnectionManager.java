package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothSocket;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager of Bluetooth connections to other devices
 */
final class ConnectionManager {
    private BridgeLog.BridgeHandler handler;
    private ConnectionRegistry registry;
    /**
     * Created with the manager. Each ConnectedThread keeps the reference it was given, so
     * listeners added later are still seen by threads already started.
     */
    private ArrayList<BridgeLog.DataListener> listeners = new ArrayList<BridgeLog.DataListener>();
    /**
     * Construct a new instance.
     *
     * @param handler
     *            A handler that receives the connection messages
     */
    public ConnectionManager(BridgeLog.BridgeHandler handler) {
        this.handler = handler;

        registry = new ConnectionRegistry();
        registry.clear();
    }

    /**
     * Stop all threads
     */
    void stop() {
        registry.cancelAll();
    }

    void write(Device device,byte[] data, int len) {
        registry.write(device,data,len);
    }


    /**
     * Start the ConnectedThread to begin managing a Bluetooth connection
     *
     * @param socket
     *            The BluetoothSocket on which the connection was made
     * @param device
     *            The device that has been connected
     */
    void connected(BluetoothSocket socket, Device device) {
        Message msg;
        if (device != null) {
            device.setConnected(true);
        }
        BridgeLog.log("connected:"+device+"socket:"+socket);
        ConnectedThread ct = new ConnectedThread(socket, device, handler,
                listeners);

        // The thread is started before it is registered, so reading can begin before findThread
        // can see it.
        ct.start();

        // Any earlier thread for an equal device is removed from the registry and cancelled.
        registry.register(ct);

        // Notify the handler that the device is connected
        msg = handler.obtainMessage(1);

        msg.obj = device;
        handler.sendMessage(msg);
        BridgeLog.log("connected, after send message.");
    }

    void addListener(BridgeLog.DataListener listener) {

        if (this.listeners == null) {
            listeners = new ArrayList<BridgeLog.DataListener>();
        }

        if (!this.listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(BridgeLog.DataListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    void disconnect(Device device) {
        ConnectedThread ct = registry.findThread(device);
        BridgeLog.log("try to release connection:"+ct);
        if (ct == null) {
            BridgeLog.log("The device["+device+"] may has been closed.");
        } else {
            // Only closes the socket. The thread stays registered until it is replaced or
            // cancelAll() runs.
            ct.cancel();
        }
    }

	/**
     * Registry of the active connection threads
     */
	private class ConnectionRegistry {
        private List<ConnectedThread> connections = new ArrayList<ConnectedThread>();


		/**
		 * Guards the connections list.
		 */
		private byte[] lock = new byte[0];
        /**
         * find a ConnectedThread by its device.
         * 
         * @param device
         *            Device
         * @return ConnectedThread
         */
        private ConnectedThread findThread(Device device) {
			synchronized (lock) {
				for (ConnectedThread ct : connections) {
					// The device must be non-null, since equals is called on it.
					if (device.equals(ct.getDevice())) {
						return ct;
					}
				}

			}

			return null;
        }

        public void clear() {
            synchronized (lock) {
				connections.clear();
			}


		}

        public void write(Device device,byte[] data, int len) {
            BridgeLog.log("write data in Connections:"+len);
            if (device != null && data != null && len > 0) {
                ConnectedThread ct = findThread(device);
                if (ct != null) {
                    ct.write(data,len);
                }
            }

        }

        public void register(ConnectedThread newThread) {
            ConnectedThread ct = this.findThread(newThread.getDevice());
            if (ct != null) {
                synchronized (lock) {
					connections.remove(ct);
				}
                ct.cancel();
            }
            synchronized (lock) {
				connections.add(newThread);
            }

		}

        public void cancelAll() {

			synchronized (lock) {
				for (ConnectedThread ct : connections) {
					if (ct != null) {
						ct.cancel();
					}
				}

            connections.clear();
			}

		}
    }


}
