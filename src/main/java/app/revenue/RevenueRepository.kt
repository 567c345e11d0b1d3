/*
 * Declares suspending calls for weekly, daily, monthly and daily-detail revenue. Each call returns
 * its response wrapped in ApiResult, and callers must invoke them from a coroutine.
 */
package app.revenue

import result.ApiResult

import com.lorvonix.data.model.request.GetDailyRevenueDetailRequest
import com.lorvonix.data.model.request.WeeklyRevenueRequest
import com.lorvonix.data.model.response.DailyRevenueDetailResponse
import com.lorvonix.data.model.response.DailyRevenueResponse
import com.lorvonix.data.model.response.MonthlyRevenueResponse
import com.lorvonix.data.model.response.WeeklyRevenueResponse

interface RevenueRepository {
    /**
     * Only the weekly and daily-detail calls take a request object, while the daily and monthly
     * calls take none.
     */
    suspend fun getWeeklyRevenue(request: WeeklyRevenueRequest): ApiResult<WeeklyRevenueResponse>
    suspend fun getDailyRevenue(): ApiResult<DailyRevenueResponse>
    suspend fun getMonthlyRevenue(): ApiResult<MonthlyRevenueResponse>
    suspend fun getDailyRevenueDetail(request: GetDailyRevenueDetailRequest): ApiResult<DailyRevenueDetailResponse>
}
