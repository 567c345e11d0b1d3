/*
 * Holds the API, socket and gRPC base URLs for the whole process; each reads as null until
 * setEndpoints runs, which sets them one after another.
 */
package app.endpoints

import java.util.concurrent.atomic.AtomicReference

object EndpointConfig {
    val apiUrl = AtomicReference<String>()
    val socketUrl = AtomicReference<String>()
    val grpcUrl = AtomicReference<String>()

    fun setEndpoints(
        api: String,
        socket: String,
        grpc: String
    ) {
        apiUrl.set(api)
        socketUrl.set(socket)
        grpcUrl.set(grpc)
    }
}
