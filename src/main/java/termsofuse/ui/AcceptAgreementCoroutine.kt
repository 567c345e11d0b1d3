/*
 * Wraps the agreement request as a suspend function object. Invoking it runs the view model's
 * updateAgreementChoiceUseCase with the stored model and returns its ApiResult, so the call can be
 * passed around as a value.
 */
package termsofuse.ui

import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel
import result.ApiResult
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel

class AcceptAgreementCoroutine(private val viewModel: TermsOfUseViewModel, private val model: UpdateAgreementChoiceParamModel) : suspend () -> ApiResult<EmptyResponse?> {

    override suspend fun invoke(): ApiResult<EmptyResponse?> {
        return viewModel.updateAgreementChoiceUseCase.executeApi(model)
    }
}
