/*
 * On success, ignores the Unit result and posts true to the view model's
 * completeApplicationSuccess through the postSuccess extension.
 */
package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

import app.extensions.postSuccess

class CompleteApplicationSuccessHandler(private val viewModel: DocumentListViewModel) {

    suspend operator fun invoke(result: Unit) {
        viewModel.apply {
            completeApplicationSuccess.postSuccess(true)
        }
    }
}
