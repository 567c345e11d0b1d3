/*
 * Shows a failed fetch through showError and passes a default error message.
 */
package announcement

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

suspend fun AnnouncementListViewModel.AnnouncementsErrorHandler(error: ApiResult.Failure) =
    showError(error, resourceProvider, DefaultErrorMessage())
