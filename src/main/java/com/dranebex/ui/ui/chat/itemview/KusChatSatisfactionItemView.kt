/*
 * Handles satisfaction-form items for the chat feed. It holds the rating listener given at
 * construction, matches items by id, and compares their contents with equals. It creates
 * KusChatSatisfactionItemViewHolder rows and passes each model together with that listener to
 * bind.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup

import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.SatisfactionRatingItemListener

/**
 * The same listener goes to every satisfaction row this item view binds.
 */
internal class KusChatSatisfactionItemView(private val clickListener: SatisfactionRatingItemListener) :
    KusItemView<KusUIChatSatisfaction, KusChatSatisfactionItemViewHolder>(
        KusUIChatSatisfaction::class.java
    ) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_chat_satisfaction_form
    }

    override fun areItemsTheSame(
        oldItem: KusUIChatSatisfaction,
        newItem: KusUIChatSatisfaction
    ): Boolean {
        // Matching by id alone keeps the same row for a form whose other fields change.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatSatisfaction,
        newItem: KusUIChatSatisfaction
    ): Boolean {
        // When ids match but equals fails, the row's contents differ and it needs a rebind.
        return oldItem == newItem
    }

    override fun bindViewHolder(model: KusUIChatSatisfaction, viewHolder: KusChatSatisfactionItemViewHolder) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusChatSatisfactionItemViewHolder {
        return KusChatSatisfactionItemViewHolder.from(parent)
    }
}
