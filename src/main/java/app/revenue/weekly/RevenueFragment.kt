package app.revenue.weekly

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.binding.ListContentBinding
import app.feedback2.AutoHideBanner
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import javax.inject.Inject

@AndroidEntryPoint
class RevenueFragment : BaseHiltFragment<WeeklyRevenueViewModel, ListContentBinding>(),
    AppConnectScreen {

    @Inject
    lateinit var autoHideBanner: AutoHideBanner

    lateinit var revenueAdapter: RevenueBarChartAdapter

    override fun getViewLabel(): String = getString(R.string.revenue_page_utb_title)
    override val viewModel: WeeklyRevenueViewModel by viewModels()

    override fun getScreenName(): String = "REVENUE_WEEKLY"
    override fun getLayoutId(): Int = R.layout.fragment_revenue_list
    override fun getIconResId(): Int = R.drawable.ic_close

    override fun onViewCreated5(view: View) {
        revenueAdapter = RevenueBarChartAdapter { barChartUIModel ->
            viewModel.requestData(barChartUIModel)
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = revenueAdapter
            addOnScrollListener(RevenueScrollListener(this@RevenueFragment, this))
        }
        viewModel.fetchWeeklyRevenue(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dialogManager.bind(activity)
        viewModel.overlayManager.bind(activity)

        viewModel.selectedBar.observe(viewLifecycleOwner) {
            revenueAdapter.submitListEnsureSorted(it)
        }

        viewModel.barChartListState.observe(viewLifecycleOwner) {

            revenueAdapter.maxTotalAmount.value = it.maxBy { barChartUIModel -> barChartUIModel.totalAmount }?.totalAmount!!

        }

        viewModel.errors.observe(viewLifecycleOwner,
            EventObserver {
                showMessage(it, Toast.LENGTH_LONG)
            }
        )
    }

}
