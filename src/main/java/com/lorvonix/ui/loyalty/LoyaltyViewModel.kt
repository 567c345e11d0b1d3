/*
 * Holds loyalty screen state in three LiveData holders: the degree list, the current degree and
 * the current stats. Each is exposed through a public property that points to the same object as
 * its private mutable holder. The screen view is reported as LoyaltyViewed through the injected
 * tracker.
 */
package com.lorvonix.ui.loyalty

import app.analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.CurrentDegreeDTO
import com.lorvonix.domain.model.uimodel.CurrentStatsDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO
import com.lorvonix.domain.usecase.getloyalty.GetLoyaltyUseCase
import app.extensions.liveDataOf
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import viewmodel.BaseViewModel

class LoyaltyViewModel(
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
) : BaseViewModel() {
    override fun getAnalytics(): EventTracker = analytics

    /**
     * The concrete provider is stored under the ResourceProvider interface type, so this class
     * reaches only that interface's members.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    override fun screenViewEventName(): String {
        return "LoyaltyViewed"
    }

    private val mutableDegrees: MutableLiveData<List<LoyaltyDegreeDTO>> = liveDataOf(null)
    val degrees: MutableLiveData<List<LoyaltyDegreeDTO>> = mutableDegrees

    private val mutableCurrentDegree: MutableLiveData<CurrentDegreeDTO> = liveDataOf(null)
    val currentDegree: MutableLiveData<CurrentDegreeDTO> = mutableCurrentDegree

    private val mutableCurrentStats: MutableLiveData<CurrentStatsDTO> = liveDataOf(null)
    val currentStats: MutableLiveData<CurrentStatsDTO> = mutableCurrentStats
}
