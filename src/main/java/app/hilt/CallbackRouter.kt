package app.hilt

import app.loyalty.pastcalls.PastCallsViewModel
import app.viewmodel2.BaseViewModel2
import callback.Action

class CallbackRouter : Action {

    private val target: BaseViewModel2

    private val kind: Int

    constructor(target: BaseViewModel2, kind: Int) {
        this.target = target
        this.kind = kind
    }

    companion object {

        const val FOR_EDIT_DRIVER: Int = 0
    }

    override fun run() {
        // Any kind other than FOR_EDIT_DRIVER casts target to PastCallsViewModel, so a mismatched
        // target throws ClassCastException.
        when (kind) {
            FOR_EDIT_DRIVER -> (target as EditDriverViewModel).resetState()
            else -> (target as PastCallsViewModel).resetState()
        }
    }
}
