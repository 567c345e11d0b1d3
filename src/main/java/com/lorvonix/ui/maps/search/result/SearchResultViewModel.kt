package com.lorvonix.ui.maps.search.result

import androidx.databinding.l_2
import androidx.databinding.o

import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase

import kv.BaseViewModel

import oq.GeoLocation

import vv.MapCameraState

/**
 * Bindable address, marker and location holders for a search result. It has no logic of its own.
 */
class SearchResultViewModel(
    private val destinationUpdatedUseCase: DestinationUpdatedUseCase
) : BaseViewModel() {
    val addressData = o<String>()

    val markerData = o<MapCameraState>()

    val locationData = l_2<GeoLocation>()
}
