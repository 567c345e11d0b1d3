package callback

/**
 * Called when the user cancels (the search toolbar's cancel button, a blocking dialog's cancel).
 */
fun interface CancelListener {
    fun cancel()
}
