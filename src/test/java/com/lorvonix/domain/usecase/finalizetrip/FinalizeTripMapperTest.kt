/*
 * Tests FinalizeTripResultMapper.toFinalizeResult on a FinalizeTripInformation. Its inputs are a
 * taximeter amount, the toll roads, an extra amount and the finalize API result. On success it
 * builds the UI model: the total fee, the cash or waiting flags by payment type, and an absolute
 * forceCashInterval time. On failure it sorts server error codes into trip-gone and other.
 */
package com.lorvonix.domain.usecase.finalizetrip

import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.FinalizeTripResponse
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult

/** End trip (job D): what the driver collects after finalize, and how a vanished trip is told apart. */
class FinalizeTripMapperTest {

    /**
     * The toll prices add 800 to every total fee computed from this list.
     */
    private val tolls = listOf(
        TollRoadDTO("b1", "Bridge", 500, TollRoadType.BRIDGE),
        TollRoadDTO("t1", "Tunnel", 300, TollRoadType.TUNNEL),
    )

    private fun finalize(data: String?): ApiResult<FinalizeTripUIModel> {
        // Leaving out the data key keeps returnCode 0 but gives the response no data, which the
        // empty-data case needs.
        val body = if (data == null) """{"returnCode":0}""" else """{"returnCode":0,"data":$data}"""
        val response = GsonProvider.gson.fromJson(body, FinalizeTripResponse::class.java)
        return FinalizeTripResultMapper.toFinalizeResult(FinalizeTripInformation(20000, tolls, 1000, ApiResult.Success(response)))
    }

    private fun model(data: String) = (finalize(data) as ApiResult.Success).data

    /**
     * Builds an anonymous BaseException subclass, so each case sets only errorCode, which may be
     * null.
     */
    private fun failure(code: String?) = FinalizeTripResultMapper.toFinalizeResult(FinalizeTripInformation(0, emptyList(), 0,
        ApiResult.Failure(object : BaseException() { override val errorCode = code })))

    @Test
    fun cashTripTotalsTaximeterExtraAndTolls() {
        // forceCashInterval is an absolute time, so it must fall between before plus the delay and
        // now plus the delay.
        val before = System.currentTimeMillis()
        val cash = model("""{"paymentType":"CASH","tipAmount":250,"serviceFee":90}""")
        assertEquals(TripPaymentType.CASH, cash.paymentMethod)
        assertTrue(cash.isCash)
        assertFalse(cash.showOnPaymentWaiting)
        // 20000 taximeter + 1000 extra + 500 bridge + 300 tunnel = 21800.
        assertEquals(20000 + 1000 + 500 + 300, cash.totalFee)
        assertEquals(250, cash.tip)
        assertEquals(90, cash.serviceFee)
        // Without an interval from the server, the driver may switch to cash after 25 s.
        assertTrue(cash.forceCashInterval in before + 25000..System.currentTimeMillis() + 25000)
    }

    @Test
    fun cardTripsWaitForThePaymentWithTheServerInterval() {
        // Each card-like type must show the payment-waiting screen and not count as cash.
        for (type in listOf("CREDIT_CARD", "BKM", "ISTANBULCARD")) {
            val before = System.currentTimeMillis()
            val card = model("""{"paymentType":"$type","forceCashInterval":5000}""")
            assertTrue(type, card.showOnPaymentWaiting && !card.isCash)
            assertTrue(card.forceCashInterval in before + 5000..System.currentTimeMillis() + 5000)
        }
    }

    @Test
    fun sponsoredPosAndUnknownTypesNeitherCashNorWaiting() {
        // Lowercase cash is not recognised, so the payment type is matched by exact case.
        for (type in listOf("SPONSORED", "BITAKSIPOS", "cash")) {
            val other = model("""{"paymentType":"$type"}""")
            assertTrue(type, !other.showOnPaymentWaiting && !other.isCash)
        }
        // An unrecognised payment type maps to UNKNOWN rather than failing.
        assertEquals(TripPaymentType.UNKNOWN, model("""{"paymentType":"cash"}""").paymentMethod)
    }

    @Test
    fun successWithoutDataIsEmptyDataFailure() =
        assertSame(EmptyDataException, (finalize(null) as ApiResult.Failure).error)

    @Test
    fun goneOrClosedTripBecomesTripIsNotAvailable() {
        // Only the exact lowercase codes trip_not_found and trip_status_not_valid become
        // TripIsNotAvailableException. An uppercase code or a null code stays some other error.
        assertTrue((failure("trip_not_found") as ApiResult.Failure).error is TripIsNotAvailableException)
        assertTrue((failure("trip_status_not_valid") as ApiResult.Failure).error is TripIsNotAvailableException)
        assertFalse((failure("TRIP_NOT_FOUND") as ApiResult.Failure).error is TripIsNotAvailableException)
        assertFalse((failure(null) as ApiResult.Failure).error is TripIsNotAvailableException)
    }
}
