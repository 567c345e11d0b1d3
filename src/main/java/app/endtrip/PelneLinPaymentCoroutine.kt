/*
 * Starts a POS payment for the current total fee, or an empty value when none is set, then logs
 * the button click with a taximeter sum. The class wraps the function as a suspend (Unit) -> Unit
 * handler, with the trip ID and balance fixed when it is built.
 */
package app.endtrip

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.fare.calculateTotal
import app.socket.PopupAction

internal fun EndTripViewModel.pelneLinPaymentCoroutine(tripId: String, balance: Long) {
    // The tolls are read once, so the payment action and the logged sum use the same lists.
    val bridgeTolls = getBridgeTolls()
    val tollRoads = getTunnelTolls()

    notifier.postResult(
        tollRoadChangeListener.startPayment(
            totalFeeState.value.orEmpty(),
            StartPosPaymentAction(this, bridgeTolls, tollRoads, tripId, balance),
            PopupAction(this, 1)
        )
    )

    // Null additional or summary fees count as zero in the logged sum.
    analytics.logEvent(
        "pelnelin_trip_button_clicked",
        mapOf(
            "taximeterAmount" to calculateTotal(
                taximeterFee,
                bridgeTolls.sum(),
                tollRoads.sum(),
                otherTollFee
            )
                .plus(additionalFeeState.value.unboxIntOrZero())
                .plus(feeSummaryState.value.unboxIntOrZero())
                .toString()
        )
    )
}

/**
 * [pelneLinPaymentCoroutine] as the handler of a validated fee that the end button hands to execute.
 */
internal class PelneLinPaymentCoroutine(
    private val viewModel: EndTripViewModel,
    private val tripId: String,
    private val balance: Long,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(fee: Unit) = viewModel.pelneLinPaymentCoroutine(tripId, balance)
}
