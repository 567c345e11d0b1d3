/*
 * Action that, when run, hands straight off to the view model's resetState.
 */
package app.routeselect

import callback.Action

class RetryListener(
    private val viewModel: RouteSelectionViewModel) : Action {
    override fun run() = viewModel.resetState()
}
