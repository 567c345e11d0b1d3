/*
 * Holds the bar chart's list together with the selection and animation state that
 * BarChartAdapterDelegate reads and updates during bind and on taps.
 */
package app.chart

import app.diff.BarChartDiffCallback

import app.binding.BarChartBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.BarChartUIModel

class MonthlyRevenueAdapter(
    val onItemClick: (BarChartUIModel) -> Unit
) : BindingListAdapter<BarChartUIModel, MonthlyRevenueAdapter.BarChartViewHolder>(BarChartDiffCallback) {

    /**
     * Starts at 0, so the first row binds as selected until a tap moves it.
     */
    var selectedPosition = 0
    val animatedPositions = HashSet<Int>()
    private val itemBinder = BarChartAdapterDelegate(this)

    class BarChartViewHolder(override val binding: BarChartBinding) : BindingViewHolder<BarChartUIModel>(binding)

    override fun getItemBinder(): ItemBinder<BarChartUIModel, BarChartViewHolder> {
        return itemBinder
    }
}
