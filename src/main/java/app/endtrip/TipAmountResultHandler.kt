/*
 * Stores the tip and the service fee only when they are positive, so earlier values stay
 * otherwise, then recomputes the total.
 */
package app.endtrip

import com.lorvonix.domain.model.uimodel.TipAmountUIModel

internal fun EndTripViewModel.tipAmountResultHandler(): (TipAmountUIModel) -> Unit = { result ->
    if (result.tipAmount > 0) feeSummaryState.value = result.tipAmount
    if (result.serviceFee > 0) additionalFeeState.value = result.serviceFee
    updateTotalFee()
}
