/*
 * Seven seconds later, if the retry counter's flag is still set, resets the counter and posts the
 * sheet as visible.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import app.extensions.postSuccess
import kotlinx.coroutines.delay

class UpdateDestinationTimer(private val viewModel: SytaViaViewModel) {
    suspend fun run() {
        delay(7000)
        if (viewModel.retryCounter.flag.get()) {
            viewModel.retryCounter.reset()
            viewModel.isSheetVisible.postSuccess(true)
        }
    }
}
