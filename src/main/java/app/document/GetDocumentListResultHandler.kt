/*
 * Copies a loaded list into the view model: the documents go into documentListResult, which feeds
 * the adapter, and the completable flag goes into isCompletable.
 */
package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

import com.lorvonix.domain.model.uimodel.ApplicationDocumentListUIModel

class GetDocumentListResultHandler(private val viewModel: DocumentListViewModel) {

    suspend operator fun invoke(data: ApplicationDocumentListUIModel) {
        viewModel.apply {
            documentListResult.value = data.documents
            isCompletable.value = data.isCompletable
        }
    }
}
