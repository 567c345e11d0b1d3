/*
 * Maps each list item's type to a holder layout and binds headers and revenue items, attaching
 * click handling to items.
 */
package app.ui.common2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding as ItemSingleTextBinding
import app.binding.SpannedTextBinding as ItemSpannedTextBinding
import app.binding.TitleSubtitleBinding as ItemTitleSubtitleBinding
import app.bindingadapter.ViewTypeBinder
import app.extensions.setOnSingleClickListener
import app.items.ListItem
import pelnelin.revenue.PelneLinRevenueHeader
import pelnelin.revenue.PelneLinRevenueItem

class RevenueAdapterDelegate(
    val adapter: RevenueAdapter
) : ViewTypeBinder<ListItem, RecyclerView.ViewHolder>() {

    override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 inflates the header layout, 1 the title-subtitle item layout, and any other type
        // a single-text fallback.
        return when (viewType) {
            0 -> adapter.SummaryViewHolder(
                ItemSpannedTextBinding.inflate(inflater, parent, false)
            )

            1 -> adapter.RevenueItemViewHolder(
                ItemTitleSubtitleBinding.inflate(inflater, parent, false)
            )

            else -> adapter.ViewHolder(
                ItemSingleTextBinding.inflate(inflater, parent, false).root
            )
        }
    }

    override fun getItemViewType(model: ListItem): Int = model.type

    /**
     * Binds only when the model and holder classes match; any other pairing, including the
     * fallback holder, is left as inflated.
     */
    override fun bind(model: Any, holder: RecyclerView.ViewHolder) {
        when {
            model is PelneLinRevenueHeader && holder is RevenueAdapter.SummaryViewHolder ->
                holder.bindModel(model)

            model is PelneLinRevenueItem && holder is RevenueAdapter.RevenueItemViewHolder -> {
                holder.bindModel(model)
                // Set on every bind, so a recycled holder's listener always refers to the model it
                // currently shows.
                holder.binding.root.setOnSingleClickListener { adapter.onItemClick(model) }
            }
        }
    }
}
