/*
 * Shows the monthly revenue bar chart by wiring a MonthlyRevenueAdapter into the list and loading
 * revenues through the view model's use case. A tapped bar opens a bottom sheet. Loaded data flows
 * from the success callback into monthlyRevenues, and its alias revenues is observed to submit the
 * list to the adapter.
 */
package app.chart

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ListContentBinding
import events.EventObserver
import app.extensions.execute as executeApi
import app.screen.FragmentScreen
import app.screen.navigateScreen
import ui.base2.ViewModelFragment
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MonthlyRevenueFragment :
    HiltBaseFragment<MonthlyRevenueViewModel, ListContentBinding>(),
    AppConnectScreen {

    override fun injectInto(component: Any) = (component as FragmentInjector).inject(this)
    override val viewModel: MonthlyRevenueViewModel by viewModels()
    /**
     * Assigned in setupViews and used by the revenues observer in bindObservers, so it must be set
     * before that LiveData first delivers.
     */
    lateinit var revenueAdapter: MonthlyRevenueAdapter

    fun viewModel() = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_monthly_revenue

    fun navGraphId(): Int? = R.id.main_graph

    override fun setupViews(view: View) {
        // Each tap passes the tapped model as the bottom sheet's revenueUIModel argument.
        revenueAdapter = MonthlyRevenueAdapter {
            navigateScreen(
                FragmentScreen.Input(
                    action = MonthlyRevenueFragmentDirections.fromMonthlyRevenue_to_monthlyRevenueBottomSheet(
                        revenueUIModel = it
                    )
                )
            )
        }
        with(requireBinding()) {
            listView.adapter = revenueAdapter
        }

        with(viewModel) {
            // Reset on every setupViews, so each fetch starts with no selection.
            selectedModel = null
            // The last entry is preselected only when nothing was selected before.
            executeApi(
                { getMonthlyRevenuesUseCase(Unit) },
                { revenues ->
                    if (selectedModel == null && revenues.isNotEmpty()) {
                        // chartLabel takes the last entry's drawAmountText in place of the
                        // formatted zero it starts with. The list is posted afterwards, also when
                        // the result is empty.
                        val model = revenues.last()
                        selectedModel = model
                        chartLabel.set(model.drawAmountText)
                    }
                    monthlyRevenues.value = revenues
                },
                { failure ->
                    postErrorMessage(failure, stringProvider)
                }
            )
        }
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        with(viewModel) {
            revenues.observe(viewLifecycleOwner) {
                revenueAdapter.submitList(it)
            }
            errors.observe(viewLifecycleOwner, EventObserver { showAlert(it) })
        }
    }

    override fun getViewLabel(): String = getString(R.string.revenue_monthly_view_label)

    fun screenName(): String = "REVENUE_MONTHLY"
}
