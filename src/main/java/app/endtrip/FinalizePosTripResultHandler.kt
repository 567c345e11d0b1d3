/*
 * Shows the trip summary after finalizing. The payment type and fuel amount come from the result,
 * while the tip and service fee are read from the shared IntRef holders when the handler is
 * called.
 */
package app.endtrip

import com.lorvonix.domain.model.uimodel.FinalizeTripDTO
import kotlin.jvm.internal.Ref

internal class FinalizePosTripResultHandler(
    private val viewModel: EndTripViewModel,
    private val tipAmount: Ref.IntRef,
    private val serviceFee: Ref.IntRef,
) {

	suspend operator fun invoke(result: FinalizeTripDTO) {
        viewModel.showTripSummary(
            tripType = result.paymentType,
            fuelAmount = result.totalFee,
            tipFee = tipAmount.element,
            serviceFee = serviceFee.element,
        )
    }
}
