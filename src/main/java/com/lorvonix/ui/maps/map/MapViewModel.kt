package com.lorvonix.ui.maps.map

import androidx.databinding.l_2
import androidx.databinding.o

import com.google.crypto.tink.shaded.protobuf.h1_2

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kv.BaseViewModel

import oq.GeoLocation
import oq.LocationProvider
import oq.LocationProviderImpl

import pq.ResourceProviderImpl

import pt.CameraListener
import pt.CameraWatcher

import tm.MapManager

import vv.MapCameraState

import zo.ResourceProvider

class MapViewModel(
    context: ResourceProviderImpl,
    locationRepository: LocationProviderImpl,
    private val mapProvider: MapManager
) : BaseViewModel() {
    private val context: ResourceProvider = context

    private val locationRepository: LocationProvider = locationRepository

    private var following = false

    val addressData = o<String>()

    val markerData = o<MapCameraState>()

    /**
     * Repeated calls with the current value return early. If no location has arrived yet, enabling
     * only sets the flag and moves no marker.
     */
    fun setFollowing(enabled: Boolean) {
        if (following == enabled) {
            return
        }
        following = enabled
        if (enabled) {
            val location = locationData.d
            if (location != null) {
                // Centres on the latest stored location at zoom 18.
                markerData.d(
                    MapCameraState.create(location, 18f, true)
                )
            }
        }
    }

    /**
     * This is declared above the init block that writes to it. Property initializers and init
     * blocks run in textual order, so keep it above.
     */
    private val locationData = o<GeoLocation>()

    private val locationLiveData = l_2<GeoLocation>()

    val cameraListener = CameraListener(this)

    val cameraWatcher = CameraWatcher(this)

    init {
        // 5000L is passed as the update interval. Each update only overwrites locationData and
        // never moves the marker by itself.
        locationRepository.locationUpdates(5000L)
            .onEach { location ->
                locationData.d(location)
            }
            .launchIn(h1_2.o(this))
    }
}
