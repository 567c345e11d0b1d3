/*
 * Holds state for the monthly revenue screen: a LiveData of monthly chart bars, an observable
 * label for the selected month and a nullable chart selection. Failures are turned into messages
 * through the injected ResourceProvider.
 */
package com.lorvonix.ui.revenue.monthly

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.usecase.getmonthlyrevenues.GetMonthlyRevenuesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.extensions.formatPriceCompact as formatNumber
import app.extensions.mutableLiveDataOf
import common.TextFormatter.observableOf

@HiltViewModel
class MonthlyRevenueViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    private val getMonthlyRevenuesUseCase: GetMonthlyRevenuesUseCase
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    private val _monthlyRevenues: MutableLiveData<List<BarChartUIModel>> = mutableLiveDataOf(null)
    val monthlyRevenues: MutableLiveData<List<BarChartUIModel>> = _monthlyRevenues

    /**
     * The label starts as formatPriceCompact applied to 0, which is imported here under the name
     * formatNumber.
     */
    val selectedMonth: ObservableField<String> = observableOf(formatNumber(0))

    private var _selectedChart: BarChartUIModel? = null

}
