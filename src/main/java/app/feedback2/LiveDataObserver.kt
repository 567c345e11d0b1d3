/*
 * Turns snackbar events from a LiveData into Material snackbars shown on an activity's content
 * view. Each Show event builds and shows a new snackbar and remembers it, and a Hidden event
 * dismisses the one remembered last.
 */
package app.feedback2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import events.EventObserver
import events.Event as EventWrapper
import com.google.android.material.snackbar.Snackbar

class LiveDataObserver {

    fun observeLiveData(owner: FragmentActivity?, liveData: LiveData<EventWrapper<SnackbarState>>) {
        // With no activity, nothing is observed.
        if (owner == null) return
        // Local to this call, so each observeLiveData call tracks only its own latest snackbar.
        var snackbar: Hideable? = null
        liveData.observe(owner, EventObserver { event ->
            when (event) {
                is SnackbarState.Show -> {
                    // Without a content view the event is dropped and the earlier snackbar stays
                    // remembered.
                    owner.findViewById<android.view.View>(android.R.id.content)?.let { view ->
                        val bar = Snackbar.make(view, event.message, event.length)
                        event.backgroundColor?.let { bar.setBackgroundTint(it) }
                        event.textColor?.let { bar.setTextColor(it) }
                        bar.show()
                        snackbar = SnackbarWrapper(bar)
                    }
                }

                is SnackbarState.Hidden -> {
                    // Before any snackbar has been shown, this does nothing.
                    snackbar?.hide()
                }
            }
        })
    }

    /**
     * By default, Show is a long snackbar with an empty message, and null colours leave the
     * default tint and text colour in place.
     */
    sealed class SnackbarState {
        data class Show(
            val backgroundColor: Int? = null,
            val textColor: Int? = null,
            val length: Int = Snackbar.LENGTH_LONG,
            val message: String = ""
        ) : SnackbarState()

        object Hidden : SnackbarState()
    }

    interface Hideable {
        fun hide()
    }
}
