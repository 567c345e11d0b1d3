/*
 * Handles a finished POS payment. If no end-trip fee is recorded, it resets the trip to available.
 * Otherwise it fills in a missing net amount and shows the trip summary. When a cash payment
 * conflicts with the expected method, it first raises a notification and a blocking dialog.
 */
package app.endtrip

import app.analytics.EventTracker
import app.dialog.DialogButtonModel
import app.dialog.DialogModel
import app.extensions.postSuccess
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.widget.availability.AvailabilityState
import kotlin.jvm.functions.Function4

internal class PosPaymentHandler(
	private val receiver: EndTripViewModel,
) : Function4<TripPaymentType, Int, Int?, Int, Unit> {

	override fun invoke(
		paymentType: TripPaymentType,
		totalAmount: Int,
		netAmount: Int?,
		cardType: Int,
	) = with(receiver) {
		overlayManager.postIdle()
		val endTripFee = tripManager.endTripFee
		// With no end-trip fee, no summary is shown. Instead the trip manager resets, the
		// Available state is broadcast, and the not-available flag is posted true.
		if (endTripFee == null) {
			tripManager.resetToAvailable()
			broadcasts.send(
				AvailabilityState.Available(
					hasActiveTrip = tripManager.hasActiveTrip,
				),
			)
			isTripNotAvailableLiveData.postSuccess(value = true)
		} else {
			// A null net amount falls back to the fee calculated from the current toll roads.
			val netAmountActual = netAmount
				?: endTripFee.calculateTotalFee(tollRoads = tollRoads)

			EventTracker.track(analytics, "GetPaymentSuccessful")
			// This branch runs only when CASH arrives while the expected type is neither UNKNOWN
			// nor CASH and the end-trip screen is hidden. If the expected type is UNKNOWN or CASH,
			// the summary is shown at once.
			if (paymentType == TripPaymentType.CASH && tripManager.paymentType != TripPaymentType.UNKNOWN && tripManager.paymentType != TripPaymentType.CASH && !isEndTripScreenVisible) {
				tripUpdateChecker.isChecked = true
				// The system notification is raised only while stateHolder's flag is false.
				if (!stateHolder.stateFlow.value) {
					tripManager.showNotification(
						title = resourceProvider.getString(R.string.newRequest),
						message = resourceProvider.getString(R.string.receivedData),
					)
				}
				broadcasts.send(
					state = AvailabilityState.Trip(
						title = resourceProvider.getString(R.string.newRequest),
						message = resourceProvider.getString(R.string.receivedData),
						button = resourceProvider.getString(R.string.return_to_trip),
					),
				)
				paymentErrorLiveData.postSuccess(value = false)

				// The dialog cannot be cancelled or dismissed by an outside touch, so its positive
				// button is the only way to reach the summary.
				val dialogModel = DialogModel.Builder().apply {
					iconRes = R.drawable.ic_illustration_error
					iconTintRes = R.color.colorAlertText
					isCancelable = false
					isCanceledOnTouchOutside = false
					title = dialogFactory.context.getString(R.string.oldTripOnlyCashPayment)
					positiveButton = DialogButtonModel(
						textRes = R.string.endData,
						isEnabled = true,
						action = DialogButtonModel.Action.Click {
							showTripSummary(
								paymentType = paymentType,
								netAmount = netAmountActual,
								totalAmount = totalAmount,
								cardType = cardType,
							)
						},
					)
				}
				dialogManager.show(
					model = dialogModel,
					allowCancel = false,
				)

			} else {
				showTripSummary(
					paymentType = paymentType,
					netAmount = netAmountActual,
					totalAmount = totalAmount,
					cardType = cardType,
				)
			}
		}
		Unit
	}
}
