/*
 * When invoked, posts an empty success to the view model's activationResult. The Unit argument is
 * ignored, and postValue-style posting lets it run off the main thread.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel
import app.extensions.postEmptySuccess

class ActivatePosCompletion(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke(unit: Unit) = viewModel.activationResult.postEmptySuccess()
}
