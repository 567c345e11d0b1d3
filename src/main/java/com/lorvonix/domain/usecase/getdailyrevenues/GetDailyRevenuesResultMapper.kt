/*
 * Unwraps a DailyRevenueResponse result. Success with data is mapped to chart rows, success with
 * null data becomes Failure(EmptyDataException), and a failure is passed on through castFailure,
 * retyped to the list result.
 */
package com.lorvonix.domain.usecase.getdailyrevenues

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.response.DailyRevenueResponse
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import result.ApiResult
import result.castFailure

class GetDailyRevenuesResultMapper(
    private val getDailyRevenuesResponseMapper: GetDailyRevenuesResponseMapper
) {

    fun mapResult(result: ApiResult<DailyRevenueResponse>): ApiResult<List<BarChartUIModel>> =
        when (result) {
            is ApiResult.Success -> result.response.data?.let { data ->
                ApiResult.Success(getDailyRevenuesResponseMapper.toBarChartModels(data))
            } ?: ApiResult.Failure(EmptyDataException)

            is ApiResult.Failure -> result.castFailure()
        }
}
