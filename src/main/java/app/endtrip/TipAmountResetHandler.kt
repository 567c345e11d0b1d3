/*
 * On failure, clears both the summary fee and the additional fee state.
 */
package app.endtrip

import result.ApiResult

internal fun EndTripViewModel.tipAmountResetHandler(): ((ApiResult.Failure) -> Unit) = {
    feeSummaryState.value = null
    additionalFeeState.value = null
}
