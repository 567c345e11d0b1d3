/*
 * Binds a chat message from another participant into a recycler row, as a markdown text bubble, an
 * image loaded with Glide, or a document attachment row. `bind` picks one of these paths from the
 * message type, then fills in the timestamp and the agent avatar. The private show/hide helpers
 * switch between the text view and the attachment container, and between the image and document
 * parts inside that container. The text and image paths set these visibilities on every call, so a
 * recycled holder does not keep the previous message's layout. Instances are made only through
 * `from`.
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
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranebex.ui.databinding.KusItemOtherChatMessageBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.getColorFromAttr
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusFileUtil
import io.noties.markwon.Markwon

/**
 * The constructor is private, so the inflated binding always comes from `from(parent)`.
 */
internal class KusOtherChatMessageItemViewHolder private constructor(val binding: KusItemOtherChatMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both the image and the document helpers call this first and then apply their own finer
     * toggles on top of it.
     */
    private fun showAttachmentLayout() {
        binding.tvMessage.remove()
        binding.attachmentLayout.root.show()
    }

    private fun showImageAttachmentLayout() {
        showAttachmentLayout()
        binding.attachmentLayout.tvAttachmentNameOther.remove()
        binding.attachmentLayout.ivAttachmentType.remove()
        binding.attachmentLayout.imageAttachmentLayout.show()
    }

    private fun showDocumentAttachmentLayout() {
        showAttachmentLayout()
        binding.attachmentLayout.tvAttachmentNameOther.show()
        // OR-ing in the underline flag keeps the paint flags the view already has, and binding
        // again leaves them unchanged.
        binding.attachmentLayout.tvAttachmentNameOther.paintFlags =
            binding.attachmentLayout.tvAttachmentNameOther.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.attachmentLayout.ivAttachmentType.show()
        binding.attachmentLayout.imageAttachmentLayout.remove()
        binding.attachmentLayout.root.setBackgroundResource(com.dranebex.ui.R.drawable.kus_other_chat_message_bubble)
    }

    /**
     * The text path uses this to undo `showAttachmentLayout` on a reused holder.
     */
    private fun hideAttachmentLayout() {
        binding.tvMessage.show()
        binding.attachmentLayout.root.remove()
    }

    /**
     * The image is drawn with a 30 px corner radius. The listener changes only the scale type and
     * backdrop; Glide still applies the loaded, error or placeholder drawable.
     */
    private fun updateImageForMessage(url: String?, listener: ChatMessageItemListener) {
        showImageAttachmentLayout()
        Glide.with(binding.root)
            .load(url)
            .error(com.dranebex.ui.R.drawable.ic_kus_error_outline)
            .placeholder(com.dranebex.ui.R.drawable.ic_kus_image_placeholder)
            .apply(RequestOptions().transform(RoundedCorners(30)))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the error icon is centred without scaling, on a surface-variant
                    // backdrop, so it reads as an empty frame.
                    binding.attachmentLayout.imageAttachment.scaleType =
                        ImageView.ScaleType.CENTER
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(
                        itemView.context.getColorFromAttr(
                            com.dranebex.ui.R.attr.kusColorSurfaceVariant
                        )
                    )
                    // Returning false lets Glide go on to put the error drawable into the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the picture crop-fills the frame and the backdrop is cleared,
                    // which undoes any failure styling left on a reused holder.
                    binding.attachmentLayout.imageAttachment.scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(Color.TRANSPARENT)
                    // Returning false leaves Glide to set the loaded drawable itself.
                    return false
                }

            }).into(binding.attachmentLayout.imageAttachment)

        // The click always reports the requested url, even when the load failed.
        binding.attachmentLayout.imageAttachment.setOnClickListener {
            listener.onImageClicked(url)
        }
    }

    private fun updateAttachmentDetailsForMessage(
        message: KusUIChatMessage.OtherChatMessage, listener: ChatMessageItemListener
    ) {
        // With no attachment the method returns without changing any view.
        val attachment = message.attachment ?: return
        // The content type decides the path: "image/png" goes to the image path, while
        // "application/pdf" gets a document row with a file-type icon.
        if (attachment.contentType.startsWith("image")) {
            updateImageForMessage(
                attachment.link,
                listener
            )
        } else {
            showDocumentAttachmentLayout()
            binding.attachmentLayout.ivAttachmentType.setImageDrawable(
                KusFileUtil.getFileTypeDrawable(
                    attachment.contentType,
                    itemView.context
                )
            )
            // Only the label for other people's messages is used here; the self label is removed.
            binding.attachmentLayout.tvAttachmentNameSelf.remove()
            binding.attachmentLayout.tvAttachmentNameOther.show()
            binding.attachmentLayout.tvAttachmentNameOther.text = attachment.name.trim()
            binding.attachmentLayout.tvAttachmentNameOther.setOnClickListener {
                listener.onAttachmentClicked(message)
            }
        }
    }

    private fun updateTextForMessage(
        message: KusUIChatMessage.OtherChatMessage,
        listener: ChatMessageItemListener
    ) {
        hideAttachmentLayout()

        // When the message is null no text is set, so the view keeps whatever text it already had.
        message.message?.trim()?.let {
            val mdToHtml = Markwon
                .builder(itemView.context) // core only: its two extension plugins are not among the served Markwon artifacts
                .build()
            mdToHtml.setMarkdown(binding.tvMessage, it)
        }

        // This is read after markdown rendering, so a long click hands over the displayed text
        // with the markdown syntax stripped, not the raw source.
        val renderedText = binding.tvMessage.text.toString()
        // The long-click and touch listeners share this flag; each bind makes a fresh one.
        var isLongClick = false

        binding.tvMessage.setOnLongClickListener { view: View? ->
            listener.onTextLongClicked(renderedText)
            // Setting the flag makes the touch listener swallow the ACTION_UP that ends this long
            // press.
            isLongClick = true
            true
        }

        // Consume the touch-up that ends a long click so it is not handled as a regular click
        binding.tvMessage.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (isLongClick) {
                        isLongClick = false
                        return true
                    }
                }
                // Clearing the flag on each new press drops a value left over when a long press
                // ended without an ACTION_UP.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isLongClick = false
                }
                // Handing the event to the view's own handling is what lets the long-click
                // listener fire at all.
                return v.onTouchEvent(event)
            }

        })
    }

    /**
     * Fills the row for one message: the content first by type, then the timestamp, then the
     * avatar.
     */
    fun bind(
        data: KusUIChatMessage.OtherChatMessage,
        clickListener: ChatMessageItemListener,
        lifecycleOwner: LifecycleOwner
    ) {
        when (data.type) {
            KusUiChatMessageType.TEXT -> {
                updateTextForMessage(
                    data,
                    clickListener
                )
            }
            // For this type the message text itself is the image URL.
            KusUiChatMessageType.IMAGE_LINK -> {
                updateImageForMessage(
                    data.message,
                    clickListener
                )
            }
            KusUiChatMessageType.ATTACHMENT -> {
                updateAttachmentDetailsForMessage(data, clickListener)
            }
            else -> {
            }
        }

        // Without a creation time the timestamp row is removed entirely.
        if (data.createdAt == null) {
            binding.tvTimestamp.remove()
        } else {
            binding.tvTimestamp.show()

            // Attachments show their size first, for example "0 B • " plus the time when
            // `contentLength` is missing. Other types show only the time.
            val timestampText = if (data.type == KusUiChatMessageType.ATTACHMENT) {
                Formatter.formatFileSize(
                    itemView.context,
                    data.attachment?.contentLength ?: 0L
                ) + " \u2022 " + data.createdAt.asMessageTimestampText(itemView.context)
            } else {
                data.createdAt.asMessageTimestampText(itemView.context)
            }

            binding.tvTimestamp.text = timestampText
        }

        // When no user is attached, the avatar is hidden and not filled in.
        if (data.user == null) {
            binding.agentAvatar.hide()
        } else {
            binding.agentAvatar.show()
            binding.agentAvatar.setAvatarView(data.user.displayName, data.user.avatarUrl)
        }
    }

    companion object {

        /**
         * `attachToRoot` is false because RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup): KusOtherChatMessageItemViewHolder {
            return KusOtherChatMessageItemViewHolder(
                KusItemOtherChatMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
