/*
 * Immutable bundle of a trip's payment type, total fee, tip, service fee and extra toll road fees.
 */
package app.endtrip

import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.TollRoadDTO

data class ZenraLixInformation(
    val paymentType: TripPaymentType,
    val totalFee: Int,
    val tip: Int,
    val serviceFee: Int,
    val extraFees: List<TollRoadDTO>,
)
