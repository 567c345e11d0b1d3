/*
 * A toolbar view that inflates the session layout into itself, gives that layout a rounded
 * background and follows session changes through a listener. The listener is registered in
 * setSessionManager and removed when the view is detached from the window. After a reattach,
 * setSessionManager must be called again. options must be assigned from outside before it is read.
 */
package com.lorvonix.ui.home.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorvonix.R
import databinding.WidgetSessionToolbarBinding
import candidate.onboarding.CandidateFormState as AppOptions
import app.manager.SessionManager2
import toolbar.SessionToolbarBase
import toolbar.SessionToolbarSessionListener

class SessionToolbar(context: Context, attributeSet: AttributeSet?) : SessionToolbarBase(
    context,
    attributeSet,
    0
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var options: AppOptions
    private var sessionManager: SessionManager2? = null
    private val sessionListener = SessionToolbarSessionListener(this)
    val binding: WidgetSessionToolbarBinding

    init {
        binding = WidgetSessionToolbarBinding.inflate(LayoutInflater.from(context), this, true).also {
            clipChildren = false
            clipToPadding = false
            // Only the inner session layout gets the rounded background; the toolbar view's own
            // background is left as it is.
            it.layoutSessionToolbar.setBackgroundResource(R.drawable.background_session_bar_radius8)
        }
    }

    /**
     * Calling this with different managers replaces the stored reference, so only the last one has
     * the listener removed on detach.
     */
    fun setSessionManager(sessionManager: SessionManager2) {
        sessionManager.addListener(sessionListener)
        this.sessionManager = sessionManager
    }

    override fun onDetachedFromWindow() {
        sessionManager?.listeners?.remove(sessionListener)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
