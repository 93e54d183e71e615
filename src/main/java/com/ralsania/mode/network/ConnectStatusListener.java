/*
 * Single-method callback that receives a ConnectStatus value.
 */
package com.ralsania.mode.network;

public interface ConnectStatusListener {
    void onStatusChanged(ConnectStatus newStatus);
}
