package app.socket3

import app.socket.SocketProvider
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Flow collector for socket events.
 * 
 * @param eventName The name of the socket event to subscribe to.
 * @param socketProvider The socket provider instance.
 */
suspend fun <T> ProducerScope<T>.collectSocketFlow(
    eventName: String,
    socketProvider: SocketProvider
) {
    // The same callback instance is later passed to unsubscribe, so the provider can match and
    // remove it.
    val callback = SocketCallback(this)
    LogInstrumentation.d("SocketProvider", "Subscribed: $eventName")
    socketProvider.subscribe(eventName, callback)
    
    // Suspends until the channel closes or the collector cancels, then unsubscribes.
    awaitClose {
        socketProvider.unsubscribe(eventName, callback)
    }
}
