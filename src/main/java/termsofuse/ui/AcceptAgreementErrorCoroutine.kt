/*
 * Failure step as a suspend function object: it hands the failed result, the view model's errors
 * holder and a new DefaultErrorMessage to handleFailure.
 */
package termsofuse.ui

import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class AcceptAgreementErrorCoroutine(private val viewModel: TermsOfUseViewModel) : suspend (ApiResult.Failure) -> Unit {

    override suspend fun invoke(result: ApiResult.Failure) {
        viewModel.handleFailure(result, viewModel.errors, DefaultErrorMessage())
    }
}
