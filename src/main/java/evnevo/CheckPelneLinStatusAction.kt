/*
 * Passes the given timeMillis to the view model's POS status use case via executeApi and returns
 * its result.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel

//POS SOFT
internal class CheckPelneLinStatusAction(private val viewModel: EvneVoViewModel, private val timeMillis: Long) {
    suspend operator fun invoke() = viewModel.checkPosStatusUseCase.executeApi(
        timeMillis
    )
}
