/*
 * Loads past trips page by page and appends each page to one LiveData list. The tab type picks
 * successful or cancelled trips, and two counters track how many trips are loaded and whether the
 * last page returned any.
 */
package com.lorvonix.ui.pastcalls.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.PastCallsTabType
import com.lorvonix.domain.model.PastTripType
import com.lorvonix.domain.model.parammodel.PastTripParamModel
import com.lorvonix.domain.model.uimodel.MineTorUIModel
import com.lorvonix.domain.usecase.getpastsuccessfultrips.GetPastTripsUseCase
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.launchUseCase
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class CallTabsViewModel(
    resourceProvider: ResourceProviderImpl,
    private val getPastTripsUseCase: GetPastTripsUseCase
) : BaseViewModel() {

    private val dependencyProvider: ResourceProvider = resourceProvider

    internal var loadedTripCount: Int = 0
    internal var hasMorePages: Boolean = true

    private val mineTorData: MutableLiveData<List<MineTorUIModel>?> = mutableLiveDataOf(null)
    internal val mineTor: LiveData<List<MineTorUIModel>?> = mineTorData

    fun loadPastTrips(type: PastCallsTabType, limit: Int, showLoader: Boolean) {
        // With showLoader set, a list that already holds items blocks the load; calls without it
        // always fetch and append.
        if (showLoader) {
            val value = mineTor.value
            if (!value.isNullOrEmpty()) {
                return
            }
        }
        val pastTripType = when (type) {
            PastCallsTabType.TRIPS -> PastTripType.SUCCESSFUL
            PastCallsTabType.CANCELS -> PastTripType.CANCELLED
        }
        // The caller's limit is passed to the use case as its skip value.
        val param = PastTripParamModel(
            pastTripType = pastTripType,
            skip = limit
        )
        // On success a new list of old plus new items is posted, so 20 loaded and 10 returned
        // gives 30 items and adds 10 to the count; an empty page leaves the items as they were and
        // sets hasMorePages to false.
        launchUseCase(
            useCase = { getPastTripsUseCase.execute(param) },
            onSuccess = {
                val finalList = arrayListOf<MineTorUIModel>()
                mineTor.value?.let { list ->
                    finalList.addAll(list)
                }
                finalList.addAll(it)
                mineTorData.value = finalList
                loadedTripCount += it.size
                hasMorePages = it.isNotEmpty()
            },
            onError = {
                if (showLoader) {
                    // Errors are shown only for loader-driven calls; other failures change
                    // nothing.
                    showError(it, dependencyProvider)
                }
            }
        )
    }
}
