package app.livedata

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.callbacks2.DialogActionHandler
import app.dialog2.DialogStateHolder
import app.ui.feedback.CommandSingletons
import events.Event
import events.EventObserver
import java.util.concurrent.atomic.AtomicBoolean

class LoadingStateLiveData : MutableLiveData<Event<CommandSingletons>?>() {

    @JvmField val started = AtomicBoolean(false)

    val lazySource = lazy { DialogStateHolder() }

    /**
     * postValue may be called from any thread. If several posts happen before dispatch, only the
     * last is delivered.
     */
    fun postIdle() {
        started.set(false)
        postValue(Event(CommandSingletons.DismissSingleton))
    }


    /**
     * Does nothing when the activity is null.
     */
    fun observeOn(owner: FragmentActivity?) {
        if (owner == null) return
        super.observe(owner, EventObserver<CommandSingletons> { DialogActionHandler(1, owner, this).invoke(it) })
    }

    /** Same as observeOn. */
    fun attach(owner: FragmentActivity?) = observeOn(owner)

    /** Same as observeOn. */
    fun bind(owner: FragmentActivity?) = observeOn(owner)

    /** Same as observeOn. */
    fun show(owner: FragmentActivity?) = observeOn(owner)

    /** Same as observeOn. */
    fun attachTo(owner: FragmentActivity?) = observeOn(owner)

    /** Hides the overlay, as postIdle. */
    fun hide() = postIdle()

    /** Same as hide. */
    fun hideLoading() = postIdle()

    /** Same as hide. */
    fun dismiss() = postIdle()

    /** Shows the overlay, as postDone. */
    fun showLoading() = postDone()

    /** True from postDone until the next postIdle. */
    val isLoading: AtomicBoolean get() = started

    fun postDone() {
        started.set(true)
        postValue(Event(CommandSingletons.ShowSingleton))
    }

}
