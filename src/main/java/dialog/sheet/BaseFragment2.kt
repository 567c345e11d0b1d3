package dialog.sheet

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the message dialogs built by DialogFactory.createDialog: a subclass inflates its binding
 * in [createView] (storing it in [viewBinding]) and fills it in [bindView].
 */
abstract class BaseFragment2 : DialogFragment() {

    /** Set by the subclass in createView, read back through [requireBinding]. */
    var viewBinding: ViewBinding? = null

    /** Whether a touch outside the dialog closes it. */
    var outsideTouch: Boolean = false

    /** Whether back closes the dialog (JVM names kept off DialogFragment.setCancelable). */
    @get:JvmName("getBackCancelable") @set:JvmName("setBackCancelable")
    var cancelable: Boolean = false

    /** Called once the dialog is dismissed, whatever closed it. */
    var closeCallback: (() -> Unit)? = null

    /** Run after the positive button's own action; the factory replaces it when the builder has one. */
    var positiveButtonCallback: () -> Unit = {}

    /** Run after the negative button's own action; the factory replaces it when the builder has one. */
    var negativeButtonCallback: () -> Unit = {}

    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup?): View

    abstract fun bindView(dialogView: View)

    fun requireBinding(): ViewBinding =
        viewBinding ?: throw IllegalStateException("Binding of $this is not created yet")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    override fun onStart() {
        super.onStart()
        isCancelable = cancelable
        dialog?.run {
            setCanceledOnTouchOutside(outsideTouch)
            // The layouts draw their own card, so the window itself stays transparent.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
