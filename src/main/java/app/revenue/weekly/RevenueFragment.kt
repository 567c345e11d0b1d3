/*
 * Shows weekly revenue as a list of bars and asks the view model for data at three points: on
 * setup, on each bar click, and on scroll through RevenueScrollListener. Every emitted list
 * replaces the adapter's items and also sets the adapter's maximum amount, which each bar's
 * percentage is measured against. Errors arrive as one-time events and are shown as a long toast.
 */
package app.revenue.weekly

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.binding.ListContentBinding2
import app.feedback2.AutoHideBanner
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import javax.inject.Inject

@AndroidEntryPoint
class RevenueFragment : BaseHiltFragment<WeeklyRevenueViewModel, ListContentBinding2>(),
    AppConnectScreen {

    @Inject
    lateinit var autoHideBanner: AutoHideBanner

    lateinit var revenueAdapter: RevenueBarChartAdapter

    override fun getViewLabel(): String = getString(R.string.revenue_page_utb_title)
    override val viewModel: WeeklyRevenueViewModel by viewModels()

    fun getScreenName(): String = "REVENUE_WEEKLY"
    override fun getLayoutId(): Int = R.layout.fragment_weekly_revenue
    fun getIconResId(): Int = R.drawable.ic_close

    override fun setupViews(view: View) {
        revenueAdapter = RevenueBarChartAdapter { barChartUIModel ->
            viewModel.requestData(barChartUIModel)
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = revenueAdapter
            addOnScrollListener(RevenueScrollListener(this@RevenueFragment, this))
        }
        // This first load passes true, while the scroll listener passes false for later loads.
        viewModel.getWeeklyRevenue(true)
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.dialogManager.bind(activity)
        viewModel.overlayManager.bind(activity)

        viewModel.barChartListState.observe(viewLifecycleOwner) {
            revenueAdapter.submitList(it)
        }

        viewModel.barChartListState.observe(viewLifecycleOwner) {

            // A null or empty list sets the maximum to 0, so every bar shows 0 percent. A changed
            // maximum redraws all bars.
            revenueAdapter.maxTotalAmount.value = it?.maxOfOrNull { barChartUIModel -> barChartUIModel.totalAmount } ?: 0

        }

        viewModel.errors.observe(viewLifecycleOwner,
            EventObserver {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
        )
    }

}
