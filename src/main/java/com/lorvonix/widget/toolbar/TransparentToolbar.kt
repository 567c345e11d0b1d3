/*
 * Transparent, flat toolbar overlay with a back button and a title, which can switch to a solid
 * black bar. setOnBackListener sets backEnabled and shows or hides the back container.
 * setToolbarVisibility swaps between the transparent state, which shows the back container, and
 * the black state, in which the title fades in. Set the back listener before toggling visibility,
 * because setBackEnable shows the container whatever the current state.
 */
package com.lorvonix.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.binding.ButtonRowBinding
import app.ui.callbacks.MultiActionHandler
import app.extensions.setOnSingleClickListener
import callback.Action
import com.lorvonix.R
import listeners.ResourceColorResolver

class TransparentToolbar(
    context: Context,
    attributeSet: AttributeSet?

) : CardView(context, attributeSet, 0) {


    /**
     * This starts false, so a first setToolbarVisibility(false) returns early and leaves the title
     * as the layout has it.
     */
    private var toolbarVisible: Boolean = false
    val binding: ButtonRowBinding


    var backListener: Action? = null
    private var backEnabled = false

    init {

        binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this, true)

        //No background
        //No elevation
        cardElevation = 0.0f
        useCompatPadding = false
        // Both the view background and the card background are made transparent;
        // setToolbarVisibility later switches only the view background between black and
        // transparent.
        ResourceColorResolver.resolve(context, android.R.color.transparent).run {
            setBackgroundColor(this)
            setCardBackgroundColor(this)
        }
    }


    private fun setBackEnable(enable: Boolean) {
        backEnabled = enable
        binding.apply {
            if (enable) {
                container.visibility = View.VISIBLE
                btnToolbarBack.run {
                    visibility = View.VISIBLE
                    setOnSingleClickListener(
                        MultiActionHandler(
                            this@TransparentToolbar,
                            1
                        )
                    )
                }
            } else {
                container.visibility = View.GONE
                btnToolbarBack.visibility = View.GONE
            }
        }
    }


    fun setOnBackListener(listener: Action?) {
        backListener = listener
        setBackEnable(listener != null)
    }

    fun setTitle(@StringRes res: Int) {
        setTitle(resources.getString(res))
    }


    fun setToolbarVisibility(visible: Boolean) {
        // Repeated calls with the same value return here, so the fade is not restarted.
        if (toolbarVisible == visible) return
        toolbarVisible = visible
        binding.apply {
            // This stops a fade still running from the last switch before the next one starts.
            title.clearAnimation()

            if (visible) {
                // backEnabled guards the container, so the back button reappears only when a
                // listener is set; in the black state the container is hidden.
                if (backEnabled) {
                    container.visibility = View.GONE
                }
                setBackgroundColor(ResourceColorResolver.resolve(title.context, R.color.black))
                title.startAnimation(
                    AnimationUtils.loadAnimation(
                        title.context,
                        android.R.anim.fade_in
                    )
                )
                title.visibility = View.VISIBLE

            } else {
                if (backEnabled) {
                    container.visibility = View.VISIBLE
                }

                setBackgroundColor(
                    ResourceColorResolver.resolve(
                        title.context,
                        android.R.color.transparent
                    )
                )
                title.startAnimation(
                    AnimationUtils.loadAnimation(
                        title.context,
                        android.R.anim.fade_out
                    )
                )
                title.visibility = View.GONE
            }

        }

    }


    fun setTitle(title: String?) {
        binding.title.setText(title)
    }
}
