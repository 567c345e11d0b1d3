/*
 * Binds one KusKbArticle row: it shows the article title and reports a tap anywhere on the row to
 * kbDeflectArticleClicked with that article.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.databinding.KusItemKbDeflectArticleBinding

internal class KusKbDeflectArticleItemViewHolder private constructor(
    val binding: KusItemKbDeflectArticleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): KusKbDeflectArticleItemViewHolder {
            val binding = KusItemKbDeflectArticleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusKbDeflectArticleItemViewHolder(binding)
        }
    }

    /**
     * Each bind replaces the row's click listener, so a recycled row reports only its current
     * article.
     */
    fun bind(data: KusKbArticle, clickListener: KbDeflectClickListener) {
        binding.title.text = data.title
        binding.root.setOnClickListener {
            clickListener.kbDeflectArticleClicked(data)
        }
    }
}
