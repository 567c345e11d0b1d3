/*
 * Backs the next-trip screen by exposing title, subtitle, ETA, distance and a cancel event as
 * read-only LiveData over private mutable holders. At construction it passes itself to
 * NextTripCoroutine, which is launched in viewModelScope, so that work starts as soon as the model
 * exists and is cancelled when the model is cleared.
 */
package com.lorvonix.ui.trip.nexttrip

import app.analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.lorvonix.domain.usecase.canceltrip.CancelTripUseCase
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateNextDurationDistanceUseCase
import events.Event
import app.extensions.liveDataOf
import kotlinx.coroutines.launch
import nexttrip.NextTripCoroutine
import candidate.onboarding.CandidateFormState as AppOptions
import app.resources.ResourceProvider
import jq.TripManager

/**
 * ViewModel for the next trip screen.
 */
class NextTripViewModel(
    options: AppOptions,
    val resources: ResourceProvider,
    private val analytics: EventTracker,
    val tripManager: TripManager,
    val cancelTripUseCase: CancelTripUseCase,
    val updateNextDurationDistanceUseCase: UpdateNextDurationDistanceUseCase
) : BaseViewModel() {

    /**
     * Each screen value sits in a private mutable holder, and the public property is the same
     * object typed as read-only LiveData, so callers can observe it but cannot set it.
     */
    private val mutableTitle: MutableLiveData<String> = liveDataOf(null)
    val title: LiveData<String> = mutableTitle

    private val mutableSubtitle: MutableLiveData<String> = liveDataOf(null)
    val subtitle: LiveData<String> = mutableSubtitle

    private val mutableEta: MutableLiveData<String> = liveDataOf(null)
    val eta: LiveData<String> = mutableEta

    private val mutableDistance: MutableLiveData<String> = liveDataOf(null)
    val distance: LiveData<String> = mutableDistance

    private val mutableCancelEvent: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val cancelEvent: LiveData<Event<Boolean>> = mutableCancelEvent

    init {
        // The coroutine receives this instance and can reach its public members, such as
        // tripManager and the two use cases.
        viewModelScope.launch(block = NextTripCoroutine(this))
    }

    /**
     * Answers BaseViewModel's getAnalytics with the tracker given to the constructor.
     */
    override fun getAnalytics(): EventTracker = analytics
}
