/*
 * Suspend wrapper that only invokes the given completion callback once.
 */
package app.home.viewmodel

internal suspend fun runAvailableCompletionCoroutine(onCompletion: () -> Unit) {
    onCompletion()
}
