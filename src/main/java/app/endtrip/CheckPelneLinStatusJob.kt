/*
 * Holds one POS status request for a given timestamp; run sends it through executeApi with the
 * view model's check use case.
 */
package app.endtrip

import com.lorvonix.domain.usecase.base.BaseApiUseCase

class CheckPelneLinStatusJob(
    private val viewModel: EndTripViewModel,
    private val statusTimestamp: Long
) {
 suspend fun run() = BaseApiUseCase.executeApi(viewModel.checkPosStatusUseCase, statusTimestamp)
}
