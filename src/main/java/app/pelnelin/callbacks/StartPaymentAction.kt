package app.pelnelin.callbacks

import com.lorvonix.domain.model.parammodel.StartPosPaymentParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.model.PosPaymentDTO
import result.ApiResult

class StartPaymentAction(
    private val viewModel: PelneLinPaymentViewModel,
    private val configId: Long?,
    private val amount: Int,
    private val primaryIds: ArrayList<Int>,
    private val secondaryIds: ArrayList<Int>,
    private val option: Int
) : suspend () -> ApiResult<PosPaymentDTO> {

    override suspend fun invoke() = execute()

    /**
     * Passes the constructor values unchanged; the last parameter is always null.
     */
    suspend fun execute() =
        BaseApiUseCase.executeApi(
            viewModel.startPaymentUseCase,
            StartPosPaymentParameter(
                configId,
                amount,
                primaryIds,
                secondaryIds,
                option,
                null
            )
        )
}
