/*
 * Adapts a repository result for daily revenue details into a result of payment items. A success
 * hands its nested dailyDetails list to the response mapper, and a failure is converted by
 * asFailure.
 */
package com.lorvonix.domain.usecase.getdailyrevenuedetail

import result.ApiResult
import result.asFailure
import app.trip.payment.TripPaymentItem
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.response.DailyRevenueDetailResponse

class GetDailyRevenueDetailResultMapper(
    private val getDailyRevenuePaymentTimeResponseMapper: GetDailyRevenueDetailResponseMapper,
) {

    fun map(result: ApiResult<DailyRevenueDetailResponse>): ApiResult<List<TripPaymentItem>> {
        return when (result) {
            is ApiResult.Success -> {
                // If the payload is present but dailyDetails is null, the result is still a
                // Success. If the payload itself is null, it becomes EmptyDataException.
                result.data.data?.let { dailyRevenueDetail ->
                    ApiResult.Success(
                        getDailyRevenuePaymentTimeResponseMapper.mapDailyRevenueDetails(dailyRevenueDetail.dailyDetails)
                    )
                } ?: ApiResult.Failure(EmptyDataException)
            }

            is ApiResult.Failure -> result.asFailure()
        }
    }
}
