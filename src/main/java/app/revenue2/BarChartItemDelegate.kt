/*
 * Binds bar-chart models into view holders for RevenueBarAdapter and inflates new holders without
 * attaching them to the parent. Binding reads the adapter's selected position and
 * animated-position set, so the fragment must update those before it asks for a rebind.
 */
package app.revenue2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BarChartBinding3
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.BarChartUIModel

class BarChartItemDelegate(private val adapter: RevenueBarAdapter) :
    ItemBinder<BarChartUIModel, RevenueBarAdapter.BarChartViewHolder>() {

    override fun bind(
        model: BarChartUIModel,
        viewHolder: RevenueBarAdapter.BarChartViewHolder,
        position: Int,
    ) {
        viewHolder.binding2.run {
            isCommentsVisible = adapter.selectedPosition == position
            // The flag is false only on the first bind after a position is added to the animated
            // set, because the last step removes it; a later rebind of the same position shows it
            // again.
            isDislikesVisible = position !in adapter.animatedPositions
            isPraisesVisible = position == 0
            viewHolder.bindModel(model)
            // A new listener is made on each bind and captures the current position and model.
            root.setOnSingleClickListener(BarChartSelectionListener(adapter, position, model))
            adapter.animatedPositions.remove(position)
        }
    }

    override fun create(parent: ViewGroup): RevenueBarAdapter.BarChartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BarChartBinding3.inflate(inflater, parent, false)
        return RevenueBarAdapter.BarChartViewHolder(binding)
    }
}
