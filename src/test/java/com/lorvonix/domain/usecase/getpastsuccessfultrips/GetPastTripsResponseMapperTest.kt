/*
 * Checks GetPastTripsResponseMapper by wrapping one PastTripData in a PastTripsData and reading
 * the single trip it maps. Each text is compared with a string resolved through the same resources
 * object the mapper uses. Amounts arrive in hundredths, so 15050 becomes the "150,50 TL" inside
 * the currency string and a bonus of 1000 becomes "₺10".
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips

import app.resources.IdEchoResources
import com.lorvonix.R
import com.lorvonix.data.model.entity.PastTripData
import com.lorvonix.data.model.entity.PastTripsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.TimeZone

/** Past trips (earnings): price and tip texts appear only when non-zero; who cancelled is named. */
class GetPastTripsResponseMapperTest {

    private val resources = IdEchoResources
    private val mapper = GetPastTripsResponseMapper(resources)

    /**
     * single() fails the test unless the mapper yields exactly one trip for the one input.
     */
    private fun map(trip: PastTripData) = mapper.mapTrips(PastTripsData(1, listOf(trip))).single()

    @Test
    fun paidTripShowsPriceTipAndEndTime() {
        val zone = TimeZone.getDefault()
        // The date text follows the JVM's default zone, so the zone is pinned to UTC for the
        // assertion. The finally block restores it so the change does not leak into later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val trip = map(PastTripData("t1", 1_700_000_000_000, 15050, 1000, null))
            assertEquals("t1", trip.tripID)
            assertEquals("14.11.2023 - 22:13", trip.date)
            assertEquals(resources.getString(R.string.common_currency_with_text, "150,50 TL"), trip.amount)
            assertEquals("₺10", trip.bonus)
            assertNull(trip.cancelledBy)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun zeroFeeAndNoBonusGiveNoTexts() {
        // A zero fee and a null bonus both leave their texts null rather than showing a zero
        // amount.
        val trip = map(PastTripData("t2", null, 0, null, "CLIENT"))
        assertNull(trip.amount)
        assertNull(trip.bonus)
        assertEquals(resources.getString(R.string.status_cancelled_by_passenger), trip.cancelledBy)
    }

    @Test
    fun cancellerIsNamed() {
        assertEquals(resources.getString(R.string.status_cancelled_by_driver), map(PastTripData("t", 0, 0, 0, "DRIVER")).cancelledBy)
        assertEquals(resources.getString(R.string.status_cancelled_by_system), map(PastTripData("t", 0, 0, 0, "SYSTEM")).cancelledBy)
        // Canceller matching is case-sensitive: lowercase "client" names nobody.
        assertNull(map(PastTripData("t", 0, 0, 0, "client")).cancelledBy)
    }
}
