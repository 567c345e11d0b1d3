package detection;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The faces found in one frame, with the frame itself.
 */
public final class DetectionResult {
    public final List<Detection> detections;
    public final Bitmap bitmap;

    public DetectionResult(List<Detection> detections, Bitmap bitmap) {
        this.detections = detections;
        this.bitmap = bitmap;
    }
}
