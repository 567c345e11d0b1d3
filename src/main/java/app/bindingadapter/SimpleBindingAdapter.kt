/*
 * Drives a ListAdapter that has several view types through one ViewTypeBinder. The binder picks
 * each item's type, builds a holder for that type, and binds it. Items and holders reach bind
 * untyped, so the binder must cast them back.
 */
package app.bindingadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleBindingAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    abstract fun getItemBinder() : ViewTypeBinder<T, RecyclerView.ViewHolder>

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getItemBinder().create(parent, viewType)
    }

    final override fun getItemViewType(position: Int): Int {
        return getItemBinder().getItemViewType(getItem(position))
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to Any throws for a null item.
        getItemBinder().bind(getItem(position) as Any, holder)
    }

}
