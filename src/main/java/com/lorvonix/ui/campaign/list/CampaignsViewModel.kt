/*
 * Publishes the campaign list and turns each campaign's remaining minutes into a countdown text.
 * updateRemainingTimes can first take one minute off each campaign. It then chooses a days, hours,
 * minutes or ended text from the resulting value, publishes the list and reports whether any
 * campaign is showing minutes. When counting down, a campaign at 0 or 1 minute stops the pass
 * early.
 */
package com.lorvonix.ui.campaign.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.CampaignUIModel
import com.lorvonix.domain.usecase.getcampaignlist.GetCampaignListUseCase
import app.analytics.EventTracker
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import rm.toIntOrZero
import app.resources.ResourceProvider

class CampaignsViewModel(
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker,
    private val getCampaignList: GetCampaignListUseCase
) : BaseViewModel() {

    private val resources: ResourceProvider = resourceProvider

    override fun provideAnalytics() : EventTracker = analytics

    private val _campaigns: MutableLiveData<List<CampaignUIModel>> = mutableLiveDataOf(null)
    val campaignsLiveData: LiveData<List<CampaignUIModel>> = _campaigns

    companion object {
        /**
         * Mutates the models in place. For example, 3000 minutes gives 3000/1440 = 2 days, 150
         * gives 150/60 = 2 hours, 45 gives 45 minutes and -5 gives the end text.
         */
        fun updateRemainingTimes(
            viewModel: CampaignsViewModel,
            campaignModels: List<CampaignUIModel>,
            shouldFlatten: Boolean
        ): Boolean {
            // Counts the campaigns that end up with a minutes text; only its final check against 1
            // is used.
            var isBelow1Hour = 0
            campaignModels.forEach { campaignUiModel ->
                if (shouldFlatten) campaignUiModel.remainingMinutes = campaignUiModel.remainingMinutes.toIntOrZero() - 1
                when {
                    // At the boundaries, exactly 1440 falls to hours and shows 24, and exactly 60
                    // falls to minutes and shows 60.
                    campaignUiModel.remainingMinutes.toIntOrZero() > 1440 ->
                        campaignUiModel.remainingTimeText = viewModel.resources.getFormattedString(
                            R.string.campaigns_list_last_days,
                            campaignUiModel.remainingMinutes.toIntOrZero() / 1440
                        )
                    campaignUiModel.remainingMinutes.toIntOrZero() > 60 ->
                        campaignUiModel.remainingTimeText = viewModel.resources.getFormattedString(
                            R.string.campaigns_list_last_hours,
                            campaignUiModel.remainingMinutes.toIntOrZero() / 60
                        )
                    campaignUiModel.remainingMinutes.toIntOrZero() > 1 -> {
                        campaignUiModel.remainingTimeText = viewModel.resources.getFormattedString(
                            R.string.campaigns_list_last_minutes,
                            campaignUiModel.remainingMinutes.toIntOrZero() / 1
                        )
                        isBelow1Hour++
                    }
                    campaignUiModel.remainingMinutes.toIntOrZero() < 0 ->
                        campaignUiModel.remainingTimeText = viewModel.resources.getString(
                            R.string.campaigns_list_end_of_campaign_text
                        )
                    else -> {
                        // Values 0 and 1 reach this branch and show one minute. When counting
                        // down, the campaigns after this one keep their old minutes and text.
                        campaignUiModel.remainingTimeText =
                            viewModel.resources.getFormattedString(R.string.campaigns_list_last_minutes, 1)
                        isBelow1Hour++
                        // While counting down, a campaign in its last minute ends the update without publishing the list
                        if (shouldFlatten) return false
                    }
                }
            }
            viewModel._campaigns.setValue(campaignModels)
            // True when at least one campaign has between 0 and 60 minutes left.
            return isBelow1Hour >= 1
        }
    }
}
