/*
 * Shows daily revenue as a bar chart above a list that breaks down the selected bar's payments,
 * using one adapter for each of two recycler views. Setup creates both adapters before asking the
 * view model to load. Observers then send bar models to the chart adapter, and list items or
 * errors to the rest of the UI. A bar click reaches onBarItemClick, which updates the chart
 * adapter's selection state, rebinds the affected bars and replaces the breakdown list directly.
 */
package app.revenue2

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.RecyclerListBinding3
import app.feedback2.AutoHideBanner
import app.items.ListItem
import app.ui.common.CallbackHandler
import app.trip.payment.TripPaymentHeader
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import ui.base2.ViewModelFragment
import ui.feed.FeedAdapter

@AndroidEntryPoint
class DailyRevenueFragment : app.chart.HiltBaseFragment<DailyRevenueViewModel, RecyclerListBinding3>(), AppConnectScreen {

    /**
     * The cast throws ClassCastException if the component is not a DailyRevenueFragmentInjector.
     */
    override fun injectInto(component: Any) = (component as DailyRevenueFragmentInjector).injectProfileScreen(this)

    override fun getLayoutId(): Int
        = com.lorvonix.R.layout.fragment_daily_revenue

    val statusBarColor: Int?
        get() = 2131099948

    val screenName: String
        get() = "REVENUE_DAILY"

    /**
     * Uses the same string resource id as the view model's screen-tracking label.
     */
    override fun getViewLabel(): String = getString(2132017403)

    override val viewModel: DailyRevenueViewModel by viewModels()

    /** Shows the error banners (set by the fragment injector; CallbackHandler case 1 reads it). */
    lateinit var analyticsFactory: AutoHideBanner

    lateinit var revenueAdapter: RevenueBarAdapter

    private lateinit var paymentAdapter: FeedAdapter

    override fun setupViews(view: View) {
        paymentAdapter = FeedAdapter()
        binding.recyclerView.adapter = paymentAdapter
        // The bound function reference lets the adapter report bar clicks back into
        // onBarItemClick.
        revenueAdapter = RevenueBarAdapter(::onBarItemClick)
        binding.awareRecycler.adapter = revenueAdapter
        // Both adapters are attached before the load starts, since the observers below submit
        // lists to them and revenueAdapter is lateinit.
        viewModel.getDailyRevenue()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)
        viewModel.revenueItems.observe(viewLifecycleOwner, ::setRevenueItems)
        viewModel.barChartItems.observe(viewLifecycleOwner) { revenueAdapter.submitList(it) }
        viewModel.errors.observe(viewLifecycleOwner, EventObserver<String>(CallbackHandler(this, 1)))
    }

    private fun setRevenueItems(list: List<ListItem>) {
        paymentAdapter.submitList(list)
    }

    /**
     * Example: data at index 1 gives prevIndex 0 and selectedPosition 1, so bar 0 is rebound. At
     * index 3, selectedPosition moves to 4 only when getItemId(2) is -1L, the RecyclerView value
     * for no stable id; otherwise no earlier bar is rebound. The resulting position is then marked
     * animated and rebound last. If data is not in the list, indexOfFirst gives -1, so
     * selectedPosition is -1 and prevIndex is -2.
     */
    private fun onBarItemClick(data: BarChartUIModel) = with(revenueAdapter) {
        val prevIndex = currentList.indexOfFirst { it == data } - 1
        selectedPosition = prevIndex + 1
        when (selectedPosition) {
            in 2..Integer.MAX_VALUE -> if (getItemId(prevIndex) == -1L)
                selectedPosition++
            else -> notifyItemChanged(prevIndex)
        }
        animatedPositions.add(selectedPosition)
        // The breakdown is rebuilt here rather than through the view model, so a null details list
        // yields only the header, with no EmptyItem placeholder.
        paymentAdapter.submitList(listOf(TripPaymentHeader(data.totalAmountText, data.drawAmountText,
            data.isCurrent)) + data.details.orEmpty())
        notifyItemChanged(selectedPosition)
    }
}
