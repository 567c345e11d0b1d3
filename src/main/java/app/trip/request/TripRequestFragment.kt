package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel as TripOfferViewModel
import app.base.BaseFragment
import android.os.Build
import android.content.Context
import android.view.View
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.FrameRecyclerBinding
import app.analytics.EventTracker
import app.trip.TripManager
import app.trip3.TripViewModel
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.domain.model.DenyReasonType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.StartTripParamModel
import app.extensions.execute
import com.lorvonix.domain.model.TripStatusType
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.ResourceColorResolver

@AndroidEntryPoint
class TripRequestFragment : BaseFragment<TripOfferViewModel, FrameRecyclerBinding>(),
    AppConnectScreen {

    @Inject
    lateinit var tripManager: TripManager

    override fun getViewLabel(): String = getString(R.string.label_trip_request)

    val screenName: String?
        get() = "TRIP_REQUEST"

    override fun getLayoutId(): Int
        = R.layout.fragment_trip_request

    val hasToolbar: Boolean = true

    private val requestViewModel by viewModels<TripOfferViewModel>()
    @Inject lateinit var options: CandidateFormState
    @Inject lateinit var eventTracker: EventTracker

    /**
     * This returns the same fragment-scoped instance as requestViewModel.
     */
    override val viewModel: TripOfferViewModel get() = requestViewModel

    /**
     * Shared with the activity, so restore() affects state beyond this screen.
     */
    val tripViewModel by activityViewModels<TripViewModel>()

    /**
     * Null until onViewCreated builds it, hence the safe calls.
     */
    @JvmField var tripOffersAdapter: TripOffersAdapter? = null

    val isBackHandled: Boolean
        get() = true

    override fun setupViews(view: View) {
        // The status is reset to PENDING each time the view is created, before cached offers load.
        viewModel.tripStatus.setStatus(TripStatusType.PENDING)
        tripOffersAdapter = TripOffersAdapter(
            onNavigate = ::navigateToOffer,
            onOfferRemoved = ::removeTripOffer,
            onClearOffer = ::clearRequest,
            socketInit = ::getSocketInitializer,
            setViewState = ::setViewState,
            candidateFormState = options,
        )
        // An offer left unanswered until its reject time ends is rejected as a timeout.
        tripOffersAdapter?.onOfferAnimationEnd = { viewModel.denyOffer(it, DenyReasonType.TIMEOUT) }

        binding.recyclerView.apply {
            val dividerDrawable =
                ResourceColorResolver.getDrawable(requireContext(), R.drawable.divider)
            // If the drawable cannot be resolved, no divider decoration is added at all.
            if (dividerDrawable != null) {
                val itemDecoration1 =
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val itemDecoration = itemDecoration1
                itemDecoration.setDrawable(dividerDrawable)
                addItemDecoration(itemDecoration)
            }

            adapter = tripOffersAdapter
            addOnScrollListener(ScrollVisibilityListener(this@TripRequestFragment))
        }

        // From API 33, the typed BundleCompat lookup replaces the deprecated untyped getter.
        // Missing arguments or a missing key give null.
        val offers: ArrayList<TripOfferUIModel>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { BundleCompat.getParcelableArrayList(it, "argCachedOffers", TripOfferUIModel::class.java) }
        } else {
            arguments?.getParcelableArrayList<TripOfferUIModel>("argCachedOffers")
        }
        // A null or empty cache leaves the adapter, count text and scroll button untouched.
        if (offers != null && offers.isNotEmpty()) {
            tripOffersAdapter?.setOffers(offers)
            viewModel.apply {
                // The view model gets its own mutable list, and each offer is then registered
                // through addOffer.
                this.offers = offers.toMutableList()
                this.offers.forEach { offer ->
                    addOffer(offer)
                }
                hasNextTrip = this.offers.any { it.isNextTrip }
                // The count shows only valid offers; for example, five cached with two invalid
                // shows 3.
                val validOffers = this.offers.filter { it.isValid }
                offerCountText.setValue(resources.getString(R.string.offers_count, validOffers.size))

                // The delay lets the list lay out the restored offers before the button visibility
                // is checked.
                lifecycleScope.launch {
                    scrollToBottom()
                }
            }
        }

        binding.titleText.setOnClickListener(this::onTitleClick)
        binding.scrollButton.setOnClickListener {
            // Visibility is refreshed now and again after the delayed layout pass.
            val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
            if (itemCount > 0) binding.recyclerView.smoothScrollToPosition(itemCount - 1)
            lifecycleScope.launch { scrollToBottom() }
            updateScrollButtonVisibility()
        }
    }

    override fun bindObservers() {
        super.bindObservers()

        viewModel.dialogs.bind(activity)
        viewModel.navigation.observeOn(activity)
        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(::onDialogEvent))
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver(::onMessageEvent))
        viewModel.clearOffersEvent.observe(viewLifecycleOwner, this::onClearOfferEvent)
        viewModel.offersLiveData.observe(viewLifecycleOwner) { tripOffersAdapter?.submitList(it.toMutableList()) }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.finishFlow.collect {
                // Only true finishes the host activity; false is ignored.
                if (it) {
                    activity?.finish()

                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.clearOffersFlow.collect {
                // Only true restores the shared trip view model.
                if(it){
                    tripViewModel.restore()
                }
            }
        }

        // An accepted offer starts the trip on the manager and opens the pickup screen (ViewStateHandler's trip branch).
        viewModel.evneVoResult.observe(viewLifecycleOwner, EventObserver { evneVo: com.lorvonix.domain.model.uimodel.EvneVoUIModel ->
            tripManager.startTrip(evneVo.id); showFragment(evnevo.EvneVoFragment(), "TRIP_EVNEVO", androidx.core.os.bundleOf("activeTrip" to evneVo), true) })
        // A next trip accepted: the trip comes back from the session restore with it (as after the bubble's accept).
        viewModel.isNextTripResult.observe(viewLifecycleOwner, EventObserver { tripViewModel.restore(true) })
        viewModel.uiEvents.observe(viewLifecycleOwner, this::handleEvent)
        viewModel.stateEvents.observe(viewLifecycleOwner, this::invokeStateCallback)
    }

    fun updateScrollButtonVisibility() {
        binding.scrollButton.isVisible = binding.recyclerView.canScrollVertically(1)
    }

    /** Accept button: a still-valid offer is marked and the start request runs for it. */
    fun navigateToOffer(offer: TripOfferUIModel) {
        val model = viewModel.offers.firstOrNull { it.id == offer.id && it.isValid } ?: return
        val startTripParamModel = StartTripParamModel(model.id, model.tagDistance, model.isNextTrip)
        viewModel.updateOffer(model, null, true)
        viewModel.refresh()
        viewModel.execute(
            { viewModel.acceptTripStart(startTripParamModel) },
            { viewModel.acceptTripUpdate(model, it) },
            { viewModel.acceptTripMarkAccepted(it, model.id) },
        )
    }

    /** An expired offer has faded out: it leaves the list, and an empty list leaves the screen. */
    private fun removeTripOffer(id: String) {
        val model = viewModel.offers.firstOrNull { it.id == id } ?: return
        val hasNextTrip = viewModel.offers.any { it.isNextTrip }
        viewModel.offers.remove(model)
        if (viewModel.offers.isEmpty()) viewModel.updateEmptyState(hasNextTrip) else viewModel.refresh()
    }

    /** Clear button of an expired offer. */
    private fun clearRequest(offer: TripOfferUIModel) = removeTripOffer(offer.id)

    /** Reject button of an offer. */
    private fun getSocketInitializer(offer: TripOfferUIModel) = viewModel.denyOffer(offer.id, DenyReasonType.DENY)

    /** The list changed; the scroll button follows whether more lies below. */
    private fun setViewState(hasOffers: Boolean) {
        if (hasOffers) lifecycleScope.launch { scrollToBottom() } else binding.scrollButton.isVisible = false
    }

    /** The title row rejects every offer at once. */
    private fun onTitleClick(view: View) {
        lifecycleScope.launch { viewModel.rejectAllTrips() }
    }

    private fun onDialogEvent(offer: TripOfferUIModel) {
        viewModel.showAlert(offer.expiredDescription)
    }

    private fun onMessageEvent(message: String) {
        binding.titleText.text = message
    }

    /** The list was emptied: the adapter is cleared with it. */
    private fun onClearOfferEvent(cleared: Boolean?) {
        if (cleared == true) tripOffersAdapter?.submitList(mutableListOf())
    }

    /** A new offer arrived: it is shown and the list scrolls to it. */
    private fun handleEvent(offer: TripOfferUIModel?) {
        offer ?: return
        tripOffersAdapter?.submitList(viewModel.offers.toMutableList())
        if (viewModel.offers.isNotEmpty()) binding.recyclerView.smoothScrollToPosition(viewModel.offers.size - 1)
        lifecycleScope.launch { scrollToBottom() }
    }

    /** Offer actions are enabled or disabled together. */
    private fun invokeStateCallback(enabled: Boolean?) {
        binding.recyclerView.isEnabled = enabled != false
    }

    /**
     * The rows' countdowns stop with the list (the adapter recycles its rows), and the offers' sound with
     * them: once the screen is left for the pickup, the accepted offer is not rejected when its reject time
     * runs out.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        viewModel.audioAlertPlayer.stopPlayback()
        super.onDestroyView()
    }

    /** The injected fields come from the fragment component (app.di2.FragmentInjector) once attached. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::options.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as TripRequestFragmentInjector).injectRideScreen(this)
        }
    }
}
