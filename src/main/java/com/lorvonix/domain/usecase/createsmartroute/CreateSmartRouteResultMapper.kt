/*
 * Converts a raw smart-route ApiResult into a UI result: a success with data goes through
 * CreateSmartRouteResponseMapper, a success without data becomes an EmptyDataException failure,
 * and failures are rebuilt by toFailure.
 */
package com.lorvonix.domain.usecase.createsmartroute

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.response.CreateSmartRouteResponse
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel
import result.ApiResult
import result.toFailure

class CreateSmartRouteResultMapper(private val responseMapper: CreateSmartRouteResponseMapper) {
    fun mapResult(result: ApiResult<CreateSmartRouteResponse>): ApiResult<CreateSmartRouteUIModel> {
        return when (result) {
            is ApiResult.Success -> result.data.data?.let {
                ApiResult.Success(
                    responseMapper.toUiModel(it)
                )

            } ?: ApiResult.Failure(EmptyDataException)
            is ApiResult.Failure -> toFailure(result)
        }
    }
}
