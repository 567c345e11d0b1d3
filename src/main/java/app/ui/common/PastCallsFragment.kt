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

    private lateinit var pastTripsAdapter: MineTorAdapter

    override fun getLayoutId(): Int = R.layout.recycler_refresh
    override val viewModel: CallTabsViewModel by viewModels()
    override fun setupView(view: View) {
        // Without a tab type, setup stops early and pastTripsAdapter stays uninitialised. Nothing
        // may read it in that case.
        val tripsType =
            arguments?.let {
                // Below API 33 the argument is read by key. A missing or differently typed value
                // yields null.
                if (Build.VERSION.SDK_INT >= 33) TabTypeCompat.getTabType(it) as PastCallsTabType? else it.getSerializable(
                    "PAST_CALLS_TAB_TYPE"
                ) as? PastCallsTabType
            }
                ?: return

        pastTripsAdapter = MineTorAdapter()

        // This when is exhaustive over the enum, so a new tab type must be added here and in
        // getScreenName.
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

        // The first load starts at offset 0.
        viewModel.loadPastTrips(tripsType, 0, isFirstLoad = true)
    }

    override fun getScreenName(): String {
        val tripsType =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) TabTypeCompat.getTabType(it) as PastCallsTabType? else it.getSerializable(
                    "PAST_CALLS_TAB_TYPE"
                ) as? PastCallsTabType
            }
                ?: return getTag().orEmpty()
        return when (tripsType) {
            PastCallsTabType.TRIPS -> "PAST_CALLS_TRIP"
            PastCallsTabType.CANCELS -> "PAST_CALLS_CANCEL"
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)

        viewModel.trips.observe(viewLifecycleOwner) {
            // The adapter is looked up through the tab mapping. A type missing from the map passes
            // a null name.
            with(vmAdapter(PAST_CALLS_TYPE_TO_CALL_TABS_TYPE[it.pastCallsTabType]?.name)) {
                // A null isFirstPage counts as the first page, so the adapter is cleared rather
                // than appended to.
                if (it.isFirstPage.orTrue()) {
                    clear()
                }
                if (it.elements.isNotEmpty()) {
                    binding.recyclerView.googleAnalyticsObserver(this)
                    homeCallScreenTripsViewed(
                        PARAM_VAL_HOME_SCREEN_CALL_SECTION,
                        activity as? HomeTripView,
                        it.elements
                    )
                }

                addAll(it.elements)

                binding.recyclerView.googleAnalyticsObserver?.addAll(it.elements)

                notifyDataSetChanged()
            }
        }

    }

}
