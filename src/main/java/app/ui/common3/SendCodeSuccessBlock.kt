package app.ui.common3

import com.lorvonix.domain.model.uimodel.ForgotPasswordUIModel
import kotlin.coroutines.Continuation

/** The new-code request's success step, as the resend button hands it to executeWithDefaults. */
class SendCodeSuccessBlock(
    private val viewModel: ActivationViewModel,
    completion: Continuation<*>?,
) : suspend (ForgotPasswordUIModel) -> Unit {
    override suspend fun invoke(result: ForgotPasswordUIModel) = ForgotPasswordSuccessCoroutine(viewModel)(result)
}
