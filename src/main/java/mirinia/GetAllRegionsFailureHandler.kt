/*
 * Reports a failed region load through showError and passes along a callback that calls
 * navigateBack.
 */
package mirinia

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class GetAllRegionsFailureHandler(private val miriNiaViewModel: MiriNiaViewModel) {
    operator fun invoke(error: ApiResult.Failure) {
        miriNiaViewModel.showError(error, miriNiaViewModel.context) {
            miriNiaViewModel.navigateBack()
        }
    }
}
