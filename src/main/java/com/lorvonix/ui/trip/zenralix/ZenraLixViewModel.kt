/*
 * Closes a review screen on its own after ten seconds of no input: a coroutine posts a one-shot
 * countdown-finished event unless comment text cancels it first. Stopping the screen restarts the
 * countdown, and resuming cancels it again when a rating or comment exists.
 */
package com.lorvonix.ui.trip.zenralix

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.usecase.reviewtrip.ReviewTripUseCase
import jq.TripManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import events.Event
import broadcast.BroadcastManager as Broadcaster
import app.feedback2.ResourceProvider
import app.extensions.mutableLiveDataOf
import app.extensions.postEvent

class ZenraLixViewModel(
    private val resourceProvider: ResourceProvider,
    private val broadcasts: Broadcaster,
    private val tripManager: TripManager,
    private val reviewTripUseCase: ReviewTripUseCase
) : BaseViewModel() {

    private var countDownJob: Job? = null
    private var rating: Float = -1f
    private val comment: MutableLiveData<String?> = mutableLiveDataOf(null)

    private val countDownFinished: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val countDownFinishedLive: LiveData<Event<Boolean>?> = countDownFinished

    private val submitted: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val submittedLive: LiveData<Event<Boolean>?> = submitted

    init {
        // Observing without a lifecycle owner lets every comment change reach the countdown from
        // inside the view model.
        comment.observeForever(::onCommentChanged)
        startCountDown()
    }

    private fun onCommentChanged(text: String?) {
        // Once the user starts typing, the screen no longer closes on its own
        if (!text.isNullOrEmpty()) {
            countDownJob?.cancel()
        }
    }

    private fun startCountDown() {
        // Cancelling first means a repeated onStop never leaves two timers that would each post
        // the event.
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            delay(10000)
            countDownFinished.postValue(Event(true))
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // -1 marks no rating; a rating or non-empty comment keeps the screen open after returning.
        if (rating != -1f || !comment.value.isNullOrEmpty()) {
            countDownJob?.cancel()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        startCountDown()
    }

}
