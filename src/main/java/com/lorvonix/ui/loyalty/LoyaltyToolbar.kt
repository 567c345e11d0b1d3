/*
 * Custom toolbar view that inflates a driver-info layout into itself and follows a session
 * manager. setSessionManager registers a listener built around this view, and onDetachedFromWindow
 * removes it. The manager has to be set after construction before any session updates can arrive.
 * setTextColor recolours the title and subtitle of the inflated layout.
 */
package com.lorvonix.ui.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import app.binding.DriverInfoBinding
import app.manager.SessionManager2
import app.loyalty2.LayoutInjector as LoyaltyToolbarInjector
import app.loyalty2.InjectedToolbarLayout as LoyaltyToolbarLayout
import app.loyalty2.LoyaltyToolbarSessionListener

class LoyaltyToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LoyaltyToolbarLayout(context, attrs, 0) {

    internal val views: DriverInfoBinding
    private var sessionManager: SessionManager2? = null
    private val sessionListener = LoyaltyToolbarSessionListener(this)

    init {
        if (!isInEditMode && !injected) {
            injected = true
            // Nothing is injected into this view; only the component type is checked.
            component as LoyaltyToolbarInjector
        }
        // Inflated with attachToParent set to true, so the layout's views become direct children
        // of this toolbar and can be reached through views.
        views = DriverInfoBinding.inflate(LayoutInflater.from(context), this, true)
        setBackground(null)
        // With clipping turned off for both padding and children, child views can draw beyond this
        // view's padded bounds.
        clipToPadding = false
        clipChildren = false
    }

    override fun onDetachedFromWindow() {
        sessionManager?.removeSessionListener(sessionListener)
        super.onDetachedFromWindow()
    }

    fun setSessionManager(sessionManager: SessionManager2) {
        sessionManager.addListener(sessionListener)
        this.sessionManager = sessionManager
    }

    fun setTextColor(@ColorInt color: Int) {
        // A colour of 0 (fully transparent in ARGB) counts as "no colour" and leaves both text
        // views unchanged.
        if (color == NO_TEXT_COLOR) return
        views.headerTitle.setTextColor(color)
        views.headerSubtitle.setTextColor(color)
    }

    companion object {
        const val NO_TEXT_COLOR = 0
    }
}
