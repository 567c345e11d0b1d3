package com.dranebex.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds one model class to its view holder in a [KusAdapter]. The feed item type doubles as the
 * adapter view type, so it must be unique within an adapter.
 */
abstract class KusItemView<M, in VH : RecyclerView.ViewHolder>(val modelClass: Class<out M>) {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(model: M, viewHolder: VH)

    abstract fun getFeedItemType(): Int

    abstract fun areItemsTheSame(oldItem: M, newItem: M): Boolean

    abstract fun areContentsTheSame(oldItem: M, newItem: M): Boolean
}
