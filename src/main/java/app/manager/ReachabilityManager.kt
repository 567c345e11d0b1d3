/*
 * Reports internet reachability and the connection type from ConnectivityManager. getNetworkState
 * registers a ReachabilityCallback for internet-capable networks and turns its calls into a Flow
 * that emits only changes. connectionType classifies the active network, and both isConnected and
 * connection() reduce to connectionType not being -1. The callback is unregistered when the flow's
 * collector goes away.
 */
package app.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.analytics.EventTracker
import connectivity.ConnectivityChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class ReachabilityManager(context: Context, private val analytics: EventTracker) :
  ConnectivityChecker {

  @JvmField internal val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  override fun getNetworkState(): Flow<Boolean> = callbackFlow {
    // -1 means nothing has been emitted yet, so the first state, true or false, is always sent;
    // after that only changes pass. For example, true, true, false emits true and then false.
    val lastStatus = AtomicInteger(-1)
    val listener = lambdaListener@{ state: Boolean ->
      if (lastStatus.getAndSet(if (state) 1 else 0) != if (state) 1 else 0) {
        trySend(state)
      }
    }

    val callback = ReachabilityCallback(listener, this@ReachabilityManager)
    val networkRequest = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()
    connectivityManager.registerNetworkCallback(networkRequest, callback)

    // The initial state is checked after registering and goes through the same atomic, so a value
    // the callback has already sent is not repeated.
    val currentState = isConnected()
    if (lastStatus.getAndSet(if (currentState) 1 else 0) != if (currentState) 1 else 0) {
      trySend(currentState)
    }
    val unregisterNetworkRequest = {
      connectivityManager.unregisterNetworkCallback(callback)
    }
    // Suspends until collection is cancelled, then unregisters the callback.
    awaitClose(unregisterNetworkRequest)
  }

  fun isConnected(): Boolean = connectionType != -1

  @Suppress("DEPRECATION")
  val connectionType: Int
    get() {
      // On API 23 and above a network counts only if it has the internet capability. VPN is
      // checked first, so a VPN running over Wi-Fi reports TYPE_VPN (2).
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork
        val networkCapabilities =
          if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        networkCapabilities?.run {
          if (hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            when {
              hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> TYPE_VPN
              hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
              hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
              else -> TYPE_UNKNOWN
            }
          } else TYPE_NOT_CONNECTED
        } ?: TYPE_NOT_CONNECTED
      } else {
        // Older versions use the deprecated NetworkInfo, where a connection still being set up
        // already counts as connected.
        connectivityManager.activeNetworkInfo?.run {
          if (isConnectedOrConnecting) {
            // A "tun0" interface means a VPN is active
            if (Collections.list(NetworkInterface.getNetworkInterfaces()).any { it.name == "tun0" }) TYPE_VPN
            else when (type) {
              ConnectivityManager.TYPE_MOBILE -> ConnectivityManager.TYPE_MOBILE
              ConnectivityManager.TYPE_WIFI -> ConnectivityManager.TYPE_WIFI
              ConnectivityManager.TYPE_VPN -> TYPE_VPN
              else -> TYPE_UNKNOWN
            }
          } else TYPE_NOT_CONNECTED
        } ?: TYPE_NOT_CONNECTED
      }
    }

  override fun connection(): Boolean = isConnected()

  companion object {
    private const val TYPE_NOT_CONNECTED = -1
    private const val TYPE_VPN = 2
    private const val TYPE_UNKNOWN = 9
  }
}
