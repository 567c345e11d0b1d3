package callback

/**
 * Told when the user cancels (e.g. the cancel button of the search toolbar).
 */
fun interface CancelListener {
    fun cancel()
}
