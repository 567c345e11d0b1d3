package app.socket3

import app.socket.SocketProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Flow collector for specific socket events.
 * 
 * @param socketProvider The socket provider instance.
 * @param eventName The name of the socket event to subscribe to.
 */
suspend fun <T> ProducerScope<T>.collectSocketEvent(
    socketProvider: SocketProvider,
    eventName: String
) {
        // Kept in a local so the same instance reaches both subscribe and unsubscribe.
        val callback = SocketEventCallback(this, eventName)
        
        socketProvider.subscribe(
            eventName,
            callback
        )
    
    // Runs once when the producer closes or is cancelled, ending the subscription.
    awaitClose {
        socketProvider.unsubscribe(
            eventName,
            callback
        )
    }
}
