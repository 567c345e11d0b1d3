/*
 * Runs an image request through the loader's interceptors, starting a chain at index 0 with the
 * same request as the current and initial one, and returns proceed's result untyped.
 */
package c4

import android.graphics.Bitmap
import okhttp3.internal.http.RealInterceptorChain
import coil.request.ImageRequest
import ui.size.Size

class ExecuteMainResult(
    private val request: ImageRequest,
    private val state: RealImageLoader,
    private val size: Size,
    private val imageAnalyzer: EventListener,
    private val bitmap: Bitmap?
) {
    suspend fun execute(): Any? {
        return RealInterceptorChain(
            request = request,
            interceptors = state.interceptors,
            index = 0,
            initialRequest = request,
            size = size,
            imageAnalyzer = imageAnalyzer,
            isPlaceholderCached = bitmap != null
        ).proceed(request)
    }

}
