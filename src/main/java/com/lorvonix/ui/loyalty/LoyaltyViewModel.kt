package com.lorvonix.ui.loyalty

import analytics.Analytics
import androidx.lifecycle.u0_2
import com.lorvonix.domain.model.uimodel.CurrentDegreeDTO
import com.lorvonix.domain.model.uimodel.CurrentStatsDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO
import com.lorvonix.domain.usecase.getloyalty.GetLoyaltyUseCase
import extensions.liveDataOf
import repository.NextTripRepository
import resources.ResourceProvider
import viewmodel.BaseViewModel

class LoyaltyViewModel(
    preferences: NextTripRepository,
    override val analytics: Analytics,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
) : BaseViewModel() {

    private val preferences: ResourceProvider = preferences

    /**
     * Name under which this screen is reported to analytics; renaming it changes how the screen is
     * recorded.
     */
    override fun eventName(): String {
        return "LoyaltyViewed"
    }

    /**
     * All three holders start null, so observers must handle missing degrees, current degree and
     * stats until values are posted.
     */
    private val mutableDegrees: u0_2<List<LoyaltyDegreeDTO>> = liveDataOf(null)
    val degrees: u0_2<List<LoyaltyDegreeDTO>> = mutableDegrees

    private val mutableCurrentDegree: u0_2<CurrentDegreeDTO> = liveDataOf(null)
    val currentDegree: u0_2<CurrentDegreeDTO> = mutableCurrentDegree

    private val mutableCurrentStats: u0_2<CurrentStatsDTO> = liveDataOf(null)
    val currentStats: u0_2<CurrentStatsDTO> = mutableCurrentStats
}
