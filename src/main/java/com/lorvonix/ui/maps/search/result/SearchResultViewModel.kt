/*
 * Holds a search result's address text, map camera state and location for binding and observation.
 * All three are public and writable from outside, and each starts without a value.
 */
package com.lorvonix.ui.maps.search.result

import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableField

import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase

import viewmodel.BaseViewModel

import app.location.GeoLocation

import widget.map.GridRenderParams as MapCameraState

class SearchResultViewModel(
    private val destinationUpdatedUseCase: DestinationUpdatedUseCase
) : BaseViewModel() {
    val addressData = ObservableField<String>()

    val markerData = ObservableField<MapCameraState>()

    val locationData = MutableLiveData<GeoLocation>()
}
