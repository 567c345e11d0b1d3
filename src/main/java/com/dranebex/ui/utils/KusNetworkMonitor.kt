package com.dranebex.ui.utils

import androidx.lifecycle.LiveData

/**
 * Connectivity source that can also report a switch from disconnected back to connected.
 */
internal interface KusNetworkMonitor {
    /**
     * Observe network connectivity, value is updated when a new network state is detected.
     */
    fun observeNetworkState(): LiveData<Boolean>

    /** Returns true when connected to a network after having been disconnected */
    fun shouldReconnect(currentlyConnected: Boolean): Boolean
}
