package processing;

import detection.Detection;

import java.util.Comparator;

/** Ranks detections for the face limit: highest score first, then the larger box. */
public final class RankComparator implements Comparator<Detection> {
    @Override
    public int compare(Detection a, Detection b) {
        int byScore = Float.compare(b.score, a.score);
        if (byScore != 0) {
            return byScore;
        }
        return Float.compare(b.box.width() * b.box.height(), a.box.width() * a.box.height());
    }
}
