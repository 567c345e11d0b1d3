/*
 * Suspend callback for a failed ApiResult: it passes the failure, the agreement view model and a
 * new DefaultErrorMessage to the view model's showError.
 */
package app.agreement

import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel
import kotlin.coroutines.Continuation
import result.ApiResult

/** The answer was refused: the default error dialog shows. */
class SendAgreementErrorCoroutine(
    private val viewModel: AgreementWebViewViewModel,
    continuation: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {

    override suspend fun invoke(error: ApiResult.Failure) {
        // A fresh DefaultErrorMessage is built for each failure.
        viewModel.showError(error, viewModel, DefaultErrorMessage())
    }
}
