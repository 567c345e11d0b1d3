package detection;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * One detected face: its score, its box and its six keypoints, normalised to the image.
 */
public final class Detection {
    public final float score;
    public final RectF box;
    public final List<PointF> keypoints;

    public Detection(float score, RectF box, List<PointF> keypoints) {
        this.score = score;
        this.box = box;
        this.keypoints = keypoints;
    }
}
