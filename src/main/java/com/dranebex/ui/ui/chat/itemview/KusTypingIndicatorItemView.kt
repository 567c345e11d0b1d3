/*
 * Adapts the typing indicator for the chat list. It creates a holder from the agent-typing layout,
 * binds the indicator to it, and uses that layout's resource id as the feed item type.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

/**
 * A typing indicator, should only be used when an agent is typing
 */
internal class KusTypingIndicatorItemView :
    KusItemView<KusTypingIndicator, KusTypingIndicatorItemViewHolder>(KusTypingIndicator::class.java) {
    override fun areContentsTheSame(
        oldItem: KusTypingIndicator,
        newItem: KusTypingIndicator
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: KusTypingIndicator,
        newItem: KusTypingIndicator
    ): Boolean {
        // Rows are matched by userId, so an indicator for the same user keeps its row. Any other
        // change in the indicator counts as a content change through full equality.
        return oldItem.userId == newItem.userId
    }

    override fun createViewHolder(parent: ViewGroup): KusTypingIndicatorItemViewHolder {
        return KusTypingIndicatorItemViewHolder.from(parent)
    }

    override fun bindViewHolder(
        model: KusTypingIndicator,
        viewHolder: KusTypingIndicatorItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_agent_typing
    }
}
