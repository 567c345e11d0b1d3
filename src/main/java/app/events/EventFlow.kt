package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A flow of one-off events: nothing is replayed, so an event reaches only the collectors present
 * when it is emitted.
 */
fun <T> eventFlow(): MutableSharedFlow<T> = MutableSharedFlow()
