/*
 * Shows one tab of past calls, either completed trips or cancelled ones, picked by a
 * PastCallsTabType read from the fragment arguments. setupViews reads that type, builds the
 * adapter and hands the type to a scroll listener, a refresh listener and the first load at offset
 * 0. bindObservers then pushes each trips list from the view model into the adapter. setupViews
 * must have assigned pastTripsAdapter before the trips observer fires.
 */
package app.ui.common

import android.os.Build
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.RecyclerRefreshBinding
import com.lorvonix.R
import app.extensions.orEmpty
import com.lorvonix.domain.model.PastCallsTabType
import minetor.MineTorAdapter

class PastCallsFragment :
    BaseHiltFragment<CallTabsViewModel, RecyclerRefreshBinding>() {

    /**
     * Assigned only in setupViews, after a tab type has been found in the arguments.
     */
    lateinit var pastTripsAdapter: MineTorAdapter

    override fun getLayoutId(): Int = R.layout.fragment_past_call_tab
    override val viewModel: CallTabsViewModel by viewModels()
    override fun setupViews(view: View) {
        val tripsType =
            arguments?.let {
                // API 33 and later read the type through PastCallsTabArgs, older versions through
                // getSerializable. A missing or mistyped argument returns early, so no adapter or
                // listeners are set up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PastCallsTabArgs.getPastCallsTabType(it) as PastCallsTabType? else it.getSerializable(
                    "PAST_CALLS_TAB_TYPE"
                ) as? PastCallsTabType
            }
                ?: return

        pastTripsAdapter = MineTorAdapter()

        val emptyMessageText = when (tripsType) {
            PastCallsTabType.TRIPS -> getString(R.string.teyp_gecmis_cagrilar_bos)
            PastCallsTabType.CANCELS -> getString(R.string.iptal_edilen_cagri_bos)
        }

        binding.recyclerView.apply {
            setEmptyMessage(emptyMessageText)
            setHasFixedSize(true)
            adapter = pastTripsAdapter
            addOnScrollListener(PastCallsScrollListener(this@PastCallsFragment, tripsType, this))
        }

        binding.refreshLayout.setOnRefreshListener(PastCallsRefreshListener(this, tripsType))

        // The first page starts at offset 0.
        viewModel.loadPastTrips(tripsType, 0, checkIfListEmpty = true)
    }

    /**
     * Uses the same argument lookup as setupViews. Without a tab type it falls back to the
     * fragment tag, or an empty string if there is no tag.
     */
    fun getScreenName(): String {
        val tripsType =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PastCallsTabArgs.getPastCallsTabType(it) as PastCallsTabType? else it.getSerializable(
                    "PAST_CALLS_TAB_TYPE"
                ) as? PastCallsTabType
            }
                ?: return getTag().orEmpty()
        return when (tripsType) {
            PastCallsTabType.TRIPS -> "PAST_CALLS_TRIP"
            PastCallsTabType.CANCELS -> "PAST_CALLS_CANCEL"
        }
    }

    override fun bindObservers() {
        super.bindObservers()
        // Both managers are tied to the host activity, which may be null when the fragment is
        // detached.
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)

        viewModel.trips.observe(viewLifecycleOwner) {
            // Each page arrives as a new list holding every trip loaded so far. Any loaded list,
            // empty too, stops the refresh spinner; the null a refresh posts first does not.
            pastTripsAdapter.submitList(it)
            if (it != null) {
                binding.refreshLayout.isRefreshing = false
            }
        }

    }

}
