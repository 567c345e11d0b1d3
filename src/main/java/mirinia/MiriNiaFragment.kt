package mirinia

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvonix.R
import com.yandex.mapkit.MapKitFactory
import app.binding.MapScreenBinding
import events.EventObserver
import app.extensions.execute
import kotlinx.coroutines.launch

class MiriNiaFragment :
    HiltBaseScreenFragment<MiriNiaViewModel, MapScreenBinding>() {

    fun getScreenName() = "MiriNiaFragment"
    override val viewModel: MiriNiaViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.map_screen
    private val adapter: MiriNiaAdapter by lazy { MiriNiaAdapter { viewModel.onRegionSelected(it) } }
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Keeps the items in insertion order.
     */
    val mapItems: LinkedHashMap<String, MiriNiaMapItem> = LinkedHashMap()
    private val markerFactory: ZoneMarkerFactory by lazy {
        ZoneMarkerFactoryImpl(requireContext())
    }

    override fun setupViews(view: View) {
        initView()
        setupObservers()
        binding.currentLocationButton.setOnClickListener { viewModel.moveToUserLocation() }
        binding.actionButton.setOnClickListener { viewModel.confirmSelectedRegion() }
        binding.infoButton.setOnClickListener { viewModel.showZonesToolTip() }
        with(viewModel) {
            execute(
                { getAllRegionsUseCase() },
                {
                    getRegionList(it.data)
                    getUserRegion()
                },
                {
                    val errorMessage = it.message
                    // A null message or one without the key falls through to a generic error.
                    if (errorMessage?.contains(NO_INTERNET_KEY) == true)
                        updateEvent(MapScreenEvent.ShowNoInternetDialog)
                    else
                        updateEvent(MapScreenEvent.ShowError(it.message))
                },
            )
        }
        with(viewModel) {
            viewModelScope.launch {
                // Without location permission the camera keeps its current position.
                if (!isLocationPermissionGranted()) {
                    return@launch
                }

                val lastKnownLocation = getLastKnownLocation()
                if (lastKnownLocation != null) {
                    updateCameraPosition(lastKnownLocation)
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // MapKit and the map view are started and stopped together with the fragment. Each onStart
        // call here is paired with the onStop call below.
        MapKitFactory.getInstance().onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
        binding.map.onStop()

    }

    private fun initView() {
        with(binding) {
            bottomSheet.div.setOnClickListener {
                bottomSheetBehavior.state = when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                    else -> BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            bottomSheet.bottomSheet.text = getString(R.string.choose_region)
            recycler.adapter = adapter

            with(map.map) {
                setTiltGesturesEnabled(false)
            }

            // The listener reads the ViewModel through this fragment on every camera callback.
            map.cameraListener = MapEventListener(this@MiriNiaFragment)

            // The behavior is only assigned once this posted runnable runs after layout. Until
            // then the div click handler and the bottomSheetState observer would hit an
            // uninitialized lateinit and throw.
            root.post {
                bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
            }

            viewModel.dialogHandler().attach(activity)
            viewModel.navigationHandler().attach(activity)
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts from the current value on each start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.flow.collect {
                    // The button is enabled and fully opaque only while the flow emits true. Half
                    // alpha marks the disabled state.
                    if (it) {
                         binding.actionButton.isEnabled = true
                         binding.actionButton.alpha = 1f
                    } else {
                         binding.actionButton.isEnabled = false
                         binding.actionButton.alpha = 0.5f
                    }
                }
            }
        }
        viewModel.regions.observe(viewLifecycleOwner, EventObserver { adapter.submitList(it) })
        viewModel.cameraPosition.observe(viewLifecycleOwner, EventObserver { binding.map.map.move(it) })
        viewModel.bottomSheetState.observe(viewLifecycleOwner, EventObserver { bottomSheetBehavior.state = it })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        // Map objects and the mapItems cache are cleared together, so the cache never holds
        // objects already removed from the map.
        viewModel.clearMap.observe(viewLifecycleOwner, EventObserver {
            binding.map.map.mapObjects.clear()
            mapItems.clear()
        })
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toolTipState.flow.collect {
                    // A closed tooltip also stops listening to camera moves
                    when (it) {
                        MiriNiaToolTipState.Hidden -> {
                            binding.textViewMiriNiaZonesToolTip.visibility = View.GONE
                        }

                        is MiriNiaToolTipState.Closed -> {
                            binding.textViewMiriNiaZonesToolTip.visibility = View.GONE
                            // initView is the only place that sets the listener, so camera
                            // callbacks stay off until the view is created again.
                            binding.map.cameraListener = null
                        }

                        MiriNiaToolTipState.Visible -> {
                            binding.textViewMiriNiaZonesToolTip.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
