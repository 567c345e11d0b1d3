/*
 * Action that resets the search result view model's state when run.
 */
package app.mapsearch

import callback.Action

class ResultRetryListener(val viewModel: SearchResultViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
