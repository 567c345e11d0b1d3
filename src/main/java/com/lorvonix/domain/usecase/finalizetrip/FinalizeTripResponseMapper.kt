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
            val type = TripPaymentType.fromValue(paymentType.orEmpty())
            FinalizeTripUIModel(
                type,
                totalPrice.unboxIntOrZero(),
                type == TripPaymentType.CASH,
                System.currentTimeMillis() + (forceCashRemainingTime?.toLong() ?: FORCE_CASH_REMAINING_TIME),
                type.value == TripPaymentType.ISTANBULCARD.value ||
                    type.value == TripPaymentType.BKM.value ||
                    type.value == TripPaymentType.CARD.value,
                sumTollFees(
                    taximeterAmount = information.taximeterAmount,
                    tollList = information.tollList,
                    extraAmount = information.extraAmount
                ),
                information.trip.price.unboxIntOrZero()
            )
        }
}
