package callback

/**
 * A plain callback with no argument and no result, held by bindings (back and retry listeners)
 * and run when the user triggers it.
 */
fun interface Action {
    fun run()
}
