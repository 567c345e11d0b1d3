/*
 * Shows the paged revenue list and opens bottom sheets for receipt actions and receipt barcodes.
 * setupViews builds the adapter, adds the pagination listener and asks the view model for the
 * first page. observeViewModel attaches the dialog and overlay managers, hands the shared
 * bottom-sheet LiveData to the activity, feeds each posted list into the adapter and opens a
 * barcode sheet for each posted url. The view model owns the list, the paging flags and the label
 * resolver, so they outlive view recreation.
 */
package app.ui.common2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import app.binding.RecyclerListBinding
import app.picker.BottomSheetFactory
import app.receipt.ReceiptAction
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import events.EventObserver
import javax.inject.Inject

class PelneLinRevenueFragment : CommonBaseFragment<PelneLinRevenueViewModel, RecyclerListBinding>(),
    AppConnectScreen {

    override fun getLayoutId(): Int = R.layout.fragment_pelnelin_revenue

    lateinit var revenueAdapter: RevenueAdapter
    override val viewModel: PelneLinRevenueViewModel by viewModels()

    @Inject
    lateinit var bottomSheetFactory: BottomSheetFactory

    override fun getScreenName(): String = "SOFT_POS_REVENUE"
    override fun getViewLabel(): String = getString(R.string.menu_item_revenues)

    override fun setupViews(view: View) {

        // Each item click first runs ResultHandlerLambda with this fragment and kind 1. It then
        // replaces the root view's long-click listener with one bound to the clicked revenue.
        revenueAdapter = RevenueAdapter { revenue ->
            app.chart.ResultHandlerLambda(this, 1).invoke(revenue)

            // The when has no else branch, so it must stay exhaustive over ReceiptAction; a new
            // action needs an icon here.
            val pageMapper: (ReceiptAction) -> Int = {
                when (it) {
                    ReceiptAction.SHOW_SLIP -> R.drawable.ic_receipt
                    ReceiptAction.VOID -> R.drawable.ic_void
                }
            }

            binding.root.setOnLongClickListener {
                // Reading value creates the BottomSheetLiveData on first use; its value is cleared
                // before the new sheet is shown.
                viewModel.lazyResult.value.let { liveData ->
                    liveData.value = null

                    // VOIDED revenue offers only the slip; any other status also offers VOID.
                    bottomSheetFactory.show(
                        PageConfig(
                            request = {
                                when (revenue.status) {
                                    "VOIDED" -> listOf(ReceiptAction.SHOW_SLIP)
                                    else -> listOf(ReceiptAction.SHOW_SLIP, ReceiptAction.VOID)
                                }
                            },
                            pageMapper = pageMapper,
                            itemLabel = viewModel.itemLabelResolver,
                            onLabelMapped = {},
                            iconResProvider = {
                                state,
                                item,
                                index,
                                isAttached,
                                imageView,
                                textView,
                                loadMore
                                ->
                                imageView.setImageResource(pageMapper(item))
                                imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                                    width = 16.resToPixelSize(binding.root.resources)
                                    height = 16.resToPixelSize(binding.root.resources)
                                }
                            }
                        )
                    )
                }

                true
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = revenueAdapter
            addOnScrollListener(
                PaginationScrollListener(this@PelneLinRevenueFragment, this)
            )
        }

        // Passing true lets the view model skip this request when it already holds a list, as
        // after view recreation; the observer below then redelivers that list.
        viewModel.loadRevenue(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)

        // Reading value creates the shared LiveData if needed, and show hands it this activity and
        // the factory.
        viewModel.lazyResult.value.show(activity, bottomSheetFactory)

        viewModel.revenueItemsView.observe(viewLifecycleOwner) { items ->
            revenueAdapter.submitList(items)
        }

        // Each url posted by a SHOW_SLIP action opens a sheet with one empty-labelled item whose
        // page is a BarcodePage for that url, with its image view sized from 200.
        viewModel.barcodeUrlView.observe(viewLifecycleOwner, EventObserver { url ->
            bottomSheetFactory.show(
                dataConfig = PageConfig(
                    request = {
                        listOf("")
                    },
                    itemLabel = { "" },
                    pageMapper = {
                        PageActionProvider(
                            BarcodePage(url)
                        )
                    },
                    iconResProvider = { state, item, index, visible, iv, tv, loadMore ->
                        iv.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = 200.resToPixelSize(iv.resources)
                            height = 200.resToPixelSize(iv.resources)
                        }
                    }
                )
            )
        })
    }
}
