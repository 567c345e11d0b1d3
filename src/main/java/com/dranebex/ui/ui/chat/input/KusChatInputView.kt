package com.dranebex.ui.ui.chat.input

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged

/**
 * Message box of the chat screen: a text field and a send button, enabled while there is text.
 */
class KusChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Called with the trimmed text when the customer sends it. */
    fun interface OnSendListener {
        fun onSend(text: String)
    }

    private var onSendListener: OnSendListener? = null

    private val editText = EditText(context).apply {
        maxLines = 5
    }

    private val sendButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_send)
        isEnabled = false
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.doAfterTextChanged { sendButton.isEnabled = !it.isNullOrBlank() }
        sendButton.setOnClickListener {
            val text = editText.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                onSendListener?.onSend(text)
                editText.text = null
            }
        }
    }

    fun setOnSendListener(listener: OnSendListener?) {
        onSendListener = listener
    }

    /** Enables or disables typing and sending, e.g. for an ended conversation. */
    fun setInputEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
        sendButton.isEnabled = enabled && !editText.text.isNullOrBlank()
    }
}
