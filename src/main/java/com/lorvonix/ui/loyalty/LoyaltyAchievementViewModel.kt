package com.lorvonix.ui.loyalty

import analytics.Analytics
import androidx.lifecycle.u0_2
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import extensions.liveDataOf
import options.AppOptions
import viewmodel.BaseViewModel

class LoyaltyAchievementViewModel(
    val options: AppOptions,
    override val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Name under which this screen is reported to analytics; renaming it changes how the screen is
     * recorded.
     */
    override fun eventName(): String {
        return "LoyaltyDegreeAchievementViewed"
    }

    /**
     * Starts null, so observers get no icon until a value is posted.
     */
    private val mutableDegreeIcon: u0_2<LoyaltyDegreeIconDTO> = liveDataOf(null)
    val degreeIcon: u0_2<LoyaltyDegreeIconDTO> = mutableDegreeIcon
}
