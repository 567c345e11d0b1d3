/*
 * List adapter for the revenue bar chart, diffed with BarChartDiffCallback. It holds selection and
 * animation state that the fragment's click handler changes and its single BarChartItemDelegate
 * reads on every bind. The click callback is exposed as a field.
 */
package app.revenue2

import app.diff.BarChartDiffCallback
import app.binding.BarChartBinding3
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.BarChartUIModel

class RevenueBarAdapter(@JvmField val onItemClick: (BarChartUIModel) -> Unit) :
    BindingListAdapter<BarChartUIModel, RevenueBarAdapter.BarChartViewHolder>(BarChartDiffCallback) {

    /**
     * Positions whose next bind hides the dislikes flag; the fragment adds one per click and the
     * delegate removes it on bind.
     */
    @JvmField val animatedPositions = HashSet<Int>()
    /**
     * Starts at 0, so the first bar shows as selected before any click, matching the view model's
     * default breakdown of the first bar.
     */
    @JvmField var selectedPosition: Int = 0
    /**
     * Created once and handed this adapter, because the delegate reads the selection state from it
     * on each bind.
     */
    private val itemBinder: ItemBinder<BarChartUIModel, BarChartViewHolder> = BarChartItemDelegate(this)
    override fun getItemBinder(): ItemBinder<BarChartUIModel, BarChartViewHolder> = itemBinder

    class BarChartViewHolder(val binding2: BarChartBinding3) :
        BindingViewHolder<BarChartUIModel>(binding2)
}
