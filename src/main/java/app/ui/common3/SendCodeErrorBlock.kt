package app.ui.common3

import kotlin.coroutines.Continuation
import result.ApiResult

/** The new-code request's failure step, as the resend button hands it to executeWithDefaults. */
class SendCodeErrorBlock(
    private val viewModel: ActivationViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = ForgotPasswordErrorCoroutine(viewModel)(failure)
}
