/*
 * Tracks connectivity by registering a network callback at construction. The callback keeps a list
 * of available networks and publishes true or false through LiveData. shouldReconnect separately
 * remembers the last state its caller passed in, to detect a disconnect followed by a reconnect.
 */
package com.dranebex.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dranebex.core.utils.log.KusLog

internal class KusNetworkMonitorImpl(
        context: Context
) : KusNetworkMonitor {

    /**
     * Starts as true, so observers see a connected state until a network is lost.
     */
    private val isConnected = MutableLiveData(true)
    /**
     * Null until the first shouldReconnect call, so that first call always returns false.
     */
    private var oldNetworkValue: Boolean? = null

    /**
     * List of networks that are available for the system
     */
    private val availableNetworks = mutableListOf<Network>()

    init {
        val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkRequest = NetworkRequest.Builder().build()

        // postValue is used because these callbacks may arrive off the main thread.
        connectivityManager.registerNetworkCallback(networkRequest, object :
                ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                availableNetworks.add(network)
                if (availableNetworks.isNotEmpty()) {
                    KusLog.kusLogDebug("Network available $network")
                    isConnected.postValue(true)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                availableNetworks.remove(network)
                // Publishes false only when the last tracked network is lost, so losing one of two
                // networks keeps the state connected.
                if (availableNetworks.isEmpty()) {
                    KusLog.kusLogDebug("Network unavailable $network")
                    isConnected.postValue(false)
                }
            }
        })
    }

    override fun observeNetworkState(): LiveData<Boolean> {
        return isConnected
    }

    /**
     * Depends only on the previous argument, not on the LiveData: calls with true, false, true
     * return false, false, true.
     */
    override fun shouldReconnect(currentlyConnected: Boolean): Boolean {
        val shouldReconnect = oldNetworkValue == false && currentlyConnected
        oldNetworkValue = currentlyConnected
        return shouldReconnect
    }
}
