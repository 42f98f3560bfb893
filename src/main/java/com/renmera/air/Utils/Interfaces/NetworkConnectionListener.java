/*
 * Listener told whether the network is now connected.
 */
package com.renmera.air.Utils.Interfaces;

public interface NetworkConnectionListener {
    void onNetworkStateChange(boolean isConnected);
}
