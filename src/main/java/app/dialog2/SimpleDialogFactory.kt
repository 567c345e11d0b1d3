/*
 * Creates dialogs the same way as DialogFactory, with the same arguments and callbacks, but as a
 * CardDialog instead of the default fragment type.
 */
package app.dialog2

import clicks.CardDialog
import dialog.sheet.BaseFragment2

class SimpleDialogFactory : DialogFactory() {
    override fun createDialog(builder: DialogBuilder): BaseFragment2 = CardDialog().apply {
        arguments = builder.toBundle()
        isCancelable = builder.cancelable

        builder.positiveCallback?.let { positiveButtonCallback = it }
        builder.negativeCallback?.let { negativeButtonCallback = it }
    }
}
