package amani

import ai.amani.sdk.modules.document.interfaces.IDocumentCallBack
import android.content.Context
import java.util.ArrayList
import ui.pelnelin.activated.ClickListener

/**
 * Bridges the SDK's document result to a listener. The listener is invoked only on success with at
 * least one file; a null or empty file set is ignored.
 */
class DocumentCallback : IDocumentCallBack {
    val callback: Any?

    constructor(context: Context) {
        callback = context
    }

    constructor(onSuccessListener: ClickListener?) {
        callback = onSuccessListener
    }

    /** Without a listener: the trip screen's view model holds one that is never handed to the SDK. */
    constructor() {
        callback = null
    }

    override fun cb(fileSet: ArrayList<String>?, isSuccess: Boolean) {
        if (isSuccess && fileSet != null && !fileSet.isEmpty()) {
            (callback as? Function0<*>)?.invoke()
        }
    }
}
