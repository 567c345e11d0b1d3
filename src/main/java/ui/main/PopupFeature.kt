package ui.main

import app.dialog2.DialogFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Popups raised over the main screen, whichever tab is shown (agreement updates and other notices):
 * a screen or service posts a dialog, the main screen shows each in turn while it observes them.
 */
class PopupFeature(private val enabled: Boolean = true) {

    // Posts made while nobody observes wait in the buffer, up to its capacity.
    private val popupRequests = MutableSharedFlow<PopupRequest>(extraBufferCapacity = 16)

    val popups: SharedFlow<PopupRequest> = popupRequests.asSharedFlow()

    fun isEnabled(): Boolean = enabled

    /**
     * Queues a popup under the given tag; false when the buffer is full and the popup is dropped.
     */
    fun post(tag: String, builder: DialogFactory.DialogBuilder): Boolean =
        popupRequests.tryEmit(PopupRequest(tag, builder))

    class PopupRequest(val tag: String, val builder: DialogFactory.DialogBuilder)
}
