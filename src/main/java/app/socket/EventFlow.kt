package app.socket

import kotlinx.coroutines.flow.Flow

/**
 * The trip socket's connection events: each value is an event name ("connect", "disconnect", ...)
 * with the arguments the socket passed along.
 */
interface EventFlow : Flow<Pair<String, Array<*>?>>
