/*
 * Runs the view model's getDocumentListUseCase and returns its execute result unchanged.
 */
package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

class GetDocumentListInvoker(private val viewModel: DocumentListViewModel) {

    suspend operator fun invoke() = viewModel.run {
        getDocumentListUseCase.execute()
    }
}
