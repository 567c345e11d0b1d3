/*
 * Turns a failed result's exception message into dialog data and emits it as an error-dialog
 * effect.
 */
package ui.aldavik

import result.ApiResult

internal suspend fun TieredCampaignsViewModel.campaignClickErrorCoroutine(result: ApiResult.Failure) {
    val uiModel = getMessageDialogData(result.exception.message, resourceProvider)
    val event = CampaignEffect.ShowErrorDialog(uiModel)
    effectChannel.emit(event)
}
