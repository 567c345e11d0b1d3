package app.ui.common2

import com.lorvonix.domain.model.parammodel.VoidPosPaymentParameter
import result.ApiResult
import kotlin.coroutines.Continuation

/**
 * The void request of a revenue row. The continuation slot is unused (always null).
 */
class VoidPosPaymentCoroutine(
    private val viewModel: PelneLinRevenueViewModel,
    private val param: VoidPosPaymentParameter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> ApiResult<String> {

    override suspend fun invoke(): ApiResult<String> =
        viewModel.voidPosPaymentUseCase.executeApi(param)
}
