package genericcapture

import ai.amani.base.camera.CameraResolutionCalculator
import app.image.BitmapRotator
import app.image.FixCroppedResultRotationUseCase
import app.image.MLKitTextRecognitionDataSource
import app.image.ScanCropper
import app.mrz.MrzCorrector
import app.mrz.MrzResultHandler
import app.mrz.MrzTextParser
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import cropresult.GenericCaptureResult
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.task.vision.detector.ObjectDetector
import app.ui.callbacks.CommonUtils

/**
 * One generic (model based) document capture: the object detector finds the document in a frame,
 * the found box is checked against the expected aspect ratio and cropped, and the crop goes to the
 * listener. mode tells which band of the document carries the text the later checks read (the
 * flag band of an ID card or licence, the bottom MRZ band of a passport or visa).
 */
class CropRequest {
    var logEnabled: Boolean = false
    var detector: ObjectDetector? = null
    var cameraResolutionCalculator: CameraResolutionCalculator? = null
    var utils: CommonUtils? = null
    var mode: Mode = Mode.FlagBand(true)
    var mrzEnabled: Boolean = false
    var orientation: Orientation = Orientation.LANDSCAPE
    var listener: CropListener? = null

    sealed class Mode {
        /**
         * Text is read from the flag band. enabled (also topOnly) is true on the front side, where
         * the band is at the top.
         */
        class FlagBand(@JvmField val enabled: Boolean) : Mode() {
            @JvmField
            val topOnly: Boolean = enabled
        }

        /** Text (the MRZ) is read from the bottom band. */
        class BottomBand(val frontSide: Boolean) : Mode()
    }

    enum class Orientation { LANDSCAPE, PORTRAIT }

    /** Settings shared by every request. */
    object Config {
        /** Expected short side / long side of the document; 0.63 is an ID-1 card. */
        @JvmStatic
        var aspectRatio: Double = 0.63

        /** How far (as a share of aspectRatio) a found box may be from it. */
        const val ASPECT_TOLERANCE = 0.2
    }

    /**
     * Turns the crop upright by reading its text band; with mrzEnabled the band must also hold a
     * readable MRZ, which is kept for IDCapture (MrzHelper.result). Built on first use.
     */
    private val fixRotation by lazy {
        FixCroppedResultRotationUseCase(
            ScanCropper(MLKitTextRecognitionDataSource()),
            BitmapRotator(),
            MrzResultHandler(MrzTextParser(MrzCorrector(0)))
        )
    }

    /**
     * Finds the document in frame and reports the crop (or a null crop when none is found, its
     * shape does not match or its text check fails) to the listener.
     */
    suspend fun crop(frame: Bitmap) {
        val objectDetector = detector
        if (objectDetector == null) {
            listener?.result(GenericCaptureResult(null))
            return
        }
        if (logEnabled) {
            Log.d(TAG, "Frame ${frame.width}x${frame.height}, resolution " +
                    "${cameraResolutionCalculator?.estimateResolution(frame)?.javaClass?.simpleName}")
        }
        val detections = objectDetector.detect(TensorImage.fromBitmap(frame))
        val best = detections.maxByOrNull { it.categories.firstOrNull()?.score ?: 0f }
        if (best == null) {
            listener?.result(GenericCaptureResult(null))
            return
        }
        val box = RectF(best.boundingBox)
        box.intersect(0f, 0f, frame.width.toFloat(), frame.height.toFloat())
        if (box.width() < 1f || box.height() < 1f) {
            listener?.result(GenericCaptureResult(null))
            return
        }
        val ratio = min(box.width(), box.height()) / max(box.width(), box.height())
        if (abs(ratio - Config.aspectRatio) > Config.aspectRatio * Config.ASPECT_TOLERANCE) {
            if (logEnabled) Log.d(TAG, "Aspect ratio $ratio does not match ${Config.aspectRatio}")
            listener?.result(GenericCaptureResult(null))
            return
        }
        var cropped = Bitmap.createBitmap(
            frame,
            box.left.roundToInt(),
            box.top.roundToInt(),
            box.width().roundToInt().coerceAtMost(frame.width - box.left.roundToInt()),
            box.height().roundToInt().coerceAtMost(frame.height - box.top.roundToInt())
        )
        val isLandscape = cropped.width >= cropped.height
        if ((orientation == Orientation.LANDSCAPE) != isLandscape) {
            val matrix = Matrix().apply { postRotate(90f) }
            cropped = Bitmap.createBitmap(cropped, 0, 0, cropped.width, cropped.height, matrix, true)
        }
        val upright = fixRotation(cropped, mode, mrzEnabled)
        listener?.result(
            GenericCaptureResult(upright, box, best.categories.firstOrNull()?.score ?: 0f)
        )
    }

    companion object {
        private const val TAG = "GenericAutoCapture"
    }
}
