/*
 * Converts the cancel-smart-route API result into a UI model from the payload's status and
 * remaining count. A failure is converted with toFailure, and a success without a payload becomes
 * an EmptyDataException failure.
 */
package com.lorvonix.domain.usecase.cancelsmartroute

import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.response.CancelSmartRouteResponse
import com.lorvonix.domain.model.SmartRouteStatus
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel
import app.extensions.unboxIntOrZero

class CancelSmartRouteResultMapper(
    private val cancelSmartRouteResponseMapper: CancelSmartRouteResponseMapper
) {
    fun map(
        result: ApiResult<CancelSmartRouteResponse>
    ): ApiResult<CancelSmartRouteUIModel> {
        return when (result) {
            is ApiResult.Success -> {
                val resp = result.data
                val payload = resp.data ?: return ApiResult.Failure(EmptyDataException)

                // Visibility is true for any status other than the CLOSE type's value, so only a
                // closed route hides it.
                val canceled = payload.status != SmartRouteStatus.CLOSE.type
                // The safe call yields null when remaining is absent, and unboxIntOrZero then
                // handles that null as it does a null count.
                val remainingCount = payload.remaining?.count.unboxIntOrZero()

                val model = CancelSmartRouteUIModel(
                    visibility = canceled,
                    remainingCount = remainingCount
                )

                ApiResult.Success(model)
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }
}
