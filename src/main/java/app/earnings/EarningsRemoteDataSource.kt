/*
 * Implements RevenueRepository on top of EarningsApi. Each method runs one API call inside execute
 * from BaseRemoteDataSource, which turns the call's outcome into an ApiResult, so callers never
 * handle the raw Retrofit call. This class adds no caching or mapping.
 */
package app.earnings

import app.revenue.RevenueRepository
import com.lorvonix.data.model.request.GetDailyRevenueDetailRequest
import com.lorvonix.data.model.request.WeeklyRevenueRequest
import com.lorvonix.data.model.response.DailyRevenueDetailResponse
import com.lorvonix.data.model.response.DailyRevenueResponse
import com.lorvonix.data.model.response.MonthlyRevenueResponse
import com.lorvonix.data.model.response.WeeklyRevenueResponse
import result.ApiResult
import repository.base.BaseRemoteDataSource

class EarningsRemoteDataSource(
    private val apiService: EarningsApi,
) : BaseRemoteDataSource(), RevenueRepository {
    override suspend fun getDailyRevenue(): ApiResult<DailyRevenueResponse> =
        execute { apiService.getDailyRevenue() }

    /**
     * The request's weekNumber and year become query parameters, and a null field is left out of
     * the URL.
     */
    override suspend fun getWeeklyRevenue(request: WeeklyRevenueRequest): ApiResult<WeeklyRevenueResponse> = execute { with(request) { apiService.getWeeklyRevenue(weekNumber = weekNumber, year = year) } }

    /**
     * getDailyRevenueDetail is served by getDailyPaymentTimeRevenue, which is the POST to
     * earnings/transfer/detail, and the request is forwarded unchanged.
     */
    override suspend fun getDailyRevenueDetail(request: GetDailyRevenueDetailRequest): ApiResult<DailyRevenueDetailResponse> = execute { apiService.getDailyPaymentTimeRevenue(request) }

    override suspend fun getMonthlyRevenue(): ApiResult<MonthlyRevenueResponse> =
        execute { apiService.getMonthlyRevenue() }
}
