/*
 * Converts a TripCompletedModel into a TripCompletedDTO, resolving the numeric payment id to a
 * TripPaymentType and unboxing nullable numbers to zero.
 */
package com.lorvonix.domain.usecase.endtrip

import com.lorvonix.R
import com.lorvonix.data.model.event.TripCompletedModel
import com.lorvonix.domain.model.TripCompletedDTO
import com.lorvonix.domain.model.TripPaymentType
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider
import app.trip.TripManager

class EndTripEventMapper(
    private val resources: ResourceProvider,
    private val tripManager: TripManager
) {

    fun map(model: TripCompletedModel) = with(model) {
        // The payment id is matched against each TripPaymentType id, falling back to UNKNOWN; a
        // null payment becomes 0 first. isCardToCash is true only when TripManager's current type
        // is not CASH but the completed trip's is, e.g. card during the trip, CASH at completion.
        TripCompletedDTO(
            paymentType = TripPaymentType.values().find { it.id == payment.unboxIntOrZero() }
                ?: TripPaymentType.UNKNOWN,
            tip = tip.unboxIntOrZero(),
            tripAlert = resources.getString(R.string.currency),
            isCardToCash = (TripPaymentType.CASH != tripManager.paymentType) &&
                    (TripPaymentType.CASH == TripPaymentType.values()
                        .find { type -> type.id == payment.unboxIntOrZero() }
                        ?: TripPaymentType.UNKNOWN),
            isCash = payment.unboxIntOrZero() == TripPaymentType.CASH.id,
            serviceFee = serviceFee.unboxIntOrZero()
        )
    }
}
