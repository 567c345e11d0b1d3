/*
 * Tracks the device location and mirrors it into observable fields for data binding, while a
 * gestureActive flag decides whether the camera follows it. The init block subscribes to the
 * location provider with 5000L and, on each result, pushes a non-animated camera update at zoom 18
 * when the flag is on, then stores the location. setGestureActive(true) jumps the camera to the
 * last stored location with an animated move, and GestureListener calls setGestureActive(false) on
 * a gesture-caused camera move.
 */
package app.maps

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.intent.NavigationLauncher
import app.location2.LatLon
import app.location2.LocationProvider
import app.location2.LocationProviderImpl
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import widget.map.GridRenderParams

class MapViewModel(
    val mapContext: ResourceProvider,
    viewModel: LocationProviderImpl,
    navigator: NavigationLauncher,
) : BaseViewModel2() {

    val locationProvider = navigator
    val title = ObservableField<String>()
    val cameraUpdate = ObservableField<GridRenderParams?>()
    val location = ObservableField<LatLon?>()
    val locationEvent = ObservableArrayList<LatLon>()
    private var gestureActive = false
    val gestureListener = GestureListener(this)
    val cameraCallback = ActionCallback(this, 0)

    fun setGestureActive(active: Boolean) {
        // Returning on an unchanged value stops repeated true calls from re-issuing the animated
        // camera move.
        if (gestureActive == active) return
        gestureActive = active
        if (active) {
            // Move the camera to the current location
            location.get()?.let { current ->
                cameraUpdate.set(
                    GridRenderParams(
                        location = current,
                        zoom = 18.0f,
                        animated = true,
                        rotation = 0f,
                        points = emptyList(),
                        enabled = false
                    )
                )
            }
        }
    }


    lateinit var mapState: LocationProvider

    /**
     * The subscription runs in viewModelScope, so it ends when the view model is cleared.
     */
    init {
        viewModel.subscribe(5000L)
            .onEach { result ->
                val loc = result.first
                if (gestureActive) {
                    // A null location sets cameraUpdate to null instead of leaving the previous
                    // update in place.
                    cameraUpdate.set(
                        loc?.let {
                            GridRenderParams(it, 18.0f, animated = false, rotation = 0f, points = emptyList(), enabled = false)
                        }
                    )
                }
                // A null location is stored too, so a later setGestureActive(true) finds nothing
                // and skips the camera move.
                location.set(loc)
            }.launchIn(viewModelScope)
    }

}
