/*
 * Exposes a query result and a clear-query signal as read-only LiveData backed by private
 * MutableLiveData, both starting null. When the view model is cleared, it sends a true event on
 * clearQuery before the base cleanup runs.
 */
package com.lorvonix.ui.maps.search.query

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase

import viewmodel.BaseViewModel

import events.Event

import app.location.GeoLocation
import app.location2.LocationProvider
import app.location2.LocationProviderImpl

import app.extensions.mutableLiveDataOf
import app.extensions.sendEvent

class SearchQueryViewModel(
    locationRepository: LocationProviderImpl,
    private val destinationUpdatedUseCase: DestinationUpdatedUseCase
) : BaseViewModel() {
    private val locationRepository: LocationProvider = locationRepository

    private val queryResultState: MutableLiveData<Pair<GeoLocation, String>> = mutableLiveDataOf(null)
    val queryResult: LiveData<Pair<GeoLocation, String>> get() = queryResultState

    private val clearQueryState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val clearQuery: LiveData<Event<Boolean>> get() = clearQueryState

    override fun onCleared() {
        // Observers still attached when clearing begins receive this signal before
        // super.onCleared() runs.
        clearQueryState.sendEvent(true)
        super.onCleared()
    }
}
