/*
 * Performs the forgot-password request for the given phone through the view model's use case and
 * returns its raw ApiResult.
 */
package app.ui.common3

import result.ApiResult
import com.lorvonix.domain.model.uimodel.ForgotPasswordUIModel

class ForgotPasswordRequestCoroutine(private val viewModel: ActivationViewModel, private val phone: String) {
    suspend operator fun invoke(): ApiResult<ForgotPasswordUIModel> {
        return viewModel.forgotPasswordUseCase.executeApi(phone)
    }
}
