/*
 * Adapts a plain callback into a DialogAction whose run invokes it.
 */
package app.dialog

class CallbackDialogAction(private val callback: () -> Unit) : DialogModel.DialogAction() {

    override fun run() {
        callback()
    }

}
