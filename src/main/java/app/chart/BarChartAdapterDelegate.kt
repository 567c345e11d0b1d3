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
        // attachToParent is false because RecyclerView adds the row view itself.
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
            // The entry is removed at the end of bind, so a position suppresses progress for
            // exactly one bind.
            binding.isShowProgress = !adapter.animatedPositions.contains(position)

            holder.bindModel(model)

            // Position is the one captured at bind time, not read when the click happens.
            binding.root.setOnSingleClickListener {
                adapter.selectedPosition = position
                adapter.onItemClick.invoke(model)
                // Rebinds every row so both the old and the new selected row refresh isShowEmpty.
                adapter.notifyDataSetChanged()
            }

            adapter.animatedPositions.remove(position)
        }
    }
}
