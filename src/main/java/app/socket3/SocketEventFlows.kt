package app.socket3

import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the arguments of every [event] the socket receives while collected. The listener is
 * added when collection starts and removed when it ends.
 */
@Suppress("UNCHECKED_CAST")
fun Socket.eventFlow(event: String): Flow<Array<Any?>> = callbackFlow {
    val listener = Emitter.Listener { args -> trySend(args as Array<Any?>) }
    on(event, listener)
    awaitClose { off(event, listener) }
}

/**
 * Like [eventFlow], but each value pairs the event name with its arguments, so flows of several
 * events can be merged and still told apart.
 */
fun Socket.rawEventFlow(event: String): Flow<Pair<String, Array<*>?>> = callbackFlow {
    val listener = Emitter.Listener { args -> trySend(event to args) }
    on(event, listener)
    awaitClose { off(event, listener) }
}
