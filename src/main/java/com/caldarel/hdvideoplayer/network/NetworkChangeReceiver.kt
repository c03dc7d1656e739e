package com.caldarel.hdvideoplayer.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caldarel.hdvideoplayer.utils.NetworkUtils

/** Tells its listener, on each connectivity broadcast, whether the device is online. */
class NetworkChangeReceiver : BroadcastReceiver() {

    private var listener: NetworkStateListener? = null

    fun setNetworkStateListener(listener: NetworkStateListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener?.onNetworkStateChanged(NetworkUtils.isOnline(context))
    }
}
