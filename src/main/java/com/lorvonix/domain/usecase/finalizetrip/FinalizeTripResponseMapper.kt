/*
 * Builds the UI model for a finalized trip from the response data and the locally known amounts.
 */
package com.lorvonix.domain.usecase.finalizetrip

import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import app.extensions.orEmpty
import app.extensions.sumTollFees
import app.extensions.unboxIntOrZero

internal object FinalizeTripResponseMapper {

    // Fallback in milliseconds when the response carries no remaining time
    private const val FORCE_CASH_REMAINING_TIME = 25000L

    fun toFinalize(information: FinalizeTripDataInformation): FinalizeTripUIModel =
        information.trip.run {
            // A null payment type string is looked up as an empty one via orEmpty.
            val type = TripPaymentType.findByType(paymentType.orEmpty())
            FinalizeTripUIModel(
                type,
                tipAmount.unboxIntOrZero(),
                type == TripPaymentType.CASH,
                System.currentTimeMillis() + (forceCashInterval?.toLong() ?: FORCE_CASH_REMAINING_TIME),
                type.type == TripPaymentType.ISTANBULCARD.type ||
                    type.type == TripPaymentType.BKM.type ||
                    type.type == TripPaymentType.CARD.type,
                information.tollList.sumTollFees(
                    taximeterAmount = information.taximeterAmount,
                    extraAmount = information.extraAmount
                ),
                information.trip.serviceFee.unboxIntOrZero()
            )
        }
}
