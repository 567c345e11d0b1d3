package app.flowfactory

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A hot event stream that keeps the last [replay] events for new collectors and buffers
 * [extraBufferCapacity] more, so emitting does not suspend while collectors are slow.
 */
fun <T> mutableEventFlow(replay: Int, extraBufferCapacity: Int): MutableSharedFlow<T> =
    MutableSharedFlow(replay = replay, extraBufferCapacity = extraBufferCapacity)
