/*
 * A suspend function object that emits NavSubscription on the view model's events flow when
 * invoked, ignoring the scope it receives.
 */
package app.monthlysummary.ui

import kotlinx.coroutines.CoroutineScope

internal class SubscribeClickedCoroutine(
    private val viewModel: MonthlySummaryDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(NavEvent.NavSubscription)
    }
}
