/*
 * One-off UI effect carrying dialog data for an error dialog.
 */
package ui.aldavik

import app.snackbar.DialogData

sealed interface CampaignEffect {
    data class ShowErrorDialog(
        val data: DialogData,
    ) : CampaignEffect
}
