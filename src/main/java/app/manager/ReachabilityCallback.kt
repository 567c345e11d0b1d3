/*
 * Turns network callbacks into a boolean. On each available, lost or unavailable event it rereads
 * ReachabilityManager.isConnected() instead of using the event's network.
 */
package app.manager

import android.net.ConnectivityManager
import android.net.Network

class ReachabilityCallback(
  private val listener: (Boolean) -> Unit,
  private val manager: ReachabilityManager
) : ConnectivityManager.NetworkCallback() {
  override fun onAvailable(network: Network) {
    listener(manager.isConnected())
  }

  override fun onLost(network: Network) {
    listener(manager.isConnected())
  }

  override fun onUnavailable() {
    listener.invoke(manager.isConnected())
  }
}
