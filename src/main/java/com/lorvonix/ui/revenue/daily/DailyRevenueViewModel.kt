/*
 * Loads daily revenue bar charts and exposes them through LiveData, along with an item list built
 * from the first chart. getDailyRevenue clears both lists and the chart selection, then runs the
 * use case without a loading indicator. On success, publishChartData builds the item list: a
 * summary row, then either the chart's detail rows or a placeholder row.
 */
package com.lorvonix.ui.revenue.daily

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.usecase.getdailyrevenues.GetDailyRevenuesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dailyrevenue.DailyRevenueDetailsUiModel
import dailyrevenue.DailyRevenueSummaryUiModel
import javax.inject.Inject
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import revenueitem.NullUiModel
import revenueitem.RevenueUiModel
import util.formatNumber
import app.extensions.launchRequest
import app.extensions.mutableLiveDataOf

@HiltViewModel
class DailyRevenueViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    private val getDailyRevenuesUseCase: GetDailyRevenuesUseCase
) : BaseViewModel() {

    /**
     * ResourceProviderImpl is used here as the ResourceProvider that turns failures into messages.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * This is null until the first request; getDailyRevenue sets it to an empty list and later to
     * the fetched charts.
     */
    private val _revenueChartItems: MutableLiveData<List<BarChartUIModel>> = mutableLiveDataOf(null)
    val revenueChartItems: MutableLiveData<List<BarChartUIModel>> = _revenueChartItems

    private val _revenueItems: MutableLiveData<List<RevenueUiModel>> = mutableLiveDataOf(null)
    val revenueItems: MutableLiveData<List<RevenueUiModel>> = _revenueItems

    private var _selectedChart: BarChartUIModel? = null

    fun getDailyRevenue() {
        // Each request empties both lists and resets the selection, so a reload starts again from
        // the first chart.
        _revenueChartItems.postValue(emptyList())
        _revenueItems.postValue(emptyList())
        _selectedChart = null
        launchRequest(
            { getDailyRevenuesUseCase.invoke(Unit) },
            { charts: List<BarChartUIModel> ->
                if (charts.isNotEmpty()) {
                    _revenueChartItems.value = charts
                    // The selection was reset at the start of this call, so the first chart is
                    // normally picked here; a non-null selection only remains if another success
                    // has already set it.
                    if (_selectedChart == null)
                        _selectedChart = charts.first().also {
                            publishChartData(
                                DailyRevenueSummaryUiModel(it.totalAmount, it.netAmount, it.isActive),
                                it.details
                            )
                        }
                } else {
                    // With no charts, this publishes a summary of formatted zeros marked active
                    // and no details, which produces the placeholder row.
                    publishChartData(
                        DailyRevenueSummaryUiModel(formatNumber(0), formatNumber(0), true),
                        emptyList()
                    )
                }
            },
            { handleError(it, resourceProvider) },
            showLoading = false
        )
    }

    private fun publishChartData(
        dailyRevenueSummaryUiModel: DailyRevenueSummaryUiModel,
        dailyRevenueDetailsUiModel: List<DailyRevenueDetailsUiModel>?
    ) {
        // The summary is always element 0. For example, a summary with 3 details gives 4 items,
        // while null or empty details give 2 items: the summary and NullUiModel(0).
        val revenueChartSummaryUiModels = listOf(dailyRevenueSummaryUiModel).toMutableList<RevenueUiModel>()
        if (dailyRevenueDetailsUiModel.isNullOrEmpty())
            revenueChartSummaryUiModels.add(NullUiModel(0))
        else
            revenueChartSummaryUiModels.addAll(dailyRevenueDetailsUiModel)
        _revenueItems.value = revenueChartSummaryUiModels
    }

}
