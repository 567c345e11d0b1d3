/*
 * Tests how formatWaitingTime turns a start timestamp in epoch milliseconds into a WaitingTimeDTO.
 * The DTO holds elapsed whole seconds and a label built from the minute and second string
 * resources. The elapsed time is corrected by the global Checks.serverClockOffset.
 */
package com.lorvonix.domain.usecase.counterstarted

import app.performance.Checks
import app.resources.IdEchoResources
import com.lorvonix.R
import com.lorvonix.domain.model.WaitingTimeDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Drive to pickup / wait (EvneVo, job D): the rider's waiting counter, measured on the server clock. */
class CounterStartedMapperTest {

    private val mapper = CounterStartedMapper(IdEchoResources)
    /**
     * The extra 400 or 500 ms in callers lets the elapsed time truncate to the expected second.
     * For example, 125,400 ms gives 125 s, shown as 2 minutes 5 seconds.
     */
    private fun ago(millis: Long) = System.currentTimeMillis() - millis
    private fun minutes(m: Int) = IdEchoResources.getString(R.string.minute, m)
    private fun seconds(s: Int) = IdEchoResources.getString(R.string.second, s)

    /**
     * The offset is shared static state, so it is reset to keep it from leaking into later tests.
     */
    @After
    fun resetClock() { Checks.serverClockOffset = 0 }

    @Test
    fun minutesAndSecondsOnceAMinuteHasPassed() =
        assertEquals(WaitingTimeDTO(125, "${minutes(2)} ${seconds(5)}"), mapper.formatWaitingTime(ago(125_400)))

    @Test
    fun onlySecondsUnderAMinute() = assertEquals(WaitingTimeDTO(30, seconds(30)), mapper.formatWaitingTime(ago(30_500)))

    @Test
    fun serverClockOffsetIsTakenOff() {
        Checks.serverClockOffset = 10_000
        // 40.5 s elapsed minus the 10 s offset leaves 30, so the offset is subtracted from the
        // elapsed time.
        assertEquals(30, mapper.formatWaitingTime(ago(40_500))!!.seconds)
    }

    /**
     * A start 60 s in the future is clamped to zero seconds, not shown as a negative time.
     */
    @Test
    fun startAheadOfTheServerShowsZero() = assertEquals(WaitingTimeDTO(0, seconds(0)), mapper.formatWaitingTime(ago(-60_000)))

    @Test
    fun noStartTimeNoCounter() = assertNull(mapper.formatWaitingTime(0))
}
