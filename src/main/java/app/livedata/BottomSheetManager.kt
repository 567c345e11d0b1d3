package app.livedata

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.dialog2.DialogFactory
import events.Event
import events.EventObserver

/**
 * Carries dialog requests from a view model to the screen that attached it. Each request is a
 * one-shot event, so a dialog is shown once even when the observer is re-attached.
 */
class BottomSheetManager : MutableLiveData<Event<BottomSheetManager.Command>>() {

    sealed class Command {
        class Show(val tag: String, val builder: DialogFactory.DialogBuilder, val isCancellable: Boolean) : Command()
        class Dismiss(val tag: String) : Command()
    }

    private val factory = DialogFactory()

    /**
     * postValue may be called from any thread; only the last request before dispatch is delivered.
     */
    fun show(builder: DialogFactory.DialogBuilder, isCancellable: Boolean = false) {
        showWithTag(DEFAULT_ALERT_TAG, builder, isCancellable)
    }

    fun showWithTag(tag: String, builder: DialogFactory.DialogBuilder, isCancellable: Boolean = false) {
        postValue(Event(Command.Show(tag, builder, isCancellable)))
    }

    fun dismiss(tag: String = DEFAULT_ALERT_TAG) {
        postValue(Event(Command.Dismiss(tag)))
    }

    /**
     * Shows and dismisses the dialogs on the activity. Does nothing when the activity is null.
     */
    fun attach(owner: FragmentActivity?) {
        if (owner == null) return
        super.observe(owner, EventObserver<Command> { command -> handle(owner, command) })
    }

    fun bind(owner: FragmentActivity?) = attach(owner)

    private fun handle(owner: FragmentActivity, command: Command) {
        val fragmentManager = owner.supportFragmentManager
        when (command) {
            is Command.Show -> {
                if (owner.isFinishing || owner.isDestroyed) return
                // A dialog already showing under the same tag is replaced.
                (fragmentManager.findFragmentByTag(command.tag) as? DialogFragment)?.dismissAllowingStateLoss()
                val dialog = factory.createDialog(command.builder)
                dialog.isCancelable = command.isCancellable
                dialog.show(fragmentManager, command.tag)
            }
            is Command.Dismiss ->
                (fragmentManager.findFragmentByTag(command.tag) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val DEFAULT_ALERT_TAG = "DEFAULT_ALERT_TAG"
    }
}
