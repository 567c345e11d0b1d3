/*
 * Turns the data of one unhandled trip into a UI model for display. Most of the model comes from
 * the payment block. Its tolls become fee rows, and positive tip, service and taximeter fees are
 * added as extra rows. The payment type picks a label, and the total plus the tip gives the shown
 * total.
 */
package com.lorvonix.domain.usecase.unhandledtrip

import com.lorvonix.R
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import app.extensions.formatPriceWithCurrency
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider

internal class UnhandledTripResponseMapper(
    private val resources: ResourceProvider
) {

    /**
     * UnhandledTripResultMapper calls this once the trip data is known to be present and not
     * cancelled.
     */
    fun map(information: UnhandledTripDataInformation): ZenraLixUIModel {
        val data = information.trip
        val tripId = information.tripId
        val paymentType = data.payment?.paymentType.let(TripPaymentType::findByType)
        // The list is mutable so the fee rows below can be inserted at the front or appended at
        // the end.
        val tollRoads = (data.payment?.tolls ?: emptyList()).map {
            TollRoadDTO(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                fee = it.fee.unboxIntOrZero(),
                key = TollRoadType.fromType(it.key)
            )
        }.toMutableList()

        // This stays null when there is no positive tip, so the model then carries no tip text.
        var tipPrice: String? = null
        val tipAmount = data.payment?.tipAmount.unboxIntOrZero()
        if (tipAmount > 0) {
            tipPrice = formatPriceWithCurrency(tipAmount, false)
            tollRoads.add(0, TollRoadDTO("extraFeeTipItem", resources.getString(R.string.trip_fee_tip), tipAmount, TollRoadType.OTHER, isTip = true))
        }

        // The service fee is inserted at index 0 after the tip, so it ends up ahead of it. For
        // example, tolls [A, B] with tip, service and taximeter fees give [service, tip, A, B,
        // taximeter].
        data.payment?.serviceFee.unboxIntOrZero().takeIf { it > 0 }
            ?.let { amount ->
                tollRoads.add(0, TollRoadDTO("serviceFeeItem", resources.getString(R.string.trip_fee_service), amount, TollRoadType.OTHER))
            }
        // The taximeter fee is appended rather than inserted, so it always follows the toll rows.
        data.payment?.taximeterFee.unboxIntOrZero().takeIf { it > 0 }
            ?.let { amount ->
                tollRoads.add(TollRoadDTO("extraFeeTaximeterItem", resources.getString(R.string.extra_fee_taximeter), amount, TollRoadType.OTHER))
            }
        // The shown total adds the tip to the payment total, so a total of 100 with a tip of 15
        // gives 115.
        val totalPrice = (data.payment?.totalAmount.unboxIntOrZero() + data.payment?.tipAmount.unboxIntOrZero())

        return ZenraLixUIModel(
            id = tripId,
            riderName = data.riderName.orEmpty(),
            paymentType = paymentType,
            paymentResultText = resources.getString(
                when (paymentType) {
                    // Any type other than these two, including whatever findByType returns for an
                    // unknown value, gets the generic label.
                    TripPaymentType.CASH -> R.string.trip_payment_cash
                    TripPaymentType.BITAKSIPOS -> R.string.trip_payment_bitaksipos
                    else -> R.string.trip_payment_other
                }
            ),
            totalFee = formatPriceWithCurrency(totalPrice, false),
            tip = tipPrice,
            tollRoads = tollRoads
        )
    }
}
