/*
 * Holds a mutable list of the given providers, in argument order.
 */
package app.socket

class SocketList(
    vararg sockets: SocketProvider
) {
    val sockets = arrayListOf(*sockets)
}
