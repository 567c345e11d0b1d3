/*
 * Hosts the map screen for picking a route location: setupViews switches the layout between
 * route-creation mode and normal mode from its arguments and seeds the selected point, the map
 * view follows the fragment's start and stop, and bindObservers wires view-model and activity-wide
 * event streams to child fragments. Smart route create and cancel outcomes are published back
 * under the "ROUTE_SELECTION" result key, after which the screen navigates back.
 */
package app.routeselect

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import analytics.YandexEventTracker
import app.binding.MapBinding4
import app.home.viewmodel.HomeCallbackFunction
import app.hilt2.SearchQueryFragment
import app.mapsearch.MapSearchResultFragment
import com.lorvonix.R
import app.extensions.isTrue
import app.extensions.orEmpty
import app.hilt2.SearchQueryAdapter
import app.location2.LatLon
import app.map.EventSink
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.yandex.mapkit.MapKitFactory
import events.EventObserver
import javax.inject.Inject

class RouteSelectionFragment : HiltBaseFragment<RouteSelectionViewModel, MapBinding4>(),
    AppConnectScreen {

    /**
     * Activity-scoped, so it is shared with other fragments in the same activity; lazy because
     * requireActivity needs the fragment attached.
     */
    val eventSink: EventSink by lazy {
        ViewModelProvider(requireActivity())[EventSink::class.java]
    }


    val viewModelDelegate = viewModels<RouteSelectionViewModel>()
    override val viewModel: RouteSelectionViewModel get() = viewModelDelegate.value

    @Inject
    lateinit var yandexEventTracker: YandexEventTracker
    lateinit var adapter: SearchQueryAdapter

    val screenName = "ROUTE_SELECTION"
    override fun getViewLabel(): String = getString(R.string.tr_locationSelection)

    override fun getLayoutId(): Int = R.layout.fragment_route_selection

    override fun setupViews(view: View) {
        // Row clicks go through HomeCallbackFunction, with this fragment passed as its second
        // argument.
        adapter = SearchQueryAdapter {
            run {
                HomeCallbackFunction(3, this).invoke(it)
            }
        }

        binding.mRecyclerView.adapter = adapter

        // A missing bundle or key reads as false, so normal mode is the default.
        val isRouteCreationEnabled = arguments?.getBoolean("routeSelectionCreation").isTrue()
        // Creation mode shows the toolbar layout and action button, hides the content layout and
        // its toolbar, and sets the marker prompt as search text; normal mode reverses the
        // visibility.
        if (isRouteCreationEnabled) {
            binding.mToolbarLayout.root.visibility = View.VISIBLE
            binding.mContentLayout.root.visibility = View.GONE
            binding.mActionButton.visibility = View.VISIBLE
            binding.mContentLayout.toolbar.binding.root.visibility = View.GONE
            val searchText = viewModel.resources.getString(R.string.tr_selectARouteMarker)
            viewModel.searchText.set(searchText)
        } else {
            binding.mToolbarLayout.root.visibility = View.GONE
            binding.mContentLayout.root.visibility = View.VISIBLE
            binding.mActionButton.visibility = View.GONE
            binding.mContentLayout.toolbar.binding.root.visibility = View.VISIBLE
        }
        binding.mActionButton.setOnClickListener(RouteSelectionClickListener(this))

        // Defaults to empty when absent and is only used if a location was passed too.
        val address = arguments?.getString("routeSelectionDesc").orEmpty()
        arguments?.run {
            // Only a LatLon seeds the view model; with one, the tracker's screen name is set and
            // tilt and rotate gestures are turned off.
            val location = getParcelable("routeSelectionLocation") as? LatLon?
            if (location != null) {
                yandexEventTracker.screenName = "RouteSelection"
                viewModel.setSelectedLocation(location, address)
                binding.mMapView.map.apply {
                    isTiltGesturesEnabled = false
                    isRotateGesturesEnabled = false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the map view start after super.onStart and stop in reverse order before
        // super.onStop.
        MapKitFactory.getInstance().onStart()
        binding.mMapView.onStart()
    }

    override fun onStop() {
        binding.mMapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.apply {
            // The dialog and overlay managers are attached to the current activity each time
            // observers are bound.
            dialogManager.attach(activity)
            overlayManager.attach(activity)
            // Only a query whose first element is non-null opens the search result fragment,
            // passing the location and title.
            locationQueryLive.observe(viewLifecycleOwner) {
                if (it?.first != null) {
                    showFragment(MapSearchResultFragment().apply { arguments = bundleOf("searchResultLocation" to it.first, "searchResultTitle" to it.second) }, "MAP_SEARCH_RESULT")
                }
            }
            searchDismissedLive.observe(viewLifecycleOwner, EventObserver {
                navigateBack()
            })

            routeLoading.observe(viewLifecycleOwner) {
                binding.mProgressContainer.isVisible = it?.content ?: false
            }
            addressNameLive.observe(viewLifecycleOwner) {
                binding.mTitleView.text = it
            }
            createSmartRouteResultLive.observe(viewLifecycleOwner, EventObserver {
                // The models carry the route's state as visibility (as app.ui.callbacks.FragmentActionHandler's
                // default case reads the created one).
                publishSmartRouteStatus(it.count, it.visibility)
            })
            // Cancel results report the remaining count; both create and cancel paths publish and
            // then leave the screen.
            cancelSmartRouteResultLive.observe(viewLifecycleOwner, EventObserver {
                publishSmartRouteStatus(it.remainingCount, it.visibility)

            })
        }
        // The map pick (legalinfo.ClickHandler) hands back its point: it becomes the selected one,
        // and the query that opened the pick is answered (it does not open it again on return).
        setFragmentResultListener("MAP_SEARCH_RESULT") { _, bundle ->
            @Suppress("DEPRECATION")
            (bundle.getParcelable<android.os.Parcelable>("searchResultLocation") as? LatLon)?.let {
                // A missing callAddress is passed on as null.
                viewModel.setSelectedLocation(it, bundle.getString("callAddress"))
            }
            viewModel.locationQuery.value = null
        }
        // Search requests from the shared sink open the query fragment with the query text.
        eventSink.navigateToSearchEvent.observe(viewLifecycleOwner, EventObserver {
            showFragment(SearchQueryFragment().apply { arguments = bundleOf("query" to it) }, "MAP_SEARCH_QUERY")
        })
        eventSink.navigateToMapEditEvent.observe(viewLifecycleOwner, EventObserver { actionButtonClick ->
            // Route creation opens this screen again in creation mode.
            showFragment(RouteSelectionFragment().apply { arguments = bundleOf("routeSelectionCreation" to actionButtonClick) }, "ROUTE_SELECTION")
        })
    }

    /**
     * Sends the status and count to the listener registered for "ROUTE_SELECTION", then closes
     * this screen.
     */
    fun publishSmartRouteStatus(remainingCount: Int, isSmartRouteEnabled: Boolean) {
        setFragmentResult(
            requestKey = "ROUTE_SELECTION",
            bundleOf(
                "smart_route_status" to isSmartRouteEnabled,
                "smart_route_remaining_count" to remainingCount
            )
        )
        navigateBack()
    }
}
