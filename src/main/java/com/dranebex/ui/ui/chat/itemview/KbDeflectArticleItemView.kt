package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

/**
 * Adapter entry for one article listed inside a knowledge base deflection message.
 */
internal class KbDeflectArticleItemView(
    private val clickListener: KbDeflectClickListener,
) : KusItemView<KusKbArticle, KusKbDeflectArticleItemViewHolder>(
    KusKbArticle::class.java
) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_kb_deflect_article
    }

    override fun areContentsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusKbDeflectArticleItemViewHolder) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusKbDeflectArticleItemViewHolder {
        return KusKbDeflectArticleItemViewHolder.from(parent)
    }
}
