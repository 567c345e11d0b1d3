package ai.amani.sdk.modules.selfie.auto_capture.tflite.detector;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Align.java
 * This object is responsible for face alignment.
 */
public final class Align {
    /** Singleton instance of Align object */
    public static final Align INSTANCE = new Align();

    /**
     * Align object constructor.
     */
    private Align(){
    }

    /**
     * The method faceAlign aligns the face based on the coordinates of two landmark points.
     *
     * @param bitmap which is captured bitmap.
     * @param landmarks which is list of points
     * @return bitmap which is rotated bitmap.
     */
    public final Bitmap faceAlign(Bitmap bitmap, Point[] landmarks){
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(landmarks, "landmarks");
        // Calculate the rotation angle based on the coordinates of two specific points
        float dx = landmarks[1].x - landmarks[0].x;
        // landmarks must hold at least two points. The angle is that of the line from landmarks[0]
        // to landmarks[1].
        float dy = landmarks[1].y - landmarks[0].y;
        float angle = 0;
        // A near-zero dy keeps the angle at 0, which also avoids 0/0 when both points coincide. A
        // dx of 0 with a nonzero dy gives atan(±Infinity), which is ±90.
        if (Math.abs(dy) >= 1.0E-7f) {
            angle = (float) (Math.atan(dy / dx) * 180 / Math.PI);
        }

        // Apply a rotation transformation to the bitmap
        Matrix matrix = new Matrix();
        // Rotating by the negative angle levels the line. For example, points (0,0) and (10,10)
        // give atan(1) = 45°, so the bitmap turns by -45°.
        matrix.setRotate(-angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
