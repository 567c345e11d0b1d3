package app.stream

import kotlinx.coroutines.flow.Flow

/**
 * A stream of one kind of socket event; collecting it subscribes to the event.
 */
interface EventStream<T> : Flow<T>
