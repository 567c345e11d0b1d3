/*
 * Declares the calls the app makes to the Amani SDK: starting ID, selfie and document capture
 * screens, uploading what was captured, and initialising the SDK with an id and token. Each of the
 * four upload methods takes an optional Boolean callback. The start methods return a fragment for
 * the caller to show.
 */
package amani

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.callbacks.StateCallbackHandler
import app.ui.callbacks.UiEventHandler
import app.ui.callbacks.ViewEventHandler
import ui.pelnelin.activated.ClickListener

interface AmaniClient {
    /**
     * Returns the capture fragment for the caller to show; the caller skips showing when it gets
     * null.
     */
    fun startIdCapture(
        activity: FragmentActivity?,
        documentCode: String,
        frameLayout: FrameLayout,
        enableSliding: Boolean,
        onComplete: StateCallbackHandler?
    ): Fragment?

    fun startSelfieCapture(
        documentCode: String,
        callback: ViewEventHandler?
    ): Fragment

    fun uploadSelfie(
        activity: FragmentActivity?,
        documentCode: String?,
        sheetLambda: ((Boolean) -> Unit)?
    )

    /**
     * Unlike uploadDocument, this sends caller-supplied bytes together with their file extension.
     */
    fun uploadDocumentFile(
        fragmentActivity: FragmentActivity?,
        documentCode: String?,
        document: ByteArray?,
        documentExtension: String?,
        onComplete: ((Boolean) -> Unit)?
    )

    fun uploadDocument(
        fragmentActivity: FragmentActivity?,
        documentCode: String?,
        preferenceToggle: ((Boolean) -> Unit)?
    )

    /**
     * The implementation requires a non-null activity and document code for this upload.
     */
    fun uploadIdCapture(
        fragmentActivity: FragmentActivity?,
        documentCode: String?,
        onDocumentSent: ((Boolean) -> Unit)?
    )

    fun startSydeVio(
        documentCode: String,
        frameLayout: FrameLayout,
        callback: ClickListener?
    ): Fragment?

    fun initAmani2(
        activity: FragmentActivity?,
        id: String,
        token: String,
        handler: UiEventHandler?
    )
}
