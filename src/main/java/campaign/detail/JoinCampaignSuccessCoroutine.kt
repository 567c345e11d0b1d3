package campaign.detail

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class JoinCampaignSuccessCoroutine(
    private val model: ApiResult.Failure,
    private val viewModel: CampaignDetailViewModel,
) {

    fun invoke() {
        // Reports the API failure through the view model, using DefaultErrorMessage.
        viewModel.showError(model, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
