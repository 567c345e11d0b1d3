/*
 * Commands: Clear, optionally by tag and match flag, Cancel, and Dismiss.
 */
package events

sealed class Command {
    data class Clear(
            val tag: String? = null,
            val includeMatch: Boolean = false
    ) : Command()
    object Cancel : Command()
    object Dismiss : Command()
}
