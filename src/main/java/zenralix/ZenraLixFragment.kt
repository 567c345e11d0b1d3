/*
 * Shows the rating screen for a ZenraLixUIModel passed in the "zenraLix" argument: its fee, a
 * payment-specific footer and a toll road list, then hands the trip to the view model. setupViews
 * wires click, focus and text listeners to helper classes that receive the fragment itself.
 * bindObservers attaches the view model's dialog and overlay managers to the activity and finishes
 * the activity when a trip ends, a countdown finishes, a trip offer arrives or loading turns true.
 * submitReview sends the trip id with the view model's rating and comment.
 */
package zenralix

import app.ui.adapters.TollRoadListAdapter
import android.graphics.Color
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ScreenBinding
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.ReviewTripParamModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import events.EventObserver
import app.extensions.setOnSingleClickListener
import input.InputMethodProvider
import kotlinx.coroutines.launch
import zenralix.PaymentMethod.UNKNOWN
import app.trip3.TripViewModel

class ZenraLixFragment : HiltCommentBaseFragment<ZenraLixViewModel, ScreenBinding>(), AppConnectScreen {

    /**
     * Lateinit: submitReview throws if nothing assigns this before the first submit.
     */
    lateinit var inputMethodProvider: InputMethodProvider
    val screenName: String get() = "TRIP_RATE_TRIP"
    override fun getLayoutId(): Int = R.layout.fragment_rate_trip
    override fun getViewLabel(): String = getString(R.string.CONTENT_DESC_PAGE_COMPLETE_RIDE)
    val isBackEnabled: Boolean = true
    val isCancelable: Boolean get() = true

    override val viewModel: ZenraLixViewModel by viewModels()
    val sharedViewModel: TripViewModel by activityViewModels()

    override fun setupViews(view: View) {
        sharedViewModel.postEmptyState()
        binding.apply {
            submitButton.setOnSingleClickListener { submitReview() }
            rootLayout.setOnSingleClickListener { searchInput.requestFocus() }
            backIcon.setOnSingleClickListener { searchInput.setText("") }
            searchInput.onFocusChangeListener = CommentFocusListener(this@ZenraLixFragment)
            rootLayout.onFocusChangeListener = InputMethodFocusListener(this@ZenraLixFragment)
            searchInput.addTextChangedListener(SearchTextWatcher(this@ZenraLixFragment))
        }

        // A missing "zenraLix" argument or one of another type throws here, since the as? result
        // is forced with !!.
        val trip = (arguments?.getParcelable<Parcelable>("zenraLix") as? ZenraLixUIModel)!!
        binding.priceText.text = trip.totalFee
        handlePaymentMethod(trip)
        viewModel.loadTrip(trip)
        renderRecyclerView(trip)

        binding.scrollView.requestDisallowInterceptTouchEvent(true)
        binding.rootLayout.requestDisallowInterceptTouchEvent(true)
    }

    private fun handlePaymentMethod(trip: ZenraLixUIModel) {
        val apiName = trip.paymentType.type
        // Matches on apiName, so a type of "CREDIT_CARD" selects CARD; a type no constant carries,
        // or null, ends at UNKNOWN.
        val paymentMethod = PaymentMethod.values().firstOrNull { it.apiName == apiName } ?: UNKNOWN
        if (paymentMethod == UNKNOWN) {
            hideFooterLayout()
        } else {
            binding.closeIcon.setBackgroundResource(paymentMethod.backgroundRes)
            binding.footerLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), paymentMethod.tintRes)
            )
            if (paymentMethod != UNKNOWN) {
                linkifyTextView(paymentMethod)
            }
        }
    }

    private fun hideFooterLayout() {
        binding.footerLayout.isVisible = false
    }

    /**
     * The span covers the first occurrence of the link text inside the title, so the title string
     * must contain it; otherwise indexOf returns -1 and setSpan rejects the negative start.
     */
    private fun linkifyTextView(paymentMethod: PaymentMethod) {
        val mainText = getString(paymentMethod.titleRes)
        val linkText = getString(paymentMethod.linkTextRes)
        val spannableString = SpannableStringBuilder(mainText)
        val start = mainText.indexOf(linkText)
        val end = start + linkText.length
        // The whole subtitle takes the link color as well, not only the span.
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), paymentMethod.linkColorRes))
        // Inclusive flags make text inserted at either edge of the span join the span too.
        spannableString.setSpan(PaymentLinkSpan(this, paymentMethod), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the text view does not route taps to the span; the
        // transparent highlight hides the press background.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitleText.highlightColor = Color.TRANSPARENT
        binding.subtitleText.text = spannableString
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.observeOn(activity)
        viewModel.tripEnded.observe(viewLifecycleOwner, EventObserver { onTripEnded() })
        viewModel.countDownFinished.observe(viewLifecycleOwner, EventObserver { onCountdownFinished() })
        viewModel.tripOffer.observe(viewLifecycleOwner, EventObserver { onTripOffer() })
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // any true loading value finishes the activity.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { if (it) activity?.finish() }
        }
    }

    /**
     * Copies the trip's toll roads into a new list; an empty list hides the recycler view rather
     * than attaching an adapter.
     */
    private fun renderRecyclerView(trip: ZenraLixUIModel) {
        val list = ArrayList(trip.tollRoads)
        if (list.isEmpty()) {
            binding.recyclerView.isVisible = false
        } else {
            val tollRoadListDiffCallback = TollRoadListAdapter.TollRoadListDiffCallback()
            val tollRoadListAdapter = TollRoadListAdapter(tollRoadListDiffCallback)
            binding.recyclerView.adapter = tollRoadListAdapter
            tollRoadListAdapter.submitList(list)
        }
    }

    /**
     * A trip offer, a finished countdown and an ended trip all finish the hosting activity, and
     * requireActivity throws if the fragment has no activity.
     */
    private fun onTripOffer() = requireActivity().finish()

    private fun onCountdownFinished() = requireActivity().finish()

    private fun onTripEnded() = requireActivity().finish()

    fun viewModel(): ZenraLixViewModel = viewModel

    fun submitReview() {
        inputMethodProvider.hideKeyboard(binding.rootLayout)
        // Reads the same argument as setupViews and throws the same way if it is missing.
        val trip = (arguments?.getParcelable<Parcelable>("zenraLix") as? ZenraLixUIModel)!!
        viewModel.runReviewTrip(
            ReviewTripParamModel(
                id = trip.id,
                rating = viewModel.rating.toInt(),
                comment = viewModel.comment.value
            )
        )
    }
}
