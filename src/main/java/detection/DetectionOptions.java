package detection;

/**
 * What the detector keeps: at most maxFaces faces (-1 for all) scoring at least minScore.
 */
public final class DetectionOptions {
    public final int maxFaces;
    public final float minScore;

    public DetectionOptions(int maxFaces, double minScore) {
        this.maxFaces = maxFaces;
        this.minScore = (float) minScore;
    }
}
