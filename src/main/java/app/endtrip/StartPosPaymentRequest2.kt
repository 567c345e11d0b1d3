package app.endtrip

import com.lorvonix.domain.model.parammodel.StartPosPaymentParameter
import com.lorvonix.domain.model.PosPaymentDTO
import result.ApiResult

/**
 * Returns the use case result unchanged, and callers handle success and failure.
 */
internal suspend fun EndTripViewModel.startPosPaymentRequest(parameter: StartPosPaymentParameter) =
    startPosPaymentUseCase.execute(parameter)

/**
 * [startPosPaymentRequest] as the call that the amount popup's yes (StartPosPaymentAction) hands to execute.
 */
internal class StartPosPaymentRequest2(
    private val viewModel: EndTripViewModel,
    private val parameter: StartPosPaymentParameter,
) : suspend () -> ApiResult<PosPaymentDTO> {
    override suspend fun invoke() = viewModel.startPosPaymentRequest(parameter)
}
