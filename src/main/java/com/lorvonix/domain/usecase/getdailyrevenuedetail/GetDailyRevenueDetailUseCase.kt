/*
 * Fetches the payment items for one day of revenue. execute wraps the date in a request, calls the
 * repository and lets the result mapper decide between success and failure. perform adapts the
 * base use case's single String parameter to execute.
 */
package com.lorvonix.domain.usecase.getdailyrevenuedetail

import result.ApiResult
import app.revenue.RevenueRepository
import app.trip.payment.TripPaymentItem
import com.lorvonix.data.model.request.GetDailyRevenueDetailRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetDailyRevenueDetailUseCase(
    private val repository: RevenueRepository,
    private val resultMapper: GetDailyRevenueDetailResultMapper,
) : BaseApiUseCase<List<TripPaymentItem>, String>() {

    companion object {
        const val TAG = "GetDailyRevenuesTimeStampUseCase"
    }

    /**
     * The date string is sent unchanged as paymentDate, with no parsing or validation here.
     */
    suspend fun execute(date: String): ApiResult<List<TripPaymentItem>> {

        return resultMapper.map(
            repository.getDailyRevenueDetail(
                GetDailyRevenueDetailRequest(
                    paymentDate = date
                )
            )
        )

    }

    override suspend fun perform(param: String): ApiResult<List<TripPaymentItem>> {
        return execute(
            date = param,
        )
    }
}
