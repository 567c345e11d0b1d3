package campaign.detail

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage
import kotlin.coroutines.Continuation

class JoinCampaignSuccessCoroutine(
    private val model: ApiResult.Failure?,
    private val viewModel: CampaignDetailViewModel,
) : (ApiResult.Failure, Continuation<Unit>) -> Any? {

    /** The join's error callback as the detail binding hands it over; the failure comes with each call. */
    constructor(viewModel: CampaignDetailViewModel, completion: Continuation<*>?) : this(null, viewModel)

    override fun invoke(model: ApiResult.Failure, completion: Continuation<Unit>): Any? {
        JoinCampaignSuccessCoroutine(model, viewModel).invoke()
        return Unit
    }

    fun invoke() {
        // Reports the API failure through the view model, using DefaultErrorMessage.
        viewModel.showError(model!!, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
