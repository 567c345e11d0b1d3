package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemTextBinding

/**
 * One-line text row of the knowledge base lists; the whole row is the click target.
 */
internal class KusKbTextItemViewHolder(private val binding: KusItemTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String?, onClick: () -> Unit) {
        binding.textView.text = text
        binding.root.setOnClickListener { onClick() }
    }

    companion object {
        fun from(parent: ViewGroup): KusKbTextItemViewHolder = KusKbTextItemViewHolder(
            KusItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

/**
 * Category row; the feed item type is the layout id plus one so it differs from the article row.
 */
internal class KusKbCategoryItemView(private val onCategoryClicked: (KusKbCategory) -> Unit) :
    KusItemView<KusKbCategory, KusKbTextItemViewHolder>(KusKbCategory::class.java) {

    override fun getFeedItemType(): Int = R.layout.kus_item_text + 1

    override fun areItemsTheSame(oldItem: KusKbCategory, newItem: KusKbCategory): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: KusKbCategory, newItem: KusKbCategory): Boolean = oldItem == newItem

    override fun bindViewHolder(model: KusKbCategory, viewHolder: KusKbTextItemViewHolder) {
        viewHolder.bind(model.title) { onCategoryClicked(model) }
    }

    override fun createViewHolder(parent: ViewGroup): KusKbTextItemViewHolder = KusKbTextItemViewHolder.from(parent)
}

/**
 * Article row.
 */
internal class KusKbArticleItemView(private val onArticleClicked: (KusKbArticle) -> Unit) :
    KusItemView<KusKbArticle, KusKbTextItemViewHolder>(KusKbArticle::class.java) {

    override fun getFeedItemType(): Int = R.layout.kus_item_text

    override fun areItemsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean = oldItem == newItem

    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusKbTextItemViewHolder) {
        viewHolder.bind(model.title) { onArticleClicked(model) }
    }

    override fun createViewHolder(parent: ViewGroup): KusKbTextItemViewHolder = KusKbTextItemViewHolder.from(parent)
}
