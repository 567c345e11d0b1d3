/*
 * Holds the current proxy number, starting at 0, plus listeners; the constructor registers a
 * ProxyReceiver for local "domain-channels-updated" broadcasts, which updates the number.
 */
package proxy.channel

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

public class ProxyStatus(
	context: Context,
) {

	/**
	 * Insertion-ordered, so listeners are notified in the order they were added.
	 */
	public val listeners: LinkedHashSet<ProxyListener> = LinkedHashSet()
	public val currentProxy: AtomicInteger = AtomicInteger(0)

	init {
		LocalBroadcastManager
			.getInstance(context)
			.registerReceiver(ProxyReceiver(this),
				IntentFilter("domain-channels-updated")
			)
	}

	public fun interface ProxyListener {
		public fun onProxyChanged(proxy: Int)
	}
}
