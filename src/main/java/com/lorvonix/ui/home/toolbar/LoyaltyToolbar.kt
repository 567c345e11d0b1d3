/*
 * A toolbar view that inflates its loyalty layout into itself and follows session changes through
 * a listener. setSessionManager registers the listener, and detaching from the window removes it.
 * A view that is detached and then attached again gets no updates until setSessionManager is
 * called again.
 */
package com.lorvonix.ui.home.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.WidgetLoyaltyToolbarBinding
import app.manager.SessionManager2
import toolbar.LoyaltySessionListener
import toolbar.LoyaltyToolbarBase

class LoyaltyToolbar(context: Context, attributeSet: AttributeSet?) :
    LoyaltyToolbarBase(context, attributeSet, 0) {

    private var sessionManager: SessionManager2? = null
    private val sessionListener = LoyaltySessionListener(this)
    private val binding: WidgetLoyaltyToolbarBinding

    init {
        // Inflates with attachToRoot set to true. The also block clears the background and turns
        // off clipping, so children can draw outside the padding and bounds.
        binding = WidgetLoyaltyToolbarBinding.inflate(LayoutInflater.from(context), this, true).also {
            background = null
            clipToPadding = false
            clipChildren = false
        }
    }

    /**
     * A second call adds the listener to the new manager and replaces the stored reference. Only
     * the last manager has the listener removed on detach.
     */
    fun setSessionManager(sessionManager: SessionManager2) {
        sessionManager.addListener(sessionListener)
        this.sessionManager = sessionManager
    }

    fun setTextColor(color: Int) {
        // Color 0 means "no color", so fully transparent (0) can never be applied through this
        // method.
        if (color == DEFAULT_VALUE) return
        binding.degreeTextView.setTextColor(color)
        binding.textToolbarTitle.setTextColor(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDetachedFromWindow() {
        sessionManager?.listeners?.remove(sessionListener)
        super.onDetachedFromWindow()
    }
}
