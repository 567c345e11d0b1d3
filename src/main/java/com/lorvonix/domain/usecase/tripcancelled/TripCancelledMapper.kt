/*
 * Converts a cancellation event model into its DTO: a null message becomes an empty string, and
 * the type and flag are the same fixed values for every event.
 */
package com.lorvonix.domain.usecase.tripcancelled

import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.domain.model.TripCancelledDTO
import com.lorvonix.domain.model.TripType

object TripCancelledMapper {
    operator fun invoke(model: TripCancelledModel): TripCancelledDTO =
        TripCancelledDTO(model.message.orEmpty(), TripType.ACTIVE, true)
}
