/*
 * Turns a finalize result into a FinalizeTripDTO.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip

import com.lorvonix.domain.model.uimodel.FinalizeTripDTO
import app.extensions.sumTollFees
import result.ApiResult
import result.asFailure

internal object FinalizeTripResultMapper {
    fun toForceCashResult(information: FinalizeTripInformation): ApiResult<FinalizeTripDTO> =
        information.trip.run {
            // Only Failure is checked; any other result counts as success. The response body is
            // never read: the total fee comes from the locally known tolls, taximeter amount and
            // extra amount via sumTollFees.
            if (this is ApiResult.Failure) {
                asFailure()
            } else {
                ApiResult.Success(
                    FinalizeTripDTO(
                        paymentType = information.paymentType,
                        totalFee = information.tollList.sumTollFees(
                            taximeterAmount = information.taximeterAmount,
                            extraAmount = information.extraAmount
                        )
                    )
                )
            }
        }
}
