package app.pelnelin

import app.analytics.EventTracker
import model.code.StatusCode

/**
 * Analytics of one soft-POS result: the amount and date of the last transaction, kept for the
 * events sent after it, and the failed transactions.
 */
class PosResultRepository(
    val analytics: EventTracker
) {
    var amount: Double = 0.0
    var date: String = ""

    fun trackEvent(event: String) {
        analytics.logEvent(event, emptyMap())
    }

    /** Same as trackEvent. */
    fun track(event: String) = trackEvent(event)

    /**
     * Records a failed transaction with its response code or, when the POS app gave none, the
     * cause text it returned.
     */
    fun saveFailedTransaction(
        sessionToken: String,
        transactionId: Long,
        code: StatusCode? = null,
        cause: String? = null
    ) {
        val params = linkedMapOf(
            "sessionToken" to sessionToken,
            "transactionId" to transactionId.toString(),
            "amount" to amount.toString(),
            "date" to date
        )
        code?.let { params["code"] = it.code }
        cause?.let { params["cause"] = it }
        analytics.logEvent("POSPaymentFailed", params)
    }
}
