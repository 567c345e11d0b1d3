package flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Builds the shared event flows used as channels between producers and collectors.
 */
object ConfiguredChannel {
    /**
     * No replay; up to one value waits for slow collectors, and a newer value replaces it, so
     * emit never suspends the producer.
     */
    fun <T> createChannel(): MutableSharedFlow<T> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
