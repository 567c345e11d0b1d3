/*
 * Runs the given callback directly when invoked.
 */
package app.home.viewmodel

/**
 * Executes [onAction] immediately.
 */
internal class RunUnavailableAction(
    private val onAction: () -> Unit,
) {
    suspend operator fun invoke() = onAction()
}
