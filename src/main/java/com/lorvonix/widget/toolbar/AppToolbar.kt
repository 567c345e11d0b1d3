/*
 * Card-styled toolbar that shows either a text title or a banner, and a back button, a close
 * button or neither. setTitle picks between title and banner. setCloseType records the type, sets
 * which button is visible and attaches a click handler built with this toolbar and a number.
 * backListener is only stored here; nothing in this class calls it.
 */
package com.lorvonix.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.binding.WidgetAppToolbarBinding
import app.extensions.dpToPx
import app.extensions.setOnSingleClickListener
import app.pelnelin.callbacks.ClickActionHandler
import app.ui.actions.ActionHandler
import callback.Action
import com.lorvonix.R
import listeners.ResourceColorResolver

class AppToolbar constructor(
    context: Context,
    attributeSet: AttributeSet?

) : CardView(context, attributeSet, 0) {

    companion object {
        const val CLOSE_TYPE_BACK = 1
        const val CLOSE_TYPE_CLOSE = 0
    }

    private val binding: WidgetAppToolbarBinding

    /**
     * -1 means no type has been chosen; getType returns it until setCloseType is called.
     */
    private var closeType = -1

    @JvmField var backListener: Action? = null

    init {

        binding = WidgetAppToolbarBinding.inflate(LayoutInflater.from(context), this, true)


        cardElevation = resources.getDimension(R.dimen.card_elevation)
        useCompatPadding = false

        ResourceColorResolver.resolve(context, R.color.white).run {
            setCardBackgroundColor(this)
        }

    }


    private fun setBannerEnable(enable: Boolean) {
        binding.banner.visibility = if (enable) View.VISIBLE else View.GONE
        // Horizontal padding is 15dp either way; vertical padding is 0 with the banner and 15dp
        // with the title.
        binding.root.setPadding(
            if (enable) context.dpToPx(15) else context.dpToPx(15),
            if (enable) 0 else context.dpToPx(15),
            if (enable) context.dpToPx(15) else context.dpToPx(15),
            if (enable) 0 else context.dpToPx(15)
        )

        binding.title.visibility = if (enable) View.GONE else View.VISIBLE
    }

    fun getType(): Int {
        return closeType
    }

    fun setCloseType(type: Int) {
        closeType = type

        // Only 1, 0 and -1 change the buttons; any other value is stored and returned by getType
        // but leaves the buttons' visibility and listeners as they were.
        when (type) {
            CLOSE_TYPE_BACK -> {
                binding.btnToolbarBack.visibility = View.VISIBLE
                binding.btnToolbarClose.visibility = View.GONE

                binding.btnToolbarBack.setOnSingleClickListener(
                    ClickActionHandler(
                        this, 1
                    )
                )
            }
            CLOSE_TYPE_CLOSE -> {
                binding.btnToolbarClose.visibility = View.VISIBLE
                binding.btnToolbarBack.visibility = View.GONE

                binding.btnToolbarClose.setOnSingleClickListener(
                    ActionHandler(
                        this, 3
                    )
                )
            }
            -1 -> {
                binding.btnToolbarBack.visibility = View.GONE
                binding.btnToolbarClose.visibility = View.GONE
            }
        }
    }


    fun setOnBackListener(listener: Action?) {
        backListener = listener
    }


    fun setTitle(@StringRes res: Int) {
        setTitle(resources.getString(res))
    }


    fun setTitle(title: String?) {
        when {
            // Null and "" both count as no title, so setTitle("") shows the banner and hides the
            // title view.
            title.isNullOrEmpty().not() -> {
                setBannerEnable(false)
                binding.title.text = title
            }
            else -> {
                setBannerEnable(true)
            }
        }
    }
}
