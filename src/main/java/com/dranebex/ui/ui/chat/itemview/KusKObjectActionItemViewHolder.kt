/*
 * Shows one action row: a markdown-rendered title, an optional markdown description, an optional
 * remote image, and a tap handler on the whole row that passes the action to
 * kObjectActionSelected. bind sets both the visible and the removed state for the description and
 * the image, so a reused holder drops whatever a previous action showed. The image loads through
 * Glide with a placeholder and center crop, and the request reports to glideImageListener, a
 * single listener instance per holder.
 */
package com.dranebex.ui.ui.chat.itemview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemKobjectActionBinding
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.utils.extensions.ellipsizeSpannableTextView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.bumptech.glide.request.RequestOptions
import io.noties.markwon.Markwon

internal class KusKObjectActionItemViewHolder private constructor(
    val binding: KusItemKobjectActionBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): KusKObjectActionItemViewHolder {
            val binding = KusItemKobjectActionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusKObjectActionItemViewHolder(binding)
        }
    }

    fun bind(data: KusKObjectAction, clickListener: QuickReplyClickListener) {
        // A new renderer is built on every bind and used for both the title and the description.
        // Core markdown only: the extension plugin it added is not among the served Markwon artifacts.
        val markwon = Markwon.builder(itemView.context).build()
        binding.actionTitle.ellipsizeSpannableTextView()
        markwon.setMarkdown(binding.actionTitle, data.titleText.trim())

        if (!data.detailsText.isNullOrEmpty()) {
            binding.actionDescription.ellipsizeSpannableTextView()
            markwon.setMarkdown(binding.actionDescription, data.detailsText?.trim() ?: "")
            binding.actionDescription.show()
        } else {
            binding.actionDescription.remove()
        }

        // A null or empty image URL removes the image view instead of starting a request.
        if (!data.imageUrl.isNullOrEmpty()) {
            binding.actionImage.show()
            Glide.with(binding.actionImage)
                .load(data.imageUrl)
                .placeholder(R.drawable.ic_kus_image_placeholder)
                .apply(RequestOptions().centerCrop())
                .listener(glideImageListener)
                .into(binding.actionImage)
        } else {
            binding.actionImage.remove()
        }

        // The listener is replaced on every bind, so a tap always reports the action bound most
        // recently.
        binding.root.setOnClickListener {
            clickListener.kObjectActionSelected(data)
        }
    }

    /**
     * This listener is created with the holder, before any bind runs, and is shared by all of the
     * holder's image requests. Both callbacks return false, which leaves Glide to apply the result
     * to the target as usual. On failure, the placeholder is set first.
     */
    private val glideImageListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.actionImage.setImageResource(R.drawable.ic_kus_image_placeholder)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
}
