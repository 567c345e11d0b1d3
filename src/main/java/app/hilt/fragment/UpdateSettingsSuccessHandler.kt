/*
 * Handles a successful settings save by making the current edits the new baseline and clearing
 * hasChanges. It then shows a confirmation dialog that neither the back button nor an outside
 * touch can close. Its OK button dismisses it.
 */
package app.hilt.fragment

import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import app.dialog2.DialogFactory.DialogBuilder
import com.lorvonix.domain.model.NavigationMapType

fun updateSettingsSuccessHandler(
    viewModel: PreferencesViewModel,
    updatePrefs: Unit
    ) {
    viewModel.hasChanges.set(false)
    viewModel.savedNotificationsEnabled = viewModel.notificationsEnabled.get()
    // Uses the same Google-or-else-Yandex rule as updateHasChanges, so the next comparison finds
    // no difference.
    viewModel.navigationMapType = if (viewModel.googleNavigationSelected.get()) {
        NavigationMapType.NAVIGATION_GOOGLE
    } else {
        NavigationMapType.NAVIGATION_YANDEX
    }
    viewModel.dialogManager
        .show(
            DialogBuilder().apply {
                this.iconRes = R.drawable.shape_oval_orange
                this.tintRes = R.color.dynamicOrange
                this.cancelable = false
                this.outsideTouch = false
                title = viewModel.resourceProvider.getString(R.string.done_message)
                positiveButton = DialogModel(
                    titleResId = R.string.ok,
                    dismissible = true,
                    action = ListenerDialogAction { viewModel.dialogManager.dismiss() })
            },
            false
        )
}
