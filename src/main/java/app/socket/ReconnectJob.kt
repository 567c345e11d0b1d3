/*
 * Waits the reconnect delay, then reconnects the provider only if it still has rooms and its
 * connecting flag is clear.
 */
package app.socket

import kotlinx.coroutines.delay

suspend fun reconnectJob(provider: SocketProvider) {
    provider.run {
        delay(RECONNECT_DELAY_SECONDS * 1000)
        if (rooms.isNotEmpty() && !connecting.get()) {
            reconnectIfNeeded()
        }
    }
}

/** The same 3 s wait as SocketProvider.scheduleAutoReconnect. */
private const val RECONNECT_DELAY_SECONDS = 3L
