package campaign.detail

import app.extensions.orEmpty

/**
 * If no detail has loaded or its id is null, orEmpty supplies the id that is sent.
 */
suspend fun CampaignDetailViewModel.joinCampaign() =
    joinCampaignUseCase.executeApi(campaignDetail.value?.id.orEmpty())
