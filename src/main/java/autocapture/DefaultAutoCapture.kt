package autocapture

import android.graphics.Bitmap
import android.util.Log
import captureresult.AutoCaptureStatus
import captureresult.CaptureResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.core.MatOfRect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import org.opencv.objdetect.CascadeClassifier

/**
 * Document auto capture over an OpenCV cascade trained for one document type (the XML file at
 * path). Each camera frame is searched for the document; the largest hit that fills enough of the
 * frame and is sharp enough (variance of the Laplacian at least threshold) is cropped and reported
 * as Success, anything else as Processing with the reason.
 */
class DefaultAutoCapture(
    val type: String,
    private val listener: CaptureListener
) {
    /** Least Laplacian variance a crop needs; lower means blurred. */
    var threshold: Int = 300

    /** Path of the cascade XML of this document type. */
    var path: String = ""

    /** True while a frame is being analysed; frames arriving meanwhile are dropped by the caller. */
    @Volatile
    var isRunning: Boolean = false
        private set

    /** Single worker, so frames are analysed one at a time and in order. */
    val mThreadPoolExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    private var classifier: CascadeClassifier? = null

    /** Loads the cascade from path; a file that does not load leaves the capture idle. */
    fun start() {
        val cascade = CascadeClassifier(path)
        if (cascade.empty()) {
            Log.e(TAG, "Cascade for $type could not be loaded from $path")
            classifier = null
        } else {
            classifier = cascade
        }
    }

    fun onCameraFrame(mat: Mat) {
        val cascade = classifier ?: return
        isRunning = true
        val gray = Mat()
        val hits = MatOfRect()
        var crop: Mat? = null
        var grayCrop: Mat? = null
        try {
            if (mat.channels() > 1) {
                Imgproc.cvtColor(mat, gray, if (mat.channels() == 4) Imgproc.COLOR_RGBA2GRAY else Imgproc.COLOR_RGB2GRAY)
            } else {
                mat.copyTo(gray)
            }
            val minSide = (minOf(gray.width(), gray.height()) * MIN_DOCUMENT_SHARE).toDouble()
            cascade.detectMultiScale(gray, hits, 1.1, 3, 0, Size(minSide, minSide), Size())
            val best = hits.toArray().maxByOrNull { it.area() }
            if (best == null) {
                listener.result(CaptureResult.Processing(AutoCaptureStatus.DOCUMENT_NOT_FOUND))
                return
            }
            if (best.width < gray.width() * CLOSE_ENOUGH_SHARE) {
                listener.result(CaptureResult.Processing(AutoCaptureStatus.GET_CLOSER))
                return
            }
            crop = Mat(mat, best)
            grayCrop = Mat(gray, best)
            if (sharpness(grayCrop) < threshold) {
                listener.result(CaptureResult.Processing(AutoCaptureStatus.BLURRED))
                return
            }
            val bitmap = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(crop, bitmap)
            listener.result(CaptureResult.Success(bitmap))
        } catch (e: Exception) {
            Log.e(TAG, "Frame could not be analysed: ${e.message}")
        } finally {
            gray.release()
            hits.release()
            crop?.release()
            grayCrop?.release()
            isRunning = false
        }
    }

    /** Variance of the Laplacian of a gray image. */
    private fun sharpness(gray: Mat): Double {
        val laplacian = Mat()
        Imgproc.Laplacian(gray, laplacian, org.opencv.core.CvType.CV_64F)
        val mean = MatOfDouble()
        val deviation = MatOfDouble()
        Core.meanStdDev(laplacian, mean, deviation)
        val sd = deviation.toArray().firstOrNull() ?: 0.0
        laplacian.release()
        mean.release()
        deviation.release()
        return sd * sd
    }

    companion object {
        private const val TAG = "DefaultAutoCapture"
        private const val MIN_DOCUMENT_SHARE = 0.3f
        private const val CLOSE_ENOUGH_SHARE = 0.6f
    }
}
