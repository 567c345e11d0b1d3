/*
 * Ties the StateHolder's isActive flag to an owner's lifecycle. It is set true at onStart and
 * false only at onDestroy, so it stays true through pause and stop; the other callbacks do
 * nothing.
 */
package app.livedata

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.state.StateHolder

class ViewModelLifecycleObserver(
    private val viewModel: StateHolder
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        viewModel.isActive.set(true)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.isActive.set(false)
    }
}
