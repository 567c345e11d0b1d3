package ui.aldavik.detail

/**
 * A successful join reloads the campaign, so the page shows the driver as joined.
 */
class JoinCampaignLambda(
    private val viewModel: AldaVikDetailViewModel,
    private val campaignId: String,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.getCampaign(campaignId, showError = false)
    }
}
