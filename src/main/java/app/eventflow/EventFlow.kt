package app.eventflow

import kotlinx.coroutines.flow.SharedFlow

/**
 * A read-only stream of one-off events (deep links from notification taps and the like).
 */
typealias EventFlow<T> = SharedFlow<T>
