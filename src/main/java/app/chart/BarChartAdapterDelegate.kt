/*
 * Builds and binds the rows of the monthly revenue bar chart, using selection and animation state
 * held on MonthlyRevenueAdapter. Each bind sets the row's two flags from that state and attaches a
 * tap handler that moves the selection and rebinds the affected rows. It then clears the row's
 * one-time animation mark.
 */
package app.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BarChartBinding
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.BarChartUIModel

class BarChartAdapterDelegate(
    private val adapter: MonthlyRevenueAdapter
) : ItemBinder<BarChartUIModel, MonthlyRevenueAdapter.BarChartViewHolder>() {
    override fun create(
        parent: ViewGroup
    ): MonthlyRevenueAdapter.BarChartViewHolder {
        return MonthlyRevenueAdapter.BarChartViewHolder(
            BarChartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bind(
        model: BarChartUIModel,
        holder: MonthlyRevenueAdapter.BarChartViewHolder,
        position: Int
    ) {
        holder.binding.let { binding ->

            binding.isShowEmpty = position == adapter.selectedPosition
            // A position in animatedPositions binds with isShowProgress false exactly once,
            // because the removal at the end of bind makes later binds of that row true again.
            binding.isShowProgress = !adapter.animatedPositions.contains(position)

            holder.bindModel(model)

            binding.root.setOnSingleClickListener {
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.onItemClick.invoke(model)
                // Rebinds only the old and the new selected row so both refresh isShowEmpty; a tap
                // on the selected bar rebinds nothing.
                if (previous != position) {
                    // Example: with 0 selected, a tap on row 3 marks both rows, so their rebinds
                    // give isShowEmpty false for row 0 and true for row 3, each with
                    // isShowProgress false.
                    adapter.animatedPositions.add(previous)
                    adapter.notifyItemChanged(previous)
                    adapter.animatedPositions.add(position)
                    adapter.notifyItemChanged(position)
                }
            }

            adapter.animatedPositions.remove(position)
        }
    }
}
