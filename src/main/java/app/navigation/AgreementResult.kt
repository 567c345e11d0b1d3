package app.navigation

/**
 * Navigation payload posted by BaseViewModel2: [result] is the agreement id (or "WEBVIEW" for a
 * plain web page) and [extras] the screen's arguments, in the order they were given. Observers put
 * the result under "result_key" ahead of the extras when they build the bundle.
 */
class AgreementResult(
    @JvmField val result: String?,
    vararg extras: Pair<String, Any?>
) {
    @JvmField
    val extras: Array<out Pair<String, Any?>> = extras

    /** The same pairs, for callers that read them as the screen's arguments. */
    @JvmField
    val args: Array<out Pair<String, Any?>> = extras
}
