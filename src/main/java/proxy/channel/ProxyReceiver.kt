/*
 * Stores the proxy number from a received broadcast in ProxyStatus and notifies its listeners only
 * when the number changed.
 */
package proxy.channel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

public class ProxyReceiver(
	private val holder: ProxyStatus,
): BroadcastReceiver() {

	override fun onReceive(context: Context?, intent: Intent?) {
		intent ?: return

		// A missing extra yields -1, which is ignored.
		val proxy = intent.getIntExtra("proxy", -1).takeIf { it != -1 } ?: return
		val oldProxy = holder.currentProxy.getAndSet(proxy)

		if (oldProxy != proxy) {
			holder.listeners.forEach { it.onProxyChanged(proxy) }
		}
	}
}
