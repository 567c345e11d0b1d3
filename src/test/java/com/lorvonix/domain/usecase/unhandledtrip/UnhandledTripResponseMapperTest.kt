/*
 * Parses a rider name and payment JSON into UnhandledTripData, wraps it with trip id "trip-1" in
 * UnhandledTripDataInformation and maps it into the ZenraLixUIModel shown for rating. Fee rows run
 * service fee, tip, each toll in server order, then taximeter, and zero amounts are dropped.
 * Amounts are in hundredths and are formatted with a comma decimal.
 */
package com.lorvonix.domain.usecase.unhandledtrip

import app.resources.IdEchoResources
import com.lorvonix.R
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.UnhandledTripData
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Unhandled trip after login / restore → rate the trip (ZenraLix, job A): the fee breakdown the driver sees. */
class UnhandledTripResponseMapperTest {

    private val resources = IdEchoResources
    private val mapper = UnhandledTripResponseMapper(resources)

    /**
     * The payment text is spliced in raw, so passing "null" yields a trip with no payment object.
     */
    private fun map(payment: String): ZenraLixUIModel = mapper.map(UnhandledTripDataInformation("trip-1",
        GsonProvider.gson.fromJson("""{"riderName":"Ayşe","payment":$payment}""", UnhandledTripData::class.java)))

    @Test
    fun fullBreakdownOrderAndTotalWithTip() {
        val trip = map("""{"type":"CASH","serviceFee":300,"taximeterFee":9000,"tipAmount":500,"totalAmount":10000,
            "tolls":[{"id":"b1","name":"Bridge","fee":700,"key":"BRIDGE"},{"id":"x","name":"Ferry","fee":100,"key":"FERRY"}]}""")
        // The service, tip and taximeter rows use fixed ids, while toll rows keep their server id.
        assertEquals(listOf("serviceFeeItem", "extraFeeTipItem", "b1", "x", "extraFeeTaximeterItem"), trip.tollRoads.map { it.id })
        assertEquals(listOf(300, 500, 700, 100, 9000), trip.tollRoads.map { it.fee })
        // "FERRY" is not a known toll key and maps to OTHER.
        assertEquals(TollRoadType.OTHER, trip.tollRoads[3].key)
        assertEquals(resources.getString(R.string.trip_fee_tip), trip.tollRoads[1].name)
        // totalAmount 10000 plus tip 500 gives 10500, shown as "₺105,00"; the tip 500 alone is
        // "₺5,00".
        assertEquals("₺105,00", trip.totalFee)
        assertEquals("₺5,00", trip.tip)
        assertEquals(TripPaymentType.CASH, trip.paymentType)
        assertEquals(resources.getString(R.string.trip_payment_cash), trip.paymentResultText)
        assertEquals("Ayşe", trip.riderName)
    }

    @Test
    fun zeroFeesAddNoRowsAndNoTip() {
        val trip = map("""{"type":"BITAKSIPOS","serviceFee":0,"taximeterFee":0,"tipAmount":0,"totalAmount":4000,"tolls":null}""")
        // Zero fees and null tolls leave no rows, and a zero tip gives no tip text at all.
        assertEquals(emptyList<Any>(), trip.tollRoads)
        assertNull(trip.tip)
        // With no tip the total of 4000 is shown unchanged as "₺40,00".
        assertEquals("₺40,00", trip.totalFee)
        assertEquals(resources.getString(R.string.trip_payment_bitaksipos), trip.paymentResultText)
    }

    @Test
    fun cardAndUnknownPaymentsGetTheGenericLabel() {
        // CREDIT_CARD and an absent payment share the generic label; the absent one is also typed
        // UNKNOWN.
        assertEquals(resources.getString(R.string.trip_payment_other), map("""{"type":"CREDIT_CARD"}""").paymentResultText)
        val unknown = map("null")
        assertEquals(TripPaymentType.UNKNOWN, unknown.paymentType)
        assertEquals(resources.getString(R.string.trip_payment_other), unknown.paymentResultText)
    }
}
