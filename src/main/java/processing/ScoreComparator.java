package processing;

import detection.Detection;

import java.util.Comparator;

/** Orders detections by score, highest first. */
public final class ScoreComparator implements Comparator<Detection> {
    @Override
    public int compare(Detection a, Detection b) {
        return Float.compare(b.score, a.score);
    }
}
