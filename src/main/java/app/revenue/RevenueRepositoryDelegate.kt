/*
 * Implements RevenueRepository by passing each call straight to the wrapped repository and
 * returning its ApiResult unchanged; each return type is inferred from the call it forwards to.
 */
package app.revenue

import com.lorvonix.data.model.request.GetDailyRevenueDetailRequest
import com.lorvonix.data.model.request.WeeklyRevenueRequest

class RevenueRepositoryDelegate(
    private val repository: RevenueRepository
) : RevenueRepository {

    /**
     * Each override suspends only as long as the wrapped call does and adds no handling of its
     * own.
     */
    override suspend fun getWeeklyRevenue(request: WeeklyRevenueRequest) =
        repository.getWeeklyRevenue(request)


    override suspend fun getDailyRevenue() = repository.getDailyRevenue()

    override suspend fun getMonthlyRevenue() = repository.getMonthlyRevenue()

    override suspend fun getDailyRevenueDetail(request: GetDailyRevenueDetailRequest) =
        repository.getDailyRevenueDetail(request)
}
