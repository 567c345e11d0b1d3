/*
 * Fetches the campaign detail for campaignId through the view model's detail use case.
 */
package ui.aldavik.detail

class GetCampaignContinuation(
    private val viewModel: AldaVikDetailViewModel,
    private val campaignId: String,
) {
    suspend operator fun invoke() = viewModel.getDetailUseCase.executeApi(campaignId)
}
