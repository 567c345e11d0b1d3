package app.home.viewmodel

import kotlinx.coroutines.delay

/**
 * Waits for 7000ms (7 seconds) and then dismisses the default alert through dismissAlert()
 */
internal class DismissTimerAction(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // If the calling coroutine is cancelled during the wait, the alert is not dismissed.
        delay(7000)
        viewModel.dialogManager.dismiss()
    }
}
