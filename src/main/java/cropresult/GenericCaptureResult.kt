package cropresult

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * Outcome of a generic capture: the cropped document (null when none was found), where it was
 * found in the frame and the detector's confidence.
 */
class GenericCaptureResult(
    val crop: Bitmap?,
    val location: RectF? = null,
    val score: Float = 0f
)
