/*
 * Lets a ListAdapter subclass hand holder creation and binding to an ItemBinder: RecyclerView
 * calls the final overrides, which fetch the binder each time and pass it the parent, or the item
 * and position.
 */
package app.bindingadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BindingListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    abstract fun getItemBinder() : ItemBinder<T, VH>

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return getItemBinder().create(parent)
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        getItemBinder().bind(getItem(position), holder, position)
    }

}
