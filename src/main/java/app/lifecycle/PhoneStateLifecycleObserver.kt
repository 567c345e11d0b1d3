/*
 * Binds the connected flag and the remote config realtime listener to the owner's started state:
 * onStart sets connectedFlow to true and starts listening, onStop sets it to false and stops
 * listening, and the other callbacks do no more than the defaults.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.manager.ConnectionState
import app.ui.actions.RemoteConfigInterface

class PhoneStateLifecycleObserver(
    private val phoneStateManager: ConnectionState,
    private val remoteConfigInterface: RemoteConfigInterface
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        phoneStateManager.connectedFlow.value = true
        remoteConfigInterface.startListening()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStop(owner: LifecycleOwner) {
        phoneStateManager.connectedFlow.value = false
        remoteConfigInterface.stopListening()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }
}
