/*
 * Shows one titled location on a map, with the map view and its screen state supplied by the base
 * activity and a shared view model. onStart and onStop pass lifecycle calls to MapKit and the map
 * view in nested order: MapKit starts before the view and stops after it. applyIntentExtras sets
 * the pin icon and then reads "title", "lat" and "lng" string extras into the view model's title,
 * camera parameters and location event. DeepLinkBuilder writes a link whose query parameters use
 * those same three names.
 */
package com.lorvonix.ui.maps.map

import android.net.Uri
import androidx.activity.viewModels
import base.ActivityScreen
import app.binding.MapBinding3
import com.lorvonix.R
import com.yandex.mapkit.MapKitFactory
import app.extensions.orEmpty
import app.feedback2.IconFactory
import javax.inject.Inject
import app.location2.LocationProvider
import widget.map.GridRenderParams
import maps.MapBaseActivity
import app.maps.MapViewModel
import app.viewmodel2.BaseViewModel2

@ActivityScreen
class MapActivity : MapBaseActivity<MapBinding3>() {

    /**
     * Injected before the activity runs, and used in applyIntentExtras to build the only pin icon
     * the map view gets.
     */
    @Inject
    lateinit var mapMarkerProvider: IconFactory

    private val viewModel by viewModels<MapViewModel>()

    override fun getLayoutId() = R.layout.activity_map

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        getBinding().mapView.onStart()
    }

    override fun onStop() {
        getBinding().mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun getViewModel(): BaseViewModel2 = viewModel

    override fun applyIntentExtras() {
        with(getBinding()) {
            mapView.setPinMarkersIcon(
                mapMarkerIcons = arrayOf(
                    mapMarkerProvider.createMapIcon(this@MapActivity)
                )
            )
        }
        // With no extras, nothing is pushed, so the title and camera keep their view model
        // defaults.
        intent?.extras?.let { bundle ->
            with(viewModel) {
                // The title is set before the coordinates are parsed, so it shows even when the
                // location turns out to be invalid.
                val title = bundle.getString("title").orEmpty()
                this.title.set(title)
                val latitude = bundle.getString("lat").orEmpty().toDoubleOrNull() ?: return@let
                val longitude = bundle.getString("lng").orEmpty().toDoubleOrNull() ?: return@let
                val location = LocationProvider.LocationDefaults.createLocation(latitude, longitude)
                val gridRenderParams = GridRenderParams(location, 18f, false, 0f, emptyList(), false)
                cameraUpdate.set(gridRenderParams)
                // The same location object drives both the camera parameters and the location
                // event.
                locationEvent.add(location)
            }
        }
    }

    object DeepLinkBuilder {
        /**
         * The title is URL-encoded and the coordinates are inserted as given. For example, title "A" at 41.0, 29.0 gives
         * title=A&lat=41.0&lng=29.0.
         */
        fun buildMapLink(title: String, latitude: Double, longitude: Double) =
            "sampleapp-driver://app/map?title=${Uri.encode(title)}&lat=$latitude&lng=$longitude"
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
