/*
 * Takes a loaded PosActivationPagesUiModel and posts only its applicationForm to
 * applicationFormLiveData. Because it uses postValue, it may be called from a background thread.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel
import com.lorvonix.domain.model.uimodel.PosActivationPagesUiModel

class GetPagesContentsSuccess(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke(model: PosActivationPagesUiModel) =
        viewModel.applicationFormLiveData.postValue(model.applicationForm)
}
