/*
 * Runs the view model's completeApplicationUseCase and returns whatever its execute call yields,
 * unchanged.
 */
package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

class CompleteApplicationInvoker(private val viewModel: DocumentListViewModel) {

    suspend operator fun invoke() = viewModel.run {
        completeApplicationUseCase.execute()
    }
}
