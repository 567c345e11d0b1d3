/*
 * Renders one message sent by the end user into a recycled row, as a markdown text bubble, a
 * document attachment row or an image loaded with Glide. It then adds a timestamp and styling for
 * the send state. bind is the entry point. It picks the body by message type, and each body helper
 * first toggles tvMessage against the attachment layout, so a row reused from another kind of
 * message does not keep its old layout. Clicks go through small listener classes to companion
 * functions that forward to the ChatMessageItemListener. On the text path, a long-click listener
 * and a touch listener share one flag.
 */
package com.dranebex.ui.ui.chat.itemview

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemSelfChatMessageBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageState
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.getColorFromAttr
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusFileUtil

/**
 * The constructor is private, so instances come only from from(parent).
 */
internal class KusSelfChatMessageItemViewHolder private constructor(
    val binding: KusItemSelfChatMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToParent false, because RecyclerView attaches the row itself.
         * Passing the parent still lets the root's layout params be resolved.
         */
        fun from(parent: ViewGroup): KusSelfChatMessageItemViewHolder {
            val binding = KusItemSelfChatMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KusSelfChatMessageItemViewHolder(binding)
        }

        /**
         * Reached only from the error view, which gets a retry listener only when the message
         * state is FAILED.
         */
        private fun onRetryClick(
            clickListener: ChatMessageItemListener,
            data: KusUIChatMessage.SelfChatMessage,
            view: View?
        ) {
            clickListener.onRetryClicked(data)
        }

        /**
         * Passes the whole message rather than just its link, so the listener also has the
         * attachment's name and content type.
         */
        private fun onAttachmentClick(
            clickListener: ChatMessageItemListener,
            data: KusUIChatMessage.SelfChatMessage,
            view: View?
        ) {
            clickListener.onAttachmentClicked(data)
        }

        /**
         * The URL may be null, because the IMAGE_LINK path passes the message text, which can be
         * null.
         */
        private fun onImageClick(
            clickListener: ChatMessageItemListener,
            imageUrl: String?,
            view: View
        ) {
            clickListener.onImageClicked(imageUrl)
        }
    }

    /**
     * Used by the text path, so a row last bound to an attachment does not show both the text and
     * the attachment.
     */
    private fun hideAttachmentLayout() {
        binding.apply {
            tvMessage.show()
            attachmentLayout.root.remove()
        }
    }

    private fun showAttachmentLayout() {
        binding.apply {
            tvMessage.remove()
            attachmentLayout.root.show()
        }
    }

    private fun showDocumentAttachmentLayout() {
        showAttachmentLayout()
        binding.attachmentLayout.apply {
            tvAttachmentNameSelf.show()
            // ORs the underline flag into the existing paint flags, so flags already set on the
            // view are kept.
            tvAttachmentNameSelf.paintFlags = tvAttachmentNameSelf.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ivAttachmentType.show()
            imageAttachmentLayout.remove()
            // Resets the background to the bubble drawable.
            root.setBackgroundResource(R.drawable.kus_self_chat_message_bubble)
        }
    }

    private fun showImageAttachmentLayout() {
        showAttachmentLayout()
        binding.attachmentLayout.apply {
            tvAttachmentNameSelf.remove()
            ivAttachmentType.remove()
            imageAttachmentLayout.show()
        }
    }

    private fun updateAttachmentDetailsForMessage(
        message: KusUIChatMessage.SelfChatMessage,
        listener: ChatMessageItemListener
    ) {
        // A content type starting with "image", such as "image/png", goes to the Glide path using
        // the attachment link. Any other type, such as "application/pdf", gets the document row
        // with a file-type icon. A null attachment skips this whole block.
        message.attachment?.also { attachment ->
            if (attachment.contentType.startsWith("image")) {
                updateImageForMessage(attachment.link, listener)
            } else {
                showDocumentAttachmentLayout()
                binding.attachmentLayout.apply {
                    ivAttachmentType.setImageDrawable(
                        KusFileUtil.getFileTypeDrawable(
                            attachment.contentType,
                            itemView.context
                        )
                    )
                    // The attachment layout also has a name view for the other side; only the self
                    // one is shown here.
                    tvAttachmentNameOther.remove()
                    tvAttachmentNameSelf.show()
                    tvAttachmentNameSelf.text = attachment.name.trim()
                    tvAttachmentNameSelf.setOnClickListener(
                        AttachmentClickListener(
                            message,
                            listener
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows a placeholder while loading and the error drawable on failure. Successful images are
     * centre-cropped and given RoundedCorners(30), which Glide takes in pixels. Both callbacks
     * return false, so Glide still puts the resource or error drawable into the ImageView itself.
     */
    private fun updateImageForMessage(imageUrl: String?, listener: ChatMessageItemListener) {
        showImageAttachmentLayout()
        Glide.with(binding.root).load(imageUrl)
            .error(R.drawable.ic_kus_error_outline)
            .placeholder(R.drawable.ic_kus_image_placeholder).apply(
                RequestOptions.centerCropTransform()
                    .transform(RoundedCorners(30))
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The error icon is centred instead of cropped and sits on the surface-variant
                    // colour.
                    binding.attachmentLayout.imageAttachment.scaleType =
                        ImageView.ScaleType.CENTER
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(
                        itemView.context.getColorFromAttr(R.attr.kusColorSurfaceVariant)
                    )

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Restores cropping and clears the background, which a failed load on this
                    // same recycled row may have changed.
                    binding.attachmentLayout.imageAttachment.scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(Color.TRANSPARENT)

                    return false
                }
            })
            .into(binding.attachmentLayout.imageAttachment)
        // The listener captures this call's URL, replacing any listener from an earlier bind.
        binding.attachmentLayout.imageAttachment.setOnClickListener(
            ImageClickListener(
                imageUrl,
                listener
            )
        )
    }

    private fun updateTextForMessage(
        message: KusUIChatMessage.SelfChatMessage,
        listener: ChatMessageItemListener
    ) {
        hideAttachmentLayout()
        // Creates a new Markwon instance on each bind and renders the trimmed text as markdown
        // into tvMessage.
        message.message?.trim()?.let { io.noties.markwon.Markwon.create(itemView.context).setMarkdown(binding.tvMessage, it) }
        // Read after rendering, so the copied text is what tvMessage displays, without the
        // markdown syntax.
        val contentToCopy = binding.tvMessage.text.toString()
        // A fresh flag on each bind, captured by both listeners below.
        var isLongClick = false

        binding.tvMessage.setOnLongClickListener {

            // Returning true consumes the long click.
            listener.onTextLongClicked(contentToCopy)
            isLongClick = true
            true
        }

        // Swallow the touch-up that ends a long click so it is not also handled as a click
        binding.tvMessage.setOnTouchListener(object: View.OnTouchListener{
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_UP && isLongClick) {
                    isLongClick = false
                    return true
                }
                // A new gesture clears the flag, so a flag left over from an earlier gesture
                // cannot swallow the next tap's touch-up.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    isLongClick = false
                }
                // Other events go to the view's own onTouchEvent, which is where click and
                // long-press detection run. Without this call, the long-click listener above would
                // not fire.
                return view.onTouchEvent(motionEvent)
            }

        })
    }

    /**
     * Steps run in this order: the body by type, then the timestamp, then the state styling. Types
     * not listed leave the body views as they were.
     */
    fun bind(data: KusUIChatMessage.SelfChatMessage, clickListener: ChatMessageItemListener) {
        when (data.type) {
            KusUiChatMessageType.TEXT -> {
                updateTextForMessage(data, clickListener)
            }
            KusUiChatMessageType.ATTACHMENT -> {
                updateAttachmentDetailsForMessage(
                    data,
                    clickListener
                )
            }
            KusUiChatMessageType.IMAGE_LINK -> {
                updateImageForMessage(data.message, clickListener)
            }
            else -> {}
        }
        // Without a creation time, the timestamp view is removed.
        if (data.createdAt == null) {
            binding.tvTimestamp.remove()
        } else {
            binding.tvTimestamp.show()
            // For an attachment, the row shows a file size from Formatter, then " • ", then the
            // time. A null attachment counts as size 0.
            val textToShow: CharSequence = if (data.type == KusUiChatMessageType.ATTACHMENT) {
                Formatter.formatFileSize(
                    itemView.context,
                    data.attachment?.contentLength ?: 0
                ) + " • " + data.createdAt.asMessageTimestampText(itemView.context)
            } else {
                data.createdAt.asMessageTimestampText(itemView.context)
            }

            binding.tvTimestamp.text = textToShow
        }
        // SENDING and FAILED are drawn at half opacity and SENT fully opaque. Alpha is set on both
        // the text and the attachment views, so it applies whichever one is visible. Any other
        // state leaves the alpha and the error view unchanged.
        when (data.state) {
            KusUIChatMessageState.SENDING -> {
                binding.tvErrorMessage.remove()
                binding.tvMessage.alpha = 0.5f
                binding.attachmentLayout.root.alpha = 0.5f
            }
            KusUIChatMessageState.SENT -> {
                binding.tvErrorMessage.remove()
                binding.tvMessage.alpha = 1f
                binding.attachmentLayout.root.alpha = 1f
            }
            KusUIChatMessageState.FAILED -> {
                binding.tvErrorMessage.show()
                // The listener holds this bind's message, so a retry reports the message currently
                // shown.
                binding.tvErrorMessage.setOnClickListener(RetryClickListener(data, clickListener))
                binding.tvMessage.alpha = 0.5f
                binding.attachmentLayout.root.alpha = 0.5f
            }
            else -> {
            }
        }
    }

    /**
     * Each click listener class stores the message or URL from bind time and forwards to a
     * companion function.
     */
    private class RetryClickListener(
            private val data: KusUIChatMessage.SelfChatMessage,
            private val clickListener: ChatMessageItemListener
            ) : View.OnClickListener {
        override fun onClick(view: View?) {
            KusSelfChatMessageItemViewHolder.onRetryClick(clickListener, data, view)
        }
    }

    private class AttachmentClickListener(
            private val data: KusUIChatMessage.SelfChatMessage,
            private val clickListener: ChatMessageItemListener
            ) : View.OnClickListener {
        override fun onClick(view: View?) {
            KusSelfChatMessageItemViewHolder.onAttachmentClick(clickListener, data, view)
        }
    }

    private class ImageClickListener(
            private val imageUrl: String?,
            private val clickListener: ChatMessageItemListener
            ) : View.OnClickListener {
        override fun onClick(view: View) {
            KusSelfChatMessageItemViewHolder.onImageClick(clickListener, imageUrl, view)
        }
    }

}
