package com.lorvonix.ui.trip.request

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.DisposableHandle

/**
 * Keeps the time the offer was first shown ("argOfferWidgetShowedTime") in the screen's saved
 * state, so a restored TripRequestViewModel resumes its countdown instead of starting it again.
 * Disposed with the view model, when the offer screen is gone for good.
 */
class OfferTimer(private val savedStateHandle: SavedStateHandle) : DisposableHandle {

    /** Marks the show time once; a restored screen keeps the time of the first show. */
    fun start() {
        if (!savedStateHandle.contains(KEY_SHOWED_TIME)) {
            savedStateHandle[KEY_SHOWED_TIME] = System.currentTimeMillis()
        }
    }

    override fun dispose() {
        savedStateHandle.remove<Long>(KEY_SHOWED_TIME)
    }

    private companion object {
        const val KEY_SHOWED_TIME = "argOfferWidgetShowedTime"
    }
}
