package app.agreement

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Sends the agreement answer of the web page's accept button; the continuation argument of its
 * compiled form is not used.
 */
class SendAgreementAnswerCoroutine(
    private val viewModel: AgreementWebViewViewModel,
    private val model: UpdateAgreementChoiceParamModel,
    continuation: Continuation<*>?,
) : suspend () -> ApiResult<EmptyResponse> {

    override suspend fun invoke() = viewModel.updateAgreementChoiceUseCase.executeApi(model)
}
