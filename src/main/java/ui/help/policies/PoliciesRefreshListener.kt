/*
 * Wraps PoliciesViewModel as an Action; each run() calls resetState().
 */
package ui.help.policies

import callback.Action

class PoliciesRefreshListener(private val viewModel: PoliciesViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
