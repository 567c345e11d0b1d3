/*
 * Adds quick-reply models to `KusAdapter`: the layout id serves as the view type, holders come
 * from `from`, and the shared click listener is handed to each bind.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.QuickReplyClickListener

internal class KusQuickReplyItemView(private val clickListener: QuickReplyClickListener) :
    KusItemView<KusQuickReply, KusQuickReplyItemViewHolder>(KusQuickReply::class.java) {
    override fun getFeedItemType(): Int = R.layout.kus_item_quick_reply

    override fun createViewHolder(parent: ViewGroup): KusQuickReplyItemViewHolder =
        KusQuickReplyItemViewHolder.from(parent)

    /**
     * Rows match by template type alone, so two replies of the same type count as one row and
     * differ only through `equals` in `areContentsTheSame`.
     */
    override fun areItemsTheSame(oldItem: KusQuickReply, newItem: KusQuickReply): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: KusQuickReply, newItem: KusQuickReply): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: KusQuickReply, viewHolder: KusQuickReplyItemViewHolder) {
        viewHolder.bind(model, clickListener)
    }
}
