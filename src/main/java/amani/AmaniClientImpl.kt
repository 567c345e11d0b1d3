/*
 * Implements AmaniClient by passing each call to the shared Amani SDK instance. Each call picks
 * the Document, IDCapture or Selfie module, or the SDK's initAmani call, and wraps the caller's
 * listener in an adapter type the SDK accepts. Every upload callback also receives this client and
 * the document code. reportUploadFailure turns a failed upload result into a recorded exception
 * carrying the document code.
 */
package amani

import kotlin.collections.arrayListOf
import ai.amani.sdk.Amani
import ai.amani.sdk.modules.document.FileWithType
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.amani.callbacks.LoginCallbackAdapter
import app.crashlog.ErrorReporting
import app.handlers.CallbackDispatcher
import app.support.CallbackAdapter
import app.ui.callbacks.StateCallbackHandler
import app.ui.callbacks.UiEventHandler
import app.ui.callbacks.ViewEventHandler
import ui.pelnelin.activated.ClickListener

class AmaniClientImpl : AmaniClient {
    override fun initAmani2(
        activity: FragmentActivity?,
        id: String,
        token: String,
        handler: UiEventHandler?
    ) {
        // LoginCallbackAdapter carries the SDK's login result to handler; a null handler is passed
        // on unchanged.
        Amani.sharedInstance().initAmani(
            activity,
            id,
            token,
            "tr",
            LoginCallbackAdapter(handler)
        )
    }

    override fun startSydeVio(
        documentCode: String,
        frameLayout: FrameLayout,
        callback: ClickListener?
    ): Fragment? =
        Amani.sharedInstance().Document().start(documentCode, null, frameLayout, DocumentCallback(callback))

    override fun uploadDocumentFile(
        fragmentActivity: FragmentActivity?,
        documentCode: String?,
        document: ByteArray?,
        documentExtension: String?,
        onComplete: ((Boolean) -> Unit)?
    ) {
        // Wraps the one byte array and its extension so it can go to the SDK as a single-element
        // list. Neither value is checked for null here.
        val fileWithTypes = FileWithType(document, documentExtension)
        Amani.sharedInstance().Document().upload(
            fragmentActivity,
            documentCode,
            arrayListOf(fileWithTypes),
            DocumentUploadCallback(onComplete, this, documentCode)
        )
    }

    override fun uploadDocument(
        fragmentActivity: FragmentActivity?,
        documentCode: String?,
        preferenceToggle: ((Boolean) -> Unit)?
    ) {
        Amani.sharedInstance().Document().upload(
            fragmentActivity,
            documentCode,
            TaskUploadCallback(preferenceToggle, this, documentCode)
        )
    }

    override fun startIdCapture(
        activity: FragmentActivity?,
        documentCode: String,
        frameLayout: FrameLayout,
        enableSliding: Boolean,
        onComplete: StateCallbackHandler?
    ): Fragment? = Amani.sharedInstance().IDCapture().start(
        activity!!,
        frameLayout,
        documentCode,
        enableSliding,
        CallbackDispatcher(onComplete, 2)
    )

    /**
     * The SDK's selfie start result is returned directly, so this is the one start method typed as
     * a non-null Fragment.
     */
    override fun startSelfieCapture(documentCode: String, callback: ViewEventHandler?): Fragment {
        val setter = CallbackAdapter(callback, 3)
        val returner = Amani.sharedInstance().Selfie().start(documentCode, setter)
        return returner
    }

    override fun uploadIdCapture(
        fragmentActivity: FragmentActivity?,
        documentCode: String?,
        onDocumentSent: ((Boolean) -> Unit)?
    ) {
        // The !! operators make a null activity or document code throw here. The other upload
        // methods pass these values through unchecked.
        Amani.sharedInstance().IDCapture().upload(
            fragmentActivity!!,
            documentCode!!,
            ConsentUploadCallback(onDocumentSent, this, documentCode)
        )
    }

    override fun uploadSelfie(activity: FragmentActivity?, documentCode: String?, sheetLambda: ((Boolean) -> Unit)?) {
        Amani.sharedInstance().Selfie().upload(
            activity,
            documentCode,
            ImageUploadCallback(sheetLambda, this, documentCode)
        )
    }

    companion object {
        /**
         * Only failures are recorded. For example, code X with isSuccess false records one
         * exception whose message ends in "Document Code: X", while true records nothing.
         */
        @JvmStatic fun reportUploadFailure(documentCode: String?, isSuccess: Boolean) {
            if (!isSuccess) {
                ErrorReporting.reporter.recordException(Throwable("Amani document upload has failed. Document Code: $documentCode"))
            }
        }
    }
}
