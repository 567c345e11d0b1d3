/*
 * Re-enables camera following on the view model after a three-millisecond suspending delay.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import kotlinx.coroutines.delay

internal class AdjustMapSettingsAction(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke() {
        delay(3)
        viewModel.setCameraFollowing(true)
    }
}
