/*
 * Shows the success dialog after a POS application: an info icon tinted green, a title and a
 * description from resources, and a positive button that dismisses through the view model's
 * dialogManager.
 */
package app.home.viewmodel

import app.dialog2.DialogFactory

/**
 * Shows the apply success dialog through `showDialog()`.
 */
internal class ApplySuccessHandler(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        val builder = DialogFactory.DialogBuilder().apply {
            iconRes = R.drawable.ic_info_box
            tintRes = R.color.ds_semantic_colorToneGreen
            title = viewModel.resources.getString(R.string.fragment_home_date_zone_success_title)
            text = viewModel.resources.getString(R.string.fragment_home_date_zone_success_description)
            setPositiveButton {
                viewModel.dialogManager.dismiss()
            }
        }
        viewModel.dialogManager.show(builder, true)
    }
}
