/*
 * One-off events emitted on the view model's joinResults: show an error dialog or a join-campaign
 * snackbar.
 */
package ui.aldavik.detail

import app.snackbar.DialogData
import app.snackbar2.SnackbarUiModel

sealed interface AldaVikDetailEvent {
    data class ShowErrorDialog(val data: DialogData) : AldaVikDetailEvent
    data class ShowJoinCampaignSnackbar(val model: SnackbarUiModel) : AldaVikDetailEvent
}
