package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.lorvonix.domain.model.uimodel.BarChartUIModel

/**
 * Bars are the same item when their ids match, and unchanged when the models are equal.
 */
object BarChartDiffCallback : DiffUtil.ItemCallback<BarChartUIModel>() {
    override fun areItemsTheSame(oldItem: BarChartUIModel, newItem: BarChartUIModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BarChartUIModel, newItem: BarChartUIModel): Boolean =
        oldItem == newItem
}
