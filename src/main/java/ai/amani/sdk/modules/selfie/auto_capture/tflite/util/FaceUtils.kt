package ai.amani.sdk.modules.selfie.auto_capture.tflite.util

import ai.amani.sdk.modules.selfie.auto_capture.tflite.detector.Box
import ai.amani.sdk.modules.selfie.auto_capture.tflite.detector.MTCNN
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.RectF

/** Smallest face, in pixels, the detector looks for. */
private const val MIN_FACE_SIZE = 40

/**
 * Share of the oval's width a face must fill to count as close enough.
 */
private const val CLOSE_ENOUGH_RATIO = 0.5f

/**
 * Runs the detector on this frame and returns the highest-scoring face, squared and clipped to the
 * frame, or null when no face is found.
 */
fun Bitmap.getLandmarks(mtcnn: MTCNN): Box? {
    val boxes = mtcnn.detectFaces(this, MIN_FACE_SIZE)
    val best = boxes.maxByOrNull { it.score } ?: return null
    best.toSquareShape()
    best.limitSquare(width, height)
    return best
}

/**
 * True when the face box lies wholly inside the oval's bounds.
 */
fun isFaceInside(oval: RectF, box: Box): Boolean {
    return oval.contains(
        box.left().toFloat(),
        box.top().toFloat(),
        box.right().toFloat(),
        box.bottom().toFloat()
    )
}

/**
 * True when the face is inside the oval, fills enough of it, and every landmark found (eyes, nose,
 * mouth corners) lies inside the oval too.
 */
fun isFaceAvailable(oval: RectF, box: Box, landmark: Array<Point?>): Boolean {
    if (!isFaceInside(oval, box)) return false
    if (box.width() < oval.width() * CLOSE_ENOUGH_RATIO) return false
    return landmark.all { point ->
        point == null || oval.contains(point.x.toFloat(), point.y.toFloat())
    }
}
