package ai.amani.sdk.modules.document_capture.camera

import androidx.camera.core.AspectRatio
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Camera helpers shared by the capture screens.
 */
object CameraUtils {
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    /**
     * Picks the CameraX aspect ratio (4:3 or 16:9) closest to the given view size, whichever way
     * round it is. A view not measured yet (a side of 0) gives -1, and the caller picks its own
     * fallback.
     */
    @JvmStatic
    fun aspectRatio(width: Int, height: Int): Int {
        if (width <= 0 || height <= 0) return -1
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }
}
