/*
 * Inflates bar views and fills each one from its model, the adapter's maximum amount and the
 * adapter's selection state. A click moves the selection, rebinds the old and new bars, and then
 * passes the model to the adapter's listener.
 */
package app.revenue.weekly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BarChartBinding
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.BarChartUIModel

class RevenueBarChartBinder constructor(private val adapter: RevenueBarChartAdapter) : ItemBinder<BarChartUIModel, RevenueBarChartAdapter.BarChartViewHolder>() {
    override fun create(parent: ViewGroup): RevenueBarChartAdapter.BarChartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BarChartBinding.inflate(inflater, parent, false)
        return RevenueBarChartAdapter.BarChartViewHolder(binding)
    }

    override fun bind(model: BarChartUIModel, holder: RevenueBarChartAdapter.BarChartViewHolder, position: Int) {
        with(holder.binding) {
            val max = 0
            val progress = adapter.maxTotalAmount.value
            // The percent is the bar's share of the largest amount, truncated and never below 0. A
            // maximum of 0 gives 0 instead of dividing by zero. For example, totalAmount 150
            // against a maximum of 600 gives 25.
            model.percent = when {
                progress == max -> 0
                else -> ((model.totalAmount.toDouble() / progress * 100).toInt()).coerceAtLeast(0)
            }
            isShowEmpty = adapter.selectedPosition == position
            isShowProgress = !adapter.pendingPositions.contains(position)
            holder.bindModel(model)
            root.setOnSingleClickListener(BarClickHandler(model, position)::onClick)
            // The position is cleared here, so a pending entry affects only the single rebind that
            // follows the click.
            adapter.pendingPositions.remove(position)
        }
    }

    private inner class BarClickHandler(
        private val model: BarChartUIModel, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            val previous = adapter.selectedPosition
            // For example, with bar 2 selected and bar 5 clicked, 2 becomes pending and both bars
            // rebind. Clicking the bar that is already selected rebinds nothing but still calls
            // the listener.
            if (previous != position) {
                adapter.pendingPositions.add(previous)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
            }
            adapter.clickListener.invoke(model)
        }
    }
}
