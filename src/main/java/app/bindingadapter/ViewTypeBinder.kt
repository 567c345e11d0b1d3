/*
 * Multi-type contract: getItemViewType maps an item to an int, create builds a holder for that
 * int, and bind fills it.
 */
package app.bindingadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ViewTypeBinder<M, VH : RecyclerView.ViewHolder> {
    abstract fun create(parent: ViewGroup, type: Int) : VH
    abstract fun bind(item: Any, holder: RecyclerView.ViewHolder)
    abstract fun getItemViewType(item: M): Int
}
