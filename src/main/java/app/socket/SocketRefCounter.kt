/*
 * Counts users of a shared set of providers. Only the first acquire sets every provider
 * connecting, and later ones just increment.
 */
package app.socket

import java.util.concurrent.atomic.AtomicInteger

class SocketRefCounter(
    vararg sockets: SocketProvider
) {
    val sockets = arrayListOf(*sockets)
    val refCount = AtomicInteger(0)

    fun acquire(): ConnectionDisposable {
        if (refCount.getAndIncrement() == 0) sockets.forEach {
            it.setConnecting(true)
        }
        return ConnectionDisposable(this)
    }
}
