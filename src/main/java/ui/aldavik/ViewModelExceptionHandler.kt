/*
 * Forwards every exception this handler catches to the view model's handlePagingError.
 */
package ui.aldavik

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ViewModelExceptionHandler(private val viewModel: TieredCampaignsViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        viewModel.handlePagingError(exception)
}
