package handlers

/**
 * A dialog button action that feeds false to the permission dialog callback, taking its denied
 * branch (the counterpart of TrueInvokeAction). The type tells which host built it.
 */
class DialogCallbackAction(private val callback: (Boolean) -> Any?, private val type: Int) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
