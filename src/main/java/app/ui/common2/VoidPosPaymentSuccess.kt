package app.ui.common2

import kotlin.coroutines.Continuation

/**
 * A voided revenue row: the void call answers with the session token, which opens the soft-POS
 * app to refund [amount].
 */
class VoidPosPaymentSuccess(
    private val viewModel: PelneLinRevenueViewModel,
    private val amount: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (String) -> Unit {

    override suspend fun invoke(sessionToken: String) {
        viewModel.openVoidPayment(sessionToken, amount)
    }
}
