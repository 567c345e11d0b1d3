/*
 * The two steps a single-view-type list needs: inflate a holder, then fill it.
 */
package app.bindingadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemBinder<M, VH : RecyclerView.ViewHolder> {
    abstract fun create(parent: ViewGroup) : VH
    abstract fun bind(item: M, holder: VH, position: Int)
}
