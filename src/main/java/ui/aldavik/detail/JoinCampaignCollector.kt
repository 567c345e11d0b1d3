package ui.aldavik.detail

import result.ApiResult

/**
 * A failed join shows the error dialog over the page; its button just closes it.
 */
class JoinCampaignCollector(
    private val viewModel: AldaVikDetailViewModel,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) {
        viewModel.joinResults.emit(
            AldaVikDetailEvent.ShowErrorDialog(viewModel.buildErrorDialog(failure, viewModel.resourceProvider) {}),
        )
    }
}
