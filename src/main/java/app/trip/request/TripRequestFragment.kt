package app.trip.request

import app.base.BaseFragment
import android.os.Build
import android.view.View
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
import com.lorvonix.domain.model.TripOfferUIModel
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

    override val screenName: String?
        get() = "TRIP_REQUEST"

    override val layoutId: Int
        get() = R.layout.fragment_frame_recycler

    override val hasToolbar: Boolean = true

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
    private val tripViewModel by activityViewModels<TripViewModel>()

    /**
     * Null until onViewCreated builds it, hence the safe calls.
     */
    private var tripOffersAdapter: TripOffersAdapter? = null

    override val isBackHandled: Boolean
        get() = true

    override fun onViewCreated(view: View) {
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
        val offers: ArrayList<TripOfferUIModel>? = if (Build.VERSION.SDK_INT >= 33) {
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
            lifecycleScope.launch { scrollToBottom() }
            updateScrollButtonVisibility()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.dialogs.bind(activity)
        viewModel.navigation.observeOn(activity)
        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(::onDialogEvent))
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver(::onMessageEvent))
        viewModel.clearOffersEvent.observe(viewLifecycleOwner, this::onClearOfferEvent)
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

        viewModel.uiEvents.observe(viewLifecycleOwner, this::handleEvent)
        viewModel.stateEvents.observe(viewLifecycleOwner, this::invokeStateCallback)
    }

    fun updateScrollButtonVisibility() {
        binding.scrollButton.isVisible = binding.recyclerView.canScrollVertically(1)
    }
}
