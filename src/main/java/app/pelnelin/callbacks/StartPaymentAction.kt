/*
 * Packs the meter amount, bridge and tunnel tolls, extra amount and app version into a
 * start-payment parameter, runs it through the view model's use case and returns the ApiResult.
 */
package app.pelnelin.callbacks

import com.lorvonix.domain.model.parammodel.StartPosPaymentParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.model.PosPaymentDTO
import result.ApiResult

class StartPaymentAction(
    private val viewModel: PelneLinPaymentViewModel,
    private val appVersionCode: Long?,
    private val taximeterAmount: Int,
    private val bridgeTollAmounts: ArrayList<Int>,
    private val tunnelTollAmounts: ArrayList<Int>,
    private val extraAmount: Int
) : suspend () -> ApiResult<PosPaymentDTO> {

    override suspend fun invoke() = execute()

    /**
     * Arguments follow the constructor order, and the last parameter is always passed as null.
     */
    suspend fun execute() =
        BaseApiUseCase.executeApi(
            viewModel.startPaymentUseCase,
            StartPosPaymentParameter(
                appVersionCode,
                taximeterAmount,
                bridgeTollAmounts,
                tunnelTollAmounts,
                extraAmount,
                null
            )
        )
}
