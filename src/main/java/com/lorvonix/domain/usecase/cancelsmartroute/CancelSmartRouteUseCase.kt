/*
 * Cancels the smart route through TripApi and maps the raw result to a CancelSmartRouteUIModel
 * with the result mapper. perform ignores its Unit parameter and delegates to execute.
 */
package com.lorvonix.domain.usecase.cancelsmartroute

import api.TripApi
import result.ApiResult
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class CancelSmartRouteUseCase(
    private val repository: TripApi,
    private val cancelSmartRouteResultMapper: CancelSmartRouteResultMapper,
) : BaseApiUseCase<CancelSmartRouteUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<CancelSmartRouteUIModel> = execute()

    suspend fun execute(): ApiResult<CancelSmartRouteUIModel> {
        // Success or failure, the result goes straight to the mapper, which produces either the
        // model or a failure.
        val result = repository.cancelSmartRoute()
        return cancelSmartRouteResultMapper.map(result)
    }

    internal companion object {
        const val TAG = "CancelSmartRouteUseCase"
    }
}
