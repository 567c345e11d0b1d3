package app.ui.common3

import com.lorvonix.domain.model.uimodel.ForgotPasswordUIModel
import kotlin.coroutines.Continuation
import result.ApiResult

/** The new-code request for [phone], as the resend button hands it to executeWithDefaults. */
class SendCodeBlock(
    private val viewModel: ActivationViewModel,
    private val phone: String,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<ForgotPasswordUIModel> {
    override suspend fun invoke() = ForgotPasswordRequestCoroutine(viewModel, phone)()
}
