package com.lorvonix.domain.usecase.gethomedynamictoolbar

import result.ApiResult
import data.campaign.AldaVikRepository
import app.collection.ImmutableList
import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel
import com.lorvonix.domain.model.uimodel.PagerItem
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import candidate.onboarding.CandidateFormState
import app.extensions.isTrue
import app.manager.SessionManager2

/**
 * Use case to build the dynamic toolbar with a paged list of campaigns.
 * Combines the tiered campaign items (when enabled) with the loyalty item and the driver's session data.
 */
class GetHomeDynamicToolbarUseCase(
    private val repository: AldaVikRepository,
    private val mapper: HomeDynamicToolbarUiModelMapper,
    private val sessionManager: SessionManager2,
    private val options: CandidateFormState,
) : BaseApiUseCase<HomeDynamicToolbarUiModel, Unit>()
{

    override suspend fun perform(param: Unit): ApiResult<HomeDynamicToolbarUiModel> = execute()

    /**
     * Never returns a Failure. A failed tiered-campaign fetch only leaves those pages out, and the
     * loyalty and profile fields are still filled.
     */
    suspend fun execute(): ApiResult<HomeDynamicToolbarUiModel> {
        val pagedList = mutableListOf<PagerItem>()

        // Step 1: Fetch tiered campaigns when enabled
        if (options.remoteConfigFlags.tieredCampaignsHome) {
            // Skipped entirely when options.remoteConfigFlags.tieredCampaignsHome is false, so no
            // campaign request is made.
            val aldaVikResponse = repository.getAldaVikHome()
                if (aldaVikResponse is ApiResult.Success)
                    pagedList.addAll(mapper.mapToPagerItems(aldaVikResponse.value?.data))
        }

        // Step 2: Add the loyalty item only if the profile shows a loyalty degree and icons exist
        val loyaltyDegree = sessionManager.profile?.let { profile ->
            profile.deservedLoyaltyDegree.takeIf { _ ->
                profile.showLoyalty.isTrue()
            }
        }
        // The icon list is copied once, so the same snapshot drives both the emptiness check and
        // loyaltyDegreeList.
        val loyaltyIcons = options.loyaltyIcons.toList()
        // loyaltyDegree is null when there is no profile, isShowLoyalty is not true, or no degree
        // is deserved. Inserting at index 0 puts the loyalty page before all campaign pages.
        if (loyaltyDegree != null && loyaltyIcons.isNotEmpty()) {
            // Add LoyaltyUiModel at the beginning to ensure it appears first
            pagedList.add(0, PagerItem.LoyaltyUiModel)
        }

        // Step 3: Return the toolbar model
        return ApiResult.Success(
            HomeDynamicToolbarUiModel(
                userName = sessionManager.driverName,
                profilePhoto = sessionManager.profile?.driver?.photoUrl,
                loyaltyDegree = sessionManager.getLoyaltyDegreeIcon(),
                loyaltyDegrees = ImmutableList(loyaltyIcons),
                deservedLoyaltyDegree = loyaltyDegree,
                pagerUiModel = ImmutableList(pagedList)
            )
        )
    }

    companion object {
        const val TAG = "GetAldaVikHomeUseCase"
    }
}
