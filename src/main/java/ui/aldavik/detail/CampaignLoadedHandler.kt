/*
 * Applies a loaded campaign in order: it sets the Content state, emits a couldn't-join snackbar
 * when built with showError, and logs a detail-view event for campaignId. Last, it removes the
 * deeplink flag, so later failures in CampaignFailureHandler show a dialog instead of navigating
 * back.
 */
package ui.aldavik.detail

import app.snackbar2.SnackbarUiModel
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel

class CampaignLoadedHandler(
    private val viewModel: AldaVikDetailViewModel,
    private val showError: Boolean,
    private val campaignId: String,
) {
    suspend operator fun invoke(campaign: AldaVikDetailUiModel) {
        viewModel.mutableState.value = AldaVikDetailState.Content(campaign)
        if (showError) {
            viewModel.joinResults.emit(
                AldaVikDetailEvent.ShowJoinCampaignSnackbar(
                    SnackbarUiModel(
                        message = viewModel.resourceProvider.getString(R.string.alert_couldnt_join_campaign),
                    ),
                ),
            )
        }

        viewModel.analytics.logEvent(
            "AldaVikDetailView",
            mapOf(Pair("campaignId", campaignId)),
        )

        // The deeplink flag only applies to the first load.
        viewModel.savedStateHandle.remove<Boolean>("isDeeplink")
    }
}
