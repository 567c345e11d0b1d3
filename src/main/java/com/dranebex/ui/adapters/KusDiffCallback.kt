/*
 * Lets DiffUtil compare list items of mixed types by handing each pair to the view binder
 * registered for the item's exact class.
 */
package com.dranebex.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

internal class KusDiffCallback(private val viewBinders: Map<Class<*>, KusItemView<Any, RecyclerView.ViewHolder>>) : DiffUtil.ItemCallback<Any>() {

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    // Items of different classes never match, so a binder is only asked to compare two instances
    // of its own type.
    if (oldItem::class != newItem::class) {
      return false
    }
    // The lookup uses the exact runtime class, so a class with no entry has no binder and its
    // items always count as different.
    return viewBinders[oldItem::class.java]?.areContentsTheSame(oldItem, newItem) ?: false
  }

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    if (oldItem::class != newItem::class) {
      return false
    }
    return viewBinders[oldItem::class.java]?.areItemsTheSame(oldItem, newItem) ?: false
  }
}
