/*
 * Tracks device location for the map screen. An init-time subscription to location updates every
 * 5000 ms writes each fix into locationData. When setFollowing switches following on, it puts a
 * camera state centred on the latest fix at zoom 18 into markerData.
 */
package com.lorvonix.ui.maps.map

import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableField

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import viewmodel.BaseViewModel

import app.location.GeoLocation
import app.location2.LocationProvider
import app.location2.LocationProviderImpl

import app.feedback2.ResourceProvider as ResourceProviderImpl

import pt.CameraListener
import pt.CameraWatcher

import tm.MapManager

import widget.map.GridRenderParams as MapCameraState

import app.resources.ResourceProvider

class MapViewModel(
    context: ResourceProviderImpl,
    locationRepository: LocationProviderImpl,
    private val mapProvider: MapManager
) : BaseViewModel() {
    private val context: ResourceProvider = context

    private val locationRepository: LocationProvider = locationRepository

    /**
     * Starts false, so the first setFollowing(true) always counts as a change.
     */
    private var following = false

    val addressData = ObservableField<String>()

    val markerData = ObservableField<MapCameraState>()

    fun setFollowing(enabled: Boolean) {
        // A repeated value returns early, so calling setFollowing(true) twice recentres the camera
        // only once.
        if (following == enabled) {
            return
        }
        following = enabled
        if (enabled) {
            val location = locationData.d
            // Before the first location update arrives, locationData is empty and turning
            // following on moves nothing.
            if (location != null) {
                markerData.d(
                    MapCameraState.create(location, 18f, true)
                )
            }
        }
    }

    private val locationData = ObservableField<GeoLocation>()

    private val locationLiveData = MutableLiveData<GeoLocation>()

    val cameraListener = CameraListener(this)

    val cameraWatcher = CameraWatcher(this)

    /**
     * launchIn ties collection to viewModelScope, so updates stop when the model is cleared.
     */
    init {
        locationRepository.locationUpdates(5000L)
            .onEach { location ->
                locationData.d(location)
            }
            .launchIn(viewModelScope)
    }
}
