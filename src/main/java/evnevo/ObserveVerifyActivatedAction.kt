/*
 * Collects the verify-activated use case's stream into a VerifyActivatedCollector, suspending for
 * as long as collection runs.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel

internal class ObserveVerifyActivatedAction(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke() = viewModel.verifyActivatedUseCase.subscribe
        .collect(VerifyActivatedCollector(viewModel))
}
