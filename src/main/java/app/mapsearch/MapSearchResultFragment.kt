/*
 * Shows one search result on a map, using the fragment arguments. The description sets the title
 * text and whether the overlay shows. The title and location go into the shared
 * SearchResultViewModel, and the location becomes fixed pin render parameters that are also added
 * to locationHistory. Destination updates from the view model's use case turn on loading. MapKit
 * and the map view start and stop with the fragment's onStart and onStop.
 */
package app.mapsearch

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.MapBinding
import app.extensions.orEmpty
import app.feedback2.IconFactory
import app.location2.LatLon
import app.viewmodel2.BaseViewModel2
import com.yandex.mapkit.MapKitFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import legalinfo.ClickHandler
import widget.map.GridRenderParams
import com.lorvonix.R

class MapSearchResultFragment : BaseFragment() {

    private val viewModel by viewModels<SearchResultViewModel>()
    @Inject
    lateinit var mapMarkerProvider: IconFactory

    override fun getScreenName(): String = "MAP_SEARCH_RESULT"

    override fun getLayoutResId(): Int = R.layout.fragment_search_result

    override fun onViewReady(view: View): Unit = with(getBinding<MapBinding>()) {
        val bundle = arguments
        val searchResultDesc = bundle?.getString("searchResultDesc")

        titleText.text = searchResultDesc

        // The overlay shows whenever a description was passed, even an empty one.
        overlay.visibility = if (searchResultDesc != null) View.VISIBLE else View.GONE

        mapView.apply {
            setPinMarkersIcon(mapMarkerProvider.createMapIcon(context))
        }

        // With no arguments, the address title, the pin and the history are left unchanged.
        if (bundle != null) {
            viewModel.addressTitle.set(bundle.getString("searchResultTitle").orEmpty())

            // A missing key, or a parcelable of another type, gives null through the safe cast, so
            // no pin is set.
            val location = bundle.getParcelable<Parcelable>("searchResultLocation") as? LatLon
            if (location != null) {
                // The pin is placed at zoom 18 with no animation, no rotation and no extra points,
                // and enabled is false.
                val gridRenderParams = GridRenderParams(
                    location = location,
                    zoom = 18f,
                    animated = false,
                    rotation = 0f,
                    points = emptyList(),
                    enabled = false
                )
                viewModel.pinLocation.set(gridRenderParams)
                // This runs on every view creation, so a recreated view adds the same location to
                // history again.
                viewModel.locationHistory.add(location)
            }
        }

        button.setOnClickListener(ClickHandler(1, this@MapSearchResultFragment))
        // Runs in the view lifecycle scope, so collection lasts only while the view exists.
        // Every emission shows loading, and its address is not used.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.destinationUpdatedUseCase.subscribe.collect { addressDTO ->
                viewModel.showLoading()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        getBinding<MapBinding>().mapView.onStart()
    }

    override fun onStop() {
        // Shutdown runs in the reverse order of onStart, so the map view stops before the MapKit
        // instance.
        getBinding<MapBinding>().mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun getBaseViewModel(): BaseViewModel2 = viewModel
}
