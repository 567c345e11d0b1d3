/*
 * Builds and fills the feed's view holders according to view type. getItemViewType reads the type
 * number from each item, and create inflates the layout binding that matches that number. bind
 * then passes the model to the holder, but only when the model and holder kinds agree.
 */
package ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapter.ViewTypeBinder
import app.binding.AbstractPaymentMethodBinding as ItemPaymentBinding
import app.databinding.ItemPaymentEmptyBinding
import app.binding.TextPairBinding2 as ItemPaymentHeaderBinding
import app.items.ListItem
import app.trip.payment.TripPaymentHeader
import app.trip.payment.TripPaymentItem

class FeedDelegate : ViewTypeBinder<ListItem, RecyclerView.ViewHolder>() {

    /**
     * If the model and holder do not pair up, for example an EmptyItem or any PlainViewHolder,
     * nothing is bound and no error is raised.
     */
    override fun bind(model: Any, holder: RecyclerView.ViewHolder) {
        if (model is TripPaymentHeader && holder is FeedAdapter.HeaderViewHolder) {
            holder.bindModel(model)
        } else if (model is TripPaymentItem && holder is FeedAdapter.ItemViewHolder) {
            holder.bindModel(model)
        }
    }

    override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gets a header holder and type 1 gets a payment item holder. Any other number, for
        // example 5, gets a plain holder built on the empty layout.
        return when (viewType) {
            0 -> FeedAdapter.HeaderViewHolder(
                ItemPaymentHeaderBinding.inflate(inflater, parent, false)
            )
            1 -> FeedAdapter.ItemViewHolder(
                ItemPaymentBinding.inflate(inflater, parent, false)
            )
            else -> FeedAdapter.PlainViewHolder(
                ItemPaymentEmptyBinding.inflate(inflater, parent, false).root
            )
        }
    }

    /**
     * The number comes from the item itself, so it must match the cases in create or the wrong
     * holder is built.
     */
    override fun getItemViewType(model: ListItem): Int = model.type
}
