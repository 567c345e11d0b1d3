/*
 * Carries one-shot dialog commands. postResult or setResult wraps DialogStateData in
 * DialogCommand.Show inside an Event, and observeOn registers an EventObserver that hands each
 * command to a ConfirmDialogHandler built for the owning activity.
 */
package app.livedata

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.dialog2.DialogStateHolder
import app.dialog2.DialogStateHolder.DialogStateData
import app.ui.feedback.DialogCommand
import events.Event
import events.EventObserver

class ResultLiveData : MutableLiveData<Event<DialogCommand>?>() {

    val lazySource = lazy { DialogStateHolder() }

    fun observeOn(owner: FragmentActivity?) {
        // With a null activity, no observer is registered.
        if (owner == null) return
        super.observe(owner, EventObserver<DialogCommand> { ConfirmDialogHandler(owner, this).invoke(it) })
    }

    /** Same as observeOn. */
    fun attach(owner: FragmentActivity?) = observeOn(owner)

    /** Same as observeOn. */
    fun bind(owner: FragmentActivity?) = observeOn(owner)

    /**
     * postValue may be called from any thread and is delivered later on the main thread; setResult
     * uses setValue, which must run on the main thread and dispatches at once.
     */
    fun postResult(data: DialogStateData) {
        super.postValue(Event(DialogCommand.Show(data)))
    }

    fun setResult(data: DialogStateData) {
        super.setValue(Event(DialogCommand.Show(data)))
    }
}
