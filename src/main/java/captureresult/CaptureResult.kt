package captureresult

import android.graphics.Bitmap

/**
 * Outcome of one analysed frame of the default auto capture.
 */
sealed class CaptureResult {
    /** The document was found sharp enough; bitmap is its crop. */
    class Success(val bitmap: Bitmap) : CaptureResult()

    /** Capture goes on; message says what is missing. */
    class Processing(val message: AutoCaptureStatus) : CaptureResult()
}
