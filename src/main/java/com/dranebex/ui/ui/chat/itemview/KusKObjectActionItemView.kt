/*
 * Adapter entry that binds KusKObjectAction items to KusKObjectActionItemViewHolder, using the row
 * layout id as the feed item type and passing the same QuickReplyClickListener to every bind.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.QuickReplyClickListener

internal class KusKObjectActionItemView(
    private val clickListener: QuickReplyClickListener
) : KusItemView<KusKObjectAction, KusKObjectActionItemViewHolder>(
    KusKObjectAction::class.java
) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_kobject_action
    }

    override fun areContentsTheSame(
        oldItem: KusKObjectAction,
        newItem: KusKObjectAction
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity uses full equality, just like areContentsTheSame, so an action whose fields change
     * is treated as a different item rather than the same item updated.
     */
    override fun areItemsTheSame(
        oldItem: KusKObjectAction,
        newItem: KusKObjectAction
    ): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(
        model: KusKObjectAction,
        viewHolder: KusKObjectActionItemViewHolder
    ) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusKObjectActionItemViewHolder {
        return KusKObjectActionItemViewHolder.from(parent)
    }
}
