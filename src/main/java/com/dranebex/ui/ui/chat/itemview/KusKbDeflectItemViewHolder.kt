/*
 * Binds a knowledge-base deflection message into one chat row: the message text, the follow-up
 * text, an optional agent avatar and a nested article list. Holders are only made through from,
 * which inflates the row, and bind then fills each of those views from the message.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusItemKbDeflectBinding
import com.dranebex.ui.model.KusUIChatMessage

internal class KusKbDeflectItemViewHolder private constructor(
    val binding: KusItemKbDeflectBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusUIChatMessage.KbDeflectChatMessage, clickListener: KbDeflectClickListener) {
        binding.apply {
            tvMessage.text = data.message
            tvFollowup.text = data.followupText
            // When user is null the avatar view is hidden so it does not show an earlier avatar.
            data.user?.let {
                agentAvatar.setAvatarView(it.displayName, it.avatarUrl)
            }
            // INVISIBLE, unlike GONE, keeps the avatar's layout space even when there is no user.
            agentAvatar.visibility = if (data.user != null) View.VISIBLE else View.INVISIBLE

            // A new adapter is built on each bind, so a recycled row never keeps the articles of
            // the message it showed before.
            val adapter =
                KusAdapter.createInstance(KbDeflectArticleItemView(clickListener))
            rvArticles.adapter = adapter
            adapter.submitList(data.articles)
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusKbDeflectItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = KusItemKbDeflectBinding.inflate(
                layoutInflater, parent, false
            )
            return KusKbDeflectItemViewHolder(binding)
        }
    }
}
