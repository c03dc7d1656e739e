/*
 * Receives whether the device is online after each connectivity change.
 */
package com.caldarel.hdvideoplayer.network

interface NetworkStateListener {
    fun onNetworkStateChanged(isOnline: Boolean)
}
