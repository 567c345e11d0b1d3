/*
 * Builds and emits the confirmation dialog shown before subscribing to a plan. Its title and
 * button texts come from resources, and its message comes from the plan's promptText. Clicking
 * confirm builds a PlanSelectedAction for this view model and plan and invokes it at once. The
 * cancel button gets no click handler here.
 */
package app.subscription3

import app.snackbar.DialogButtonConfig
import app.snackbar.DialogData
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SubscriptionViewModel.StartSubscriptionPlanDialog(
    plan: SubscriptionPlanItemUiModel,
) {
    // The boolean in each DialogButtonConfig is true for confirm and false for cancel.
    // DialogButtonConfig decides what that flag changes.
    resultChannel.emit(
        SubscriptionEvent.ShowDialog(
            dialogData = DialogData(
                title = resources.getString(
                    com.lorvonix.R.string.subscription_action_confirm_title,
                ),
                message = plan.promptText,
                icon = null,
                primaryButtonConfig = DialogButtonConfig(
                    text = resources.getString(
                        com.lorvonix.R.string.common_confirm,
                    ),
                    true,
                ),
                onPrimaryButtonClick = { PlanSelectedAction(this, plan).invoke() },
                secondaryButtonConfig = DialogButtonConfig(
                    text = resources.getString(
                        com.lorvonix.R.string.common_cancel,
                    ),
                    false,
                ),
            ),
        ),
    )
}

/** The confirm dialog of [plan], as a plan's subscribe button launches it in the view model's scope. */
class StartSubscriptionPlanDialog(
    private val viewModel: SubscriptionViewModel,
    private val plan: SubscriptionPlanItemUiModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension with the plan captured at construction, so an instance always
     * shows the dialog for that one plan.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.StartSubscriptionPlanDialog(plan)
}
