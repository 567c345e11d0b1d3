package app.ui.base

import app.agreement.EnlightenmentViewModel
import app.extensions.postSuccess
import app.viewmodel2.BaseViewModel2
import callback.Action

// invocationType selects which view model the target is and what to run on it
class DelegatingAction(private val target: BaseViewModel2, private val invocationType: Int): Action {
    /**
     * Code 0 needs a DislikesViewModel and any other value an EnlightenmentViewModel; a mismatched
     * target throws ClassCastException.
     */
    override fun run() {
        when (invocationType) {
            0 -> (target as DislikesViewModel).resetState()
            else -> ((target as EnlightenmentViewModel)
                .closeEventState as androidx.lifecycle.MutableLiveData<events.Event<Boolean>>)
                .postSuccess(true)
        }
    }
}
