package runnables

import androidx.camera.core.ImageCaptureException
import capture.ImageCaptureRequest

/**
 * Hands a capture failure to the request's result dispatcher; kind 3 is the failure report.
 */
class CaptureRunnable(
    val kind: Int,
    private val dispatcher: ImageCaptureRequest.ResultDispatcher,
    private val error: ImageCaptureException,
) : Runnable {
    override fun run() {
        dispatcher.onError(error)
    }
}
