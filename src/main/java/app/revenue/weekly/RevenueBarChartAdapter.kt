/*
 * Lists one bar per BarChartUIModel and holds the selection state that RevenueBarChartBinder reads
 * while binding and changes on each click.
 */
package app.revenue.weekly

import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import app.binding.BarChartBinding
import app.diff.BarChartDiffCallback
import com.lorvonix.domain.model.uimodel.BarChartUIModel

class RevenueBarChartAdapter(val clickListener: (BarChartUIModel) -> Unit) :
    BindingListAdapter<BarChartUIModel, RevenueBarChartAdapter.BarChartViewHolder>(BarChartDiffCallback) {
    override fun getItemBinder(): ItemBinder<BarChartUIModel, BarChartViewHolder> = binder
    private val binder = RevenueBarChartBinder(this)
    class BarChartViewHolder(override val binding: BarChartBinding) :
        BindingViewHolder<BarChartUIModel>(binding)

    /**
     * Starts at 0, so the first bar shows as selected before any click.
     */
    var selectedPosition = 0
    /**
     * Holds positions just deselected by a click. Each one is drawn once without progress and then
     * removed.
     */
    val pendingPositions = hashSetOf<Int>()
    val maxTotalAmount: ObservableIntProperty = ObservableIntProperty(this)
}
