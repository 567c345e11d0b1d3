package ai.amani.sdk.modules.selfie.auto_capture.tflite.detector;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One face candidate of the MTCNN detector: its box (left, top, right, bottom in bitmap pixels),
 * its score, the bounding-box regression offsets and, after the last stage, five landmarks (eyes,
 * nose, mouth corners).
 */
public final class Box {
    public int[] box = new int[4];
    public float score;
    public float[] bbr = new float[4];
    public boolean deleted = false;
    public Point[] landmark = new Point[5];

    public int left() {
        return box[0];
    }

    public int top() {
        return box[1];
    }

    public int right() {
        return box[2];
    }

    public int bottom() {
        return box[3];
    }

    public int width() {
        return box[2] - box[0] + 1;
    }

    public int height() {
        return box[3] - box[1] + 1;
    }

    public int area() {
        return width() * height();
    }

    public Rect transform2Rect() {
        return new Rect(box[0], box[1], box[2], box[3]);
    }

    /** Applies the regression offsets, scaled by the box size, to the four sides. */
    public void calibrate() {
        int w = width();
        int h = height();
        box[0] = (int) (box[0] + w * bbr[0]);
        box[1] = (int) (box[1] + h * bbr[1]);
        box[2] = (int) (box[2] + w * bbr[2]);
        box[3] = (int) (box[3] + h * bbr[3]);
        for (int i = 0; i < 4; i++) {
            bbr[i] = 0.0f;
        }
    }

    /** Grows the shorter side so the box becomes a square around the same centre. */
    public void toSquareShape() {
        int w = width();
        int h = height();
        if (w > h) {
            box[1] -= (w - h) / 2;
            box[3] += (w - h + 1) / 2;
        } else {
            box[0] -= (h - w) / 2;
            box[2] += (h - w + 1) / 2;
        }
    }

    /** Clips the box to a w x h image. */
    public void limitSquare(int w, int h) {
        if (box[0] < 0 || box[1] < 0) {
            int len = Math.max(-box[0], -box[1]);
            box[0] += len;
            box[1] += len;
        }
        if (box[2] >= w || box[3] >= h) {
            int len = Math.max(box[2] - w + 1, box[3] - h + 1);
            box[2] -= len;
            box[3] -= len;
        }
    }

    public boolean transbound(int w, int h) {
        if (box[0] < 0 || box[1] < 0) {
            return true;
        }
        return box[2] >= w || box[3] >= h;
    }
}
