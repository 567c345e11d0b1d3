package app.subscription3

import app.snackbar.DialogData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [cancelSubscriptionFailed] as the task launched in the subscription view model's scope with the
 * dialog to show; [completion] is the continuation slot of the caller's form (none: it is launched
 * on its own).
 */
class SubscriptionCollector(
    private val viewModel: SubscriptionViewModel,
    private val data: DialogData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cancelSubscriptionFailed(viewModel, data)
}
