/*
 * Lists revenue headers and items with DiffUtil-based updates, hands view creation and binding to
 * RevenueAdapterDelegate and forwards item clicks to onItemClick.
 */
package app.ui.common2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding as ItemTitleSubtitleBinding
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.SimpleBindingAdapter
import app.bindingadapter.ViewTypeBinder
import app.items.ListItem
import pelnelin.revenue.PelneLinRevenueHeader
import pelnelin.revenue.PelneLinRevenueItem

class RevenueAdapter(
    val onItemClick: (PelneLinRevenueItem) -> Unit
) : SimpleBindingAdapter<ListItem>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Headers are identified by date and items by sessionToken. Any mixed pair, or any other
         * ListItem kind, never counts as the same, so it is replaced rather than moved.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            when {
                oldItem is PelneLinRevenueHeader && newItem is PelneLinRevenueHeader -> oldItem.date == newItem.date
                oldItem is PelneLinRevenueItem && newItem is PelneLinRevenueItem -> oldItem.sessionToken == newItem.sessionToken
                else -> false
            }

        /**
         * Headers compare contents by date; items compare by equality, so an item whose amount
         * or status changed under the same sessionToken is rebound.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            when {
                oldItem is PelneLinRevenueHeader && newItem is PelneLinRevenueHeader -> oldItem.date == newItem.date
                oldItem is PelneLinRevenueItem && newItem is PelneLinRevenueItem -> oldItem == newItem
                else -> false
            }
    }

    /**
     * The delegate gets this adapter so it can build the inner holders and reach onItemClick.
     */
    private val itemBinder: ViewTypeBinder<ListItem, RecyclerView.ViewHolder> =
        RevenueAdapterDelegate(this)

    override fun getItemBinder(): ViewTypeBinder<ListItem, RecyclerView.ViewHolder> = itemBinder

    inner class SummaryViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder<PelneLinRevenueHeader>(binding)

    /**
     * Typed as TitleSubtitleBinding, matching the layout the delegate inflates for view type 1.
     */
    inner class RevenueItemViewHolder(
        override val binding: ItemTitleSubtitleBinding
    ) : BindingViewHolder<PelneLinRevenueItem>(binding)

    /**
     * Fallback holder for any other view type; it holds no binding and the delegate never binds
     * it.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
