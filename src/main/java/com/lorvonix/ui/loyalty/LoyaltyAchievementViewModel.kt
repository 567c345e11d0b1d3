/*
 * View model for a loyalty degree achievement screen: it reports its screen view as
 * LoyaltyDegreeAchievementViewed through the injected EventTracker and holds a degreeIcon
 * LiveData.
 */
package com.lorvonix.ui.loyalty

import app.analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import app.extensions.liveDataOf
import candidate.onboarding.CandidateFormState as AppOptions
import viewmodel.BaseViewModel

class LoyaltyAchievementViewModel(
    val options: AppOptions,
    private val analytics: EventTracker,
) : BaseViewModel() {
    override fun getAnalytics(): EventTracker = analytics

    override fun screenViewEventName(): String {
        return "LoyaltyDegreeAchievementViewed"
    }

    private val mutableDegreeIcon: MutableLiveData<LoyaltyDegreeIconDTO> = liveDataOf(null)
    val degreeIcon: MutableLiveData<LoyaltyDegreeIconDTO> = mutableDegreeIcon
}
