/*
 * Shows a list of trip payment headers, payment items and empty placeholders through a
 * binding-based adapter. View-holder creation, binding and view-type lookup are all handed to
 * FeedDelegate through getItemBinder. FeedDiffCallback decides which items DiffUtil keeps between
 * list submissions. Each nested holder class is tied to the one model type it binds.
 */
package ui.feed

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.SimpleBindingAdapter
import app.bindingadapter.ViewTypeBinder
import app.items.EmptyItem
import app.items.ListItem
import app.trip.payment.TripPaymentHeader
import app.trip.payment.TripPaymentItem

class FeedAdapter : SimpleBindingAdapter<ListItem>(FeedDiffCallback()) {

    override fun getItemBinder(): ViewTypeBinder<ListItem, RecyclerView.ViewHolder> = delegate

    val delegate: FeedDelegate = FeedDelegate()

    /**
     * Only two kinds of pair match: two TripPaymentHeader values with equal drawAmount, or two
     * EmptyItem values. Every other pair, including two TripPaymentItem values, counts as
     * different, so DiffUtil removes and re-inserts it rather than updating it.
     */
    class FeedDiffCallback : DiffUtil.ItemCallback<ListItem>() {

        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return if (oldItem is TripPaymentHeader && newItem is TripPaymentHeader) {
                oldItem.drawAmount == newItem.drawAmount
            } else {
                oldItem is EmptyItem && newItem is EmptyItem
            }
        }

        // DiffUtil calls this only after areItemsTheSame returned true, and it applies the same
        // test, so for those pairs it always returns true.
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return if (oldItem is TripPaymentHeader && newItem is TripPaymentHeader) {
                oldItem.drawAmount == newItem.drawAmount
            } else {
                oldItem is EmptyItem && newItem is EmptyItem
            }
        }
    }

    class HeaderViewHolder(
        binding: ViewDataBinding,
    ) : BindingViewHolder<TripPaymentHeader>(binding)

    class ItemViewHolder(
        binding: ViewDataBinding,
    ) : BindingViewHolder<TripPaymentItem>(binding)

    /**
     * This holder has no binding, and FeedDelegate.bind leaves it untouched.
     */
    class PlainViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)
}
