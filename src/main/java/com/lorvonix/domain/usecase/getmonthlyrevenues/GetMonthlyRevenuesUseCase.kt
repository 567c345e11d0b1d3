package com.lorvonix.domain.usecase.getmonthlyrevenues

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.MonthlyRevenueList
import com.lorvonix.data.model.response.MonthlyRevenueResponse
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.model.uimodel.MonthlyRevenueDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.formatPriceCompact
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import result.ApiResult
import result.toFailure
import app.revenue.RevenueRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetMonthlyRevenuesUseCase(
    private val repository: RevenueRepository
) : BaseApiUseCase<List<BarChartUIModel>, Unit>() {

    override suspend fun perform(param: Unit) = execute()

    /**
     * Executes the use case to retrieve monthly revenue data.
     *
     * Retrieves revenue statistics from the repository and transforms them into a list of
     * monthly revenue DTOs, then maps them to bar chart UI models for visualization.
     *
     * @see RevenueRepository.getDailyRevenue
     * @see toMonthlyRevenues
     * @see List<MonthlyRevenueDTO>.toBarChartUIModels
     *
     * @return The [ApiResult] of the use-case,
     * @return [List<BarChartUIModel>] if success, [ApiResult.Failure] as a failure.
     * @see BarChartUIModel
     */
    suspend fun execute(): ApiResult<List<BarChartUIModel>> {
        val monthlyRevenueResult = repository.getMonthlyRevenue()

        return monthlyRevenueResult.map()
    }

    /**
     * Maps the API result containing revenue statistics to a list of bar chart UI models for visualization.
     *
     * Transforms the raw API response data into monthly revenue DTOs, then converts them to UI models
     * representing bar chart data. Returns a failure result if the input data is not in a successful state.
     *
     * @return [ApiResult] containing a list of [BarChartUIModel] for successful data parsing,
     *         or an [ApiResult.Failure] if the data is unavailable.
     * @see MonthlyRevenueResponse
     * @see List<MonthlyRevenueDTO>.toBarChartUIModels
     */
    private fun ApiResult<MonthlyRevenueResponse>.map(): ApiResult<List<BarChartUIModel>> {
        if (this !is ApiResult.Success) {
            return this.toFailure()
        }

        // A null body fails with EmptyDataException. A body with null revenues yields an empty
        // list, which is still a success.
        val monthlyRevenues = data.data?.toMonthlyRevenues()
            ?: return ApiResult.Failure(EmptyDataException)

        return ApiResult.Success(data = monthlyRevenues.toBarChartUIModels())
    }

    /**
     * Converts the revenue entries to [MonthlyRevenueDTO]s, with the month name
     * formatted as "MMMM yyyy" in Turkish.
     *
     * @return [List] of [MonthlyRevenueDTO], empty when there are no entries.
     */
    private fun MonthlyRevenueList.toMonthlyRevenues(): List<MonthlyRevenueDTO> {
        // The index is the position in the response list and later becomes the bar id. Entries
        // keep the response order.
        return revenues?.mapIndexed { index, revenue ->
            MonthlyRevenueDTO(
                id = index,
                paidAmount = revenue.paidAmount.unboxIntOrZero(),
                count = revenue.count.unboxIntOrZero(),
                totalAmount = revenue.totalAmount.unboxIntOrZero(),
                monthName = SimpleDateFormat("MMMM yyyy", Locale("tr"))
                    .format(Date(revenue.paymentTime.unboxLongOrZero()))
                    .orEmpty()
            )
        } ?: emptyList()
    }

    /**
     * Converts a [List] of [MonthlyRevenueDTO] to a [List] of bar chart UI models for visualization.
     *
     * Calculates bar heights based on the maximum total amount among all monthly revenues,
     * and formats prices for display. Each bar chart model contains the month name, bar height,
     * total and paid amounts, and formatted compact price strings.
     *
     * @return [List] of [BarChartUIModel] for UI rendering.
     * @see BarChartUIModel
     */
    private fun List<MonthlyRevenueDTO>.toBarChartUIModels(): List<BarChartUIModel> {
        // max is 0 for an empty list or when every total is zero. The guard below keeps that case
        // from dividing by zero.
        val max: Int = maxOfOrNull { it.totalAmount } ?: 0

        return mapIndexed { index, monthlyRevenue ->
            val barHeight = when {
                max == 0 -> 0
                else -> {
                    val totalAmount = monthlyRevenue.totalAmount.toDouble()
                    // Worked example: totals 500 and 2000 give max 2000 and heights 25 and 100.
                    // toInt truncates, so 1999 gives 99.95, which becomes 99.
                    val percentage = (totalAmount / max) * 100
                    // When max is positive, a negative total gives a negative percentage, which is
                    // clamped to 0.
                    percentage.toInt().coerceAtLeast(minimumValue = 0)
                }
            }

            // The id is the list index, so it is unique only within one returned list.
            BarChartUIModel(
                id = index.toLong(),
                title = monthlyRevenue.monthName,
                percent = barHeight,
                totalAmount = monthlyRevenue.totalAmount,
                drawAmount = monthlyRevenue.paidAmount,
                totalAmountText = monthlyRevenue.totalAmount.formatPriceCompact(),
                drawAmountText = monthlyRevenue.paidAmount.formatPriceCompact()
            )
        }
    }

    companion object {
        const val TAG = "GetMonthlyRevenuesUseCase"
    }
}
