/*
 * Pages through weekly revenue bar charts. getWeeklyRevenue sends the current week bounds to the
 * use case, and onSuccess appends the returned bars, moves the bounds for the next request and
 * raises maxWeek when needed. Errors go to the shared API error handler together with the resource
 * provider.
 */
package com.lorvonix.ui.revenue.weekly

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.parammodel.WeeklyRevenuesParamModel
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.model.uimodel.WeeklyRevenueListUIModel
import com.lorvonix.domain.usecase.getweeklyrevenues.GetWeeklyRevenuesUseCase
import extensions.launch
import app.extensions.mutableLiveDataOf
import extensions.observableFieldOf
import extensions.safeInt
import extensions.toPriceText
import javax.inject.Inject
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import viewmodel.BaseViewModel

internal class WeeklyRevenueViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    private val weeklyRevenuesUseCase: GetWeeklyRevenuesUseCase,
) : BaseViewModel() {

    private val baseHelper: ResourceProvider = resourceProvider

    /**
     * startWeek and lastWeek are sent with each request and updated from each response.
     */
    private var page = 0
    private var startWeek: Int? = null
    private var lastWeek: Int? = null

    private var firstBarChart: BarChartUIModel? = null

    private val maxWeekMutable = mutableLiveDataOf(0)
    val maxWeek = maxWeekMutable as LiveData<Int>

    private val chartsState = mutableLiveDataOf<List<BarChartUIModel>?>(null)
    val charts = chartsState as LiveData<List<BarChartUIModel>?>

    val chartLabel = observableFieldOf(0.toPriceText())

    fun getWeeklyRevenue(refresh: Boolean) {
        // A refresh call does nothing once charts hold data, while a non-refresh call always asks
        // for the next page.
        if (refresh && charts.value.isNullOrEmpty().not()) return
        val param = WeeklyRevenuesParamModel(startWeek, lastWeek)
        launch(
            execute = { weeklyRevenuesUseCase(param) },
            onSuccess = ::onSuccess,
            onError = { onApiErrorWithMessage(it, baseHelper) }
        )
    }

    private fun onSuccess(param: Pair<WeeklyRevenueListUIModel, List<BarChartUIModel>>) {
        val pagination = param.first
        lastWeek = pagination.lastWeek
        val weeklyList = param.second
        // The next page starts from the earliest week received so far.
        startWeek = weeklyList.minByOrNull { it.week }?.week?.toInt() ?: 52
        // maxWeek only grows, so a smaller value in a later page is ignored.
        if (pagination.maxWeek > maxWeek.value.safeInt()) {
            maxWeekMutable.value = pagination.maxWeek
        }
        // The new list holds the earlier bars followed by the new ones, so pages accumulate in
        // arrival order.
        val currentList = mutableListOf<BarChartUIModel>()
        charts.value?.let { currentList.addAll(it) }
        currentList.addAll(weeklyList)
        chartsState.value = currentList
        if (weeklyList.isNotEmpty()) {
            for (item in weeklyList) {
                // Only the first bar of the first non-empty batch sets the label, and later pages
                // leave it unchanged.
                if (firstBarChart == null) {
                    firstBarChart = item
                    chartLabel.set(firstBarChart?.label)
                }
            }
        }
    }
}
