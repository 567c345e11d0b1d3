/*
 * On a successful finalize, passes the result to tollStatusHandler, then stores its payment method
 * as the trip manager's payment type.
 */
package app.endtrip

import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel

internal class FinalizeTripResultHandler(private val viewModel: EndTripViewModel) : suspend (FinalizeTripUIModel) -> Unit {

	override suspend operator fun invoke(result: FinalizeTripUIModel) {
        with(viewModel) {
            tollStatusHandler(tollStatus = result)
            tripManager.paymentType = result.paymentMethod
        }
    }
}
