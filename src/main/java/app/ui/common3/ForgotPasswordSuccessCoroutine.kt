/*
 * On a successful forgot-password response, restarts the view model's countdown using the returned
 * timespan.
 */
package app.ui.common3

import com.lorvonix.domain.model.uimodel.ForgotPasswordUIModel

class ForgotPasswordSuccessCoroutine(private val viewModel: ActivationViewModel) {
    operator fun invoke(it: ForgotPasswordUIModel) = viewModel.startTimeSpan(it.timespan)
}
