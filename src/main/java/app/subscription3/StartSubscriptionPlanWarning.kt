/*
 * Emits a warning dialog saying a subscription action failed. It has no title, a close-circled
 * icon with the WARNING icon type, a message from resources and a single OK button. The class
 * wraps the call as a suspend block over a CoroutineScope, so it can be launched as is.
 */
package app.subscription3

import app.snackbar.DialogButtonConfig
import app.snackbar.DialogData
import app.snackbar.IconType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/** The terms warning, as a plan's subscribe button launches it in the view model's scope. */
class StartSubscriptionPlanWarning(
    private val viewModel: SubscriptionViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes no plan, so every instance emits the same dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.StartSubscriptionPlanWarning()
}
