/*
 * Plugs KusMLLChild items into a KusAdapter list: the row layout id also serves as the view type,
 * and rows are matched by id and redrawn when equals reports a change. Binding passes each child
 * and the click listener to KusMLLItemViewHolder.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusMLLItemView(private val clickListener: MLLClickListener) :
    KusItemView<KusMLLChild, KusMLLItemViewHolder>(KusMLLChild::class.java) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_mll
    }

    /**
     * A child with the same id counts as the same row even if its name or children changed.
     */
    override fun areItemsTheSame(oldItem: KusMLLChild, newItem: KusMLLChild): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: KusMLLChild, newItem: KusMLLChild): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: KusMLLChild, viewHolder: KusMLLItemViewHolder) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusMLLItemViewHolder {
        return KusMLLItemViewHolder.from(parent)
    }
}
