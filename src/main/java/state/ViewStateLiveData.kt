package state

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import events.Event
import events.EventObserver
import screen.ScreenState

/**
 * Screen state of the trip activity. Once attached, a posted Dialog state shows its confirmation
 * dialog and Idle closes the one showing.
 */
class ViewStateLiveData : MutableLiveData<Event<ScreenState>>() {

    private var shownDialog: AlertDialog? = null

    fun attach(owner: FragmentActivity?) {
        owner ?: return
        observe(owner, EventObserver { state ->
            shownDialog?.dismiss()
            shownDialog = null
            if (state is ScreenState.Dialog) {
                shownDialog = state.builder.show(owner)
            }
        })
    }
}
