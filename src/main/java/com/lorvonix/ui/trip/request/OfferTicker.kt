package com.lorvonix.ui.trip.request

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the ticks 0 until [count], one every [periodMillis] (the first at once), then completes.
 */
internal fun tickerFlow(count: Int, periodMillis: Long): Flow<Int> = flow {
    for (tick in 0 until count) {
        emit(tick)
        delay(periodMillis)
    }
}
