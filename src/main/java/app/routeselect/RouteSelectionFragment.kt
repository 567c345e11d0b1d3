package app.routeselect

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import analytics.YandexEventTracker
import app.binding.MapBinding
import app.extensions.isTrue
import app.extensions.orEmpty
import app.hilt2.SearchQueryAdapter
import app.location2.LatLon
import app.map.EventSink
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.yandex.mapkit.MapKitFactory
import events.EventObserver
import javax.inject.Inject

class RouteSelectionFragment : HiltBaseFragment<RouteSelectionViewModel, MapBinding>(),
    AppConnectScreen {

    /**
     * Scoped to the activity, so these events are shared with other fragments of the same
     * activity.
     */
    val eventSink: EventSink by lazy {
        ViewModelProvider(requireActivity())[EventSink::class.java]
    }


    val viewModelDelegate = viewModels<RouteSelectionViewModel>()
    override val viewModel: RouteSelectionViewModel get() = viewModelDelegate.value

    @Inject
    lateinit var yandexEventTracker: YandexEventTracker
    /**
     * Set in initView; touching it before then throws.
     */
    lateinit var adapter: SearchQueryAdapter

    override val screenName = "ROUTE_SELECTION"
    override fun getViewLabel(): String = getString(R.string.tr_locationSelection)

    override fun getLayoutId(): Int = R.layout.fragment_route_selection

    override fun initView(view: View) {
        // Clicks on any item other than a SearchQueryItem are ignored.
        adapter = SearchQueryAdapter {
            if (it is SearchQueryItem) {
                viewModel.onAddressClick(it.data)
            }
        }

        binding.mRecyclerView.adapter = adapter

        val isRouteCreationEnabled = arguments?.getBoolean("routeSelectionCreation").isTrue()
        // Creation mode shows the toolbar and action button, hides the content layout, and
        // prefills the search input with the marker prompt.
        if (isRouteCreationEnabled) {
            binding.mToolbarLayout.container.visibility = View.VISIBLE
            binding.mContentLayout.container.visibility = View.GONE
            binding.mActionButton.visibility = View.VISIBLE
            binding.mContentLayout.container.binding.rootLayout.visibility = View.GONE
            val searchText = viewModel.resources.getString(R.string.tr_selectARouteMarker)
            viewModel.searchInput.update(searchText)
        } else {
            binding.mToolbarLayout.container.visibility = View.GONE
            binding.mContentLayout.container.visibility = View.VISIBLE
            binding.mActionButton.visibility = View.GONE
            binding.mContentLayout.container.binding.rootLayout.visibility = View.VISIBLE
        }
        binding.mActionButton.setOnClickListener(RouteSelectionClickListener(this))

        // An empty string stands in when no description was passed.
        val address = arguments?.getString("routeSelectionDesc").orEmpty()
        arguments?.run {
            // Map gestures and the preselected location only change when this argument is a
            // LatLon.
            val location = getParcelable("routeSelectionLocation") as? LatLon?
            if (location != null) {
                yandexEventTracker.screenName = "RouteSelection"
                viewModel.setSelectedLocation(selectedLocation = location, address)
                binding.mMapView.map.apply {
                    // With a preselected location, tilt and rotation stay locked so the map keeps
                    // a flat, north-up view.
                    isTiltGesturesEnabled = false
                    isRotateGesturesEnabled = false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit starts before the map view here, and onStop releases them in the reverse order.
        MapKitFactory.getInstance().onStart()
        binding.mMapView.onStart()
    }

    override fun onStop() {
        binding.mMapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Both managers are bound to the current activity each time observers are set up.
            dialogManager.register(activity)
            overlayManager.register(activity)
            locationQueryLive.observe(viewLifecycleOwner) {
                if (it?.item != null) {
                    findNavController().navigate(RouteSelectionFragmentDirections.actionLocationSelectionFragmentToLocationFragment(it.item!!))
                }
            }
            searchDismissedLive.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigateUp()
            })

            routeLoading.observe(viewLifecycleOwner) {
                // A null content hides the loading marker.
                binding.mLoadingMarker.isVisible = it.content ?: false
            }
            addressNameLive.observe(viewLifecycleOwner) {
                binding.mMarkerDesc.text = it
            }
            createSmartRouteResultLive.observe(viewLifecycleOwner, EventObserver {
                // The flag is true only for SMART_ROUTE_CREATED_OK; the cancel result below is
                // checked against SMART_ROUTE_CANCELED instead.
                publishSmartRouteStatus(it.remainingCount, it.status == SMART_ROUTE_CREATED_OK)
            })
            cancelSmartRouteResultLive.observe(viewLifecycleOwner, EventObserver {
                publishSmartRouteStatus(it.remainingCount, it.status == SMART_ROUTE_CANCELED)

            })
        }
        eventSink.navigateToSearchEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                RouteSelectionFragmentDirections.actionRouteSelectionFragmentToSearchMode(it)
            )
        })
        eventSink.navigateToMapEditEvent.observe(viewLifecycleOwner, EventObserver { actionButtonClick ->
            findNavController().navigate(
                RouteSelectionFragmentDirections.actionRouteSelectionFragmentToMapEditActivity(
                    actionButtonClick
                )
            )
        })
    }

    /**
     * The result goes out under "ROUTE_SELECTION" before this screen navigates back.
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
