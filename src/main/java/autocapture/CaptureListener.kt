package autocapture

import captureresult.CaptureResult

/**
 * Receives the outcome of every frame DefaultAutoCapture analyses.
 */
interface CaptureListener {
    fun result(captureResults: CaptureResult)
}
