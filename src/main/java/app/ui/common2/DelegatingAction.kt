package app.ui.common2

import app.hilt2.SearchQueryViewModel
import app.viewmodel2.BaseViewModel2
import callback.Action

class DelegatingAction(
    private val target: BaseViewModel2,
    private val kind: Int
) : Action {

    /**
     * Kind 0 resets a PelneLinRevenueViewModel. Every other kind casts the target to
     * SearchQueryViewModel, so a mismatched target makes the cast throw.
     */
    override fun run() {
        when (kind) {
            0 -> (target as PelneLinRevenueViewModel).resetState()
            else -> (target as SearchQueryViewModel).resetState()
        }
    }
}
