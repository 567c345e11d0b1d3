/*
 * Fetches daily revenue with no input. perform delegates to execute, which calls
 * RevenueRepository.getDailyRevenue and hands the result to GetDailyRevenuesResultMapper. The use
 * case holds no state of its own beyond a TAG constant.
 */
package com.lorvonix.domain.usecase.getdailyrevenues

import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import app.revenue.RevenueRepository

class GetDailyRevenuesUseCase(
    private val repository: RevenueRepository,
    private val resultMapper: GetDailyRevenuesResultMapper
) : BaseApiUseCase<List<BarChartUIModel>, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<List<BarChartUIModel>> = execute()

    suspend fun execute(): ApiResult<List<BarChartUIModel>> {
        val result = repository.getDailyRevenue()
        return resultMapper.mapResult(result)
    }

    companion object {
        const val TAG = "GetDailyRevenuesUseCase"
    }
}
