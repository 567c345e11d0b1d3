package com.lorvonix.ui.trip

/**
 * Outcome of a soft-POS (PelneLin) card payment taken at the end of a trip. The status travels as
 * a Serializable extra from the result screen back to TripActivity and on to the end-trip screen.
 */
object PaymentResult {
    /**
     * None means no soft-POS payment took place, so the regular end-trip flow runs.
     */
    enum class ResultStatus {
        None,
        Success,
        Fail
    }
}
