/*
 * Loads revenue data for a requested week number and year from RevenueRepository and builds two
 * views of it. The first is a WeeklyRevenueListUIModel holding per-entry rows, the year and the
 * largest total. The second is a matching list of BarChartUIModel bars. perform delegates to
 * execute, which maps each weeklyEarnings entry to a WeeklyRevenueDTO, derives one bar from each
 * DTO and returns both views as a Pair.
 */
package com.lorvonix.domain.usecase.getweeklyrevenues

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.WeeklyRevenueRequest
import com.lorvonix.domain.model.parammodel.WeeklyRevenuesParamModel
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.model.uimodel.WeeklyRevenueDTO
import com.lorvonix.domain.model.uimodel.WeeklyRevenueListUIModel
import com.lorvonix.domain.model.uimodel.WeeklyRevenueTimeStampDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.socket3.DateFormats.formatTurkish
import app.extensions.formatPriceCompact
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import result.ApiResult
import result.castFailure
import app.revenue.RevenueRepository

class GetWeeklyRevenuesUseCase(
    private val repository: RevenueRepository
) : BaseApiUseCase<Pair<WeeklyRevenueListUIModel, List<BarChartUIModel>>, WeeklyRevenuesParamModel>() {

    override suspend fun perform(param: WeeklyRevenuesParamModel): ApiResult<Pair<WeeklyRevenueListUIModel, List<BarChartUIModel>>> {
        return execute(param)
    }

    suspend fun execute(weeklyRevenueParam: WeeklyRevenuesParamModel): ApiResult<Pair<WeeklyRevenueListUIModel, List<BarChartUIModel>>> {

        // WeeklyRevenueRequest is built positionally, with weekNumber first and year second.
        val req = WeeklyRevenueRequest(
            weeklyRevenueParam.weekNumber, weeklyRevenueParam.year
        )

        when (val result = repository.getWeeklyRevenue(req)) {

            is ApiResult.Success -> {

                // Null data fails with EmptyDataException. A null weeklyEarnings list passes
                // through orEmpty, so the call still succeeds with no rows and no bars.
                return result.value.data?.let { data ->

                    val weeklyRevenueList =
                        data.weeklyEarnings?.map {

                            // weekName is a range label. The start and end times each go through
                            // formatTurkish with pattern "dd MMM HH:mm" and are joined by " - ".
                            // id comes from the entry's weekNumber, not from its position in the
                            // list.
                            WeeklyRevenueDTO(
                                weekName = WeeklyRevenueTimeStampDTO(
                                    start = it.startRange.unboxLongOrZero(),
                                    end = it.endRange.unboxLongOrZero()
                                ).let { dto ->
                                    formatTurkish(
                                        dto.start,
                                        pattern = "dd MMM HH:mm"
                                    ) + " - " + formatTurkish(dto.end, pattern = "dd MMM HH:mm")
                                },
                                id = it.weekNumber.unboxIntOrZero(),
                                paidAmount = it.paidAmount.unboxIntOrZero(),
                                totalAmount = it.totalAmount.unboxIntOrZero(),
                                name = it.name.orEmpty()
                            )
                        }.orEmpty()

                    // maxTotalAmount scans the raw weeklyEarnings rather than the DTOs.
                    // maxOfOrNull returns null for an empty list, and the elvis turns that, or a
                    // null list, into 0. Totals of 1200, 800 and 1500 give 1500, and no entries
                    // give 0.
                    val weeklyRevenueListUIModel = WeeklyRevenueListUIModel(
                        weeklyRevenueList = weeklyRevenueList,
                        year = data.year.unboxIntOrZero(),
                        maxTotalAmount = data.weeklyEarnings?.maxOfOrNull {
                            it.totalAmount.unboxIntOrZero()
                        } ?: 0,
                    )

                    // Each DTO becomes one bar, in the same order. id is widened from Int to Long,
                    // and percent is set to 0 here. The paid amount becomes drawAmount, and both
                    // amounts also get compact text from formatPriceCompact.
                    val barCharListUIModel =
                        weeklyRevenueListUIModel.weeklyRevenueList.map { revenueDTO ->
                            BarChartUIModel(
                                id = revenueDTO.id.toLong(),
                                percent = 0,
                                drawAmount = revenueDTO.paidAmount,
                                totalAmount = revenueDTO.totalAmount,
                                drawAmountText = formatPriceCompact(revenueDTO.paidAmount),
                                totalAmountText = formatPriceCompact(revenueDTO.totalAmount),
                                title = revenueDTO.weekName.orEmpty()
                            )
                        }

                    // The Pair holds the list model first and the bar list second.
                    ApiResult.Success(
                        Pair(weeklyRevenueListUIModel, barCharListUIModel),
                    )

                } ?: ApiResult.Failure(EmptyDataException)
            }

            is ApiResult.Failure -> {

                // The repository failure is passed on through castFailure so it fits the Pair
                // result type.
                return result.castFailure()
            }
        }
    }

    companion object {
        const val TAG = "GetWeeklyRevenuesUseCase"
    }
}
