package app.socket

import kotlinx.coroutines.delay

suspend fun reconnectJob(provider: SocketProvider) {
    provider.run {
        // The value is in seconds, so it is multiplied by 1000 for milliseconds.
        delay(Sj.c_2.b.e() * 1000)
        // Skipped when no rooms remain or connecting is set.
        if (rooms.isNotEmpty() && !connecting.get()) {
            reconnectIfNeeded()
        }
    }
}
