package app.subscription3

import app.snackbar.DialogButtonConfig
import app.snackbar.DialogData
import app.snackbar.IconType

/**
 * Shows a generic failure warning with no title and a single OK button that has no click action
 * attached.
 */
internal suspend fun SubscriptionViewModel.StartSubscriptionPlanWarning() {
    resultChannel.emit(
        SubscriptionEvent.ShowDialog(
            dialogData = DialogData(
                title = null,
                icon = R.drawable.ic_close_circled,
                iconType = IconType.WARNING,
                message = resources.getString(
                    com.lorvonix.R.string.subscription_action_fail_message,
                ),
                primaryButtonConfig = DialogButtonConfig(
                    text = resources.getString(
                        com.lorvonix.R.string.common_ok,
                    ),
                    true,
                ),
            ),
        ),
    )
}
