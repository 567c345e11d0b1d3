/*
 * Posts true to pelneLinStatusChecked when the status check succeeds, the same value as the
 * update-required failure.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import app.extensions.postSuccess

internal class CheckPelneLinStatusSuccessHandler(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke() {
        viewModel.pelneLinStatusChecked.postSuccess(true)
    }
}
