/*
 * Proxy status 1 schedules the socket channel upgrade; every other status cancels the pending
 * upgrade job.
 */
package app.trip

import proxy.channel.ProxyStatus

class TripStopCallback(private val manager: TripManager) : ProxyStatus.ProxyListener {

  override fun onProxyChanged(updatedStatus: Int) {
    if (updatedStatus == 1) {
      manager.scheduleUpgradeSocketChannel()
    } else {
      // Does nothing when no upgrade job is set.
      manager.upgradeJob?.cancel(null)
    }
  }
}
