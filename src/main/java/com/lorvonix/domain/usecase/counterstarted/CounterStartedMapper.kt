package com.lorvonix.domain.usecase.counterstarted

import com.lorvonix.R
import com.lorvonix.domain.model.WaitingTimeDTO
import app.resources.ResourceProvider
import app.performance.Checks.serverClockOffset

/**
 * Builds the waiting-time display for a started counter. [formatWaitingTime] computes the
 * elapsed seconds and builds a localized waiting-time string.
 */
class CounterStartedMapper(private val resources: ResourceProvider) {

    /**
     * Computes total waiting seconds and a formatted display string from [startedAt].
     * Returns null when [startedAt] is not positive.
     */
    fun formatWaitingTime(startedAt: Long): WaitingTimeDTO? {
        if (startedAt <= 0L) return null

        // Subtracting serverClockOffset moves the local clock toward the estimated server clock that
        // startedAt is measured on.
        val serverTime = System.currentTimeMillis() - serverClockOffset
        // A start time ahead of the estimated server time shows as zero, not negative.
        val elapsedMs = (serverTime - startedAt).coerceAtLeast(0L)
        // Truncates partial seconds, e.g. 125,400 ms gives 125 s, shown as 2 minutes 5 seconds.
        val totalSeconds = (elapsedMs / 1000).toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // Under one minute, only the seconds string is shown.
        val waitingTime = if (minutes > 0) {
            val min = resources.getString(R.string.minute, minutes)
            val sec = resources.getString(R.string.second, seconds)
            "$min $sec"
        } else {
            resources.getString(R.string.second, seconds)
        }
        return WaitingTimeDTO(totalSeconds, waitingTime)
    }
}
