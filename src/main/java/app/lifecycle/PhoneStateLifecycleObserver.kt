package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f
import app.manager.ConnectionState
import app.ui.actions.RemoteConfigInterface

class PhoneStateLifecycleObserver(
    private val phoneStateManager: ConnectionState,
    private val remoteConfigInterface: RemoteConfigInterface
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        f.b(owner)
    }

    /**
     * Paired with onStop, which passes false instead of true. Config updates are listened for only
     * between these two callbacks.
     */
    override fun onStart(owner: LifecycleOwner) {
        phoneStateManager.connectedFlow.j(null, true)
        remoteConfigInterface.startListening()
    }

    override fun onResume(owner: LifecycleOwner) {
        f.c(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // no-op
    }

    /**
     * Reverses onStart in the same order.
     */
    override fun onStop(owner: LifecycleOwner) {
        phoneStateManager.connectedFlow.j(null, false)
        remoteConfigInterface.stopListening()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }
}
