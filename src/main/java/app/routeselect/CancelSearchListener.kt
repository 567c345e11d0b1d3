package app.routeselect

import app.extensions.postSuccess
import callback.CancelListener

/**
 * The cancel button of the route screen's search: tells the screen the search was dismissed.
 */
class CancelSearchListener(private val viewModel: RouteSelectionViewModel) : CancelListener {
    override fun cancel() {
        viewModel.searchDismissed.postSuccess(true)
    }
}
