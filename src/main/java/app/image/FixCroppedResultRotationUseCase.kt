/*
 * Crops a scanned bitmap through ScanCropper, reads the recognized Text it returns, and produces
 * an upright bitmap through BitmapRotator, or null when the text fails a check. The first text
 * line's angle decides whether the scan is first flipped 180 degrees. A reference line chosen by
 * mode then supplies the confidence and the fine angle. The rotator gets setSource before rotate,
 * and any exception, including one from an empty block or line list, yields null.
 */
package app.image

import android.graphics.Bitmap
import app.mrz.MrzResultHandler
import genericcapture.CropRequest
import com.google.mlkit.vision.text.Text
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils
import kotlin.math.abs

@Instrumented
class FixCroppedResultRotationUseCase(private val orientationDetector: ScanCropper,
                                      private val imageRotator: BitmapRotator,
                                      private val angleFilter: MrzResultHandler) {

    companion object {
        private const val TAG = "GenericAutoCapture"
        private const val FIX_ROTATION_THRESHOLD = 30f

        /**
         * Reads the first line of the first block, so a null input gives false while an empty
         * block or line list throws and is caught in invoke; an angle within ±30 degrees counts as
         * upright.
         */
        private fun isNearlyUpright(input: Text?): Boolean {
            val detectedDocumentRotationAngle =
                    input?.textBlocks?.first()?.lines?.first()?.angle ?: return false

            LogInstrumentation.d("FixCroppedResult", "Document rotation angle: $detectedDocumentRotationAngle")
            val lastRegionAngle =  input.textBlocks.first().lines.first().angle
            return abs(lastRegionAngle) <= FIX_ROTATION_THRESHOLD
        }
    }

    suspend operator fun invoke(scan: Bitmap, mode: CropRequest.Mode, checkText: Boolean): Bitmap? {
        return try {
            // Minimum line confidence is 0.5 for FlagBand and 0.4 for every other mode.
            val confidence = if (mode is CropRequest.Mode.FlagBand) 0.5 else 0.4

            val scanResult = orientationDetector.crop(scan, mode) as Text?
            if (checkText) {
                // && binds before ||, so this is true for a disabled FlagBand or for any
                // BottomBand.
                val shouldCheckNumber = mode is CropRequest.Mode.FlagBand && !mode.enabled || mode is CropRequest.Mode.BottomBand
                if (shouldCheckNumber && angleFilter.parseMrz(scanResult?.text).not()) {
                    return null
                }
            }

            val isNearlyUpright = isNearlyUpright(scanResult)

            val croppedBitmap: Bitmap? = if (isNearlyUpright) {
                scan
            } else {
                BitmapUtils.rotateBitmap(scan, 180f)
            }

            // FlagBand reads the second-to-last block's first line, and other modes read the last
            // block's last line.
            val scale = if (mode is CropRequest.Mode.FlagBand) {
                scanResult!!.textBlocks
                        .let { it[it.size - 2]?.lines?.first() }
            } else {
                scanResult!!.textBlocks
                        .let { it.last()?.lines?.last() }
            }
            requireNotNull(scale)
            val score = scale.confidence
            val angle = scale.angle
            val text = scale.text

            LogInstrumentation.d(TAG, "Text is ${text ?: ""} angle:$angle confidence: $score")

            val confidenceIsNotOkay = score < confidence
            if (confidenceIsNotOkay) {
                LogInstrumentation.d(TAG, "Confidence is low, the confidence: $score")
                return null
            }

            // Only lines whose angle is near 0 or near ±180 degrees pass this check.
            val shouldShowPermissionDialog = abs(angle) in 30f..150f
            if (shouldShowPermissionDialog) {
                LogInstrumentation.d(TAG, "Rotation angle is too much, angle is: $angle")
                return null
            }

            // Example: upright with angle 10 gives -10; flipped with angle -170 gives abs(180 -
            // 170) = 10.
            val newAngle = if (isNearlyUpright) -angle else abs(180 - abs(angle))

            imageRotator.setSource(croppedBitmap)
            imageRotator.rotate(newAngle)
        } catch (e: Exception) {
            null
        }
    }
}
