package campaign.detail

import app.extensions.execute
import app.extensions.orEmpty

/**
 * If no detail has loaded or its id is null, orEmpty supplies the id that is sent.
 */
suspend fun CampaignDetailViewModel.joinCampaign() =
    joinCampaignUseCase.executeApi(campaignDetail.value?.id.orEmpty())

/**
 * Joins the loaded campaign: a success shows the congrats dialog, a failure the error.
 */
fun CampaignDetailViewModel.startJoinCampaign() = execute(
    { joinCampaign() },
    { JoinCampaignDialogCoroutine(it, this).invoke() },
    { JoinCampaignSuccessCoroutine(it, this).invoke() },
)
