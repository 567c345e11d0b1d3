/*
 * Treats a failed status check as checked only when its exception is
 * PosSoftUpdateRequiredException, posting true to pelneLinStatusChecked; any other failure posts
 * nothing.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import result.ApiResult
import app.extensions.postSuccess
import com.lorvonix.domain.exception.PosSoftUpdateRequiredException

internal class CheckPelneLinStatusErrorHandler(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke(result: ApiResult.Failure) {
        when (result.exception) {
            is PosSoftUpdateRequiredException -> viewModel.pelneLinStatusChecked.postSuccess(true)
        }
    }
}
