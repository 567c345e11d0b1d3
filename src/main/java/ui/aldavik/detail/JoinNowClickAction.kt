/*
 * Click handler that joins a campaign through the view model's execute helper, with a success
 * callback bound to the id. It then logs the click event.
 */
package ui.aldavik.detail

import app.extensions.execute

class JoinNowClickAction(
    private val viewModel: AldaVikDetailViewModel,
) : (String) -> Unit {

    override fun invoke(campaignId: String) {
        viewModel.execute(
            serviceCall = {viewModel.joinUseCase.executeApi(campaignId) },
            onSuccess = JoinCampaignLambda(viewModel, campaignId),
            onError = JoinCampaignCollector(viewModel))
        viewModel.analytics.logEvent(
            "ClickJoinNowDetailPage",
            mapOf(Pair("campaignId", campaignId)))
    }
}
