/*
 * Holds performance-screen state as internal MutableLiveData fields that other code in the module
 * reads and writes directly. Most are typed Any? and start null, while the loading and refreshing
 * flags start false and the selected index starts at 0.
 */
package com.lorvonix.ui.performance

import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.usecase.getperformance.GetPerformanceUseCase
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import yt.PerformanceMapper
import yt.PerformanceRepository
import app.resources.ResourceProvider

/**
 * getPerformanceUseCase is a bare constructor parameter, not a property, so it is reachable only
 * while the object initializes.
 */
class PerformanceViewModel(
    resourceProvider: ResourceProviderImpl,
    getPerformanceUseCase: GetPerformanceUseCase
) : BaseViewModel() {

    private val dependencyProvider: ResourceProvider = resourceProvider

    internal val performanceUIModelData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val performanceUIModelsData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val performanceDetailData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val isLoadingData: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    internal val scoreData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val ratingData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val acceptanceData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val cancellationData: MutableLiveData<Any?> = mutableLiveDataOf(null)
    internal val selectedIndexData: MutableLiveData<Int> = mutableLiveDataOf(0)
    internal val isRefreshingData: MutableLiveData<Boolean> = mutableLiveDataOf(false)

    /**
     * Each view model instance creates its own mapper and repository instead of receiving them
     * through the constructor.
     */
    internal val performanceMapper = PerformanceMapper()
    internal val performanceRepository = PerformanceRepository()

    init {
        mutableLiveDataOf<Any?>(null)
    }
}
